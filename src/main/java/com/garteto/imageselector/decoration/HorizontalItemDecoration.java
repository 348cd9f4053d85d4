/*
 * Spaces a horizontal list. Every item gets the spacing on its left, and only the last adapter
 * item also gets it on its right, so both ends and every gap get one spacing.
 */
package com.garteto.imageselector.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public HorizontalItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager the item count is unknown, so the offsets are left unchanged.
        if (parent.getLayoutManager() == null) return;
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getLayoutManager().getItemCount();
        outRect.left = spacing;
        if (childAdapterPosition == itemCount - 1) {
            outRect.right = spacing;
        }
    }
}
