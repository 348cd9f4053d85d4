/*
 * Adapter that shows a list of colors as ColorPickView items and keeps one selected position.
 * submitData fills the list and redraws it. onBindViewHolder marks the item at currentPosition as
 * selected. A click moves the selection, rebinds the old and new items, and reports the position
 * and color to the listener if one is set.
 */
package com.garteto.scanner.module.file_scan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.view.ColorPickView;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private OnItemSelectedListener onItemSelectedListener;

    List<Integer> mColors = new ArrayList<>();
    /**
     * Index of the selected color. It starts at 0, so the first color shows as selected as soon as
     * data arrives, even before any click.
     */
    private int currentPosition = 0;

    public interface OnItemSelectedListener {

        void onItemSelected(int position, int color);
    }




    @Override
    public int getItemCount() {
        return mColors.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Integer color = mColors.get(position);

        // Every bind sets the selected flag either way, so a recycled view never keeps an earlier
        // item's highlight.
        if (currentPosition == position) {
            holder.colorPickView.setColor(color, true);
        } else {
            holder.colorPickView.setColor(color, false);
        }

        holder.colorPickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this item was bound. For example, clicking
                // item 3 while 0 is selected sets currentPosition to 3 and rebinds items 3 and 0,
                // so only 3 shows as selected.
                int lastPosition = currentPosition;
                currentPosition = position;

                notifyItemChanged(currentPosition);
                if (lastPosition >= 0) {
                    notifyItemChanged(lastPosition);
                }

                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position, color);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.watermark_color_item_layout, parent, false));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void submitData(int[] colors) {
        // Null or empty input leaves the current colors and the selection unchanged.
        if (colors == null || colors.length == 0) {
            return;
        }

        // The list is replaced, not appended to. currentPosition keeps its value across calls.
        mColors.clear();

        for (int color : colors) {
            mColors.add(color);
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ColorPickView colorPickView;

        public ViewHolder(View view) {
            super(view);
            colorPickView = (ColorPickView) view.findViewById(R.id.fs_v_color);
        }
    }
}
