/*
 * Shows a single coupon card in its static form, without a countdown, and tracks whether it was
 * claimed through one boolean in the coupon_info preferences. createCouponView inflates the same
 * layout Coupon4 uses, and initView fills it, then restores the received look if the stored flag
 * is set. A tap on the claim button sets the flag, notifies observers with the coupon array and
 * switches to the received look. Coupon6 reads and writes the same preference key, so claiming
 * either card marks both as claimed.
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
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.utils.ViewFindUtils;

public class Coupon5 extends CouponImpl {

    private CouponBean[] couponBeans;

    private TextView tv_coupon_title;
    private TextView tv_coupon_price;

    private TextView tv_info;
    private RelativeLayout rl_coupon_get;

    private ImageView tv_coupon_get;

    private boolean hasGetCoupon;// 是否领取

    private LinearLayout ll_count_down;


    public Coupon5(CouponBean... couponBeans) {
        this.couponBeans = couponBeans;
    }

    @Override
    public View createCouponView(Context parent) {
        View view = LayoutInflater.from(parent).inflate(R.layout.uc_subscribe_coupon_adapter2, null, false);
        initView(view);
        return view;
    }

    @Override
    public boolean hasReceived() {
        return false;
    }

    @Override
    public void receiveCoupon() {
        if (null != tv_coupon_get) {
            tv_coupon_get.performClick();
        }
    }

    @Override
    public void reset() {
        // Observers get null rather than the coupon array.
        setChanged();
        notifyObservers(null);
    }

    private void initView(View view) {
        // Empty input leaves every view field null, which receiveCoupon checks for.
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
        // 隐藏倒计时
        ll_count_down.setVisibility(View.GONE);
        tv_info.setVisibility(View.VISIBLE);
        tv_coupon_title.setText("VIP优惠券");

        tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_info.setText(couponBean.tip);
        tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 优惠券价格设置
        float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
        // Same spans as Coupon4: the digits after the currency sign are bold, and the sign is
        // sized at 18 × scaledDensity px; a price of 10 shows as ¥10.
        SpannableString spanString = new SpannableString("¥" + couponBean.couponPrice);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan((int) (18 * scaledDensity)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_coupon_price.setText(spanString);


        // 点击领取优惠券
        tv_coupon_get.setOnClickListener(v -> {
            // The in-memory flag stops repeat clicks; the stored flag is re-read so that a coupon
            // claimed in an earlier session, or through Coupon6, is not stored or announced again.
            if (!hasGetCoupon) {
                hasGetCoupon = true;
                boolean couponTipDiaLogOneMonth = hasGetCoupon();
                if (!couponTipDiaLogOneMonth) {
                    updateGetCoupon();
                    setChanged();
                    notifyObservers(couponBeans);
                    refreshCouponAfterReceived(couponBean);
                }
            }
        });

        // Runs after the listener is attached. A stored claim notifies observers at once and shows
        // the received look; otherwise only the unclaimed button image is set.
        if (hasGetCoupon()) {
            setChanged();
            notifyObservers(couponBeans);
            refreshCouponAfterReceived(couponBean);
            hasGetCoupon = true;
        } else {
            resetCoupon();
        }
    }

    /**
     * 刷新优惠券样式（领取后）
     */
    private void refreshCouponAfterReceived(CouponBean couponBean) {
        // 去掉领取区域的上边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_coupon_get.getLayoutParams();
        // The params cast assumes a LinearLayout parent; zeroing topMargin removes the gap above
        // the claim area.
        params.topMargin = 0;
        rl_coupon_get.setLayoutParams(params);

        tv_coupon_get.setImageResource(R.drawable.uc_coupon_img_received);
        // The validity date comes from ViewFindUtils.getThreeDaysStr at display time, not from a
        // stored date.
        tv_info.setText(String.format("有效期至: %s", ViewFindUtils.getThreeDaysStr()));
        tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv_coupon_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        tv_coupon_title.setText(couponBean.tip);
    }

    /**
     * 刷新优惠券样式（重置）
     */
    private void resetCoupon() {
        tv_coupon_get.setImageResource(R.drawable.uc_coupon_single_button_unreceive);

    }

    /**
     * 标识券已领取
     */
    private void updateGetCoupon() {
        // apply() writes to disk in the background, but an immediate hasGetCoupon call already
        // reads the new value from the same SharedPreferences instance.
        WMCommon.getApp().getSharedPreferences("coupon_info", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("s_month_coupon_get", true)
                .apply();
    }

    /**
     * 是否领取此券,默认没领取
     */
    public boolean hasGetCoupon() {
        // Returns false when the key has never been written.
        return WMCommon.getApp().getSharedPreferences("coupon_info", Context.MODE_PRIVATE)
                .getBoolean("s_month_coupon_get", false);
    }
}
