package com.garteto.scanner.module.camera.view.crop_filter_animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garteto.wm_common.utils.BitmapUtil;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Crop editor: shows a picture fitted in the view with a four-corner frame the user drags. Points
 * are in the shown bitmap's pixels, ordered left-top, right-top, right-bottom, left-bottom. The
 * shown bitmap may be a scaled-down decode of an origin file; the crop of the origin file maps the
 * points back to it.
 */
public class FixedCropImageView extends AppCompatImageView {

    /** Largest size the origin file is decoded at for cropping (4k). */
    private static final int ORIGIN_MAX_WIDTH = 2160;
    private static final int ORIGIN_MAX_HEIGHT = 3840;
    /** A crop whose long side is more than this many times its short side is a long image. */
    private static final float LONG_IMAGE_RATIO = 4f;

    private Bitmap mBitmap;
    private Point[] mCropPoints;
    private String strOriginPath;
    private int sampleSize = 1;
    private boolean booleanSaveOriginBitmap = false;
    private boolean boolHideFourVertex = false;
    private OnToCropListener toCropListener;

    private int dragged = -1;
    private Point[] pointsBeforeDrag;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] values = new float[9];
    private final float density;

    /**
     * Told when the user moves a corner: toCropModel when the frame leaves whole-image mode,
     * toFixCropArea when an existing crop frame is changed.
     */
    public interface OnToCropListener {
        void toCropModel();

        void toFixCropArea();
    }

    public FixedCropImageView(Context context) {
        this(context, null);
    }

    public FixedCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#FF1F7BFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
        maskPaint.setColor(Color.parseColor("#86000000"));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        invalidate();
    }

    /** Shows a bitmap decoded from originPath; crops of the origin file read that file. */
    public void setImageBitmap(Bitmap bm, String originPath) {
        strOriginPath = originPath;
        setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getStrOriginPath() {
        return strOriginPath;
    }

    /**
     * Works out the sample size the origin file is decoded with to fit reqWidth x reqHeight, as
     * BitmapUtil.decodeBitmapFromFilePath does.
     */
    public void refreshSampleSize(String originPath, int reqWidth, int reqHeight) {
        strOriginPath = originPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originPath, options);
        sampleSize = BitmapUtil.calculateInSampleSizeV2(options, reqWidth, reqHeight);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    /** Null or not four points: the frame spans the whole bitmap. */
    public void setCropPoints(Point[] points) {
        if (mBitmap == null) {
            return;
        }
        if (points == null || points.length != 4) {
            points = fullImgPoints();
        }
        mCropPoints = points;
        booleanSaveOriginBitmap = isFullImgPoints(points);
        invalidate();
    }

    public Point[] getCropPoints() {
        return mCropPoints;
    }

    public void clearCropPoints() {
        mCropPoints = null;
        booleanSaveOriginBitmap = false;
        invalidate();
    }

    /** The frame spans the whole bitmap; the picture is kept as it is. */
    public void setFullImgCrop() {
        if (mBitmap == null) {
            return;
        }
        mCropPoints = fullImgPoints();
        booleanSaveOriginBitmap = true;
        invalidate();
    }

    public boolean isBooleanSaveOriginBitmap() {
        return booleanSaveOriginBitmap;
    }

    public void setBoolHideFourVertex(boolean hide) {
        boolHideFourVertex = hide;
        invalidate();
    }

    public void setToCropListener(OnToCropListener listener) {
        toCropListener = listener;
    }

    private Point[] fullImgPoints() {
        return new Point[]{new Point(0, 0), new Point(mBitmap.getWidth(), 0),
                new Point(mBitmap.getWidth(), mBitmap.getHeight()), new Point(0, mBitmap.getHeight())};
    }

    private boolean isFullImgPoints(Point[] points) {
        Point[] full = fullImgPoints();
        for (int i = 0; i < 4; i++) {
            if (!full[i].equals(points[i].x, points[i].y)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the frame is a convex quadrilateral (its corners in order around it). */
    public boolean canRightCrop() {
        if (mCropPoints == null || mCropPoints.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = mCropPoints[i], b = mCropPoints[(i + 1) % 4], c = mCropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** Whether the framed part is much longer than it is wide (either way). */
    public boolean isLongImage() {
        if (mCropPoints == null) {
            return false;
        }
        double width = Math.max(distance(mCropPoints[0], mCropPoints[1]), distance(mCropPoints[3], mCropPoints[2]));
        double height = Math.max(distance(mCropPoints[0], mCropPoints[3]), distance(mCropPoints[1], mCropPoints[2]));
        if (width <= 0 || height <= 0) {
            return false;
        }
        return Math.max(width, height) / Math.min(width, height) > LONG_IMAGE_RATIO;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** The framed part of the shown bitmap, straightened; null with no bitmap. */
    public Bitmap crop() {
        if (mBitmap == null) {
            return null;
        }
        if (mCropPoints == null) {
            setCropPoints(null);
        }
        return SmartCropper.crop(mBitmap, mCropPoints);
    }

    /** The framed part cut from the origin file at its full size. */
    @Deprecated
    public Bitmap cropInOriginOriginFile() {
        if (strOriginPath == null) {
            return crop();
        }
        return cropInOrigin(BitmapUtil.getBitmapFromFilePath(strOriginPath));
    }

    /** The framed part cut from the origin file decoded at most 4k. */
    public Bitmap cropInOriginOriginFileV2() {
        if (strOriginPath == null) {
            return crop();
        }
        return cropInOrigin(BitmapUtil.getBitmapFromFilePath(strOriginPath, ORIGIN_MAX_WIDTH, ORIGIN_MAX_HEIGHT));
    }

    private Bitmap cropInOrigin(Bitmap origin) {
        if (origin == null || mBitmap == null) {
            return crop();
        }
        if (mCropPoints == null) {
            setCropPoints(null);
        }
        float scaleX = (float) origin.getWidth() / mBitmap.getWidth();
        float scaleY = (float) origin.getHeight() / mBitmap.getHeight();
        Point[] originPoints = new Point[4];
        for (int i = 0; i < 4; i++) {
            originPoints[i] = new Point(Math.min(origin.getWidth(), Math.round(mCropPoints[i].x * scaleX)),
                    Math.min(origin.getHeight(), Math.round(mCropPoints[i].y * scaleY)));
        }
        return SmartCropper.crop(origin, originPoints);
    }

    /** The bitmap to save, brought within 4k. */
    public Bitmap getAppropriateBitmapToSave(Bitmap bitmapcrop) {
        if (bitmapcrop == null) {
            return null;
        }
        float scale = Math.min((float) ORIGIN_MAX_WIDTH / bitmapcrop.getWidth(), (float) ORIGIN_MAX_HEIGHT / bitmapcrop.getHeight());
        if (scale >= 1f) {
            return bitmapcrop;
        }
        return Bitmap.createScaledBitmap(bitmapcrop, Math.max(1, Math.round(bitmapcrop.getWidth() * scale)),
                Math.max(1, Math.round(bitmapcrop.getHeight() * scale)), true);
    }

    private float toViewX(float x) {
        getImageMatrix().getValues(values);
        return getPaddingLeft() + values[Matrix.MTRANS_X] + x * values[Matrix.MSCALE_X];
    }

    private float toViewY(float y) {
        getImageMatrix().getValues(values);
        return getPaddingTop() + values[Matrix.MTRANS_Y] + y * values[Matrix.MSCALE_Y];
    }

    /** A point's y in this view's coordinates. */
    public float getViewPointY(Point point) {
        return toViewY(point.y);
    }

    /** The crop points in this view's coordinates. */
    public Point[] getCropPointsInView() {
        if (mCropPoints == null) {
            return null;
        }
        Point[] points = new Point[4];
        for (int i = 0; i < 4; i++) {
            points[i] = new Point(Math.round(toViewX(mCropPoints[i].x)), Math.round(toViewY(mCropPoints[i].y)));
        }
        return points;
    }

    /** Where the bitmap is drawn in this view. */
    public Rect getCorrectBitmapInViewBound() {
        if (mBitmap == null) {
            return new Rect();
        }
        return new Rect(Math.round(toViewX(0)), Math.round(toViewY(0)),
                Math.round(toViewX(mBitmap.getWidth())), Math.round(toViewY(mBitmap.getHeight())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null) {
            return;
        }
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(toViewX(0), toViewY(0), toViewX(mBitmap.getWidth()), toViewY(mBitmap.getHeight()), Path.Direction.CW);
        path.moveTo(toViewX(mCropPoints[0].x), toViewY(mCropPoints[0].y));
        for (int i = 1; i < 4; i++) {
            path.lineTo(toViewX(mCropPoints[i].x), toViewY(mCropPoints[i].y));
        }
        path.close();
        canvas.drawPath(path, maskPaint);
        for (int i = 0; i < 4; i++) {
            Point a = mCropPoints[i], b = mCropPoints[(i + 1) % 4];
            canvas.drawLine(toViewX(a.x), toViewY(a.y), toViewX(b.x), toViewY(b.y), linePaint);
        }
        if (!boolHideFourVertex) {
            for (Point p : mCropPoints) {
                canvas.drawCircle(toViewX(p.x), toViewY(p.y), 8 * density, pointPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                float best = 24 * density;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(toViewX(mCropPoints[i].x) - x, toViewY(mCropPoints[i].y) - y);
                    if (d <= best) {
                        best = d;
                        dragged = i;
                    }
                }
                if (dragged >= 0) {
                    pointsBeforeDrag = new Point[4];
                    for (int i = 0; i < 4; i++) {
                        pointsBeforeDrag[i] = new Point(mCropPoints[i]);
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    getImageMatrix().getValues(values);
                    int bx = Math.round((x - getPaddingLeft() - values[Matrix.MTRANS_X]) / values[Matrix.MSCALE_X]);
                    int by = Math.round((y - getPaddingTop() - values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y]);
                    mCropPoints[dragged] = new Point(Math.max(0, Math.min(mBitmap.getWidth(), bx)),
                            Math.max(0, Math.min(mBitmap.getHeight(), by)));
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged >= 0) {
                    dragged = -1;
                    onCropPointsMoved();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void onCropPointsMoved() {
        boolean moved = false;
        for (int i = 0; i < 4; i++) {
            if (!pointsBeforeDrag[i].equals(mCropPoints[i])) {
                moved = true;
            }
        }
        if (!moved) {
            return;
        }
        if (booleanSaveOriginBitmap) {
            booleanSaveOriginBitmap = false;
            if (toCropListener != null) {
                toCropListener.toCropModel();
            }
        } else if (toCropListener != null) {
            toCropListener.toFixCropArea();
        }
    }
}
