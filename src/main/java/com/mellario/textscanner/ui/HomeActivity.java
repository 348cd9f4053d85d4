/*
 * Home screen activity that owns a FirstPageDelegate. It forwards activity results, back presses,
 * permission results, resume, new intents and saved-state calls to the delegate, each guarded
 * against a null delegate. onCreate runs start-up work: transparent status bar, channel reporting,
 * a monthly reset of free-use counts, a default API data fetch, and an update check whose callback
 * shows the policy update dialog. onDestroy tears down the delegate first, then shared ad and
 * classifier resources.
 */
package com.mellario.textscanner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ProcessUtils;
import com.bytedance.applog.AppLog;
import com.mellario.textscanner.ui.delegate.FirstPageDelegate;
import com.garteto.wm_common.api_version.default_config.ApiDefaultDataUtil;
import com.garteto.wm_common.exception.ThrowableHandlerUtils;
import com.garteto.wm_common.helper.HuaweiSplitPkgHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.obmeren.lib_base.arch.presenter.ActivityPresenter;
import com.obmeren.lib_base.log.L;
import com.wm.common.ad.AdManager;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.update.UpdateManager;

import org.tensorflow.lite.garteto.tensorflow_support.Classifier;

public class HomeActivity extends ActivityPresenter<FirstPageDelegate> {


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the delegate alone decides what back does, including whether the
        // activity closes.
        if (viewDelegate != null) {
            viewDelegate.onBackPress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        //统计渠道信息
        reportInstallSourceInfo();
        //重置收费功能的免费使用次数
        FunctionUtils.resetFunctionTimePerMonth();
        //拉取基础的api数据
        ApiDefaultDataUtil.getApiDefaultData();
        //版本更新检测
        UpdateManager.getInstance().update(this, () -> {
            L.d("showPolicyUpdateDialog...");
            TrackHelper.track("update_d_show");
            PrivacyManager.getInstance().showPolicyUpdateDialog(this, null);
        });


        // Passes the whole window's decor view as the container for the error feedback.
        ThrowableHandlerUtils.showThrowableFeedback((ViewGroup) this.getWindow().getDecorView());

    }


    @Override
    protected Class<FirstPageDelegate> getDelegateClass() {
        return FirstPageDelegate.class;
    }

    @Override
    protected void onDestroy() {
        // The delegate is released before super.onDestroy. Banner and reward video ads and all
        // classifiers are released after it.
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
        super.onDestroy();

        AdManager.getInstance().destroyBanner();
        AdManager.getInstance().destroyRewardVideo();
        Classifier.destroyAll();
    }


    /**
     * 统计下渠道信息
     */
    private void reportInstallSourceInfo() {
        // Runs only in the main process, and only for a non-empty trackId other than "0". For
        // example, trackId "12" sets the hw_channel header to the fixed prefix followed by "12". A
        // failure from AppLog is caught and printed, so start-up continues.
        if (ProcessUtils.isMainProcess()) {
            String trackId = HuaweiSplitPkgHelper.getInstance().getTrackId();
            if (!TextUtils.isEmpty(trackId) && !"0".equals(trackId)) {
                L.e(TAG, "渠道信息->" + trackId);
                try {
                    AppLog.setHeaderInfo("hw_channel", "huawei_" + trackId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //判断信息
        if (intent != null) {
            //index
            int index = intent.getIntExtra("home_index", 0);
            L.e("index" + index);
            if (viewDelegate != null) {
                viewDelegate.switchTabByIndex(index);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewDelegate != null) {
            viewDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (viewDelegate != null) {
            viewDelegate.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewDelegate != null) {
            viewDelegate.onSaveInstanceState(outState);
        }
    }
}
