/*
 * Spaces RecyclerView items evenly: every item gets margin on the left, right and bottom, and only
 * the item at adapter position 0 also gets it on top, so the list has the same margin on every
 * outer edge and between items.
 */
package com.garteto.scanner.module.pdf_toolbox.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OneItemDecoration extends RecyclerView.ItemDecoration {
    private int margin = 0;

    public OneItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Other positions get no top offset because the item above already adds margin below
        // itself.
        if (pos == 0) {
            outRect.top = margin;
        } else {
            outRect.top = 0;
        }
        outRect.left = margin;
        outRect.right = margin;
        outRect.bottom = margin;
    }
}
