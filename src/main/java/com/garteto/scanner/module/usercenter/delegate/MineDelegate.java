/*
 * Builds the user-center screen and keeps it in step with the account. It binds views from the
 * activity_user_center layout, sets most click handlers to route to other pages by path, and shows
 * or hides sections by login, VIP, flavor and debug checks. initWidget runs initView once and then
 * subscribes to the student-certification LiveData. onResume, the login callback and the
 * bind-phone flow each call refreshUserInfo, which redraws the header and expiry text and then
 * calls notifyBanner. The view fields are filled only by initView, so the refresh methods check
 * the key ones for null before they touch the UI.
 */
package com.garteto.scanner.module.usercenter.delegate;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.garteto.ad.TTAdHelper;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.dialog.BindPhoneNumberDialog;
import com.garteto.scanner.module.usercenter.viplevelup.VipLevelUpDialogFragment;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.NewAndOldUserUtil;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.garteto.wm_common.view.LineTextView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.arch.view.AppDelegate;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.feedback.FeedbackManager;
import com.wm.common.score.ScoreManager;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.LoginDialog;
import com.wm.common.util.LogUtil;

/**
 * A view delegate whose UI lives in the layout returned by getRootLayoutId; views are looked up
 * through the inherited get().
 */
public class MineDelegate extends AppDelegate {

    private ImageView ivAvatar, ivHeaderBg, ivUserIdentification, ivUserLoginWay, ivBannerType, ivBack;
    private View clTxcFeedBack;
    private View ivTxcFeedBack;
    private TextView tvUserName, tvUserId, tvVipExpires, tvUserLoginOrRegister, tvUserCenterTask, tvUserCenterTitle;
    private View mineVip;
    /**
     * Shown only to users who are logged in but not VIP; refreshUserInfo sets this on each
     * refresh.
     */
    private LineTextView ltv_vetify_vip;

    /**
     * Debug-only panel for editing the stored price-test key by hand.
     */
    private LinearLayout ab_test;
    private EditText ab_test_et;


    private LineTextView ltvRenew;
    private TextView tvStudentCertStatus;
    private ImageView ivStudentSymbol;
    private View studentCertContainer;
    private View studentCertUnderline;
    private View rlTxcFeedbackClose;
    private boolean showLoginDialog;


