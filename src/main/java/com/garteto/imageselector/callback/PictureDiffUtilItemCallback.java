/*
 * Tells a RecyclerView list differ when two Picture snapshots are the same image and whether
 * anything shown in its grid cell has changed.
 */
package com.garteto.imageselector.callback;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.garteto.imageselector.bean.Picture;

public class PictureDiffUtilItemCallback extends DiffUtil.ItemCallback<Picture> {
    @Override
    public boolean areItemsTheSame(@NonNull Picture oldItem, @NonNull Picture newItem) {
        return oldItem.getPicturePath().equals(newItem.getPicturePath());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Picture oldItem, @NonNull Picture newItem) {
        // Contents match only when the paths match and the selection flag, click order, position
        // and id are all equal. A change in any one of them, such as click order going from 1 to
        // 2, makes the cell rebind.
        return areItemsTheSame(oldItem, newItem) &&
                oldItem.isSelect() == newItem.isSelect() &&
                oldItem.getClickOrderNumber() == newItem.getClickOrderNumber() &&
                oldItem.getPosition() == newItem.getPosition() &&
                oldItem.getId() == newItem.getId();
    }
}
