/*
 * Dims the whole view with translucent black and cuts a transparent window in the middle, spanning
 * 25–75% of the width and 35–65% of the height. Blue L-shaped brackets mark the window's four
 * corners. The window is made by drawing the window rectangle with a CLEAR-mode paint after the
 * dimming, so whatever lies under the view shows through. The software layer lets CLEAR erase the
 * view's own pixels rather than the window behind it.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SignMaskView extends View {
    private final int STROKE_WIDTH = 12;

    private Paint paintRectangleArea;
    private Paint paintRectangleCorner;
    private Paint paintRectangleFill;

    public SignMaskView(Context context) {
        this(context, null);
    }

    public SignMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SignMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private RectF getRectangleArea() {

        int width = getWidth();
        int height = getHeight();

        // Example: a 1000x800 view gives a window of left 250, top 280, right 750 and bottom 520.
        // The rectangle follows the current size on every draw.
        RectF rect = new RectF(
                width * 25 / 100f,  height * 35 / 100f,
                width * 75 / 100f, height * 65 / 100f
        );
        return rect;
    }

    /**
     * A closed rectangle; with the default fill style of paintRectangleFill, the whole interior is
     * cleared.
     */
    private Path getRectangleAreaPath(RectF rect) {
        Path path = new Path();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.lineTo(rect.left, rect.top);
        return path;
    }

    private Path getRectangleCornerPath(RectF rect) {
        Path path = new Path();
        int squareLen = 30;
        // Half the stroke width moves each bracket outward so that the inner edge of its stroke
        // lines up with the window edge. With a width of 12, the top-left bracket runs from
        // (left-6, top+30) to (left-6, top-6) and then to (left+30, top-6).
        int offset = STROKE_WIDTH / 2;

        path.moveTo(rect.left - offset, rect.top + squareLen);//左上
        path.lineTo(rect.left - offset, rect.top - offset);
        path.lineTo(rect.left + squareLen, rect.top - offset);

        path.moveTo(rect.right - squareLen, rect.top - offset);//右上
        path.lineTo(rect.right + offset, rect.top - offset);
        path.lineTo(rect.right + offset, rect.top + squareLen);

        path.moveTo(rect.right + offset, rect.bottom - squareLen);//右下
        path.lineTo(rect.right + offset, rect.bottom + offset);
        path.lineTo(rect.right - squareLen, rect.bottom + offset);

        path.moveTo(rect.left + squareLen, rect.bottom + offset);//左下
        path.lineTo(rect.left - offset, rect.bottom + offset);
        path.lineTo(rect.left - offset, rect.bottom - squareLen);

        return path;
    }

    private void init() {
        paintRectangleCorner = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRectangleCorner.setColor(Color.parseColor("#FF347AFA"));
        paintRectangleCorner.setStyle(Paint.Style.STROKE);
        paintRectangleCorner.setStrokeWidth(STROKE_WIDTH);

        paintRectangleArea = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRectangleArea.setColor(Color.TRANSPARENT);
        paintRectangleArea.setStyle(Paint.Style.STROKE);
        paintRectangleArea.setStrokeWidth(1);

        paintRectangleFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRectangleFill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Without an offscreen software layer, CLEAR would punch through to black instead of
        // leaving transparent pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // The layout preview paints solid black; at runtime an alpha of 100 out of 255 lets
            // the content behind stay partly visible.
            canvas.drawColor(isInEditMode() ? Color.BLACK : Color.argb(100, 0, 0, 0));
            // 控制四角显示的位置
            RectF rect = getRectangleArea();
            Path path = getRectangleAreaPath(rect);
            canvas.drawPath(path, paintRectangleArea);
            // The order matters: dim first, then clear the window, then stroke the brackets last
            // so that clearing cannot erase them.
            canvas.drawPath(path, paintRectangleFill);
            canvas.drawPath(getRectangleCornerPath(rect), paintRectangleCorner);
        } catch (Exception ignored) {
        }
    }
}
