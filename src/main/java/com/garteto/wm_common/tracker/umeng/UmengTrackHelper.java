/*
 * Sends register, order, purchase and custom events to Umeng MobclickAgent, using the application
 * from WMCommon. submitOrder calls register on every call, then reports "__submit_payment".
 * payTracker reports "purchase" and, only on success, "__finish_payment". Both build the order id
 * as userId_item_amount, so matching user, item and amount give matching ids. The tracker
 * overloads all end in the Map version, which fills in a missing map and turns Boolean values into
 * strings.
 */
package com.garteto.wm_common.tracker.umeng;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.WMCommon;
import com.umeng.analytics.MobclickAgent;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.IdUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UmengTrackHelper {

    private UmengTrackHelper() {
    }

    public static void register() {
        // register
        String maxUserId = UserInfoManager.getInstance().getUserId();

        Map<String, String> registerParam = new HashMap<>();
        // A logged-in user sends the id under both userid and wmUserId. Otherwise the first
        // non-empty value among Android ID, IMEI and ssid is sent as userid and also under its own
        // key.
        if (TextUtils.isEmpty(maxUserId)) {
            String androidID = IdUtil.getAndroidID();
            String imei = IdUtil.getIMEI();
            if (!TextUtils.isEmpty(androidID)) {
                registerParam.put("androidID", androidID);
                registerParam.put("userid", androidID);
            } else if (!TextUtils.isEmpty(imei)) {
                registerParam.put("imei", imei);
                registerParam.put("userid", imei);
            } else {
                registerParam.put("ssid", AppLog.getSsid());
                registerParam.put("userid", AppLog.getSsid());
            }
        } else {
            registerParam.put("userid", maxUserId);
            registerParam.put("wmUserId", maxUserId);
        }

        MobclickAgent.onEvent(WMCommon.getApp(), "__register", registerParam);
    }

    public static void submitOrder(String orderName, double orderAmount) {
        register();
        Map<String, Object> paymentMap = new HashMap<>();
        String orderUserId = UmengPurchase.getUserId();
        // An empty item is possible only when orderName is empty, since other codes come back
        // non-empty. A null orderName throws inside calcPurchaseLength. Example: user "u1",
        // orderName "12", amount 30.0 gives orderId "u1_one_year_30.0".
        String item = UmengPurchase.calcPurchaseLength(orderName);
        if (TextUtils.isEmpty(item)) {
            item = "item";
        }
        String orderId = orderUserId + "_" + item + "_" + orderAmount;
        paymentMap.put("userid", orderUserId);
        paymentMap.put("orderid", orderId);
        paymentMap.put("item", item);
        paymentMap.put("amount", orderAmount);
        MobclickAgent.onEventObject(WMCommon.getApp(), "__submit_payment", paymentMap);
    }

    public static void payTracker(UmengPurchase purchase) {
        // toMap never returns null, so in effect only a null purchase stops here. toMap builds a
        // new map on each call.
        if (purchase == null || purchase.toMap() == null) {
            return;
        }

        MobclickAgent.onEventObject(WMCommon.getApp(), "purchase", purchase.toMap());

        if (purchase.isPaySuccess()) {
            String item;
            if (TextUtils.isEmpty(purchase.purchase_length)) {
                item = "item";
            } else {
                item = purchase.purchase_length;
            }

            // Uses the same format as submitOrder. It matches only if purchase_length was produced
            // by calcPurchaseLength from the same orderName.
            String orderid = purchase.userId + "_" + item + "_" + purchase.purchase_amount;

            Map<String, Object> successPurchaseMap = new HashMap<>();
            successPurchaseMap.put("userid", purchase.userId);
            successPurchaseMap.put("orderid", orderid);
            successPurchaseMap.put("item", item);
            successPurchaseMap.put("amount", purchase.purchase_amount);

            MobclickAgent.onEventObject(WMCommon.getApp(), "__finish_payment", successPurchaseMap);
        }
    }

    public static void tracker(String eventName) {
        // The cast selects the Map overload. Without it, a bare null argument would not pick a
        // single overload.
        tracker(eventName, (Map<String, Object>) null);
    }


    public static void tracker(String eventName, String... params) {
        Map<String, Object> map = new HashMap<>();

        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                // Keys are one-based, so ("a", "b") gives param1=a and param2=b. No params gives
                // an empty map, not null.
                map.put("param" + (i + 1), params[i]);
            }
        }

        tracker(eventName, map);
    }

    public static void tracker(String eventName, Map<String, Object> properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new HashMap<>();
        } else {
            // The caller's map is changed in place. Replacing the value of an existing key is not
            // a structural change to a HashMap, so this loop does not throw
            // ConcurrentModificationException. For example, true becomes "true".
            Set<String> keys = properties.keySet();
            for (String key : keys) {
                Object value = properties.get(key);
                if (value != null && value instanceof Boolean) {
                    properties.put(key, value.toString());
                }
            }
        }

        MobclickAgent.onEventObject(WMCommon.getApp(), eventName, properties);
    }
}
