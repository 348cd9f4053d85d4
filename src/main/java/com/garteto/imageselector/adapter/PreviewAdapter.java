/*
 * Adapter for the full-size preview that shows each picture of a folder without a placeholder. It
 * keeps its own copy of the picture list: submit(Folder) ignores null, copies the folder's
 * pictures and redraws every item. getItem gives callers bounds-checked access by position.
 */
package com.garteto.imageselector.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garteto.imageselector.R;
import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.bean.Picture;
import com.garteto.imageselector.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {


    private List<Picture> mData = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPreview;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_item_preview);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.s_layout_item_preview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Picture info = mData.get(position);
        ImageLoader.displayWithNoPlaceholder(holder.ivPreview, info.getPicturePath());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The identity check matters when the adapter's own list is passed back in, for example from
     * getCurrentPictures: clearing it first would also empty the source, so that call is skipped.
     */
    private void submit(List<Picture> data) {
        if (mData != data) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null rather than throwing for out-of-range positions such as -1 or getItemCount().
     */
    public Picture getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return mData.get(position);
        }
        return null;
    }


    public void submit(Folder folder) {
        if (folder != null) {
            submit(folder.getPictureList());
        }
    }

    /**
     * Returns the backing list itself, so changes made by callers bypass the adapter's
     * notifications.
     */
    public List<Picture> getCurrentPictures(){
        return mData;
    }

}
