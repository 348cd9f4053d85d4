/*
 * An image view that can switch from showing its drawable to painting a round color swatch with a
 * ring. setColor turns swatch mode on and sets whether a blue highlight ring is drawn, while
 * setImageDrawable turns both flags off, so whichever of the two was called last decides what
 * onDraw paints. One Paint is reused for the fill and both rings, and its color, style and width
 * are set again before each circle.
 */
package com.garteto.scanner.module.file_scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class ColorPickView extends AppCompatImageView {
    /**
     * White by default, but painted only after setColor has turned swatch mode on.
     */
    private int color = 0xffffffff;
    private boolean drawColor = false;
    private boolean drawBorder = false;

    private final Paint colorPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

    private int borderColor = 0;
    private int normalBorderColor = 0x0;
    /**
     * The constructor replaces this with 1.5dp in pixels, e.g. 3px at density 2.
     */
    private float borderWidth = 10;

    public ColorPickView(Context context) {
        this(context, null);
    }

    public ColorPickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderColor = Color.parseColor("#2E76FE");
        normalBorderColor = Color.parseColor("#CCCCCC");
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.getResources().getDisplayMetrics());
    }

    public int getColor() {
        return color;
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }

    public boolean isDrawColor() {
        return drawColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (drawColor) {

            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;

            // Uses the smaller half-size, so on a 100x60 view the radius is 30 and the circle fits
            // within the 60px height.
            float radius = Math.min(cx, cy);

            colorPaint.setColor(color);
            colorPaint.setStyle(Paint.Style.FILL);
            // Inset by the full border width so the fill meets the ring's inner edge: with radius
            // 30 and width 3 the fill ends at 27, and the stroke centred at 28.5 covers 27 to 30.
            canvas.drawCircle(cx, cy, radius - borderWidth, colorPaint);

            colorPaint.setColor(normalBorderColor);
            colorPaint.setStyle(Paint.Style.STROKE);
            colorPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(cx, cy, radius - borderWidth / 2, colorPaint);

            // Same geometry as the gray ring, so the highlight covers it completely.
            if (drawBorder) {
                colorPaint.setColor(borderColor);
                colorPaint.setStyle(Paint.Style.STROKE);
                colorPaint.setStrokeWidth(borderWidth);
                canvas.drawCircle(cx, cy, radius - borderWidth / 2, colorPaint);
            }

        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * The drawable stays set but is not drawn while swatch mode is on.
     */
    public void setColor(int color, boolean drawBorder) {
        this.color = color;
        drawColor = true;
        this.drawBorder = drawBorder;
        invalidate();
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Clearing both flags sends onDraw back to normal image drawing.
        drawColor = false;
        drawBorder = false;
        super.setImageDrawable(drawable);
    }
}
