package com.quavarix.android.popcorn.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height (px) between the rows of the menu, inset by the left and right
 * paddings (px).
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final int size;
    private final int leftPadding;
    private final int rightPadding;
    private final Paint paint = new Paint();

    public ItemDivider(int size, int leftPadding, int rightPadding) {
        this.size = size;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            int bottom = child.getTop();
            c.drawRect(left, bottom - size, right, bottom, paint);
        }
    }
}
