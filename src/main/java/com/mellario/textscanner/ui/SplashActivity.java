/*
 * Launch splash on BaseSplashActivity that supplies the app name, intro, custom tips text, SDK
 * init listener and the screen to open next. Before continuing it handles READ_PHONE_STATE:
 * showCustomOption either confirms at once or shows a one-time dialog. Agreeing in that dialog
 * fills the permissions array that getPermissions returns. getTargetClass sends first launches to
 * the guide video; otherwise it chooses between the two home activities by experiment.
 */
package com.mellario.textscanner.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.mellario.textscanner.R;
import com.mellario.textscanner.SDKInitListenerImpl;
import com.garteto.wm_common.abtest.ABTest;
import com.wm.common.CommonConfig;
import com.wm.common.ad.splash.BaseSplashActivity;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;

public class SplashActivity extends BaseSplashActivity {

    /**
     * Stays empty until the dialog's positive button replaces it with READ_PHONE_STATE.
     */
    private String[] permissions = {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonConfig.getInstance().setHasHandleApplication(false);
        super.onCreate(savedInstanceState);
        getCustomTips().setText(getResources().getString(R.string.app_custom_tips));
        getCustomTips().setTextColor(getResources().getColor(R.color.app_custom_tips));
    }

    @Override
    public Class getTargetClass() {
        if (GuideVideoActivity.boolJumpToGuideVideoPage()) {
            return GuideVideoActivity.class;
        }
        // Experiment 1 gives HomeActivity; 0 and any other value, such as 2, fall to
        // MainV4Activity through the default label.
        int mActiveType = ABTest.getHomePageExperiment();
        switch (mActiveType) {
            default:
            case 0:
                return MainV4Activity.class;
            case 1:
                return HomeActivity.class;

        }
    }

    @Override
    public SdkInitListener initThirdSdk() {
        return new SDKInitListenerImpl();
    }

    @Override
    public String getAppName() {
        return getResources().getString(R.string.app_name);
    }

    @Override
    public String getAppIntro() {
        return getResources().getString(R.string.app_intro);
    }

    @Override
    public int getAppIconResId() {
        return 0;
    }

    @Override
    public int getBackgroundResId() {
        return 0;
    }

    @Override
    public String getSplashTag() {
        return "launch";
    }

    @Override
    public String[] getPermissions() {
        return null == permissions ? super.getPermissions() : permissions;
    }

    @Override
    public boolean showCustomOption(PrivacyManager.Callback okClick) {
        // There are three paths. If the permission is already granted,
        // StatService.browseMode(false) is set. If the dialog was shown on an earlier launch,
        // browseMode(true) is set. Otherwise the dialog is shown, and its buttons set browseMode
        // and call onSure. Every path calls onSure, either now with false returned or later from a
        // button with true returned.
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            StatService.browseMode(false);
            okClick.onSure();
            return false;
        } else {
            boolean alreadyShow = SPUtils.getInstance().getBoolean("READ_PHONE_STATE", false);
            if (alreadyShow) {
                StatService.browseMode(true);
                okClick.onSure();
                return false;
            } else {
                //缺少一个读取手机状态的权限
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(SplashActivity.this);

                builder.setTitle(getString(R.string.str_needPermission))
                    .setMessage(getString(R.string.new_phone_permissions_hint))
                    .setPositiveButton(getString(R.string.permissions_ok), (dialogInterface, i) -> {
                        permissions = new String[]{
                            Manifest.permission.READ_PHONE_STATE
                        };
                        StatService.browseMode(false);
                        okClick.onSure();
                    })
                    .setNegativeButton(getString(R.string.permissions_no), (dialogInterface, i) -> {
                        StatService.browseMode(true);
                        okClick.onSure();
                    }).setCancelable(false)
                    .show();
                // Stored as soon as the dialog is shown, before the user answers, so the dialog
                // appears at most once even if the app is closed without choosing.
                SPUtils.getInstance().put("READ_PHONE_STATE", true);
                return true;
            }
        }
    }
}
