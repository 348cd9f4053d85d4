package com.wm.common.analysis;
import android.os.Bundle;

import com.wm.common.CommonConfig;
import com.wm.common.user.track.TrackUserUtil;
import com.wm.common.util.LogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class BriefAnalysisManager extends AnalysisManager implements Analysis {
    public static final String TAG;

    public void onAnalysisPayEvent(String result, String payType, String orderNo, double price, String productNo, String productDes, String oldProductNo, String saleProductNo) {
        onAnalysisPayEvent(result, payType, orderNo, price, productNo, productDes, oldProductNo, saleProductNo, true);
    }

    @Override
    public void onAnalysisPayEvent(String result, String payType, String orderNo, double price, String productNo, String productDes, String oldProductNo, String saleProductNo, boolean uploadToDTrangers) {
        Map<String, Object> objectParams = null;
        Map<String, String> stringParams = null;
        // Rounds to two decimals, e.g. 12.5 becomes "12.50"; the yuan values sent below are parsed
        // back from this string.
        String priceString = new DecimalFormat("0.00").format(price);
        // amount in cents
        int priceInt = (int)(price*100);
        // priceInt truncates rather than rounds: 19.99 * 100 is 1998.999... in double, so 1998 is
        // sent.
        try {
            objectParams = PayGenerator.generateObjectParams(result, payType, orderNo, productNo, productDes, oldProductNo, saleProductNo);
            objectParams.put("purchase_amount", Double.valueOf(priceString));

            stringParams = PayGenerator.generateStringParams(result, payType, orderNo, productNo, productDes, oldProductNo, saleProductNo);
            stringParams.put("purchase_amount", Integer.toString(priceInt));

        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.e(TAG,"firebase 埋点  1");
        LogUtil.e(TAG,"华为埋点  2");
        LogUtil.e(TAG,"datarangers埋点  4");
        onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), "purchase", null, objectParams, stringParams, 88);
        addExtraParams(objectParams, stringParams, uploadToDTrangers);
        addExtraGartetoParams(objectParams, stringParams);

        BundleAndJSONObject bundleAndJSONObject = generatorBundleAndJSONObject(stringParams);
        Bundle bundle = bundleAndJSONObject.bundleParams;
        // Firebase and Huawei receive the amount as int cents in place of the string copy.
        if (bundle != null) {
            if (bundle.containsKey("purchase_amount")) {
                bundleAndJSONObject.bundleParams.remove("purchase_amount");
            }
            bundleAndJSONObject.bundleParams.putInt("purchase_amount", priceInt);
        }
        JSONObject jsonObject = bundleAndJSONObject.jsonObject;
        // Datarangers receives the amount in yuan as a double, e.g. 12.5.
        if (jsonObject != null) {
            if (jsonObject.has("purchase_amount")) {
                bundleAndJSONObject.jsonObject.remove("purchase_amount");
            }
            try {
                bundleAndJSONObject.jsonObject.put("purchase_amount",Double.parseDouble(priceString));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        logFirebaseEvent("purchase", bundleAndJSONObject.bundleParams);
        onHuaweiEvent("purchase", bundleAndJSONObject.bundleParams);

        // A cancelled payment sends only purchase_cancel; every other result, including failures,
        // also reports a purchase with isSuccess false and a null map.
        if ("cancel".equals(result)) {
            onDatarangersAnalysisEvent("purchase_cancel", bundleAndJSONObject.jsonObject);
        } else {
            HashMap<String, String> map = null;
            if ("success".equals(result)) {
                JSONObject temp=bundleAndJSONObject.jsonObject;
                if (temp != null) {
                    LogUtil.e(TAG,temp.toString());
                }
                onDatarangersAnalysisEvent("payment_success_custom", bundleAndJSONObject.jsonObject);
                map = new HashMap<>();
                map.put("purchase_out_trade_no", productNo);
            }
            boolean isSuccess = "success".equals(result);
            boolean isOriginPrice = TrackUserUtil.isOriginPrice;
            double amount = Double.parseDouble(priceString);
            // With isOriginPrice set, the amount is sent in cents, e.g. 12.5 becomes 1250.0;
            // otherwise it stays in yuan.
            if (isOriginPrice) {
                amount *= 100.0;
            }
            onDatarangersEventPurchase(map, "purchase", orderNo, productDes, 1, payType, "￥",
                    isSuccess, amount);
        }
        LogUtil.e(TAG,"网幂埋点  32");

        // The garteto event carries int cents and is sent only when its JSON exists.
        if (bundleAndJSONObject.garteToJsonObject != null) {
            if (bundleAndJSONObject.garteToJsonObject.has("purchase_amount")) {
                bundleAndJSONObject.garteToJsonObject.remove("purchase_amount");
            }
            try {
                bundleAndJSONObject.garteToJsonObject.put("purchase_amount",priceInt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onGartetoAnalysisEvent("purchase", bundleAndJSONObject.garteToJsonObject);
        }
    }
}
