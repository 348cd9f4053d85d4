/*
 * Shows a bitmap placed by a caller-supplied Matrix and, while in edit mode, lets the user drag
 * it, rotate it and scale it by touch, drawing a border with a delete handle and a zoom handle at
 * two corners. setImageData or setImageData2 stores the bitmap and the transform, maps the
 * bitmap's corners and centre into points, builds the hit-test Region and turns edit mode on.
 * onTouchEvent picks a mode on ACTION_DOWN and post-multiplies the shared matrix on each
 * ACTION_MOVE. onDraw remaps points from that matrix, so the border, the handles and the hit
 * region follow it on every frame, and listener callbacks report each step.
 */
package com.garteto.scanner.module.pdf_toolbox.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.garteto.scanner.module.pdf_toolbox.R;

/**
 * 签名编辑View
 */
public class SignatureActionView extends View {
    private static final String TAG = "SignatureActionView";

    /**
     * Bitmap-space corners in the order top-left, top-right, bottom-right, bottom-left, then the
     * centre, as x,y pairs, so indexes 8 and 9 hold the centre; for a 200x100 bitmap these are
     * (0,0),(200,0),(200,100),(0,100),(100,50).
     */
    private float[] originPoints = new float[10];

    /**
     * originPoints mapped into view coordinates; onDraw and the calculateRegion methods refresh
     * it, and touch handling reads it as the current corners and centre.
     */
    private float[] points = new float[10];
    /**
     * Mapped points captured when image data is set; onDraw subtracts its centre from the current
     * centre to report the total offset.
     */
    private float[] pointsFirst = new float[10];
    private Path path = new Path();
    /**
     * Hit-test area of the transformed quad, clipped to clipRegion; resetValues empties it so no
     * touch falls inside.
     */
    private Region region = new Region();
    private Region clipRegion = new Region();

    private Paint paint;
    private Paint  borderPaint;
    /**
     * Previous touch position, used for move deltas and the rotation angle; ACTION_UP and
     * ACTION_CANCEL set it back to 0.
     */
    protected float last_x   = 0;
    protected float last_y   = 0;

    private boolean isEdit = false;

    /**
     * Bounds on scaleSize, the product of every scale factor accepted since the last reset.
     */
    public static final float MIN_SCALE_SIZE = 0.2f;
    public static final float MAX_SCALE_SIZE = 100f;
    private float scaleSize = 1.0f;

    /**
     * Both handle rects are 80x80; drawControlBitmap moves them to centre on their corners on each
     * draw, so before the first draw they sit at the origin.
     */
    private RectF  rotateDstRect = new RectF(0, 0, 80, 80);
    private RectF  removeDstRect = new RectF(0, 0, 80, 80);
    private Matrix matrix        = new Matrix();
    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE to choose between dragging and rotate-scaling.
     */
    private int    mode          = Mode.MODE_NORMAL;
    /**
     * Scratch rect reused for path bounds so no object is allocated per event.
     */
    RectF computeBound = new RectF();
    private Bitmap scaleRotateControlBitmap;
    private Bitmap removeBitmap;
    private Bitmap transformBitmap;//需要绘制的图片

    private OnSignatureActionListener onSignatureActionListener;

    public SignatureActionView(Context context) {
        this(context, null);
    }

