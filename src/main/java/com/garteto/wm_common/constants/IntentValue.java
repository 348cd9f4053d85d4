/*
 * Holds one shared string value; any comparison against it must match case exactly.
 */
package com.garteto.wm_common.constants;

public interface IntentValue {
    //用于正面反面识别，传值
    String IDCARD_FRONT = "IDCardFront";

}
