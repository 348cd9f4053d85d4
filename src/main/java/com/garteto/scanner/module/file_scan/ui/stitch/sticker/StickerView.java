/*
 * Draws one bitmap through a Matrix on a full-page view. In edit mode, one finger can drag it, or
 * turn and resize it about its center from a corner control. setImageData builds the matrix from a
 * StickerData and maps the bitmap's corners and center into points. Each edit-mode onDraw remaps
 * points, rebuilds the hit region and moves the control to the bottom-right corner. onTouchEvent
 * picks a mode on down, changes the matrix on move and sets the edit state on up, while drawAsSave
 * repeats the drawing on an export canvas.
 */
package com.garteto.scanner.module.file_scan.ui.stitch.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.garteto.scanner.module.file_scan.ui.stitch.StitchPageSize;

/**
 * Desc: 贴图View
 */

public class StickerView extends View {

    /**
     * 普通（无任何操作）
     * 拖动（平移）
     * 旋转和缩放
     */
    public static final class Mode {
        /**
         * Values held in mode; each down that hits the control or bitmap sets move or
         * scale-rotate.
         */
        public static final int MODE_NORMAL = 0;
        public static final int MODE_MOVE = 1;
        public static final int MODE_SCALE_ROTATE = 2;
    }

    /**
     * Limits on scaleSize, the product of accepted scale steps, not on any single step.
     */
    public static final float MAX_SCALE_SIZE = 10f;
    public static final float MIN_SCALE_SIZE = 0.2f;

    private static final String TAG = "StickerView";

    private Bitmap scaleRotateControlBitmap; // 控制放大、缩小及旋转的按钮
    private Bitmap transformBitmap; // 可操作的Bitmap

    private Paint paint;
    private Paint borderPaint;
    private Paint watermarkPaint;

    /**
     * Ten floats: indices 0-7 are the corners as x,y pairs clockwise from top-left, and 8-9 are
     * the center. originPoints are in bitmap pixels, and points are in view pixels after the
     * matrix.
     */
    private float[] originPoints = new float[10];
    private float[] points = new float[10];
    private Path path = new Path();
    private Region region = new Region();
    private Region clipRegion = new Region();
    /**
     * Starts at 1 whatever scale StickerData supplies, so the limits are relative to the sticker's
     * initial size.
     */
    private float scaleSize = 1f;
    /**
     * A 60 px control square; only drawControlBitmap moves it, so touch tests use where it was
     * last drawn.
     */
    private RectF rotateDstRect = new RectF(0, 0, 60, 60);
    private Matrix matrix = new Matrix();
    private int mode = Mode.MODE_NORMAL;
    private boolean isEdit = false;
    private boolean drawWatermark = false;
    private int watermarkColor = Color.GRAY;
    private String watermarkText = "";

    protected float last_x = 0;
    protected float last_y = 0;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Besides drawing, this rebuilds region, so the hit area follows the matrix only after an
     * edit-mode draw.
     */
    private void drawBorder(Canvas canvas) {
        //将图片高亮显示
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        region.setPath(path, clipRegion);
        canvas.drawPath(path, borderPaint);
    }

    private void drawControlBitmap(Canvas canvas) {
        if (scaleRotateControlBitmap == null) {
            return;
        }

        float controlOffset = rotateDstRect.width() / 2;
        rotateDstRect.offsetTo(points[4] - controlOffset, points[5] - controlOffset);
        canvas.drawBitmap(scaleRotateControlBitmap, null, rotateDstRect, paint);
    }

    private void init(Context context) {

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStrokeWidth(5);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF2E76FE"));
    }

    private boolean isInBitmapArea(float x, float y) {
        return region.contains((int) x, (int) y);
    }

