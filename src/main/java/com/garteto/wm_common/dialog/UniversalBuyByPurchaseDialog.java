/*
 * A count-based purchase dialog: the user raises or lowers a number of uses, picks Alipay or
 * WeChat Pay, and pays that amount. A listener, passed in directly or built by
 * AbsBuyByPurchase.createImpl from a type key, fills the title, count and price TextViews in init.
 * It rewrites them on each count change, and the dialog parses those TextViews back into its own
 * fields, so the views are the shared state between them. onCreate binds views, calls init, then
 * validates; the buy button dismisses the dialog and pay() sends a PayInfoBean to the chosen
 * payment manager. Payment callbacks report to several analytics helpers and forward to an
 * optional OnPayCallback.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.applog.GameReportHelper;
import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.AbsBuyByPurchase;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.obmeren.lib_base.log.L;
import com.wm.alipay.AliPayManager;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.weixin.WxPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Describe: 按次购买通用弹窗
 * 如果需要做较小的修改不超出3处的修改，可以在activity中直接实现onClickChangeCount，onDisableDecreaseRule
 * 如果修改处超过3处则继承AbsBuyByPurchase并将重新Type注册到工厂中
 */
@Deprecated
public class UniversalBuyByPurchaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Supplies pay config, initial texts and count changes; when it is null, show() only shows a
     * toast and the dialog never opens.
     */
    private OnClickUniversalBuyByPurchaseDialogListener listener;
    static final String TAG = "BuyByPurchase";
    /**
     * Starting count parsed once in checkParamsAndConfig; decrease clicks stop at this value, so
     * the count never drops below what init first wrote.
     */
    private int Defualt_Min_Buy_Count; //默认的购买数量
    private TextView tvTopTitle, tvBuyCount, tvShowBuyCount, tvBuyPrice, tvPromotionText;
    private ImageView ivCountDecrease, ivCountIncrease, ivIncreaseRedPoint;
    /**
     * Mirrors tvBuyCount and is re-parsed after every change; it excludes gifts and is used alone
     * in the order title and analytics.
     */
    private int currentBuyCount; //当前购买数量
    /**
     * Value returned by onClickChangeCount; it stays 0 until a count button is pressed and is
     * added to the count only in the PayInfoBean and the success toast.
     */
    private int currentGiftCount; //当前赠送数量
    /**
     * Mirrors tvBuyPrice; the whole price of the order, not a unit price.
     */
    private double currentBuyPrice; //当前购买金额

    /**
     * Key for AbsBuyByPurchase.createImpl, also attached to every TrackHelper event and log line.
     */
    private String strType = "DEFAULT"; //默认只购买一次的类型

    /**
     * Updated only by the radio group listener; false sends the order to WeChat Pay.
     */
    private boolean boolCheckAliPay = false; //是否选择支付宝

    private Activity activity;
    /**
     * Both hooks stay null with the listener constructor unless the setters are used; every use
     * checks for null first.
     */
    OnPayCallback onPayCallback;
    OnDisableDecreaseOrIncreaseBtnRule  onDisableDecreaseOrIncreaseBtnRule;



    /**
     * 需要注意的是当前type失效，只能有该接口注入监听
     */
    public UniversalBuyByPurchaseDialog(Activity activity, OnClickUniversalBuyByPurchaseDialogListener listener) {
        super(activity, R.style.LoadDialogStyle);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @param strType  为了适配原先应用内差异化特殊处理,如果没修改处超过3次建议继承AbsBuyByPurchase 并注册新Type
     */
    public UniversalBuyByPurchaseDialog(Activity activity, String strType) {
        super(activity, R.style.LoadDialogStyle);
        this.activity = activity;
        this.strType = strType;
        L.e(TAG, "type:" + strType);
        AbsBuyByPurchase impl = AbsBuyByPurchase.createImpl(strType);
        if (impl != null) {
            listener = impl;
            onDisableDecreaseOrIncreaseBtnRule = (OnDisableDecreaseOrIncreaseBtnRule) impl;
            onPayCallback = (OnPayCallback) impl;
        } else {
            L.e(TAG, "按次购买类型:" + strType + "没有自定义实现类，请检查!!!");
        }
    }

    /**
     * @param onDisableDecreaseOrIncreaseBtnRule 禁用减/增按钮逻辑
     */

    public UniversalBuyByPurchaseDialog addOnDisableDecreaseOrIncreaseBtnRule(OnDisableDecreaseOrIncreaseBtnRule onDisableDecreaseOrIncreaseBtnRule) {
        this.onDisableDecreaseOrIncreaseBtnRule = onDisableDecreaseOrIncreaseBtnRule;
        return this;
    }


    /**
     * 合法性校验与默认
     */
    private void checkParamsAndConfig() {
        if (TextUtils.isEmpty(tvTopTitle.getText())) {
            throw new RuntimeException("请设置该弹窗的标题!");
        }
        try {
            // Chained assignment sets both the minimum and the current count from the same parsed
            // value.
            Defualt_Min_Buy_Count = this.currentBuyCount = Integer.parseInt(tvBuyCount.getText().toString());
            currentBuyPrice = Double.parseDouble(tvBuyPrice.getText().toString());
            tvBuyCount.setVisibility(View.GONE);
            tvShowBuyCount.setVisibility(View.VISIBLE);
            tvShowBuyCount.setText(String.format("%d次", currentBuyCount));

        } catch (Exception e) {
            throw new RuntimeException("默认购买次数或购买金额不合法，请检查!");
        }

        if ((currentBuyCount <= 0 || currentBuyPrice <= 0)) {
            throw new RuntimeException("默认购买次数或购买金额不合法，请检查!");
        }

        // Config is checked here at creation and again in pay(), since setPayConfig is called
        // afresh each time.
        HashMap<String, String> map = listener.setPayConfig();
        if (map == null || TextUtils.isEmpty(map.get(PayConfig.PaySource)) || TextUtils.isEmpty(map.get(PayConfig.FunctionPayId)) || TextUtils.isEmpty(map.get(PayConfig.ProductDescription))) {
            throw new RuntimeException("支付相关配置必须要设置，请先设置");
        }
    }


    /**
     * Re-reads the listener's updated texts; a NumberFormatException propagates to onClick's
     * catch, which shows a toast. Positivity is not checked here; pay() does that.
     */
    private void getCurrentBuyCountAndPrice() throws Exception {

        currentBuyCount = Integer.parseInt(tvBuyCount.getText().toString());
        currentBuyPrice = Double.parseDouble(tvBuyPrice.getText().toString());
        L.e(TAG, "getCurrentBuyCountAndPrice:" + strType + "," + currentBuyCount + "," + currentBuyPrice);
        tvBuyCount.setVisibility(View.GONE);
        tvShowBuyCount.setVisibility(View.VISIBLE);
        tvShowBuyCount.setText(String.format("%d次", currentBuyCount));


    }

    /**
     * Requires a positive count and price and a non-negative gift count, otherwise only a toast is
     * shown. Example: count 5, gift 1, price 19.9 yields PayInfoBean(id, 6, 19.9) and a title
     * ending " - desc - (5次)".
     */
    private void pay() {

        if (currentBuyCount > 0 && currentBuyPrice > 0 && currentGiftCount >= 0) {

            HashMap<String, String> map = listener.setPayConfig();
            if (map == null || TextUtils.isEmpty(map.get(PayConfig.PaySource)) || TextUtils.isEmpty(map.get(PayConfig.FunctionPayId)) || TextUtils.isEmpty(map.get(PayConfig.ProductDescription))) {
                ToastUtils.showShort("状态异常，该功能暂时不可用");
                return;
            }
            String strPaySource = map.get(PayConfig.PaySource);
            String strFunctionPayId = map.get(PayConfig.FunctionPayId);
            String productDescription = map.get(PayConfig.ProductDescription);

            String goodsTitle = WMCommon.getApp().getResources().getString(R.string.app_name) + String.format(Locale.getDefault(), " - %s - (%d次)", productDescription, currentBuyCount);
            List<PayInfoBean> payInfoBeans = new ArrayList<>();
            PayInfoBean payInfoBean = new PayInfoBean(strFunctionPayId, currentBuyCount + currentGiftCount, currentBuyPrice);
            payInfoBeans.add(payInfoBean);

            // One bundle is shared by all three callbacks; each adds purchase_state to it before
            // logging.
            Bundle difBundle = new Bundle();
            try {
                // The amount is sent in cents, rounded to the nearest cent. For example, 12.5
                // gives 1250.
                difBundle.putInt("purchase_amount", (int) Math.round(currentBuyPrice * 100));
                difBundle.putString("purchase_length", (currentBuyCount) + "次");
                difBundle.putString("purchase_mode", boolCheckAliPay ? "alipay" : "wechat");
                difBundle.putString("purchase_source", strPaySource);
            } catch (Exception e) {

            }


            // Logged before payment starts, whatever the outcome.
            UmengTrackHelper.submitOrder(strFunctionPayId, currentBuyPrice);
            L.e(TAG, "pay:" + strType + ", buy_count=" + currentBuyCount + ", gift_count=" + currentGiftCount + ", price=" + currentBuyPrice);

            // The Alipay and WeChat branches differ only in the manager and the channel string
            // given to GameReportHelper ("alipay" or "wxpay"), so a change to one should be
            // mirrored in the other.
            if (boolCheckAliPay) {
                AliPayManager.getInstance().pay(activity, payInfoBeans, currentBuyPrice, goodsTitle, new PayAdapter.Callback() {
                    @Override
                    public void onSuccess() {
                        trackUmeng("success", strFunctionPayId, strPaySource);
                        // This amount is rounded up to whole yuan: 9.9 gives 10, while the bundle
                        // holds 990 cents.
                        GameReportHelper.onEventPurchase("purchase", (currentBuyCount) + "次", strPaySource, 1,
                                "alipay", "¥", true, (int) Math.ceil(currentBuyPrice));
                        difBundle.putString("purchase_state", "success");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);
                        if (onPayCallback != null) {
                            // The external callback runs before the click tracking and the success
                            // toast.
                            onPayCallback.onSuccess();
                        }
                        TrackHelper.track("buy_count_success", strType);
                        ToastUtils.showShort(String.format(Locale.getDefault(), "购买成功，已购买%d次", currentBuyCount + currentGiftCount));
                    }

                    @Override
                    public void onCancel() {
                        trackUmeng("cancel", strFunctionPayId, strPaySource);
                        difBundle.putString("purchase_state", "cancel");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);
                        if (onPayCallback !=null){
                            onPayCallback.onCancel();
                        }
                        TrackHelper.track("buy_count_cancel", strType);
                    }

                    @Override
                    public void onError() {
                        trackUmeng("fail", strFunctionPayId, strPaySource);
                        difBundle.putString("purchase_state", "fail");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);
                        if (onPayCallback !=null){
                            onPayCallback.onError();
                        }
                        TrackHelper.track("buy_count_error", strType);
                    }
                }, strPaySource, null);
            } else {
                // WeChat path; the analytics bundle and Umeng record the mode as "wechat", while
                // GameReportHelper receives "wxpay".
                WxPayManager.getInstance().pay(activity, payInfoBeans, currentBuyPrice, goodsTitle, new PayAdapter.Callback() {
                    @Override
                    public void onSuccess() {
                        trackUmeng("success", strFunctionPayId, strPaySource);
                        GameReportHelper.onEventPurchase("purchase", (currentBuyCount) + "次", strPaySource, 1,
                                "wxpay", "¥", true, (int) Math.ceil(currentBuyPrice));
                        difBundle.putString("purchase_state", "success");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);

                        if (onPayCallback !=null){
                            onPayCallback.onSuccess();
                        }

                        TrackHelper.track("buy_count_success", strType);
                        ToastUtils.showShort(String.format(Locale.getDefault(), "购买成功，已购买%d次", currentBuyCount + currentGiftCount));
                    }

                    @Override
                    public void onCancel() {
                        trackUmeng("cancel", strFunctionPayId, strPaySource);
                        difBundle.putString("purchase_state", "cancel");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);
                        if (onPayCallback !=null){
                            onPayCallback.onCancel();
                        }

                        TrackHelper.track("buy_count_cancel", strType);
                    }

                    @Override
                    public void onError() {
                        trackUmeng("fail", strFunctionPayId, strPaySource);
                        difBundle.putString("purchase_state", "fail");
                        BriefAnalysisManager.getInstance().logFirebaseEvent("purchase", difBundle);
                        if (onPayCallback !=null){
                            onPayCallback.onError();
                        }

                        TrackHelper.track("buy_count_error", strType);
                    }
                }, strPaySource, null);
            }
        } else {
            ToastUtils.showShort("状态异常，该功能暂时不可用");
        }


    }


    /**
     * Builds a Umeng record from the count without gifts and the selected channel; only a
     * "success" result also records the payment with TrackingHelper.
     */
    private void trackUmeng(String resultEvent, String productId, String paySource) {
        UmengPurchase umengPurchase = UmengPurchase.createTimes(currentBuyPrice,
                currentBuyCount,
                productId,
                paySource,
                resultEvent,
                boolCheckAliPay ? "alipay" : "wechat"
        );

        UmengTrackHelper.payTracker(umengPurchase);
        if (TextUtils.equals(resultEvent, "success")) {
            TrackingHelper.setPayment(boolCheckAliPay, currentBuyPrice);
        }
    }


    /**
     * Routes clicks from the close, decrease, increase and buy views registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_dialog_close) {
            dismiss();
            // The dialog is dismissed before the listener is told it was closed.
            listener.onClickCloseDialog();
            TrackHelper.track("click_close_buy_by_purchase_dialog", strType);
        } else if (viewId == R.id.layout_count_decrease) {//减
            try {
                // Decrease order: the rule is checked first, then the minimum; only then does the
                // listener write new texts and return the gift count. Example: minimum 3 and
                // current 3 returns without calling the listener.
                boolean disableDecrease = onDisableDecreaseOrIncreaseBtnRule != null && onDisableDecreaseOrIncreaseBtnRule.OnDisableDecreaseRule(currentBuyCount, currentBuyPrice);
                if (disableDecrease) {
                    return;
                }
                if (currentBuyCount <= Defualt_Min_Buy_Count) {
                    return;
                }
                currentGiftCount = listener.onClickChangeCount(false, currentBuyCount, tvBuyCount, tvBuyPrice, tvPromotionText);
                getCurrentBuyCountAndPrice();
                // Rechecked with the new values so the decrease icon shows as disabled, and the
                // increase red point appears, as soon as the lower bound is reached.
                if (onDisableDecreaseOrIncreaseBtnRule != null && onDisableDecreaseOrIncreaseBtnRule.OnDisableDecreaseRule(currentBuyCount, currentBuyPrice)) {
                    ivCountDecrease.setImageResource(R.drawable.ic_pop_reduce_disabled);
                    ivIncreaseRedPoint.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法执行操作!");
            }
        } else if (viewId == R.id.layout_count_increase) {//加
            try {

                // Increase never consults OnDisableIncreaseRule; it always restores the decrease
                // icon and hides the red point, since the count moved away from its lower bound.
                currentGiftCount = listener.onClickChangeCount(true, currentBuyCount, tvBuyCount, tvBuyPrice, tvPromotionText);
                ivCountDecrease.setImageResource(R.drawable.ic_pop_reduce);
                ivIncreaseRedPoint.setVisibility(View.INVISIBLE);
                getCurrentBuyCountAndPrice();

            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法执行操作!");
            }
        } else if (viewId == R.id.tv_just_buy) {//立即购买
            try {
                AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "PayNow");
                // The dialog is dismissed before parsing and paying, so it stays closed even when
                // either fails; the finally block tracks the click in every case.
                dismiss();
                getCurrentBuyCountAndPrice();
                pay();

            } catch (Exception e) {
                ToastUtils.showShort("状态异常，无法支付!");
            } finally {
                TrackHelper.track("click_buy_by_purchase_just_buy", strType);
            }
        }
    }

    /**
     * Order matters: views must be bound before listener.init receives them, and init must fill
     * the texts before checkParamsAndConfig parses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal_buy_by_purchase);

        // With back press and outside touches disabled, the close button is the only way to close
        // the dialog without paying.
        setCancelable(false);//使返回键无效
        setCanceledOnTouchOutside(false);

        tvTopTitle = findViewById(R.id.tv_top_title);

        ivCountDecrease = findViewById(R.id.iv_count_decrease);
        ivCountIncrease = findViewById(R.id.iv_count_increase);
        ivIncreaseRedPoint = findViewById(R.id.iv_increase_pop_point);

        tvBuyCount = findViewById(R.id.tv_buy_count);
        tvShowBuyCount = findViewById(R.id.tv__show_buy_count);
        tvBuyPrice = findViewById(R.id.tv_buy_price);
        tvPromotionText = findViewById(R.id.tv_promotion_text);

        findViewById(R.id.iv_dialog_close).setOnClickListener(this);
        findViewById(R.id.layout_count_decrease).setOnClickListener(this);
        findViewById(R.id.layout_count_increase).setOnClickListener(this);

        RadioGroup radioGroup = findViewById(R.id.rg_pay_method);
        // Only records the choice; pay() reads the flag when the buy button is pressed.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolCheckAliPay = checkedId == R.id.rb_pay_alipay;
        });

        findViewById(R.id.tv_just_buy).setOnClickListener(this);

        listener.init(tvTopTitle, tvBuyCount, tvBuyPrice, tvPromotionText);
        checkParamsAndConfig();
    }

    public UniversalBuyByPurchaseDialog setOnPayCallback(OnPayCallback onPayCallback){
        this.onPayCallback=onPayCallback;
        return this;
    }

    /**
     * onCreate first runs inside super.show(), so the validation exceptions surface from this
     * call; the show event is tracked only when the dialog actually opens.
     */
    @Override
    public void show() {
        if (listener == null) {
            ToastUtils.showShort("该功能当前暂不支持按次购买");
        } else {
            super.show();
            TrackHelper.track("show_buy_by_purchase_dialog", strType);
        }

    }

    /**
     * Both rules receive the current count and price; only the decrease rule is consulted, once
     * before and once after each change.
     */
    public interface OnDisableDecreaseOrIncreaseBtnRule {
        /**
         * 是否禁用减的逻辑
         */
        boolean OnDisableDecreaseRule(int currentBuyCount, double currentBuyPrice);

        /**
         * 是否禁用增的逻辑
         */
        boolean OnDisableIncreaseRule(int currentBuyCount, double currentBuyPrice);
    }


    /**
     * Invoked from whichever payment manager handled the order, after the analytics for that
     * result have been logged.
     */
    public interface OnPayCallback {
        void onSuccess();
        void onCancel();
        void onError();
    }

    /**
     * No-op adapter so callers override only the results they need.
     */
    public static class SimpleOnPayCallback implements OnPayCallback{
        @Override
        public void onSuccess() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {

        }
    }

    /**
     * Default rule that never disables either button.
     */
    public static class SimpleOnDisableDecreaseOrIncreaseBtnRule implements OnDisableDecreaseOrIncreaseBtnRule{

        @Override
        public boolean OnDisableDecreaseRule(int currentBuyCount, double currentBuyPrice) {
            return false;
        }

        @Override
        public boolean OnDisableIncreaseRule(int currentBuyCount, double currentBuyPrice) {
            return false;
        }
    }

    /**
     * Keys of the map returned by setPayConfig; every one must map to a non-empty value, or
     * creation throws and pay() shows a toast.
     */
    public interface PayConfig {
        /**
         * 统计键
         */
        String PaySource = "PaySource";
        /**
         * 供后台匹配商品 music_300
         */
        String FunctionPayId = "FunctionPayId";
        /**
         * 商品描述 - 永久会员
         */
        String ProductDescription = "ProductDescription";

    }


    /**
     * Contract for the type-specific behaviour: init writes the starting texts, onClickChangeCount
     * rewrites count and price in the given views and returns the gift count, and setPayConfig is
     * called again at validation and at each payment.
     */
    public interface OnClickUniversalBuyByPurchaseDialogListener {

        HashMap<String, String> setPayConfig();

        /**
         * 这里需要注意一下 大前提我们是要依赖外部的 TextView 去更新显示当前总价格与购买次数的
         */
        void init(TextView tvTopTitle, TextView tvBuyCount, TextView tvBuyPrice, TextView tvPromotionText);

        /**
         * @return 返回赠送数量 int
         */
        int onClickChangeCount(boolean isIncrease, int currentBuyCount, TextView tvBuyCount, TextView tvBuyPrice, TextView tvPromotionText);

        /**
         * Called after the dialog has already been dismissed by the close button.
         */
        void onClickCloseDialog();


    }
}
