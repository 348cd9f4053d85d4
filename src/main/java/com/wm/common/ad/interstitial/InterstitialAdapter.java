package com.wm.common.ad.interstitial;

import android.app.Activity;

import com.wm.common.bean.AdBean;

/**
 * An interstitial ad made by one ad network.
 */
public interface InterstitialAdapter {

    interface InterstitialListener {
        void onLoaded();

        void onShow();

        void onClick();

        void onClose();

        void onError(String code, String message);
    }

    void preloadInterstitial(Activity activity, AdBean adBean, InterstitialListener listener);

    void showInterstitial();

    void destroyInterstitial();
}
