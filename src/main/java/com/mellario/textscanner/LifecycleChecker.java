/*
 * Decides when to open a splash advertisement as the app comes back to the foreground, and
 * reroutes to a splash screen after a system share from the PDF page. Activity callbacks note when
 * a main page is destroyed and pass share state through ShareHelper's static flags: a stop with
 * pdfClickShare set raises needShowSplash, and the next resume navigates and clears both flags.
 * The ON_STOP and ON_START handlers record when the app left and open the ad page only after at
 * least five minutes away, with fewer than two ads shown today, counted in private preferences.
 */
package com.mellario.textscanner;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mellario.textscanner.ui.HomeActivity;
import com.mellario.textscanner.ui.MainV2Activity;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LifecycleChecker implements LifecycleObserver {

    private static final String AD_PREF_NAME = "ad_pref_control";
    private static final String KEY_AD_SHOW_TIMES = "key_ad_show_times";
    //记录次数对应的日期
    private static final String KEY_AD_SHOW_DAY = "key_ad_show_day";

    //一天最多显示2次闪屏
    private static final int A_DAY_SHOW_AD_TIMES = 2;

    //退至后台5分钟内返回，不显示开屏
    private static final long DEFAULT_INTERNAL_TIME = 5 * 60 * 1000L;

    private Application application;

    //为true时回到前台不显示闪屏，退至后台后置为false
    private boolean isAppStart = true;

    //主页面被销毁后不再显示广告
    private boolean isExistApp = false;

    //退至后台记录时间
    private long backgroundStartTime;

    public LifecycleChecker(Application application) {
        this.application = application;
        // The callbacks are registered here and are not unregistered by this class, so they run
        // for every activity of the application.
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                // Once this is set, nothing here clears it, so foreground ads stop for the rest of
                // this object's life.
                if (activity instanceof MainV2Activity || activity instanceof HomeActivity) {
                    isExistApp = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                Log.e("onActivityResumed", "onActivityResumed: " + activity.getClass().getSimpleName());
                if (ShareHelper.needShowSplash) {
                    ARouter.getInstance().build("/splash_ad/show/").navigation();
                }
                // Both flags are cleared on every resume, so a share flag never lasts past the
                // next resumed activity.
                ShareHelper.needShowSplash = false;
                ShareHelper.pdfClickShare = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                //pdf页面点击了系统分享
                if (ShareHelper.pdfClickShare) {
                    // The next onActivityResumed consumes this flag, and that call is what opens
                    // the splash route.
                    ShareHelper.needShowSplash = true;
                }
            }
        });
    }

    /**
     * 是否允许显示闪屏
     */
    private boolean canShowAd() {
        // navigateToAdActivity counts each show of the day.
        return VipUtils.isShowAd() && getAdShowTimes() < A_DAY_SHOW_AD_TIMES;
    }

    /**
     * Shows of today; a count stored on another day reads as 0.
     */
    private int getAdShowTimes() {
        try {
            SharedPreferences sp = application.getSharedPreferences(AD_PREF_NAME, Context.MODE_PRIVATE);
            // Worked case: a stored day equal to today with a count of 1 gives 1, so canShowAd
            // allows one more ad. A stored day other than today gives 0 whatever the count is.
            return today().equals(sp.getString(KEY_AD_SHOW_DAY, "")) ? sp.getInt(KEY_AD_SHOW_TIMES, 0) : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    private void navigateToAdActivity() {
        try {
            //防止APP从不同状态进入两次闪屏
            isAppStart = true;
            // Because getAdShowTimes reads 0 on a new day, the first ad of that day writes a count
            // of 1 together with today's date.
            application.getSharedPreferences(AD_PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(KEY_AD_SHOW_TIMES, getAdShowTimes() + 1)
                    .putString(KEY_AD_SHOW_DAY, today())
                    .apply();
            //打开闪屏广告页面
            ARouter.getInstance().build("/ad_custom/main/")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } catch (Throwable e) {
        }
    }

    private static String today() {
        // The date uses the default time zone, so the day changes at the device's local midnight;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        isAppStart = false;
        // backgroundStartTime is 0 until the first stop, but that case is already blocked because
        // isAppStart starts as true.
        backgroundStartTime = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        // This check comes first, so when VipUtils.isCanUseVip() is true none of the ad conditions
        // are evaluated.
        if (VipUtils.isCanUseVip()) {
            return;
        }

        long backgroundEndTime = System.currentTimeMillis();
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            return;
        }
        // All four conditions must hold. With DEFAULT_INTERNAL_TIME at 300000 ms, an absence of
        // 299999 ms shows no ad and one of 300000 ms passes.
        if (!isAppStart && !isExistApp && canShowAd() && backgroundEndTime - backgroundStartTime >= DEFAULT_INTERNAL_TIME) {
            // Clearing the share flags first keeps the resume that follows from also opening the
            // share splash route.
            ShareHelper.needShowSplash = false;
            ShareHelper.pdfClickShare = false;
            navigateToAdActivity();
        }
    }

    /**
     * A no-op base, so the anonymous subclass overrides only the callbacks it needs.
     */
    private static class SimpleActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
