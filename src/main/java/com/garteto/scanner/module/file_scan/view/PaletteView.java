/*
 * Shows a bitmap fit-centred inside an inset area and lets the user drag a dot over it to pick a
 * pixel colour. Each onDraw first fits the bitmap with the shared matrix, then derives the image
 * rectangle on screen from that matrix's scale, then draws the dot filled with the sampled colour
 * and a round magnifier near the top-left corner. Touch moves clamp the dot to the image
 * rectangle, convert it to bitmap pixels through the same scale, read that pixel and pass it to
 * the listener. Because getScale reads the matrix set while drawing, coordinate conversion depends
 * on a prior draw.
 */
package com.garteto.scanner.module.file_scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc   :   调色板View
 * </pre>
 */
public class PaletteView extends View {

    private static final String TAG = "PaletteView";

    /**
     * 无效值
     */
    private static final float INVALID_VALUE = -10000;

    /**
     * 图片
     */
    private Bitmap bitmap;

    /**
     * 监听器
     */
    private onValueChangedListener changedListener;

    /**
     * 拖动圆点半径
     */
    private float dragDotRadius = 40f;

    /**
     * 拖动圆点边框宽度
     */
    private float dragDotBorder = 10f;

    /**
     * 当前颜色
     */
    private int currentColor = Color.RED;

    /**
     * 矩阵数据
     */
    private final float[] matrixValues = new float[9];

    /**
     * 当前位置（View 坐标）
     */
    private final PointF currentPositionInView = new PointF(INVALID_VALUE, INVALID_VALUE);

    /**
     * 当前位置（图片坐标）
     */
    private final Point currentPositionInBitmap = new Point();

    /**
     * 拖动圆点边界
     */
    private final RectF dragDotBounds = new RectF();

    /**
     * 图片边界
     */
    private final RectF imageBounds = new RectF();

    /**
     * 图片源区域
     */
    private final RectF srcRectF = new RectF();

    /**
     * 绘制到 View 中的坐标位置
     */
    private final RectF dstRectF = new RectF();

    /**
     * 矩阵
     */
    private final Matrix matrix = new Matrix();

    /**
     * 画笔
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * 拖动圆点画笔
     */
    private final Paint mDragDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * 放大镜十字线画笔
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * 拖动圆点 R=dragDotRadius+dragDotBorder
     */
    private float dragDotRadiusR;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设置为软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The radius starts at 40 and is converted from dp to pixels, while the border ignores its
        // field value and is always 5 dp.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        dragDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dragDotRadius, metrics);
        dragDotBorder = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        mDragDotPaint.setColor(Color.WHITE);
        mDragDotPaint.setStyle(Paint.Style.STROKE);
        // The ring is stroked on the dragDotRadius circle, so it reaches border/2 past the radius
        // on each side.
        mDragDotPaint.setStrokeWidth(dragDotBorder);

