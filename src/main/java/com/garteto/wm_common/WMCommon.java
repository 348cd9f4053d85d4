/*
 * Static helpers shared by the app. The class holds the Application passed to init and keeps a
 * launch counter stored as LaunchCountBean JSON under the "launch_app_count" key in SPUtils. It
 * routes to the common-problem or service page through ARouter, and shows an interstitial ad
 * unless VipUtils reports VIP access. init must run before getApp returns anything but null. Both
 * counter methods read and write the same key in the same JSON format.
 */
package com.garteto.wm_common;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import co.tinode.tindroid.Tindroid;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.remote_config.common_problem.CommonProblemHelper;
import com.garteto.wm_common.tf.LaunchCountBean;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.interstitial.InterstitialAdapter;

public class WMCommon {

    /**
     * Set only by init; null before that call.
     */
    public static Application app;

    public static Application getApp() {
        return app;
    }

    /**
     * Missing or empty stored JSON counts as 0; otherwise the parsed bean's count is returned.
     */
    public static int getLaunchCount() {
        String usingLocalData = SPUtils.getInstance().getString("launch_app_count");
        LaunchCountBean countBean = !TextUtils.isEmpty(usingLocalData) ? JSON.parseObject(usingLocalData, LaunchCountBean.class) : null;
        if (countBean != null) {
            return countBean.getCount();
        } else {
            return 0;
        }
    }

    /**
     * When nothing is stored, the count is 0 and a fresh bean comes from LaunchCountBean.create().
     * For example, the first call saves a count of 1, and a stored count of 4 is saved back as 5
     * with the bean's other fields kept.
     */
    public static void incrementLaunchCount() {
        String usingLocalData = SPUtils.getInstance().getString("launch_app_count");
        LaunchCountBean countBean = !TextUtils.isEmpty(usingLocalData) ? JSON.parseObject(usingLocalData, LaunchCountBean.class) : null;
        int count = !TextUtils.isEmpty(usingLocalData) ? countBean.getCount() : 0;
        if (count == 0) {
            countBean = LaunchCountBean.create();
        }
        count++;
        countBean.count = count;
        SPUtils.getInstance().put("launch_app_count", JSON.toJSONString(countBean));
    }

    public static void init(Application application) {
        app = application;
    }

    /**
     * -1 is the default value sent as question_type_index.
     */
    public static void navigateCommonProblem() {
        navigateCommonProblem(-1);
    }

    public static void navigateCommonProblem(int defQuestionCategory) {
        navigateCommonProblem(defQuestionCategory, false);
    }

    /**
     * Without cloud data from CommonProblemHelper, the older route is used; with it, the new
     * route. Both routes receive the same two extras.
     */
    public static void navigateCommonProblem(int defQuestionCategory, boolean isFromService) {
        if (!CommonProblemHelper.hasCloudData()) {
            ARouter.getInstance().build("/user_center/common_problem")
                    .withInt("question_type_index", defQuestionCategory)
                    .withBoolean("is_from_service", isFromService)
                    .navigation();
        } else {
            ARouter.getInstance().build("/user_center/new_common_problem")
                    .withInt("question_type_index", defQuestionCategory)
                    .withBoolean("is_from_service", isFromService)
                    .navigation();
        }
    }

    /**
     * The one-argument form forces the common-problem page, opening it with is_from_service set to
     * true.
     */
    public static void navigateServicePage(Activity activity) {
        navigateServicePage(activity, true);
    }

    public static void navigateServicePage(Activity activity, boolean forceUseCommonProblem) {

        if (forceUseCommonProblem) {
            navigateCommonProblem(-1, true);
        } else {
            // Only an explicit false hands off to Tindroid instead of the common-problem page.
            Tindroid.getDefault().start(activity);
        }
    }

    public static void showInterstitial(Activity activity, String placementGroup) {
        showInterstitial(activity, placementGroup, null);
    }

    /**
     * The method returns silently for a null activity, a VIP user or an empty placement group. In
     * those cases the listener is never called, so a caller waiting on onClose must handle that
     * itself.
     */
    public static void showInterstitial(Activity activity, String placementGroup, OnAdInterstitialListener onAdInterstitialListener) {
        if (activity == null)
            return;
        if (VipUtils.isCanUseVip())
            return;

        if (TextUtils.isEmpty(placementGroup))
            return;

        // The event is logged before the ad is requested, so it counts attempts, not ads actually
        // shown.
        AnalysisUtil.onButtonClickEvent("func_complete",placementGroup);
        AdManager.getInstance().preloadInterstitial(activity, "interstitial", new InterstitialAdapter.InterstitialListener() {
            @Override
            public void onClose() {
                if (onAdInterstitialListener != null) {
                    onAdInterstitialListener.onClose();
                }
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoaded() {
            }

            // Load errors also report onClose, so the caller's follow-up runs whether the ad was
            // closed or failed.
            @Override
            public void onError(String s, String s1) {
                if (onAdInterstitialListener != null) {
                    onAdInterstitialListener.onClose();
                }
            }
        }, "interstitial");

        // Showing is requested right after the preload call, without waiting for onLoaded.
        AdManager.getInstance().showInterstitial();
    }

    /**
     * onClose marks the end of the ad flow, whether the ad was closed or failed to load.
     */
    public interface OnAdInterstitialListener {

        void onClose();

    }
}
