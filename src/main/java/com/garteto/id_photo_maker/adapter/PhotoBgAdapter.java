/*
 * Shows background colours as circles with a selection mark, tracking the chosen row in
 * currentPosition. A tap on an unmarked item marks it and unmarks the item at currentPosition. It
 * then issues payload updates for both rows, so the partial bind path toggles only the marks
 * instead of redrawing the circles, and finally notifies the OnItemClickListener. submit replaces
 * all data with a full redraw.
 */
package com.garteto.id_photo_maker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoBgBean;
import com.garteto.id_photo_maker.callback.OnItemClickListener;
import com.garteto.id_photo_maker.widget.CircleView;

import java.util.ArrayList;
import java.util.List;

public class PhotoBgAdapter extends RecyclerView.Adapter<PhotoBgAdapter.ViewHolder> {

    List<PhotoBgBean> mData = new ArrayList<>();
    private OnItemClickListener<PhotoBgBean> onItemClickListener;
    /**
     * Index of the row treated as selected; it starts at 0, so the first tap on another row clears
     * the mark of row 0.
     */
    private int currentPosition = 0;

    public PhotoBgAdapter(OnItemClickListener<PhotoBgBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind; the "" payload sent from the click handler
        // takes the mark-only path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // a payload update only refreshes the selection mark
            PhotoBgBean data = mData.get(position);
            holder.ivSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotoBgBean data = mData.get(position);
        holder.bgColorView.setShader(data.getBgColor());
        // Row 0 uses a different selected-mark drawable from the other rows.
        if (position == 0) {
            holder.ivSelected.setImageResource(R.drawable.id_photo_ic_preview_selected);
        } else {
            holder.ivSelected.setImageResource(R.drawable.id_photo_ic_preview_selected_blue);
        }
        holder.ivSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        // Uses the position captured at this bind for both the lookup and the notifications.
        holder.itemView.setOnClickListener(v -> {
            // Tapping the already marked row only syncs currentPosition and does not notify the
            // listener.
            if (data.isSelected()) {
                currentPosition = position;
                return;
            }
            data.setSelected(true);
            // The non-null payload routes this refresh through the mark-only branch of the payload
            // bind.
            notifyItemChanged(position, "");
            // The old row is unmarked after the new one is marked, and currentPosition is updated
            // only afterwards, so the old index is still available here.
            mData.get(currentPosition).setSelected(false);
            notifyItemChanged(currentPosition, "");
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    @NonNull
    @Override
    public PhotoBgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_bg_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the given beans into mData and redraws every row.
     */
    public void submit(List<PhotoBgBean> photoBgBeans) {
        mData.clear();
        mData.addAll(photoBgBeans);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CircleView bgColorView;
        ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            bgColorView = itemView.findViewById(R.id.v_bg_color);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

}