    public SignatureActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // Decoded once per view; drawControlBitmap skips any handle whose bitmap is null.
        scaleRotateControlBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_frame_zoom);
        removeBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_frame_delete);
    }

    /*
     * 计算变换后需要绘制图片的四个点(原图)*/
    private void calculateRegion(Matrix matrix, int width, int height) {
        float w_b = ((float) transformBitmap.getWidth());
        float h_b = ((float) transformBitmap.getHeight());

        // Matrix.set copies the caller's values, so the later postTranslate, postRotate and
        // postScale calls leave the caller's object unchanged.
        this.matrix.reset();
        this.matrix.set(matrix);

        originPoints[0] = 0;
        originPoints[1] = 0;

        originPoints[2] = w_b;
        originPoints[3] = 0;

        originPoints[4] = w_b;
        originPoints[5] = h_b;

        originPoints[6] = 0;
        originPoints[7] = h_b;

        originPoints[8] = w_b / 2;
        originPoints[9] = h_b / 2;

        this.matrix.mapPoints(points, originPoints);
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        // 设置可绘制区域
        clipRegion.set(0, 0, width, height);
        region.setPath(path, clipRegion);

        // Edit mode starts as soon as image data is set, so the border and handles show at once.
        bringToFront();
        setEdit(true);

        // pointsFirst equals points at this moment, so the first onOpData reports (0,0).
        this.matrix.mapPoints(pointsFirst, originPoints);
    }
    //使用当前已设置的Matrix计算区域，并记录初始坐标pointsFirst
    private void calculateRegion2(int width, int height) {
        // Same steps as calculateRegion, but it reads this.matrix as already set by setImageData2
        // instead of copying one in.
        float w_b = ((float) transformBitmap.getWidth());
        float h_b = ((float) transformBitmap.getHeight());

        originPoints[0] = 0;
        originPoints[1] = 0;

        originPoints[2] = w_b;
        originPoints[3] = 0;

        originPoints[4] = w_b;
        originPoints[5] = h_b;

        originPoints[6] = 0;
        originPoints[7] = h_b;

        originPoints[8] = w_b / 2;
        originPoints[9] = h_b / 2;

        matrix.mapPoints(points, originPoints);
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        // 设置可绘制区域
        clipRegion.set(0, 0, width, height);
        region.setPath(path, clipRegion);

        bringToFront();
        setEdit(true);

        matrix.mapPoints(pointsFirst, originPoints);
    }

    // 绘制矩形边框
    private void drawBorder(Canvas canvas) {
        // Rebuilding the path and region from the freshly mapped points each frame keeps hit
        // testing in step with what is drawn.
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();
        region.setPath(path, clipRegion);
        //画外边框
        canvas.drawPath(path, borderPaint);
    }

    // 绘制旋转缩放按钮图标
    private void drawControlBitmap(Canvas canvas) {
        if (scaleRotateControlBitmap != null) {
            float dstW = rotateDstRect.width() / 2;
            // Centres the zoom handle on the bottom-right corner; with an 80-wide rect dstW is 40,
            // so a corner at (300,200) puts the rect's top-left at (260,160).
            rotateDstRect.offsetTo(points[4] - dstW, points[5] - dstW);
            canvas.drawBitmap(scaleRotateControlBitmap, null, rotateDstRect,
                    paint);
        }

        if (removeBitmap != null) {
            float dstW = removeDstRect.width() / 2;
            // The delete handle is centred on the top-left corner in the same way.
            removeDstRect.offsetTo(points[0] - dstW, points[1] - dstW);
            canvas.drawBitmap(removeBitmap, null, removeDstRect, paint);
        }
    }

    private void init(Context context) {
        // paint draws the bitmap and the handle icons; borderPaint only strokes the outline.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setColor(0xFFFF0000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

        //矩形边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeWidth(5);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF2E76FE"));
    }

    private boolean isInBitmapArea(float x, float y) {
        // Region works in integer coordinates, so the touch point is truncated.
        return region.contains((int) x, (int) y);
    }

    /**
     * Also puts scaleSize back to 1 so the scale bounds count from the new start.
     */
    private void resetValues() {
        isEdit = false;
        scaleSize = 1.0f;
        matrix.reset();
        path.reset();
        region.setEmpty();
        mode = Mode.MODE_NORMAL;
    }

    protected float calculateDegree(float x, float y) {
        // Angle in degrees of the point around the current centre, from -180 to 180; a point
        // straight right of the centre gives 0 and one straight below gives 90, since screen y
        // grows downward.
        double d = Math.atan2(y - points[9], x - points[8]);
        return (float) Math.toDegrees(d);
    }

    protected float calculateLength(float x, float y) {
        // Distance from the current centre; an offset of (30,40) gives 50.
        float new_x_l = x - points[8];
        float new_y_l = y - points[9];

        float sum = new_x_l * new_x_l + new_y_l * new_y_l;

        return (float) Math.sqrt(sum);
    }

    protected float rotation(MotionEvent event) {
        // Angle swept around the centre between the last touch and this one; from 0 to 90 degrees
        // it returns 90.
        float angle = calculateDegree(last_x, last_y);
        return calculateDegree(event.getX(), event.getY()) - angle;
    }

    protected int crossTheBorder() {
        // A negative value is how far the top or bottom bound falls below 0. A positive value is
        // how far either exceeds the measured height. Otherwise 0. A top of -30 gives -30; a bottom of 1030
        // in a 1000 px tall view gives 30. The negative case wins if both apply.
        path.computeBounds(computeBound, false);
        float minXY = Math.min(computeBound.top, computeBound.bottom);
        float maxXY = Math.max(computeBound.top, computeBound.bottom);

        if (minXY < 0) {
            return (int) minXY;
        } else if (maxXY > getMeasuredHeight()) {
            return (int) (maxXY - getMeasuredHeight());
        }

        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a down in edit mode the parent is told not to intercept, so the move events of the
        // gesture reach this view; outside edit mode the parent may intercept again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (isEdit()) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEdit) {
            if (transformBitmap != null && !transformBitmap.isRecycled()) {
                canvas.drawBitmap(transformBitmap, matrix, paint);
                // Remaps the corners from the matrix just drawn, so the border and handles sit on
                // the bitmap as drawn.
                matrix.mapPoints(points, originPoints);
                drawBorder(canvas);
                drawControlBitmap(canvas);
                try {
                    if(onSignatureActionListener != null) {
                        // Offset of the current centre from the starting centre, sent on every
                        // edit-mode draw; a start centre of (100,50) and a current one of (160,20)
                        // give (60,-30).
                        onSignatureActionListener.onOpData(points[8] - pointsFirst[8], points[9] - pointsFirst[9]);
                    }
                } catch (Exception e) {
                }
            }
        } else { // 非编辑状态不绘制边框和效果图
            if (transformBitmap != null && !transformBitmap.isRecycled()) {
                canvas.drawBitmap(transformBitmap, matrix, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        final float x = event.getX();
        final float y = event.getY();

        boolean handle = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so it wins where it overlaps another area; a
                // down there only consumes the gesture, and the removal waits for ACTION_UP.
                if (isEdit && removeDstRect.contains(x, y)) {
                    //点击删除按钮
                } else if (rotateDstRect.contains(x, y)) {
                    // 点击缩放旋转按钮
                    if (isEdit()) {
                        bringToFront();
                    }
                    mode = Mode.MODE_SCALE_ROTATE;
                    last_x = x;
                    last_y = y;
                } else if (isInBitmapArea(x, y)) {
                    // 点击需要绘图区域
                    if (isEdit()) {
                        bringToFront();
                    }
                    mode = Mode.MODE_MOVE;
                    last_x = x;
                    last_y = y;
                } else {
                    // A touch outside leaves edit mode and reports a copy of the matrix and the
                    // centre of the last path bounds; handle takes the base View's result, so the
                    // rest of the gesture comes here only if that consumes the down.
                    setEdit(false);
                    handle = super.onTouchEvent(event);
                    if(onSignatureActionListener!=null) {
                        path.computeBounds(computeBound, false);
                        onSignatureActionListener.onTouchOutside(new Matrix(matrix), computeBound.centerX(), computeBound.centerY());
                    }
                    break;
                }

                // Consuming the down is what lets MOVE and UP for this gesture arrive here.
                handle = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isEdit) {
                    if (mode == Mode.MODE_MOVE) { // 移动
                        float dx = x - last_x;
                        float dy = y - last_y;
                        // Post-concatenation applies the drag in view coordinates, whatever the
                        // current rotation or scale.
                        matrix.postTranslate(dx, dy);
                        last_x = x;
                        last_y = y;
                        if (onSignatureActionListener != null) {
                            // The vertical overflow is reported before the raw delta.
                            onSignatureActionListener.onVerticalMove(crossTheBorder());
                            onSignatureActionListener.onMove(dx, dy);
                        }
                    } else if (mode == Mode.MODE_SCALE_ROTATE) {
                        // Rotates about the centre mapped at the last draw.
                        matrix.postRotate(rotation(event), points[8], points[9]);
                        // Scale
                        float tmp_l = calculateLength(points[0], points[1]);
                        float len = calculateLength(event.getX(), event.getY()) / tmp_l;

                        float scaleSizeTmp = scaleSize * len;
                        // A step that would take the total outside [0.2,100] is skipped, but the
                        // rotation above still applies.
                        if (scaleSizeTmp >= MIN_SCALE_SIZE
                                && scaleSizeTmp <= MAX_SCALE_SIZE) {
                            matrix.postScale(len, len, points[8], points[9]);
                            scaleSize = scaleSizeTmp;
                        }

                        // Updated even when the scale step is skipped, so the next rotation starts
                        // from here.
                        last_x = x;
                        last_y = y;
                    }
                    // The redraw remaps points and sends onOpData.
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isEdit && removeDstRect.contains(x, y)) {
                    // Lifting inside the delete handle while editing clears the transform, the
                    // mode and the hit region, then notifies the listener.
                    resetValues();
                    postInvalidate();
                    if (onSignatureActionListener != null) {
                        onSignatureActionListener.onRemoveClick();
                    }
                } else {
                    // Lifting on the body or the zoom handle reports a copy of the matrix and
                    // keeps editing; lifting elsewhere ends edit mode.
                    if (isInBitmapArea(x, y) || rotateDstRect.contains(x, y)) {
                        if (onSignatureActionListener != null) {
                            onSignatureActionListener.onTouchUp(new Matrix(matrix));
                        }
                        bringToFront();
                        setEdit(true);
                    } else {
                        setEdit(false);
                    }
                    last_x = 0;
                    last_y = 0;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears only the last touch; mode and edit state stay.
                last_x = 0;
                last_y = 0;
                break;
        }
        return handle;
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // /////////////////////////////////// 外部函数接口区
    // ///////////////////////////////

    /**
     * 获得当前需要绘制图片的编辑状态
     *
     * @return 当前状态
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * 设置编辑状态
     *
     * @param isEdit 当前状态
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // postInvalidate queues the redraw, so this may also be called off the UI thread.
        postInvalidate();
    }

    public void setOnSignatureActionListener(OnSignatureActionListener onSignatureActionListener) {
        this.onSignatureActionListener = onSignatureActionListener;
    }

    /**
     * A null bitmap clears the state; otherwise calculateRegion copies the matrix, with width and
     * height setting the hit-test clip.
     */
    public void setImageData(Bitmap newPic, Matrix matrix, int width, int height) {
        transformBitmap = newPic;
        if (transformBitmap == null) {
            resetValues();
            postInvalidate();
        } else {
            calculateRegion(matrix, width, height);
        }
    }

    public void setImageData2(Bitmap newPic, Matrix matrix, int width, int height) {
        transformBitmap = newPic;
        if (transformBitmap == null) {
            resetValues();
            postInvalidate();
        } else {
            // calculateRegion2 reads this.matrix, so it must be set first; the result matches
            // setImageData.
            this.matrix.set(matrix);
            calculateRegion2(width, height);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Any ACTION_DOWN on a handle or on the bitmap replaces this value.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Callbacks sent from onTouchEvent and, for onOpData, from every draw in edit mode.
     */
    public interface OnSignatureActionListener {

        /**
         * 点击删除按钮时调用
         */
        void onRemoveClick();

        /**
         * 移动结束时调用，获取当前矩阵
         */
        void onTouchUp(Matrix matrix);

        /**
         * 点击自定义区域外时，返回当前Matrix以及区域中心坐标
         */
        void onTouchOutside(Matrix matrix, float x, float y);

        /**
         * 垂直方向超出边界的距离
         *
         * @param distance 超出的距离
         */
        void onVerticalMove(int distance);

        /**
         * 操作block的时候返回x, y的坐标偏移量
         */
        void onOpData(float offsetX, float offsetY);

        /**
         * Raw per-event drag delta in pixels.
         */
        void onMove(float dx, float dy);
    }

    /**
     * No-op implementation, so a caller overrides only the callbacks it needs.
     */
    public static class SimpleOnSignatureActionListener implements OnSignatureActionListener {

        @Override
        public void onRemoveClick() {

        }

        @Override
        public void onTouchUp(Matrix t) {

        }

        @Override
        public void onTouchOutside(Matrix matrix, float x, float y) {

        }

        @Override
        public void onVerticalMove(int distance) {

        }

        @Override
        public void onOpData(float offsetX, float offsetY) {

        }

        @Override
        public void onMove(float dx, float dy) {

        }
    }

    /**
     * Values for the mode field; MODE_NORMAL is the value after a reset.
     */
    public static final class Mode {
        public static final int MODE_NORMAL        = 0;
        public static final int MODE_MOVE          = 1;
        public static final int MODE_SCALE_ROTATE  = 2;
    }
}
