package com.garteto.thing_scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        Layout layout = getLayout();
        float width = 0f;
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                width = Math.max(width, layout.getLineRight(i));
            }
        }
        // Index 0 is the left drawable; only it is counted.
        Drawable drawable = getCompoundDrawables()[0];
        int intrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        // The gap counts only when both text and the drawable exist.
        int compoundDrawablePadding = width > 0 && drawable != null ? getCompoundDrawablePadding() : 0;
        // Half the free space goes to each side. Example: a width of 300 with no padding, lines
        // ending at 100, a 24px icon and an 8px gap gives (300-132)/2=84.
        int padding = (int) (textWidth - (width + intrinsicWidth + compoundDrawablePadding)) / 2;
        // Skipping zero avoids calling setPadding from inside onDraw when nothing changes; once
        // centred, the next pass finds no free space left.
        if (padding != 0) {
            setPadding(getPaddingLeft() + padding, 0, getPaddingRight() + padding, 0);
        }
        super.onDraw(canvas);
    }
}
