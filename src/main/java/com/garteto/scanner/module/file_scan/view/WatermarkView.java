/*
 * Provides a touch-editable text watermark drawn over a transparent bitmap that is 70% of the
 * screen width and 50 dp high. One transformMatrix holds the bitmap's translation, rotation and
 * scale. onDraw maps the four corners and the centre through it into points, which feed the
 * selection border, the hit-test region and the two corner handles. The text is drawn separately
 * with canvas transforms built from textScale, textRotate and the centre's displacement, so both
 * must change together. Touches pass through dispatchTouchEvent, onTouchEvent and a
 * GestureDetector, and setLocation must run before the first measure because onMeasure places the
 * bitmap once from it.
 */
package com.garteto.scanner.module.file_scan.view;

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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.WMCommon;

public class WatermarkView extends View {

    public static final float MAX_SCALE_SIZE = 10.0f;
    public static final float MIN_SCALE_SIZE = 0.2f;

    /**
     * Untransformed corners 0–3 (x,y pairs) and centre (indices 8,9) of the text bitmap; points
     * holds the same ten values after mapping through transformMatrix, so
     * points[8]-originPoints[8] is the centre's total displacement.
     */
    private final float[] originPoints = new float[10];
    private final float[] points = new float[10];
    private final Path path = new Path();
    private final Region region = new Region();
    private final Region clipRegion = new Region();
    /**
     * Both handle rects are 60×60 and only move in drawControlBitmap, so touch hit tests use the
     * position from the last edit-mode draw.
     */
    private final RectF rotateDstRect = new RectF(0, 0, 60, 60);
    private final RectF deleteDstRect = new RectF(0, 0, 60, 60);
    private final Matrix transformMatrix = new Matrix();

    private Paint paint, borderPaint;
    private Bitmap scaleRotateControlBitmap;
    private Bitmap deleteControlBitmap;//删除按钮

    private Bitmap transformBitmap;
    /**
     * Running product of accepted scale steps, kept between MIN_SCALE_SIZE and MAX_SCALE_SIZE;
     * textScale mirrors it so the text grows with the bitmap.
     */
    private float scaleSize = 1f;
    private float textScale = 1f;
    private float textRotate = 0f;

    /**
     * Chosen in onDown and read on each ACTION_MOVE; MODE_DELETE is only reported to the listener
     * and never stored here by this class.
     */
    private int mode = Mode.MODE_NORMAL;

    private boolean isEdit = false;//是否可以编辑
    private OnOperationClickListener onOperationClickListener;
    //文字画笔颜色
    private int mColor = Color.BLACK;

    //文本文字
    public static final String defaultText = WMCommon.getApp().getResources().getString(R.string.fs_input_tips);
    private String text = defaultText;

    private GestureDetector gestureDetector;
    /**
     * onDown decides what a drag will do, while onSingleTapUp reports completed taps; both test
     * the rotate handle before the bitmap area, so a touch on the overlapping handle counts as
     * scale/rotate.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            super.onDown(e);
            float x = e.getX();
            float y = e.getY();
            //首先判断是否点击在旋转缩放区域
            if (rotateDstRect.contains(x, y)) {
                // The start point is stored so the first ACTION_MOVE measures its delta or angle
                // from where the finger went down.
                mode = Mode.MODE_SCALE_ROTATE;
                last_x = x;
                last_y = y;
            } else if (isInBitmapArea(x, y)) {
                mode = Mode.MODE_MOVE;
                last_x = x;
                last_y = y;
            } else {
                //点击在空白区域
                setEdit(false);
                // needHandle is false when the view was not in edit mode at ACTION_DOWN, and
                // returning false then lets the view stop receiving the rest of that gesture.
                return needHandle;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps change selection only when a listener is set; without one, tapping the bitmap
            // does not enter edit mode through this path.
            if(onOperationClickListener!=null) {
                float x = e.getX();
                float y = e.getY();
                // The delete handle counts only in edit mode, because it is drawn only then.
                boolean deleteClick = isEdit() && deleteDstRect.contains(x, y);
                boolean rotateClick = rotateDstRect.contains(x, y);
                boolean areaClick = isInBitmapArea(x, y);

                if (deleteClick) {
                    // The view is detached before the listener is called, so the listener gets a
                    // view that already has no parent.
                    removeSelf();
                    onOperationClickListener.onTabUpClick(WatermarkView.this, isEdit(), Mode.MODE_DELETE);
                } else if (rotateClick) {
                    onOperationClickListener.onTabUpClick(WatermarkView.this, isEdit(), Mode.MODE_SCALE_ROTATE);
                    bringToFront();
                    setEdit(true);
                } else if (areaClick) {
                    onOperationClickListener.onTabUpClick(WatermarkView.this, isEdit(), Mode.MODE_MOVE);
                    bringToFront();
                    setEdit(true);
                } else {
                    onOperationClickListener.onTabUpEmptyAreaClick(WatermarkView.this, isEdit());
                    setEdit(false);
                }
            }
            return super.onSingleTapUp(e);
        }
    };

    /**
     * Desired centre of the bitmap in view coordinates, set through setLocation and read once in
     * onMeasure.
     */
    private float initX;
    private float initY;
    private boolean init = false;

