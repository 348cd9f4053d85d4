package com.garteto.scanner.module.usercenter.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A coupon with its amount, its title and a take button. Taking it once marks it taken and tells
 * the listener; it can't be taken again.
 */
public class CouponView extends LinearLayout {

    public interface OnTakeCouponListener {
        void onTake();
    }

    private final TextView tvPrice;
    private final TextView tvTitle;
    private final TextView tvTake;
    private boolean taken;
    private OnTakeCouponListener onTakeCouponListener;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#FFFFF3E0"));
        tvPrice = new TextView(context);
        tvPrice.setTextColor(Color.parseColor("#FFE65100"));
        tvPrice.setTextSize(20);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#FF5D4037"));
        tvTitle.setPadding(padding, 0, padding, 0);
        tvTake = new TextView(context);
        tvTake.setTextColor(Color.WHITE);
        tvTake.setPadding(padding, padding / 2, padding, padding / 2);
        addView(tvPrice);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvTake);
        showTaken();
        tvTake.setOnClickListener(v -> {
            if (taken) {
                return;
            }
            taken = true;
            showTaken();
            if (onTakeCouponListener != null) {
                onTakeCouponListener.onTake();
            }
        });
    }

    private void showTaken() {
        tvTake.setText(taken ? "已领取" : "立即领取");
        tvTake.setBackgroundColor(taken ? Color.parseColor("#FFBDBDBD") : Color.parseColor("#FFE65100"));
    }

    public void setCouponPrice(float price) {
        tvPrice.setText("￥" + (price == (int) price ? String.valueOf((int) price) : String.valueOf(price)));
    }

    public void setCouponTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTakeCouponListener(OnTakeCouponListener onTakeCouponListener) {
        this.onTakeCouponListener = onTakeCouponListener;
    }

    public boolean hasGetCoupon() {
        return taken;
    }
}
