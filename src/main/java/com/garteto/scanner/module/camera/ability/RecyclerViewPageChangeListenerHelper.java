/*
 * Turns RecyclerView scroll callbacks into page-change events for a list that snaps to one child.
 * On each scroll-state change it asks the SnapHelper which child is snapped and maps it to an
 * adapter position. It reports that position once scrolling settles, if it differs from the last
 * one reported, and passes raw scroll callbacks through unchanged.
 */
package com.garteto.scanner.module.camera.ability;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    /**
     * Starts at -1 because real positions are never negative, so the first settle always reports a
     * page.
     */
    private int oldPosition = -1;
    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Stays 0 when findSnapView returns null, so an idle list with no snapped child reports
        // page 0 once.
        int currentPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null)
            currentPosition = layoutManager.getPosition(snapView);

        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Fires only on IDLE and only on a change. Dragging away from page 2 and settling back
            // on it emits nothing, and a fling from 2 to 4 emits just 4, with no event for 3.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != currentPosition) {
                oldPosition = currentPosition;
                onPageChangeListener.onPageSelected(currentPosition);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }


    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

}
