package com.wm.common.ad.rewardvideo;

import android.app.Activity;

import com.wm.common.bean.AdBean;

/**
 * A reward video made by one ad network: onReward when the user has watched it through.
 */
public interface RewardVideoAdapter {

    interface RewardVideoListener {
        void onLoaded();

        void onShow();

        void onClick();

        void onClose();

        void onError(String code, String message);

        void onReward();
    }

    void preloadRewardVideo(Activity activity, AdBean adBean, RewardVideoListener listener);

    void showRewardVideo(Activity activity);

    void destroyRewardVideo();
}
