/*
 * Shows a before/after comparison. The ImageView draws its own drawable, the original, and
 * fixedBitmap is drawn over it only to the right of a draggable vertical slider, with a round
 * handle and two captions on top. When the size changes or a new fixed bitmap is set, opt fits the
 * fixed bitmap centred into the view. updateBitmapRect then reuses that scale to locate the
 * original, and updateSlider places the bar, handle and clip region. onDraw paints these layers in
 * order, so each covers the ones before it.
 */
package com.garteto.old_photo_fix.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.garteto.old_photo_fix.R;

public class PhotoCompareView extends AppCompatImageView {
    private Bitmap fixedBitmap;
    private Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint tipsBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sliderWidth = 20;

    /**
     * The constructor reads these starting numbers as dp amounts for the corner radius and
     * horizontal padding and replaces them with pixels. The vertical padding comes from a fixed
     * 2dp instead.
     */
    private float tipsBgRadius=9;
    private float tipsBgPaddingH=7;
    private float tipsBgPaddingV=1;

    /**
     * Scratch array for Matrix.getValues, reused so layout allocates nothing.
     */
    private float[] matrixValues = new float[9];
    private RectF verticalSliderRectF = new RectF();
    private RectF clipRect = new RectF();
    private Rect bitmapRect = new Rect();
    private RectF srcRect = new RectF();
    private RectF dstRect = new RectF();
    private RectF circleRect = new RectF();
    private RectF tipsBgRectF=new RectF();
    private float circleRadius = 25;
    private Matrix transformMatrix = new Matrix();
    private float tipsMarginStart;
    private float tipsMarginTop;
    private float tipsMarginEnd;

    private Bitmap circleControlBitmap;

    private String tipsBeforeFix;
    private String tipsAfterFix;

    public PhotoCompareView(Context context) {
        this(context, null);
    }

