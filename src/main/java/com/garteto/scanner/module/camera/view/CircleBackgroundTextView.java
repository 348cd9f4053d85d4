/*
 * Measures itself as a square whose side fits the padded text in both directions and is capped by
 * the larger of the two offered sizes; if that fails, it falls back to the smaller offered size.
 */
package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CircleBackgroundTextView extends TextView {
    public CircleBackgroundTextView(Context context) {
       this(context,null);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: text width 40 with 10 px padding on each side gives 60; a font height of 30 plus 20
     * px of padding gives 50; so the size is 60, capped at max(200, 0) = 200, giving 60.
     */
    private int measureSize(int widthSize,int heighSize){

        String text = getText().toString();
        int textwidth = (int)getPaint().measureText(text);

        Paint.FontMetricsInt pm = getPaint().getFontMetricsInt();
        int textHeight =  Math.abs(pm.bottom-pm.top);
        int size = Math.max(getPaddingLeft()+textwidth+getPaddingRight(), getPaddingTop()+textHeight+getPaddingBottom());

        int maxSize = Math.max(widthSize, heighSize);

        int resultSize;
        resultSize = Math.min(size, maxSize);
        return resultSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView runs its own measurement first; setMeasuredDimension below then replaces the
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        try {
             widthSize = measureSize(widthSize,heightSize);
        }catch (Exception e){
            widthSize = Math.min(widthSize,heightSize);
        }

        setMeasuredDimension(widthSize,widthSize);

    }
}
