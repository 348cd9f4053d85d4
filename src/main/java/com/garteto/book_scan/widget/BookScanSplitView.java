/*
 * Lets the user adjust six crop points drawn over a page image as three vertical lines with ends
 * numbered 1 to 6, then splits the page. setBookPageToSplit loads the bitmap and must run before
 * the first measure. onMeasure fits the bitmap into the padded area with a scale-and-translate
 * matrix and maps the page's stored crop points into view coordinates. Touch drags move the view
 * points directly, and rotate turns the whole view in 90 degree steps. split converts the points
 * back to bitmap pixels, stores them on the page and hands the original bitmap or a rotated copy
 * to BookSplitHelper.
 */
package com.garteto.book_scan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garteto.book_scan.helper.BookSplitHelper;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.utils.BitmapUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 书籍裁切view
 */
public class BookScanSplitView extends View {
    BookPageBean bookPageBean;
    Bitmap sourceBitmap;

    Matrix matrix = new Matrix();        //变换矩阵
    RectF src = new RectF();      //参与变换的图片的位置
    RectF dst = new RectF();      //最终画布位置，即图片填充的区域

    Point leftTop;
    Point leftBottom;
    Point centerTop;
    Point centerBottom;
    Point rightTop;
    Point rightBottom;

    /**
     * Reused buffer for Matrix.getValues, so each coordinate conversion reads the nine matrix
     * entries without allocating.
     */
    float[] matrixValues = new float[9];

    float[] mapPoints = new float[12];

    /**
     * Holds a reference to one of the six point fields, not a copy, so setting it during a drag
     * changes that field in place.
     */
    Point selectPoint; //按下选择的点

    /**
     * Pixel value of 10dp. It is also the label text size, and doubled it gives the half-size of
     * each touch area.
     */
    float dotRadius; //画布/点半径

    Paint linePaint;
    Paint dotPaint;
    TextPaint numberPaint;

    RectF downArea = new RectF();

    /**
     * Set once a drag moves any point; nothing in this class clears it, not even restore.
     */
    private boolean isEdited = false;
    /**
     * Running rotation in degrees, applied to the view itself through setRotation. Each rotate
     * call lowers it by 90 and it is never wrapped, so four calls give -360.
     */
    private float selfRotation = 0;

    public BookScanSplitView(Context context) {
        this(context, null);
    }

