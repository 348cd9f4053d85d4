/*
 * Reports a paid order to the Reyun Tracking SDK. The order id comes from the ByteDance AppLog
 * header when one is present there, otherwise from the AppLog ssid. The same id, currency and
 * amount are passed to both setOrder and setPayment.
 */
package com.garteto.wm_common.tracker.tracking;

import com.bytedance.applog.AppLog;
import com.reyun.tracking.sdk.Tracking;

import org.json.JSONObject;

public class TrackingHelper {

    private TrackingHelper() {
    }

    /**
     * @param isVirtual 为 true 时记为支付宝支付，否则记为微信支付
     * @param amount    支付金额
     */
    public static void setPayment(boolean isVirtual, double amount) {
        try {
            String paymentName;
            if (isVirtual) {
                paymentName = "alipay";
            } else {
                paymentName = "weixinpay";
            }
            // The id is taken from custom.purchase_out_trade_no in the AppLog header only if
            // custom is a JSONObject that holds that key. In every other case the code falls
            // through to the ssid below. The amount is narrowed to float in both paths.
            JSONObject headerInfo = AppLog.getHeader();
            if (headerInfo.has("custom")) {
                Object customInfo = headerInfo.get("custom");
                if (customInfo != null && customInfo instanceof JSONObject) {
                    if (((JSONObject) customInfo).has("purchase_out_trade_no")) {
                        Object out_trade_no = ((JSONObject) customInfo).get("purchase_out_trade_no");
                        Tracking.setOrder(out_trade_no.toString(), "CNY", (float) amount);
                        Tracking.setPayment(out_trade_no.toString(), paymentName, "CNY", (float) amount);
                        // Returning here keeps the ssid fallback from reporting the same payment a
                        // second time.
                        return;
                    }
                }
            }
            Tracking.setOrder(AppLog.getSsid(), "CNY", (float) amount);
            Tracking.setPayment(AppLog.getSsid(), paymentName, "CNY", (float) amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
