/*
 * Lists PDF files with an icon, name, folder, readable size and a modified time relative to now,
 * optionally with check marks for multi-select. Row clicks update a selection list held by the
 * adapter, then call an optional listener with the item, its current position and the mode.
 * getSelectedPdfPaths maps that selection to file paths.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfListItem;

import java.util.ArrayList;
import java.util.List;

public class PdfListAdapter extends BaseQuickAdapter<PdfListItem, BaseViewHolder> {

    private boolean showMultiStatus = false;
    private SimpleOnItemClickListener simpleOnItemClickListener;
    private List<PdfListItem> selectedListItems = new ArrayList<>();

    /**
     * showMultiStatus is fixed here; it decides both whether check marks are visible and how
     * clicks change the selection.
     */
    public PdfListAdapter(List<PdfListItem> data, boolean showMultiStatus) {
        super(R.layout.pdf_item_list_layout, data);
        this.showMultiStatus = showMultiStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, PdfListItem item) {
        ImageView pdfIconImageView = helper.getView(R.id.iv_pdf_list_item_icon);
        ImageView pdfCheckImageView = helper.getView(R.id.iv_pdf_list_item_check);
        TextView fileNameTextView = helper.getView(R.id.tv_pdf_list_item_file_name);
        TextView dirNameTextView = helper.getView(R.id.tv_pdf_list_item_dir_name);
        TextView lastTimeTextView = helper.getView(R.id.tv_pdf_list_item_last_time);
        TextView fileSizeTextView = helper.getView(R.id.tv_pdf_list_item_size);

        pdfCheckImageView.setSelected(item.isSelected());
        pdfCheckImageView.setVisibility(showMultiStatus ? View.VISIBLE : View.GONE);

        Glide.with(pdfIconImageView.getContext()).load(R.drawable.ic_pop_pdf).into(pdfIconImageView);

        fileNameTextView.setText(item.getPdfFileName());
        dirNameTextView.setText(item.getPdfFileDirName());
        // formatFileSize turns the byte count into a short localized size string for the current
        // context.
        fileSizeTextView.setText(Formatter.formatFileSize(helper.itemView.getContext(), item.getPdfFileSize()));
        lastTimeTextView.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getPdfFileModifiedTime()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi mode a click flips the item's selected flag and then adds it to or
                // removes it from the selection, checking contains first so each item appears at
                // most once.
                if (showMultiStatus) {
                    item.setSelected(!item.isSelected());
                    pdfCheckImageView.setSelected(item.isSelected());

                    if (item.isSelected()) {
                        if (!selectedListItems.contains(item)) {
                            selectedListItems.add(item);
                        }
                    } else {
                        if (selectedListItems.contains(item)) {
                            selectedListItems.remove(item);
                        }
                    }
                } else {
                    // In single mode the item is appended on every click with no contains check or
                    // removal, so clicking the same row twice lists its path twice in
                    // getSelectedPdfPaths.
                    selectedListItems.add(item);
                }
                if (simpleOnItemClickListener != null) {
                    // The position is read at click time, so it reflects moves since the bind and
                    // can be NO_POSITION during a layout change.
                    simpleOnItemClickListener.onItemClick(item, helper.getAdapterPosition(), showMultiStatus);
                }
            }
        });
    }

    /**
     * Builds a new list on each call, in the order items entered the selection rather than list
     * order.
     */
    public ArrayList<String> getSelectedPdfPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (PdfListItem item : selectedListItems) {
            list.add(item.getPdfFilePath());
        }
        return list;
    }

    public void setSimpleOnItemClickListener(SimpleOnItemClickListener listener) {
        this.simpleOnItemClickListener = listener;
    }

    public interface SimpleOnItemClickListener {
        void onItemClick(PdfListItem item, int position, boolean multiStatus);
    }
}
