package com.garteto.wm_common.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间距：horizontal 时在项之间留 horizontalSpace，否则留 verticalSpace；第一项前不留
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean horizontal;

    public LinearItemDecoration(int horizontalSpace, int verticalSpace, boolean horizontal) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        if (horizontal) {
            outRect.left = horizontalSpace;
        } else {
            outRect.top = verticalSpace;
        }
    }
}
