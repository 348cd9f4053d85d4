/*
 * Sends ad events to a shared analysis manager through a set of static overloads. The typed
 * helpers fix the ad type string, and all overloads end in the five-argument track. Overloads
 * without a result argument record "success".
 */
package com.wm.common.ad.util;

import com.wm.common.analysis.BriefAnalysisManager;

public final class TrackUtil {

    /**
     * Records a "success" event with no error message; for example, track("a1", "banner", "top")
     * reports result "success" and a null error message.
     */
    public static void track(String adId, String adType, String adPosition) {
        track(adId, adType, adPosition, "success", null);
    }

    public static void track(String adId, String adType, String adPosition, String errorMsg) {
        track(adId, adType, adPosition, "success", errorMsg);
    }

    /**
     * Passes every argument unchanged to the manager's ad click handler, so null values reach it
     * as null.
     */
    public static void track(String adId, String adType, String adPosition, String operResult, String errorMsg) {
        BriefAnalysisManager.getInstance().onAnalysisAdClickEvent(adId, adType, adPosition, operResult, errorMsg);
    }

    /**
     * Passes the request id into track's position argument.
     */
    public static void trackBanner(String adId, String requestId, String errorMsg) {
        track(adId, "banner", requestId, errorMsg);
    }

    public static void trackBanner(String adId, String requestId, String operResult, String errorMsg) {
        track(adId, "banner", requestId, operResult, errorMsg);
    }

    public static void trackInterstitial(String adId, String requestId, String errorMsg) {
        track(adId, "interstitial", requestId, errorMsg);
    }

    public static void trackInterstitial(String adId, String requestId, String isSuccess, String errorMsg) {
        track(adId, "interstitial", requestId, isSuccess, errorMsg);
    }

    public static void trackNative(String adId, String requestId, String errorMsg) {
        track(adId, "native", requestId, errorMsg);
    }

    public static void trackNative(String adId, String requestId, String isSuccess, String errorMsg) {
        track(adId, "native", requestId, isSuccess, errorMsg);
    }

    public static void trackRewardVideo(String adId, String requestId, String errorMsg) {
        track(adId, "reward_video", requestId, errorMsg);
    }

    public static void trackRewardVideo(String adId, String requestId, String operResult, String errorMsg) {
        track(adId, "reward_video", requestId, operResult, errorMsg);
    }

    /**
     * Goes through the three-argument track, so the result is "success" and the error message
     * null.
     */
    public static void trackSplash(String adId, String requestId) {
        track(adId, "splash", requestId);
    }

    public static void trackSplash(String adId, String requestId, String isSuccess) {
        track(adId, "splash", requestId, isSuccess, null);
    }
}
