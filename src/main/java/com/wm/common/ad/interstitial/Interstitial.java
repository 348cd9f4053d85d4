package com.wm.common.ad.interstitial;

import android.app.Activity;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.AdConfigManager;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.util.TrackUtil;
import com.wm.common.bean.AdBean;

/**
 * The interstitial ad: loads one from a configured network and shows it.
 */
public final class Interstitial {

    private InterstitialAdapter current;

    private Interstitial() {
    }

    private static final class InterstitialHolder {
        private static final Interstitial INSTANCE = new Interstitial();
    }

    public static Interstitial getInstance() {
        return InterstitialHolder.INSTANCE;
    }

    public void preloadInterstitial(Activity activity, String scheme, final InterstitialAdapter.InterstitialListener listener,
                                    final String tagId) {
        destroyInterstitial();
        final AdBean adBean = AdConfigManager.getBannerConfig(scheme, 1);
        AdAdapter platform = adBean == null ? null : AdManager.adManagers.get(adBean.getPlatform());
        if (platform == null) {
            listener.onError("-1", "no interstitial configured for " + scheme);
            return;
        }
        AdLimitManager.getInstance().onRequest(AdLimitManager.keyOf(adBean));
        current = platform.createInterstitial();
        current.preloadInterstitial(activity, adBean, new InterstitialAdapter.InterstitialListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow() {
                TrackUtil.trackInterstitial(adBean.getAdId(), tagId, "show", null);
                listener.onShow();
            }

            @Override
            public void onClick() {
                TrackUtil.trackInterstitial(adBean.getAdId(), tagId, "click", null);
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(String code, String message) {
                TrackUtil.trackInterstitial(adBean.getAdId(), tagId, "fail", code + " " + message);
                listener.onError(code, message);
            }
        });
    }

    public void showInterstitial() {
        if (current != null) {
            current.showInterstitial();
        }
    }

    public void destroyInterstitial() {
        if (current != null) {
            current.destroyInterstitial();
            current = null;
        }
    }
}
