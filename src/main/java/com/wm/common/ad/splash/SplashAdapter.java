package com.wm.common.ad.splash;

import android.app.Activity;

import com.wm.common.bean.AdBean;

/**
 * A full-screen ad shown at start, made by one ad network.
 */
public interface SplashAdapter {

    interface SplashListener {
        void onLoaded();

        void onShow();

        void onClick();

        void onClose();

        void onError(String code, String message);
    }

    void preloadSplash(Activity activity, AdBean adBean, SplashListener listener);

    void showSplash(SplashLayout splashLayout);

    void destroySplash();
}
