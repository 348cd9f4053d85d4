/*
 * Button that centres its top compound drawable and its single text line together as one block.
 * Before each draw it pushes the content down with top padding equal to the height minus the
 * block's height, then shifts the canvas up by half that gap.
 */
package com.garteto.scanner.module.pdf_toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawableVerticalButton extends Button {
    public DrawableVerticalButton(Context context) {
        super(context);
    }

    public DrawableVerticalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableVerticalButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawTopDrawable(Canvas canvas) {
        // top
        Drawable[] drawables = getCompoundDrawables();

        if (drawables ==  null) {
            return;
        }

        // getCompoundDrawables orders its array left, top, right, bottom, so index 1 is the top
        // drawable.
        Drawable top = drawables[1];

        if (top == null) {
            return;
        }
        Paint paint = getPaint();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float drwableAndTextHeight =
                top.getIntrinsicHeight()
                        + getCompoundDrawablePadding()
                        + Math.abs((fontMetricsInt.bottom - fontMetricsInt.top));

        // Example: height 200, drawable 48, padding 8, text 24 gives a block of 80 and a top
        // padding of 120. The dy of -60 then places the block at 60..140, centred on 100.
        // setPadding also zeroes the left, right and bottom padding.
        int paddingBottom = (int) (getHeight() - drwableAndTextHeight);
        setPadding(0, paddingBottom, 0, 0);
        float dx = 0;
        float dy = (drwableAndTextHeight - getHeight()) / 2;
        canvas.translate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Must run before super.onDraw so that the new padding and the canvas translation apply to
        // the drawable and the text.
        drawTopDrawable(canvas);
        super.onDraw(canvas);
    }
}
