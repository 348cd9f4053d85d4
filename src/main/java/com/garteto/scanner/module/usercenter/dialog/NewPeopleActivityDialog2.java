/*
 * Shows a one-time offer dialog for a permanent VIP plan. It prices the plan through the
 * test-group utilities, takes off a coupon chosen by user group and by the time since a stored
 * start time, and runs a live countdown to the end of the offer. onCreate inflates the layout and
 * calls initView, which binds the price views, runs initPriceConfig and then binds the countdown
 * and button views. initPriceConfig fills longFirstTimestamp, flagUseTimeSegment, flagShowDialog
 * and resultPrice, and queues the first tick. The main-thread handler reads these on every tick
 * and queues itself again until the time runs out.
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
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import pl.droidsonroids.gif.GifImageView;

public class NewPeopleActivityDialog2 extends Dialog {

    // 标识：是否使用时间分段的开关控制
    private boolean flagUseTimeSegment = false;
    // 标识：优惠时间已全部过去时不显示弹窗
    private boolean flagShowDialog = true;

    /**
     * Only message code used; each tick posts it again to keep the countdown running.
     */
    private static final int WHAT_REFRESH_COUNT_DOWN = 0x1234;

    private LinearLayout layout_count_down;
    private ImageView ivCoupon;
    private ImageView ivVipTypeMsg;
    private TextView ivVipPrice;
    private TextView ivVipOldPriceMsg;
    private TextView tvCountDownHour;
    private TextView tvCountDownMinute;
    private TextView tvCountDownSecond;
    private TextView tvCountDownMillisecond;
    private GifImageView ivFlashSale;
    private ImageView ivClose;

    private OnClickNewPeopleActivityDialogListener listener;
    /**
     * Start of the offer in epoch milliseconds, read from or written to the "conpon_expire_time"
     * preference; both coupon stages are measured from it.
     */
    private long longFirstTimestamp = 0;

    /**
     * Length of each of the two coupon stages: one hour on the huawei flavor and twelve hours
     * (43,200,000 ms) on others, so the whole offer lasts 2 or 24 hours.
     */
    final long HW_COUPON_TIME = 60 * 60 * 1000L;        //华为渠道用

    final long TF_COUPON_TIME = 60 * 60 * 12 * 1000L;   //其他渠道用

    // 按当前渠道包选择每个阶段的优惠时长
    final long COUPON_TIME = FlavorUtil.isFlavor("huawei")?HW_COUPON_TIME:TF_COUPON_TIME;

    /**
     * Price after the coupon and test-group adjustments; shown in ivVipPrice and passed to
     * onClickFlashSale.
     */
    private double resultPrice;
    private double originalPrice = 88;   //原价

    /**
     * Runs on the main looper so it can touch views, and works out the remaining time from the
     * wall clock on each message instead of decrementing a counter, so late ticks don't make the
     * display drift.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            long nowTimestamp = System.currentTimeMillis();
            long countDownFirstTimestamp;

            // With time segments the display counts to the end of stage one while it lasts, then
            // to the end of stage two; e.g. with 12-hour stages and 13 hours gone, the stage-one
            // value is -1 h, so 24 h - 13 h = 11 h is shown.
            if (flagUseTimeSegment) {
                countDownFirstTimestamp = COUPON_TIME * 2L - (nowTimestamp - longFirstTimestamp);
                long countDownSecondTimestamp = COUPON_TIME - (nowTimestamp - longFirstTimestamp);
                //仍在第一阶段时显示第一阶段的剩余时间（ countDownSecondTimestamp 有可能为负数，需要进行判断）
                if(countDownSecondTimestamp > 0) {
                    countDownFirstTimestamp = countDownSecondTimestamp;
                }
            } else {
                countDownFirstTimestamp = COUPON_TIME * 2L - (nowTimestamp - longFirstTimestamp);
            }

            long countDownMillisecond = countDownFirstTimestamp;
            if (countDownFirstTimestamp > 0) {
                // Splits the remaining milliseconds into fields: 3,725,678 ms gives 3725 s, then 1
                // h with 125 s left, then 2 min and 5 s, and 3,725,678 - 3,725,000 = 678 ms, shown
                // as 01:02:05.678.
                long countDownSecond = countDownFirstTimestamp / 1000;
                long countDownHour = countDownSecond / 3600;
                countDownSecond = countDownSecond - countDownHour * 3600;
                long countDownMinute = countDownSecond / 60;
                countDownSecond = countDownSecond - countDownMinute * 60;

                tvCountDownHour.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownHour));
                tvCountDownMinute.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownMinute));
                tvCountDownSecond.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownSecond));

                countDownMillisecond -= (countDownHour * 3600 + countDownMinute * 60 + countDownSecond) * 1000L;
                tvCountDownMillisecond.setText(String.format(java.util.Locale.getDefault(), "%03d", countDownMillisecond));

                // Queued again with no delay, so the view refreshes as often as the main looper is
                // free until the time runs out or the dialog is detached.
                handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
            } else {
                tvCountDownHour.setText("00");
                tvCountDownMinute.setText("00");
                tvCountDownSecond.setText("00");
                tvCountDownMillisecond.setText("000");

                // Once the offer has expired the countdown row is hidden and no further tick is
                // queued.
                layout_count_down.setVisibility(View.GONE);
            }
        }
    };

    private Context context;

    private NewPeopleActivityDialog2(Context context) {
        super(context, R.style.LoadDialogStyle);
        this.context = context;
    }

    /**
     * Needs the price views bound first; the countdown views are bound only after it returns,
     * which works because the tick it queues is handled on the main looper after onCreate
     * finishes.
     */
    private void initPriceConfig() {
        // A stored value that doesn't parse as a long lands in the catch, which starts the offer
        // now and saves that time so later dialogs measure from it.
        try {
            String firstTimeStamp = (String) SharedPreferencesUtils.get(context, "conpon_expire_time", "");

            if (firstTimeStamp != null) {
                longFirstTimestamp = Long.parseLong(firstTimeStamp);
            } else {
                longFirstTimestamp = System.currentTimeMillis();
            }
        } catch (Exception e) {
            longFirstTimestamp = System.currentTimeMillis();
            SharedPreferencesUtils.put(context, "conpon_expire_time", String.valueOf(longFirstTimestamp));
        }

        ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);

        double minusPrice = 20;
        String currentFlavor = CommonConfig.getInstance().getFlavor();

        // Group A (1) is the default; customers who aren't new or can already use VIP fall into
        // group B and get 10 off instead of 20.
        userGroup = 1;
        resultPrice = PriceTestUtils.getPermanentPrice();
        originalPrice = PriceTestUtils.getPermanentOriginalPrice();
        // 老用户或已可使用会员 - B组
        if (!SPUtil.isNewCustom() || VipUtils.isCanUseVip()) {
            userGroup = 2;
            minusPrice = 10;
        }

        // The phone-model test group pays 10 more before any coupon comes off; e.g. a base price
        // of 68 in stage one becomes 68 + 10 - 20 = 58.
        if (ABTestMoFan.phoneModelTest() == 1) {
            // 机型测试组，终身价格加 10 元
            resultPrice += 10;
        }

        // 新用户且开启了优惠券
        flagUseTimeSegment = userGroup == 1 && TimeSegmentDialog.boolAllowUseTimeSegmentDialog();
        // Only group A, and only when the time-segment dialog allows it, gets coupons that shrink
        // over time; everyone else gets the flat minusPrice.
        if (flagUseTimeSegment) {
            long nowTimeStamp = System.currentTimeMillis();
            long countDownTimestamp = nowTimeStamp - longFirstTimestamp;

            // Picks the coupon by elapsed time: under one stage gives 20 off and under two stages
            // gives 10 off; past both, no discount is applied and flagShowDialog is cleared.
            if (longFirstTimestamp == 0 || countDownTimestamp < COUPON_TIME) {                  //首次 || 第一阶段（20元券）
                ivCoupon.setImageResource(R.drawable.img_coupon_20);
                resultPrice -= 20;

            } else if (countDownTimestamp < COUPON_TIME * 2L) {                 //第二阶段（10元券）
                ivCoupon.setImageResource(R.drawable.coupon_price_10);
                resultPrice -= 10;

            } else {                                                                            //逻辑保护（时间超过第二阶段，不显示弹窗）
                flagShowDialog = false;
            }
        } else {
            resultPrice -= minusPrice;
        }

        // Rounds to at most two decimals and drops trailing zeros, so 58.0 shows as "58" and
        // 57.999 also as "58".
        String formatOriginalPrice = new DecimalFormat("#.##").format(originalPrice);
        BigDecimal originalPriceFormat = new BigDecimal(formatOriginalPrice);
        formatOriginalPrice = originalPriceFormat.stripTrailingZeros().toPlainString();

        String formatResultPrice = new DecimalFormat("#.##").format(resultPrice);
        BigDecimal resultPriceFormat = new BigDecimal(formatResultPrice);
        formatResultPrice = resultPriceFormat.stripTrailingZeros().toPlainString();

        // The 25dp size span covers only the trailing currency character; the number keeps the
        // TextView's own size.
        SpannableString spannableString = new SpannableString(formatResultPrice + "元");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(25, true);
        spannableString.setSpan(absoluteSizeSpan, formatResultPrice.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ivVipPrice.setText(spannableString);
        ivVipOldPriceMsg.setText("原价" + formatOriginalPrice + "元");
        ivVipOldPriceMsg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if ("vivo".equals(currentFlavor) || "xiaomi".equals(currentFlavor)) {
            ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);
        }

        // Starts the countdown loop.
        handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
    }

    private void initView() {
        layout_count_down = findViewById(R.id.layout_count_down);
        ivCoupon = findViewById(R.id.iv_coupon);
        ivVipTypeMsg = findViewById(R.id.iv_vip_type_msg);
        ivVipPrice = findViewById(R.id.iv_vip_price);
        ivVipOldPriceMsg = findViewById(R.id.iv_vip_old_price_msg);

        initPriceConfig();

        tvCountDownHour = findViewById(R.id.tv_count_down_hour);
        tvCountDownMinute = findViewById(R.id.tv_count_down_minute);
        tvCountDownSecond = findViewById(R.id.tv_count_down_second);
        tvCountDownMillisecond = findViewById(R.id.tv_count_down_millisecond);
        ivFlashSale = findViewById(R.id.iv_flash_sale);
        ivClose = findViewById(R.id.iv_close);

        setClickListener();
    }

    public static NewPeopleActivityDialog2 newInstance(Context context) {
        return new NewPeopleActivityDialog2(context);
    }
    /**
     * Set by initPriceConfig; 1 means group A, 2 means group B.
     */
    int userGroup = 1;  //1:A组，2:B组

    private void setClickListener() {

        // Dismisses first, then hands the discounted price to the listener.
        ivFlashSale.setOnClickListener((v) -> {
            dismiss();
            if (listener != null) {
                listener.onClickFlashSale(resultPrice);
            }
        });

        ivClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people_activity2);
        // Back presses and outside taps don't close it; only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so the self-queuing handler stops once the dialog leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    public NewPeopleActivityDialog2 setOnClickNewPeopleActivityDialogListener(OnClickNewPeopleActivityDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // Returns without showing once initPriceConfig has cleared flagShowDialog because both
        // coupon stages are over.
        if(!flagShowDialog) {   //逻辑保护（时间超过第二阶段，不显示弹窗）
            return;
        }

        super.show();
    }

    public interface OnClickNewPeopleActivityDialogListener {
        void onClickFlashSale(double price);    //  急速体验
    }
}
