/*
 * Plays a top-down reveal from the image currently shown to a filtered bitmap, and can tile a
 * diagonal text watermark over the view or over a saved copy. setFilterBitmap measures the
 * on-screen box of the current drawable and animates a clip rectangle over it. While the reveal
 * runs, onDraw paints the filtered bitmap in that box and paints the current image only inside the
 * clip. At the end the filtered bitmap becomes the displayed image and the listener is called. The
 * current image must be set and laid out before the reveal, because its box drives both
 * rectangles.
 */
package com.garteto.scanner.module.camera.view.crop_filter_animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import com.github.chrisbanes.photoview.PhotoView;
import com.garteto.wm_common.WMCommon;

public class FilterAnimationImageView extends PhotoView {

    /**
     * The "clipRect" animation sets this on every frame through setClipRect. The no-argument
     * RectEvaluator yields a new Rect each time, so a reference taken from getClipRect does not
     * follow later frames.
     */
    private Rect clipRect = new Rect();
    private final Rect dstRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private long animationDuration = DEFAULT_ANIMATION_DURATION;
    private static final long DEFAULT_ANIMATION_DURATION = 800;

    private Bitmap filterBitmap;
    private Bitmap mBitmap;
    /**
     * Selects the two-layer branch of onDraw. It is cleared only when the reveal ends with a live
     * filtered bitmap.
     */
    private boolean animationStart = false;

    private final float[] matrixValues = new float[9];

    private static final int WATERMARK_COLOR = Color.parseColor("#52CCCCCC");

    private boolean hasWatermark = false;
    private String watermark = null;

    public FilterAnimationImageView(Context context) {
        this(context, null);
    }

    public FilterAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the drawable's intrinsic size by the matrix scale and centres the result, ignoring
     * the matrix translation. For example, a 2000×1500 drawable at scale 0.5 in a 1080×1920 view
     * gives a 1000×750 box at left 40, top 585. Without a drawable, dstRect keeps its old value.
     */
    private void getDrawablePosition() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            getImageMatrix().getValues(matrixValues);
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            width = Math.round(width * scaleX);
            height = Math.round(height * scaleY);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            dstRect.set(left, top, left + width, top + height);
        }
    }

    private void initFilterAnimation() {
        // The clip goes from the full box to a zero-height strip on its bottom edge. Its top
        // slides downward, so the filtered image drawn beneath is uncovered from the top.
        ObjectAnimator clipAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofObject(
                "clipRect", new RectEvaluator(),
                dstRect, new Rect(0, dstRect.bottom, dstRect.right, dstRect.bottom)));
        clipAnimator.setDuration(animationDuration);
        clipAnimator.setInterpolator(new DecelerateInterpolator());
        clipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Changing the clip does not by itself redraw the view, so each frame asks for
                // one.
                postInvalidate();
            }
        });
        clipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback fires even when the filtered bitmap is missing or recycled;
                // only the image swap is skipped.
                if (filterBitmap != null && !filterBitmap.isRecycled()) {
                    setImageBitmap(filterBitmap);
                    animationStart = false;
                }
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        });
        clipAnimator.start();
        animationStart = true;
    }

    public void drawWatermark(boolean hasWatermark, String watermark) {
        this.hasWatermark = hasWatermark;
        this.watermark = watermark;

        invalidate();
    }

    public AnimationListener getAnimationListener() {
        return animationListener;
    }

    /**
     * With a watermark, returns a new ARGB_8888 copy of mBitmap with the watermark drawn in.
     * Otherwise returns mBitmap itself, which may be null.
     */
    public Bitmap getBitmap() {
        if (hasWatermark && mBitmap != null && !mBitmap.isRecycled()) {
            Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(mBitmap, 0, 0, paint);
            realDrawWatermark(canvas);
            return bitmap;
        }
        return mBitmap;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    public Rect getDstRect() {
        getDrawablePosition();
        return dstRect;
    }

    public boolean hasWatermark() {
        return hasWatermark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filtered bitmap goes down first across the full box. PhotoView's image is then drawn
        // on top inside the clip, so only the area above the clip's top shows the filtered result.
        if (filterBitmap != null && !filterBitmap.isRecycled() && animationStart) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(filterBitmap, null, dstRect, paint);
            int saveCount = canvas.save();
            canvas.clipRect(clipRect);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            // Refreshing the box on ordinary draws keeps it in step with zooming before the next
            // reveal.
            getDrawablePosition();
            if (hasWatermark) {
                super.onDraw(canvas);
                realDrawWatermark(canvas);
            } else {
                super.onDraw(canvas);
            }
        }
    }

    /**
     * Sizes scale by canvas width over view width, so a saved bitmap matches the screen. For
     * example, a 2160-pixel-wide bitmap under a 1080-pixel-wide view gives ratio 2: a text under
     * 10 characters is drawn at 32 sp, with 40 dp side and 50 dp top margins. A null or empty text
     * draws nothing.
     */
    public void realDrawWatermark(Canvas canvas) {

        if (TextUtils.isEmpty(watermark)) {
            return;
        }
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        final float ratio = width * 1.0f / getWidth();

        int textSize;
        if (watermark.length() < 10) {
            textSize = 16;
        } else {
            textSize = 12;
        }

        DisplayMetrics metrics = WMCommon.getApp().getResources().getDisplayMetrics();
        float fontSizeDp = textSize * ratio;
        float fontSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSizeDp, metrics);
        paint.setTextSize(fontSizePx);
        paint.setColor(WATERMARK_COLOR);

        int margin = 20;
        float sideMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin * ratio, metrics);
        margin = 25;
        float topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin * ratio, metrics);

        Rect rect = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), rect);
        float textWidth = rect.width();
        float textHeight = rect.height();

        // Column and row counts are doubled because the grid is rotated by -45 degrees and shifted
        // one canvas width along its rows, and it must still span the canvas.
        int x = (int) (width / (sideMargin + textWidth)) * 2;
        int y = (int) (height / (topMargin + textHeight)) * 2;

        int savedCount = canvas.save();

        canvas.clipRect(0, 0, width, height);
        canvas.rotate(-45);
        canvas.translate(-width, 0);

        for (int i = 0; i < x; i++) {
            for (int k = 0; k < y; k++) {

                float tx = 0;
                // Alternate rows step 1.2 text widths instead of one, so the columns drift apart
                // rather than lining up.
                if (k % 2 == 0) {
                    tx = (i * (sideMargin + textWidth * 1.2f));
                } else {
                    tx = (i * (sideMargin + textWidth));
                }

                float ty = (k + 1) * (topMargin + textHeight);
                canvas.drawText(watermark, tx, ty, paint);
            }
        }

        canvas.restoreToCount(savedCount);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    private AnimationListener animationListener;

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    public void setClipRect(Rect rect) {
        this.clipRect = rect;
    }

    /**
     * Each call starts a new reveal at once, using the current animationDuration.
     */
    public void setFilterBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
        startFilterAnimation();
    }

    /**
     * mBitmap follows every bitmap set here, including the filtered bitmap at the reveal's end, so
     * getBitmap returns the latest one shown.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
    }

    /**
     * The box is refreshed first because the animator's start and end values are built from
     * dstRect.
     */
    public void startFilterAnimation() {
        getDrawablePosition();
        initFilterAnimation();
    }

    public interface AnimationListener {
        void onAnimationEnd();
    }

}
