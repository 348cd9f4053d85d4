/*
 * Measures a TextView as a square whose side fits its text plus padding, never larger than the
 * bigger of the two offered sizes.
 */
package com.garteto.imageselector.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class NumberTextView extends TextView {


    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The side is the larger of the padded text width and the padded font height, capped by the
     * larger spec size. For example, text 30 px wide with 4+4 padding gives 38, and a font 20 px
     * high with 4+4 padding gives 28, so with specs 100 and 0 the side is 38.
     */
    private int measureSize(int widthSize, int heightSize) {
        int textWidth = (int) getPaint().measureText(getText().toString());

        Paint.FontMetricsInt fontMetrics = getPaint().getFontMetricsInt();
        int fontHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);

        int size = Math.max(getPaddingLeft() + textWidth + getPaddingRight(), getPaddingTop() + fontHeight + getPaddingBottom());
        int range = Math.max(widthSize, heightSize);
        return Math.min(size, range);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = 0;
        // If measuring the text throws, the side falls back to the smaller spec size.
        try {
            size = measureSize(widthSize, heightSize);
        } catch (Exception e) {
            size = Math.min(widthSize, heightSize);
        }
        setMeasuredDimension(size, size);
    }

}
