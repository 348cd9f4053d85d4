/*
 * Shows card types as a two-level list: header rows (item type 1) show a title, and content rows
 * (type 2) each hold a nested vertical list built from that row's listContents. A tap on a nested
 * entry goes to the listener given to setOnClickContentItemListener with the entry's strCardType.
 * The same tap writes the entry's strName into the shared static
 * CardScanReportOtherData.more_type. The listener field is read at tap time, so it can be set
 * after the adapter is attached.
 */
package com.garteto.scanner.module.card_scan.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.card_scan.R;
import com.garteto.scanner.module.card_scan.bean.MoreCardTypeBean;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.obmeren.lib_base.log.L;

import java.util.List;

public class MoreCardTypeAdapter extends BaseMultiItemQuickAdapter<MoreCardTypeBean, BaseViewHolder> {

    private static final String TAG = MoreCardTypeAdapter.class.getSimpleName();

    private OnClickContentItemListener listener;

    public MoreCardTypeAdapter(List<MoreCardTypeBean> data) {
        super(data);
        // Only types 1 and 2 get layouts, and convert draws nothing for a row of any other type.
        addItemType(1, R.layout.item_layout_more_card_type_header);
        addItemType(2, R.layout.item_layout_more_card_type_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreCardTypeBean item) {
        if (item == null) {
            return;
        }
        try {
            if (item.getItemType() == 1) {
                holder.setText(R.id.tv_item_header, item.strHeader);
            } else if (item.getItemType() == 2) {
                RecyclerView recyclerView = holder.getView(R.id.recycler_view_item_content);
                // Each bind of a content row installs a new layout manager and a new nested
                // adapter, so a recycled row never shows the previous row's entries.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                final MoreCardTypeContentAdapter adapter = new MoreCardTypeContentAdapter(item.listContents);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (listener != null) {
                        try {
                            MoreCardTypeBean.CardTypeBean bean = (MoreCardTypeBean.CardTypeBean) adapter1.getItem(position);
                            // A null entry still notifies the listener, with null, and sets
                            // more_type to null.
                            listener.onClickContentItem(bean == null ? null : bean.strCardType);
                            CardScanReportOtherData.more_type = bean == null ? null : bean.strName;
                            L.e(TAG, "item click:" + (bean == null ? "null" : bean.strCardType + "," + bean.strName + "," + bean.strSpec));
                        } catch (Exception e) {
                            // An exception in any step above ends in one more listener call with
                            // null; more_type keeps whatever it held before the failing step.
                            listener.onClickContentItem(null);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ignored) {
        }
    }

    public void setOnClickContentItemListener(OnClickContentItemListener l) {
        this.listener = l;
    }

    public interface OnClickContentItemListener {
        void onClickContentItem(String cardType);
    }

    /**
     * Flat list of the entries under one content row, one item layout per entry; the outer adapter
     * attaches the click handling.
     */
    private static class MoreCardTypeContentAdapter extends BaseQuickAdapter<MoreCardTypeBean.CardTypeBean, BaseViewHolder> {

        public MoreCardTypeContentAdapter(List<MoreCardTypeBean.CardTypeBean> data) {
            super(R.layout.item_layout_more_card_type_content_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MoreCardTypeBean.CardTypeBean item) {
            if (item == null) {
                return;
            }
            try {
                holder.setText(R.id.tv_item_name, item.strName);
                holder.setText(R.id.tv_item_spec, item.strSpec);
                // In this adapter library setGone takes a visible flag, so the spec line shows
                // only when strSpec is non-empty and is removed from the layout otherwise.
                holder.setGone(R.id.tv_item_spec, !TextUtils.isEmpty(item.strSpec));
            } catch (Exception ignored) {
            }
        }
    }
}