    public BookScanSplitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookScanSplitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int color = Color.parseColor("#2E76FE");
        int lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.getResources().getDisplayMetrics());

        dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        numberPaint = new TextPaint();
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(color);
        numberPaint.setStrokeWidth(lineWidth);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setTextSize(dotRadius);
        numberPaint.setTextAlign(Paint.Align.CENTER);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 检测是否在区域
     */
    private Point checkInDownArea(Point point, float x, float y) {
        // Null points are skipped because the point fields stay null until processPoints first
        // runs.
        if (point == null) {
            return null;
        }
        int pX = point.x;
        int pY = point.y;

        // The hit area is a square reaching two radii on each side: with dotRadius 30px, a touch
        // within 60px of the point both horizontally and vertically counts.
        float gap = dotRadius * 2;

        downArea.set(pX - gap, pY - gap, pX + gap, pY + gap);
        boolean contain = downArea.contains(x, y);
        if (contain) {
            return point;
        }
        return null;
    }

    /**
     * 选择点
     */
    private Point choosePoint(float x, float y) {
        // Points are tested in order 1 to 6, so where two touch areas overlap the lower-numbered
        // point wins.
        List<Point> points = pointsAsList();
        for (Point point : points) {
            Point dstPoint = checkInDownArea(point, x, y);
            if(dstPoint != null){
                return dstPoint;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) {
            return;
        }
        // The same matrix that placed the point positions also draws the bitmap, so the lines stay
        // aligned with the image.
        canvas.drawBitmap(sourceBitmap, matrix, null);
        drawVerticalLines(canvas);
    }

    private Point convertToViewPoint(Point point) {
        // Only scale and translation are read, which is enough because setRectToRect with CENTER
        // produces no rotation or skew. Example: a 1000x2000 bitmap fitted into a 500x500 area
        // gives scale 0.25 and a horizontal offset of 125, so bitmap point (400, 800) becomes view
        // point (225, 200).
        matrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float viewX = point.x * scaleX + transX;
        float viewY = point.y * scaleY + transY;

        return new Point((int) viewX, (int) viewY);
    }

    private void drawCenterVerticalLine(Canvas canvas) {
        canvas.drawLine(centerTop.x, centerTop.y, centerBottom.x, centerBottom.y, linePaint);

        // Each dot is filled white first and then outlined with the line paint, which hides the
        // line end beneath it.
        canvas.drawCircle(centerTop.x, centerTop.y, dotRadius, dotPaint);
        canvas.drawCircle(centerTop.x, centerTop.y, dotRadius, linePaint);

        canvas.drawCircle(centerBottom.x, centerBottom.y, dotRadius, dotPaint);
        canvas.drawCircle(centerBottom.x, centerBottom.y, dotRadius, linePaint);

        // Shifting the baseline down by the font's bottom metric places the centred label roughly
        // in the middle of the dot.
        float textOffsetY = numberPaint.getFontMetrics().bottom;

        canvas.drawText(3 + "", centerTop.x, centerTop.y + textOffsetY, numberPaint);
        canvas.drawText(4 + "", centerBottom.x, centerBottom.y + textOffsetY, numberPaint);
    }

    private void drawLeftVerticalLine(Canvas canvas) {
        canvas.drawLine(leftTop.x, leftTop.y, leftBottom.x, leftBottom.y, linePaint);

        canvas.drawCircle(leftTop.x, leftTop.y, dotRadius, dotPaint);
        canvas.drawCircle(leftTop.x, leftTop.y, dotRadius, linePaint);

        canvas.drawCircle(leftBottom.x, leftBottom.y, dotRadius, dotPaint);
        canvas.drawCircle(leftBottom.x, leftBottom.y, dotRadius, linePaint);

        float textOffsetY = numberPaint.getFontMetrics().bottom;

        canvas.drawText(1 + "", leftTop.x, leftTop.y + textOffsetY, numberPaint);
        canvas.drawText(2 + "", leftBottom.x, leftBottom.y + textOffsetY, numberPaint);
    }

    private void drawRightVerticalLine(Canvas canvas) {
        canvas.drawLine(rightTop.x, rightTop.y, rightBottom.x, rightBottom.y, linePaint);

        canvas.drawCircle(rightTop.x, rightTop.y, dotRadius, dotPaint);
        canvas.drawCircle(rightTop.x, rightTop.y, dotRadius, linePaint);

        canvas.drawCircle(rightBottom.x, rightBottom.y, dotRadius, dotPaint);
        canvas.drawCircle(rightBottom.x, rightBottom.y, dotRadius, linePaint);

        float textOffsetY = numberPaint.getFontMetrics().bottom;

        canvas.drawText(5 + "", rightTop.x, rightTop.y + textOffsetY, numberPaint);
        canvas.drawText(6 + "", rightBottom.x, rightBottom.y + textOffsetY, numberPaint);
    }

    private void drawVerticalLines(Canvas canvas) {
        // Each line is drawn only when both of its ends exist, so nothing appears before
        // processPoints has run.
        if (leftTop != null && leftBottom != null) {
            drawLeftVerticalLine(canvas);
        }

        if (centerTop != null && centerBottom != null) {
            drawCenterVerticalLine(canvas);
        }

        if (rightTop != null && rightBottom != null) {
            drawRightVerticalLine(canvas);
        }
    }

    private void mapPoints(Matrix matrix) {
        mapPoints[0] = leftTop.x;
        mapPoints[1] = leftTop.y;
        mapPoints[2] = leftBottom.x;
        mapPoints[3] = leftBottom.y;
        mapPoints[4] = centerTop.x;
        mapPoints[5] = centerTop.y;
        mapPoints[6] = centerBottom.x;
        mapPoints[7] = centerBottom.y;
        mapPoints[8] = rightTop.x;
        mapPoints[9] = rightTop.y;
        mapPoints[10] = rightBottom.x;
        mapPoints[11] = rightBottom.y;

        matrix.mapPoints(mapPoints);

        setMapPoints();
    }

    private List<Point> pointsAsList() {
        // The fixed order matches crop point indices 0 to 5 and labels 1 to 6.
        return Arrays.asList(
                leftTop, leftBottom, centerTop, centerBottom, rightTop, rightBottom
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the full size the parent offers in both directions, whatever the measure mode, so
        // the fit below uses all of that space.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        // Runs on every measure pass and rebuilds all six view points from the page's stored crop
        // points.
        processPoints();
    }

    private void processPoints() {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Requires an earlier setBookPageToSplit call, so that both sourceBitmap and bookPageBean
        // are set.
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        src.set(0, 0, bitmapWidth, bitmapHeight);
        dst.set(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight - paddingBottom);

        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

        // The page must supply at least six crop points in bitmap pixels, ordered left top, left
        // bottom, centre top, centre bottom, right top, right bottom.
        Point[] points = bookPageBean.getCropPoints();
        leftTop = convertToViewPoint(points[0]);
        leftBottom = convertToViewPoint(points[1]);
        centerTop = convertToViewPoint(points[2]);
        centerBottom = convertToViewPoint(points[3]);
        rightTop = convertToViewPoint(points[4]);
        rightBottom = convertToViewPoint(points[5]);
    }

    private void revertPoint() {
        List<Point> points = pointsAsList();
        for (Point point : points) {
            if (point != null) {
                // Converts in place, so afterwards the six fields hold bitmap coordinates instead
                // of view coordinates.
                revertToBitmapPoint(point);
            }
        }
    }

    private Point revertToBitmapPoint(Point point) {
        matrix.getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        // Inverse of convertToViewPoint: with scale 0.25 and offset 125, view x 225 gives (225 -
        // 125) / 0.25 = 400.
        float posX = (point.x - transX) / scaleX;
        float posY = (point.y - transY) / scaleY;

        // Clamps to the bitmap bounds, so a point dragged outside the image is stored on its edge;
        // for example, x -50 becomes 0.
        if (posX > sourceBitmap.getWidth()) {
            posX = sourceBitmap.getWidth();
        }
        if (posX < 0) {
            posX = 0;
        }

        if (posY > sourceBitmap.getHeight()) {
            posY = sourceBitmap.getHeight();
        }
        if (posY < 0) {
            posY = 0;
        }

        point.set((int) posX, (int) posY);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumption is decided below: only a down event that lands on a point is consumed, so
        // the view receives the following move and up events only for a drag that starts on a
        // point.
        boolean consume = super.onTouchEvent(event);
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                selectPoint = choosePoint(event.getX(), event.getY());
                consume = selectPoint != null;
                break;
            case MotionEvent.ACTION_MOVE:
                if(selectPoint != null){
                    // Moves the point to the finger position in view coordinates and redraws; no
                    // clamping happens until the points are converted back.
                    selectPoint.set((int) event.getX(),(int) event.getY());
                    isEdited = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; later moves do nothing until a new down event lands on a point.
                selectPoint = null;
                break;
        }
        return consume;
    }

    /**
     * Clears the rotation, recomputes the fit and all six points from the page's stored crop
     * points, then redraws.
     */
    public void restore() {
        selfRotation = 0;
        setRotation(0);
        matrix.reset();
        processPoints();
        invalidate();
    }

    public float rotate() {
        // Turns the view counter-clockwise by 90 degrees per call and returns the running total.
        selfRotation -= 90;
        setRotation(selfRotation);
        return selfRotation;
    }

    public void setBookPageToSplit(BookPageBean bookPageBean) {
        // A null page is ignored, and the previous page and bitmap stay in place.
        if (bookPageBean == null) {
            return;
        }
        this.bookPageBean = bookPageBean;
        // Loading here requests neither layout nor redraw; the points are computed at the next
        // measure pass.
        sourceBitmap = BitmapUtil.getBitmapFromFilePath(bookPageBean.getImagePath(), 1920, 1920);
    }

    private void setMapPoints() {
        leftTop.x = (int) mapPoints[0];
        leftTop.y = (int) mapPoints[1];

        leftBottom.x = (int) mapPoints[2];
        leftBottom.y = (int) mapPoints[3];

        centerTop.x = (int) mapPoints[4];
        centerTop.y = (int) mapPoints[5];

        centerBottom.x = (int) mapPoints[6];
        centerBottom.y = (int) mapPoints[7];

        rightTop.x = (int) mapPoints[8];
        rightTop.y = (int) mapPoints[9];

        rightBottom.x = (int) mapPoints[10];
        rightBottom.y = (int) mapPoints[11];
    }

    private void saveEditedPoints() {
        // Converts the six view points to bitmap pixels and stores those same Point objects on the
        // page.
        revertPoint();
        Point[] points = new Point[]{leftTop, leftBottom, centerTop, centerBottom, rightTop, rightBottom};
        bookPageBean.setCropPoints(points);
    }

    /**
     * Declares Exception, so failures from the helper calls reach the caller.
     */
    public BookPageBean split() throws Exception {
        BookPageBean splitPage = null;

        // Java's remainder keeps the sign, so -360 % 360 is zero and four rotations count as none,
        // while -90 or -450 take the rotated branch.
        if ((selfRotation % 360) == 0) {
            saveEditedPoints();
            splitPage = BookSplitHelper.manualSplit(sourceBitmap, bookPageBean); //手动调整过
        } else {
            // Rotation only, so the page keeps its full size and the view's own matrix its unrotated fit.
            Matrix nMatrix = new Matrix();
            nMatrix.postRotate(selfRotation);

            saveEditedPoints();
            // processBook receives the rotated copy built from the whole bitmap, and the edited
            // crop points have already been saved on the page by this point.
            splitPage = BookSplitHelper.processBook(Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), nMatrix, false));
        }

        return splitPage;
    }

    public float getSelfRotation() {
        return selfRotation;
    }

    public boolean isEdited() {
        return isEdited;
    }
}
