package com.wm.common.user.track;

import com.wm.common.analysis.BriefAnalysisManager;

/**
 * Reports the outcome of a VIP purchase to analytics.
 */
public final class TrackUserUtil {

    /**
     * True when the reported prices are already in cents.
     */
    public static boolean isOriginPrice;

    public static void trackWechat(String result, String vipType, double price, String outTradeId, String source) {
        BriefAnalysisManager.getInstance().onAnalysisPayEvent(result, "wechat", vipType, price, outTradeId, source, "", "");
    }

    public static void trackAlipay(String result, String vipType, double price, String outTradeId, String source) {
        BriefAnalysisManager.getInstance().onAnalysisPayEvent(result, "alipay", vipType, price, outTradeId, source, "", "");
    }
}
