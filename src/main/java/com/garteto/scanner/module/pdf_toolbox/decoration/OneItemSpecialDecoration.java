/*
 * Spaces RecyclerView items with margin on the left and right and none on top, and with bottom
 * margin for every item except the last adapter position, so items are separated by one margin
 * with nothing above the first or below the last.
 */
package com.garteto.scanner.module.pdf_toolbox.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OneItemSpecialDecoration extends RecyclerView.ItemDecoration {
    private int margin = 0;

    public OneItemSpecialDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // With no adapter this is 0, so only a position of -1 (RecyclerView.NO_POSITION) passes
        // the last-item test.
        int itemNumber = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.top = 0;
        outRect.left = margin;
        outRect.right = margin;
        if (pos == itemNumber - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = margin;
        }
    }
}
