/*
 * Static helpers for loading ads into a container view or for an activity, plus dp/px conversions
 * that read the app's display density through WMCommon. The ad-loading methods and the runnable's
 * run body are empty, so only the conversion helpers compute anything.
 */
package com.garteto.ad;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.garteto.wm_common.WMCommon;
import com.wm.common.bean.AdBean;

public class TTAdHelper {

    private static final String TAG = "AdHelper";


    public static void loadToutiaoNativeAd(ViewGroup adContainer) {
    }

    public static void loadToutiaoNativeAd(ViewGroup adContainer, AdBean ttSize, Object expressAdListener) {
    }

    /**
     * Holds the container, ad description and listener for a deferred load; run has an empty body,
     * so the stored references are not read.
     */
    private static class NativeAdLoadRunnable implements Runnable {

        private ViewGroup adContainer;
        private AdBean adBean;
        private Object expressAdListener;

        public NativeAdLoadRunnable(ViewGroup adContainer, AdBean adBean, Object expressAdListener) {
            this.adContainer = adContainer;
            this.adBean = adBean;
            this.expressAdListener = expressAdListener;
        }

        @Override
        public void run() {
        }
    }

    public static void loadToutiaoFullscreenVideoAd(Activity activity) {
    }

    public static void loadToutiaoInteractionExpressAd(Object expressAdListener) {
    }

    /**
     * dp转px
     *
     * @param dipValue 参数
     */
    private static int dp2px(float dipValue) {
        // For dip, applyDimension returns dipValue times density, and the cast truncates: 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, WMCommon.getApp().getResources().getDisplayMetrics());
    }

    private static int px2dp(float pxValue) {
        // Truncates toward zero: 20 px at density 3 gives 6.67, returned as 6.
        return (int) (pxValue / WMCommon.getApp().getResources().getDisplayMetrics().density);
    }

    /**
     * px dp 转换
     *
     * @param pxValue px/dp
     * @return 转换值
     */
    private static int pxTodp(int pxValue) {
        final float scale = WMCommon.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest instead of truncating: 20 px at density 3
        // gives 6.67 + 0.5 = 7.17, returned as 7, while px2dp returns 6.
        return (int) (pxValue / scale + 0.5f);
    }
}
