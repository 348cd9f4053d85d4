/*
 * Draws a seek bar whose progress snaps to steps of 5. It shows a price label above the thumb and
 * a fixed row of eleven price labels below the track. An internal superclass listener snaps the
 * progress and sets the label text, which onDraw then paints. Touch start and stop go to an
 * optional outside listener. That listener also receives a horizontal position on every draw.
 */
package com.wm.common.survey.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.wm.common.R;

public class IndicatorSeekBar extends AppCompatSeekBar {

    public Paint mPaint;
    /**
     * Label text drawn after the currency symbol; it starts as "10", which is what the listener
     * would produce for the initial progress of 5.
     */
    public String content = "10";

    public Rect mProgressTextRect = new Rect();

    public int mThumbWidth = dp2px(14);
    public int mIndicatorWidth = dp2px(14);
    /**
     * Last snapped progress; its starting value is also the progress applied in init.
     */
    public int mProgress = 5;
    public OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;
    /**
     * Eleven labels drawn evenly under the track; onDraw divides the usable width by 11 to match
     * this count.
     */
    public String priceSection[] = {"5-", "10", "15", "20", "25", "30", "35", "40", "45", "50", "50+"};

    public boolean isInit = false;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        Paint paint = new TextPaint();
        paint.setAntiAlias(true);
        mPaint = paint;
        mPaint.setColor(Color.parseColor("#00574B"));
        mPaint.setTextSize(sp2px(16));
        setProgress(mProgress);
        // Registered through the superclass overload taking OnSeekBarChangeListener; the public
        // overload below takes a different type and only stores the outside listener, so this one
        // stays in place.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snap to steps of 5 and map the step to its price label
                mProgress = Math.round(progress / 5) * 5;
                content = Integer.toString(mProgress);
                // progress / 5 is integer division, so the step floors before Math.round sees it:
                // progress 23 gives mProgress 20 and label "25", progress 3 gives 0 and "5-", and
                // anything from 50 up gives "50+".
                if (mProgress < 5) {
                    content = "5-";
                } else if (mProgress >= 50) {
                    content = "50+";
                } else {
                    content = Integer.toString(mProgress + 5);
                }
                // Writing the snapped value back moves the thumb onto the step.
                seekBar.setProgress(mProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * The int cast drops fractional pixels, as in dp2px.
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);
            String text = getContext().getString(R.string.yuan_symbol) + content;
            // The size is set before getTextBounds so the measured bounds match the drawn 14sp
            // text.
            mPaint.setTextSize(sp2px(14));
            mPaint.setARGB(255, 52, 122, 250);
            mPaint.getTextBounds(text, 0, text.length(), mProgressTextRect);

            float precent = (float) getProgress() / getMax();
            // Centers the text over the thumb: with a 42px thumb and 60px text this is (42 - 60) /
            // 2 = -9, so at 50% on a 700px view x = 350 - 9 - 21 = 320.
            float textOffset = (mThumbWidth - mProgressTextRect.width()) / 2;
            float thumbWidth = mThumbWidth;

            // Pull the label inward at both ends so it stays inside the view
            float edgeOffset;
            if (precent == 1.0f) {
                edgeOffset = -dp2px(9);
            } else if (precent == 0.0f) {
                edgeOffset = dp2px(9);
            } else {
                edgeOffset = 0.0f;
            }
            // Baseline sits 15dp above the vertical middle of the view.
            canvas.drawText(text, edgeOffset + (getWidth() * precent + (textOffset - thumbWidth * precent)), getHeight() / 2 - dp2px(15), mPaint);

            for (int j = 0; j < priceSection.length; j++) {
                String str = priceSection[j];
                Rect rect = new Rect();
                mPaint.getTextBounds(str, 0, str.length(), rect);
                mPaint.setTextSize(sp2px(12));
                mPaint.setARGB(255, 153, 153, 153);
                // Integer division: with a 700px width and a 42px inset, (700 - 42) / 11 = 59, so
                // labels start at 29.5, 88.5 … 619.5.
                float sectionWidth = (getWidth() - dp2px(14)) / 11;
                canvas.drawText(str, sectionWidth / 2.0f + j * sectionWidth, getHeight() / 2 + dp2px(20), mPaint);
            }

            // Runs on every redraw, so the outside listener gets the position whenever the view
            // draws, not only on user drags.
            if (mIndicatorSeekBarChangeListener != null) {
                mIndicatorSeekBarChangeListener.onProgressChanged(this, getProgress(), getWidth() * precent - (mIndicatorWidth - mThumbWidth) / 2 - mThumbWidth * precent);
            }
        }
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        this.mIndicatorSeekBarChangeListener = listener;
    }

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * scrollX is the x computed in onDraw from the progress fraction, the indicator width and
         * the thumb width.
         */
        void onProgressChanged(SeekBar seekBar, int progress, float scrollX);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
