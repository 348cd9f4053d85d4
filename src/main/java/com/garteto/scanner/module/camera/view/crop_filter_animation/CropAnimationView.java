package com.garteto.scanner.module.camera.view.crop_filter_animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The crop animation: starts with the picture where the crop editor drew it, then cuts away all
 * but the crop frame and moves the framed part to the middle of this view, scaled to fit.
 */
public class CropAnimationView extends View {

    private static final long DEFAULT_ANIMATION_DURATION = 500;

    private Bitmap mBitmap;
    private Point[] cropPointsInView;
    private final Rect bitmapBounds = new Rect();
    private long animationDuration = DEFAULT_ANIMATION_DURATION;
    private AnimatorListenerAdapter animatorListenerAdapter;
    private float progress = 0f;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path cropPath = new Path();
    private final Matrix matrix = new Matrix();
    private final RectF cropBounds = new RectF();
    private final RectF endBounds = new RectF();

    public CropAnimationView(Context context) {
        this(context, null);
    }

    public CropAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The picture shown by the crop editor, drawn here as that editor drew it. */
    public void setBitmap(Bitmap bitmap, FixedCropImageView cropImageView) {
        mBitmap = bitmap;
        progress = 0f;
        invalidate();
    }

    /** The crop frame and the picture's bounds, both in the crop editor's coordinates. */
    public void setEndAnimationValues(Point[] cropPoints, Rect bitmapBounds) {
        this.cropPointsInView = cropPoints;
        this.bitmapBounds.set(bitmapBounds);
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setAnimatorListenerAdapter(AnimatorListenerAdapter listener) {
        this.animatorListenerAdapter = listener;
    }

    public void startCropAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (animatorListenerAdapter != null) {
            animator.addListener(animatorListenerAdapter);
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || bitmapBounds.isEmpty()) {
            return;
        }
        cropPath.reset();
        if (cropPointsInView != null && cropPointsInView.length == 4) {
            cropPath.moveTo(cropPointsInView[0].x, cropPointsInView[0].y);
            for (int i = 1; i < 4; i++) {
                cropPath.lineTo(cropPointsInView[i].x, cropPointsInView[i].y);
            }
            cropPath.close();
        } else {
            cropPath.addRect(new RectF(bitmapBounds), Path.Direction.CW);
        }
        cropPath.computeBounds(cropBounds, true);

        // The framed part ends centred in this view, scaled to fit it.
        float scale = Math.min(getWidth() / Math.max(1f, cropBounds.width()), getHeight() / Math.max(1f, cropBounds.height()));
        float endWidth = cropBounds.width() * scale;
        float endHeight = cropBounds.height() * scale;
        endBounds.set((getWidth() - endWidth) / 2, (getHeight() - endHeight) / 2,
                (getWidth() + endWidth) / 2, (getHeight() + endHeight) / 2);
        float currentScale = 1f + (scale - 1f) * progress;
        matrix.reset();
        matrix.postTranslate(-cropBounds.left, -cropBounds.top);
        matrix.postScale(currentScale, currentScale);
        matrix.postTranslate(cropBounds.left + (endBounds.left - cropBounds.left) * progress,
                cropBounds.top + (endBounds.top - cropBounds.top) * progress);

        canvas.save();
        canvas.concat(matrix);
        // Outside the frame the picture fades out as the animation runs.
        bitmapPaint.setAlpha(Math.round(255 * (1f - progress)));
        canvas.drawBitmap(mBitmap, null, bitmapBounds, bitmapPaint);
        canvas.clipPath(cropPath);
        bitmapPaint.setAlpha(255);
        canvas.drawBitmap(mBitmap, null, bitmapBounds, bitmapPaint);
        canvas.restore();
    }
}
