/*
 * Frame layout whose height is always computed from its measured width by
 * PageSizeHelper.A4.getPageHeight, so children get an A4-shaped box whatever height the parent
 * offers.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;

public class A4FrameLayout extends FrameLayout {
    public A4FrameLayout(@NonNull Context context) {
        super(context);
    }

    public A4FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public A4FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = PageSizeHelper.A4.getPageHeight(width);
        // The incoming height spec is discarded. Children are measured against the derived height
        // as an EXACTLY spec, so they cannot change it.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
