/*
 * Horizontal picker of grid types: each row shows the type's drawable loaded with Glide and its
 * info text, and the row at currentIndex is marked selected. A click on another row moves the
 * selection and rebinds the old and new rows so their selected state updates. It then passes the
 * TypeData and position to the listener.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garteto.scanner.module.file_scan.R;

public class StitchTypeAdapter extends RecyclerView.Adapter<StitchTypeAdapter.ViewHolder> {
    private int currentIndex = 0;
    private OnItemClickListener onItemClickListener;

    public StitchTypeAdapter(int currentIndex,OnItemClickListener onItemClickListener) {
        this.currentIndex = currentIndex;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Rebuilds the type list each time just to count it; the count follows
        // StitchType.getTypes().
        return StitchType.getTypes().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TypeData typeData = StitchType.getTypes().get(position);
        // Integer.valueOf makes Glide treat the id as a resource to load.
        Glide.with(holder.stitchTypeImageView).load(Integer.valueOf(typeData.getType())).into(holder.stitchTypeImageView);
        if (currentIndex == position) {
            holder.stitchTypeImageView.setSelected(true);
        } else {
            holder.stitchTypeImageView.setSelected(false);
        }
        holder.stitchTypeInfo.setText(typeData.getInfo());
        holder.stitchTypeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row already selected does nothing, so the listener never refreshes
                // with an unchanged type.
                if (currentIndex == position) return;
                int lastIndex = currentIndex;
                currentIndex = position;
                notifyItemChanged(currentIndex);
                // -1 would mean nothing was selected before, so there is no old row to redraw.
                if (lastIndex != -1) {
                    notifyItemChanged(lastIndex);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(typeData, position, v);
                }

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stitch_type_item_layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView stitchTypeImageView;
        public TextView stitchTypeInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            stitchTypeImageView = itemView.findViewById(R.id.stitch_type_image_view);
            stitchTypeInfo = itemView.findViewById(R.id.stitch_type_info);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(TypeData typeData, int position, View view);
    }


}
