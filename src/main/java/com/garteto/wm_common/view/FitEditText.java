/*
 * An EditText that picks its text size once, so the text fits a width given through setOriWidth.
 * refitText is called on measure, on size change and on text change. It does nothing until that
 * width is positive, and after the first fit it never runs again. onMeasure also fixes the
 * measured width to the full size from the parent's spec.
 */
package com.garteto.wm_common.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class FitEditText extends AppCompatEditText {

    public FitEditText(Context context) {
        this(context, null);
    }

    public FitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Measuring with a copy of the view's paint keeps the typeface and flags the same;
        // refitText copies it again before each fit.
        mTestPaint.set(this.getPaint());
    }

    private static final float THRESHOLD = 0.5f;
    private float minSize = 4.0f;
    private float maxSize = 100.0f;
    private int textWidth;
    private boolean isInitFontSize = false;

    private Paint mTestPaint = new Paint();

    /**
     * Picks, once, the largest text size between minSize and maxSize at which the text
     * fits into the original width, using a binary search.
     */
    private void refitText(String text) {
        int textWidth = this.textWidth;
        // Without a positive width there is nothing to fit against, so the call returns and a
        // later callback can try again.
        if (textWidth <= 0) {
            return;
        }
        // The flag is set before fitting and never cleared, so later edits keep the first size
        // even if the new text no longer fits.
        if (isInitFontSize) {
            return;
        }
        isInitFontSize = true;
        int availableWidth = textWidth - this.getPaddingLeft() - getPaddingRight();
        float targetTextSize = maxSize;
        float lowerTextSize = minSize;
        mTestPaint.set(this.getPaint());
        mTestPaint.setTextSize(maxSize);
        float width = availableWidth;
        // If the text fits at maxSize, that size is used directly.
        if (mTestPaint.measureText(text) <= width) {
            lowerTextSize = maxSize;
        } else {
            mTestPaint.setTextSize(minSize);
            // If even minSize does not fit, the search is skipped and lowerTextSize stays at
            // minSize.
            if (mTestPaint.measureText(text) < width) {
                // lowerTextSize always fits and targetTextSize does not; the gap halves on each
                // pass until it is at most 0.5, which takes eight passes from 4 to 100.
                while (targetTextSize - lowerTextSize > THRESHOLD) {
                    float midPointSize = (targetTextSize + lowerTextSize) / 2;
                    mTestPaint.setTextSize(midPointSize);
                    if (mTestPaint.measureText(text) >= width) {
                        targetTextSize = midPointSize;
                    } else {
                        lowerTextSize = midPointSize;
                    }
                }
            }
        }
        // Pixel units match the Paint sizes measured above.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lowerTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();

        refitText(this.getText().toString());
        this.setMeasuredDimension(parentWidth, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(this.getText().toString());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        refitText(text.toString());
    }

    public void setOriWidth(int width) {
        textWidth = width;
    }
}
