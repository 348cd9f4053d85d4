/*
 * Shows a time-limited discount on the permanent VIP purchase, with a countdown, the price for the
 * current time slot, the price after that slot ends, and a choice of Alipay or WeChat Pay. Callers
 * check boolAllowUseTimeSegmentDialog, create the dialog, set the remaining time and the countdown
 * listener, then show it. onCreate runs initView, which derives the discount from the remaining
 * time, so both values must be set before show. The click listener is read only on a tap and
 * receives the chosen payment method and the discounted price.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.view.CountDownView;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class TimeSegmentDialog extends Dialog {
    private TextView tvActivateNow;
    private TextView tv_price;
    private TextView tv_price_discount;
    private TextView tv_next_price;
    private TextView tv_next_title;
    private TextView tv_no_discount_price;
    private ImageView ivClose;
    private TextView tv_ali_pay;
    private TextView tv_wechat_pay;
    private LinearLayout ll_next;
    CountDownView count_down_view;
    private OnClickListener listener;
    private CountDownView.CountDownListener countDownListener;
    private long remainTime;
    private long displayRemainTime;
    private double price;
    private int coup;
    boolean isAlipay = false;

    /**
     * Slot length in milliseconds: one hour for the huawei flavor and twelve hours otherwise. The
     * constructor copies one of them into COUPON_TIME.
     */
    final long HW_COUPON_TIME = 1L * 60 * 60 * 1000;
    final long TF_COUPON_TIME = 12L * 60 * 60 * 1000;
    final long COUPON_TIME;

    /**
     * Allowed only on the huawei or TF flavor, for a new customer who cannot yet use VIP, when the
     * three-period price test is on, the account is not a student account and the device model is
     * not sea-al10.
     */
    public static boolean boolAllowUseTimeSegmentDialog() {
        return ("huawei".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())
                || FlavorUtil.isTFFlavor())
                && SPUtil.isNewCustom()
                && !VipUtils.isCanUseVip()
                && ABTest.getVipPrice_ThreeTimePeriod() == 1
                && !StudentCertAccountManager.isStudentAccount()
                && !"sea-al10".equalsIgnoreCase(Build.MODEL);
    }

    private void initView() {
        tvActivateNow = findViewById(R.id.ivActivateNow);
        ivClose = findViewById(R.id.ivClose);
        tv_ali_pay = findViewById(R.id.tv_ali_pay);
        tv_wechat_pay = findViewById(R.id.tv_wechat_pay);
        tv_price = findViewById(R.id.tv_price);
        tv_price_discount = findViewById(R.id.tv_price_discount);
        ll_next = findViewById(R.id.ll_next);
        tv_next_title = findViewById(R.id.tv_next_title);
        tv_next_price = findViewById(R.id.tv_next_price);
        tv_no_discount_price = findViewById(R.id.tv_no_discount_price);

        if (FlavorUtil.isTFPriceFlavor()) {
            tv_next_title.setText("下个12小时永久VIP价格");
        } else {
            tv_next_title.setText("下个1小时永久VIP价格");
        }

        // The base price comes from stored preferences and is 88 when none was saved.
        float fullPrice = SPUtils.getInstance().getFloat("permanent_vip_price", 88f);

        // The remaining time falls into one of two slots. With one-hour slots and 90 minutes left,
        // the first branch shows 30 minutes and takes 20 off. With 40 minutes left, the second
        // branch shows all 40 minutes, takes 10 off and hides the next-price row. Any other value,
        // including exactly one slot, leaves coup and displayRemainTime at 0.
        if (remainTime > COUPON_TIME && remainTime <= 2 * COUPON_TIME) {
            displayRemainTime = remainTime - COUPON_TIME;
            coup = 20;
        } else if (remainTime > 0 && remainTime < COUPON_TIME) {
            ll_next.setVisibility(View.GONE);
            displayRemainTime = remainTime;
            coup = 10;
        }

        price = fullPrice - coup;
        // Each price is rounded to two decimals and has trailing zeros stripped, so 68.0 shows as
        // 68. The next price is the current price plus 10, the discount lost when the slot ends.
        // For example, 88 minus 20 gives 68 now and 78 next.
        String safePrice = new BigDecimal(new DecimalFormat("#.##").format(price)).stripTrailingZeros().toPlainString();
        String safeFullPrice = new BigDecimal(new DecimalFormat("#.##").format(fullPrice)).stripTrailingZeros().toPlainString();
        String nextPrice = new BigDecimal(new DecimalFormat("#.##").format(price + 10)).stripTrailingZeros().toPlainString();
        tv_price.setText("￥" + safePrice);
        tv_price_discount.setText("优惠￥" + coup);
        tv_next_price.setText("￥" + nextPrice);
        tv_no_discount_price.setText("￥" + safeFullPrice);
        count_down_view = findViewById(R.id.count_dount_view);
        count_down_view.setRemainTime(displayRemainTime)
                .setTextBackground(R.drawable.background4)
                .setTextSize(10)
                .setCountDownListener(countDownListener);

        setClickListener();
    }

    public TimeSegmentDialog(@NonNull Context context) {
        super(context, R.style.CouponDialogStyle);
        COUPON_TIME = !FlavorUtil.isFlavor("huawei") ? TF_COUPON_TIME : HW_COUPON_TIME;
    }

    public static TimeSegmentDialog newInstance(Context context) {
        TimeSegmentDialog dialog = new TimeSegmentDialog(context);
        return dialog;
    }

    private void setClickListener() {
        // Dismisses first, then logs the tap and passes the current isAlipay and price to the
        // listener, if one is set.
        tvActivateNow.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                AnalysisUtil.onButtonClickEvent("time_segment", "now");
                listener.onClickActivateNow(isAlipay, price);
            }
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                AnalysisUtil.onButtonClickEvent("time_segment", "dismiss");
                listener.onClickClose();
            }
        });
        // A tap on the method that is already selected returns early, so the check marks swap only
        // on a real change.
        tv_ali_pay.setOnClickListener(v -> {
            if (isAlipay) {
                return;
            }
            isAlipay = true;
            switchSelectState();
        });
        tv_wechat_pay.setOnClickListener(v -> {
            if (!isAlipay) {
                return;
            }
            isAlipay = false;
            switchSelectState();
        });
    }

    /**
     * Swaps the right-hand compound drawables between the two options and keeps each option's left
     * drawable.
     */
    private void switchSelectState() {
        Drawable click = tv_ali_pay.getCompoundDrawables()[2];
        Drawable unClick = tv_wechat_pay.getCompoundDrawables()[2];
        tv_ali_pay.setCompoundDrawables(tv_ali_pay.getCompoundDrawables()[0], null, unClick, null);
        tv_wechat_pay.setCompoundDrawables(tv_wechat_pay.getCompoundDrawables()[0], null, click, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_segment);
        // Neither the back key nor a touch outside the dialog closes the offer, leaving the close
        // icon and the activate button as the user's ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public TimeSegmentDialog setCountDownListener(CountDownView.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        return this;
    }

    public TimeSegmentDialog setOnClickListener(TimeSegmentDialog.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TimeSegmentDialog setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    @Override
    public void show() {
        // Tracking fires after super.show() on every call, so each display is logged to both
        // analytics channels.
        super.show();
        TrackHelper.track("time_segment_show", "分时段优惠弹框显示");
        JSONObject params = new JSONObject();
        BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("time_segment_show", params);
    }

    public interface OnClickListener {
        void onClickActivateNow(boolean isAlipay, double price);

        void onClickClose();
    }
}
