package com.wm.weixin;

import com.wm.common.user.bean.BaseBean;

/**
 * The server's answer to a WeChat order: what the WeChat SDK needs to pay it.
 */
public class WXPayOrderBean extends BaseBean {
    public String outTradeId;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageName;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getOutTradeId() {
        return outTradeId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
