package com.wm.common.ad.banner;

import android.app.Activity;

import com.wm.common.bean.AdBean;

/**
 * A banner ad made by one ad network.
 */
public interface BannerAdapter {

    interface BannerListener {
        void onLoaded();

        void onShow();

        void onClick();

        void onClose();

        void onError(String code, String message);
    }

    /**
     * viewWidth: the banner's width in dp, 0 for the container's width.
     */
    void showBanner(Activity activity, AdBean adBean, BannerLayout container, float viewWidth, BannerListener listener);

    void destroyBanner();

    boolean isCurrentAdContainer(BannerLayout container);
}
