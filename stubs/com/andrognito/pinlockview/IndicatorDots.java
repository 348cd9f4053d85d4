// Stand-in for PinLockView's IndicatorDots (com.andrognito.pinlockview), which no registry serves:
// a row of dots showing how many PIN digits are typed. Type 0 (fixed) shows one dot per digit of
// the PIN, filled as typed; types 1 and 2 show only the typed digits' dots (2 fades each in).
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorDots extends LinearLayout {

    public static final int FIXED = 0;
    public static final int FILL = 1;
    public static final int FILL_WITH_ANIMATION = 2;

    private int indicatorType = FIXED;
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        rebuild();
    }

    public void setIndicatorType(int type) {
        this.indicatorType = type;
        rebuild();
    }

    void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        rebuild();
    }

    /** Shows {@code length} typed digits. */
    void updateDot(int length) {
        int previous = filled;
        filled = length;
        if (indicatorType == FIXED) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackground(dot(i < filled));
            }
            return;
        }
        while (getChildCount() > filled) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < filled) {
            View dot = newDot(true);
            addView(dot);
            if (indicatorType == FILL_WITH_ANIMATION && getChildCount() > previous) {
                dot.setAlpha(0f);
                dot.animate().alpha(1f).setDuration(200).start();
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        if (indicatorType == FIXED) {
            for (int i = 0; i < pinLength; i++) {
                addView(newDot(i < filled));
            }
        } else {
            for (int i = 0; i < filled; i++) {
                addView(newDot(true));
            }
        }
    }

    private View newDot(boolean isFilled) {
        View view = new View(getContext());
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = size / 2;
        lp.rightMargin = size / 2;
        view.setLayoutParams(lp);
        view.setBackground(dot(isFilled));
        return view;
    }

    private GradientDrawable dot(boolean isFilled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke((int) getResources().getDisplayMetrics().density, Color.WHITE);
        drawable.setColor(isFilled ? Color.WHITE : Color.TRANSPARENT);
        return drawable;
    }
}