    /**
     * Previous touch point, used both as the drag origin for moves and as the reference angle in
     * rotation; reset to 0 on ACTION_UP and ACTION_CANCEL.
     */
    protected float last_x = 0;
    protected float last_y = 0;

    //用于判断当前是否需要处理点击事件
    private boolean needHandle = true;

    public WatermarkView(Context context) {
        this(context, null);
    }

    public WatermarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run first: it creates paint and transformBitmap, which the gesture listener and
     * all draw methods use.
     */
    public WatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Rebuilds the quadrilateral from the mapped corners and refreshes region, so hit testing
     * follows the latest rotation and scale.
     */
    private void drawBorder(final Canvas canvas) {
        //画边框
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        // clipRegion is the view bounds from initData; any part of the quadrilateral outside the
        // view cannot be hit.
        region.setPath(path, clipRegion);
        canvas.drawPath(path, borderPaint);
    }

    private void drawControlBitmap(final Canvas canvas) {
        if (scaleRotateControlBitmap == null) return;
        //画控制图标
        float offset = rotateDstRect.width() / 2;
        // Subtracting half the 60 px width centres each handle on its corner: rotate/scale at the
        // bottom-right corner (points[4],[5]), delete at the top-left (points[0],[1]).
        rotateDstRect.offsetTo(points[4] - offset, points[5] - offset);
        canvas.drawBitmap(scaleRotateControlBitmap, null, rotateDstRect, null);

        deleteDstRect.offsetTo(points[0] - offset, points[1] - offset);
        canvas.drawBitmap(deleteControlBitmap, null, deleteDstRect, null);
    }

    /**
     * Draws the text centred in bitmap space and then moves it by the same displacement, scale and
     * rotation the matrix gave the bitmap, so the text stays over the border.
     */
    private void drawSelfText(final Canvas canvas) {
        float textWidth = paint.measureText(text);
        //文本位图的宽高
        int width = transformBitmap.getWidth();
        int height = transformBitmap.getHeight();
        // left centres the string horizontally; top puts the baseline half a height down plus the
        // font's bottom metric.
        float left = (width - textWidth) / 2;
        float top = (height / 2f) + (paint.getFontMetrics().bottom);
        float centerX = width / 2f;
        float centerY = height / 2f;
        canvas.save();
        float lastCenterX = points[8];
        float lastCenterY = points[9];
        float currentCenterX = originPoints[8];
        float currentCenterY = originPoints[9];
        // Translate first so the later scale and rotate pivot on the bitmap's original centre,
        // which this translation carries to the current centre.
        canvas.translate(lastCenterX - currentCenterX, lastCenterY - currentCenterY);
        canvas.scale(textScale, textScale, centerX, centerY);
        canvas.rotate(textRotate, centerX, centerY);
        canvas.drawText(text, left, top, paint);
        canvas.restore();
    }

    /**
     * Same as drawSelfText, but multiplies the bitmap size, displacement and scale by scale so the
     * text lands correctly on a canvas scale times larger than the view.
     */
    private void drawSelfTextAsSave(final Canvas canvas, float scale) {
        float textWidth = paint.measureText(text);
        //按比例放大后的宽高
        float width = transformBitmap.getWidth() * scale;
        float height = transformBitmap.getHeight() * scale;
        float left = (width - textWidth) / 2;
        float top = (height / 2f) + (paint.getFontMetrics().bottom);
        float centerX = width / 2f;
        float centerY = height / 2f;
        canvas.save();
        float lastCenterX = points[8];
        float lastCenterY = points[9];
        float currentCenterX = originPoints[8];
        float currentCenterY = originPoints[9];
        // With scale 2, a centre that moved by (30, 40) in the view moves by (60, 80) on the save
        // canvas.
        canvas.translate((lastCenterX - currentCenterX)*scale, (lastCenterY - currentCenterY)*scale);
        canvas.scale(textScale*scale, textScale*scale, centerX, centerY);
        canvas.rotate(textRotate, centerX, centerY);
        canvas.drawText(text, left, top, paint);
        canvas.restore();
    }