    /**
     * Tiles the text over the view turned by -45 degrees at alpha 20. The alpha is set after the
     * color, so it replaces the color's own alpha. This reads getLayoutParams, so the view needs
     * layout params like those StickerContainer gives it.
     */
    private void realDrawWatermark(Canvas canvas) {
        if (watermarkPaint == null) {
            watermarkPaint = new Paint();
            watermarkPaint.setAntiAlias(true);
            watermarkPaint.setDither(true);
        }
        watermarkPaint.setTextSize(StitchPageSize.sp2px(getContext(), 16));
        watermarkPaint.setColor(watermarkColor);
        watermarkPaint.setAlpha(20);

        int watermarkH = StitchPageSize.dp2px(getContext(), 20);
        int watermarkV = StitchPageSize.dp2px(getContext(), 25);

        Rect rect = new Rect();
        watermarkPaint.getTextBounds(watermarkText, 0, watermarkText.length(), rect);

        float rectWidth = rect.width();
        float rectHeight = rect.height();

        // Counts are doubled to cover the rotated grid; a 600 px width with 100 px text and a 20
        // px gap gives (int)(600 / 120) * 2 = 10 columns.
        int columnCount = (int) (getLayoutParams().width / (rectWidth + watermarkH)) * 2;
        int rowCount = (int) (getLayoutParams().height / (rectHeight + watermarkV)) * 2;

        // Saving and restoring keeps the clip and rotation from reaching later drawing on the same
        // canvas, such as the next sticker in an export.
        int save = canvas.save();
        canvas.clipRect(0, 0, getLayoutParams().width, getLayoutParams().height);
        canvas.rotate(-45);
        canvas.translate(-getLayoutParams().width, 0);

        for (int column = 0; column < columnCount; column++) {
            for (int row = 0; row < rowCount; row++) {
                float x;
                if (row % 2 == 0) {
                    x = (rectWidth * 1.2f + watermarkH) * column;
                } else {
                    x = (rectWidth + watermarkH) * column;
                }
                float y = (rectHeight + watermarkV) * (row + 1);
                canvas.drawText(watermarkText, x, y, watermarkPaint);
            }
        }

        canvas.restoreToCount(save);
    }