    public PhotoCompareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoCompareView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        sliderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        tipsMarginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
        tipsMarginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        tipsMarginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
        tipsBgRadius=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tipsBgRadius, dm);
        tipsBgPaddingH=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tipsBgPaddingH, dm);
        tipsBgPaddingV=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        float tipsSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        sliderPaint.setColor(0xFFFFFFFF);
        sliderPaint.setStrokeWidth(sliderWidth);
        sliderPaint.setStyle(Paint.Style.FILL);
        tipsPaint.setColor(Color.parseColor("#FFFFFFFF"));
        tipsPaint.setTextSize(tipsSize);
        tipsBgPaint.setColor(Color.parseColor("#80000000"));
        tipsBgPaint.setStyle(Paint.Style.FILL);

        circleControlBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_slider_control);

        tipsBeforeFix = resources.getString(R.string.tips_before_fix);
        tipsAfterFix = resources.getString(R.string.tips_after_fix);
    }

    private void drawFixedBitmap(Canvas canvas) {
        if (fixedBitmap == null || fixedBitmap.isRecycled()) {
            return;
        }

        // The canvas state is saved and restored so only the fixed bitmap is cut off at the
        // slider. The slider and captions drawn afterwards are not clipped.
        int sc = canvas.save();
        canvas.clipRect(clipRect);
        canvas.drawBitmap(fixedBitmap, transformMatrix, sliderPaint);
        canvas.restoreToCount(sc);
    }

    private void drawLeftTips(Canvas canvas,String str){
        int textWidth = (int) tipsPaint.measureText(str);
        Paint.FontMetricsInt fmi = tipsPaint.getFontMetricsInt();
        int textHeight = Math.abs(fmi.ascent - fmi.descent);
        float textX = bitmapRect.left + tipsMarginStart;
        float textY = bitmapRect.top + tipsMarginTop;

        tipsBgRectF.set(textX-tipsBgPaddingH,textY-tipsBgPaddingV,textX+textWidth+tipsBgPaddingH,textY+textHeight+tipsBgPaddingV);
        canvas.drawRoundRect(tipsBgRectF,tipsBgRadius,tipsBgRadius,tipsBgPaint);

        // Moves textY from the box top to the text baseline. With ascent -28 and descent 7,
        // textHeight is 35, and 35/2=17 gives top+17+(17-7)=top+27, so the glyphs sit inside the
        // background box.
        textY = textY + textHeight / 2 + (textHeight / 2 - fmi.descent);
        canvas.drawText(str, textX, textY, tipsPaint);
    }

    private void drawRightTips(Canvas canvas,String str){
        int textWidth = (int) tipsPaint.measureText(str);
        Paint.FontMetricsInt fmi = tipsPaint.getFontMetricsInt();
        int textHeight = Math.abs(fmi.ascent - fmi.descent);
        // Mirrors drawLeftTips: the text's right edge sits tipsMarginStart pixels inside the right
        // edge of bitmapRect.
        float textX = bitmapRect.right - tipsMarginStart-textWidth;
        float textY = bitmapRect.top + tipsMarginTop;

        tipsBgRectF.set(textX-tipsBgPaddingH,textY-tipsBgPaddingV,textX+textWidth+tipsBgPaddingH,textY+textHeight+tipsBgPaddingV);
        canvas.drawRoundRect(tipsBgRectF,tipsBgRadius,tipsBgRadius,tipsBgPaint);

        textY = textY + textHeight / 2 + (textHeight / 2 - fmi.descent);

        canvas.drawText(str, textX, textY, tipsPaint);
    }

    private void drawTips(Canvas canvas) {
        drawLeftTips(canvas,tipsBeforeFix);
        drawRightTips(canvas,tipsAfterFix);
    }

    private void drawVerticalSlider(Canvas canvas) {
        canvas.drawRect(verticalSliderRectF, sliderPaint);
        canvas.drawBitmap(circleControlBitmap, null, circleRect, sliderPaint);
    }

    /**
     * Does nothing until a fixed bitmap is set. The bitmap is fitted with CENTER into the view,
     * inset by circleRadius on each side, so the handle stays inside the view at the image edges.
     * The slider then starts at the middle of the view.
     */
    private void opt(int viewWidth, int viewHeight) {
        if (fixedBitmap == null) {
            return;
        }
        int centralPos = viewWidth / 2;

        int fixedBitmapWidth = fixedBitmap.getWidth();
        int fixedBitmapHeight = fixedBitmap.getHeight();
        srcRect.set(0, 0, fixedBitmapWidth, fixedBitmapHeight);
        dstRect.set(circleRadius, 0, viewWidth - circleRadius, viewHeight);
        transformMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);

        updateBitmapRect();

        updateSlider(centralPos);
    }

    /**
     * Assumes the original drawable is shown at the same scale as the fixed bitmap and centred.
     * Example: both images are 1000x500 in a 1080x600 view with circleRadius 45. The target is
     * 990x600 and the scale is min(0.99, 1.2)=0.99, so the original spans 990x495, with left at
     * (1080-990)/2=45 and top at (600-495)/2=52.
     */
    private void updateBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            transformMatrix.getValues(matrixValues);
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            final int scaleWidth = Math.round(intrinsicWidth * scaleX);
            final int scaleHeight = Math.round(intrinsicHeight * scaleY);

            int left = (getWidth() - scaleWidth) / 2;
            int top = (getHeight() - scaleHeight) / 2;

            bitmapRect.set(left, top, left + scaleWidth, top + scaleHeight);

        }
    }

    private void updateSlider(float x) {
        // x is clamped into bitmapRect so the slider cannot leave the image.
        x = bitmapRect.left >= x ? bitmapRect.left : x;
        x = bitmapRect.right <= x ? bitmapRect.right : x;
        float halfSlideWidth = sliderWidth / 2;
        int halfBitmapHeight = getHeight() / 2;
        // The clip runs from the slider's left edge to the view's right edge, so the fixed bitmap
        // shows only to the right of the slider. The handle is centred on the view's vertical
        // middle, and the bar spans the image height.
        clipRect.set(x - halfSlideWidth, 0, getWidth(), getHeight());
        circleRect.set(x - circleRadius, halfBitmapHeight - circleRadius, x + circleRadius, halfBitmapHeight + circleRadius);
        verticalSliderRectF.set(clipRect.left, bitmapRect.top,
                clipRect.left + sliderWidth, bitmapRect.bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFixedBitmap(canvas);
        drawVerticalSlider(canvas);
        drawTips(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        opt(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view receives the following move events only if ACTION_DOWN returns true. So a drag
        // starts only on the handle or bar, unless super already returned true, and after that
        // each move follows x wherever it is.
        boolean handled = super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (circleRect.contains(x, y) || verticalSliderRectF.contains(x, y)) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updateSlider(x);
                break;
            default:
                break;
        }
        return handled;
    }

    /**
     * Before layout the sizes are zero, and onSizeChanged runs opt again once real sizes arrive.
     * postInvalidate allows calls from outside the UI thread.
     */
    public void setFixedBitmap(Bitmap fixedBitmap) {
        this.fixedBitmap = fixedBitmap;
        opt(getWidth(), getHeight());
        postInvalidate();
    }
}
