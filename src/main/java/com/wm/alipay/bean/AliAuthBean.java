package com.wm.alipay.bean;

import android.app.Activity;
import android.text.TextUtils;

import com.wm.common.user.auth.AuthAdapter;

import java.util.Map;

/**
 * The Alipay SDK's answer to an account authorization: the status, and in its result text the
 * result code and the ids of the Alipay user.
 */
public class AliAuthBean {
    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String user_id;
    public String alipayOpenId;
    public Activity activity;
    public AuthAdapter.Callback callback;

    public AliAuthBean(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("user_id".equals(key)) {
                user_id = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AuthAdapter.Callback getCallback() {
        return callback;
    }

    public void setCallback(AuthAdapter.Callback callback) {
        this.callback = callback;
    }
}
