/*
 * Composites an editable photo. Layers are drawn in order: a source bitmap, a background layer (a
 * color or a drawable) that finger strokes cut away or repaint, a foreground bitmap that erase
 * strokes punch holes in, and an optional overlay bitmap that can be moved and scaled.
 * onTouchEvent collects points into the current Line. ACTION_UP commits that Line to lines, and
 * also to mEraseLines for erase strokes. Undo and redo move Lines between lines and tempLines.
 * Every onDraw rebuilds the offscreen bitmap through drawOnBitmapCanvas, then draws it and a
 * magnifier. When canMove is true, drags and pinches change mClothesMatrix instead of recording
 * strokes.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.id_photo_maker.R;

import java.util.ArrayList;

public class StickerView extends AppCompatImageView {
    private static final String TAG = StickerView.class.getName();
    /**
     * Magnifier zoom: mEnlargeMatrix scales the whole offscreen bitmap by 3, and drawEnlarge
     * offsets by touch times 3 so the touched point lands at the circle's center.
     */
    private static final int FACTOR = 3;
    public static final int MODE_ERASE = 1;//擦除模式
    public static final int MODE_RECOVER = 2;//恢复模式
    private int mode = MODE_RECOVER;//当前模式
    private Paint mSrcPaint;
    private Paint mBgPaint;
    private Bitmap mSrcBitmap = null;
    private Bitmap mDstBitmap = null;
    /**
     * Destination rectangle with left and top at 0; onSizeChanged sets it to the view size, and
     * every layer bitmap is stretched into it.
     */
    private Rect rect = new Rect();
    private Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Offscreen composite and its canvas, recreated on every onDraw; getBitmap returns it and the
     * magnifier samples it.
     */
    private Bitmap bitmap = null;
    private Canvas bitmapCanvas = null;
    private int mWidth, mHeight;
    /**
     * Last touch point after transform(); it is stored into stroke points and marks where the
     * touch dot is drawn.
     */
    private float mMapX = 0;
    private float mMapY = 0;
    private float mScaleFactor = 1.0F;
    private Bitmap ringBitmap;
    private int mBgColor = Color.YELLOW;
    private Drawable mBgDrawable;
    private int mStrokeWidth = 10;
    private Xfermode mXfermode;
    private Xfermode mOverXfermode;
    /**
     * Committed strokes of both modes in drawing order; drawBg replays all of them, so a later
     * stroke overrides an earlier one where they overlap.
     */
    private ArrayList<Line> lines = new ArrayList<>();
    //缓存被"撤销"掉的线条
    private ArrayList<Line> tempLines = new ArrayList<>();
    //擦除模式的笔划
    private ArrayList<Line> mEraseLines = new ArrayList<>();
    /**
     * Stroke in progress; it is replaced by a fresh Line on ACTION_UP and ACTION_CANCEL, so it is
     * not null after setup.
     */
    private Line current;
    /**
     * Set when a secondary finger lifts; move events are then ignored until the next down, so the
     * remaining finger does not draw a stray segment.
     */
    private boolean isPointerUp = false;
    private int mFingerCount = 0;
    /**
     * Static and mutable, so shared by all instances: setupEnlarge overwrites RADIUS from the ring
     * image width, and drawEnlarge rewrites ENLARGE_X every frame.
     */
    private static int ENLARGE_X = 5;
    private static int ENLARGE_Y = 5;
    private static int RADIUS = 150;
    private Path mPath = new Path();
    private Matrix mEnlargeMatrix = new Matrix();
    private boolean isTouching = false;
    private Bitmap mClothesBitmap;
    private int mClothesResId;
    private RectF mClothesRectF = new RectF();
    private Matrix mClothesMatrix = new Matrix();
    /**
     * Built at field initialization while RADIUS is still 150, giving (5,5)-(360,355); touches
     * inside it move the magnifier to the right edge.
     */
    private Rect enlargeRect = new Rect(ENLARGE_X, ENLARGE_Y, RADIUS * 2 + 5 + 5 + 50, RADIUS * 2 + 5 + 50);
    private boolean canMove = false;
    private GestureDetectorCompat gestureDetector;

    /**
     * Applied in list order by transform() and undone in reverse order by reset().
     */
    private ArrayList<Transform> transformArrayList = new ArrayList<>();
    private Matrix matrix = new Matrix();

    /**
     * Takes the most recently undone stroke (last in tempLines) and appends it back to lines,
     * keeping mEraseLines in step; returns whether more redo steps remain.
     */
    public boolean redoOperation() {
        if (tempLines.size() > 0) {
            Line currentLine = tempLines.get(tempLines.size() - 1);
            lines.add(currentLine);
            if (currentLine.mode == MODE_ERASE) {
                mEraseLines.add(currentLine);
            }
            tempLines.remove(currentLine);
            checkButtonEnable();
            invalidate();
        }
        return canRedo();
    }

    /**
     * Moves the last committed stroke onto tempLines. New strokes do not clear tempLines, so a
     * redo after drawing re-appends the undone stroke on top of the newer ones.
     */
    public boolean undoOperation() {
        if (lines.size() > 0) {
            int len = lines.size();
            Line lastLine = lines.get(len - 1);
            tempLines.add(lastLine);
            Log.d(TAG, "undoOperation: 点击了撤销按钮: " + tempLines.size());
            lines.remove(lastLine);
            if (lastLine.mode == MODE_ERASE) {
                mEraseLines.remove(lastLine);
            }
            checkButtonEnable();
            invalidate();
        }
        return canUndo();
    }

    public boolean canRedo() {
        Log.d(TAG, "canRedo: " + tempLines.size());
        return tempLines.size() > 0;
    }

    public boolean canUndo() {
        Log.d(TAG, "canUndo: " + lines.size());
        return lines.size() > 0;
    }

    /**
     * Drops all committed and undone strokes; the stroke in progress is kept.
     */
    public void resetLines() {
        lines.clear();
        tempLines.clear();
        mEraseLines.clear();
        invalidate();
    }

    /**
     * Also changes the stroke in progress, and because the whole Line is drawn with a single
     * width, the entire current stroke is redrawn at the new width.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        if (current != null) {
            current.strokeWidth = strokeWidth;
        }
    }

    //线条对象
    public class Line {
        /**
         * Mode and width are captured per stroke, so changing them later affects only the current
         * Line, through setMode and setStrokeWidth.
         */
        private int strokeWidth = 10;
        private int mode = MODE_RECOVER;

        Line(int mode, int strokeWidth, Matrix matrix) {
            this.mode = mode;
            this.strokeWidth = strokeWidth;
        }

        /**
         * Points in the coordinates produced by transform(); consecutive pairs are drawn as
         * segments, so a single-point stroke draws nothing but is still committed on ACTION_UP.
         */
        ArrayList<ViewPoint> points = new ArrayList<>();
    }

    //view点
    class ViewPoint {
        float x;
        float y;
    }

    /**
     * onLinesAdd is called from ACTION_UP when a non-empty stroke is committed.
     */
    public interface OperationChangeListener {
        void onLinesAdd();

        void onLinesRemove();
    }

    private OperationChangeListener operationChangeListener;

    public void setOperationChangeListener(OperationChangeListener operationChangeListener) {
        this.operationChangeListener = operationChangeListener;
    }

    /**
     * When true, touches move and scale the overlay, no strokes are recorded, and the magnifier is
     * hidden.
     */
    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public StickerView(Context context) {
        super(context);
        setup(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * ringBitmap must be decoded before setupEnlarge, because setupEnlarge derives RADIUS from its
     * width.
     */
    private void setup(Context mContext) {
        setClickable(true);
        setFocusable(true);
        // A transparent color makes drawBg skip filling the background, and ERASE strokes then
        // paint with a transparent color.
        setBackGroundColor(0x00000000);
        mSrcPaint = new Paint();
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeJoin(Paint.Join.ROUND);
        mBgPaint.setAntiAlias(true);
        p.setStrokeWidth(mStrokeWidth);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        ringBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_fdj);
        //去掉两次交集
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        //两次交集填充
        mOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        // Created here so onDraw and onTouchEvent can dereference current before the first touch
        // ends.
        current = new Line(mode, mStrokeWidth, matrix);
        gestureDetector = new GestureDetectorCompat(mContext, new MyGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(mContext, new MyScaleGestureDetector());
        setupEnlarge();
    }

    /**
     * Pinch scaling multiplies into the overlay matrix around the gesture focus: factor 1.1 at
     * focus (100,200) maps overlay point (200,200) to (210,200).
     */
    private class MyScaleGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning true even when not movable lets the detector reset its baseline, so
            // enabling movement later does not apply an accumulated scale.
            if (!canMove) {
                return true;
            }
            float scaleFactor = detector.getScaleFactor();
            mClothesMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
        }
    }

    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Drags translate the overlay with the finger. distanceX and distanceY are previous minus
     * current positions, hence the negation; multi-finger scrolls are left to the scale detector.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!canMove) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            //移动
            if (!isMultipleTouch()) {
                mClothesMatrix.postTranslate(-distanceX, -distanceY);
                postInvalidateOnAnimation();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * A recorded view transform. SCALE stores its factor and uses offsetX and offsetY as the
     * pivot; the scale constructor leaves the pivot at (0,0).
     */
    public class Transform {
        static final int SCALE = 1;
        static final int TRANSLATE = 2;

        public Transform(float scale) {
            mode = SCALE;
            this.scale = scale;
        }

        public Transform(float offsetX, float offsetY) {
            mode = TRANSLATE;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public float getOffsetX() {
            return offsetX;
        }

        public float getOffsetY() {
            return offsetY;
        }

        public float getScale() {
            return scale;
        }

        public Transform(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }

        private int mode = TRANSLATE;
        private float scale = 1.0f;
        private float offsetX = 0;
        private float offsetY = 0;
    }

    /**
     * The magnifier clip is a circle centered at (RADIUS,RADIUS) and inset 15 px so it sits inside
     * the ring frame drawn over it.
     */
    private void setupEnlarge() {
        RADIUS = ringBitmap.getWidth() / 2;
        mPath.addCircle(RADIUS, RADIUS, RADIUS - 15, Path.Direction.CW);
        mEnlargeMatrix.setScale(FACTOR, FACTOR);
        mTouchPointPaint.setColor(Color.WHITE);
        mTouchPointPaint.setStrokeWidth(1);
        mTouchPointPaint.setStyle(Paint.Style.STROKE);
        mTouchPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mTouchPointPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    private boolean isMultipleTouch() {
        return mFingerCount > 1;
    }

    /**
     * Maps a view touch point back through each recorded transform in list order. Example:
     * TRANSLATE (10,20) maps (50,50) to (40,30), then SCALE 2 about (0,0) maps that to (20,15).
     * With an empty list the point is kept as is.
     */
    private void transform(float x, float y) {
        if (transformArrayList.size() == 0) {
            mMapX = x;
            mMapY = y;
            return;
        }
        for (int i = 0; i < transformArrayList.size(); i++) {
            Transform t = transformArrayList.get(i);
            if (t.mode == Transform.TRANSLATE) {
                x = x - t.getOffsetX();
                y = y - t.getOffsetY();
            } else if (t.mode == Transform.SCALE) {
                x = (x - t.offsetX) / t.getScale() + t.offsetX;
                y = (y - t.offsetY) / t.getScale() + t.offsetY;
            }
        }
        mMapX = x;
        mMapY = y;
    }

    // 按相反顺序撤销已记录的变换
    public void reset() {
        int size = transformArrayList.size();
        if (size == 0) {
            return;
        }
        for (int i = size - 1; i >= 0; i--) {
            Transform t = transformArrayList.get(i);
            if (t.getMode() == Transform.SCALE) {
                bitmapCanvas.scale(1.0f / t.getScale(), 1.0f / t.getScale(), t.offsetX, t.offsetY);
            } else if (t.getMode() == Transform.TRANSLATE) {
                bitmapCanvas.translate(-t.getOffsetX(), -t.getOffsetY());
            }
        }
        matrix.reset();
        transformArrayList.clear();
        mScaleFactor = 1.0F;
        postInvalidateOnAnimation();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling performClick keeps accessibility click handling consistent for this touch-driven
        // view.
        performClick();
        final int action = event.getActionMasked();
        // Both detectors see every event before the switch, including the DOWN and UP events that
        // the switch returns early on.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN://第一个手指头点击按下时, 对应的当前event为ACTION_DOWN事件
                // Stops a scrolling parent from taking the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mFingerCount++;
                isTouching = true;
                isPointerUp = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN://第二个手指和再之后的头点击按下时, 对应的当前event为ACTION_POINTER_DOWN事件
                mFingerCount++;
                isPointerUp = false;
                return false;
            case MotionEvent.ACTION_POINTER_UP://除了第一个手指头的其他手指按压动作, 对应的当前event为: ACTION_POINTER_UP事件
                mFingerCount--;
                isPointerUp = true;
                return false;
            case MotionEvent.ACTION_UP://最后一个手指头离开屏幕时, 对应的当前event为ACTION_UP事件
                mFingerCount--;
                if (!canMove) {
                    // Strokes are committed only in drawing mode. Erase strokes also go into
                    // mEraseLines so drawFg can cut them out of the foreground.
                    if (current.mode == MODE_ERASE && current.points.size() > 0) {
                        mEraseLines.add(current);
                    }
                    if (current.points.size() > 0) {
                        lines.add(current);
                        if (null != operationChangeListener) {
                            operationChangeListener.onLinesAdd();
                        }
                    }
                }
                current = new Line(mode, mStrokeWidth, matrix);
                isTouching = false;
                invalidate();
                checkButtonEnable();
                getParent().requestDisallowInterceptTouchEvent(false);
                // Forces the count to 0 at gesture end, so missed pointer events cannot leave it
                // drifting.
                clearFingerCount();
                return true;
            case MotionEvent.ACTION_MOVE://当手指头在屏幕上移动时, 对应的当前event为ACTION_MOVE事件
                // Only single-finger moves record points; a pinch or a finger left over after one
                // lifted does not draw.
                if (!isPointerUp && !isMultipleTouch()) {
                    mCurrentX = (int) event.getX();
                    mCurrentY = (int) event.getY();

                    transform(mCurrentX, mCurrentY);

                    ViewPoint vp = new ViewPoint();
                    vp.x = mMapX;
                    vp.y = mMapY;
                    // In move mode the mapped point is still updated but not stored.
                    if (!canMove) {
                        current.points.add(vp);
                        invalidate();
                    }
                }
                return true;

            // Discards the stroke in progress without committing it, then falls through to the
            // default handling.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                clearFingerCount();
                current = new Line(mode, mStrokeWidth, matrix);
                isTouching = false;
                invalidate();
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * @param canvas
     * @description 绘制背景
     */
    private void drawBg(Canvas canvas) {
        // Draws into its own layer so that SRC_OUT clears only background-layer pixels; the source
        // bitmap drawn before stays visible through the holes. Committed strokes replay first,
        // then the current stroke.
        int c = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        if (mBgDrawable != null) {
            mBgDrawable.setBounds(0, 0, mWidth, mHeight);
            mBgDrawable.draw(canvas);
        } else if (mBgColor != Color.TRANSPARENT) {
            canvas.drawColor(mBgColor);
        }
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            drawBgLine(canvas, line);
        }
        drawBgLine(canvas, current);
        mBgPaint.setXfermode(null);
        try {
            // Restores only when saveLayer returned a level of 1 or more; a restore failure is
            // logged and reported by toast.
            if (c >= 1) {
                canvas.restoreToCount(c);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showLong("背景绘制失败,请重试");
        }
    }

    /**
     * @param canvas
     * @param currentLine
     * @description 绘制一条背景线
     */
    private void drawBgLine(Canvas canvas, Line currentLine) {
        // RECOVER strokes draw transparent with SRC_OUT, which clears the layer under the stroke.
        // ERASE strokes draw mBgColor with SRC_OVER, repainting it. With a drawable background
        // mBgColor is transparent, so ERASE strokes leave the layer unchanged.
        if (currentLine.mode == MODE_RECOVER) {
            mBgPaint.setXfermode(mXfermode);
            mBgPaint.setColor(Color.TRANSPARENT);
        } else if (currentLine.mode == MODE_ERASE) {
            mBgPaint.setXfermode(mOverXfermode);
            mBgPaint.setColor(mBgColor);
        }
        mBgPaint.setStrokeWidth(currentLine.strokeWidth);
        // Each pair of consecutive points becomes a segment with round caps and joins, at the
        // stroke's own width.
        for (int i = 0; i < currentLine.points.size() - 1; i++) {
            canvas.drawLine(currentLine.points.get(i).x, currentLine.points.get(i).y, currentLine.points.get(i + 1).x, currentLine.points.get(i + 1).y, mBgPaint);
        }
    }

    /**
     * @param canvas
     * @description 绘制前景图
     */
    private void drawFg(Canvas canvas) {
        // Draws the foreground bitmap in its own layer and clears it only under erase strokes;
        // RECOVER strokes never affect this layer.
        int c = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        if (mDstBitmap != null) {
            canvas.drawBitmap(mDstBitmap, null, rect, mSrcPaint);
        }
        mBgPaint.setXfermode(mXfermode);
        for (int j = 0; j < mEraseLines.size(); j++) {
            Line line = mEraseLines.get(j);
            drawFgLine(canvas, line);
        }
        // Includes the stroke in progress only in erase mode, giving live feedback while the
        // finger moves.
        if (current.mode == MODE_ERASE) {
            drawFgLine(canvas, current);
        }
        mBgPaint.setXfermode(null);
        try {
            if (c >= 1) {
                canvas.restoreToCount(c);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showLong("背景绘制失败,请重试");
        }
    }

    /**
     * Relies on the caller having set SRC_OUT on mBgPaint; a transparent source color then clears
     * whatever the segment covers.
     */
    private void drawFgLine(Canvas canvas, Line currentLine) {
        mBgPaint.setColor(Color.TRANSPARENT);
        mBgPaint.setStrokeWidth(currentLine.strokeWidth);
        for (int i = 0; i < currentLine.points.size() - 1; i++) {
            canvas.drawLine(currentLine.points.get(i).x, currentLine.points.get(i).y, currentLine.points.get(i + 1).x, currentLine.points.get(i + 1).y, mBgPaint);
        }
    }

    private Paint mTouchPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Layer order: source bitmap, background layer, foreground layer, overlay, then the touch dot.
     * The dot radius uses integer division, so a stroke width of 15 gives a radius of 7.
     */
    private void drawOnBitmapCanvas(Canvas canvas) {
        if (mSrcBitmap != null) {
            canvas.drawBitmap(mSrcBitmap, null, rect, mSrcPaint);
        }
        drawBg(canvas);
        drawFg(canvas);
        drawClothes(canvas);
        if (isDrawEnLargeView()) {
            mTouchPointPaint.setColor(Color.WHITE);
            mTouchPointPaint.setStrokeWidth(1);
            mTouchPointPaint.setShadowLayer(2, 0, 0, Color.BLACK);
            // 绘制触摸点小圆点
            canvas.drawCircle(mMapX, mMapY, mStrokeWidth / 2, mTouchPointPaint);
        }
    }

    /**
     * The overlay is stretched into mClothesRectF and then moved by mClothesMatrix; save and
     * restore keep that matrix from affecting later drawing. Drawing errors are caught and
     * ignored.
     */
    private void drawClothes(Canvas canvas) {
        try {
            if (mClothesBitmap != null && !mClothesBitmap.isRecycled()) {
                canvas.save();
                canvas.concat(mClothesMatrix);
                canvas.drawBitmap(mClothesBitmap, null, mClothesRectF, null);
                canvas.restore();
            }
        } catch (Exception e) {

        }
    }

    private int mCurrentX, mCurrentY;

    /**
     * Draws on the view canvas, not the offscreen one, so the magnifier never appears in
     * getBitmap.
     */
    private void drawEnlarge(Canvas canvas) {
        if (!isDrawEnLargeView()) {
            return;
        }
        // When the touch is in the top-left area, the magnifier moves to the right edge: a width
        // of 1080 with RADIUS 150 gives ENLARGE_X 775.
        if (enlargeRect.contains(mCurrentX, mCurrentY)) {
            ENLARGE_X = mWidth - RADIUS * 2 - 5;
        } else {
            ENLARGE_X = 5;
        }
        canvas.save();
        canvas.translate(ENLARGE_X, ENLARGE_Y);
        canvas.clipPath(mPath);
        // Moves scaled point (x*3, y*3) to the circle center: a touch at (100,40) with RADIUS 150
        // gives an offset of (-150,30), putting (300,120) at (150,150). The raw touch coordinates
        // are used here, not the mapped ones.
        canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
        canvas.drawBitmap(bitmap, mEnlargeMatrix, null);
        canvas.restore();

        canvas.save();
        // The ring is drawn after the clip is restored, so it frames the circle without being
        // clipped.
        canvas.drawBitmap(ringBitmap, ENLARGE_X, ENLARGE_Y, null);
        canvas.restore();
    }

    private boolean isDrawEnLargeView() {
        return isTouching && !isMultipleTouch() && !canMove;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap oldBitmap = bitmap;
        if (rect.width() > 0 && rect.height() > 0) {
            bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawOnBitmapCanvas(bitmapCanvas);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, rect, p);
            }
            drawEnlarge(canvas);
        } else {
            ToastUtils.showShort("处理错误，请重试！");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.right = w;
        rect.bottom = h;
        mWidth = w;
        mHeight = h;
    }

    public int getRealWidth() {
        return mWidth;
    }

    /**
     * Does nothing unless both bitmaps are non-null. Otherwise the previous pair is recycled and
     * the view takes ownership of the new pair.
     */
    public void setBitmap(Bitmap bitmap, Bitmap ssbitmap) {
        if (bitmap != null && ssbitmap != null) {
            if (mSrcBitmap != null && !mSrcBitmap.isRecycled()) {
                mSrcBitmap.recycle();
            }
            if (mDstBitmap != null && !mDstBitmap.isRecycled()) {
                mDstBitmap.recycle();
            }

            mSrcBitmap = bitmap;
            mDstBitmap = ssbitmap;
            invalidate();
        }
    }

    /**
     * Releases the source, foreground and composite bitmaps; the next onDraw allocates a new
     * composite.
     */
    public void recycle() {
        if (mSrcBitmap != null) {
            if (!mSrcBitmap.isRecycled()) {
                mSrcBitmap.recycle();
            }
            mSrcBitmap = null;
            invalidate();
        }
        if (mDstBitmap != null) {
            if (!mDstBitmap.isRecycled()) {
                mDstBitmap.recycle();
            }
            mDstBitmap = null;
            invalidate();
        }
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /**
     * Also switches the stroke in progress, so the whole current Line is drawn in the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (current != null) {
            current.mode = mode;
        }
    }

    private void checkButtonEnable() {

    }

    /**
     * Builds an image without strokes or overlay: the gradient is drawn first, then the source
     * bitmap scaled to the view size on top of it. A 540x720 source in a 1080x1440 view scales by
     * 2 on each axis. mSrcBitmap must be set first.
     */
    public Bitmap getNoClothesBitmap(GradientDrawable mGradientDrawable) {
        int h = rect.height();
        int w = rect.width();
        Bitmap tbmp = mSrcBitmap;
        if (tbmp.getWidth() != w || tbmp.getHeight() != h) {
            Matrix matrix = new Matrix();
            float scalex = w / ((float) mSrcBitmap.getWidth());
            float scaley = h / ((float) mSrcBitmap.getHeight());
            matrix.postScale(scalex, scaley);
            tbmp = Bitmap.createBitmap(mSrcBitmap, 0, 0, mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), matrix, true);
        }

        Bitmap rbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Bitmap tmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas tmpCanvas = new Canvas(rbmp);
        mGradientDrawable.setBounds(0, 0, w, h);
        mGradientDrawable.draw(tmpCanvas);

        Canvas canvas = new Canvas(rbmp);
        canvas.setDrawFilter(
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(tmp, 0, 0, null);
        canvas.drawBitmap(tbmp, 0, 0, null);
        canvas.save();
        canvas.restore();
        return rbmp;
    }

    //获取剪切的背景图
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The drawable and the color are exclusive: setting one clears the other.
     */
    public void setBackGroundDrawable(Drawable drawable) {
        mBgDrawable = drawable;
        mBgColor = Color.TRANSPARENT;
        invalidate();
    }

    public void setBackGroundColor(int color) {
        mBgColor = color;
        mBgDrawable = null;
        invalidate();
    }

    public void clearFingerCount() {
        mFingerCount = 0;
    }

    /**
     * Must run after layout, because the overlay rect uses mWidth and mHeight. It spans the full
     * width and sits at the bottom, and its visible height is the aspect-scaled height divided by
     * 1.5, computed with integer math: a 600x400 image at width 1080 gives 720, so the top is
     * mHeight minus 480. The old image is recycled only after the new one decodes. A successful
     * load keeps the existing move and scale. If decoding returns null, the resulting exception
     * resets the matrix and drops the overlay.
     */
    public void setClothesResource(int resId) {
        mFingerCount = 0;
        mClothesResId = resId;
        try {
            Bitmap oldBitmap = mClothesBitmap;
            mClothesBitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            mClothesRectF.left = 0;
            mClothesRectF.right = mWidth;
            float ratio = mClothesBitmap.getHeight() * mWidth / mClothesBitmap.getWidth();
            mClothesRectF.top = (float) (mHeight - ratio / 1.5);
            mClothesRectF.bottom = mHeight;
            invalidate();
        } catch (Exception e) {
            mClothesMatrix.reset();
            if (mClothesBitmap != null) {
                mClothesBitmap.recycle();
                mClothesBitmap = null;
            }
            invalidate();
        }
    }

    public int getClothesResId() {
        return mClothesResId;
    }
}
