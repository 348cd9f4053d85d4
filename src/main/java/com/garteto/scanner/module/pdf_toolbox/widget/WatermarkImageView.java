/*
 * Image view that can overlay a text watermark on top of its image, drawn by WatermarkHelper over
 * the view's measured size. Drawing is off by default; the setters change the flag, text and
 * colour, then schedule a redraw from any thread.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.garteto.scanner.module.pdf_toolbox.utils.WatermarkHelper;

public class WatermarkImageView extends AppCompatImageView {
    private boolean drawWatermark = false;
    private String watermark = "侵权必究";
    private int watermarkColor = Color.RED;

    public WatermarkImageView(Context context) {
        this(context, null);
    }

    public WatermarkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Paint watermarkPaint;
    private void drawWatermark(Canvas canvas) {
        realDrawWatermarkS(canvas);
    }

    private void realDrawWatermarkS(Canvas canvas) {
        // The paint is created on the first watermark draw and reused on every later draw.
        if (watermarkPaint == null) {
            watermarkPaint = new Paint();
            watermarkPaint.setAntiAlias(true);
            watermarkPaint.setDither(true);
        }
        int dstWidth = getMeasuredWidth();
        int dstHeight = getMeasuredHeight();

        WatermarkHelper.drawWatermark(canvas, watermarkPaint, dstWidth, dstHeight, watermark, watermarkColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so that the watermark lands on top of the image.
        if (drawWatermark) {
            drawWatermark(canvas);
        }
    }

    public void setDrawWatermark(boolean drawWatermark) {
        this.drawWatermark = drawWatermark;
        postInvalidate();
    }

    /**
     * The text and colour are stored as given and used on the next draw, even when drawWatermark
     * is false.
     */
    public void setDrawWatermark(boolean drawWatermark, String watermark, int watermarkColor) {
        this.drawWatermark = drawWatermark;
        this.watermark = watermark;
        this.watermarkColor = watermarkColor;
        postInvalidate();
    }
}
