/*
 * Draws a bitmap through a stored transform, with no editing or touch handling. setImageBitmap
 * copies the given Matrix's values and queues a redraw, and onDraw draws nothing while the bitmap
 * is null or recycled.
 */
package com.garteto.scanner.module.pdf_toolbox.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SignatureView extends View {
    private Paint  paint            = new Paint();
    /**
     * Created once in the constructor and only overwritten by value, so later changes to a
     * caller's Matrix do not show here.
     */
    private Matrix matrix;
    private Bitmap transformBitmap;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        paint.setDither(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        matrix = new Matrix();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (transformBitmap != null && !transformBitmap.isRecycled()) {
            canvas.drawBitmap(transformBitmap, matrix, paint);
        }
    }

    public void setImageBitmap(Bitmap bitmap, Matrix matrix) {
        transformBitmap = bitmap;
        // Matrix.set copies the values rather than keeping the caller's object.
        this.matrix.set(matrix);
        postInvalidate();
    }
}
