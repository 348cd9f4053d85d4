/*
 * Draws a rounded rectangle in the layout's own color, with a blurred drop shadow, behind its
 * child views. The constructor reads the style attributes once into fields and sets up one paint
 * with them. dispatchDraw then paints the rectangle before the children draw. Both background
 * setters are overridden so that the painted rectangle is the only fill.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garteto.id_photo_maker.R;

public class ShadowLayout extends LinearLayout {

    private int bgColor; // 自身颜色
    private float radiusX;
    private float radiusY;
    private int shadowColor;
    private float shadowRadius;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF boundF = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速，不然setShadowLayer不起作用，或者setMaskFilter
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        bgColor = a.getColor(R.styleable.ShadowLayout_selfColor, 0xffffffff);
        radiusX = a.getDimensionPixelOffset(R.styleable.ShadowLayout_radiusX, 0);
        radiusY = a.getDimensionPixelOffset(R.styleable.ShadowLayout_radiusY, 0);
        shadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, 0);
        // getDimensionPixelOffset truncates to whole pixels, so the radii and offsets are always
        // integral even though they are stored as floats.
        shadowRadius = a.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowRadius, 0);
        shadowOffsetX = a.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowOffsetX, 0);
        shadowOffsetY = a.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowOffsetY, 0);
        a.recycle();

        // 设置阴影
        shadowPaint.setColor(bgColor);
        // The shadow is baked into the paint here, so the fields must be set before this line.
        shadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        float bound = shadowRadius;
        // Insetting by the shadow radius keeps the blur inside the view: width 200 and radius 10
        // give a rectangle from 10 to 190.
        boundF.set(bound, bound, width-bound, height-bound);
        canvas.drawRoundRect(boundF, radiusX, radiusY, shadowPaint);
        // Calling super after drawing the rectangle puts the children on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void setBackground(Drawable background) {
        // The given drawable is ignored and replaced by a transparent one, so nothing covers the
        // painted rectangle.
        super.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(Color.TRANSPARENT);
    }
}
