/*
 * Offsets items in a grid of spanCount columns. The first row gets top spacing, every item gets
 * bottom spacing, and left and right insets are split by column so the outer edges get the full
 * spacing. Integer division truncates the shares.
 */
package com.garteto.imageselector.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomGridItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public CustomGridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, with spacing 12 and spanCount 3, column 0 gets 12 left and 4 right, column
        // 1 gets 8 and 8, and column 2 gets 4 left and 12 right.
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
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = spacing;
        } else {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        }
    }
}
