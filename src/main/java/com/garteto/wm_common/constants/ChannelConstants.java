/*
 * Channel identifier strings kept as interface constants. Some values differ from their constant
 * names, such as KUAISHOU holding "ykuaishou" and TOUTIAO holding "jinritoutiao". Comparisons must
 * therefore use the constants, not the names.
 */
package com.garteto.wm_common.constants;

public interface ChannelConstants {

    /**
     * 百度
     */
    String BAIDU = "baidu";

    /**
     * 360
     */
    String QIHU360 = "qihu360";

    /**
     * 豌豆荚
     */
    String WANDOUJIA = "wandoujia";

    /**
     * 快手
     */
    String KUAISHOU = "ykuaishou";

    /**
     * 头条
     */
    String TOUTIAO = "jinritoutiao";

    /**
     * VIVO
     */
    String VIVO = "vivo";

    /**
     * OPPO
     */
    String OPPO = "oppo";

    /**
     * 小米
     */
    String XIAOMI = "xiaomi";

    /**
     * 华为
     */
    String HUAWEI = "huawei";

    /**
     * 魅族
     */
    String MEIZU = "meizu";

    /**
     * 三星
     */
    String SAMSUNG = "samsung";

    /**
     * 腾讯
     */
    String TENCENT = "tencent";
}
