/*
 * A full-screen promo dialog shows fixed coupon and price images, with the price image chosen by
 * the app flavor. It also runs a 24-hour countdown from a start time kept in shared preferences.
 * The countdown starts when the dialog attaches to a window. A main-looper handler recomputes it
 * and reposts itself until it reaches zero. Detaching from the window removes all pending
 * messages. Tapping the flash-sale image dismisses the dialog and then notifies the optional
 * listener.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.wm.common.CommonConfig;

import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * 新人秒杀活动 Dialog
 */
@Deprecated
public class NewPeopleActivityDialog extends Dialog {

    private Context context;

    private ImageView ivCoupon;
    private ImageView ivVipTypeMsg;
    private ImageView ivVipPrice;
    private ImageView ivVipOldPriceMsg;
    private TextView tvCountDownHour;
    private TextView tvCountDownMinute;
    private TextView tvCountDownSecond;
    private TextView tvCountDownMillisecond;
    private GifImageView ivFlashSale;
    private ImageView ivClose;

    private OnClickNewPeopleActivityDialogListener listener;

    /**
     * Private, so newInstance is the only way to create the dialog.
     */
    private NewPeopleActivityDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
        this.context = context;
    }

    public static NewPeopleActivityDialog newInstance(Context context) {
        return new NewPeopleActivityDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_people_activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The countdown starts on attach and is stopped in onDetachedFromWindow, so each time the
        // dialog is shown it reads the stored start time again.
        initCountDown();
    }

    private void initView() {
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

    /**
     * Default images are set first. The two listed flavor values swap only the price image and
     * keep the other three.
     */
    private void initPriceConfig() {
        ivCoupon.setImageResource(R.drawable.img_coupon_20);
        ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);
        ivVipPrice.setImageResource(R.drawable.img_vip_price_68);
        ivVipOldPriceMsg.setImageResource(R.drawable.img_vip_old_price_198);
        String flavor = CommonConfig.getInstance().getFlavor();
        if ("vivo".equals(flavor) || "xiaomi".equals(flavor)) {
            ivCoupon.setImageResource(R.drawable.img_coupon_20);
            ivVipTypeMsg.setImageResource(R.drawable.img_vip_type_permanent);
            ivVipPrice.setImageResource(R.drawable.img_vip_price_58);
            ivVipOldPriceMsg.setImageResource(R.drawable.img_vip_old_price_198);
        }
    }

    private void setClickListener() {
        // The dialog is dismissed before the listener runs, and the listener may be null.
        ivFlashSale.setOnClickListener(view -> {
            dismiss();
            if (null != listener) {
                listener.onClickFlashSale();
            }
        });
        ivClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Start of the 24-hour window in epoch milliseconds; the handler measures elapsed time from
     * it.
     */
    private long longFirstTimestamp = 0;

    /**
     * Reads the stored start time. If the stored text does not parse as a long, the catch uses the
     * current time and saves it, so later openings continue the same window.
     */
    private void initCountDown() {
        try {
            String strExpireTime = (String) SharedPreferencesUtils.get(context, "conpon_expire_time", "");
            if (strExpireTime != null) {
                longFirstTimestamp = Long.parseLong(strExpireTime);
            } else {
                longFirstTimestamp = System.currentTimeMillis();
            }
        } catch (Exception e) {
            longFirstTimestamp = System.currentTimeMillis();
            SharedPreferencesUtils.put(context, "conpon_expire_time", String.valueOf(longFirstTimestamp));
        } finally {
            // The first refresh is sent whether the stored value was read or replaced.
            handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
        }
    }

    private static final int WHAT_REFRESH_COUNT_DOWN = 0x1234;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Remaining time is one day minus the time elapsed since longFirstTimestamp, split
            // into hours, minutes, seconds and milliseconds.
            int daysMilliselcond = 86400000;
            long longCountDown = daysMilliselcond - (System.currentTimeMillis() - longFirstTimestamp);
            if (longCountDown > 0) {
                long seconds = longCountDown / 1000;
                long hour = seconds / 3600;
                seconds = seconds - hour * 3600;
                long minute = seconds / 60;
                seconds = seconds - minute * 60;
                // Example: 3,723,456 ms left gives 3723 s, so hour 1; the 123 s left over give
                // minute 2 and seconds 3; then millisecond is 3,723,456 - 3,723,000 = 456.
                long millisecond = longCountDown - (hour * 3600 + minute * 60 + seconds) * 1000;
                tvCountDownHour.setText(String.format(Locale.getDefault(), "%02d", hour));
                tvCountDownMinute.setText(String.format(Locale.getDefault(), "%02d", minute));
                tvCountDownSecond.setText(String.format(Locale.getDefault(), "%02d", seconds));
                tvCountDownMillisecond.setText(String.format(Locale.getDefault(), "%03d", millisecond));
                // The next refresh is sent at once with no delay, so the display updates
                // continuously while time remains.
                handler.obtainMessage(WHAT_REFRESH_COUNT_DOWN).sendToTarget();
            } else {
                // Once time is up, no further message is sent and the display stays at zero.
                tvCountDownHour.setText("00");
                tvCountDownMinute.setText("00");
                tvCountDownSecond.setText("00");
                tvCountDownMillisecond.setText("000");
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every pending refresh so the loop stops when the dialog leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns this, so the listener can be set in a chain after newInstance.
     */
    public NewPeopleActivityDialog setOnClickNewPeopleActivityDialogListener(OnClickNewPeopleActivityDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickNewPeopleActivityDialogListener {
        void onClickFlashSale();
    }
}
