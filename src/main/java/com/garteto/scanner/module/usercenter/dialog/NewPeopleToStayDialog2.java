/*
 * Shows a non-cancelable retention offer for a permanent VIP with a coupon-adjusted price and a
 * 24-hour countdown. onCreate inflates the layout, finds the views and fills in the price text.
 * onAttachedToWindow loads or records the countdown's start time and starts a main-thread Handler
 * loop that redraws hours, minutes, seconds and milliseconds until the window ends.
 * onDetachedFromWindow stops that loop. Pay-method changes, the activate button, the close button
 * and the first show() are all reported through OnClickNewPeopleToStayDialogListener.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class NewPeopleToStayDialog2 extends Dialog {

    /**
     * The only message code the countdown Handler posts; every refresh uses it, so removing all
     * messages stops the loop.
     */
    private static final int WHAT_REFRESH_COUNT_DOWN = 0x1234;

    private TextView mjTv;
    private TextView ivVipMsg;
    private ImageView couponPriceImg;
    private ImageView ivCoupon;
    private TextView ivVipOldPriceMsg;
    private RadioGroup radioGroupPayMethod;
    private RadioButton radioButtonWechat;

    private ImageView ivClose;
    private GifImageView ivActivateNow;
    private OnClickNewPeopleToStayDialogListener listener;

    private TextView tvCountDownHour, tvCountDownMinute, tvCountDownSecond, tvCountDownMillisecond;
    private LinearLayout layout_count_down;
    /**
     * Epoch milliseconds at which the 24-hour coupon window began; the handler measures remaining
     * time from it.
     */
    private long longFirstTimestamp = 0;
    private Context context;
    private RadioButton radioButtonAlipay;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            long longCurrentTimeMillis = System.currentTimeMillis();
            // Remaining time is 24 h minus the time elapsed since longFirstTimestamp. Example:
            // 3,723,456 ms elapsed gives 82,676,544 ms, which the steps below split into 22 h, 57
            // min, 56 s and 544 ms.
            long longCountDownTimeMillis = 24 * 60 * 60 * 1000 - (longCurrentTimeMillis - longFirstTimestamp);
            if (longCountDownTimeMillis > 0) {
                long longCountDownSeconds = longCountDownTimeMillis / 1000;
                long longCountDownHour = longCountDownSeconds / 3600;
                longCountDownTimeMillis -= longCountDownHour * 3600 * 1000;
                long longCountDownMinute = longCountDownTimeMillis / (60 * 1000);
                longCountDownTimeMillis -= longCountDownMinute * 60 * 1000;
                long longCountDownSecond = longCountDownTimeMillis / 1000;
                longCountDownTimeMillis -= longCountDownSecond * 1000;

                tvCountDownHour.setText(String.format(Locale.getDefault(), "%02d",
                        longCountDownHour));
                tvCountDownMinute.setText(String.format(Locale.getDefault(), "%02d",
                        longCountDownMinute));
                tvCountDownSecond.setText(String.format(Locale.getDefault(), "%02d",
                        longCountDownSecond));
                tvCountDownMillisecond.setText(String.format(Locale.getDefault(), "%03d",
                        longCountDownTimeMillis));

                // Re-queues itself with no delay, so the display refreshes each time the main
                // looper gets to this message, until the window ends or the dialog is detached.
                this.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
            } else {
                tvCountDownHour.setText("00");
                tvCountDownMinute.setText("00");
                tvCountDownSecond.setText("00");
                tvCountDownMillisecond.setText("000");
                // Once the window has run out, shows zeros, hides the countdown row and does not
                // post again, which ends the loop.
                layout_count_down.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Placeholder prices that initPriceConfig replaces with the values from PriceTestUtils before
     * any text is set.
     */
    private double priceStr = 80;
    private double originalPrice = 88;

    private NewPeopleToStayDialog2(Context context) {
        super(context, R.style.LoadDialogStyle);
        this.context = context;
    }

    public static NewPeopleToStayDialog2 newInstance(Context context) {
        return new NewPeopleToStayDialog2(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people_to_stay2);
        // Back presses and outside touches do nothing, so the dialog closes only through the close
        // or activate buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Starts the countdown here, after onCreate has found the countdown views the handler
        // writes to.
        initCountDown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending refresh so the self-posting loop stops once the window is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化倒计时,默认读取本地,如果没有则设置当前时间为第一个时间戳
     */
    private void initCountDown() {
        // A stored start time that cannot be parsed lands in the catch, which takes the current
        // time and saves it, so later openings count down from the same start.
        try {
            String couponExpireTime = (String) SharedPreferencesUtils.get(context, "conpon_expire_time", "");
            if (couponExpireTime != null) {
                longFirstTimestamp = Long.parseLong(couponExpireTime);
            } else {
                longFirstTimestamp = System.currentTimeMillis();
            }
        } catch (Exception e) {
            longFirstTimestamp = System.currentTimeMillis();
            SharedPreferencesUtils.put(context, "conpon_expire_time", String.valueOf(longFirstTimestamp));
        } finally {
            // Runs on every path, so the first refresh is always posted once a start time is set.
            handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
        }
    }

    private void initView() {

        layout_count_down = findViewById(R.id.layout_count_down);
        tvCountDownHour = findViewById(R.id.tv_count_down_hour);
        tvCountDownMinute = findViewById(R.id.tv_count_down_minute);
        tvCountDownSecond = findViewById(R.id.tv_count_down_second);
        tvCountDownMillisecond = findViewById(R.id.tv_count_down_millisecond);


        couponPriceImg = findViewById(R.id.couponPriceImg);


        ivCoupon = findViewById(R.id.iv_coupon);
        ivVipMsg = findViewById(R.id.iv_vip_msg);
        mjTv = findViewById(R.id.mjTv);

        ivVipOldPriceMsg = findViewById(R.id.iv_vip_old_price_msg);

        // Must run after the price views above are found, because it writes to all four of them.
        initPriceConfig();

        radioGroupPayMethod = findViewById(R.id.radio_group_pay_method);
        radioButtonWechat = findViewById(R.id.radio_btn_wechat);
        radioButtonAlipay = findViewById(R.id.radio_btn_alipay);
        ivActivateNow = findViewById(R.id.iv_activate_now);

        ivClose = findViewById(R.id.iv_close);

        setClickListener();
    }

    private void initPriceConfig() {
        CommonConfig.getInstance().getFlavor();
        // Coupon discount in yuan: 10 by default, 20 for the case checked below.
        int moneyNum = 10;
        priceStr = PriceTestUtils.getPermanentPrice();
        originalPrice = PriceTestUtils.getPermanentOriginalPrice();
        // New customers for whom VipUtils reports that VIP cannot be used get the 20-yuan coupon
        // image and a 20-yuan discount.
        boolean isUseRegainVip = SPUtil.isNewCustom() && !VipUtils.isCanUseVip();
        if (isUseRegainVip){
            couponPriceImg.setImageResource(R.drawable.img_coupon_20);
            moneyNum = 20;
        }else {
            couponPriceImg.setImageResource(R.drawable.coupon_price_10);
        }

        // 手机型号测试(金额增加)
        if (ABTestMoFan.phoneModelTest() == 1) {
            priceStr += 10;
            originalPrice += 10;
        }
        // Rounds to at most two decimals and drops trailing zeros, so 80.0 shows as "80" and 79.90
        // as "79.9".
        String newPrice = new BigDecimal(new DecimalFormat("#.##").format(priceStr)).stripTrailingZeros().toPlainString();
        String oldPrice = new BigDecimal(new DecimalFormat("#.##").format(originalPrice)).stripTrailingZeros().toPlainString();
        mjTv.setText("满" + newPrice + "可用");
        ivVipOldPriceMsg.setText("原价" + oldPrice + "元");
        ivVipOldPriceMsg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The price after the coupon, for example 80 − 10 = 70, shown as "70".
        BigDecimal bgCouponNum = new BigDecimal(priceStr - moneyNum);

        String couponNum = (bgCouponNum).stripTrailingZeros().toPlainString();

        SpannableString spannableString = new SpannableString("永久VIP仅" + couponNum + "元");
        AbsoluteSizeSpan absoluteSizeSpan =
                new AbsoluteSizeSpan(28, true);
        // The prefix "永久VIP仅" is six characters long, so the 28dp span covers exactly the coupon
        // price; for "70" it covers characters 6 to 8.
        int end = couponNum.length() + 6;
        spannableString.setSpan(absoluteSizeSpan, 6, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ivVipMsg.setText(spannableString);
    }

    private void setClickListener() {
        // Reports true only when the checked id is the Alipay button; any other id is reported as
        // WeChat.
        radioGroupPayMethod.setOnCheckedChangeListener((radioGroup, i) -> {
            if (listener != null) {
                listener.onClickSwitchPathMethod(i == R.id.radio_btn_alipay);
            }
        });
        ivActivateNow.setOnClickListener(v -> {
            // Dismisses first, then notifies the listener; if no listener is set, the dialog still
            // closes.
            dismiss();
            if (listener != null) {
                listener.onClickActivateNow();
            }
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickClose();
            }
        });
    }

    public NewPeopleToStayDialog2 setOnClickNewPeopleToStayDialogListener(OnClickNewPeopleToStayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();

        if (listener != null) {
            // Reports the pay method selected when the dialog opens, because the radio-group
            // callback fires only on later changes.
            listener.onClickSwitchPathMethod(radioButtonAlipay.isChecked());
        }
    }

    public interface OnClickNewPeopleToStayDialogListener {

        /**
         * 立即激活
         */
        void onClickActivateNow();

        /**
         * 选择支付方式
         *
         * @param isChoiceAlipay true 选中的是支付宝支付;false 选中的是微信支付
         */
        void onClickSwitchPathMethod(boolean isChoiceAlipay);

        /**
         * 点击关闭
         */
        void onClickClose();
    }

}
