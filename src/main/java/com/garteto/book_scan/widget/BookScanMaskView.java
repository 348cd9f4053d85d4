/*
 * Draws a translucent rectangular frame along the edges of a container that holds an inflated
 * layout. The constructor sets up the stroke paint once with a width of 20dp. dispatchDraw paints
 * the frame after the children, so it lies on top of them. setBorderColor swaps the colour and
 * requests a redraw.
 */
package com.garteto.book_scan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.book_scan.R;

/**
 * 书籍扫描遮罩视图，绘制半透明边框
 */
public class BookScanMaskView extends FrameLayout {
    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#4D000000");

    private Paint borderPaint;
    /**
     * The constructor replaces this 40 with 20dp converted to pixels.
     */
    private float borderWidth = 40;
    private RectF borderRect = new RectF();

    public BookScanMaskView(Context context) {
        this(context, null);
    }

    public BookScanMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookScanMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.book_scan_mask_layout, this, false);
        addView(rootView);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);

        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        borderPaint.setStrokeWidth(borderWidth);

        borderPaint.setColor(DEFAULT_BORDER_COLOR);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A stroke is centred on its path, so insetting by half the width keeps the whole band
        // inside the view: at 40px wide the rect starts at 20, and the stroke covers 0 to 40 on
        // the left edge.
        float halfBorderWidth = borderWidth / 2f;
        borderRect.set(
                halfBorderWidth,
                halfBorderWidth,
                getMeasuredWidth() - halfBorderWidth,
                getMeasuredHeight() - halfBorderWidth
        );
        canvas.drawRect(borderRect, borderPaint);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }
}
