/*
 * Shows a two-coupon card with one claim button for both, and tracks the claim in the same
 * coupon_info preference key as Coupon5. createCouponView inflates its own layout and passes the
 * stored array to initView. initView fills prices and tips from the first two beans, then applies
 * the received or unclaimed look. A tap stores the flag, records a tracking event and, through
 * refreshCouponWhenHasGetCoupon, notifies observers with the array.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;

public class Coupon6 extends CouponImpl {


    private boolean hasGetCoupon;// 是否领取
    // 已经领取
    private boolean hasReceived;

    // 多张优惠券
    private CouponBean[] couponBeans;

    // 优惠券面额 1
    private TextView tv_price1;
    // 优惠券面额 2
    private TextView tv_price2;
    // 优惠券说名 1
    private TextView tv_tip1;
    // 优惠券说名 2
    private TextView tv_tip2;

    // 多优惠券状态 1 领取前 领取后
    private ImageView iv_status1;
    private ImageView iv_status2;

    // 多优惠券领取按钮
    private ImageView iv_get;

    private LinearLayout ll_coupon;


    /**
     * Keeps the array as given; only indexes 0 and 1 are displayed, and any further beans are
     * ignored.
     */
    public Coupon6(CouponBean... couponBeans) {
        this.couponBeans = couponBeans;
    }


    private void initView(View view, CouponBean... couponBeans) {
        // 多张优惠券区域
        ll_coupon = view.findViewById(R.id.ll_coupon2);
        ll_coupon.setVisibility(View.VISIBLE);

        tv_price1 = view.findViewById(R.id.tv_coupon_price_multi1);
        tv_price2 = view.findViewById(R.id.tv_coupon_price_multi2);
        // 优惠券权益
        tv_tip1 = view.findViewById(R.id.tv_coupon_title_multi1);
        tv_tip2 = view.findViewById(R.id.tv_coupon_title_multi2);

        iv_status1 = view.findViewById(R.id.iv_multi_status1);
        iv_status2 = view.findViewById(R.id.iv_multi_status2);
        iv_get = view.findViewById(R.id.tv_coupon_get2);

        // With fewer than two beans the area is hidden and the method returns before the listener
        // is set, so performClick in receiveCoupon then has no effect.
        if (couponBeans.length <= 1) {
            ll_coupon.setVisibility(View.GONE);
            return;
        }

        tv_tip1.setText(couponBeans[0].tip);
        tv_tip2.setText(couponBeans[1].tip);

        // 优惠券价格设置
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        // Both prices get the same spans: bold digits from index 1, and an 18 × scaledDensity px
        // size on the currency sign at index 0; prices 10 and 20 show as ¥10 and ¥20.
        SpannableString spanString = new SpannableString("¥" + couponBeans[0].couponPrice);
        SpannableString spanString2 = new SpannableString("¥" + couponBeans[1].couponPrice);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString2.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString2.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_price1.setText(spanString);
        tv_price2.setText(spanString2);

        /****************************多优惠券****************************/
        if (hasGetCoupon()) {
            refreshCouponWhenHasGetCoupon();
            hasGetCoupon = true;
        } else {
            refreshCouponWhenNoGetCoupon();
        }

        iv_get.setOnClickListener(v -> {
            if (!hasGetCoupon) {
                hasGetCoupon = true;
                // The stored flag is re-read so that a claim made elsewhere after this view was
                // built records no tracking event.
                if (!hasGetCoupon()) {
                    TrackHelper.track("discount_click", "click_from", "vippage");
                    updateGetCoupon();
                    refreshCouponWhenHasGetCoupon();
                }
            }
        });
    }


    /*
     * 刷新优惠券样式（领取后）
     */
    private void refreshCouponWhenHasGetCoupon() {
        // Observers are notified before the images change.
        setChanged();
        notifyObservers(couponBeans);

        iv_get.setImageResource(R.drawable.uc_button_received_multi);
        iv_status1.setVisibility(View.VISIBLE);
        iv_status2.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新优惠券样式（未领取）
     */
    private void refreshCouponWhenNoGetCoupon() {
        iv_get.setImageResource(R.drawable.uc_button_receive_yellow);
        // INVISIBLE keeps the status icons' space, so the layout does not shift when they appear
        // after claiming.
        iv_status1.setVisibility(View.INVISIBLE);
        iv_status2.setVisibility(View.INVISIBLE);
    }


    /**
     * 标识券已领取
     */
    private void updateGetCoupon() {
        // This is the key Coupon5 also writes, so this claim shows Coupon5 as received as well.
        WMCommon.getApp().getSharedPreferences("coupon_info", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("s_month_coupon_get", true)
                .apply();
    }

    /**
     * 是否领取此券,默认没领取
     */
    public boolean hasGetCoupon() {
        return WMCommon.getApp().getSharedPreferences("coupon_info", Context.MODE_PRIVATE)
                .getBoolean("s_month_coupon_get", false);
    }


    @Override
    public boolean hasReceived() {
        return hasReceived;
    }

    @Override
    public void receiveCoupon() {
        if (null != iv_get) {
            // Routes the claim through the click listener; nothing happens before
            // createCouponView.
            iv_get.performClick();
        }
    }

    @Override
    public void reset() {
        // Observers receive null instead of the coupon array.
        setChanged();
        notifyObservers(null);
    }

    @Override
    public View createCouponView(Context parent) {
        // Uses a different layout from Coupon4 and Coupon5, and passes the stored array, so
        // initView's parameter is the same array as the field.
        View view = LayoutInflater.from(parent).inflate(R.layout.uc_subscribe_coupon_adapter1, null, false);
        initView(view, couponBeans);
        return view;
    }
}
