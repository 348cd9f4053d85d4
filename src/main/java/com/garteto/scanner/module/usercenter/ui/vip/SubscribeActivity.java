/*
 * Runs the VIP subscription page: onCreate reads the routed extras, builds the coupon and
 * plan-picker views through ItemFactory, may start an order straight away from those extras, and
 * offers a quick login when a previous login method is remembered. Page visits and plan selections
 * are counted in SPUtils, and a preferential dialog opens when a count hits a threshold set by
 * flavor and A/B group. Leaving goes through goBack, which, depending on user group and VIP state,
 * either returns result 1001 with camera_index or shows a retention or time-limited dialog whose
 * buttons can still start an order via prepareOrder.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.AutoBuy;
import com.garteto.scanner.module.usercenter.dialog.NewPeopleToStayDialog2;
import com.garteto.scanner.module.usercenter.dialog.TimeSegmentDialog;
import com.garteto.scanner.module.usercenter.ui.vip.factory.ItemFactory;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.scanner.module.usercenter.ui.vip.impl.SubscribeStyleImpl;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_group.BrowsingTime;
import com.garteto.wm_common.tracker.user_group.DurTime;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.LoginDialog;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;

@DurTime(event = "vip_page_time")
@BrowsingTime
public class SubscribeActivity extends SubscribeBaseActivity {

    /**
     * Filled from intent extras by ARouter.getInstance().inject in onCreate, before any of them is
     * read.
     */
    @Autowired(name = "auto_buy")
    public boolean autoBuy;

    //是否微信支付，默认微信
    @Autowired(name = "isWx")
    public boolean isWx = true;

    @Autowired(name = "vip_type")
    public String vipType;

    @Autowired(name = "vip_price")
    public double vipPrice;

    @Autowired(name = "camera_index")
    public int camera_index = 0;

    private CouponImpl couponImpl;
    private SubscribeStyleImpl subscribeStyleImpl;
    /**
     * One-based plan type; createCoupon passes purchaseType - 1 to switchSubscribeStyle, so the
     * default 1 selects index 0.
     */
    private int purchaseType = 1;

    private long timeStart;
    private long wasteTime;

    /**
     * One hour in milliseconds (3,600,000).
     */
    final long HW_COUPON_TIME = 1000 * 60 * 60;
    /**
     * Twelve hours in milliseconds (43,200,000).
     */
    final long TF_COUPON_TIME = 1000 * 60 * 60 * 12;
    /**
     * Chosen once per instance; the time-segment window spans twice this value.
     */
    final long remainTime = FlavorUtil.isFlavor("huawei") ? HW_COUPON_TIME : TF_COUPON_TIME;
    long finalRemainTime;


    /**
     * Rebuilds the coupon and plan views and reselects the plan last chosen. Unlike onCreate, it
     * neither receives the coupon nor counts selections.
     */
    private void createCoupon() {
        couponImpl = (CouponImpl) ItemFactory.createCoupon(userGroup).attachHost(this);
        addCouponLayout(couponImpl.createCouponView(this));

        subscribeStyleImpl = (SubscribeStyleImpl) ItemFactory.createSubscribeStyle(userGroup).attachHost(this);

        addSubscribeTypeLayout(subscribeStyleImpl.createDataChangeOnlyStyle(this));
        subscribeStyleImpl.switchSubscribeStyle(purchaseType - 1);
        subscribeStyleImpl.setOnSelectItemClickListener(new SubscribeStyleImpl.OnSelectItemClickListener() {
            @Override
            public void onClickListener(int type) {
                purchaseType = type;
            }
        });
    }

    private void createStudentCoupon() {

        // The student coupon is added only for a certified student account, below the regular
        // coupon.
        if (StudentCertAccountManager.isStudentAccount()) {
            CouponImpl studentCoupon = (CouponImpl) ItemFactory.createStudentCoupon(userGroup).attachHost(this);
            addCouponLayout(studentCoupon.createCouponView(this));
        }
    }

    private void refreshFinalRemainTime() {
        // The stored start time is kept as a string; when none is stored, the default is now, so
        // elapsed time is about zero and finalRemainTime equals 2 * remainTime.
        timeStart = Long.parseLong((String) SharedPreferencesUtils.get(this, "conpon_expire_time", String.valueOf(System.currentTimeMillis())));
        wasteTime = System.currentTimeMillis() - timeStart;

        // Example on huawei: 30 minutes elapsed gives 2h - 0.5h = 1.5h left; 150 minutes elapsed
        // gives a negative value.
        finalRemainTime = remainTime * 2 - wasteTime;
    }

    private void shouldShowCloseDialog() {
        // VIPs, discount holders and students get no retention offer; the page returns 1001 with
        // camera_index so the caller can restore its camera.
        if (VipUtils.isCanUseVip() || TaskVipUtils.isDiscount() || StudentCertAccountManager.isStudentAccount()) {
            Intent intent = new Intent();
            intent.putExtra("camera_index", camera_index);
            setResult(1001, intent);
            finish();
        } else if (TimeSegmentDialog.boolAllowUseTimeSegmentDialog()) {
            showTimeSegmentDialog();
        } else {
            showCloseDialog();
        }
    }

    private void showCloseDialog() {
        try {
            NewPeopleToStayDialog2.newInstance(this)
                    .setOnClickNewPeopleToStayDialogListener(new NewPeopleToStayDialog2.OnClickNewPeopleToStayDialogListener() {
                        @Override
                        public void onClickActivateNow() {
                            PaySourceConstants.source_pay = "direct_purchase";
                            if (couponImpl != null)
                                couponImpl.receiveCoupon();

                            if (subscribeStyleImpl != null)
                                subscribeStyleImpl.switchSubscribeStyle(0);

                            if (StudentCertAccountManager.isStudentAccount() && orderBean != null)
                                orderBean.finalPrice = orderBean.displayPrice - 20;

                            // Set before prepareOrder so the base class knows the order came from
                            // the back dialog; onClickClose clears it.
                            showBackDialog = true;
                            prepareOrder();
                        }

                        @Override
                        public void onClickClose() {
                            showBackDialog = false;
                            Intent intent = new Intent();
                            intent.putExtra("camera_index", camera_index);
                            setResult(1001, intent);
                            finish();
                        }

                        @Override
                        public void onClickSwitchPathMethod(boolean isAliPay) {
                            switchPayWay(isAliPay ? R.id.ll_ali_pay_way : R.id.ll_wx_pay_way);
                        }
                    })
                    .show();
        } catch (Exception e) {

        }
    }

    private void showTimeSegmentDialog() {
        refreshFinalRemainTime();
        // Shows only while finalRemainTime is in (remainTime, 2*remainTime] or (0, remainTime);
        // with remainTime one hour, 1.5h and 0.5h both qualify, while exactly 1h, zero or negative
        // values fall through to finish().
        if (finalRemainTime > remainTime && finalRemainTime <= remainTime * 2 ||
                finalRemainTime > 0 && finalRemainTime < remainTime) {
            TimeSegmentDialog.newInstance(this)
                    .setRemainTime(finalRemainTime)
                    .setCountDownListener(() -> {
                    })
                    .setOnClickListener(new TimeSegmentDialog.OnClickListener() {
                        @Override
                        public void onClickActivateNow(boolean isAliPay, double finalPrice) {
                            PaySourceConstants.source_pay = "direct_purchase";
                            switchPayWay(isAliPay ? R.id.ll_ali_pay_way : R.id.ll_wx_pay_way);
                            if (subscribeStyleImpl != null)
                                subscribeStyleImpl.switchSubscribeStyle(0);

                            // 学生账号在原价基础上减 20
                            if (StudentCertAccountManager.isStudentAccount() && orderBean != null)
                                orderBean.finalPrice = orderBean.displayPrice - 20;

                            // The dialog's finalPrice is written after the student adjustment, so
                            // it is the price prepareOrder sees.
                            if (orderBean != null)
                                orderBean.finalPrice = finalPrice;
                            prepareOrder();
                        }

                        @Override
                        public void onClickClose() {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads autoBuy, vipType, vipPrice or camera_index
        // below.
        ARouter.getInstance().inject(this);
        getLifecycle().addObserver(TraceHelper.getInstance());

        TrackHelper.track("vippage_show", "click_from", PaySourceConstants.source_pay);

        // Increments on every page creation; the dialog checks use equality, so each threshold
        // fires on exactly one visit.
        int count = SPUtils.getInstance().getInt("show_vip_page_num", 0) + 1;
        SPUtils.getInstance().put("show_vip_page_num", count);
        if(CommonConfig.getInstance().getFlavor().equals("oppo") || CommonConfig.getInstance().getFlavor().equals("vivo")){
            L.e("SaveNum","Vip展示次数：" + count);
            // oppo/vivo: A/B group 2 triggers on the 15th visit and group 3 on the 10th; other
            // groups never trigger here.
            if ((ABTestMoFan.getGuestPreferentialAB() == 2 && count == 15) || (ABTestMoFan.getGuestPreferentialAB() == 3 && count == 10)) {
                showRandomPreferentialDialog();
            }
        }else if(CommonConfig.getInstance().getFlavor().equals("huawei")){
            if(count == 15){
                L.e("SaveNum","Vip展示次数：" + count);
                showRandomPreferentialDialog();
            }
        }


        couponImpl = (CouponImpl) ItemFactory.createCoupon(userGroup).attachHost(this);
        addCouponLayout(couponImpl.createCouponView(this));
        // Non-TF flavors receive the coupon immediately; TF flavors only get it through the close
        // dialog.
        if (!FlavorUtil.isTFFlavor())
            if (couponImpl != null) couponImpl.receiveCoupon();
        createStudentCoupon();

        subscribeStyleImpl = (SubscribeStyleImpl) ItemFactory.createSubscribeStyle(userGroup).attachHost(this);
        addSubscribeTypeLayout(subscribeStyleImpl.createDataChangeOnlyStyle(this));
        subscribeStyleImpl.setOnSelectItemClickListener(new SubscribeStyleImpl.OnSelectItemClickListener() {
            @Override
            public void onClickListener(int type) {
                purchaseType = type;
                // Each plan tap is counted persistently; oppo/vivo fire at 18 (group 2) or 12
                // (group 3), and huawei at 18.
                int selectNum = SPUtils.getInstance().getInt("save_select_product_num", 0) + 1;
                SPUtils.getInstance().put("save_select_product_num", selectNum);

                if(CommonConfig.getInstance().getFlavor().equals("oppo") || CommonConfig.getInstance().getFlavor().equals("vivo")){
                    L.e("SaveNum","套餐选择次数：" + selectNum);
                    if ((ABTestMoFan.getGuestPreferentialAB() == 2 && selectNum == 18) || (ABTestMoFan.getGuestPreferentialAB() == 3 && selectNum == 12)) {
                        showRandomPreferentialDialog();
                    }
                }else if(CommonConfig.getInstance().getFlavor().equals("huawei")){
                    if(selectNum == 18){
                        L.e("SaveNum","套餐选择次数：" + selectNum);
                        showRandomPreferentialDialog();
                    }
                }


            }
        });


        // Auto-buy path: picks the pay method and plan from the extras and orders at the routed
        // price.
        if (autoBuy) {
            AutoBuy autoBuy = new AutoBuy();
            autoBuy.isWx = isWx;
            autoBuy.vipType = vipType;
            autoBuy.vipPrice = vipPrice;
            if (!autoBuy.isWx) {
                switchPayWay(R.id.ll_ali_pay_way);
            }
            // Plan codes map to picker indexes: "13" and "24" to 0, "12" to 1, "1" to 2; any other
            // code leaves the current selection.
            if ("13".equals(autoBuy.vipType) || "24".equals(autoBuy.vipType)) {
                subscribeStyleImpl.switchSubscribeStyle(0);
            } else if ("12".equals(autoBuy.vipType)) {
                subscribeStyleImpl.switchSubscribeStyle(1);
            } else if ("1".equals(autoBuy.vipType)) {
                subscribeStyleImpl.switchSubscribeStyle(2);
            }
            autoPayPrice = autoBuy.vipPrice;
            // The order is prepared only if the base class has already created orderBean;
            // otherwise only autoPayPrice is kept.
            if (orderBean != null) {
                orderBean.finalPrice = autoPayPrice;
                prepareOrder();
            }
        }
        // Offers the login dialog only when a previous login method is recorded and nobody is
        // logged in now.
        if (LastLoginPresenter.getLastLoginway() != -1 && !UserManager.getInstance().isLogin()) {
            AnalysisUtil.onDialogShowEvent("vip_page", "auto_login_dialog");
            SimpleUserManagerCallback callback = new SimpleUserManagerCallback(false) {

                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onError() {
                    super.onError();
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    AnalysisUtil.onDisplayEvent("vip_page_auto_login_success");
                    // A logged-in paying VIP has nothing to buy here, so the page closes; others
                    // get the logged-in view.
                    if (VipUtils.isPayVip()) {
                        finish();
                    } else {
                        refreshLoginView();
                    }

                }
            };
            // Forwards the student check result to checkStudentResult while this activity is
            // alive.
            callback.getCheckStudentStatus().observe(this, checkStudentResult);
            UserManager.getInstance().getLoginDialogV2(this, callback).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
        }

    }

    @Override
    public void goBack() {

        // Group 1 always goes through the offer checks; group 2 only when moFanTest2() is 1; any
        // other group value does nothing, so back is ignored.
        switch (userGroup) {
            case 1:
                shouldShowCloseDialog();
                break;
            case 2:

                if (ABTestMoFan.moFanTest2() == 1)
                    shouldShowCloseDialog();
                else {
                    Intent intent = new Intent();
                    intent.putExtra("camera_index", camera_index);
                    setResult(1001, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 刷新学生相关优惠
     */
    @Override
    public void refreshStudent() {
        // The old coupon is reset and both layouts removed before rebuilding, so views are not
        // added twice.
        couponImpl.reset();
        removeCouponLayout();
        removeSubscribeTypeLayout();
        createCoupon();
        createStudentCoupon();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the page except through goBack.
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login returns, student status is rechecked, which can lead to refreshStudent
        // rebuilding the offers.
        if (requestCode == LoginDialog.LOGIN_CODE) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer added in onCreate and stops the countdown timer so neither outlives
        // the page.
        getLifecycle().removeObserver(TraceHelper.getInstance());
        cancelTimer();

    }
}