        // Crosshair lines are one fifth as thick as the ring.
        mLinePaint.setStrokeWidth(dragDotBorder / 5f);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mPaint.setStyle(Paint.Style.FILL);
        // This is the dot's outer extent with its ring. It is used as the inset around the bitmap
        // and as the magnifier's offset from the corner, so a dot sitting on the image edge stays
        // within the view.
        dragDotRadiusR = dragDotRadius + dragDotBorder;
    }

    private void calculateDisplayBounds() {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // Recomputes imageBounds, the bitmap's rectangle in view coordinates, from the scale that
        // drawSelfBitmap just put in the matrix, so it must run after that call. Centring in the
        // whole view matches the matrix's centring because the inset is equal on all sides.
        // Example: a 1080×1920 view with a 2000×1000 bitmap at scale 0.45 gives 900×450 at left
        // 90, top 735.
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // 缩放后的宽高
        final float scale = getScale();
        final int newWidth = (int) (bitmapWidth * scale);
        final int newHeight = (int) (bitmapHeight * scale);

        // 图片边界
        final float rectLeft = (viewWidth - newWidth) / 2;
        final float rectTop = (viewHeight - newHeight) / 2;
        imageBounds.set(rectLeft, rectTop, rectLeft + newWidth, rectTop + newHeight);
    }

    /**
     * Maps the dot's view position to bitmap pixels by removing the image origin and dividing by
     * the scale, truncating. Example: left 90, scale 0.45, x 540 gives (540-90)/0.45 = 1000. At
     * the right or bottom edge the result can equal the bitmap size.
     */
    private void convertPosition() {
        // currentPositionInBitmap
        float presentX = currentPositionInView.x - imageBounds.left;
        float presentY = currentPositionInView.y - imageBounds.top;
        final float scale = getScale();
        currentPositionInBitmap.set((int) (presentX / scale), (int) (presentY / scale));
    }

    private void drawDragDot(Canvas canvas) {
        // The sentinel means no position yet. The first draw with a bitmap places the dot at the
        // image centre and samples its colour, which calls the listener from inside onDraw.
        if (bitmap != null && !bitmap.isRecycled()
                && currentPositionInView.x == INVALID_VALUE && currentPositionInView.y == INVALID_VALUE) {
            currentPositionInView.set(imageBounds.centerX(), imageBounds.centerY());
            safeNotifyValueChanged();
        }
        float x = currentPositionInView.x;
        float y = currentPositionInView.y;
        // mPaint is shared with the bitmap draws, and its colour is set here so the dot fills with
        // the last sampled colour.
        mPaint.setColor(currentColor);
        canvas.drawCircle(x, y, dragDotRadius, mDragDotPaint);
        // The fill stops at the inner edge of the stroked ring.
        canvas.drawCircle(x, y, dragDotRadius - dragDotBorder / 2f, mPaint);
        float v = dragDotRadius;
        // The hit box for ACTION_DOWN uses the radius without the ring and is refreshed on each
        // draw.
        dragDotBounds.set(x - v, y - v, x + v, y + v);
    }

    /**
     * Only stores the bitmap and redraws. The matrix and bounds are rebuilt in the next onDraw,
     * and the dot keeps its current view position unless it still holds the sentinel.
     */
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            Log.e(TAG, "setBitmap: ==> " + bitmap.getWidth() + " x " + bitmap.getHeight());
        }

        invalidate();
    }

    /**
     * Returns the larger axis scale, and with ScaleToFit.CENTER both are equal. Before the first
     * drawSelfBitmap the matrix is identity, giving 1.
     */
    private float getScale() {
        matrix.getValues(matrixValues);
        return Math.max(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);
    }

    /**
     * Integer source window for the magnifier, in bitmap pixels.
     */
    private final Rect srcRect = new Rect();

    /**
     * Reused circular clip for the magnifier.
     */
    private final Path circlePath = new Path();

    private void drawMagnifier(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The magnifier is a 2r square offset by dragDotRadiusR from the top-left corner. It
        // reuses dstRectF once drawSelfBitmap has finished with it.
        float diameter = dragDotRadius * 2f;
        dstRectF.set(dragDotRadiusR, dragDotRadiusR, diameter + dragDotRadiusR, diameter + dragDotRadiusR);
        srcRect.set(0, 0, (int) dstRectF.width(), (int) dstRectF.height());
        convertPosition();
        // A source window of the same pixel size is centred on the dot's bitmap position.
        srcRect.offset(currentPositionInBitmap.x - srcRect.width() / 2, currentPositionInBitmap.y - srcRect.height() / 2);
        final int save = canvas.save();
        circlePath.reset();
        circlePath.addCircle(dstRectF.centerX(), dstRectF.centerY(), dstRectF.width() / 2, Path.Direction.CCW);
        // The clip is set before scaling, so it stays the unscaled circle. The bitmap, drawn 1:1
        // into the square, is then enlarged three times about its centre, so only the middle third
        // of the window shows, about 2r/3 bitmap pixels across.
        canvas.clipPath(circlePath);
        final float magnifierFactor = 3f;
        canvas.scale(magnifierFactor, magnifierFactor, dstRectF.centerX(), dstRectF.centerY());
        canvas.drawBitmap(bitmap, srcRect, dstRectF, mPaint);
        // Removes the clip and scale before the crosshair is drawn.
        canvas.restoreToCount(save);

        mLinePaint.setColor(Color.BLACK);
        // A horizontal tick of length dragDotBorder runs through the centre, and the rotated copy
        // below makes the vertical one.
        float startX = dstRectF.centerX() - dragDotBorder / 2f;
        float startY = dstRectF.centerY();
        float stopX = dstRectF.centerX() + dragDotBorder / 2f;
        float stopY = dstRectF.centerY();
        canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);

        canvas.save();
        canvas.rotate(90, dstRectF.centerX(), dstRectF.centerY());
        canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
        canvas.restore();
    }

    /**
     * Fits the bitmap with its aspect kept into the view inset by dragDotRadiusR on every side,
     * and stores that mapping in matrix, which getScale and convertPosition rely on.
     */
    private void drawSelfBitmap(@NonNull Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        srcRectF.set(0, 0, bitmapWidth, bitmapHeight);
        dstRectF.set(dragDotRadiusR, dragDotRadiusR, viewWidth - dragDotRadiusR, viewHeight - dragDotRadiusR);
        matrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the matrix must be set before bounds are derived, and bounds must exist
        // before the dot is placed or the magnifier converts the position.
        drawSelfBitmap(canvas);
        // 设置图片显示区域
        calculateDisplayBounds();
        // 绘制拖动圆点
        drawDragDot(canvas);
        // 绘制放大镜
        drawMagnifier(canvas);
    }

    /**
     * 更新当前位置
     *
     * @param x x 坐标
     * @param y y 坐标
     */
    private void updateCurrentPosition(float x, float y) {
        // Clamps to imageBounds so the dot stays on the image. Right and bottom are inclusive,
        // which is why the pixel read clamps again.
        x = Math.max(imageBounds.left, x);
        x = Math.min(x, imageBounds.right);

        y = Math.max(imageBounds.top, y);
        y = Math.min(y, imageBounds.bottom);
        currentPositionInView.set(x, y);
    }

    /**
     * Samples the bitmap at the dot, keeps it as the dot's fill colour and forwards it to the
     * listener if one is set. Without a bitmap it does nothing.
     */
    private void safeNotifyValueChanged() {
        if (bitmap != null) {
            convertPosition();

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int pixelX = currentPositionInBitmap.x;
            int pixelY = currentPositionInBitmap.y;

            // 避免访问越界
            pixelX = Math.min(Math.max(0, pixelX), bitmapWidth - 1);
            pixelY = Math.min(Math.max(0, pixelY), bitmapHeight - 1);

            @ColorInt
            int pixel = bitmap.getPixel(pixelX, pixelY);
            currentColor = pixel;
            if (changedListener != null) {
                changedListener.onValueChanged(pixel);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts from the base result, so a clickable view still keeps the gesture. Otherwise
        // ACTION_DOWN claims it only inside the dot, and a false return stops later MOVE events
        // from arriving here.
        boolean handle = super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Each move drags the dot to the clamped finger position, resamples and redraws.
            case MotionEvent.ACTION_MOVE: {
                updateCurrentPosition(x, y);
                safeNotifyValueChanged();
                invalidate();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                Log.e(TAG, "onTouchEvent currentPosition " + currentPositionInView.toString());
                if (dragDotBounds.contains(x, y)) {
                    handle = true;
                }
                break;
            }
        }
        return handle;
    }

    /**
     * Passing null stops notifications.
     */
    public void setOnValueChangedListener(@Nullable onValueChangedListener listener) {
        changedListener = listener;
    }

    /**
     * Receives the colour read from the bitmap, on each drag move and once at the first placement
     * during drawing.
     */
    public interface onValueChangedListener {
        /**
         * 颜色更新通知
         *
         * @param color 最新颜色
         */
        void onValueChanged(@ColorInt int color);
    }
}
