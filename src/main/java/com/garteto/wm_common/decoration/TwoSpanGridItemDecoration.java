/*
 * Sets item offsets for a two-column RecyclerView grid: outer edges get a full spacing, and each
 * side of the middle gap gets half, so the gap also totals one spacing. Only the first row gets
 * top spacing, and every item gets bottom spacing.
 */
package com.garteto.wm_common.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两个一行的网格布局间隔控制
 */
public class TwoSpanGridItemDecoration extends RecyclerView.ItemDecoration {
    final static int spanCount = 2;
    private int spacing;

    public TwoSpanGridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, with two columns assumed; for example,
        // position 5 gives column 1 (right).
        int column = position % 2;

        if (position < spanCount) {
            outRect.top = spacing;
        }

        if (column == 0) { // 左列：外侧整间距，内侧半间距
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        
        outRect.bottom = spacing;
    }
}
