package com.wm.common.ad.rewardvideo;

import android.app.Activity;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.AdConfigManager;
import com.wm.common.ad.AdLimitManager;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.util.TrackUtil;
import com.wm.common.bean.AdBean;

/**
 * The reward video: loads one from a configured network, shows it and reports the reward.
 */
public final class RewardVideo {

    private RewardVideoAdapter current;

    private RewardVideo() {
    }

    private static final class RewardVideoHolder {
        private static final RewardVideo INSTANCE = new RewardVideo();
    }

    public static RewardVideo getInstance() {
        return RewardVideoHolder.INSTANCE;
    }

    public void preloadRewardVideo(Activity activity, String scheme, final RewardVideoAdapter.RewardVideoListener listener,
                                   final String tagId) {
        destroyRewardVideo();
        final AdBean adBean = AdConfigManager.getRewardConfig(scheme, 1);
        AdAdapter platform = adBean == null ? null : AdManager.adManagers.get(adBean.getPlatform());
        if (platform == null) {
            listener.onError("-1", "no reward video configured for " + scheme);
            return;
        }
        AdLimitManager.getInstance().onRequest(AdLimitManager.keyOf(adBean));
        current = platform.createRewardVideo();
        current.preloadRewardVideo(activity, adBean, new RewardVideoAdapter.RewardVideoListener() {
            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow() {
                TrackUtil.trackRewardVideo(adBean.getAdId(), tagId, "show", null);
                listener.onShow();
            }

            @Override
            public void onClick() {
                TrackUtil.trackRewardVideo(adBean.getAdId(), tagId, "click", null);
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }

            @Override
            public void onError(String code, String message) {
                TrackUtil.trackRewardVideo(adBean.getAdId(), tagId, "fail", code + " " + message);
                listener.onError(code, message);
            }

            @Override
            public void onReward() {
                TrackUtil.trackRewardVideo(adBean.getAdId(), tagId, "reward", null);
                listener.onReward();
            }
        });
    }

    public void showRewardVideo(Activity activity) {
        if (current != null) {
            current.showRewardVideo(activity);
        }
    }

    public void destroyRewardVideo() {
        if (current != null) {
            current.destroyRewardVideo();
            current = null;
        }
    }
}
