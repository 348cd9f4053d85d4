/*
 * Shows a grid of PDF page images with a 1-based index label and, in edit mode, a check mark per
 * page. The adapter keeps its own copy of the items: setNewData replaces the contents, and swap
 * moves one item and renumbers the rows it passed. The checked flag lives on each PdfImageItem.
 * Clicks in edit mode toggle it and setSelectAll sets it in bulk. getSelectedPdfImageItems
 * rebuilds the selection from those flags on every call, and an optional listener hears each image
 * click.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PdfImagesPreviewAdapter extends RecyclerView.Adapter<PdfImagesPreviewAdapter.ViewHolder> {

    private List<PdfImageItem> pdfImageItems = new ArrayList<>();
    private List<PdfImageItem> selectedItems = new ArrayList<>();
    private boolean selectAll = false;
    private OnItemSelectListener onItemSelectListener;

    private boolean activeEdit = false;

    public PdfImagesPreviewAdapter() {
    }

    public PdfImagesPreviewAdapter(boolean activeEdit) {
        this.activeEdit = activeEdit;
    }

    /**
     * Bounds check for swap; with 5 items, 0 through 4 pass and -1 or 5 fail.
     */
    private boolean checkValidPosition(int position) {
        int size = pdfImageItems.size();
        return position >= 0 && position < size;
    }

    @Override
    public int getItemCount() {
        return this.pdfImageItems != null ? this.pdfImageItems.size() : 0;
    }

    public List<PdfImageItem> getPdfImageItems() {
        return this.pdfImageItems;
    }

    /**
     * Refills one shared list from the checked flags in current order, so a list returned earlier
     * is cleared and overwritten by the next call.
     */
    public List<PdfImageItem> getSelectedPdfImageItems() {
        selectedItems.clear();
        for (PdfImageItem item : pdfImageItems) {
            if (item.isChecked()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public boolean isActiveEdit() {
        return this.activeEdit;
    }

    public boolean isSelectAll() {
        return this.selectAll;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PdfImageItem pdfImageItem = this.pdfImageItems.get(position);
        Glide.with(viewHolder.itemView.getContext())
                .load(pdfImageItem.getImagePath())
                .into(viewHolder.image);
        // The label is position plus one, so the first row reads 1; it is set at bind time, which
        // is why moved rows must be rebound.
        String indexName = String.format(Locale.getDefault(), "%d", position + 1);
        viewHolder.index.setText(indexName);
        viewHolder.check.setSelected(pdfImageItem.isChecked());
        viewHolder.check.setVisibility(this.activeEdit ? View.VISIBLE : View.GONE);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps flip the check only in edit mode; the listener is called in either mode,
                // with the holder's current adapter position rather than the one captured at bind.
                if (PdfImagesPreviewAdapter.this.activeEdit) {
                    pdfImageItem.setChecked(!pdfImageItem.isChecked());
                    viewHolder.check.setSelected(pdfImageItem.isChecked());
                }
                if (PdfImagesPreviewAdapter.this.onItemSelectListener != null) {
                    PdfImagesPreviewAdapter.this.onItemSelectListener.onItemClick(pdfImageItem, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed; onItemLongClick is not called
                // from here.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default three-argument bind forwards to the two-argument one, so
        // the full bind also runs from this super call.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 1. 重新绑定整项
            onBindViewHolder(holder, position);
            // 2. 更新标号
            String indexName = String.format(Locale.getDefault(), "%d", position + 1);
            holder.index.setText(indexName);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pdf_item_preview_layout, viewGroup, false));
    }

    /**
     * Leaving edit mode clears the selectAll flag but not the items' checked flags; the full
     * refresh shows or hides every check mark.
     */
    public void setActiveEdit(boolean isActive) {
        if (!isActive) {
            selectAll = false;
        }
        this.activeEdit = isActive;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current items stay; otherwise the items are copied into the
     * adapter's own list, so later changes to the argument list do not reach it.
     */
    public void setNewData(List<PdfImageItem> list) {
        if (list == null) {
            return;
        }
        pdfImageItems.clear();
        pdfImageItems.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void setSelectAll(boolean isSelectAll) {
        this.selectAll = isSelectAll;
        if (this.selectAll) {
            for (PdfImageItem item : pdfImageItems) {
                item.setChecked(true);
            }
        } else {
            for (PdfImageItem item : pdfImageItems) {
                item.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void swap(int from, int to) {
        if (!checkValidPosition(from)) {
            return;
        }
        if (!checkValidPosition(to)) {
            return;
        }
        // Remove then insert shifts everything between the two positions: moving 1 to 4 puts the
        // item at 4 and moves the old items at 2 through 4 up to 1 through 3.
        PdfImageItem item = pdfImageItems.remove(from);
        pdfImageItems.add(to, item);
        notifyItemMoved(from, to);
        // The range starts at the lower position and spans the difference plus one, so 1 to 4
        // covers positions 1 through 4. The non-empty payload sends those rows through the payload
        // bind to refresh their labels.
        notifyItemRangeChanged(Math.min(from, to), Math.abs(from - to) + 1, "");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView check;
        public TextView index;
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            index = (TextView) view.findViewById(R.id.tv_pdf_item_index);
            image = (ImageView) view.findViewById(R.id.iv_pdf_item_image);
            check = (ImageView) view.findViewById(R.id.iv_pdf_item_check);
        }
    }

    public interface OnItemSelectListener {
        void onItemClick(PdfImageItem item, int position);

        void onItemLongClick(PdfImageItem item, boolean isMove, int position);
    }
}
