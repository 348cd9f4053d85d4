/*
 * Abstract activity that turns an OrderBean into a WeChat, Alipay or auto-renew payment and reacts
 * to the result. submitOrder is the entry point. It may first require login, records a one-time
 * first-order event and marks the shared FixPayViewModel as needing a server re-check. It then
 * hands the order to a payment manager, picked by subscribeWay, together with a callback. Each
 * callback's cancel, error and success branches clear that re-check flag and send tracking events;
 * on cancel they choose between a plain cancel dialog and a one-off 4.20 discount dialog that can
 * resubmit the reduced order. onRestart re-queries VIP status while the flag is still set, and
 * subclasses supply the refresh hooks.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.garteto.scanner.module.usercenter.FixPayViewModel;
import com.garteto.scanner.module.usercenter.dialog.PurchaseSuccessDialog;
import com.garteto.scanner.module.usercenter.ui.vip.bean.OrderBean;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.PayCancelDialog;
import com.garteto.wm_common.dialog.PayCancelRandomPreferentialDialog;
import com.garteto.wm_common.old.pref.PayCommonConfig;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.AutoRenewUtil;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.utils.TimeUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.reyun.tracking.sdk.Tracking;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.wm.alipay.AliManager;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;
import com.wm.weixin.WxManager;

import java.util.Map;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SubscribeBaseLogicActivity extends BaseActivity implements Observer {

    /**
     * 自动续费金额
     */
    public double autoPayPrice;

    /**
     * 弹窗: 随机优惠
     */
    public PayCancelRandomPreferentialDialog mPayCancelRandomPreferentialDialog;

    //优惠金额
    public double mPreferentialPrice = 0.0;

    /**
     * Created lazily on first cancel and reused afterwards, so repeated cancels never stack a
     * second dialog.
     */
    private PayCancelDialog mCancelDialog;

    /**
     * When true, the success callbacks skip the "isusediscount" event that compares final and
     * display price.
     */
    private boolean showBackDialog;

    /**
     * Set when the random discount dialog is shown; a later success on an oppo, vivo or huawei
     * flavor uses it to choose discount code "2" over "3", then clears it.
     */
    private boolean mPayCancelPreferentialShow;

    /**
     * Holds the re-check flag and the bind-tips LiveData shared by onCreate, onRestart and the
     * payment callbacks; it is null until onCreate runs.
     */
    FixPayViewModel fixPayViewModel;

    /**
     * Receives the order after a random discount button has already lowered its finalPrice, so the
     * listener sees the reduced price.
     */
    public PayCancelRandomPreferentialDialogDismiss mDialogDismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before observeBindPhoneTipsDialog and onRestart use it, which
        // is why it is built right after super.onCreate.
        fixPayViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp()))
                .get(FixPayViewModel.class);
        observeBindPhoneTipsDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // submitOrder sets this flag and every WeChat or Alipay callback clears it. It stays set
        // when no callback arrives, as on the auto-renew path, so returning to the screen triggers
        // a server check. The login test skips the request once the user has logged out.
        if (fixPayViewModel.needRequestServerAgain() &&
                UserInfoManager.getInstance().isLogin()) {//预防退出登陆的状况
            // The flag is cleared only after the server answer arrives, so if the activity is left
            // again before that, the next restart retries.
            fixPayViewModel.requestServerVipStatus(this).observe(this, success -> {
                refreshLoginView();
                fixPayViewModel.setNeedRequestServerAgain(false);
            });
        }
    }


    private void observeBindPhoneTipsDialog() {
        // Success callbacks post true here after a purchase, which opens the purchase success
        // dialog; a false value shows nothing.
        fixPayViewModel.showBindTipsDialog.observe(this, needShow -> {
            if (needShow) {
                PurchaseSuccessDialog.show(this, null);
            }
        });
    }

    /**
     * Attached to every login and payment callback's student-status LiveData; the null check
     * avoids unboxing a missing result.
     */
    public android.arch.lifecycle.Observer<Boolean> checkStudentResult = result -> {
        if (result != null && result) {
            refreshStudent();
        }
    };

    /**
     * 认证学生状态更新
     */
    public void refreshStudent() {

    }

    interface SubscribeListener {
        void success();

        void failure();
    }

    /**
     * Hook run after login success, after a successful payment and after the onRestart server
     * check; the base body does nothing.
     */
    protected void refreshLoginView() {

    }

    static class SubscribeCallback implements SubscribeListener {
        @Override
        public void success() {

        }

        @Override
        public void failure() {

        }
    }

    /**
     * Only stores the flag; its sole effect is to suppress the price comparison event on payment
     * success.
     */
    protected void showBackDialog(boolean show) {
        showBackDialog = show;
    }

    /**
     * Opens the login dialog on its own; on success only the view is refreshed, unlike the login
     * prompt in submitOrder, which also resubmits the order.
     */
    protected void showLoginDialog() {
        SimpleUserManagerCallback loginCb = new SimpleUserManagerCallback(false) {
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
                refreshLoginView();
            }
        };
        // Observed with this activity as lifecycle owner, so the student result is dropped once
        // the activity is destroyed.
        loginCb.getCheckStudentStatus().observe(this, checkStudentResult);
        UserManager.getInstance().getLoginDialogV2(this, loginCb).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
    }

    /**
     * 短时间内只显示一次
     */
    public void showCancelRandomPreferentialDialog(OrderBean orderBean) {
        // Only the oppo and vivo flavors, and huawei when the three-period price test is not 1,
        // can show the dialog; for every other flavor the method returns without doing anything.
        if (CommonConfig.getInstance().getFlavor().equals("oppo") || CommonConfig.getInstance().getFlavor().equals("vivo") || (CommonConfig.getInstance().getFlavor().equals("huawei") && ABTest.getVipPrice_ThreeTimePeriod() != 1)) {
            boolean show_num_random_preferential = SPUtils.getInstance().getBoolean("show_num_random_preferential", false);
            long show_num_random_preferential_time = SPUtils.getInstance().getLong("show_num_random_preferential_time", 0);
            // Suppresses the dialog while the show_num flag is set and its stored time still lies
            // in the future; with the default time of 0 this test never blocks.
            if (show_num_random_preferential && show_num_random_preferential_time > TimeUtils.getNowTimeMills()) {
                return;
            }
            boolean show_cancel_pay_random_preferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);
            // Once the dialog has been shown, this persisted flag stays true, so it appears at
            // most once unless something else resets the flag.
            if (!show_cancel_pay_random_preferential) {
                if (mPayCancelRandomPreferentialDialog == null) {
                    mPayCancelRandomPreferentialDialog = new PayCancelRandomPreferentialDialog(this);
                }
                // The listener is replaced on every call because the dialog object is reused but
                // must act on the current orderBean.
                mPayCancelRandomPreferentialDialog.setOnClickLitener(new PayCancelRandomPreferentialDialog.OnClickLitener() {
                    @Override
                    public void cancel() {
                        /**
                         * 随机优惠返回
                         */
                        TrackHelper.track("pay_random_preferential", "cancel");
                        // Both buttons lower the order by the same fixed amount, for example a
                        // final price of 30.0 becomes about 25.8, and they change the caller's
                        // OrderBean in place.
                        mPreferentialPrice = 4.20;
                        Double finalPrice = orderBean.finalPrice - mPreferentialPrice;
                        orderBean.finalPrice = finalPrice;
                        mPayCancelRandomPreferentialDialog.dismiss();
                        if (mDialogDismiss != null) {
                            mDialogDismiss.onDismiss(orderBean);
                        }
                    }

                    @Override
                    public void toPay() {
                        /**
                         * 随机优惠支付
                         */
                        TrackHelper.track("pay_random_preferential", "pay");
                        mPreferentialPrice = 4.20;
                        Double finalPrice = orderBean.finalPrice - mPreferentialPrice;
                        orderBean.finalPrice = finalPrice;
                        // The reduced order goes back through submitOrder, so login rules,
                        // tracking and the re-check flag apply again before paying.
                        submitOrder(orderBean);
                        mPayCancelRandomPreferentialDialog.dismiss();
                        if (mDialogDismiss != null) {
                            mDialogDismiss.onDismiss(orderBean);
                        }
                    }
                });
                // Guards against re-showing a dialog that is already visible, which would also
                // re-send the tracking and rewrite the preferences.
                if (!mPayCancelRandomPreferentialDialog.isShowing()) {
                    mPayCancelPreferentialShow = true;
                    mPayCancelRandomPreferentialDialog.show();

                    TrackHelper.track("pay_cancel", "randompreferential");
                    SPUtils.getInstance().put("show_cancel_pay_random_preferential", true);
                    // Stores a timestamp ten minutes ahead (10 * 60 * 1000 = 600000 ms) next to
                    // the shown flag.
                    SPUtils.getInstance().put("show_cancel_pay_random_preferential_time", TimeUtils.getNowTimeMills() + 10 * 60 * 1000);
                }
            }
        }
    }

    private void showPayCancelDialog() {
        // A cancel callback can arrive after the activity started finishing; showing a dialog then
        // would fail, so it returns early.
        if (isFinishing()) {
            return;
        }
        if (mCancelDialog == null) {
            mCancelDialog = new PayCancelDialog(this);
        }
        if (!mCancelDialog.isShowing()) {
            TrackHelper.track("pay_cancel", "reason");
            mCancelDialog.show();
        }
    }

    protected void submitOrder(OrderBean orderBean) {
        // A null order is silently ignored; nothing is tracked and the re-check flag is left
        // unchanged.
        if (orderBean == null) {
            return;
        }

        //vivo 或者 打开了自动续费，会在提交订单时检查登录信息
        //如果未登录弹框登录，登录成功再次提交订单
        if ("vivo".equals(CommonConfig.getInstance().getFlavor()) || orderBean.isAutoRenew) {
            // Without a logged-in user, the order is not sent; instead the login dialog opens, and
            // its success callback calls submitOrder again with the same order, now passing this
            // check.
            if (!UserManager.getInstance().isLogin()) {
                SimpleUserManagerCallback loginCb = new SimpleUserManagerCallback(false) {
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
                        refreshLoginView();
                        submitOrder(orderBean);
                    }

                };
                loginCb.getCheckStudentStatus().observe(this, checkStudentResult);
                UserManager.getInstance().getLoginDialogV2(this, loginCb).setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin()).show();
                return;
            }
        }
        // COMPLETE_ORDER starts at 0 and is set to 1 on the first order that gets past the login
        // gate, so the register and place_an_order events are sent once per install.
        int complete_order = (Integer) Preferences.getSharedPreference().getValue("COMPLETE_ORDER", 0);
        if (complete_order == 0) {
            Preferences.getSharedPreference().putValue("COMPLETE_ORDER", 1);
            GameReportHelper.onEventRegister("register", true);
            JSONObject jo = new JSONObject();
            try {
                // A JSONException here is only printed; the event is still sent, possibly without
                // the subPayType field.
                jo.put("subPayType", PayCommonConfig.subPayType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("place_an_order", jo);
            Tracking.setRegisterWithAccountID(AppLog.getSsid());
        }
        //服务端是否需要请求一次接口
        fixPayViewModel.setNeedRequestServerAgain(true);
        //自动续费
        if (orderBean.isAutoRenew) {
            // The auto-renew path returns without a callback, so the re-check flag set above stays
            // true and onRestart asks the server for the VIP status.
            AutoRenewUtil.autoRenewForZFB(this, orderBean.finalPrice, orderBean.subscribeTypeValue);
            return;
        }
        // Only the values 1 and 2 start a payment; any other subscribeWay ends the method with the
        // re-check flag set and nothing else done.
        switch (orderBean.subscribeWay) {
            case 1: {//微信支付
                SimpleUserManagerCallback callback = new SimpleUserManagerCallback(true) {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "cancel","wechat"));
                        fixPayViewModel.setNeedRequestServerAgain(false);

                        TrackHelper.track("pay_finish", "pay_state", "cancel");

                        // Non-huawei flavors offer the random discount only when the guest AB test
                        // is 1 and it has not been shown yet; the huawei branch offers it unless
                        // it was already shown or the three-period test is 1. In both cases
                        // showCancelRandomPreferentialDialog applies its own flavor checks again.
                        if (!CommonConfig.getInstance().getFlavor().equals("huawei")) {

                            boolean show_cancel_pay_random_preferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);

                            if (ABTestMoFan.getGuestPreferentialAB() == 1 && !show_cancel_pay_random_preferential) {
                                //显示取消随机优惠
                                showCancelRandomPreferentialDialog(orderBean);
                            } else {
                                showPayCancelDialog();
                            }
                        } else {

                            boolean show_cancel_pay_random_preferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);

                            if (show_cancel_pay_random_preferential || ABTest.getVipPrice_ThreeTimePeriod() == 1) {
                                showPayCancelDialog();
                            } else {
                                //显示取消随机优惠
                                showCancelRandomPreferentialDialog(orderBean);
                            }
                        }

                        autoPayPrice = 0;
                        handleWxPayFailure(orderBean.finalPrice, true);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "fail","wechat"));
                        TrackHelper.track("pay_finish", "pay_state", "fail");
                        fixPayViewModel.setNeedRequestServerAgain(false);
                        autoPayPrice = 0;
                        handleWxPayFailure(orderBean.finalPrice, false);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        //支付成功，上报阶段支付价格
                        PriceTestUtils.payTracker(orderBean.finalPrice, "buy_vip", PaySourceConstants.source_pay, orderBean.subscribeTypeValue);
                        if (TaskVipUtils.isDiscount()) {
                            TaskVipUtils.removeDiscount();
                        }
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "success","wechat"));
                        // The first argument is false for WeChat here and true in the Alipay
                        // callback, the only difference between the two setPayment calls.
                        TrackingHelper.setPayment(false, orderBean.finalPrice);
                        //判断是否需要提示绑定
                        fixPayViewModel.setNeedRequestServerAgain(false);
                        // Setting true on the shared LiveData makes the observer from onCreate
                        // open PurchaseSuccessDialog.
                        fixPayViewModel.showBindTipsDialog.setValue(true);

                        L.e("Bind", "handleWxPaySuccess c");
                        TrackHelper.track("pay_finish", "finish_type", orderBean.subscribeTypeValue);
                        TrackHelper.track("pay_finish", "pay_state", "success");
                        if (!showBackDialog) {
                            // Reports "1" when the paid price equals the display price and "0"
                            // otherwise; the exact double comparison means any discount, even a
                            // small one, gives "0".
                            TrackHelper.track("pay_finish", "isusediscount", orderBean.finalPrice == orderBean.displayPrice ? "1" : "0");
                        }

                        try {
                            if (CommonConfig.getInstance().getFlavor().equals("oppo") || CommonConfig.getInstance().getFlavor().equals("vivo") || CommonConfig.getInstance().getFlavor().equals("huawei")) {
                                // Detects a discounted price by its text: for example 25.8 prints
                                // as "25.8" and matches. Any other price whose digits contain
                                // ".8", such as 18.88, also matches.
                                if (String.valueOf(orderBean.finalPrice).contains(".8")) {
                                    if (mPayCancelPreferentialShow) {
                                        TrackHelper.track("pay_finish", "isusediscount", "2");
                                        // Writing a time one second in the past clears the
                                        // future-time check in showCancelRandomPreferentialDialog
                                        // for the matching key.
                                        SPUtils.getInstance().put("show_cancel_pay_random_preferential_time", TimeUtils.getNowTimeMills() - 1000);
                                    } else {
                                        TrackHelper.track("pay_finish", "isusediscount", "3");
                                        SPUtils.getInstance().put("show_num_random_preferential_time", TimeUtils.getNowTimeMills() - 1000);
                                    }
                                    mPayCancelPreferentialShow = false;
                                }
                            }
                        } catch (Exception e) {

                        }

                        TrackHelper.track("pay_finish", "pay_source", PaySourceConstants.source_pay);

                        refreshLoginView();
                        autoPayPrice = 0;
                        handleWxPaySuccess(orderBean);
                    }
                };
                callback.getCheckStudentStatus().observe(this, checkStudentResult);
                L.e("Tag", "Pay WX:" + orderBean.subscribeTypeValue + "," + orderBean.finalPrice);
                // A positive purchase count is added to the analysis map under "number", and the
                // payment source gets a "_v" suffix. A count of 0 or less uses the plain source
                // and map.
                if (orderBean.funPurchaseNumber > 0) {
                    Map payMap = GartetoAnalysisCore.getInstance().payAnalysisHashMap();
                    payMap.put("number", "" + orderBean.funPurchaseNumber);
                    // Payment runs asynchronously; its outcome arrives only through one of the
                    // three callback methods above.
                    WxManager.getInstance().pay(this, orderBean.subscribeTypeValue, orderBean.finalPrice, callback, PaySourceConstants.source_pay + "_v", payMap);
                } else {
                    WxManager.getInstance().pay(this, orderBean.subscribeTypeValue, orderBean.finalPrice, callback, PaySourceConstants.source_pay,
                            GartetoAnalysisCore.getInstance().payAnalysisHashMap());
                }
                break;
            }

            case 2: {//支付宝支付
                SimpleUserManagerCallback callback = new SimpleUserManagerCallback(true) {


                    @Override
                    public void onCancel() {
                        super.onCancel();
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "cancel","alipay"));
                        TrackHelper.track("pay_finish", "pay_state", "cancel");
                        fixPayViewModel.setNeedRequestServerAgain(false);
                        if (!CommonConfig.getInstance().getFlavor().equals("huawei")) {

                            boolean show_cancel_pay_random_preferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);

                            if (ABTestMoFan.getGuestPreferentialAB() == 1 && !show_cancel_pay_random_preferential) {
                                //显示取消随机优惠
                                showCancelRandomPreferentialDialog(orderBean);
                            } else {
                                showPayCancelDialog();
                            }
                        } else {

                            boolean show_cancel_pay_random_preferential = SPUtils.getInstance().getBoolean("show_cancel_pay_random_preferential", false);

                            if (show_cancel_pay_random_preferential || ABTest.getVipPrice_ThreeTimePeriod() == 1) {
                                showPayCancelDialog();
                            } else {
                                //显示取消随机优惠
                                showCancelRandomPreferentialDialog(orderBean);
                            }
                        }
                        autoPayPrice = 0;
                        // Mirrors the WeChat cancel path, with the same flavor and AB test choice
                        // between the discount dialog and the plain cancel dialog.
                        handleAlipayFailure(orderBean.finalPrice, true);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "fail","alipay"));
                        TrackHelper.track("pay_finish", "pay_state", "fail");
                        fixPayViewModel.setNeedRequestServerAgain(false);
                        autoPayPrice = 0;
                        handleAlipayFailure(orderBean.finalPrice, false);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        //支付成功，上报阶段支付价格
                        PriceTestUtils.payTracker(orderBean.finalPrice, "buy_vip", PaySourceConstants.source_pay, orderBean.subscribeTypeValue);
                        if (TaskVipUtils.isDiscount()) {
                            TaskVipUtils.removeDiscount();
                        }
                        UmengTrackHelper.payTracker(UmengPurchase.createVip(orderBean.finalPrice,
                                orderBean.subscribeTypeValue,
                                PaySourceConstants.source_pay, "success","alipay"));
                        // Passes true for Alipay, where the WeChat success passes false; the other
                        // success steps match the WeChat branch.
                        TrackingHelper.setPayment(true, orderBean.finalPrice);
                        //判断是否需要提示绑定
                        fixPayViewModel.setNeedRequestServerAgain(false);
                        fixPayViewModel.showBindTipsDialog.setValue(true);

                        L.e("Bind", "handleAlipaySuccess c ");
                        TrackHelper.track("pay_finish", "finish_type", orderBean.subscribeTypeValue);
                        TrackHelper.track("pay_finish", "pay_state", "success");
                        if (!showBackDialog) {
                            TrackHelper.track("pay_finish", "isusediscount", orderBean.finalPrice == orderBean.displayPrice ? "1" : "0");
                        }

                        try {
                            if (CommonConfig.getInstance().getFlavor().equals("oppo") || CommonConfig.getInstance().getFlavor().equals("vivo") || CommonConfig.getInstance().getFlavor().equals("huawei")) {
                                // Same ".8" price text check as the WeChat success, choosing
                                // discount code "2" when the random dialog was shown and "3"
                                // otherwise.
                                if (String.valueOf(orderBean.finalPrice).contains(".8")) {
                                    if (mPayCancelPreferentialShow) {
                                        TrackHelper.track("pay_finish", "isusediscount", "2");
                                        SPUtils.getInstance().put("show_cancel_pay_random_preferential_time", TimeUtils.getNowTimeMills() - 1000);
                                    } else {
                                        TrackHelper.track("pay_finish", "isusediscount", "3");
                                        SPUtils.getInstance().put("show_num_random_preferential_time", TimeUtils.getNowTimeMills() - 1000);
                                    }
                                    mPayCancelPreferentialShow = false;
                                }
                            }
                        } catch (Exception e) {

                        }

                        TrackHelper.track("pay_finish", "pay_source", PaySourceConstants.source_pay);

                        refreshLoginView();
                        autoPayPrice = 0;
                        handleAlipaySuccess(orderBean);
                    }
                };
                callback.getCheckStudentStatus().observe(this, checkStudentResult);
                // The same count and source rules as the WeChat branch apply to the Alipay
                // request.
                if (orderBean.funPurchaseNumber > 0) {
                    Map payMap = GartetoAnalysisCore.getInstance().payAnalysisHashMap();
                    payMap.put("number", "" + orderBean.funPurchaseNumber);
                    AliManager.getInstance().pay(this, orderBean.subscribeTypeValue, orderBean.finalPrice, callback, PaySourceConstants.source_pay + "_v", payMap);
                } else {
                    AliManager.getInstance().pay(this, orderBean.subscribeTypeValue, orderBean.finalPrice, callback, PaySourceConstants.source_pay,
                            GartetoAnalysisCore.getInstance().payAnalysisHashMap());
                }
                break;
            }
        }
    }

    private void handleWxPayFailure(double orderPrice, boolean cancel) {//微信支付失败
    }

    private void handleWxPaySuccess(OrderBean options) {//微信支付成功
        // The isReport preference limits this to the first successful purchase. Type values "1",
        // "12" and "13" each send their own StatService event with the price rounded up, for
        // example 25.8 gives "26". Other types send no StatService event but still set the flag
        // and send vip_buy_success.
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            if ("1".equals(options.subscribeTypeValue)) { //month
                StatService.onEvent(BaseApplication.getApplication(), "20002", "" + (int) (Math.ceil(options.finalPrice)));
            } else if ("12".equals(options.subscribeTypeValue)) {  //年
                StatService.onEvent(BaseApplication.getApplication(), "20001", "" + (int) (Math.ceil(options.finalPrice)));
            } else if ("13".equals(options.subscribeTypeValue)) { //永久
                StatService.onEvent(BaseApplication.getApplication(), "20000", "" + (int) (Math.ceil(options.finalPrice)));
            }
            Preferences.getSharedPreference().putValue("isReport", true);
            MtaUtils.toTrackData(BaseApplication.getApplication(), "vip_buy_success", "购买成功", null);
        }
    }

    private void handleAlipayFailure(double orderPrice, boolean isCancel) {//支付宝支付失败
    }

    private void handleAlipaySuccess(OrderBean options) {
        // Unlike the WeChat success handler, this one always shows a toast, even when the one-time
        // report was already sent.
        ToastUtils.showLong("您已成功订阅VIP服务！");
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            if ("1".equals(options.subscribeTypeValue)) { //month
                StatService.onEvent(BaseApplication.getApplication(), "20002", "" + (int) (Math.ceil(options.finalPrice)));
            } else if ("12".equals(options.subscribeTypeValue)) {  //年
                StatService.onEvent(BaseApplication.getApplication(), "20001", "" + (int) (Math.ceil(options.finalPrice)));
            } else if ("13".equals(options.subscribeTypeValue)) { //永久
                StatService.onEvent(BaseApplication.getApplication(), "20000", "" + (int) (Math.ceil(options.finalPrice)));
            }
            Preferences.getSharedPreference().putValue("isReport", true);
            MtaUtils.toTrackData(BaseApplication.getApplication(), "vip_buy_success", "购买成功", null);
        }
    }

    /**
     * Set by the host screen to receive the order after the random discount dialog is dismissed
     * through either of its buttons.
     */
    public interface PayCancelRandomPreferentialDialogDismiss {
        void onDismiss(OrderBean orderBean);
    }
}
