/*
 * Image view that remembers the bitmap last passed to setImageBitmap so callers can read it back;
 * images set through other setters do not update getDisplayBitmap.
 */
package com.garteto.exam_paper_handling.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ExamPaperDisplayView extends AppCompatImageView {

    private Bitmap displayBitmap;

    /**
     * Constructors chain to the three-argument form with no attributes and defStyleAttr 0.
     */
    public ExamPaperDisplayView(Context context) {
        this(context, null);
    }

    public ExamPaperDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamPaperDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Bitmap getDisplayBitmap() {
        return displayBitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        displayBitmap = bm;
        super.setImageBitmap(bm);
    }
}
