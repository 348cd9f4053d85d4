/*
 * Strip of the currently selected pictures in the preview screen, each shown as a rounded
 * thumbnail with a remove button. The adapter owns mData and writes it to the ImageViewModel after
 * every add or remove, setting the picture's select flag to match, so the view model's selection
 * follows the strip. The item whose path equals defaultSelectedImagePath is drawn in the selected
 * state. A remove tap also reports the picture to the listener once it has been removed.
 */
package com.garteto.imageselector.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garteto.imageselector.ImageSelector;
import com.garteto.imageselector.R;
import com.garteto.imageselector.bean.Picture;
import com.garteto.imageselector.imageloader.ImageLoader;
import com.garteto.imageselector.viewmodel.ImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class PreviewSelectedAdapter extends RecyclerView.Adapter<PreviewSelectedAdapter.ViewHolder> {

    public interface OnItemClickListener{
        void onItemRemovedClick(Picture picture);
    }

    private ImageViewModel imageViewModel;
    private List<Picture> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * A 4dp corner radius converted to pixels once in the constructor.
     */
    private int roundCorner;
    private String defaultSelectedImagePath = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView ivPreview;
        ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_selected_item);
            ivRemove = itemView.findViewById(R.id.iv_selected_item_remove);

        }
    }

    public PreviewSelectedAdapter(ImageViewModel imageViewModel, OnItemClickListener onItemClickListener) {
        this.imageViewModel = imageViewModel;
        roundCorner = ImageSelector.dp2px(4.0F);
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.s_layout_item_selected_preview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Picture picture = mData.get(position);
        // The path is compared with equals on the picture's path, so a null default marks no item
        // as selected.
        if (picture.getPicturePath().equals(this.defaultSelectedImagePath)) {
            holder.ivPreview.setSelected(true);
        } else {
            holder.ivPreview.setSelected(false);
        }

        ImageLoader.displayWithRound(holder.ivPreview, picture.getPicturePath(), roundCorner);
        // The position is captured at bind time; the guard ignores taps once the list has shrunk
        // to that size or below. The removal itself looks the picture up by equality, so its
        // current index is used.
        holder.ivRemove.setOnClickListener(v -> {
            if (position >= getItemCount()) {
                return;
            }
            int index = removeItem(picture);
            if (index != -1) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemRemovedClick(picture);
                }
            }
        });
    }


    /**
     * Returns the removed index, or -1 for null or absent items. Example: removing index 1 from
     * five items leaves four; item 1 is reported as removed and positions 1 to 3 are rebound, so
     * their click listeners capture updated positions.
     */
    public int removeItem(Picture item) {
        if (item == null) {
            return -1;
        }

        int index = mData.indexOf(item);
        if (index != -1) {
            Picture removed = mData.remove(index);
            imageViewModel.setSelectedPicturesList(mData);
            if (removed != null) {
                removed.setSelect(false);
            }
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, mData.size() - index);
        }

        return index;
    }

    /**
     * A null item is ignored; otherwise the item is marked selected, appended and published to the
     * view model.
     */
    public void addItem(Picture item) {

        if (item == null) {
            return;
        }

        item.setSelect(true);

        mData.add(item);
        imageViewModel.setSelectedPicturesList(mData);
        // the new item sits at the last index
        notifyItemInserted(mData.size() - 1);
    }

    public void setDefaultSelectedImagePath(String path) {
        this.defaultSelectedImagePath = path;
    }

    public List<Picture> getCurrentList() {
        return mData;
    }

    /**
     * The same identity guard as in the preview adapter keeps the adapter from clearing its own
     * list when that list is passed back in.
     */
    public void submit(List<Picture> data) {
        if (mData != data) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Paths are returned in strip order, which is the order of mData.
     */
    public ArrayList<String> getCurrentSelectedImageList(){
        ArrayList<String> paths = new ArrayList<>();
        for (Picture picture : mData){
            paths.add(picture.getPicturePath());
        }
        return paths;
    }

}
