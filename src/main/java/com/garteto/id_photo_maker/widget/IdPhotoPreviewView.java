/*
 * Shows an ID photo centered on a filled background, either solid bgColor or a top-to-bottom
 * gradient, and can export it at the exact pixel size of a chosen photo type. setPhotoType drives
 * onMeasure, which works out the on-screen photo size (displayImageWidth/Height) from the type's
 * pixel size, the parent's measure spec and innerPadding. onDraw then centers the background and
 * photo at that size. With guide lines on, innerPadding opens a band around the photo that holds
 * corner marks, px labels and dimension lines. Gradient colors stored by setShader reach the paint
 * only through refresh, and exports need a finished measure pass because they render at the
 * displayed size before scaling.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class IdPhotoPreviewView extends View {
    private static final float DEFAULT_LINE_WIDTH = 1f;
    private static final int DEFAULT_LONG_LINE_COLOR = Color.parseColor("#CFD5D8");
    private static final int DEFAULT_SHORT_LINE_COLOR = Color.parseColor("#9CA3A6");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#889093");
    private static final int DEFAULT_BG_COLOR = Color.RED;
    /**
     * Margin in dp, converted to pixels in the constructor and kept free around the view when the
     * parent does not fix both dimensions.
     */
    private static final int DEFAULT_HORIZONTAL_MARGIN = 60;
    private static final int DEFAULT_VERTICAL_MARGIN = DEFAULT_HORIZONTAL_MARGIN;
    private static final float DEFAULT_INNER_PADDING = 20f;
    private int shortLineColor;
    private int longLineColor;
    private float shortLineWidth;
    private float longLineWidth;
    private int textColor;
    private int bgColor;
    //渐变色类型
    private ArrayList<Integer> gradientColors = new ArrayList<>();

    /**
     * Stays null until setPhotoType is called; while null, onMeasure keeps the default measurement
     * and the labels and photo sizes keep their earlier values, which start as empty and 0.
     */
    private PhotoTypeBean.PhotoTypeSizeBean typeSizeBean;
    private boolean showGuideLine;
    private int horizontalMargin;
    private int verticalMargin;
    /**
     * Required export size in pixels, copied from the photo type in onMeasure; saved bitmaps are
     * scaled to this size.
     */
    private int requirePhotoWidth;
    private int requirePhotoHeight;
    /**
     * applyGuideLine overwrites this in the constructor, so the initial value never reaches
     * drawing or measuring.
     */
    private float innerPadding = 40f;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill paint for exported backgrounds, kept apart from bgPaint so an export can set its own
     * solid color or shader without touching the on-screen background.
     */
    private Paint savePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String horizontalText = "";
    private String verticalText = "";
    /**
     * Shared scratch rectangle that the draw methods reuse, so onDraw does not allocate.
     */
    private RectF rectF = new RectF();
    private Bitmap idPhoto = null;
    /**
     * On-screen photo size after fit scaling. Only onMeasure sets it, and it is also the size of
     * the intermediate bitmap built when saving.
     */
    private int displayImageWidth;
    private int displayImageHeight;

    public IdPhotoPreviewView(Context context) {
        this(context, null);
    }

    public IdPhotoPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdPhotoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each styled attribute falls back to its DEFAULT_ constant when the layout omits it; the
        // array is recycled as soon as it has been read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.IdPhotoPreviewView);
        shortLineColor = arr.getColor(R.styleable.IdPhotoPreviewView_shortLineColor, DEFAULT_SHORT_LINE_COLOR);
        longLineColor = arr.getColor(R.styleable.IdPhotoPreviewView_longLineColor, DEFAULT_LONG_LINE_COLOR);
        // 1dp is converted to pixels and truncated to an int, used when the layout gives no line
        // width; at densities below 1 the truncation yields 0.
        int defaultLineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_WIDTH, metrics);
        shortLineWidth = arr.getDimensionPixelOffset(R.styleable.IdPhotoPreviewView_shortLineWidth, defaultLineWidth);
        longLineWidth = arr.getDimensionPixelOffset(R.styleable.IdPhotoPreviewView_longLineWidth, defaultLineWidth);
        textColor = arr.getColor(R.styleable.IdPhotoPreviewView_textColor, DEFAULT_TEXT_COLOR);
        bgColor = arr.getColor(R.styleable.IdPhotoPreviewView_bgColor, DEFAULT_BG_COLOR);
        showGuideLine = arr.getBoolean(R.styleable.IdPhotoPreviewView_showGuideLine, false);
        arr.recycle();

        // This must run before the text size is set below, because that size is derived from
        // innerPadding; with guide lines off, both the padding and the text size are 0.
        applyGuideLine();

        horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HORIZONTAL_MARGIN, metrics);
        verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_VERTICAL_MARGIN, metrics);

        // Text size is derived from the padding, here and whenever the guide lines are toggled.
        // A 20dp padding gives about 13.3dp text.
        textPaint.setTextSize(innerPadding / 1.5f);
        textPaint.setColor(textColor);
        savePaint.setStyle(Paint.Style.FILL);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);

        // refresh builds the gradient from the measured height, which is still 0 during
        // construction, so posting the call defers it to the UI message queue.
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Sets the band width from the guide-line flag: 20dp in pixels when shown (60px at density 3),
     * otherwise 0 so the photo fills the measured area.
     */
    private void applyGuideLine() {
        if (showGuideLine) {
            innerPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_INNER_PADDING, getResources().getDisplayMetrics());
        } else {
            innerPadding = 0;
        }
    }

    /**
     * Placeholder that drawPhoto falls back to when there is no usable bitmap; it fills the area
     * inside the padding band.
     */
    private void drawAsPreview(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        rectF.set(innerPadding, innerPadding, w - innerPadding, h - innerPadding);
        bgPaint.setColor(Color.RED);
        canvas.drawRect(rectF, bgPaint);
    }

    /**
     * Fills the photo rectangle, centered in the measured size. Because onMeasure makes the
     * measured size the display size plus twice the padding, the rectangle starts at about
     * innerPadding on each axis. When refresh has set a gradient shader on bgPaint, the shader
     * supplies the fill and bgColor is not seen.
     */
    private void drawBackground(Canvas canvas) {
        bgPaint.setColor(bgColor);

        int contentWidth = getMeasuredWidth();
        int contentHeight = getMeasuredHeight();

        float imageLeft = (contentWidth - displayImageWidth) / 2f;
        float imageTop = (contentHeight - displayImageHeight) / 2f;

        canvas.drawRect(imageLeft, imageTop, imageLeft + displayImageWidth, imageTop + displayImageHeight, bgPaint);
    }

    /**
     * Export counterpart of drawBackground: it fills the whole target canvas with savePaint, since
     * the exported bitmap has no padding band.
     */
    private void drawBackgroundAsSave(Canvas canvas, int displayWidth, int displayHeight) {
        float left = 0f;
        float top = 0f;
        float right = left + displayWidth;
        float bottom = top + displayHeight;
        canvas.drawRect(left, top, right, bottom, savePaint);
    }

    /**
     * Draws horizontalText, the photo height, in the left and right bands, turned 90 degrees so it
     * reads along the side, with a dimension line above and below it.
     */
    private void drawHorizontalSizeText(Canvas canvas) {
        int textWidth = (int) textPaint.measureText(horizontalText);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // ascent is negative and descent positive, so the absolute difference is the full text
        // height; for example, an ascent of -28 and a descent of 7 give 35.
        int textHeight = fontMetricsInt.ascent - fontMetricsInt.descent;
        textHeight = Math.abs(textHeight);
        //左
        float leftTextX = (innerPadding - textWidth) / 2f;
        // Before rotation the text is centered on the pivot: x starts half a text width left of
        // the band center. The baseline sits half the text height below the view's middle, less
        // the descent, which puts the glyph box's center exactly on the pivot.
        float leftTextY = (getMeasuredHeight() / 2 + textHeight / 2 - fontMetricsInt.descent);

        float x = innerPadding / 2f, y = (float) getMeasuredHeight() / 2f;
        int saved = canvas.save();
        // Rotating about the band center keeps the pre-centered text in place while turning it to
        // read top to bottom.
        canvas.rotate(90f, x, y);
        canvas.drawText(horizontalText, leftTextX, leftTextY, textPaint);
        canvas.restoreToCount(saved);
        // The lines run from the photo's top edge to 20px above the rotated text, and from 20px
        // below it to the photo's bottom edge; the 20 is in pixels, not dp.
        canvas.drawLine(x, innerPadding, x, (getMeasuredHeight() - textWidth) / 2 - 20f, linePaint);
        canvas.drawLine(x, (getMeasuredHeight() + textWidth) / 2 + 20f, x, getMeasuredHeight() - innerPadding, linePaint);
        //右侧
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        x = measuredWidth - innerPadding / 2f;
        y = (float) getMeasuredHeight() / 2f;
        saved = canvas.save();
        canvas.rotate(90f, x, y);
        // The pivot moves to the right band but the same centering applies, and leftTextY still
        // aligns the text's vertical center with the pivot height.
        canvas.drawText(horizontalText, x - (float) textWidth / 2, leftTextY, textPaint);
        canvas.restoreToCount(saved);

        canvas.drawLine(x, innerPadding, x, (measuredHeight - textWidth) / 2 - 20f, linePaint);
        canvas.drawLine(x, (measuredHeight + textWidth) / 2 + 20f, x, measuredHeight - innerPadding, linePaint);
    }

    /**
     * Stretches the whole bitmap into the same centered rectangle that drawBackground fills, so
     * transparent parts of the photo show the background.
     */
    private void drawPhoto(Canvas canvas) {
        if (idPhoto == null || idPhoto.isRecycled()) {
            drawAsPreview(canvas);
            return;
        }
        int contentWidth = getMeasuredWidth();
        int contentHeight = getMeasuredHeight();

        float imageLeft = (contentWidth - displayImageWidth) / 2f;
        float imageTop = (contentHeight - displayImageHeight) / 2f;

        rectF.set(imageLeft, imageTop, imageLeft + displayImageWidth, imageTop + displayImageHeight);
        canvas.drawBitmap(idPhoto, null, rectF, textPaint);
    }

    /**
     * Export counterpart: the whole bitmap fills the target canvas, and without a usable bitmap
     * the export holds only the background.
     */
    private void drawPhotoAsSave(Canvas canvas, int displayWidth, int displayHeight) {
        if (idPhoto == null || idPhoto.isRecycled()) {
            return;
        }
        rectF.set(0f, 0, displayWidth, displayHeight);
        canvas.drawBitmap(idPhoto, null, rectF, textPaint);
    }

    /**
     * Corner marks: at each corner of the photo area, two segments of length innerPadding extend
     * the photo's edges out to the view border.
     */
    private void drawShortLines(Canvas canvas) {
        linePaint.setColor(shortLineColor);
        linePaint.setStrokeWidth(shortLineWidth);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        //左上角
        canvas.drawLine(0, innerPadding, innerPadding, innerPadding, linePaint);
        canvas.drawLine(innerPadding, 0, innerPadding, innerPadding, linePaint);
        //左下角
        canvas.drawLine(0, measuredHeight - innerPadding, innerPadding, measuredHeight - innerPadding, linePaint);
        canvas.drawLine(innerPadding, measuredHeight - innerPadding, innerPadding, measuredHeight, linePaint);
        //右上角
        canvas.drawLine(measuredWidth - innerPadding, 0, measuredWidth - innerPadding, innerPadding, linePaint);
        canvas.drawLine(measuredWidth - innerPadding, innerPadding, measuredWidth, innerPadding, linePaint);
        //右下角
        canvas.drawLine(measuredWidth - innerPadding, measuredHeight - innerPadding, measuredWidth - innerPadding, measuredHeight, linePaint);
        canvas.drawLine(measuredWidth - innerPadding, measuredHeight - innerPadding, measuredWidth, measuredHeight - innerPadding, linePaint);
    }

    /**
     * Both label helpers share the long-line paint settings made here; drawShortLines later resets
     * the paint for its own lines.
     */
    private void drawSizeTextLines(Canvas canvas) {
        linePaint.setColor(longLineColor);
        linePaint.setStrokeWidth(longLineWidth);
        //左右两侧
        drawHorizontalSizeText(canvas);
        //上下两侧
        drawVerticalSizeText(canvas);
    }

    /**
     * Draws verticalText, the photo width, centered in the top and bottom bands, with a dimension
     * line on each side that stops 20px from the text.
     */
    private void drawVerticalSizeText(Canvas canvas) {
        int textWidth = (int) textPaint.measureText(verticalText);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // 基线相对文字中线的偏移量的两倍
        int textHeight = Math.abs(fontMetricsInt.ascent) - fontMetricsInt.descent;

        int measuredWidth = getMeasuredWidth();
        float leftTextX = (measuredWidth - textWidth) / 2f;
        // This baseline puts the text's vertical center at half the band height; for example, a
        // 60px band with ascent -28 and descent 7 gives (21 + 60) / 2 = 40.5.
        float leftTextY = (textHeight + innerPadding) / 2f;
        canvas.drawText(verticalText, leftTextX, leftTextY, textPaint);

        canvas.drawLine(innerPadding, innerPadding / 2f, leftTextX - 20f, innerPadding / 2f, linePaint);
        canvas.drawLine((measuredWidth + textWidth) / 2f + 20f, innerPadding / 2f, measuredWidth - innerPadding, innerPadding / 2f, linePaint);

        // Distance from the baseline to the band's lower edge, 19.5 in the example above; putting
        // the bottom baseline that far above the view's bottom edge gives the same position within
        // the bottom band.
        float offsetY = innerPadding - leftTextY;
        float bottomTextX = leftTextX;
        float bottomTextY = getMeasuredHeight() - offsetY;
        canvas.drawText(verticalText, bottomTextX, bottomTextY, textPaint);
        float bottomLineY = getMeasuredHeight() - innerPadding / 2f;
        canvas.drawLine(innerPadding, bottomLineY, leftTextX - 20f, bottomLineY, linePaint);
        canvas.drawLine((measuredWidth + textWidth) / 2f + 20f, bottomLineY, measuredWidth - innerPadding, bottomLineY, linePaint);
    }

    /**
     * Rebuilds the background shader from gradientColors and redraws. This is the only place
     * bgPaint's shader changes, and since it calls invalidate it must run on the UI thread.
     */
    private void refresh() {
        //如果需要渐变类型填充色
        int[] colors = new int[gradientColors.size()];
        for (int i = 0; i < gradientColors.size(); i++) {
            colors[i] = gradientColors.get(i);
        }

        float centerX = getMeasuredWidth() / 2;
        // The gradient runs top to bottom across the full measured height, padding included.
        // LinearGradient needs at least two colors, so with fewer no shader is set and the plain
        // bgColor shows.
        Shader shader = colors.length < 2 ? null : new LinearGradient(centerX, 0, centerX, getMeasuredHeight(), colors, null, Shader.TileMode.CLAMP);
        bgPaint.setShader(shader);
        invalidate();
    }


    /**
     * Renders the background and then the photo into a new ARGB_8888 bitmap at the displayed size.
     * That size is 0 until onMeasure has run with a photo type, and Bitmap.createBitmap throws
     * IllegalArgumentException for a zero size, so saving must come after layout.
     */
    private Bitmap saveAsBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(displayImageWidth, displayImageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        drawBackgroundAsSave(canvas, width, height);
        drawPhotoAsSave(canvas, width, height);
        return bitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Returns the live internal list; edits to it reach the background at the next refresh.
     */
    public ArrayList<Integer> getGradientColors() {
        return gradientColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centers the measured content when the layout gives the view a size other than the one it
        // measured; for example, a width of 400 against a measured 340 shifts the drawing 30px
        // right.
        int startX = (getWidth() - getMeasuredWidth()) / 2;
        int startY = (getHeight() - getMeasuredHeight()) / 2;

        if (showGuideLine) {

            int save = canvas.save();
            canvas.translate(startX, startY);

            drawBackground(canvas);
            drawPhoto(canvas);
            drawSizeTextLines(canvas);
            drawShortLines(canvas);

            canvas.restoreToCount(save);
        } else {

            int save = canvas.save();
            canvas.translate(startX, startY);

            drawBackground(canvas);
            drawPhoto(canvas);

            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calling super first leaves a valid measured size even when no photo type is set, which
        // is what makes the early return allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (typeSizeBean == null) {
            return;
        }

        int photoUnitWidth = typeSizeBean.getPhotoWidthPx();
        int photoUnitHeight = typeSizeBean.getPhotoHeightPx();

        // The side labels show the photo height and the top and bottom labels show its width, each
        // as a plain pixel count.
        horizontalText = String.format(Locale.getDefault(), "%d px", photoUnitHeight);
        verticalText = String.format(Locale.getDefault(), "%d px", photoUnitWidth);

        requirePhotoWidth = photoUnitWidth;
        requirePhotoHeight = photoUnitHeight;
        displayImageWidth = requirePhotoWidth;
        displayImageHeight = requirePhotoHeight;
        // Starting size: the photo at its full pixel size plus the band on both sides.
        int width = (int) (requirePhotoWidth + innerPadding * 2);
        int height = (int) (requirePhotoHeight + innerPadding * 2);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //固定值才会是这个size，否则这个size都是父控件的
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //固定值是具体值大小，如果是wrap，那么这个size都是父控件的
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With both dimensions fixed, the photo is fit inside the given size minus the band,
        // keeping its aspect ratio. For example, an exact 1000x1000 with 60px padding and a
        // 600x840 type gives scales 880/600 ≈ 1.47 and 880/840 ≈ 1.05. The smaller scale wins, so
        // the photo shows at 628x880 and the view measures 748x1000.
        if (MeasureSpec.EXACTLY == widthMode && MeasureSpec.EXACTLY == heightMode) {
            float maxWidthScale = (float) (widthSize - (int) (innerPadding * 2)) / requirePhotoWidth;
            float maxHeightScale = (float) (heightSize - (int) (innerPadding * 2)) / requirePhotoHeight;
            float targetScale = Math.min(maxWidthScale, maxHeightScale);
            displayImageWidth = (int) (requirePhotoWidth * targetScale);
            displayImageHeight = (int) (requirePhotoHeight * targetScale);
            width = (int) (displayImageWidth + innerPadding * 2);
            height = (int) (displayImageHeight + innerPadding * 2);
        } else {
            // Shrink only when the padded size exceeds the parent size minus the 60dp margin,
            // scaling by whichever padded side overflows more. For example, 1000x1400 against a
            // 1080x1920 parent with a 180px margin gives scale max(1000/900, 1400/1740) ≈ 1.11.
            if (width > widthSize - horizontalMargin || height > heightSize - verticalMargin) {
                float scale;
                if (width / (float) (widthSize - horizontalMargin) > height / (float) (heightSize - verticalMargin)) {
                    scale = width / (float) (widthSize - horizontalMargin);
                    displayImageWidth = (int) (displayImageWidth / scale);
                    displayImageHeight = (int) (displayImageHeight / scale);
                } else {
                    scale = height / (float) (heightSize - verticalMargin);
                    displayImageWidth = (int) (displayImageWidth / scale);
                    displayImageHeight = (int) (displayImageHeight / scale);
                }
                width = (int) (displayImageWidth + innerPadding * 2);
                height = (int) (displayImageHeight + innerPadding * 2);
            }

            // Then the view grows: the padded size must reach the parent size divided by 1.2, less
            // the margin, and the larger shortfall ratio scales both photo sides. Continuing the
            // example above, the shrunk 900x1260 misses the 720x1420 minimum in height, so it
            // grows by 1420/1260 ≈ 1.13 to about 1014x1420.
            int minWidth = (int) (widthSize / 1.2f) - horizontalMargin;
            int minHeight = (int) (heightSize / 1.2f) - verticalMargin;

            if (width < minWidth || height < minHeight) {

                float scale;
                if (minWidth / (float) width > minHeight / (float) height) {
                    scale = minWidth / (float) width;
                    displayImageWidth = (int) (displayImageWidth * scale);
                    displayImageHeight = (int) (displayImageHeight * scale);
                } else {
                    scale = minHeight / (float) (height);
                    displayImageWidth = (int) (displayImageWidth * scale);
                    displayImageHeight = (int) (displayImageHeight * scale);
                }

                width = (int) (displayImageWidth + innerPadding * 2);
                height = (int) (displayImageHeight + innerPadding * 2);
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Exports with the current on-screen shader, or none if refresh set none. The render at
     * display size is then scaled with filtering to the required size; for example, a 300x420
     * render becomes 600x840 for a 600x840 type.
     */
    public Bitmap saveAsExpectBitmap() throws Exception {
        // Only the shader is copied; with no shader the fill uses savePaint's own color, which is
        // the last color set by saveAsExpectBitmaps or the Paint default if none was set.
        savePaint.setShader(bgPaint.getShader());
        Bitmap originBitmap = saveAsBitmap();
        return Bitmap.createScaledBitmap(originBitmap, requirePhotoWidth, requirePhotoHeight, true);
    }

    /**
     * Produces one export per color with a solid fill, clearing any gradient first, and appends
     * each to the caller's list, which is also returned. An empty color array leaves the list
     * unchanged, and each pass builds a fresh display-size bitmap before scaling.
     */
    public List<Bitmap> saveAsExpectBitmaps(List<Bitmap> bitmaps, int[] colors) throws Exception {
        for (int color : colors) {
            savePaint.setShader(null);
            savePaint.setColor(color);
            Bitmap originBitmap = saveAsBitmap();
            bitmaps.add(Bitmap.createScaledBitmap(originBitmap, requirePhotoWidth, requirePhotoHeight, true));
        }
        return bitmaps;
    }

    /**
     * postInvalidate allows this to be called from a non-UI thread; while a gradient shader is
     * set, the new color stays hidden behind it.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }

    public void setPhoto(Bitmap photo) {
        this.idPhoto = photo;
        postInvalidate();
    }

    public void setPhotoAndBgColor(Bitmap photo, int bgColor) {
        this.idPhoto = photo;
        this.bgColor = bgColor;
        postInvalidate();
    }

    /**
     * requestLayout is needed because onMeasure derives the measured size, the label texts and the
     * export size from the type.
     */
    public void setPhotoType(PhotoTypeBean.PhotoTypeSizeBean typeSizeBean) {
        this.typeSizeBean = typeSizeBean;
        requestLayout();
    }

    /**
     * Unlike setShader, this throws NullPointerException on a null list instead of logging it and
     * ignoring it.
     */
    public void setPhotoWithShader(Bitmap photo, ArrayList<Integer> color) {
        Objects.requireNonNull(color, "CircleView setShader(ArrayList<Integer> color)");
        idPhoto = photo;
        setShaderInvalidate(color);
    }

    /**
     * Copies the colors into the view's own list, so later changes to the caller's list have no
     * effect. The paint is not updated until refresh runs.
     */
    public void setShader(ArrayList<Integer> color) {
        if (color == null) {
            Log.e("IdPhoto", "IdPhotoPreviewView setShader(ArrayList<Integer> color)");
            return;
        }
        gradientColors.clear();
        gradientColors.addAll(color);
    }

    /**
     * Stores the colors and applies them at once; it must run on the UI thread because refresh
     * calls invalidate.
     */
    public void setShaderInvalidate(ArrayList<Integer> color) {
        setShader(color);
        refresh();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        postInvalidate();
    }

    /**
     * The order matters: the padding is recomputed first, the text size is derived from it, and
     * requestLayout then remeasures because the padding is part of the measured size.
     */
    public void showGuideLine(boolean showGuideLine) {
        this.showGuideLine = showGuideLine;
        applyGuideLine();
        textPaint.setTextSize(innerPadding / 1.5f);
        requestLayout();
    }
}
