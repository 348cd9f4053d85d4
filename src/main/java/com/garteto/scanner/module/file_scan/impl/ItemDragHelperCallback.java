/*
 * Configures RecyclerView drag-and-drop: grid and staggered-grid layouts can drag in all four
 * directions, other layouts only up and down, and swiping is off. Long-press does not start a
 * drag, so drags must be started through ItemTouchHelper by the caller. While dragging, onMove
 * forwards each swap to an adapter that implements OnItemMoveListener. View holders that implement
 * OnDragVHListener are told when they are picked up and when the gesture ends.
 */
package com.garteto.scanner.module.file_scan.impl;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the drag ends, so the holder can undo its picked-up look before the default
        // reset.
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag = 0;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // 网格布局允许上下左右拖动，其它只允许上下拖动
        if (layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        }

        // A swipe flag of zero gives no swipe direction, which matches isItemViewSwipeEnabled
        // returning false.
        final int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types never swap; returning false leaves the dragged item where
        // it was over that target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener onItemMoveListener = (OnItemMoveListener) recyclerView.getAdapter();
            onItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        // Returning true tells ItemTouchHelper the swap happened, even when the adapter is not an
        // OnItemMoveListener and nothing was reordered.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state comes with no holder when the selection clears, so onItemSelected fires
        // only when a drag starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
