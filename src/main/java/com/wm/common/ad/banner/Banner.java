package com.wm.common.ad.banner;

import android.app.Activity;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.AdConfigManager;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.BaseAdManager;
import com.wm.common.ad.util.TrackUtil;
import com.wm.common.bean.AdBean;

/**
 * Banner ads: each is made by a configured network, which keeps it until it is destroyed.
 */
public final class Banner {

    private Banner() {
    }

    private static final class BannerHolder {
        private static final Banner INSTANCE = new Banner();
    }

    public static Banner getInstance() {
        return BannerHolder.INSTANCE;
    }

    public void showBanner(Activity activity, String scheme, BannerLayout container, BannerAdapter.BannerListener listener,
                           String extra) {
        showBanner(activity, scheme, container, 0f, listener, extra);
    }

    public void showBanner(Activity activity, final String scheme, BannerLayout container, float viewWidth,
                           final BannerAdapter.BannerListener listener, String extra) {
        destroyBannerByAdContainer(container);
        final AdBean adBean = AdConfigManager.getBannerConfig(scheme, 1);
        AdAdapter platform = adBean == null ? null : AdManager.adManagers.get(adBean.getPlatform());
        if (platform == null) {
            listener.onError("-1", "no banner configured for " + scheme);
            return;
        }
        AdLimitManager.getInstance().onRequest(AdLimitManager.keyOf(adBean));
        container.setAdBean(adBean);
        BannerAdapter banner = platform.createBanner();
        if (platform instanceof BaseAdManager) {
            ((BaseAdManager) platform).addBanner(banner);
        }
        banner.showBanner(activity, adBean, container, viewWidth, new BannerAdapter.BannerListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow() {
                TrackUtil.trackBanner(adBean.getAdId(), scheme, "show", null);
                listener.onShow();
            }

            @Override
            public void onClick() {
                TrackUtil.trackBanner(adBean.getAdId(), scheme, "click", null);
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(String code, String message) {
                TrackUtil.trackBanner(adBean.getAdId(), scheme, "fail", code + " " + message);
                listener.onError(code, message);
            }
        });
    }

    public void destroyBanner() {
        for (AdAdapter platform : AdManager.adManagers.values()) {
            if (platform instanceof BaseAdManager) {
                ((BaseAdManager) platform).destroyBanner();
            }
        }
    }

    public void destroyBannerByAdContainer(BannerLayout container) {
        for (AdAdapter platform : AdManager.adManagers.values()) {
            if (platform instanceof BaseAdManager) {
                ((BaseAdManager) platform).destroyBannerByContainer(container);
            }
        }
    }
}
