/*
 * User center screen that shows login state, the VIP banner, avatar and expiry, remaining points
 * and a student-certificate entry, and routes to other screens by ARouter path. Views are
 * refreshed in onResume and after a successful login through the login dialog. Student status
 * comes from StudentCertAccountManager's shared LiveData, which is observed at creation and again
 * each time the login dialog opens. A native ad is loaded for non-VIP users and removed once the
 * account is VIP.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.AppLog;
import com.garteto.ad.TTAdHelper;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.base.BaseActivity;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.PointsUtil;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.AnalysisManager;
import com.wm.common.feedback.FeedbackManager;
import com.wm.common.score.ScoreManager;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.LoginDialog;
import com.wm.common.util.LogUtil;

public class UserCenterActivity extends BaseActivity {

    private ImageView ivAvatar, ivBannerType, ivStudentUserIcon;
    private TextView tvUserPhone;
    private TextView tvVipExpires;
    private TextView tvRemainCoupon;
    private View studentCertContainer;
    private View studentCertUnderline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        StatusBarUtil.transparencyBar(this);

        initView();

        // Observed with this activity's lifecycle. A null value counts as not a student.
        StudentCertAccountManager.result.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    refreshStudentCert(true);
                } else {
                    refreshStudentCert(false);
                }
            }
        });
    }


    /**
     * 根据学子状态，刷新学子证入口布局
     *
     * @param isStudent
     */
    private void refreshStudentCert(boolean isStudent) {
        // A student sees the badge, and the certification entry and its divider are hidden.
        // Otherwise it is the other way round.
        if (isStudent) {
            ivStudentUserIcon.setVisibility(View.VISIBLE);
            studentCertContainer.setVisibility(View.GONE);
            studentCertUnderline.setVisibility(View.GONE);
        } else {
            ivStudentUserIcon.setVisibility(View.GONE);
            studentCertContainer.setVisibility(View.VISIBLE);
            studentCertUnderline.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        ivAvatar = findViewById(R.id.iv_user_avatar);
        ivStudentUserIcon = findViewById(R.id.iv_student_user_icon);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvVipExpires = findViewById(R.id.tv_vip_expires);
        tvRemainCoupon = findViewById(R.id.tv_remain_coupon);
        ivBannerType = findViewById(R.id.iv_banner_type);
        studentCertContainer = findViewById(R.id.ll_center_student_cert);
        studentCertUnderline = findViewById(R.id.v_student_cert);
        ivBannerType.setOnClickListener(v -> {
            ARouter.getInstance().build("/vip/main/").navigation();
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });

        // A logged-in user only gets a toast. Otherwise the login dialog opens.
        findViewById(R.id.ll_user_info).setOnClickListener(v -> {
            if (VipUtils.isLogin()) {
                ToastUtils.showShort("您已登录！");

            } else {
                showLoginDialog();
            }
        });
        studentCertContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The student-certificate page needs a logged-in account, so a guest is sent to
                // login first.
                if (!UserManager.getInstance().isLogin()) {
                    Toast.makeText(WMCommon.getApp(), "请先登录", Toast.LENGTH_SHORT).show();
                    showLoginDialog();
                    return;
                }
                ARouter.getInstance().build("/student_cert/main/").navigation();
            }
        });
        findViewById(R.id.ll_center_questionnaire).setOnClickListener(v -> {
            ARouter.getInstance().build("/questionnaire/main/").navigation();
        });

        findViewById(R.id.ll_product_service).setOnClickListener(v -> {
            WMCommon.navigateServicePage(this);
        });
        // The lottery row and its divider are hidden in every case.
        findViewById(R.id.ll_center_lottery).setVisibility(View.GONE);
        findViewById(R.id.v_lottery).setVisibility(View.GONE);
        // When the analytics SDK's channel equals the one checked here, the coupon-exchange row
        // and its divider are hidden.
        if ("vivo".equals(AppLog.getInitConfig().getChannel())) {
            findViewById(R.id.ll_center_coupon_exchange).setVisibility(View.GONE);
            findViewById(R.id.v_coupon_exchange).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_center_lottery).setOnClickListener(v -> {
            AnalysisManager.getInstance().onDatarangersAnalysisEvent("setting_luck_draw_click");
            ARouter.getInstance().build("/lucy_draw/main/").navigation();
        });
        findViewById(R.id.ll_center_coupon_exchange).setOnClickListener(v -> {
            ARouter.getInstance().build("/points_exchange/main/").navigation();
        });
        findViewById(R.id.ll_center_evaluation).setOnClickListener(v -> {
            ScoreManager.getInstance().toScore(UserCenterActivity.this);
        });
        findViewById(R.id.ll_center_feedback).setOnClickListener(v -> {
            FeedbackManager.getInstance().toFeedback(UserCenterActivity.this);
        });
        findViewById(R.id.ll_center_setting).setOnClickListener(v -> {
            ARouter.getInstance().build("/settings/main/").navigation();
        });

        // Non-VIP users only: the click source is set before the native ad loads into ad_layout,
        // so ad clicks are tagged to this screen.
        if (!UserManager.getInstance().isVip()) {
            AdSourceConstants.ad_click_source = "user_center_native";
            TTAdHelper.loadToutiaoNativeAd((ViewGroup) this.findViewById(R.id.ad_layout));
        }

    }

    private void showLoginDialog() {

        // Built with actionPay false, so the student check runs only on success, through super.
        // Error and cancel start no check.
        SimpleUserManagerCallback simpleUserManagerCallback = new SimpleUserManagerCallback(false) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                refreshUserInfo();
                // A login that turns out to be VIP removes the ad that was loaded while the user
                // was a guest.
                if (UserManager.getInstance().isVip()) {
                    LogUtil.e("mx", "gone");
                    ((ViewGroup) findViewById(R.id.ad_layout)).removeAllViews();
                }
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showShort("登录失败，请重试");
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };
        // Updates the student entry when the check started by this login finishes. The observer is
        // bound to this activity's lifecycle.
        simpleUserManagerCallback.getCheckStudentStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshStudentCert(aBoolean);
            }
        });
        UserManager.getInstance().getLoginDialog(this, simpleUserManagerCallback).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may come back from the VIP, login or student pages with a changed state, so
        // views are refreshed on every resume.
        refreshUserInfo();
        refreshStudentCert(StudentCertAccountManager.isStudentAccount());
        if (UserManager.getInstance().isVip()) {
            ((ViewGroup) findViewById(R.id.ad_layout)).removeAllViews();
        }
    }

    private void refreshUserInfo() {
        // Skipped until initView has bound all the views it touches.
        if (ivAvatar == null || tvRemainCoupon == null || tvUserPhone == null || tvVipExpires == null || ivBannerType == null) {
            return;
        }
        // A VIP who can use the benefits always gets the VIP banner. For a non-VIP, the two-years
        // banner appears only for this flavor when the experiment returns 1; everyone else gets
        // the default banner.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())
                && ABTest.getTwoYearPriceExperiment_01_07() == 1) {

            ivBannerType.setImageResource(VipUtils.isCanUseVip() ?
                    R.drawable.img_user_center_banner_vip :
                    R.drawable.img_user_center_banner_two_years);

        } else {
            ivBannerType.setImageResource(VipUtils.isCanUseVip() ?
                    R.drawable.img_user_center_banner_vip :
                    R.drawable.img_user_center_banner);
        }


        ivAvatar.setImageResource(VipUtils.isCanUseVip() ? R.drawable.ic_user_center_avatar_vip : R.drawable.ic_user_center_avatar_normal);
        tvVipExpires.setVisibility(VipUtils.isCanUseVip() ? View.VISIBLE : View.GONE);
        // The point count is appended to the localized label.
        tvRemainCoupon.setText(getResources().getString(R.string.center_remain_point) + PointsUtil.getPoints());
        // Clears any VIP label left from an earlier refresh before deciding again.
        tvUserPhone.setCompoundDrawables(null, null, null, null);
        if (VipUtils.isLogin()) {
            tvUserPhone.setText(getPhoneText());
            if (VipUtils.isCanUseVip()) {
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_center_vip_label);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserPhone.setCompoundDrawables(null, null, drawable, null);
                tvUserPhone.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_6));
                // The expiry line shows the "forever" string for a permanent VIP and the manager's
                // expiry time otherwise.
                tvVipExpires.setText(getResources().getString(R.string.center_vip_expires) + (VipUtils.isPermanentVip() ?
                        getResources().getString(R.string.center_vip_expires_forever) :
                        UserManager.getInstance().getVipTimeExpire()));
            }
            // Links the analytics session to the logged-in user id.
            AppLog.setUserUniqueID(UserInfoManager.getUserId());
        } else {
            tvUserPhone.setText(getResources().getString(R.string.center_login));
        }
    }

    private String getPhoneText() {
        // Falls back from the phone number to the user id, then to a single space if both are
        // missing. An empty phone counts as missing.
        String phone = UserInfoManager.getPhone();
        if (phone != null && !phone.isEmpty()) {
            return phone;
        } else {
            return UserInfoManager.getUserId() == null ? " " : UserInfoManager.getUserId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login result with the user logged in, a delayed student account check is
        // scheduled.
        if (requestCode == LoginDialog.LOGIN_CODE) {
            if (UserInfoManager.isLogin()) {
                StudentCertAccountManager.checkStudentAccountDelayed();
            }
        }
    }
}
