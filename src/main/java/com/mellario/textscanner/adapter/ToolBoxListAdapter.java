/*
 * Binds a vertical tool box list with three row kinds taken from MultiToolsBean items. Title rows
 * show text, content rows each host a nested four-column grid of icon-and-label cells, and bottom
 * rows bind no data. Each content row gets a fresh inner adapter over that item's contentBean
 * list. Taps inside a grid are passed to one registered listener with both the outer row position
 * and the inner cell position.
 */
package com.mellario.textscanner.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mellario.textscanner.R;
import com.mellario.textscanner.bean.MultiToolsBean;
import com.mellario.textscanner.bean.MultiToolsContentBean;

import java.util.List;

public class ToolBoxListAdapter extends BaseMultiItemQuickAdapter<MultiToolsBean, BaseViewHolder> {
    /**
     * Both fields are reassigned on every content-row bind, so they only ever refer to the most
     * recently bound row's grid.
     */
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rv_content;
    /**
     * Null until setOnContentItemClickListener is called; cell taps are dropped while it is null.
     */
    private OnContentItemClickListener onContentItemClickListener;

    public ToolBoxListAdapter(List<MultiToolsBean> data) {
        super(data);
        addItemType(MultiToolsBean.TYPE_TITLE, R.layout.tb_layout_item1);
        addItemType(MultiToolsBean.TYPE_CONTENT, R.layout.tb_layout_item2);
        addItemType(MultiToolsBean.TYPE_BOTTOM, R.layout.tb_layout_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiToolsBean item) {

        switch (helper.getItemViewType()) {
            case MultiToolsBean.TYPE_TITLE:
                helper.setText(R.id.tv_title, item.title);
                break;
            case MultiToolsBean.TYPE_CONTENT:
                // Captured once per bind; the click callback reads the row's current outer
                // position when the cell is tapped.
                int pos = helper.getAdapterPosition();
                rv_content = helper.getView(R.id.rv_content);
                // A new manager and adapter are made on every bind, so a recycled row never shows
                // the previous item's cells. Six tools, for example, fill one row of four and a
                // second row of two.
                gridLayoutManager = new GridLayoutManager(mContext, 4);
                rv_content.setLayoutManager(gridLayoutManager);
                ContentListAdapter contentAdapter = new ContentListAdapter(item.contentBean);
                rv_content.setAdapter(contentAdapter);

                //内容块点击监听
                contentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (onContentItemClickListener != null) {
                            // helper.getAdapterPosition() is read at tap time, so the outer index
                            // stays correct after rows above are inserted or removed. position is
                            // the cell's index in item.contentBean.
                            onContentItemClickListener.onContentItemClick(adapter, view, helper.getAdapterPosition(), position);
                        }
                    }
                });
                break;
            case MultiToolsBean.TYPE_BOTTOM:
                break;

        }


    }

    private class ContentListAdapter extends BaseQuickAdapter<MultiToolsContentBean, BaseViewHolder> {

        public ContentListAdapter(List<MultiToolsContentBean> data) {
            super(R.layout.tb_layout_item2_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiToolsContentBean item) {
            helper.setText(R.id.tv_title, item.title);
            helper.setImageResource(R.id.iv_icon, item.resId);
        }
    }

    //内容块点击监听
    public interface OnContentItemClickListener {
        /**
         * adapter is the inner grid adapter, pos is the outer row position, and posChild is the
         * cell index within that row.
         */
        void onContentItemClick(BaseQuickAdapter adapter, View view, int pos, int posChild);

    }

    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

}
