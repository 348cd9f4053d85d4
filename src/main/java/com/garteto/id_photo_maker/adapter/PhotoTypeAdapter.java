/*
 * Shows a list of photo size specs in a RecyclerView, one row per spec with its name and a line of
 * pixel, millimetre and optional file-size figures. Callers replace the whole list through submit,
 * which redraws every row. A listener may also be registered, and each row click reports its spec
 * and adapter position to it.
 */
package com.garteto.id_photo_maker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoTypeAdapter extends RecyclerView.Adapter<PhotoTypeAdapter.ViewHolder> {

    /**
     * Backing list owned by the adapter; submit copies items into it rather than keeping the
     * caller's list.
     */
    private List<PhotoTypeBean.PhotoTypeSizeBean> mData = new ArrayList<>();
    private OnItemClickListener<PhotoTypeBean.PhotoTypeSizeBean> onItemClickListener;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PhotoTypeBean.PhotoTypeSizeBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        // Example: min 10 and max 30 give "10 ~ 30KB". It is built for every row but appended only
        // when the spec limits file size; otherwise the info line ends with a trailing space.
        String sizeTxt = String.format(Locale.getDefault(), "%d ~ %dKB", bean.getFileSizeMin(), bean.getFileSizeMax());
        String info = String.format(Locale.getDefault(), "%d x %dpx %d x %dmm %s",
                bean.getPhotoWidthPx(), bean.getPhotoHeightPx(),
                bean.getPhotoWidthMM(), bean.getPhotoHeightMM(),
                bean.isIsLimitFileSize() ? sizeTxt : "");
        holder.tvInfo.setText(info);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; with none set, clicks are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_type_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener<PhotoTypeBean.PhotoTypeSizeBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void submit(List<PhotoTypeBean.PhotoTypeSizeBean> list) {
        // Clearing first means a null list throws from addAll after the old rows are already gone.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_photo_type_name);
            tvInfo = itemView.findViewById(R.id.tv_photo_type_info);
        }
    }
}
