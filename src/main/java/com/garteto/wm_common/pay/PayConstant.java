package com.garteto.wm_common.pay;

/**
 * 支付相关常量
 */
public class PayConstant {
    //==============================
    // 支付宝相关
    /**
     * 支付宝APPID
     */
    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    /**
     * 支付宝RSA2私钥
     */
    public static final String ALIPAY_RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";
    /**
     * ALIPAY_PID
     */
    public static final String ALIPAY_PID = "YOUR_ALIPAY_PID";


    //==============================
    // 微信支付常量
    /**
     * WX_APP_ID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * WX_SECRET_ID
     */
    public static final String WX_SECRET_ID = "YOUR_WX_SECRET";


    /**
     * INNER_KEY
     */
    public static final String INNER_KEY = "YOUR_INNER_KEY";
}
