/*
 * Lists plain strings in a RecyclerView, one text row each, and reports a tapped row's string and
 * position to an optional listener. Its contents change only wholesale: submit replaces them from
 * any collection in that collection's iteration order, and clear empties them, each followed by a
 * full redraw.
 */
package com.garteto.id_photo_maker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchInfoAdapter extends RecyclerView.Adapter<SearchInfoAdapter.ViewHolder> {

    /**
     * Package-private, unlike the listener field, so code in the same package can change the list
     * directly, bypassing notifyDataSetChanged.
     */
    List<String> mData = new ArrayList<>();
    private OnItemClickListener<String> onItemClickListener;

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String info = mData.get(position);
        holder.tvInfo.setText(info);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(info, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_info_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Accepting a Collection lets a Set be passed; duplicates in a List are kept as separate rows.
     */
    public void submit(Collection<String> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_search_info);
        }
    }
}
