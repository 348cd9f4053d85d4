/*
 * Shows two coupons side by side, built from the first two CouponBeans, and hides the row when
 * fewer are given. Whether they are claimed comes from the couponTipDiaLog_three preference. A
 * claim, by tap or by receiveCoupon, stores today and a three-day date, sets the flag, marks both
 * coupons received and notifies observers with the bean array. createCouponView must run first,
 * because it binds the views the other methods use. reset notifies observers with null.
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
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.utils.ViewFindUtils;

/**
 * 多张优惠卷
 */
public class Coupon1 extends CouponImpl {

    /**
     * Beans given to the constructor; only indexes 0 and 1 are displayed.
     */
    private CouponBean[] couponBeans;
    private boolean hasReceived;

    public Coupon1(CouponBean...couponBeans){
        this.couponBeans = couponBeans;
    }

    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_tip1;
    private TextView tv_tip2;
    private ImageView iv_get;
    private ImageView iv_status1;
    private ImageView iv_status2;
    private LinearLayout ll_coupon;

    /**
     * Once-only guard for the tap handler. It is set when the stored flag already reads claimed,
     * or on the first tap.
     */
    private boolean hasGetCoupon;


    private void initView(View parent, CouponBean...couponBeans){
        ll_coupon = parent.findViewById(R.id.ll_coupon2);
        ll_coupon.setVisibility(View.VISIBLE);
        tv_price1 = parent.findViewById(R.id.tv_coupon_price_multi1);
        tv_price2 = parent.findViewById(R.id.tv_coupon_price_multi2);
        tv_tip1 = parent.findViewById(R.id.tv_coupon_title_multi1);
        tv_tip2 = parent.findViewById(R.id.tv_coupon_title_multi2);
        iv_status1 = parent.findViewById(R.id.iv_multi_status1);
        iv_status2 = parent.findViewById(R.id.iv_multi_status2);
        iv_get = parent.findViewById(R.id.tv_coupon_get2);
        // With zero or one bean the row stays GONE and no click listener is attached, so a later
        // receiveCoupon click has no handler to run.
        if(couponBeans.length<=1){
            ll_coupon.setVisibility(View.GONE);
            return;
        }
        // Formats threshold and discount as integers; for example needPrice 100 and couponPrice 20
        // give 满100元立减20元.
        tv_tip1.setText(String.format("满%d元立减%d元",couponBeans[0].needPrice,couponBeans[0].couponPrice));
        tv_tip2.setText(String.format("满%d元立减%d元",couponBeans[1].needPrice,couponBeans[1].couponPrice));
        float scaledDens = parent.getResources().getDisplayMetrics().scaledDensity;
        // Each price is ¥ plus the amount. The amount after index 0 is bold, and the ¥ alone is
        // sized to 18 sp in pixels. For example, with scaledDensity 2.0, ¥20 gets a 36 px ¥ and a
        // bold 20.
        SpannableString first = new SpannableString("¥"+couponBeans[0].couponPrice);
        SpannableString second = new SpannableString("¥"+couponBeans[1].couponPrice);
        first.setSpan(new StyleSpan(Typeface.BOLD),1,first.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        first.setSpan(new AbsoluteSizeSpan((int)(18*scaledDens)),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        second.setSpan(new StyleSpan(Typeface.BOLD),1,second.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        second.setSpan(new AbsoluteSizeSpan((int)(18*scaledDens)),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_price1.setText(first);
        tv_price2.setText(second);
        // The stored value is read as Object and cast; the default false covers a missing key.
        boolean coupon = (boolean)Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
        if(coupon) {
            refreshCouponWhenHasGetCoupon();
            hasGetCoupon = true;
        }else {
            refreshCouponWhenNoGetCoupon();
        }
        // hasGetCoupon is set before the preference check, so a tap made while the flag is already
        // true is swallowed without any refresh.
        iv_get.setOnClickListener(view -> {
            if(hasGetCoupon)
                return;
            hasGetCoupon = true;
            // Coupon2 reads and writes the same keys, so only the first claim across both
            // components stores the dates.
            if(!(boolean)Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false)){
                Preferences.getSharedPreference().putValue("Today_three", ViewFindUtils.getTodayStr());
                Preferences.getSharedPreference().putValue("ThreeDay_three", ViewFindUtils.getThreeDaysStr());
                Preferences.getSharedPreference().putValue("couponTipDiaLog_three", true);
                refreshCouponWhenHasGetCoupon();
            }

        });
    }


    /**
     * setChanged must precede notifyObservers, or Observable skips the call. Observers receive the
     * whole bean array as a single argument.
     */
    private void refreshCouponWhenHasGetCoupon(){
        setChanged();
        notifyObservers(couponBeans);
        iv_get.setImageResource(R.drawable.uc_button_received_multi);
        iv_status1.setVisibility(View.VISIBLE);
        iv_status2.setVisibility(View.VISIBLE);
    }

    /**
     * Unclaimed state: yellow receive button, with both received markers hidden but still taking
     * space.
     */
    private void refreshCouponWhenNoGetCoupon(){
        iv_get.setImageResource(R.drawable.uc_button_receive_yellow);
        iv_status1.setVisibility(View.INVISIBLE);
        iv_status2.setVisibility(View.INVISIBLE);
    }

    @Override
    public View createCouponView(Context context) {
        // Inflated without a parent, so the caller attaches the view. Each call rebinds the fields
        // to the new view.
        View view = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_coupon_adapter1,null,false);
        initView(view,couponBeans);
        return view;
    }

    @Override
    public boolean hasReceived() {
        return hasReceived;
    }

    @Override
    public void receiveCoupon() {
        // Null until createCouponView has run. The click goes through the same tap handler and its
        // once-only guard.
        if(iv_get != null) {
            iv_get.performClick();
        }
    }

    @Override
    public void reset() {
        // Notifies observers with null instead of the bean array; the views and the stored flag
        // are left unchanged.
        setChanged();
        notifyObservers(null);
    }
}