    /**
     * transformBitmap is transparent, so in practice this draw only matters if something is drawn
     * into the bitmap.
     */
    private void drawTextBitmap(final Canvas canvas) {
        if (transformBitmap == null) return;
        //画文本图片
        canvas.drawBitmap(transformBitmap, transformMatrix, paint);
    }

    /**
     * Paint and borderPaint are fixed here; only paint's colour and text size change later.
     */
    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(mColor);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeWidth(5.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF2E76FE"));

        // Handle icons are decoded once per view.
        scaleRotateControlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_ic_frame_zoom);
        deleteControlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_ic_frame_delete);

        initTextBitmap(context);
    }

    /**
     * Example: a 1080 px wide screen at density 3 gives a 756 × 150 bitmap and text size 100.
     */
    private void initTextBitmap(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int w = (int) (displayMetrics.widthPixels * 0.7f);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics);
        //背景是透明的，这里就不需要考虑canvas是否就是bitmap的问题了
        transformBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paint.setTextSize(h / 1.5f);
    }

    /**
     * Runs once from onMeasure: resets rotation and scale, moves the bitmap to (x, y) and builds
     * the first path and region so hit tests work before the first edit-mode draw.
     */
    private void initData(float x, float y) {
        init = true;
        textRotate = 0f;
        textScale = 1f;
        transformMatrix.reset();
        transformMatrix.postTranslate(x, y);
        float w = transformBitmap.getWidth();
        float h = transformBitmap.getHeight();
        //四个角按顺时针依次为0，1，2，3，最后为中心点
        originPoints[0] = 0;
        originPoints[1] = 0;

        originPoints[2] = w;
        originPoints[3] = 0;

        originPoints[4] = w;
        originPoints[5] = h;

        originPoints[6] = 0;
        originPoints[7] = h;

        originPoints[8] = w / 2f;
        originPoints[9] = h / 2f;

        transformMatrix.mapPoints(points, originPoints);
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // The clip region uses the measured size, so it must be set after measuring; it is not
        // updated if the view size changes later.
        clipRegion.set(0, 0, measuredWidth, measuredHeight);
        region.setPath(path, clipRegion);

        //位于最前面
        bringToFront();
        setEdit(true);
    }

    /**
     * Tests the border quadrilateral, not the unrotated bitmap rectangle, so a rotated watermark
     * is hit only inside its drawn outline.
     */
    private boolean isInBitmapArea(float x, float y) {
        //判断是否点击到的是图片区域
        return region.contains((int) x, (int) y);
    }

    /**
     * The cast assumes any parent is a ViewGroup.
     */
    private void removeSelf() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Angle in degrees of (x, y) around the current centre, from atan2, so in the range -180 to
     * 180.
     */
    protected float calculateDegree(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
    }

    /**
     * Distance from the current centre; rotation and scaling both pivot there.
     */
    protected float calculateLength(float x, float y) {
        float dx = x - points[8];
        float dy = y - points[9];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    //在ACTION_DOWN时根据是否处于编辑状态决定父视图是否可以拦截事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The decision is made only at ACTION_DOWN, so a gesture keeps its edit-mode behaviour
        // even if setEdit changes during it.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            // In edit mode the parent is told not to intercept, so a drag moves the watermark
            // instead of scrolling a container.
            if (isEdit()) {   //处在可编辑状态，接管触摸事件
                needHandle = true;
                if (parent != null) {
                    //不拦截
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }else{
                needHandle = false;
                if (parent != null) {
                    //允许父视图拦截
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 用于外部保存位图时使用
     * @param canvas
     * @param scale 放大比例
     */
    public void drawAsSave(final Canvas canvas,float scale) {
        drawSelfTextAsSave(canvas,scale);
    }

    public int getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * In edit mode the points are refreshed before the border and handles use them; the text is
     * drawn in both states from the last mapped points.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isEdit) {
            drawTextBitmap(canvas);
            transformMatrix.mapPoints(points, originPoints);
            drawBorder(canvas);
            drawControlBitmap(canvas);
        } else {
            drawTextBitmap(canvas);
        }
        drawSelfText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // init stops later measure passes from resetting the user's position, rotation and scale.
        if (transformBitmap != null && !init) {
            int w = transformBitmap.getWidth();
            int h = transformBitmap.getHeight();
            // Subtracting half the bitmap size makes (initX, initY) the bitmap's centre; e.g. 756
            // × 150 at (540, 400) puts the top-left at (162, 325).
            initData(initX - w / 2f, initY - h / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentX = event.getX();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                //只有选中时才能移动或者是操作
                if(isEdit) {
                    // A move applies only the delta since the last event, then advances
                    // last_x/last_y so the deltas add up to the total drag.
                    if (mode == Mode.MODE_MOVE) {
                        float dx = currentX - last_x;
                        float dy = currentY - last_y;
                        transformMatrix.postTranslate(dx, dy);
                        last_x = currentX;
                        last_y = currentY;
                    } else if (mode == Mode.MODE_SCALE_ROTATE) {
                        //旋转角度
                        float rotate = rotation(event);
                        //旋转
                        transformMatrix.postRotate(rotate, points[8], points[9]);
                        // textRotate adds up the same angle steps as the matrix, so the text keeps
                        // the bitmap's orientation.
                        textRotate = rotate + textRotate;
                        //缩放
                        float originalLength = calculateLength(points[0], points[1]);
                        float currentLength = calculateLength(event.getX(), event.getY());
                        float scale = currentLength / originalLength;
                        float newScale = scaleSize * scale;
                        //缩放区间
                        if (newScale >= MIN_SCALE_SIZE && newScale <= MAX_SCALE_SIZE) {
                            // A step is applied only if the total stays in range: at scaleSize 9,
                            // a step of 1.2 (total 10.8) is dropped and scaleSize is unchanged.
                            transformMatrix.postScale(scale, scale, points[8], points[9]);
                            scaleSize = newScale;
                            textScale = newScale;
                        }
                        // Updating the last point after both parts makes the next angle delta
                        // start from this event.
                        last_x = currentX;
                        last_y = currentY;
                    }
                    // Redraws only in edit mode, since nothing changes otherwise.
                    invalidate();
                }

                break;
            }
            case MotionEvent.ACTION_UP:
                //释放
                last_x = 0;
                last_y = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                last_x = 0;
                last_y = 0;
                break;
        }
        //需要经过手势识别
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Returns the angle swept around the centre between the previous touch point and this event,
     * in degrees.
     */
    protected float rotation(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float lastDegree = calculateDegree(last_x, last_y);
        float currentDegree = calculateDegree(x, y);
        return currentDegree - lastDegree;
    }

    //设置是否处于编辑状态
    public void setEdit(boolean edit) {
        // postInvalidate queues the redraw instead of drawing now, and can be called from a non-UI
        // thread.
        isEdit = edit;
        //会调用onDraw
        postInvalidate();
    }

    //初始位置
    public void setLocation(float x, float y) {
        // Only used by the first measure; calling it afterwards does not move the watermark.
        this.initX = x;
        this.initY = y;
    }

    //设置模式
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public void setText(String text) {
        this.text = text;
        //根据内容重新设置字体大小（差值计算）
        float textWidth = paint.measureText(text);
        float textHeight = Math.abs(paint.getFontMetrics().ascent - paint.getFontMetrics().descent);
        //文本位图的宽高
        int width = transformBitmap.getWidth();
        int height = transformBitmap.getHeight();
        float textSize = paint.getTextSize();

        // Leave one initial text size of margin on each side. Example: a 756 px bitmap at size 100
        // gives a limit of 556; text measuring 1112 becomes size 50.
        float limitHeight = height / 1.5f;
        float limitWidth = width - 2 * limitHeight;
        //大于等于没有办法，只能缩小字体
        if (textWidth >= limitWidth) {
            // Both branches set the size to textSize × limitWidth / textWidth, so the text is
            // resized until its measured width equals limitWidth. Enlarging stops at limitHeight.
            paint.setTextSize(textSize / (textWidth / limitWidth));
        } else if (textHeight <= limitHeight) {
            //小于等于即放大
            paint.setTextSize(Math.min(textSize / (textWidth / limitWidth), limitHeight));
        }
        // The new text size is used at the next draw; the bitmap, border and handles keep their
        // size.
        invalidate();
    }

    /**
     * mColor is only copied to paint here and in init, so this is the way to recolour the text.
     */
    public void setTextColor(int color){
        this.mColor = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * Gets the tapped view, whether it was in edit mode before the tap, and which part was hit.
     */
    public interface OnOperationClickListener {
        //模式，isEdit
        void onTabUpClick(WatermarkView watermarkView, boolean isEdit, int mode);

        //点击在空白区域
        void onTabUpEmptyAreaClick(WatermarkView watermarkView, boolean isEdit);
    }

    /**
     * Int constants shared by mode, getMode/setMode and the listener's mode argument.
     */
    public final static class Mode {
        public final static int MODE_NORMAL = 0;
        public final static int MODE_MOVE = 1;
        public final static int MODE_SCALE_ROTATE = 2;
        public final static int MODE_DELETE = 3;
    }
}
