/*
 * Shows a non-cancelable offer dialog with a live countdown to a stored end time, whose price is
 * picked from the build flavor and ABTestMoFan results. onCreate sets the layout, and initView
 * fills in the price before wiring the pay-way rows and buttons. onAttachedToWindow then starts a
 * main-thread Handler that re-posts itself, redrawing the day, hour, minute, second and
 * millisecond labels until the end time passes or the window detaches. The end time is kept in
 * SPUtils, so it carries over between dialog instances; once it has passed, the handler saves an
 * end flag and dismisses. A tap on the flash-sale image dismisses the dialog and hands the final
 * price and the chosen pay way to the registered listener.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.wm.common.CommonConfig;

import java.util.Calendar;

import pl.droidsonroids.gif.GifImageView;

public class HomeNewPeopleActivityDialog extends Dialog {

    private Context context;
    private LinearLayout ll_wx_pay_way; // 微信支付
    private LinearLayout ll_ali_pay_way; //支付宝支付
    private RadioButton rb_wx_pay; // 微信支付选中指示器
    private RadioButton rb_ali_pay; // 支付宝支付选中指示器

    //限时秒杀
    private ImageView ivCoupon; // 优惠券
    private ImageView ivVipTypeMsg; //会员类型
    private TextView ivVipPrice; // vip 价格
    private TextView ivVipOldPriceMsg; // vip 原来价格
    private TextView tv_count_down_day;
    private TextView tvCountDownHour;
    private TextView tvCountDownMinute;
    private TextView tvCountDownSecond;
    private TextView tvCountDownMillisecond;
    private GifImageView ivFlashSale; // 限时秒杀
    private ImageView ivClose;

    private long longFirstTimestamp = 0;

    /**
     * Message code for every countdown tick; onDetachedFromWindow clears all messages, which ends
     * the loop.
     */
    private static final int WHAT_REFRESH_COUNT_DOWN = 0x1234;
    /**
     * Bound to the main looper, so it may touch the label views directly; each message redraws the
     * countdown once and posts the next one.
     */
    private Handler handler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A stored 0 means there is no end time yet, so the first tick sets one three
                    // days ahead (259,200,000 ms, which still fits the int arithmetic) and saves
                    // it, and later dialogs count toward the same moment.
                    long end_time =
                            SPUtils.getInstance().getLong("home_new_dialog_time_new", 0);
                    long currentTime = System.currentTimeMillis();
                    if (end_time == 0){
                       end_time = currentTime + (1000 * 60 * 60 * 24 * 3);
                       SPUtils.getInstance().put("home_new_dialog_time_new", end_time);
                    }
                    long diff = end_time - currentTime;
                    // Example: a diff of 90,061,250 gives 1, 01, 01, 01 from milsecondToTime and
                    // 250 as the milliseconds taken from the Calendar.
                    if (diff > 0) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(diff);
                        String time[] = HomeNewPeopleActivityDialog.this.milsecondToTime(diff);
                        tv_count_down_day.setText(time[0]);
                        tvCountDownHour.setText(time[1]);
                        tvCountDownMinute.setText(time[2]);
                        tvCountDownSecond.setText(time[3]);
                        tvCountDownMillisecond.setText(String.format("%03d", calendar.get(Calendar.MILLISECOND)));
                        // Posted with no delay, so the next tick runs as soon as the main looper
                        // is free rather than once a second.
                        handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
                    } else {
                        // Reached once the end time has passed: the end flag is saved before the
                        // dismiss, and then the labels are zeroed.
                        SPUtils.getInstance().put("home_new_dialog_time_new_end",true);
                        HomeNewPeopleActivityDialog.this.dismiss();
                        tv_count_down_day.setText("00");
                        tvCountDownHour.setText("00");
                        tvCountDownMinute.setText("00");
                        tvCountDownSecond.setText("00");
                        tvCountDownMillisecond.setText("000");
                    }
                }
            };

    private OnClickNewPeopleActivityDialogListener listener;

    /**
     * Private, so instances come from newInstance; LoadDialogStyle is the window style.
     */
    private HomeNewPeopleActivityDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
        this.context = context;
    }

    /**
     * True for the wx row and false for the ali row; it starts true until a row is tapped and goes
     * to the listener as the pay way.
     */
    private boolean payType = true;

    private boolean isTwo = true; //true表示减30元，false表示减20元

    /**
     * Base price before the coupon; initPriceConfig may replace it and may add 10.
     */
    private int originalPrice = 88;

    /**
     * Price after the coupon, set by initPriceConfig and sent with the flash-sale click.
     */
    private int resultPrice;

    /**
     * Reads conpon_expire_time as a number, and a value that fails to parse lands in the catch,
     * which saves the current time under that key. The finally block posts the first tick in every
     * case, so the countdown starts even when reading fails.
     */
    private void initCountDown() {
        try {
            String time = (String) SharedPreferencesUtils.get(context, "conpon_expire_time", "");
            if (time != null){
                longFirstTimestamp = Long.parseLong(time);
            } else {
                longFirstTimestamp = System.currentTimeMillis();
            }
        } catch (Exception e) {
            longFirstTimestamp = System.currentTimeMillis();
            SharedPreferencesUtils.put(context, "conpon_expire_time", String.valueOf(longFirstTimestamp));
        } finally {
            handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
        }
    }

    /**
     * Chooses a base price and coupon from the flavor and ABTestMoFan results, then shows the
     * price minus the coupon. Flavors other than the three named keep the field defaults: 88 with
     * the 30 coupon. Example: xiaomi with test 1 gives 76, phone test 1 adds 10 for 86, and the 30
     * coupon leaves 56.
     */
    private void initPriceConfig(){
        ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);
        String flavor = CommonConfig.getInstance().getFlavor();
        if ("vivo".equalsIgnoreCase(flavor)){
            isTwo = false;
            originalPrice = 88;
        } else if ("xiaomi".equalsIgnoreCase(flavor)){
            int test = ABTestMoFan.xiaomiPriceTest();
            switch (test){
                case 1: {
                    isTwo = true;
                    originalPrice = 76;
                    break;
                }
                case 2: {
                    isTwo = true;
                    originalPrice = 72;
                    break;
                }
                case 3: {
                    isTwo = false;
                    originalPrice = 62;
                    break;
                }
                default: {
                    isTwo = true;
                    originalPrice = 78;
                    break;
                }
            }
        } else if ("oppo".equalsIgnoreCase(flavor)){
            int test = ABTestMoFan.oppoPriceTest();
            switch (test){
                case 0: {
                    isTwo = false;
                    originalPrice = 98;
                    break;
                }
                case 1: {
                    isTwo = false;
                    originalPrice = 88;
                    break;
                }
                case 2: {
                    isTwo = false;
                    originalPrice = 98;
                    break;
                }
                case 3: {
                    isTwo = false;
                    originalPrice = 98;
                    break;
                }
                case 4: {
                    isTwo = false;
                    originalPrice = 98;
                    break;
                }
                default: {
                    isTwo = false;
                    originalPrice = 98;
                    break;
                }
            }
        }

        // Applied after the flavor choice: result 1 raises whichever base price was picked by 10,
        // and any other result leaves it as is.
        int phoneType = ABTestMoFan.phoneModelTest();
        switch (phoneType){
            case 0 : {
                break;
            }
            case 1: {
                originalPrice = originalPrice + 10;
                break;
            }
            default: {
                break;
            }
        }
        int counpon = 0;
        if (isTwo){
            ivCoupon.setImageResource(R.drawable.img_coupon_30);
            counpon = 30;
        } else {
            ivCoupon.setImageResource(R.drawable.img_coupon_20);
            counpon = 20;
        }
        // resultPrice and the label come from the same subtraction. Every combination above yields
        // 42 to 88, a two-digit number, so the 25dip span starting at index 2 covers only the
        // trailing 元, as in 56元.
        resultPrice = originalPrice - counpon;
        SpannableString spannableString = new SpannableString(originalPrice - counpon + "元");
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ivVipPrice.setText(spannableString);
        ivVipOldPriceMsg.setText("原价98元");
        // Strikes through the old-price label by setting the flags of its paint.
        ivVipOldPriceMsg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if ("vivo".equals(flavor) || "xiaomi".equals(flavor)){
            ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);
        }
    }

    /**
     * The four price views must be found before initPriceConfig runs, because it writes to them;
     * the remaining views are found afterwards and are only used for listeners and the countdown.
     */
    private void initView() {
        ivCoupon = findViewById(R.id.iv_coupon);
        ivVipTypeMsg = findViewById(R.id.iv_vip_type_msg);
        ivVipPrice = findViewById(R.id.iv_vip_price);
        ivVipOldPriceMsg = findViewById(R.id.iv_vip_old_price_msg);
        initPriceConfig();
        tv_count_down_day = findViewById(R.id.tv_count_down_day);
        tvCountDownHour = findViewById(R.id.tv_count_down_hour);
        tvCountDownMinute = findViewById(R.id.tv_count_down_minute);
        tvCountDownSecond = findViewById(R.id.tv_count_down_second);
        tvCountDownMillisecond = findViewById(R.id.tv_count_down_millisecond);
        ivFlashSale = findViewById(R.id.iv_flash_sale);
        ivClose = findViewById(R.id.iv_close);
        ll_wx_pay_way = findViewById(R.id.ll_wx_pay_way);
        ll_ali_pay_way = findViewById(R.id.ll_ali_pay_way);
        rb_wx_pay = findViewById(R.id.rb_wx_pay);
        rb_ali_pay = findViewById(R.id.rb_ali_pay);

        // The two rows act as a radio pair: each one swaps the selected and unselected backgrounds
        // and sets payType.
        ll_wx_pay_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 rb_wx_pay.setBackgroundResource(R.drawable.ic_selected);
                 rb_ali_pay.setBackgroundResource(R.drawable.ic_notselect);
                 payType = true;

            }
        });
        ll_ali_pay_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 rb_ali_pay.setBackgroundResource(R.drawable.ic_selected);
                 rb_wx_pay.setBackgroundResource(R.drawable.ic_notselect);
                 payType = false;

            }
        });
        setClickListener();
    }

    public static HomeNewPeopleActivityDialog newInstance(Context context) {
        return new HomeNewPeopleActivityDialog(context);
    }

    private void setClickListener() {
        // Dismisses first, then reports resultPrice and payType; with no listener set, the tap
        // only closes the dialog.
        ivFlashSale.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickFlashSale(resultPrice,payType);
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Splits ms into day, hour, minute and second strings and drops the sub-second part; days are
     * unpadded and the others have two digits. Example: 90,061,000 holds 1 day (86,400,000), then
     * 1 hour, 1 minute and 1 second, giving 1, 01, 01, 01. The handler only calls it with a
     * positive value.
     */
    public String[] milsecondToTime(long ms){
        String[] timeConent = new String[4];
//        dd:HH:mm:ss
        long ss = 1000;
        long MI = ss * 60;
        long HH = MI * 60;
        long dd = HH * 24;

        int day = (int) (ms / dd);
        long hour = (ms - day * dd) / HH;
        long minute = (ms - day * dd - hour * HH) / MI;
        long second = (ms - day * dd - hour * HH - minute * MI) / ss;

        String strDay = String.format("%01d", day);
        String strHour = String.format("%02d", hour);
        String strMinute = String.format("%02d", minute);
        String strSecond = String.format("%02d", second);

        timeConent[0] = strDay;
        timeConent[1] = strHour;
        timeConent[2] = strMinute;
        timeConent[3] = strSecond;

        return timeConent;
    }


    /**
     * The countdown starts only once the window is attached; show() runs onCreate first, so the
     * labels have already been found.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initCountDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_new_people_activity);
        // Back presses and outside touches do not close it; within this class it closes through
        // the close icon, the flash-sale tap or the end of the countdown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick so the self-posting loop stops once the window is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public HomeNewPeopleActivityDialog setOnClickNewPeopleActivityDialogListener(OnClickNewPeopleActivityDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * price is resultPrice; type is payType, which is true for the wx row.
     */
    public interface OnClickNewPeopleActivityDialogListener {
        void onClickFlashSale(int price,boolean type);
    }
}
