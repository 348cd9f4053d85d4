package com.wm.weixin;

import com.wm.common.user.util.UserJsonUtil;

import org.json.JSONObject;

public final class JsonUtil {

    public static WXPayOrderBean parsePayOrderResult(String json) {
        WXPayOrderBean bean = new WXPayOrderBean();
        UserJsonUtil.parseBaseResult(json, bean);
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            bean.outTradeId = data.optString("outTradeId");
            bean.appid = data.optString("appid");
            bean.partnerid = data.optString("partnerid");
            bean.prepayid = data.optString("prepayid");
            bean.packageName = data.optString("package");
            bean.noncestr = data.optString("noncestr");
            bean.timestamp = data.optString("timestamp");
            bean.sign = data.optString("sign");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
