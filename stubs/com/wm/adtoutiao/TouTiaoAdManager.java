/*
 * Stand-in for the ad network adapters that AdManager loads by class name
 * (com.wm.adtoutiao.TouTiaoAdManager; the other networks' adapters are not part of this app, and
 * the configuration names this one). No ad network is reachable here: each ad is a plain
 * placeholder view ("AD") that loads at once and reports the callbacks a real network would:
 * loaded, shown, clicked (a tap), closed, and for the reward video the reward once the video has
 * played REWARD_VIDEO_MILLIS.
 */
package com.wm.adtoutiao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.BaseAdManager;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;
import com.wm.common.bean.AdBean;

public class TouTiaoAdManager extends BaseAdManager implements AdAdapter {

    public static final long REWARD_VIDEO_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String appId;

    @Override
    public void initAdSdk(Application application, String config) {
        appId = config;
    }

    static TextView adView(android.content.Context context, String label, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F51B5);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public SplashAdapter createSplash() {
        return new SplashAdapter() {
            Activity activity;
            SplashListener listener;
            View view;

            @Override
            public void preloadSplash(Activity activity, AdBean adBean, SplashListener listener) {
                this.activity = activity;
                this.listener = listener;
                MAIN.post(listener::onLoaded);
            }

            @Override
            public void showSplash(SplashLayout splashLayout) {
                view = adView(splashLayout.getContext(), "AD", v -> listener.onClick());
                splashLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                listener.onShow();
            }

            @Override
            public void destroySplash() {
                if (view != null) {
                    remove(view);
                    view = null;
                    listener.onClose();
                }
            }
        };
    }

    @Override
    public BannerAdapter createBanner() {
        return new BannerAdapter() {
            BannerLayout container;
            BannerListener listener;
            View view;

            @Override
            public void showBanner(Activity activity, AdBean adBean, BannerLayout container, float viewWidth, BannerListener listener) {
                this.container = container;
                this.listener = listener;
                view = adView(activity, "AD", v -> listener.onClick());
                container.addView(view, new FrameLayout.LayoutParams(-1, -2));
                listener.onLoaded();
                listener.onShow();
            }

            @Override
            public void destroyBanner() {
                if (view != null) {
                    remove(view);
                    view = null;
                    listener.onClose();
                }
            }

            @Override
            public boolean isCurrentAdContainer(BannerLayout layout) {
                return container == layout;
            }
        };
    }

    @Override
    public NativeAdapter createNative() {
        return new NativeAdapter() {
            NativeLayout container;
            NativeListener listener;
            View view;

            @Override
            public void showNative(Activity activity, AdBean adBean, int width, NativeLayout container, NativeListener listener) {
                this.container = container;
                this.listener = listener;
                view = adView(activity, "AD", v -> listener.onClick());
                container.addView(view, new FrameLayout.LayoutParams(width > 0 ? width : -1, -2));
                listener.onLoaded();
                listener.onShow();
            }

            @Override
            public void destroyNative() {
                if (view != null) {
                    remove(view);
                    view = null;
                    listener.onClose();
                }
            }

            @Override
            public boolean isCurrentAdContainer(NativeLayout layout) {
                return container == layout;
            }
        };
    }

    @Override
    public InterstitialAdapter createInterstitial() {
        return new InterstitialAdapter() {
            Activity activity;
            InterstitialListener listener;
            Dialog dialog;

            @Override
            public void preloadInterstitial(Activity activity, AdBean adBean, InterstitialListener listener) {
                this.activity = activity;
                this.listener = listener;
                MAIN.post(listener::onLoaded);
            }

            @Override
            public void showInterstitial() {
                dialog = new Dialog(activity);
                dialog.setContentView(adView(activity, "AD", v -> listener.onClick()));
                dialog.setOnDismissListener(d -> listener.onClose());
                dialog.show();
                listener.onShow();
            }

            @Override
            public void destroyInterstitial() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        };
    }

    @Override
    public RewardVideoAdapter createRewardVideo() {
        return new RewardVideoAdapter() {
            RewardVideoListener listener;
            Dialog dialog;
            final Runnable played = () -> {
                if (dialog != null && dialog.isShowing()) {
                    listener.onReward();
                }
            };

            @Override
            public void preloadRewardVideo(Activity activity, AdBean adBean, RewardVideoListener listener) {
                this.listener = listener;
                MAIN.post(listener::onLoaded);
            }

            @Override
            public void showRewardVideo(Activity activity) {
                dialog = new Dialog(activity);
                dialog.setContentView(adView(activity, "AD", v -> listener.onClick()));
                dialog.setOnDismissListener(d -> {
                    MAIN.removeCallbacks(played);
                    listener.onClose();
                });
                dialog.show();
                listener.onShow();
                MAIN.postDelayed(played, REWARD_VIDEO_MILLIS);
            }

            @Override
            public void destroyRewardVideo() {
                MAIN.removeCallbacks(played);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        };
    }
}
