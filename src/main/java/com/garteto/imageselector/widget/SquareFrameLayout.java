/*
 * Frame layout that is measured square from its width.
 */
package com.garteto.imageselector.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 正方形胚子Layout */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec measures both dimensions against the same
        // constraint, so an exact width yields an equal height whatever height was asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
