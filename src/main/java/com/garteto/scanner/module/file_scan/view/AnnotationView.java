package com.garteto.scanner.module.file_scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws annotations over a page: free hand, lines and shapes in the chosen colour, stroke and
 * fill, and an eraser that removes annotations (never the page). Strokes are kept in page pixels
 * so the page can be saved at its own size; each finished stroke can be undone and redone.
 * Draw modes: 0 eraser, 1 free hand, 2 line, 3 oval, 4 circle, 5 rectangle, 6 rounded rectangle,
 * 7 isosceles triangle, 8 right triangle; others draw free hand.
 */
public class AnnotationView extends View {

    public interface RedoListener {
        /**
         * isEmpty: nothing is left to redo.
         */
        void onRedo(boolean isEmpty);

        /**
         * isEmpty: nothing is left to undo.
         */
        void onUndo(boolean isEmpty);
    }

    private static class Stroke {
        int mode;
        int color;
        float width;
        boolean fill;
        final Path path = new Path();
        float startX;
        float startY;
        float endX;
        float endY;
    }

    private Bitmap bitmap;
    private Bitmap layer;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private int drawMode = 1;
    private int color = Color.RED;
    private float strokeSize = 10;
    private boolean fillStyle;
    private RedoListener redoListener;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnnotationView(Context context) {
        this(context, null);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.layer = bitmap == null ? null : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokes.clear();
        undone.clear();
        notifyListener();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setFillStyle(boolean fillStyle) {
        this.fillStyle = fillStyle;
    }

    public boolean isFillStyle() {
        return fillStyle;
    }

    /**
     * Stroke width in screen pixels.
     */
    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public void setRedoListener(RedoListener redoListener) {
        this.redoListener = redoListener;
    }

    public boolean hasRecord() {
        return !strokes.isEmpty();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            notifyListener();
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            notifyListener();
            invalidate();
        }
    }

    private void notifyListener() {
        if (redoListener != null) {
            redoListener.onUndo(strokes.isEmpty());
            redoListener.onRedo(undone.isEmpty());
        }
    }

    /**
     * The page at its own size with the annotations drawn on it; null without a page.
     */
    public Bitmap originalSave() {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        renderLayer();
        canvas.drawBitmap(layer, 0, 0, bitmapPaint);
        return result;
    }

    private void updateMatrix() {
        matrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        matrix.invert(inverse);
    }

    private void renderLayer() {
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        for (Stroke stroke : strokes) {
            draw(canvas, stroke);
        }
        if (current != null) {
            draw(canvas, current);
        }
    }

    private void draw(Canvas canvas, Stroke stroke) {
        paint.setXfermode(stroke.mode == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.width);
        boolean shape = stroke.mode >= 3 && stroke.mode <= 8;
        paint.setStyle(shape && stroke.fill ? Paint.Style.FILL : Paint.Style.STROKE);
        float left = Math.min(stroke.startX, stroke.endX);
        float top = Math.min(stroke.startY, stroke.endY);
        float right = Math.max(stroke.startX, stroke.endX);
        float bottom = Math.max(stroke.startY, stroke.endY);
        switch (stroke.mode) {
            case 2:
                canvas.drawLine(stroke.startX, stroke.startY, stroke.endX, stroke.endY, paint);
                break;
            case 3:
                canvas.drawOval(new RectF(left, top, right, bottom), paint);
                break;
            case 4:
                canvas.drawCircle(stroke.startX, stroke.startY,
                        (float) Math.hypot(stroke.endX - stroke.startX, stroke.endY - stroke.startY), paint);
                break;
            case 5:
                canvas.drawRect(left, top, right, bottom, paint);
                break;
            case 6:
                float radius = Math.min(right - left, bottom - top) / 6;
                canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
                break;
            case 7:
            case 8:
                Path triangle = new Path();
                triangle.moveTo(stroke.mode == 7 ? (left + right) / 2 : left, top);
                triangle.lineTo(right, bottom);
                triangle.lineTo(left, bottom);
                triangle.close();
                canvas.drawPath(triangle, paint);
                break;
            default:
                canvas.drawPath(stroke.path, paint);
                break;
        }
        paint.setXfermode(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        renderLayer();
        canvas.drawBitmap(layer, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                current.mode = drawMode;
                current.color = color;
                current.fill = fillStyle;
                current.width = strokeSize / Math.max(0.0001f, matrix.mapRadius(1));
                current.startX = current.endX = point[0];
                current.startY = current.endY = point[1];
                current.path.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    current.endX = point[0];
                    current.endY = point[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    current.endX = point[0];
                    current.endY = point[1];
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    notifyListener();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
