/*
 * Settings screen with a show-ads switch, a collapsible ad explanation, the app version, policy
 * links, sign-out and account unregistration. The switch state lives in the "CXH_AD" preferences
 * under "isShow". The sign-out and unregister rows exist only while logged in, and setBtnVisible
 * refreshes them on every resume and after sign-out. Unregistration runs through UserManager with
 * REQUEST_CODE_UNREGISTER, and onActivityResult clears the student-account flag when it returns
 * RESULT_OK.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.WebActivity;
import com.wm.common.user.UserManager;

public class SettingActivity extends BaseActivity {

    /**
     * Links the unregister flow started from the logout row to the result check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_UNREGISTER = 0x001;

    private View ll_ad_set;
    private View ll_ad_set_explan;
    private Switch ad_edit_switch;
    private View iv_ad_arrow;
    private View iv_ad_explan;
    private View logoutView;
    private View SignOutView;
    private View SignOutBottomLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state can change on other screens, such as the unregister flow, so the rows are
        // refreshed here; initView has already assigned them in onCreate.
        setBtnVisible();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_UNREGISTER == requestCode && resultCode == RESULT_OK) {
            StudentCertAccountManager.setStudentAccount(false);
        }
    }

    private void initView() {
        ll_ad_set = findViewById(R.id.ll_ad_set);
        // The ad settings row exists only when VipUtils allows ads.
        ll_ad_set.setVisibility(VipUtils.isShowAd() ? View.VISIBLE : View.GONE);
        iv_ad_arrow = findViewById(R.id.iv_ad_arrow);
        iv_ad_explan = findViewById(R.id.iv_ad_explan);
        ll_ad_set_explan = findViewById(R.id.ll_ad_set_explan);
        ll_ad_set_explan.setVisibility(View.GONE);
        ad_edit_switch = findViewById(R.id.ad_edit_switch);
        SharedPreferences sharedPreferences = getSharedPreferences("CXH_AD", Context.MODE_PRIVATE);
        boolean isShow = sharedPreferences.getBoolean("isShow", true);
        // The stored state is applied before the change listener is attached below, so this
        // initial setChecked does not write it back.
        ad_edit_switch.setChecked(isShow);

        ll_ad_set.setOnClickListener(view -> {
            updateAdSetExplan();
        });
        iv_ad_explan.setOnClickListener(view -> {
            // The "tencent" flavor opens the explanation page with one appId and every other
            // flavor with the other.
            WebActivity.toWeb(this,"tencent".equals(CommonConfig.getInstance().getFlavor())
                                    ?"https://www.privacy-host.example/moreapps/privacy_policy/programmatic-ad/index.html?appId=4"
                                    :"https://www.privacy-host.example/moreapps/privacy_policy/programmatic-ad/index.html?appId=5"
                            ,"程序化广告" ,null);
        });
        ad_edit_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    SharedPreferences.Editor editor = getSharedPreferences("CXH_AD", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isShow", isChecked);
                    editor.apply();
                });

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Stays "" if the package lookup fails, so the version label is blank instead of the
        // screen failing.
        String versionName="";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tv_current_version = findViewById(R.id.tv_current_version);
        tv_current_version.setText(versionName);

        //隐私政策
        findViewById(R.id.ll_setting_privacy).setOnClickListener(v -> {
            PrivacyManager.getInstance().toPrivacyPolicyWeb(this);
        });
        //用户协议
        findViewById(R.id.ll_setting_protocol).setOnClickListener(v -> {
            PrivacyManager.getInstance().toUserProtocolWeb(this);
        });

        SignOutView =  findViewById(R.id.ll_setting_sign_out);
        SignOutBottomLine =  findViewById(R.id.v_sign_out);

        // A logged-in sign-out also resets "shibie_type" to "0", hides the login-only rows at once
        // and clears the student-account flag. Otherwise the user only gets a not-logged-in toast.
        SignOutView.setOnClickListener(v -> {
            if (VipUtils.isLogin()) {
                VipUtils.toLogout();
                Preferences.getSharedPreference().putValue("shibie_type", "0");
                ToastUtils.showShort("您已退出登录！");
                setBtnVisible();
                StudentCertAccountManager.setStudentAccount(false);

            } else {
                ToastUtils.showShort("您还未登录！");
            }
        });

        //账号注销
        logoutView = findViewById(R.id.ll_setting_logout);
        // Unregistering is delegated to UserManager; its outcome arrives in onActivityResult.
        logoutView.setOnClickListener(v -> {
            if (VipUtils.isLogin()) {
                UserManager.getInstance().unregister(this, REQUEST_CODE_UNREGISTER);
            } else {
                ToastUtils.showShort("您还未登录！");
            }
        });
    }

    /**
     * The sign-out row, its divider and the unregister row all follow the same login check.
     */
    private void setBtnVisible(){
        SignOutView.setVisibility(VipUtils.isLogin() ? View.VISIBLE : View.GONE);
        SignOutBottomLine.setVisibility(VipUtils.isLogin() ? View.VISIBLE : View.GONE);
        logoutView.setVisibility(VipUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles the explanation, which initView starts collapsed; the arrow is rotated 90 degrees
     * while it is open and reset to 0 when it closes.
     */
    private void updateAdSetExplan() {
        if (ll_ad_set_explan.getVisibility() == View.GONE) {
            iv_ad_arrow.setRotation(90);
            ll_ad_set_explan.setVisibility(View.VISIBLE);
        } else {
            iv_ad_arrow.setRotation(0);
            ll_ad_set_explan.setVisibility(View.GONE);
        }
    }
}
