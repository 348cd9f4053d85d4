/*
 * Overlays a one-time scanning guide: a dimmed frame around a centered window shaped by RATIO_A4,
 * with blue L-shaped marks at its corners. dispatchDraw draws any children first, then sizes
 * centerRectF and paints the dim strips and corner marks over them, so the mask stays on top. Both
 * drawing helpers read centerRectF, draw one side or corner, then mirror it with canvas scales
 * about the view's center. inflateScanGuideMaskView adds the overlay to a parent only the first
 * time, tracked through a stored preference flag.
 */
package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garteto.wm_common.old.pref.Preferences;

public class ScanGuideMaskView extends FrameLayout {

    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#4D000000");
    private static final int DEFAULT_CORNER_COLOR = Color.parseColor("#FF006BDA");

    /**
     * Window height per unit of width.
     */
    private static final float RATIO_A4 = 1.4151261f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF rectF = new RectF();
    private final RectF centerRectF = new RectF();

    private float hMargin = 40f;
    private float vMargin = 40f;

    /**
     * margin insets the corner marks from the window edge, bound is each bar's length and size is
     * its thickness; the constructor replaces these defaults with dp conversions.
     */
    private float margin = 8;
    private float bound = 17.5f;
    private float size = 4.5f;

    public ScanGuideMaskView(Context context) {
        this(context, null);
    }

    public ScanGuideMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanGuideMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        vMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.5f,
                getResources().getDisplayMetrics());
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        bound = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.5f,
                getResources().getDisplayMetrics());
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f,
                getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The left strip spans the full height and is mirrored to the right. The top strip spans only
     * the gap between the side strips and is mirrored to the bottom, so no area is dimmed twice.
     */
    private void drawBorder(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Needs centerRectF to have been set by dispatchDraw in the same pass.
        float leftBorderWidth = (width - centerRectF.width()) / 2;
        float topBorderHeight = (height - centerRectF.height()) / 2;
        paint.setColor(DEFAULT_BORDER_COLOR);
        rectF.set(0, 0, leftBorderWidth, height);
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(-1, 1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
        rectF.set(leftBorderWidth, 0, width - leftBorderWidth,
                topBorderHeight);
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(1, -1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    /**
     * Draws one vertical bar and one horizontal bar at the window's top-left, inset by margin, and
     * mirrors each one to reach the other three corners.
     */
    private void drawCorner(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float leftBorderWidth = (width - centerRectF.width()) / 2;
        float topBorderHeight = (height - centerRectF.height()) / 2;
        paint.setColor(DEFAULT_CORNER_COLOR);

        // vertical bars of the four corners
        rectF.set(leftBorderWidth + margin, topBorderHeight + margin,
                leftBorderWidth + margin + size, topBorderHeight + margin + bound);
        canvas.drawRect(rectF, paint);
        canvas.save();
        // scale(1, -1) about the center flips a bar to the bottom-left; (-1, 1) gives the
        // top-right and (-1, -1) the bottom-right.
        canvas.scale(1, -1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(-1, 1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(-1, -1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();

        // horizontal bars of the four corners
        rectF.set(leftBorderWidth + margin, topBorderHeight + margin,
                leftBorderWidth + margin + bound, topBorderHeight + margin + size);
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(1, -1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(-1, 1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
        canvas.drawRect(rectF, paint);
        canvas.save();
        canvas.scale(-1, -1, width / 2f, height / 2f);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Fits the window to the width minus the side margins, and falls back to fitting the
        // height if that is too tall. Example: 1080 by 1920 px with margins of 45 and 52.5 px
        // gives width 990 and height about 1401, which fits under 1815.
        float maskWidth = (width - hMargin * 2);
        float maskHeight = maskWidth * RATIO_A4;
        if (maskHeight > height - vMargin * 2) {
            maskHeight = height - vMargin * 2;
            maskWidth = maskHeight / RATIO_A4;
        }
        float left = (width - maskWidth) / 2;
        float top = (height - maskHeight) / 2;
        float right = width - left;
        float bottom = height - top;
        centerRectF.set(left, top, right, bottom);
        drawBorder(canvas);
        drawCorner(canvas);
    }

    /**
     * Returns the new overlay only the first time. Later calls, or any error while reading or
     * writing the preference or adding the view, return null. The flag is stored before the view
     * is added, so the guide is not offered again even if adding fails.
     */
    public static ScanGuideMaskView inflateScanGuideMaskView(ViewGroup parent) {
        try {
            boolean hasShow = (Boolean) Preferences.getSharedPreference().getValue("keyScanGuideMaskView", Boolean.valueOf(false));
            if (!hasShow) {
                Preferences.getSharedPreference().putValue("keyScanGuideMaskView", Boolean.valueOf(true));

                ScanGuideMaskView view = new ScanGuideMaskView(parent.getContext());
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }
        } catch (Throwable e) {
        }

        return null;
    }


}