    /**
     * Runs once from initWidget. Most visibility decisions made here are not re-checked on resume;
     * only the views that refreshUserInfo, notifyBanner and refreshStudentCert touch are updated
     * later.
     */
    private void initView() {
        ivTxcFeedBack = get(R.id.iv_txc_feedback);
        clTxcFeedBack = get(R.id.cl_txc_feedback);
        rlTxcFeedbackClose = get(R.id.rl_txc_feedback_close);
        mineVip = get(R.id.mine_vip);
        tvUserCenterTask = (TextView) get(R.id.tv_user_center_task);
        tvUserCenterTitle = (TextView) get(R.id.tv_user_center_title);
        ltv_vetify_vip = (LineTextView) get(R.id.ltv_vetify_vip);

        ab_test = (LinearLayout) get(R.id.ab_test);
        // The panel is visible only when the common config reports a debug build.
        ab_test.setVisibility(CommonConfig.getInstance().isDebug() ? View.VISIBLE : View.GONE);
        ab_test_et = (EditText) get(R.id.ab_test_et);
        // Prefills the field with the stored key, or "A" when nothing has been stored yet.
        ab_test_et.setText(SPUtils.getInstance().getString("ab_test_key", "A"));
        ab_test_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, so partial text is stored too: clearing "A" and typing "B"
                // first stores an empty key, then "B".
                SPUtils.getInstance().put("ab_test_key", s.toString());
                // The put above comes first, so the new key is already stored when the group is
                // re-entered.
                PriceTestUtils.enterGroup();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        get(R.id.ll_hezuo).setOnClickListener(v -> {
            // Logs the tap, then opens a mail chooser through ACTION_SENDTO with a mailto URI; the
            // same address is also passed as CC.
            AnalysisUtil.onButtonClickEvent("MineFragment", "c_hezuo");
            try {
                Uri uri = Uri.parse("mailto:cooperation@mail.example");
                String[] email = {"cooperation@mail.example"};
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(Intent.EXTRA_CC, email);
                getCurrentActivity().startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
            } catch (Exception e) {
                // Any exception while building or starting the intent is printed and swallowed, so
                // the tap then does nothing.
                e.printStackTrace();
            }
        });

        // Hides the whole feedback card for this view only; nothing is stored, so it is hidden
        // only until the layout is built again.
        rlTxcFeedbackClose.setOnClickListener(v -> {
            clTxcFeedBack.setVisibility(View.GONE);
        });

        ivTxcFeedBack.setOnClickListener(v -> {
            ARouter.getInstance().build("/home_txc_feedback/").navigation();
        });
        mineVip.setOnClickListener(v -> {
            ARouter.getInstance().build("/vip/main/").navigation();
        });
        ltv_vetify_vip.setOnClickListener((v) -> {
            // The query click is tracked before the navigation starts.
            TrackHelper.track("vip_order_query_click", "mine_page");
            ARouter.getInstance().build("/find/vip/").navigation();
        });

        ivHeaderBg = (ImageView) get(R.id.iv_header_bg);
        ivUserIdentification = (ImageView) get(R.id.iv_user_identification);
        ltvRenew = (LineTextView) get(R.id.ltv_renew);
        tvUserLoginOrRegister = (TextView) get(R.id.tv_user_login_or_register);
        tvUserName = (TextView) get(R.id.tv_user_name);
        tvUserId = (TextView) get(R.id.tv_user_id);
        ivUserLoginWay = (ImageView) get(R.id.iv_user_login_way);
        ivBack = (ImageView) get(R.id.iv_back);
        ivAvatar = (ImageView) get(R.id.iv_user_avatar);
        tvStudentCertStatus = (TextView) get(R.id.tv_student_status);
        ivStudentSymbol = (ImageView) get(R.id.iv_student_user_icon);
        tvVipExpires = (TextView) get(R.id.tv_vip_expires);
        ivBannerType = (ImageView) get(R.id.iv_banner_type);
        studentCertContainer = get(R.id.ll_center_student_cert);
        studentCertUnderline = get(R.id.v_student_cert);


        ltvRenew.setOnClickListener(v -> {
            // Sets the shared static pay source to "repay" before opening the VIP page, so that
            // purchase is tagged as a renewal; the value stays until other code overwrites it.
            PaySourceConstants.source_pay = "repay";
            ARouter.getInstance().build("/vip/main/").navigation();
        });


        // The task entry needs all three checks to pass: the flavor check, the latest-old-user
        // check and the ad check. Because this is decided only here, it does not change when the
        // VIP state changes later.
        if (FlavorUtil.isXiaoMi_Other() && NewAndOldUserUtil.isLatestOldUser() && VipUtils.isShowAd()) {
            tvUserCenterTask.setVisibility(View.VISIBLE);
        } else {
            tvUserCenterTask.setVisibility(View.GONE);
        }
        tvUserCenterTask.setOnClickListener(v -> {
            ARouter.getInstance().build("/score_task/main/").navigation();
        });

        // Banner tap outcomes follow the same split as notifyBanner: a logged-out or free user
        // goes to the VIP page as "direct_purchase", a permanent VIP gets a toast, and a paid VIP
        // gets the level-up dialog.
        ivBannerType.setOnClickListener(v -> {
            if (UserInfoManager.isLogin()) {
                AnalysisUtil.onButtonClickEvent(getCurrentActivity().getClass().getSimpleName(), "user_center_banner");
                if (VipUtils.isPermanentVip()) {
                    Toast.makeText(getCurrentActivity(), "您已是永久VIP会员，无需升级", Toast.LENGTH_SHORT).show();
                } else if (VipUtils.isPayVip()) {
                    AnalysisUtil.onButtonClickEvent(getCurrentActivity().getClass().getSimpleName(), "user_center_upgrade_banner");
                    VipLevelUpDialogFragment fragment = new VipLevelUpDialogFragment();
                    // After a level-up, the callback redraws the header and banner through
                    // refreshUserInfo.
                    fragment.setOnVipLevelCallback(() -> refreshUserInfo());
                    fragment.show(getCurrentActivity().getSupportFragmentManager(), "vipLevelUpDialogFragment");
                } else {
                    PaySourceConstants.source_pay = "direct_purchase";
                    ARouter.getInstance().build("/vip/main/").navigation();
                }
            } else {
                PaySourceConstants.source_pay = "direct_purchase";
                ARouter.getInstance().build("/vip/main/").navigation();
            }
        });


        if (RewardPrefHelper.showBannerEP()) {
            // Glide loads this image asynchronously into the same view whose image notifyBanner
            // sets from resources.
            Glide.with(getCurrentActivity()).load(R.drawable.banner_mine_task).into(ivBannerType);
        }



        ivAvatar.setOnClickListener((v) -> {
            // Logged-in users go to their info page; everyone else gets the login dialog.
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/user_center/user_info_page").navigation();
            } else {
                showLoginDialog();
            }
        });

