/*
 * Draws a red outline of a four-cornered shape over the view and animates it from one set of
 * corners to the next. setLinePoints is the entry point. It clears the outline on invalid input,
 * takes the first valid set as-is, and sends later sets through isFilterPoints before starting a
 * 700 ms animation. Each animation frame runs on the main looper, blends the corners in
 * buildBorder, stores the in-between corners in tempPoints and rebuilds borderPath, which onDraw
 * strokes. The next accepted set starts from those stored corners, so a target that changes
 * mid-animation continues from where the outline currently is.
 */
package com.garteto.scanner.module.camera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garteto.scanner.module.camera.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScanBorderView extends View {

    private ValueAnimator anim;
    /**
     * Animation fraction from 0 to 1, written by the animator's update listener; buildBorder
     * blends each corner as (1 - value) * start + value * target.
     */
    private float value;
    private Paint borderPaint;
    private Paint tipsPaint;
    /**
     * Corners at the animation's current position, rewritten on every frame; setLinePoints copies
     * them into currentPoints so a new animation starts where the outline stands.
     */
    private Point[] tempPoints;
    private Point[] destPoints;
    /**
     * Start corners of the running animation, and the reference that isFilterPoints compares
     * incoming corners against.
     */
    private Point[] currentPoints;
    private Path borderPath;
    /**
     * Set when the closed path's bounds exactly equal the view size; onDraw then draws nothing.
     */
    private AtomicBoolean hasfullPoints;
    /**
     * True after invalid or missing points; it blocks buildBorder, makes getPoints return null and
     * makes the next valid set start fresh.
     */
    private AtomicBoolean nullPoints;
    private RectF boundRectF;
    private RectF tipsBgRectF;
    private String tips;
    private int currentCount;
    private float tipsBgRadiusX;
    private float tipsBgRadiusY;
    private float tipsBgPaddingH;
    private float tipsBgPaddingV;

    /**
     * Pixel distances compared directly with Point coordinates, not converted from dp.
     */
    private static final int DRAW_THRESHOLD = 70;
    private static final int FILTER_THRESHOLD = 80;
    private static final int SEQUENCE_FILTER_COUNT = 3;
    private static final float DEFAULT_BORDER_WIDTH = 2.0f;
    private static final float DEFAULT_TIPS_TEXT_SIZE = 14.0f;
    private static final float DEFAULT_TIPS_BG_RADIUS_X = 6.0f;
    private static final float DEFAULT_TIPS_BG_RADIUS_Y = 3.0f;
    private static final float DEFAULT_TIPS_BG_PADDING_H = 6.0f;
    private static final float DEFAULT_TIPS_BG_PADDING_V = 3.0f;
    private static final int BORDER_COLOR = 0xFFFF0000;
    private static final int TIPS_BG_COLOR = 0xFFFFFFFF;
    private static final int TIPS_COLOR = 0xFF000000;

    public ScanBorderView(Context context) {
        this(context, null);
    }

    public ScanBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderPaint = new Paint();
        this.tipsPaint = new Paint();
        this.borderPath = new Path();
        this.hasfullPoints = new AtomicBoolean(false);
        this.nullPoints = new AtomicBoolean(false);
        this.boundRectF = new RectF();
        this.tipsBgRectF = new RectF();
        this.tips = "";
        this.currentCount = 0;

        // The dp defaults are converted to pixels once here, so sizes follow the screen density.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.tipsBgRadiusX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TIPS_BG_RADIUS_X, dm);
        this.tipsBgRadiusY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TIPS_BG_RADIUS_Y, dm);
        this.tipsBgPaddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TIPS_BG_PADDING_H, dm);
        this.tipsBgPaddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TIPS_BG_PADDING_V, dm);
        float borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BORDER_WIDTH, dm);

        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(BORDER_COLOR);
        this.borderPaint.setStrokeWidth(borderWidth);
        this.borderPaint.setStyle(Paint.Style.STROKE);

        float tipsTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TIPS_TEXT_SIZE, dm);
        this.tipsPaint.setAntiAlias(true);
        // tipsPaint serves both the tips background and the text; each draw sets its own color
        // first.
        this.tipsPaint.setColor(BORDER_COLOR);
        this.tipsPaint.setTextSize(tipsTextSize);
        this.tipsPaint.setStyle(Paint.Style.FILL);

        this.tips = context.getString(R.string.border_scanning_tips);
    }

    /**
     * Blends the four corners toward dest by value when dest is a different array. Example: from x
     * 100, dest x 200 and value 0.25 give 0.75*100 + 0.25*200 = 125. Corners beyond index 3 are
     * ignored.
     */
    private void buildBorder(Point[] from, Point[] dest) {
        if (nullPoints.get() || from == null || from.length < 4) return;

        borderPath.reset();
        // On the first set, setLinePoints passes the same array as both from and dest, so the else
        // branch draws it without blending and leaves tempPoints untouched.
        if (dest != null && dest != from && dest.length >= 4 && tempPoints != null) {
            tempPoints[0].x = (int) ((1 - value) * from[0].x + value * dest[0].x);
            tempPoints[0].y = (int) ((1 - value) * from[0].y + value * dest[0].y);
            tempPoints[1].x = (int) ((1 - value) * from[1].x + value * dest[1].x);
            tempPoints[1].y = (int) ((1 - value) * from[1].y + value * dest[1].y);
            tempPoints[2].x = (int) ((1 - value) * from[2].x + value * dest[2].x);
            tempPoints[2].y = (int) ((1 - value) * from[2].y + value * dest[2].y);
            tempPoints[3].x = (int) ((1 - value) * from[3].x + value * dest[3].x);
            tempPoints[3].y = (int) ((1 - value) * from[3].y + value * dest[3].y);
            borderPath.moveTo((1 - value) * from[0].x + value * dest[0].x, (1 - value) * from[0].y + value * dest[0].y);
            borderPath.lineTo((1 - value) * from[1].x + value * dest[1].x, (1 - value) * from[1].y + value * dest[1].y);
            borderPath.lineTo((1 - value) * from[2].x + value * dest[2].x, (1 - value) * from[2].y + value * dest[2].y);
            borderPath.lineTo((1 - value) * from[3].x + value * dest[3].x, (1 - value) * from[3].y + value * dest[3].y);
        } else {
            borderPath.moveTo(from[0].x, from[0].y);
            borderPath.lineTo(from[1].x, from[1].y);
            borderPath.lineTo(from[2].x, from[2].y);
            borderPath.lineTo(from[3].x, from[3].y);
        }

        borderPath.close();
        // Uses exact float equality, so only bounds that match getWidth and getHeight exactly
        // count as full.
        borderPath.computeBounds(boundRectF, true);
        float measuredWidth = getWidth();
        float measuredHeight = getHeight();
        if (boundRectF.width() == measuredWidth && boundRectF.height() == measuredHeight) {
            this.hasfullPoints.set(true);
        } else {
            this.hasfullPoints.set(false);
        }

    }

    private void drawBorder(Canvas canvas) {
        borderPaint.setColor(BORDER_COLOR);
        canvas.drawPath(borderPath, borderPaint);
    }

    private void drawScanTips(Canvas canvas) {
        float centerX = (getWidth() / 2);
        float centerY = (getHeight() / 2);
        Paint.FontMetrics fontMetrics = tipsPaint.getFontMetrics();
        float fontWidth = tipsPaint.measureText(tips);
        float halfFontWidth = fontWidth / 2;
        float halfFontHeight = (fontMetrics.bottom - fontMetrics.top) / 2;

        tipsBgRectF.set(centerX - halfFontWidth - tipsBgPaddingH, centerY - halfFontHeight - tipsBgPaddingV,
                centerX + halfFontWidth + tipsBgPaddingH, centerY + halfFontHeight + tipsBgPaddingV);

        // Works out to left + tipsBgPaddingH, since the box is the text width plus padding on each
        // side.
        float labelStartX = tipsBgRectF.left + (tipsBgRectF.width() / 2 - halfFontWidth);
        // Places the baseline so the text's top-to-bottom span is centered. With top -20 and
        // bottom 5, half height is 12.5, and the baseline lands at centerY + 7.5, so the text
        // spans from centerY - 12.5 to centerY + 12.5.
        float labelEndY = tipsBgRectF.centerY() + halfFontHeight - fontMetrics.bottom;

        drawTipsBg(canvas);
        drawTips(canvas, labelStartX, labelEndY);
    }

    private void drawTips(Canvas canvas, float x, float y) {
        tipsPaint.setColor(TIPS_COLOR);
        canvas.drawText(tips, x, y, tipsPaint);
    }

    private void drawTipsBg(Canvas canvas) {
        tipsPaint.setColor(TIPS_BG_COLOR);
        canvas.drawRoundRect(tipsBgRectF, tipsBgRadiusX, tipsBgRadiusY, tipsPaint);
    }

    /**
     * Returns true to drop an incoming set. conditionCount adds one for each axis, summed over all
     * corners, that moved more than FILTER_THRESHOLD from currentPoints. At two, the loop counts
     * one more big jump and stops. Because rejected sets leave currentPoints alone, the same jump
     * repeats. Example: corner 0 moving by dx 100 and dy 90 is dropped on the first and second
     * calls and accepted on the third.
     */
    private boolean isFilterPoints(Point[] compareTo) {
        boolean r = false;
        boolean needExtend = false;
        int conditionCount = 0;
        int len = compareTo.length;
        // Corners are matched by index, so incoming points must list corners in the same order as
        // currentPoints.
        for (int i = 0; i < len; i++) {
            int dx = Math.abs(compareTo[i].x - currentPoints[i].x);
            int dy = Math.abs(compareTo[i].y - currentPoints[i].y);
            if (dx > FILTER_THRESHOLD) {
                needExtend = true;
                ++conditionCount;
            }
            if (dy > FILTER_THRESHOLD) {
                needExtend = true;
                ++conditionCount;
            }
            if (conditionCount >= 2) {
                ++currentCount;
                break;
            }
            // a corner that barely moved makes the new points not worth animating to
            if (dx < DRAW_THRESHOLD || dy < DRAW_THRESHOLD) r = true;
        }
        // A call with fewer than two large axis moves breaks the streak; a single large axis move
        // still ends up dropped below.
        if (conditionCount < 2) currentCount = 0;
        if (needExtend) {
            if (currentCount >= SEQUENCE_FILTER_COUNT) {
                r = false;
                currentCount = 0;
            } else {
                r = true;
            }
        }

        return r;
    }

    /**
     * Posts to the main looper so the animator and its frames run on the UI thread. The one
     * animator is reused, restarted at 0 and given a single fresh listener, so a running animation
     * is replaced rather than stacked.
     */
    private void startAnimation() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (anim == null) {
                    anim = ValueAnimator.ofFloat(0f, 1f);
                } else {
                    anim.removeAllUpdateListeners();
                    anim.setFloatValues(0, 1f);
                }
                anim.removeAllUpdateListeners();
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(700);
                anim.setTarget(null);
                anim.setEvaluator(null);
                anim.addUpdateListener(animation -> {
                    value = (float) animation.getAnimatedValue();
                    buildBorder(currentPoints, destPoints);
                    postInvalidate();
                });
                anim.start();
            }
        });
    }

    private static Point[] copyPoints(Point[] src) {
        Point[] copy = new Point[src.length];
        for (int i = 0; i < src.length; i++) copy[i] = new Point(src[i]);
        return copy;
    }

    /**
     * Returns the animation's start corners, not its target, and null once points were cleared.
     * The array is returned directly, not copied.
     */
    public Point[] getPoints() {
        if (nullPoints.get()) return null;
        return currentPoints;
    }

    /**
     * A hidden view, or fewer than four points, clears the outline and marks the points as
     * missing.
     */
    public void setLinePoints(final Point[] points) {
        if (getVisibility() != View.VISIBLE || points == null || points.length < 4) {
            if (anim != null) anim.removeAllUpdateListeners();
            nullPoints.set(true);
            borderPath.reset();
            postInvalidate();
            return;
        }
        // For the first set after a clear, start and target are the same array, so the outline
        // appears without motion. tempPoints gets its own copies because buildBorder writes into
        // it.
        if (nullPoints.get() || currentPoints == null) {
            currentCount = 0;
            currentPoints = points;
            destPoints = points;
            tempPoints = copyPoints(points);
        } else {
            if (isFilterPoints(points)) return;
            // Continues from the outline's current blended position instead of the old start, so
            // retargeting does not make the outline jump.
            if (tempPoints != null) currentPoints = copyPoints(tempPoints);
            destPoints = points;
        }
        nullPoints.set(false);
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (anim != null) {
            anim.removeAllUpdateListeners();
            anim.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasfullPoints.get() && !nullPoints.get()) {
            drawBorder(canvas);
        } else {
            borderPath.reset();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            borderPath.reset();
            invalidate();
        }
    }

}
