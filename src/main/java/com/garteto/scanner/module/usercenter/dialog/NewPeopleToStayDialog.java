/*
 * Shows a retention dialog with coupon and price images, a payment-method choice and a 24-hour
 * countdown. The countdown is measured from the same stored "conpon_expire_time" start as
 * NewPeopleActivityDialog2. onCreate binds the views, picks the images by flavor and wires the
 * listeners. onAttachedToWindow then loads the start time and queues the first tick, and the
 * main-thread handler queues itself again until the time is up or the dialog is detached. The
 * listener hears the payment choice when the dialog is shown and on each change, and hears the
 * activate and close taps.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.wm.common.CommonConfig;

import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class NewPeopleToStayDialog extends Dialog {
    private static final int WHAT_REFRESH_COUNT_DOWN = 0x1234;
    /**
     * Offer start in epoch milliseconds, loaded from the shared preference in initCountDown.
     */
    private long longFirstTimestamp = 0;
    private TextView tvCountDownHour;
    private TextView tvCountDownMinute;
    private TextView tvCountDownSecond;
    private TextView tvCountDownMillisecond;
    private ImageView ivCoupon;
    private ImageView ivVipMsg;
    private ImageView ivVipOldPriceMsg;

    private RadioGroup radioGroupPayMethod;
    private RadioButton radioButtonWechat;
    private RadioButton radioButtonAlipay;
    private GifImageView ivActivateNow;
    private ImageView ivClose;

    private OnClickNewPeopleToStayDialogListener listener;
    /**
     * Counts down a fixed 24 hours from longFirstTimestamp, worked out from the wall clock on each
     * tick; e.g. a start 23 h 59 min 58.5 s ago leaves 1,500 ms, shown as 00:00:01.500.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            long countDownFirstTimestamp = 60 * 60 * 24 * 1000L;
            long nowTimestamp = System.currentTimeMillis();
            countDownFirstTimestamp = countDownFirstTimestamp - (nowTimestamp - longFirstTimestamp);
            long countDownMillisecond = countDownFirstTimestamp;
            if (countDownFirstTimestamp > 0) {
                long countDownSecond = countDownFirstTimestamp / 1000;
                long countDownHour = countDownSecond / 3600;
                countDownSecond = countDownSecond - countDownHour * 3600;
                long countDownMinute = countDownSecond / 60;
                countDownSecond = countDownSecond - countDownMinute * 60;

                tvCountDownHour.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownHour));
                tvCountDownMinute.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownMinute));
                tvCountDownSecond.setText(String.format(java.util.Locale.getDefault(), "%02d", countDownSecond));

                countDownMillisecond -= (countDownHour * 3600 + countDownMinute * 60 + countDownSecond) * 1000;
                tvCountDownMillisecond.setText(String.format(java.util.Locale.getDefault(), "%03d", countDownMillisecond));

                // Queued again with no delay until the time runs out or the dialog is detached.
                handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
            } else {
                tvCountDownHour.setText("00");
                tvCountDownMinute.setText("00");
                tvCountDownSecond.setText("00");
                tvCountDownMillisecond.setText("000");
            }
        }
    };

    private Context context;

    private NewPeopleToStayDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
        this.context = context;
    }

    /**
     * Called from onAttachedToWindow, after onCreate has bound the countdown views the handler
     * writes to.
     */
    private void initCountDown() {
        try {
            // A value that doesn't parse as a long lands in the catch, which starts the offer now
            // and saves that time.
            String firstTimeStamp = (String) SharedPreferencesUtils.get(context, "conpon_expire_time", "");

            if (firstTimeStamp != null) {
                longFirstTimestamp = Long.parseLong(firstTimeStamp);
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
     * Default images, replaced by another set on the vivo and xiaomi flavors; the old-price image
     * is the same in both cases.
     */
    private void initPriceConfig() {
        ivCoupon.setImageResource(R.drawable.img_coupon_20_when_80);
        ivVipMsg.setImageResource(R.drawable.img_vip_permanent_68);
        ivVipOldPriceMsg.setImageResource(R.drawable.img_vip_old_price_198);

        String currentFlavor = CommonConfig.getInstance().getFlavor();
        if ("vivo".equals(currentFlavor) || "xiaomi".equals(currentFlavor)) {
            ivCoupon.setImageResource(R.drawable.img_coupon_20_when_70);
            ivVipMsg.setImageResource(R.drawable.img_vip_permanent_58);
            ivVipOldPriceMsg.setImageResource(R.drawable.img_vip_old_price_198);
        }
    }

    private void initView() {
        tvCountDownHour = findViewById(R.id.tv_count_down_hour);
        tvCountDownMinute = findViewById(R.id.tv_count_down_minute);
        tvCountDownSecond = findViewById(R.id.tv_count_down_second);
        tvCountDownMillisecond = findViewById(R.id.tv_count_down_millisecond);

        ivCoupon = findViewById(R.id.iv_coupon);
        ivVipMsg = findViewById(R.id.iv_vip_msg);
        ivVipOldPriceMsg = findViewById(R.id.iv_vip_old_price_msg);

        initPriceConfig();

        radioGroupPayMethod = findViewById(R.id.radio_group_pay_method);
        radioButtonWechat = findViewById(R.id.radio_btn_wechat);
        radioButtonAlipay = findViewById(R.id.radio_btn_alipay);

        ivActivateNow = findViewById(R.id.iv_activate_now);
        ivClose = findViewById(R.id.iv_close);

        setClickListener();
    }

    public static NewPeopleToStayDialog newInstance(Context context) {
        return new NewPeopleToStayDialog(context);
    }

    private void setClickListener() {
        // Reports whether Alipay is now selected; any other checked id counts as not Alipay.
        radioGroupPayMethod.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onClickSwitchPathMethod(checkedId == R.id.radio_btn_alipay);
            }
        });

        // Both buttons dismiss before notifying the listener.
        ivActivateNow.setOnClickListener((v) -> {
            dismiss();
            if (listener != null) {
                listener.onClickActivateNow();
            }
        });

        ivClose.setOnClickListener((v) -> {
            dismiss();
            if (listener != null) {
                listener.onClickClose();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each attach reloads the start time and restarts the loop that detaching stopped.
        initCountDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people_to_stay);
        setCancelable(false);
        // Only the activate and close buttons can close the dialog.
        setCanceledOnTouchOutside(false);

        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public NewPeopleToStayDialog setOnClickNewPeopleToStayDialogListener(OnClickNewPeopleToStayDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        // Reports the initial payment choice after showing; radioButtonAlipay is bound by then
        // because the first super.show() runs onCreate.
        super.show();

        if (listener != null) {
            listener.onClickSwitchPathMethod(radioButtonAlipay.isChecked());
        }
    }

    /**
     * Callbacks for the payment switch (true when Alipay is chosen) and for the activate and close
     * buttons.
     */
    public interface OnClickNewPeopleToStayDialogListener {
        void onClickSwitchPathMethod(boolean isAliPath);
        void onClickActivateNow();
        void onClickClose();
    }
}
