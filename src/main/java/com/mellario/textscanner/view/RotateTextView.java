/*
 * A text view whose drawing is turned 90 degrees clockwise about its center, while layout
 * measurement stays unchanged.
 */
package com.mellario.textscanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation pivots on the integer half of the measured size, so the text stays centered
        // as the canvas turns.
        canvas.rotate(90, getMeasuredWidth() / 2, getMeasuredHeight() / 2);//旋转画布
        super.onDraw(canvas);

    }
}
