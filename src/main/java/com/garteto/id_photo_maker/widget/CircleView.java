/*
 * Draws a filled circle whose paint uses a vertical two-stop LinearGradient and can add an inset
 * stroke border. Attributes set the starting colour and the border options. onMeasure forces the
 * view square, and onDraw centres the circle on half the width. gradientColors is the shared
 * state: setShader and setBackgroundColor replace it, and refresh() turns it into the paint's
 * shader.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garteto.id_photo_maker.R;

import java.util.ArrayList;

public class CircleView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gradient stops, top to bottom. The constructor seeds it with the same colour twice, so the
     * gradient starts out as one flat colour.
     */
    private ArrayList<Integer> gradientColors = new ArrayList<>();
    private float borderWidth;
    private int borderColor;
    private boolean showBorder;
    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        showBorder = typedArray.getBoolean(R.styleable.CircleView_showBorder, false);
        // The fallback is 5 pixels, an integer offset, not a dp value.
        borderWidth = typedArray.getDimensionPixelOffset(R.styleable.CircleView_borderWidth, 5);
        borderColor = typedArray.getColor(R.styleable.CircleView_borderColor, Color.GRAY);
        int color = typedArray.getColor(R.styleable.CircleView_circleViewColor, Color.RED);
        gradientColors.add(color);
        gradientColors.add(color);
        typedArray.recycle();

        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        // Building the shader is posted rather than done here, because getMeasuredWidth() and
        // getMeasuredHeight() are still 0 inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public boolean isCommonColor(){
        // Compares only the first two stops, so a list like [A, A, B] still counts as common. A
        // list with fewer than two stops returns false.
        if (gradientColors != null && gradientColors.size() > 1 && gradientColors.get(0).intValue() == gradientColors.get(1).intValue())
            return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the width alone for both centre coordinates, which relies on onMeasure keeping the
        // view square.
        float radius = getWidth() / 2f;
        if (showBorder) {
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // it inside the view. For width 100 and borderWidth 6, radius 50 gives borderRadius
            // 47, and the stroke covers 44 to 50.
            float borderRadius = radius - borderWidth / 2;
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(radius, radius, borderRadius, borderPaint);
        } else {
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // An EXACTLY width wins over the height. For example, width EXACTLY 120 with height
        // AT_MOST 300 measures 120 by 120.
        if (widthSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.EXACTLY) {
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                setMeasuredDimension(width, width);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                setMeasuredDimension(height, height);
            }
        } else {
            // When neither side is exact, the smaller spec size is used. Sizes 200 and 150 measure
            // 150 by 150.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int useLessSize = Math.min(width, height);
            setMeasuredDimension(useLessSize, useLessSize);
        }
    }

    public void refresh() {
        int[] colors = new int[gradientColors.size()];
        for (int i = 0; i < gradientColors.size(); i++) {
            colors[i] = gradientColors.get(i);
        }
        // The gradient runs down the vertical centre line, from borderWidth to the measured height
        // minus borderWidth. CLAMP fills the part beyond each end with the end colour.
        LinearGradient linearGradient = new LinearGradient(getMeasuredWidth() / 2, borderWidth, getMeasuredWidth() / 2, getMeasuredHeight() - borderWidth, colors, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        invalidate();
    }

    @Deprecated
    @Override
    public void setBackground(Drawable background) {
        // Always throws, so a background can only come through setBackgroundColor or setShader.
        throw new UnsupportedOperationException("setBackground can not Access. See setBackgroundColor(int color) or setShader(Shader shader)");
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores one colour as a two-stop flat gradient. The paint's shader is rebuilt from it
        // only when refresh() runs.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(color);
        colors.add(color);
        setShader(colors);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setShader(ArrayList<Integer> gradientColors) {
        // A null argument only logs an error and keeps the previous stops.
        if (gradientColors == null) {
            Log.e("IdPhoto", "com.garteto.id_photo_maker.widget.CircleView setShader(int[] color)");
        } else {
            this.gradientColors.clear();
            // The stops are copied into this view's own list, so later changes to the caller's
            // list do not affect it.
            this.gradientColors.addAll(gradientColors);
        }
    }

    public void setShowBorder(boolean borderSelect) {
        showBorder = borderSelect;
        invalidate();
    }

}
