/*
 * Enables long-press drag reordering of the image grid, with swiping turned off. ItemTouchHelper
 * calls onMove for each target the dragged item passes over. When the list is idle the move is
 * accepted, and onMoved then asks the adapter to reorder its list; the adapter's swap refuses any
 * move that involves the first or last position. While the finger is down the item is drawn at
 * half opacity, and clearView restores full opacity when the gesture ends.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move, so its list order follows the drag.
     */
    MultiImageFilterAdapter adapter;


    public ItemTouchCallback(MultiImageFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onChildDraw may leave the view at 0.5 alpha, so the released item is reset here.
        viewHolder.itemView.setAlpha(1f);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // All directions are allowed for dragging so an item can move across grid columns as well
        // as rows; the swipe flags are 0, so no swipe is ever started.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START | ItemTouchHelper.END, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float alpha = 1f;
        if (isCurrentlyActive) {
            // 拖动item时，设置item的透明度
            alpha = 0.5f;
        }
        viewHolder.itemView.setAlpha(alpha);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Refusing the move while the list is scrolling means onMoved is not called, so no swap
        // happens mid-scroll.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        return true;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        //交换图片
        adapter.swap(fromPos, toPos);
    }

    /**
     * Left empty because swiping is disabled by the flags and by isItemViewSwipeEnabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
