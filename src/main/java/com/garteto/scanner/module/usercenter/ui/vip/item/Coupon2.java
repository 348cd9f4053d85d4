/*
 * Shows a single coupon built from the first CouponBean and lets the user claim it once. Its
 * claimed state is shared with Coupon1 through the couponTipDiaLog_three preference. On a claim it
 * logs a tracking event, stores today and a three-day date, sets the flag and notifies observers
 * with the bean array. It then switches the card to its received layout, which shows an expiry
 * date. createCouponView binds the views and must run before receiveCoupon can do anything; reset
 * notifies observers with null.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.graphics.Typeface;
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
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ViewFindUtils;

/**
 * 单张优惠卷
 */
public class Coupon2 extends CouponImpl {

    private CouponBean[] couponBeans;

    public Coupon2(CouponBean... couponBeans) {
        this.couponBeans = couponBeans;
    }

    private TextView tv_coupon_price;
    private TextView tv_coupon_title;
    private TextView tv_info;
    private ImageView tv_coupon_get;
    private LinearLayout ll_count_down;

    private RelativeLayout rl_coupon_get;

    private boolean hasGetCoupon;

    private void initView(View parent) {
        // A null or empty array binds nothing, so receiveCoupon later finds tv_coupon_get null and
        // does nothing.
        if(couponBeans==null || couponBeans.length==0)
            return;
        CouponBean couponBean = couponBeans[0];
        tv_coupon_price = parent.findViewById(R.id.tv_coupon_price_single);
        tv_coupon_title = parent.findViewById(R.id.tv_coupon_title_single);
        ll_count_down = parent.findViewById(R.id.ll_count_down);
        tv_info = parent.findViewById(R.id.tv_coupon1_end_time);
        rl_coupon_get = parent.findViewById(R.id.rl_coupon1_get);
        tv_coupon_get = parent.findViewById(R.id.tv_coupon_get1);

        // Starts in the unclaimed layout: countdown hidden, threshold text in tv_info at 13 sp,
        // generic title at 18 sp.
        ll_count_down.setVisibility(View.GONE);
        tv_info.setVisibility(View.VISIBLE);
        tv_coupon_title.setText("VIP优惠券");
        tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_info.setText(String.format("满%d元立减%d元",couponBean.needPrice,couponBean.couponPrice));
        tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        float scaledDens = parent.getResources().getDisplayMetrics().scaledDensity;
        // Same spans as the two-coupon card: the ¥ alone is 18 sp converted to pixels, and the
        // amount is bold.
        SpannableString ss = new SpannableString("¥"+couponBean.couponPrice);
        ss.setSpan(new StyleSpan(Typeface.BOLD),1,ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int)(18*scaledDens)),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_coupon_price.setText(ss);

        tv_coupon_get.setOnClickListener(view -> {
            if(hasGetCoupon)
                return;
            // Set before the flag check, so every later tap returns early, even when the stored
            // flag was already true and nothing ran.
            hasGetCoupon = true;
            if(!(boolean)Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false)){
                TrackHelper.track("discount_click","click_from","vippage");
                Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
                Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                setChanged();
                // notifyObservers takes one argument, so the (Object[]) cast does not spread the
                // array; observers get the array itself.
                notifyObservers((Object[]) couponBeans);
                refreshCouponAfterReceived(couponBean);
            }
        });
        // The listener is attached before this branch so it exists in both states. When the coupon
        // is already claimed, observers are notified at build time, so each createCouponView call
        // announces the claim again.
        boolean coupon = (boolean)Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
        if(coupon) {
            setChanged();
            notifyObservers((Object[]) couponBeans);
            refreshCouponAfterReceived(couponBean);
            hasGetCoupon = true;
        }else {
            resetCoupon();
        }
    }

    /**
     * Removes the button container's top margin; its layout params must be
     * LinearLayout.LayoutParams or the cast throws. It then swaps the threshold line for an expiry
     * date and moves the threshold into the title at 16 sp.
     */
    private void refreshCouponAfterReceived(CouponBean couponBean) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_coupon_get.getLayoutParams();
        params.topMargin = 0;
        rl_coupon_get.setLayoutParams(params);
        tv_coupon_get.setImageResource(R.drawable.uc_coupon_img_received);
        tv_info.setText(String.format("有效期至: %s",ViewFindUtils.getThreeDaysStr()));
        tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_coupon_title.setText(String.format("满%d元立减%d元",couponBean.needPrice,couponBean.couponPrice));
    }

    private void resetCoupon() {
        // Only the button image changes; the texts keep what initView set.
        tv_coupon_get.setImageResource(R.drawable.uc_coupon_single_button_unreceive);
    }

    @Override
    public View createCouponView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_coupon_adapter2, null, false);
        initView(view);
        return view;
    }

    @Override
    public boolean hasReceived() {
        // Returns false whatever the claim state; the claim is tracked by hasGetCoupon and the
        // preference.
        return false;
    }

    @Override
    public void receiveCoupon() {
        // Routes through the tap handler, so its once-only guard and flag check still apply.
        if(tv_coupon_get != null) {
            tv_coupon_get.performClick();
        }
    }

    @Override
    public void reset() {
        // Notifies observers with null; the card's views and the stored flag stay as they are.
        setChanged();
        notifyObservers(null);
    }
}
