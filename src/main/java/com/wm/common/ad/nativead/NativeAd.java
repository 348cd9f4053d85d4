package com.wm.common.ad.nativead;

import android.app.Activity;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.AdConfigManager;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.BaseAdManager;
import com.wm.common.ad.util.TrackUtil;
import com.wm.common.bean.AdBean;

/**
 * Native (in-feed) ads: each is made by a configured network, which keeps it until it is destroyed.
 */
public final class NativeAd {

    private NativeAd() {
    }

    private static final class NativeAdHolder {
        private static final NativeAd INSTANCE = new NativeAd();
    }

    public static NativeAd getInstance() {
        return NativeAdHolder.INSTANCE;
    }

    public void showNative(Activity activity, final String scheme, int width, NativeLayout container,
                           final NativeAdapter.NativeListener listener, String extra) {
        destroyNativeByAdContainer(container);
        final AdBean adBean = AdConfigManager.getBannerConfig(scheme, 1);
        AdAdapter platform = adBean == null ? null : AdManager.adManagers.get(adBean.getPlatform());
        if (platform == null) {
            listener.onError("-1", "no native ad configured for " + scheme);
            return;
        }
        AdLimitManager.getInstance().onRequest(AdLimitManager.keyOf(adBean));
        NativeAdapter nativeAd = platform.createNative();
        if (platform instanceof BaseAdManager) {
            ((BaseAdManager) platform).addNative(nativeAd);
        }
        nativeAd.showNative(activity, adBean, width, container, new NativeAdapter.NativeListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow() {
                TrackUtil.trackNative(adBean.getAdId(), scheme, "show", null);
                listener.onShow();
            }

            @Override
            public void onClick() {
                TrackUtil.trackNative(adBean.getAdId(), scheme, "click", null);
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(String code, String message) {
                TrackUtil.trackNative(adBean.getAdId(), scheme, "fail", code + " " + message);
                listener.onError(code, message);
            }
        });
    }

    public void destroyNative() {
        for (AdAdapter platform : AdManager.adManagers.values()) {
            if (platform instanceof BaseAdManager) {
                ((BaseAdManager) platform).destroyNative();
            }
        }
    }

    public void destroyNativeByAdContainer(NativeLayout container) {
        for (AdAdapter platform : AdManager.adManagers.values()) {
            if (platform instanceof BaseAdManager) {
                ((BaseAdManager) platform).destroyNativeByContainer(container);
            }
        }
    }
}
