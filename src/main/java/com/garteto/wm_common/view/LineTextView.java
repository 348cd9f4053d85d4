/*
 * A TextView that draws a horizontal line above, through or below its text, with color, gap and
 * thickness taken from XML attributes. The constructor reads the attributes and builds the line
 * paint. onDraw lets the TextView paint first and then adds the line.
 */
package com.garteto.wm_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.garteto.wm_common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LineTextView extends AppCompatTextView {
    private int lineColor;

    private float lineSpace;

    private float lineHeight;

    private Paint linePaint;

    private int lineStyle;

    /**
     * Source-only constants for ltv_lineStyle; any value other than TOP, CENTER_VERTICAL or
     * BOTTOM, including the NONE default, draws no line.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LineStyle {
        int TOP = 0;
        int CENTER_VERTICAL = 1;
        int BOTTOM = 2;
        int NONE = -1;
    }

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // obtainStyledAttributes accepts a null attribute set, so the view can also be built
        // from code; theme and style values are resolved as well.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineTextView, defStyleAttr, 0);

        // -1 means use the text color; since -1 is also opaque white as an ARGB int, an explicit
        // white turns into the text color as well.
        lineColor = array.getColor(R.styleable.LineTextView_ltv_lineColor, -1);
        // Offsets are truncated to whole pixels; a thickness of 0 makes Paint draw a one-pixel
        // hairline.
        lineSpace = array.getDimensionPixelOffset(R.styleable.LineTextView_ltv_lineSpace, 0);
        lineHeight = array.getDimensionPixelOffset(R.styleable.LineTextView_ltv_lineHeight, 0);
        lineStyle = array.getInt(R.styleable.LineTextView_ltv_lineStyle, LineStyle.NONE);

        array.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineHeight);
    }

    /**
     * Draws a line as wide as the text, above it, through its middle or below it,
     * depending on lineStyle; a lineColor of -1 means the text color.
     */
    private void drawLine(Canvas c) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        float textWidth = paint.measureText(text);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // ascent is negative, so ascent -30 and descent 8 give a text height of 38.
        float textHeight = Math.abs(fontMetrics.ascent - fontMetrics.descent);
        float width = getWidth();
        float height = getHeight();
        // The line spans the text measured as one run and is centered in the view; a width of 300
        // and text of 120 give 90 to 210.
        float startX = (width - textWidth) / 2;
        float endX = startX + textWidth;
        float lineY;
        switch (lineStyle) {
            case LineStyle.TOP:
                // With height 100 and text height 38 the text block starts at 31, so the line sits
                // at 31 minus lineSpace; BOTTOM gives 69 plus lineSpace.
                lineY = (height - textHeight) / 2 - lineSpace;
                break;
            case LineStyle.CENTER_VERTICAL:
                lineY = height / 2;
                break;
            case LineStyle.BOTTOM:
                lineY = (height - textHeight) / 2 + textHeight + lineSpace;
                break;
            default:
                return;
        }
        if (lineColor != -1) {
            linePaint.setColor(lineColor);
        } else {
            linePaint.setColor(paint.getColor());
        }
        c.drawLine(startX, lineY, endX, lineY, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Super draws first, so the line is painted over the text.
        super.onDraw(canvas);
        drawLine(canvas);
    }
}