        get(R.id.iv_back).setOnClickListener(v -> getCurrentActivity().finish());

        get(R.id.ll_user_info).setOnClickListener(v -> {
            // Makes the same choice as the avatar, but the login check goes through VipUtils
            // instead of UserManager.
            if (VipUtils.isLogin()) {
                ARouter.getInstance().build("/user_center/user_info_page").navigation();
            } else {
                showLoginDialog();
            }
        });

        studentCertContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先打开登录
                boolean isLogin = UserManager.getInstance().isLogin();
                // Certification needs an account, so a logged-out user sees a toast and then the
                // login dialog instead of the certification page.
                if (!isLogin) {
                    Toast.makeText(WMCommon.getApp(), "请先登录", Toast.LENGTH_SHORT).show();
                    showLoginDialog();
                } else {
                    ARouter.getInstance().build("/student_cert/main/").navigation();
                }
            }
        });

        // 问卷
        get(R.id.ll_center_questionnaire).setOnClickListener(v -> {
            ARouter.getInstance().build("/questionnaire/main/").navigation();
        });

        // 服务
        get(R.id.ll_product_service).setOnClickListener(v -> WMCommon.navigateServicePage(getCurrentActivity()));
        //奖励设置是否展示
        if (RewardPrefHelper.canShowRewardFlavor()) {
            //抽奖
            View llCenterLottery = get(R.id.ll_center_lottery);
            // Inside the reward-flavor branch the lottery row is shown; its final visibility is
            // set again further down.
            llCenterLottery.setVisibility(View.VISIBLE);
            llCenterLottery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("setting_luck_draw_click");
                    ARouter.getInstance().build("/lucy_draw/main/").navigation();
                }
            });
            //积分兑换
            View llCenterCouponExchange = get(R.id.ll_center_coupon_exchange);
            // Point exchange appears only when ads are shown, and only for reward flavors.
            llCenterCouponExchange.setVisibility(VipUtils.isShowAd() ? View.VISIBLE : View.GONE);
            llCenterCouponExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/points_exchange/main/").navigation();
                }
            });


            get(R.id.v_coupon_exchange).setVisibility(View.VISIBLE);
            get(R.id.v_lottery).setVisibility(View.VISIBLE);
        } else {
            get(R.id.ll_center_lottery).setVisibility(View.GONE);
            get(R.id.ll_center_coupon_exchange).setVisibility(View.GONE);
            get(R.id.v_coupon_exchange).setVisibility(View.GONE);
            get(R.id.v_lottery).setVisibility(View.GONE);
        }
        //tf 渠道
        if (FlavorUtil.isTFFlavor() && !VipUtils.isPayVip()) {
            get(R.id.ll_center_times_query).setVisibility(View.GONE);
            get(R.id.v_times_query).setVisibility(View.GONE);
        } else {
            get(R.id.ll_center_times_query).setVisibility(View.VISIBLE);
            get(R.id.v_times_query).setVisibility(View.VISIBLE);
        }
        //次数查询
        get(R.id.ll_center_times_query).setOnClickListener(v -> {
            boolean isLogin = UserManager.getInstance().isLogin();
            // The times-query page needs login; otherwise the dialog opens and a toast tells the
            // user to log in.
            if (isLogin) {
                ARouter.getInstance().build("/user_center/times_query/").navigation();
            } else {
                showLoginDialog();
                Toast.makeText(WMCommon.getApp(), "请先登录", Toast.LENGTH_SHORT).show();
            }
        });
        //抽奖
        get(R.id.ll_center_lottery).setOnClickListener(v -> {
            // A View keeps one OnClickListener, so this replaces the lottery listener set in the
            // branch above; both log the same event and open the same route.
            BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("setting_luck_draw_click");
            ARouter.getInstance().build("/lucy_draw/main/").navigation();

        });
        get(R.id.ll_center_lottery).setVisibility(RewardPrefHelper.canShowRewardFlavor() && VipUtils.isShowAd() ? View.VISIBLE : View.GONE);
        get(R.id.v_lottery).setVisibility(RewardPrefHelper.canShowRewardFlavor() && VipUtils.isShowAd() ? View.VISIBLE : View.GONE);
        get(R.id.ll_center_coupon_exchange).setOnClickListener(v -> {
            // Likewise replaces the coupon-exchange listener set in the reward branch.
            ARouter.getInstance().build("/points_exchange/main/").navigation();
        });
        //评分
        get(R.id.ll_center_evaluation).setOnClickListener(v -> {
            // Rating and feedback both hand the current activity to their managers, which start
            // their own flows.
            ScoreManager.getInstance().toScore(getCurrentActivity());
        });
        //意见反馈
        get(R.id.ll_center_feedback).setOnClickListener(v -> {
            FeedbackManager.getInstance().toFeedback(getCurrentActivity());
        });
        //常见问题
        get(R.id.ll_center_common_problem).setOnClickListener(v -> {
            WMCommon.navigateCommonProblem();
        });
        //系统设置
        get(R.id.ll_center_setting).setOnClickListener(v -> {
            ARouter.getInstance().build("/settings/main/").navigation();
        });


        // A native ad is loaded into ad_layout only when ads are to be shown. The click source is
        // set first so that ad clicks are credited to this page; onResume and a successful login
        // empty the container once the user can use VIP.
        if (VipUtils.isShowAd()) {
            AdSourceConstants.ad_click_source = "user_center_native";
            TTAdHelper.loadToutiaoNativeAd((ViewGroup) get(R.id.ad_layout));
        }
    }


    /**
     * Redraws the header from the account state at the time of the call. It returns early if
     * initView has not bound the views or if the activity is gone or finishing, so no view or
     * Glide load is touched then.
     */
    private void refreshUserInfo() {
        if (ivAvatar == null || tvVipExpires == null || ivBannerType == null) {
            return;
        }
        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            return;
        }

        if (ltv_vetify_vip != null) {
            // The verify link needs both login and no VIP.
            if (UserManager.getInstance().isLogin() && !UserManager.getInstance().isVip()) {
                ltv_vetify_vip.setVisibility(View.VISIBLE);
            } else {
                ltv_vetify_vip.setVisibility(View.GONE);
            }
        }

        // Logged in: white title and task text over the image header, and
        // changeStatusBarColor(false) clears the light-status-bar flag so the status bar icons
        // turn light.
        if (VipUtils.isLogin()) {
            changeStatusBarColor(false);
            tvUserCenterTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvUserCenterTask.setTextColor(Color.parseColor("#FFFFFF"));
            tvUserLoginOrRegister.setVisibility(View.GONE);
            tvUserId.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            ivUserLoginWay.setVisibility(View.VISIBLE);
            ivUserIdentification.setVisibility(View.VISIBLE);
            tvVipExpires.setVisibility(View.VISIBLE);
            ltvRenew.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.drawable.nac_ic_back_white);
            // Login way 2 and login way 1 each show a label only when no phone is stored. For
            // example, way 2 with an empty phone shows the label, the nickname text and
            // "[ID:<userId>]"; with a phone stored, the phone number replaces all three.
            int lastLoginWay = UserInfoManager.getLastLoginWay();
            if (lastLoginWay == 2) {
                String phone = UserInfoManager.getPhone();
                if (TextUtils.isEmpty(phone)) { //微信登录
                    ivUserLoginWay.setImageResource(R.drawable.user_label_weixin);
                    tvUserName.setText(String.format("微信：%s", UserInfoManager.getNickName()));
                    tvUserId.setText(String.format("[ID:%s]", UserInfoManager.getUserId()));
                } else {
                    tvUserName.setText(phone);
                    tvUserId.setVisibility(View.GONE);
                    ivUserLoginWay.setVisibility(View.GONE);
                }
            } else if (lastLoginWay == 1) { //支付宝登录
                String phone = UserInfoManager.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    ivUserLoginWay.setImageResource(R.drawable.user_label_zhifubao);
                    // Way 1 without a phone shows only the fixed prefix; no nickname is filled in.
                    tvUserName.setText("支付宝：");
                    tvUserId.setText(String.format("[ID:%s]", UserInfoManager.getUserId()));
                } else {
                    tvUserName.setText(phone);
                    tvUserId.setVisibility(View.GONE);
                    ivUserLoginWay.setVisibility(View.GONE);
                }
            } else {
                // For any other way code the label is hidden, and the name is the phone or an
                // empty string.
                ivUserLoginWay.setVisibility(View.GONE);
                String phone = UserInfoManager.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    tvUserName.setText("");
                } else {
                    tvUserName.setText(phone);
                }
                tvUserId.setVisibility(View.GONE);
            }
            // Expiry and renew were made visible above, so each VIP sub-branch below only changes
            // their text or hides them again.
            if (VipUtils.isCanUseVip()) { //vip
                mineVip.setVisibility(View.VISIBLE);
                ivAvatar.setImageResource(R.drawable.user_ic_head_vip_default);
                ivUserIdentification.setImageResource(R.drawable.user_ic_mine_vip);
                if (VipUtils.isPermanentVip()) { //永久vip
                    tvVipExpires.setText("永久会员");
                    // A permanent VIP has no expiry, so the renew link is hidden.
                    ltvRenew.setVisibility(View.GONE);
                } else { // 月会员/年会员
                    String s = VipUtils.vipTimeExpire();
                    // The expiry string from VipUtils gets the "will expire" suffix, and the renew
                    // link text becomes the extend wording.
                    tvVipExpires.setText(String.format("%s将到期", s));
                    ltvRenew.setText("立即延期");
                }
                Glide.with(getCurrentActivity()).load(R.drawable.user_bg_vip).into(ivHeaderBg);
            } else { //非vip
                mineVip.setVisibility(View.GONE);
                ivUserIdentification.setImageResource(R.drawable.user_ic_mine_normal_user);
                // Once VIP has lapsed, the old expiry date is shown with an expired suffix and the
                // renew link stays. A user who never had VIP gets both hidden.
                if (UserManager.getInstance().isVipOverdue()) { //是否过期
                    String s = VipUtils.vipTimeExpire();
                    tvVipExpires.setText(String.format("%s已过期", s));
                    ltvRenew.setText("立即延期");
                } else {
                    ltvRenew.setVisibility(View.GONE);
                    tvVipExpires.setVisibility(View.GONE);
                }
                ivAvatar.setImageResource(R.drawable.user_ic_head_default);
                Glide.with(getCurrentActivity()).load(R.drawable.user_bg_normal_log).into(ivHeaderBg);
            }
            // Sends the user id to the analytics SDK on every refresh while logged in.
            AppLog.setUserUniqueID(UserInfoManager.getUserId());
        } else {
            // Logged out: every identity view is hidden, text turns dark, and
            // changeStatusBarColor(true) sets the light-status-bar flag so the status bar icons
            // turn dark on the plain header.
            mineVip.setVisibility(View.GONE);
            changeStatusBarColor(true);
            tvUserCenterTitle.setTextColor(Color.parseColor("#333333"));
            tvUserCenterTask.setTextColor(Color.parseColor("#333333"));
            tvUserLoginOrRegister.setVisibility(View.VISIBLE);
            tvUserId.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            ivUserLoginWay.setVisibility(View.GONE);
            ivUserIdentification.setVisibility(View.GONE);
            tvVipExpires.setVisibility(View.GONE);
            ltvRenew.setVisibility(View.GONE);
            ivBack.setImageResource(R.drawable.user_ic_nav_back_black);
            ivAvatar.setImageResource(R.drawable.user_ic_head_default);
            Glide.with(getCurrentActivity()).load(R.drawable.user_bg_not_logged_in).into(ivHeaderBg);
        }
        // The banner is updated last, after the VIP state used above, and it has its own guards.
        notifyBanner();
    }

    /**
     * Picks the banner from the VIP state: hidden for a permanent VIP, the upgrade image for a
     * paid VIP, and the buy image otherwise. This matches the branches of the banner click
     * handler.
     */
    private void notifyBanner() {

        if (ivBannerType == null) {
            return;
        }

        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            return;
        }

        if (VipUtils.isPermanentVip()) {
            ivBannerType.setVisibility(View.GONE);
        } else {
            ivBannerType.setVisibility(View.VISIBLE);
            if (VipUtils.isPayVip()) {
                ivBannerType.setImageResource(R.drawable.banner_upgrade);
            } else {
                ivBannerType.setImageResource(R.drawable.user_banner_mine_buy_vip);
            }
        }

    }

    private void refreshStudentCert(boolean isStudent) {
        // The badge needs both login and a student result; a student flag alone after logout still
        // shows the certification entry.
        boolean studentAccount = UserInfoManager.isLogin() && isStudent;
        if (studentAccount) {
            tvStudentCertStatus.setVisibility(View.VISIBLE);
            ivStudentSymbol.setVisibility(View.VISIBLE);
            studentCertContainer.setVisibility(View.GONE);
            studentCertUnderline.setVisibility(View.GONE);
        } else {
            tvStudentCertStatus.setVisibility(View.GONE);
            ivStudentSymbol.setVisibility(View.GONE);
            studentCertContainer.setVisibility(View.VISIBLE);
            studentCertUnderline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏返回按钮
     */
    public void setBackBottomHide() {
        // Guards against the back icon being absent from the layout before hiding it.
        if (get(R.id.iv_back) != null) {
            get(R.id.iv_back).setVisibility(View.GONE);
        }
    }

    /**
     * true设置为亮色状态栏，false设置为暗色状态栏
     */
    private void changeStatusBarColor(boolean isDark) {
        // Does nothing below API 23, because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR was added there. Any
        // exception, such as having no current activity, is printed and ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Activity activity = getCurrentActivity();
                // 获取decorView
                View decorView = activity.getWindow().getDecorView();
                if (null != decorView) {
                    // Starts from the current flags so that only the light-status-bar bit changes:
                    // |= sets it and &= ~ clears it, and all other bits stay as they are.
                    int vis = decorView.getSystemUiVisibility();

                    if (isDark) {
                        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decorView.setSystemUiVisibility(vis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initWidget() {
        // Views must be bound before the observer is added, because refreshStudentCert uses fields
        // that initView fills. The observer is tied to the current activity's lifecycle.
        super.initWidget();
        initView();
        // 订阅学生认证状态
        StudentCertAccountManager.result.observe(getCurrentActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean studentCertResult) {
                // A null value counts as not a student.
                if (studentCertResult != null && studentCertResult) {
                    refreshStudentCert(true);
                } else {
                    refreshStudentCert(false);
                }
            }
        });

    }


    /**
     * Redraws the header and the student state each time the screen resumes. If the user can now
     * use VIP, any ad views loaded earlier are removed.
     */
    public void onResume() {
        refreshUserInfo();
        refreshStudentCert(StudentCertAccountManager.isStudentAccount());
        if (VipUtils.isCanUseVip()) {
            ((ViewGroup) get(R.id.ad_layout)).removeAllViews();
        }
    }

    public void onDestroy() {
    }

    private void showLoginDialog() {
        // Each call builds a new callback and adds a new lifecycle observer on its student-status
        // LiveData, so opening the dialog several times adds several observers.
        SimpleUserManagerCallback userManagerCallback = new SimpleUserManagerCallback(false) {
            @Override
            public void onCancel() {
                super.onCancel();

            }

            @Override
            public void onError() {
                super.onError();
                // Only a failed login gives feedback; a cancel just runs the base behavior.
                ToastUtils.showShort("登录失败，请重试");
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                // After login, the header is redrawn and the ad container is emptied for users who
                // can use VIP.
                refreshUserInfo();
                if (VipUtils.isCanUseVip()) {
                    LogUtil.e("mx", "gone");
                    ((ViewGroup) get(R.id.ad_layout)).removeAllViews();
                }
                // The bind-phone prompt shows at most once. The stored flag defaults to true and
                // is cleared before handleBind runs, so a later login skips the prompt even if
                // this binding is cancelled. It also needs a logged-in user with no phone by
                // either check.
                if (com.garteto.wm_common.old.pref.SPUtils.getInstance().getBoolean("show_bind_phone_dialog_mine", true) && UserManager.getInstance().isLogin() && !BindPhoneNumberDialog.hasBindPhone() && TextUtils.isEmpty(com.wm.common.user.info.UserInfoManager.getInstance().getPhone())) {
                    com.garteto.wm_common.old.pref.SPUtils.getInstance().put("show_bind_phone_dialog_mine", false);
                    handleBind();
                }
            }
        };
        // The student check started by the login callback updates the badge through this observer.
        userManagerCallback.getCheckStudentStatus().observe(getCurrentActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStudent) {
                refreshStudentCert(isStudent);
            }
        });

        // One-key login appears in the dialog according to VipUtils.
        UserManager.getInstance().getLoginDialogV2(getCurrentActivity(), userManagerCallback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();

    }

    public void needShowLoginDialog(boolean show) {
        // Stores the request and opens the login dialog at once when it is true.
        this.showLoginDialog = show;
        if (show) {
            showLoginDialog();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LoginDialog.LOGIN_CODE) {
            // After a login result while logged in, a delayed student check starts; this method
            // does not handle its outcome.
            if (UserInfoManager.isLogin()) {
                //学生身份检测
                StudentCertAccountManager.checkStudentAccountDelayed();
            }
        }

    }

    private void handleBind() {
        // Opens the bind-phone dialog at step 2. Only success leads anywhere, while cancel and
        // error are ignored.
        UserManager.getInstance().getBindPhoneDialog(getCurrentActivity(), new UserManager.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess() {
                handleBindSuccess();
            }

            @Override
            public void onError() {

            }
        }).setStep(2).show();
    }

    private void handleBindSuccess() {
        // After binding, the user info is fetched again so the phone shows up in the header.
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess() {
                if (ivBannerType != null) {//防空指针
                    // The redraw is posted on the banner view with a 500 ms delay, so it runs on
                    // the main thread. The null check covers a banner that was never bound.
                    ivBannerType.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyBanner();
                            refreshUserInfo();
                        }
                    }, 500);
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
