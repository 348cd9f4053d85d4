/*
 * Builds a single VIP coupon card whose discount and countdown depend on how long ago the user
 * first reached it. createCouponView inflates the layout, stores the context and calls initView.
 * initView records the first-entry time once in shared preferences, restores the received look
 * from a stored flag, and then either starts executeCountDown or shows the final card.
 * executeCountDown turns elapsed time into a discount tier and a remaining time, and
 * getCountDownTime runs a timer whose finish calls executeCountDown again for the next tier.
 * Claiming, tier refreshes and reset pass the coupon array, or null, to observers.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.dialog.TimeSegmentDialog;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;

public class Coupon4 extends CouponImpl {

    /**
     * Set by createCouponView and used by every SharedPreferencesUtils call, so those paths need
     * the view to have been created first.
     */
    private Context context;

    private CouponBean[] couponBeans;

    private TextView tv_coupon_title;
    private TextView tv_coupon_price;

    private TextView tv_info;
    private RelativeLayout rl_coupon_get;

    private ImageView tv_coupon_get;
    private TextView tv_coupon_cd_hour;
    private TextView tv_coupon_cd_minute;
    private TextView tv_coupon_cd_second;
    private TextView tv_coupon_cd_mills;

    private TextView tv_expire;

    /**
     * Milliseconds since the stored first-entry time, recomputed on each executeCountDown call.
     */
    private long wasteTime;

    /**
     * True once the coupon is claimed in this instance; set from the stored flag in initView, on
     * click, or when the timer finishes.
     */
    private boolean hasGetCoupon;// 是否领取
    private View view;

    /**
     * Its visibility acts as state: several methods branch on whether the countdown row is
     * showing.
     */
    private LinearLayout ll_count_down;

    /**
     * First-entry timestamp read back from preferences; when none is stored the current time is
     * used, so the elapsed time comes out near zero.
     */
    private long saveTime;

    // 定时器工具类
    private CountDownTimer countDownTimer;
    // 剩余时间
    private long remainTime;

    /**
     * One hour and twelve hours in milliseconds (3,600,000 and 43,200,000); the constructor copies
     * one into COUPON_TIME according to the build flavor, and every tier bound below is a multiple
     * of it.
     */
    final long HW_COUPON_TIME = 60 * 60 * 1000L;
    final long TF_COUPON_TIME = 12 * 60 * 60 * 1000L;

    final long COUPON_TIME;

    /**
     * The array is kept as given and only index 0 is read; executeCountDown rewrites that bean's
     * tip and couponPrice in place.
     */
    public Coupon4(CouponBean... couponBeans) {
        COUPON_TIME = !FlavorUtil.isFlavor("huawei") ? TF_COUPON_TIME : HW_COUPON_TIME;
        this.couponBeans = couponBeans;
    }

    private void initView(View view) {
        // With no beans the method returns before any view lookup, so every view field stays null
        // and receiveCoupon does nothing.
        if (couponBeans == null || couponBeans.length == 0) {
            return;
        }

        CouponBean couponBean = couponBeans[0];
        // 优惠券价格
        tv_coupon_price = view.findViewById(R.id.tv_coupon_price_single);
        // 优惠券权益
        tv_coupon_title = view.findViewById(R.id.tv_coupon_title_single);
        // 倒计时
        ll_count_down = view.findViewById(R.id.ll_count_down);
        // 首次进入是否领取券情况
        tv_info = view.findViewById(R.id.tv_coupon1_end_time);
        // 优惠券领取背景图
        rl_coupon_get = view.findViewById(R.id.rl_coupon1_get);
        // 优惠券领取按钮
        tv_coupon_get = view.findViewById(R.id.tv_coupon_get1);
        // 优惠券尾
        tv_expire = view.findViewById(R.id.tv_expire);
        // 毫秒
        tv_coupon_cd_mills = view.findViewById(R.id.tv_coupon_countdown_mills);
        // 秒
        tv_coupon_cd_second = view.findViewById(R.id.tv_coupon_countdown_second);
        // 分
        tv_coupon_cd_minute = view.findViewById(R.id.tv_coupon_countdown_minute);
        // 时
        tv_coupon_cd_hour = view.findViewById(R.id.tv_coupon_countdown_hour);

        tv_coupon_title.setText(couponBean.tip);

        // 优惠券价格设置
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        // Example: couponPrice 20 gives ¥20. Characters from index 1 to the end are bold, and the
        // currency sign at index 0 gets an absolute size of 18 × scaledDensity pixels, which is
        // 18sp.
        SpannableString spanString = new SpannableString("¥" + couponBean.couponPrice);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_coupon_price.setText(spanString);

        // 记录首次进入时间
        boolean hasPutCpTime = (boolean) SharedPreferencesUtils.get(context, "has_put_cp_time", false);
        // The flag makes the first-entry time write-once, so later openings measure elapsed time
        // from the very first visit.
        if (!hasPutCpTime) {
            SharedPreferencesUtils.put(context, "conpon_expire_time", String.valueOf(System.currentTimeMillis()));
            SharedPreferencesUtils.put(context, "has_put_cp_time", true);
        }


        // A coupon claimed earlier gets both received styles, but the default style only applies
        // if the countdown row is already hidden at this point.
        boolean couponTipDiaLog_three = (boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
        if (couponTipDiaLog_three) {
            refreshCouponWhenHasGetCoupon();
            refreshDefaultCouponWhenHasGetCoupon();
            hasGetCoupon = true;
        } else {
            refreshCouponWhenNoGetCoupon();
        }


        // Without the allowance the card goes straight to its final look, which hides the
        // countdown row, so the received style re-applied next takes effect.
        if (TimeSegmentDialog.boolAllowUseTimeSegmentDialog()) {
            executeCountDown();
        } else {
            refreshViewAfterCountDownOver(view, couponBean);
            if (hasGetCoupon) {
                refreshDefaultCouponWhenHasGetCoupon();
            }
            cancelTimer();
        }


        // The countdown stops when the card leaves the window and resumes from the saved start
        // time when it is shown again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The null check prevents a second timer when the view reattaches while one is
                // running; cancelTimer on detach nulls the field, so a later attach restarts from
                // the stored start time.
                if (countDownTimer == null && ll_count_down.getVisibility() == View.VISIBLE
                        && TimeSegmentDialog.boolAllowUseTimeSegmentDialog()) {
                    executeCountDown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelTimer();
            }
        });

        // 点击领取优惠券
        tv_coupon_get.setOnClickListener(v -> {
            // The in-memory flag blocks repeat clicks; the stored flag is checked again so that a
            // coupon claimed earlier records no second click event and no new dates.
            if (!hasGetCoupon) {
                hasGetCoupon = true;
                boolean couponTipDiaLog = (boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
                if (!couponTipDiaLog) {
                    TrackHelper.track("discount_click", "click_from", "vippage");
                    Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
                    Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
                    Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                    // The style applied depends on whether the countdown row is showing.
                    if (ll_count_down.getVisibility() != View.VISIBLE) {
                        refreshDefaultCouponWhenHasGetCoupon();
                    } else {
                        refreshCouponWhenHasGetCoupon();
                    }
                    setChanged();
                    notifyObservers(couponBeans);
                }
            }
        });
    }


    /**
     * 刷新优惠券样式（领取后）
     */
    private void refreshCouponWhenHasGetCoupon() {
        // Swaps the button image and clears the top margin of the claim area; the params cast
        // assumes rl_coupon_get sits in a LinearLayout, otherwise it throws ClassCastException.
        tv_coupon_get.setImageResource(R.drawable.uc_coupon_img_received);
        // 去掉领取区域的上边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_coupon_get.getLayoutParams();
        params.topMargin = 0;
        rl_coupon_get.setLayoutParams(params);

        setChanged();
        notifyObservers(couponBeans);
    }

    /**
     * 刷新优惠券样式（未领取）
     */
    private void refreshCouponWhenNoGetCoupon() {

    }

    /**
     * 刷新优惠券样式（领取后）
     */
    private void refreshDefaultCouponWhenHasGetCoupon() {

        // Acts only when the countdown is hidden. The info line then shows a validity date from
        // ViewFindUtils.getThreeDaysStr, and the title reverts to the bean's tip.
        if (ll_count_down.getVisibility() != View.VISIBLE) {
            // 去掉领取区域的上边距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_coupon_get.getLayoutParams();
            params.topMargin = 0;
            rl_coupon_get.setLayoutParams(params);

            tv_coupon_get.setImageResource(R.drawable.uc_coupon_img_received);
            tv_info.setText(String.format("有效期至: %s", ViewFindUtils.getThreeDaysStr()));
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            tv_coupon_title.setText(couponBeans[0].tip);
            setChanged();
            notifyObservers(couponBeans);
        }
    }

    @Override
    public boolean hasReceived() {
        return false;
    }

    @Override
    public void receiveCoupon() {
        // Simulates a tap so that claiming goes through the same click listener; before
        // createCouponView the button is null and nothing happens.
        if (null != tv_coupon_get) {
            tv_coupon_get.performClick();
        }

    }

    @Override
    public void reset() {
        // Observers receive null here instead of the coupon array.
        setChanged();
        notifyObservers(null);
    }

    @Override
    public View createCouponView(Context parent) {
        context = parent;
        // Inflated without a parent, so the caller must attach the returned view.
        view = LayoutInflater.from(parent).inflate(R.layout.uc_subscribe_coupon_adapter2, null, false);
        initView(view);
        return view;
    }

    private void executeCountDown() {

        boolean allowUseTimeSegmentDialog = TimeSegmentDialog.boolAllowUseTimeSegmentDialog();
        if (allowUseTimeSegmentDialog) {
            saveTime = Long.parseLong((String) SharedPreferencesUtils.get(context,
                    "conpon_expire_time", String.valueOf(System.currentTimeMillis())));
            wasteTime = System.currentTimeMillis() - saveTime;
            int price = (int) PriceTestUtils.getOneYearPrice();

            // Tiers for the twelve-hour flavor: with 5 h elapsed (18,000,000 ms), the 20 discount
            // runs for the remaining 25,200,000 ms. With 15 h elapsed (54,000,000 ms), the 10
            // discount runs for 86,400,000 − 54,000,000 = 32,400,000 ms. From 24 h on, the card is
            // hidden.
            if (COUPON_TIME - wasteTime > 0) {
                // The bean itself is changed, so later refreshes and observers given couponBeans
                // see this tier's tip and price; the tip text is built from the one-year price.
                couponBeans[0].tip = "满" + price + "元立减20元";
                tv_coupon_title.setText(couponBeans[0].tip);
                couponBeans[0].couponPrice = 20;
                // 优惠券价格设置
                float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
                SpannableString spanString = new SpannableString("¥" + couponBeans[0].couponPrice);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_coupon_price.setText(spanString);

                remainTime = COUPON_TIME - wasteTime;
                getCountDownTime(remainTime);
            } else if (COUPON_TIME * 2 - wasteTime > 0) {
                couponBeans[0].tip = "满" + price + "元立减10元";
                tv_coupon_title.setText(couponBeans[0].tip);
                couponBeans[0].couponPrice = 10;
                // 优惠券价格设置
                float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
                SpannableString spanString = new SpannableString("¥" + couponBeans[0].couponPrice);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_coupon_price.setText(spanString);

                remainTime = COUPON_TIME * 2 - wasteTime;
                getCountDownTime(remainTime);
            } else {
                // Once both windows have passed, the price is zeroed and the whole card is hidden
                // instead of showing a countdown.
                couponBeans[0].couponPrice = 0;
                view.setVisibility(View.GONE);
                cancelTimer();
            }

        } else {
            // 读取首次进入时间
            saveTime = Long.parseLong((String) SharedPreferencesUtils.get(context,
                    "conpon_expire_time", String.valueOf(System.currentTimeMillis())));
            wasteTime = System.currentTimeMillis() - saveTime;
            // Every caller checks the allowance before calling, so this branch runs only if that
            // result changed in between. Its window is 24 tiers long, e.g. 24 × 43,200,000 =
            // 1,036,800,000 ms.
            remainTime = COUPON_TIME * 24 - wasteTime;
            // After the long window has passed, the final look is shown and hasGetCoupon follows
            // the stored flag.
            if (remainTime <= 0) {
                refreshViewAfterCountDownOver(view, couponBeans[0]);
                boolean couponTipDialog = (boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
                if (couponTipDialog) {
                    refreshDefaultCouponWhenHasGetCoupon();
                    hasGetCoupon = true;
                } else {
                    Preferences.getSharedPreference().putValue("couponTipDiaLog_three", false);
                    hasGetCoupon = false;
                }
            } else {
                getCountDownTime(remainTime);
            }
        }

    }

    /**
     * 优惠券倒计时
     */
    private void getCountDownTime(long remainTime) {
        // The timer is stored so that cancelTimer and the attach listener can see it; it requests
        // a tick every millisecond.
        countDownTimer = new CountDownTimer(remainTime, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                //天
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                millisUntilFinished -= day * (24 * 60 * 60 * 1000);
                //时
                long hour = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= hour * (60 * 60 * 1000);
                //分
                long min = millisUntilFinished / (60 * 1000);
                millisUntilFinished -= min * (60 * 1000);
                //秒
                long s = millisUntilFinished / 1000;
                millisUntilFinished -= s * 1000;
                //毫秒
                long ms = millisUntilFinished;
                // Single digits get a leading zero so each field keeps two characters.
                tv_coupon_cd_hour.setText(String.valueOf(hour).length() > 1 ? ("" + hour) : ("0" + hour));
                tv_coupon_cd_minute.setText(String.valueOf(min).length() > 1 ? ("" + min) : ("0" + min));
                tv_coupon_cd_second.setText(String.valueOf(s).length() > 1 ? ("" + s) : ("0" + s));

                // Milliseconds are padded to three digits by their length: 5 becomes 005 and 45
                // becomes 045.
                switch (String.valueOf(ms).length()) {
                    case 1:
                        tv_coupon_cd_mills.setText("00" + ms);
                        break;
                    case 2:
                        tv_coupon_cd_mills.setText("0" + ms);
                        break;
                    default:
                        tv_coupon_cd_mills.setText("" + ms);
                        break;
                }
            }

            @Override
            public void onFinish() {
                // If still allowed, the claim flag is set and executeCountDown starts the next
                // tier, or hides the card once both windows have passed; otherwise the flag is
                // cleared and the final look is shown.
                boolean isLater = TimeSegmentDialog.boolAllowUseTimeSegmentDialog();
                if (isLater) {
                    Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                    hasGetCoupon = true;

                    executeCountDown();

                    refreshCouponWhenHasGetCoupon();
                    refreshDefaultCouponWhenHasGetCoupon();
                } else {
                    Preferences.getSharedPreference().putValue("couponTipDiaLog_three", false);
                    hasGetCoupon = false;
                    refreshViewAfterCountDownOver(view, couponBeans[0]);
                }
            }
        }.start();
    }

    /**
     * 倒计时结束，优惠券样式更新
     */
    private void refreshViewAfterCountDownOver(View view, CouponBean couponBean) {
        // Final look: the countdown is hidden, the title is generic, the bean's tip moves into the
        // info line, and the price is redrawn with the same spans.
        ll_count_down.setVisibility(View.GONE);
        tv_info.setVisibility(View.VISIBLE);
        tv_coupon_title.setText("VIP优惠券");

        tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_info.setText(couponBean.tip);
        tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 优惠券价格设置
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        SpannableString spanString = new SpannableString("¥" + couponBean.couponPrice);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_coupon_price.setText(spanString);
    }

    private void cancelTimer() {
        // Nulling the field matters because the attach listener restarts the countdown only when
        // it is null.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
