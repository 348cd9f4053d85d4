/*
 * Offsets items in a fixed three-column grid. The first row gets top spacing, every item gets
 * bottom spacing, and the outer columns get the full spacing on their outer edge.
 */
package com.garteto.imageselector.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ThreeSpanGridItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    static final int spanCount = 3;

    public ThreeSpanGridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
        if (column == 0) {
            outRect.left = spacing;
            outRect.right = spacing / spanCount;
        } else if (column == spanCount - 1) {
            outRect.left = spacing / spanCount;
            outRect.right = spacing;
        } else {
            // For example, with spacing 12, column 0 gets 12 left and 4 right, column 1 gets 8 on
            // both sides, and column 2 gets 4 left and 12 right.
            outRect.left = spacing * 2 / spanCount;
            outRect.right = spacing * 2 / spanCount;
        }
    }
}
