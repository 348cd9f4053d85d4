// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib.view), which no registry
// serves: an image view that shows a picture fitted in it with a four-corner crop frame the user
// drags; setImageToCrop() shows a picture with the frame on the page SmartCropper finds, and crop()
// cuts the framed part out, straightened.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    /** Left-top, right-top, right-bottom, left-bottom, in bitmap pixels. */
    private Point[] cropPoints;
    private int dragged = -1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] values = new float[9];
    private final float density;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#FF00FFFF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        pointPaint.setColor(Color.WHITE);
        maskPaint.setColor(Color.parseColor("#86000000"));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        cropPoints = null;
        invalidate();
    }

    /** Shows the picture with the frame on the page that SmartCropper finds in it. */
    public void setImageToCrop(Bitmap bmp) {
        setImageBitmap(bmp);
        if (bmp != null) {
            setCropPoints(SmartCropper.scan(bmp));
        }
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        if (bitmap == null) {
            return;
        }
        if (points == null || points.length != 4) {
            points = new Point[]{new Point(0, 0), new Point(bitmap.getWidth(), 0),
                    new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
        }
        cropPoints = points;
        invalidate();
    }

    /** Whether the frame is a convex quadrilateral (its corners in order around it). */
    public boolean canRightCrop() {
        if (cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** The framed part of the picture, straightened; null with no picture. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        if (cropPoints == null) {
            setCropPoints(null);
        }
        return SmartCropper.crop(bitmap, cropPoints);
    }

    private float scale() {
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private float toViewX(int x) {
        getImageMatrix().getValues(values);
        return getPaddingLeft() + values[Matrix.MTRANS_X] + x * values[Matrix.MSCALE_X];
    }

    private float toViewY(int y) {
        getImageMatrix().getValues(values);
        return getPaddingTop() + values[Matrix.MTRANS_Y] + y * values[Matrix.MSCALE_Y];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(toViewX(0), toViewY(0), toViewX(bitmap.getWidth()), toViewY(bitmap.getHeight()), Path.Direction.CW);
        path.moveTo(toViewX(cropPoints[0].x), toViewY(cropPoints[0].y));
        for (int i = 1; i < 4; i++) {
            path.lineTo(toViewX(cropPoints[i].x), toViewY(cropPoints[i].y));
        }
        path.close();
        canvas.drawPath(path, maskPaint);
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4];
            canvas.drawLine(toViewX(a.x), toViewY(a.y), toViewX(b.x), toViewY(b.y), linePaint);
        }
        for (Point p : cropPoints) {
            canvas.drawCircle(toViewX(p.x), toViewY(p.y), 6 * density, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                float best = 24 * density;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(toViewX(cropPoints[i].x) - x, toViewY(cropPoints[i].y) - y);
                    if (d <= best) {
                        best = d;
                        dragged = i;
                    }
                }
                return dragged >= 0 || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    getImageMatrix().getValues(values);
                    float s = scale();
                    int bx = Math.round((x - getPaddingLeft() - values[Matrix.MTRANS_X]) / s);
                    int by = Math.round((y - getPaddingTop() - values[Matrix.MTRANS_Y]) / s);
                    cropPoints[dragged] = new Point(Math.max(0, Math.min(bitmap.getWidth(), bx)),
                            Math.max(0, Math.min(bitmap.getHeight(), by)));
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged >= 0) {
                    dragged = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
