/*
 * Holds one ARouter service path constant in the common_ser group.
 */
package com.garteto.wm_common.constants;

public interface AServicePath {
    //方向业务
    String MAX_FREE_COUNT = "/common_ser/max_free_count/";
}
