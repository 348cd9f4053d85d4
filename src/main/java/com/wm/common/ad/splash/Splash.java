package com.wm.common.ad.splash;

import android.app.Activity;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.AdConfigManager;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.util.TrackUtil;
import com.wm.common.bean.AdBean;

/**
 * The splash ad: loads one from a configured network and shows it in a SplashLayout.
 */
public final class Splash {

    public static final String SCHEME_LAUNCH = "launch";

    private SplashAdapter current;
    private boolean loaded;
    private SplashLayout pendingLayout;

    private Splash() {
    }

    private static final class SplashHolder {
        private static final Splash INSTANCE = new Splash();
    }

    public static Splash getInstance() {
        return SplashHolder.INSTANCE;
    }

    public void preloadSplash(Activity activity, String scheme, final SplashAdapter.SplashListener listener) {
        destroySplash();
        final AdBean adBean = AdConfigManager.getSplashConfig(scheme, 1);
        AdAdapter platform = adBean == null ? null : AdManager.adManagers.get(adBean.getPlatform());
        if (platform == null) {
            if (listener != null) {
                listener.onError("-1", "no splash configured for " + scheme);
            }
            return;
        }
        AdLimitManager.getInstance().onRequest(AdLimitManager.keyOf(adBean));
        current = platform.createSplash();
        current.preloadSplash(activity, adBean, new SplashAdapter.SplashListener() {
            @Override
            public void onLoaded() {
                loaded = true;
                if (listener != null) {
                    listener.onLoaded();
                }
                if (pendingLayout != null) {
                    SplashLayout layout = pendingLayout;
                    pendingLayout = null;
                    current.showSplash(layout);
                }
            }

            @Override
            public void onShow() {
                TrackUtil.trackSplash(adBean.getAdId(), scheme, "show");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onClick() {
                TrackUtil.trackSplash(adBean.getAdId(), scheme, "click");
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onError(String code, String message) {
                TrackUtil.trackSplash(adBean.getAdId(), scheme, "fail");
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    /**
     * Shows the loaded splash in splashLayout; without one, loads a start splash first.
     */
    public void showSplash(SplashLayout splashLayout) {
        if (current == null) {
            preloadSplash((Activity) splashLayout.getContext(), SCHEME_LAUNCH, null);
        }
        if (loaded) {
            current.showSplash(splashLayout);
        } else {
            pendingLayout = splashLayout;
        }
    }

    public void destroySplash() {
        if (current != null) {
            current.destroySplash();
            current = null;
        }
        loaded = false;
        pendingLayout = null;
    }
}
