/*
 * Overlay view that draws nothing until its watermark is enabled. It then hands painting of the
 * watermark text over its full measured size to WatermarkHelper. The setters call postInvalidate,
 * so a change triggers a redraw and can be made from any thread.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garteto.scanner.module.pdf_toolbox.utils.WatermarkHelper;

public class WatermarkView extends View {

    /**
     * Off by default. If only the boolean setter is used, the fixed default text and red are
     * drawn.
     */
    private boolean drawWatermark = false;
    private String watermark = "侵权必究";
    private Paint watermarkPaint;
    private int watermarkColor = Color.RED;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawWatermark(boolean drawWatermark) {
        this.drawWatermark = drawWatermark;
        // postInvalidate, unlike invalidate, can be called off the UI thread.
        postInvalidate();
    }

    public void setDrawWatermark(boolean drawWatermark, String watermark, int watermarkColor) {
        this.drawWatermark = drawWatermark;
        this.watermark = watermark;
        this.watermarkColor = watermarkColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (drawWatermark) {
            drawWatermark(canvas);
        }
    }

    private void drawWatermark(Canvas canvas) {
        realDrawWatermarkS(canvas);
    }

    private void realDrawWatermarkS(Canvas canvas) {
        // The Paint is created on the first draw and reused after that. Text, colour and size are
        // passed to the helper on every draw.
        if (watermarkPaint == null) {
            watermarkPaint = new Paint();
            watermarkPaint.setAntiAlias(true);
            watermarkPaint.setDither(true);
        }
        // The measured width and height are the area the helper fills.
        int contentWidth = getMeasuredWidth();
        int contentHeight = getMeasuredHeight();

        WatermarkHelper.drawWatermark(canvas, watermarkPaint, contentWidth, contentHeight, watermark, watermarkColor);
    }
}
