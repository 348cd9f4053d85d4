/*
 * Shows a single-use coupon card with a 24-hour countdown and keeps its state in the "coupon_info"
 * shared preferences, so a rebuilt view resumes where the last one stopped. createCouponView
 * inflates the layout, and initView then restores the start time and the received flag, attaches
 * the claim tap and starts the timer. Claiming the coupon, whether by a tap or by receiveCoupon,
 * stores the flag, swaps the button image and notifies observers with the coupon beans. When the
 * window runs out, the flag is cleared and the card is hidden.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.wm_common.WMCommon;

public class SVIPCoupon extends CouponImpl {
    View rootView;
    TextView tvCounter;
    ImageView ivGet;
    View tvGetContainer;
    TextView tvPrice;

    /**
     * In-memory mirror of the stored received flag; the click listener sets it before anything
     * else, so later taps on the same view do nothing.
     */
    private boolean hasGetCoupon = false;
    private CountDownTimer countDownTimer;
    private CouponBean[] couponBeans;

    public SVIPCoupon(CouponBean... couponBean) {
        couponBeans = couponBean;
    }

    @Override
    public void reset() {
        setChanged();
        notifyObservers(null);
    }

    @Override
    public void receiveCoupon() {
        if (tvGetContainer != null){
            tvGetContainer.performClick();
        }
    }

    @Override
    public boolean hasReceived() {
        return false;
    }

    @Override
    public View createCouponView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_coupon_svip, null, false);
        initView(rootView, couponBeans);
        return rootView;
    }

    private void refreshViewAfterCountDownOver() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    private void initView(View root, CouponBean[] couponBeans) {
        tvGetContainer = root.findViewById(R.id.rl_svip_coupon_get_container);
        ivGet = (ImageView) root.findViewById(R.id.iv_svip_coupon_get);
        tvCounter = (TextView) root.findViewById(R.id.tv_svip_expire);
        tvPrice = (TextView) root.findViewById(R.id.tv_coupon_price_single);

        // The start time is written only when none is stored, so the 24-hour window is counted
        // from the first time the card is ever shown, not from each rebuild.
        if (couponExpireTime() == null) {
            updateStartTime();
        }
        if (couponBeans != null && couponBeans.length > 0) {
            CouponBean indexCoupon = couponBeans[0];
            if (indexCoupon != null) {
                tvPrice.setText(String.valueOf(indexCoupon.couponPrice));
            }
        }

        // Restores the claimed look, and notifies observers again, if the coupon was received
        // during an earlier session.
        if (hasGetCoupon()) {
            refreshCouponWhenHasGetCoupon();
            hasGetCoupon = true;
        } else {
            refreshCouponWhenNoGetCoupon();
            hasGetCoupon = false;
        }

        tvGetContainer.setOnClickListener(view -> {
            if (!hasGetCoupon) {
                hasGetCoupon = true;
                if (!hasGetCoupon()) {
                    updateGetCoupon(true);
                    refreshCouponWhenHasGetCoupon();
                }
            }
        });

        // Falls back to the current time if reading the preference still yields null, which gives
        // a full 24-hour window.
        String couponTime = couponExpireTime();
        if (couponTime == null) {
            couponTime = String.valueOf(System.currentTimeMillis());
        }

        long time = Long.parseLong(couponTime);
        // For example, a start time stored two hours ago gives 86,400,000 − 7,200,000 = 79,200,000
        // ms, which is 22 hours left.
        long leftTime = 24 * 60 * 60 * 1000 - (System.currentTimeMillis() - time);

        if (leftTime <= 0) {
            refreshViewAfterCountDownOver();
        } else {
            executeCountDown(leftTime);
        }
    }

    private void refreshCouponWhenHasGetCoupon() {
        setChanged();
        notifyObservers(couponBeans);

        ivGet.setImageResource(R.drawable.uc_coupon_img_received);
    }

    private void refreshCouponWhenNoGetCoupon() {
    }

    private void executeCountDown(long leftTime) {
        realExecuteCountDownTime(leftTime);
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void realExecuteCountDownTime(long leftTime) {
        // Cancels any running timer first, so that rebuilding the view never leaves two timers
        // writing to the counter.
        cancelTimer();
        countDownTimer = new CountDownTimer(leftTime, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3,725,400 ms left gives 3725 s, which splits into day 0, hour 1,
                // minute 2 and second 5 and is shown as 01:02:05 before the suffix.
                long times = millisUntilFinished / 1000;
                long day = times / (24 * 60 * 60);
                long hour = (times - day * (24 * 60 * 60)) / (60 * 60);
                long minute = (times - day * (24 * 60 * 60) - hour * (60 * 60)) / 60;
                long secondTimes = times - day * (24 * 60 * 60) - hour * (60 * 60) - minute * 60;

                // Pads single-digit values with a leading zero; any day count is dropped from the
                // text because the window never exceeds 24 hours.
                String hourTime = String.valueOf(hour).length() > 1 ? "" + hour : "0" + hour;
                String minuteTime = String.valueOf(minute).length() > 1 ? "" + minute : "0" + minute;
                String second = String.valueOf(secondTimes).length() > 1 ? "" + secondTimes : "0" + secondTimes;
                if (tvCounter != null)
                    tvCounter.setText(String.format("%s:%s:%s后失效", hourTime, minuteTime, second));

            }

            @Override
            public void onFinish() {
                // Clears the stored received flag but keeps the start time, so on later builds
                // leftTime is not positive and the card hides at once.
                updateGetCoupon(false);
                hasGetCoupon = false;
                refreshViewAfterCountDownOver();
            }
        }.start();
    }

    // coupon record
    private SharedPreferences sharedPreferences() {
        return WMCommon.getApp().getSharedPreferences("coupon_info", Context.MODE_PRIVATE);
    }

    private String couponExpireTime() {
        // Despite the key name, the value is the millisecond timestamp at which the countdown
        // started, stored as a string.
        return sharedPreferences().getString("key_s_vip_coupon_expire_time", null);
    }

    private void updateStartTime() {
        sharedPreferences().edit().putString("key_s_vip_coupon_expire_time", String.valueOf(System.currentTimeMillis())).apply();
    }

    private boolean hasGetCoupon() {
        // Reads the persisted received flag, which defaults to false when the key has never been
        // written.
        return sharedPreferences().getBoolean("key_s_vip_coupon", false);
    }

    private void updateGetCoupon(boolean get) {
        sharedPreferences().edit().putBoolean("key_s_vip_coupon", get).apply();
    }
}
