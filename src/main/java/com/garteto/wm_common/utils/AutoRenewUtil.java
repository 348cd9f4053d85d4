package com.garteto.wm_common.utils;

import android.app.Activity;

import com.garteto.wm_common.constants.PaySourceConstants;
import com.wm.alipay.AliManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝自动续费：签约并支付首期，结果由页面回到前台时向服务端查询
 */
public class AutoRenewUtil {

    private AutoRenewUtil() {
    }

    public static void autoRenewForZFB(Activity activity, double price, String vipType) {
        Map<String, String> params = new HashMap<>();
        params.put("autoRenew", "1");
        AliManager.getInstance().pay(activity, vipType, price, null, PaySourceConstants.source_pay, params);
    }
}
