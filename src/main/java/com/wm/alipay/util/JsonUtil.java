package com.wm.alipay.util;

import com.wm.alipay.bean.AliPayOrderBean;
import com.wm.common.user.util.UserJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    public static AliPayOrderBean parseAliPayOrderResult(String json) {
        AliPayOrderBean bean = new AliPayOrderBean();
        UserJsonUtil.parseBaseResult(json, bean);
        try {
            bean.setData(new JSONObject(json).optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
