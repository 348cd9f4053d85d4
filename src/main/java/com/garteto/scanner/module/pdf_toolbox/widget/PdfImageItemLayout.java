/*
 * Frame layout for a PDF page thumbnail: its height is derived from its width using the A4 ratio,
 * and a stroked border is drawn over its children while checked. Ratio, border colour and border
 * width can be set through XML attributes, with the field values as defaults.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;

public class PdfImageItemLayout extends FrameLayout {

    /**
     * The reciprocal of RATIO_H_W, that is the width-to-height ratio of an upright page. It serves
     * as the default orientation selector.
     */
    private static final float DEFAULT_RATIO = 1f / PageSizeHelper.A4.RATIO_H_W;
    private float mRatio = DEFAULT_RATIO;

    private boolean checked;
    private int borderColor = 0xff0000ff;
    private float borderWidth = 10f;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private RectF borderRectF = new RectF();

    public PdfImageItemLayout(@NonNull Context context){
        this(context, null);
    }

    public PdfImageItemLayout(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public PdfImageItemLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr){
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PdfImageItemLayout);
        mRatio =  typedArray.getFloat(R.styleable.PdfImageItemLayout_ratio, DEFAULT_RATIO);

        borderColor = typedArray.getColor(R.styleable.PdfImageItemLayout_borderColor,
                borderColor);
        borderWidth = typedArray.getDimension(R.styleable.PdfImageItemLayout_borderWidth,
                borderWidth);

        // The TypedArray must be recycled once the attributes have been read.
        typedArray.recycle();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
    }

    private void drawCheckedBorder(Canvas canvas) {
        canvas.drawRect(borderRectF, mPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The border is drawn after the children so that it sits on top of them.
        super.dispatchDraw(canvas);
        if (checked) {
            drawCheckedBorder(canvas);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = 0;
        // mRatio only picks the orientation; its exact value never scales the result. With
        // RATIO_H_W of 1.5 and a width of 300, mRatio >= 1 gives a height of 200, while a smaller
        // mRatio gives 450.
        if (mRatio >= 1f) {
            heightSize = (int) (widthSize / PageSizeHelper.A4.RATIO_H_W);
        } else {
            heightSize = (int)(widthSize * PageSizeHelper.A4.RATIO_H_W);
        }
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        setMeasuredDimension(widthSize, heightSize);
        // The border rectangle matches the measured size. The stroke is centred on the edges, so
        // half of borderWidth is drawn outside the view.
        borderRectF.set(0, 0, widthSize, heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checking changes only what is drawn, so a redraw is enough and no relayout is needed.
        invalidate();
    }

    public void setRatio(float ratio) {
        // An exactly equal float skips the relayout; any other value goes through onMeasure again
        // because it can flip the orientation.
        if (ratio == mRatio) {
            return;
        }
        this.mRatio = ratio;
        requestLayout();
    }
}
