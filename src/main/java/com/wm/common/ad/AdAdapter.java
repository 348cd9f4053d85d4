package com.wm.common.ad;

import android.app.Application;

import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.SplashAdapter;

/**
 * One ad network, loaded by class name (AdManager): it starts its SDK and makes the ads of each kind.
 */
public interface AdAdapter {

    void initAdSdk(Application application, String config);

    SplashAdapter createSplash();

    BannerAdapter createBanner();

    NativeAdapter createNative();

    InterstitialAdapter createInterstitial();

    RewardVideoAdapter createRewardVideo();
}
