package com.wm.alipay.bean;

import android.app.Activity;

import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.UserManager;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The Alipay SDK's answer to a payment, with what the payment was for.
 */
public class AliPayResultBean {
    public String resultStatus;
    public String result;
    public String memo;
    public String source;
    public Activity activity;
    public PayAdapter.Callback payCallback;
    public UserManager.Callback vipCallback;
    public String vipType;
    public double price;
    public List<PayInfoBean> payInfoBeans;

    public AliPayResultBean(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * The order number from the result text; "" when the SDK gave none.
     */
    public String getOut_trade_no() {
        try {
            return new JSONObject(result).getJSONObject("alipay_trade_app_pay_response").optString("out_trade_no");
        } catch (Exception e) {
            return "";
        }
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public PayAdapter.Callback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayAdapter.Callback payCallback) {
        this.payCallback = payCallback;
    }

    public UserManager.Callback getVipCallback() {
        return vipCallback;
    }

    public void setVipCallback(UserManager.Callback vipCallback) {
        this.vipCallback = vipCallback;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<PayInfoBean> getPayInfoBeans() {
        return payInfoBeans;
    }

    public void setPayInfoBeans(List<PayInfoBean> payInfoBeans) {
        this.payInfoBeans = payInfoBeans;
    }
}