    /**
     * Angle in degrees of the point around the transformed center points[8], points[9], from -180
     * to 180.
     */
    protected float calculateDegree(float event_x, float event_y) {

        double delta_x = event_x - points[8];

        double delta_y = event_y - points[9];
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    protected float calculateLength(float x, float y) {
        float k = x - points[8];
        float j = y - points[9];
        return (float) Math.sqrt(k * k + j * j);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Decided once per gesture on down: an editing sticker stops the parent from intercepting
        // so drags stay here, and any other sticker allows it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 编辑状态下请求父View不要拦截
            ViewParent viewParent = getParent();
            if (isEdit()) {
                if (viewParent != null) {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                if (viewParent != null) {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 绘制（保存）
     */
    public void drawAsSave(Canvas saveCanvas) {
        // Omits the border and control, and draws the watermark above the bitmap, whereas an
        // edit-mode onDraw paints it beneath.
        if (transformBitmap == null || saveCanvas == null) {
            return;
        }

        // 该内容被绘制在了StickerContainer之上
        saveCanvas.drawBitmap(transformBitmap, matrix, paint);
        if (drawWatermark) {
            realDrawWatermark(saveCanvas);
        }
    }

    public void drawWatermark(String text, int color) {
        watermarkText = text;
        watermarkColor = color;
        drawWatermark = true;
        postInvalidate();
    }

    public int getMode() {
        return mode;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Edit mode raises this view above its siblings, draws the bitmap, then remaps points so the
     * border, hit region and control match the current matrix. Otherwise points and region are
     * left as they were.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isEdit) {
            // 将当前贴图置于最上层
            bringToFront();

            if (drawWatermark) {
                realDrawWatermark(canvas);
            }

            if (transformBitmap != null) {
                canvas.drawBitmap(transformBitmap, matrix, paint);
            }

            matrix.mapPoints(points, originPoints);
            drawBorder(canvas);
            drawControlBitmap(canvas);
        } else {
            if (transformBitmap != null) {
                canvas.drawBitmap(transformBitmap, matrix, paint);
            }

            if (drawWatermark) {
                realDrawWatermark(canvas);
            }
        }
    }

    /**
     * Only a down that hits the control or the bitmap returns true, which keeps the gesture's move
     * and up events coming here. The control is tested first, so it wins where the two overlap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumeEvent = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX(); // 获取当前触点的x坐标
                float y = event.getY(); // 获取当前触点的y坐标
                if (isEdit() && rotateDstRect.contains(x, y)) { // 如果触点落在了缩放按钮的图像的区域，则切换到缩放和旋转模式
                    if (isEdit()) {
                        // 将当前贴图置于最上层
                        bringToFront();
                    }

                    mode = Mode.MODE_SCALE_ROTATE;
                    last_x = x;
                    last_y = y;

                } else if (isInBitmapArea(x, y)) { // 触点落在了图像区域内，则切换到移动模式
                    if (isEdit()) {
                        // 将当前贴图置于最上层
                        bringToFront();
                    }

                    mode = Mode.MODE_MOVE;
                    last_x = x;
                    last_y = y;
                } else {
                    // A miss ends editing and falls back to super; when that does not consume the
                    // down, it can reach the full-page sticker views beneath.
                    setEdit(false);
                    return super.onTouchEvent(event);
                }
                consumeEvent = true;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // 根据模式区分如何处理滑动事件
                float x = event.getX();
                float y = event.getY();
                if (isEdit) {
                    if (mode == Mode.MODE_MOVE) {
                        //单手指移动
                        float dx = x - last_x;
                        float dy = y - last_y;

                        matrix.postTranslate(dx, dy);

                        last_x = x;
                        last_y = y;
                    } else if (mode == Mode.MODE_SCALE_ROTATE) {
                        //拖动的时候，不断的旋转和拉伸图片
                        float degrees = rotation(event);

                        // Turns by the change in angle around the center between the last and the
                        // current touch; moving from 0 to 90 degrees turns by 90.
                        matrix.postRotate(degrees, points[8], points[9]);

                        //放大缩小图片
                        float c = calculateLength(points[0], points[1]);
                        // Scale is the finger's distance from the center over the top-left
                        // corner's, which for a rectangle equals the control corner's. A corner
                        // 100 px away and a finger at 150 px give 1.5; after the redraw, the same
                        // finger gives 1.
                        float b = calculateLength(event.getX(), event.getY());
                        float scale = b / c;

                        //需要增加scaleSize做缩放比的判定，小于或者大于都不允许

                        float tempScaleSize = scaleSize * scale;
                        // A step that would take scaleSize outside 0.2 to 10 is skipped entirely,
                        // while the rotation above still applies.
                        if (tempScaleSize >= MIN_SCALE_SIZE && tempScaleSize <= MAX_SCALE_SIZE) {
                            matrix.postScale(scale, scale, points[8], points[9]);
                            scaleSize = tempScaleSize;
                        }

                        last_x = x;
                        last_y = y;
                    }
                    invalidate();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                float cx = event.getX();
                float cy = event.getY();

                // Lifting over the bitmap, or over the control while editing, turns editing on;
                // lifting anywhere else turns it off.
                if (isInBitmapArea(cx, cy) || (isEdit() && rotateDstRect.contains(cx, cy))) {
                    bringToFront();
                    setEdit(true);
                } else {
                    setEdit(false);
                }

                last_x = 0;
                last_y = 0;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                last_x = 0;
                last_y = 0;
                break;
            }

            default:
                break;
        }

        return consumeEvent;
    }

    protected float rotation(MotionEvent event) {
        return calculateDegree(event.getX(), event.getY()) - calculateDegree(last_x, last_y);
    }

    public void setDrawWatermark(boolean drawWatermark) {
        this.drawWatermark = drawWatermark;
        postInvalidate();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        postInvalidate();
    }

    /**
     * Null data clears only the bitmap. Data without a bitmap also nulls it, but returns before
     * touching the control, the matrix or the edit state.
     */
    public void setImageData(StickerData stickerData, Bitmap scaleRotateControlBitmap) {
        if (stickerData == null) {
            this.transformBitmap = null;
            postInvalidate();
            return;
        }

        this.transformBitmap = stickerData.getTransformBitmap();
        if (this.transformBitmap == null) {
            return;
        }

        this.scaleRotateControlBitmap = scaleRotateControlBitmap;

        float distanceX = stickerData.getDistanceX(); // 距离左边的距离
        float distanceY = stickerData.getDistanceY(); // 距离顶部的距离
        float scale = stickerData.getScale(); // 缩放比例

        // 初始化Matrix矩阵
        this.matrix.reset();
        // Scales about the origin, then shifts: scale 0.5, offset (50,60) and a 400x200 bitmap
        // give corners (50,60), (250,60), (250,160), (50,160) and center (150,110).
        this.matrix.postScale(scale, scale);
        this.matrix.postTranslate(distanceX, distanceY);

        float bitmapWidth = transformBitmap.getWidth();
        float bitmapHeight = transformBitmap.getHeight();
        // 给定初始化点
        originPoints[0] = 0;
        originPoints[1] = 0;
        originPoints[2] = bitmapWidth;
        originPoints[3] = 0;
        originPoints[4] = bitmapWidth;
        originPoints[5] = bitmapHeight;
        originPoints[6] = 0;
        originPoints[7] = bitmapHeight;
        originPoints[8] = bitmapWidth / 2;
        originPoints[9] = bitmapHeight / 2;

        matrix.mapPoints(points, originPoints);

        // 计算贴图的点的范围，将其生成path，便于来控制触点是否落在图像中
        path.reset();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.lineTo(points[0], points[1]);
        path.close();

        int pageWidth = StitchPageSize.getPageWidth(getContext());
        int pageHeight = StitchPageSize.getPageHeight(getContext());
        // Hit testing is limited to the page rectangle; parts of the sticker outside it cannot be
        // grabbed.
        clipRegion.set(0, 0, pageWidth, pageHeight);

        region.setPath(path, clipRegion);

        // 留有一个图片可编辑
        bringToFront();
        // bringToFront runs for every sticker, so the last one set sits on top until an editable
        // sticker raises itself while drawing.
        setEdit(stickerData.isEdit());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
