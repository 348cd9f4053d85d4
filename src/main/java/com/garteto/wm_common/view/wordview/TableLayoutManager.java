package com.garteto.wm_common.view.wordview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格布局：第 i 个单元格放在 cellCoordinates[i] 给出的矩形里（像素，相对表格左上角）
 */
public class TableLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 单元格矩形：左、上、右、下
     */
    public static class CellCoordinate {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public CellCoordinate(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    private final Build build;

    private TableLayoutManager(Build build) {
        this.build = build;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(state.getItemCount(), build.cellCoordinates.size());
        for (int i = 0; i < count; i++) {
            CellCoordinate cell = build.cellCoordinates.get(i);
            View view = recycler.getViewForPosition(i);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            lp.width = Math.max(0, cell.right - cell.left);
            lp.height = Math.max(0, cell.bottom - cell.top);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, cell.left, cell.top, cell.right, cell.bottom);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return build.canScrollVertical;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    public int getTableWidth() {
        return build.tableWidth;
    }

    public int getTableHeight() {
        return build.tableHeight;
    }

    public static class Build {
        private final Context context;
        private int columnCount;
        private int fixColumnCount;
        private boolean fixHeader;
        private int headHeight;
        private int rowHeight;
        private int widgetCount;
        private List<CellCoordinate> cellCoordinates = new ArrayList<>();
        private int tableHeight;
        private int tableWidth;
        private boolean canScrollVertical = true;

        public Build(Context context) {
            this.context = context;
        }

        public Build setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public Build setFixColumnCount(int fixColumnCount) {
            this.fixColumnCount = fixColumnCount;
            return this;
        }

        public Build setFixHeader(boolean fixHeader) {
            this.fixHeader = fixHeader;
            return this;
        }

        public Build setHeadHeight(int headHeight) {
            this.headHeight = headHeight;
            return this;
        }

        public Build setRowHeight(int rowHeight) {
            this.rowHeight = rowHeight;
            return this;
        }

        public Build setWidgetCount(int widgetCount) {
            this.widgetCount = widgetCount;
            return this;
        }

        public Build setCellCoordinates(List<CellCoordinate> cellCoordinates) {
            this.cellCoordinates = cellCoordinates;
            return this;
        }

        public Build setTableHeight(int tableHeight) {
            this.tableHeight = tableHeight;
            return this;
        }

        public Build setTableWidth(int tableWidth) {
            this.tableWidth = tableWidth;
            return this;
        }

        public Build canScrollVertical(boolean canScrollVertical) {
            this.canScrollVertical = canScrollVertical;
            return this;
        }

        public TableLayoutManager build() {
            return new TableLayoutManager(this);
        }
    }
}
