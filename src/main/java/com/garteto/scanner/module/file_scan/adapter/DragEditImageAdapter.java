/*
 * RecyclerView adapter for an editable, reorderable grid of image paths, followed by one fixed
 * tips item at the end. Each image item shows its 1-based order number and, in edit mode, a check
 * mark taken from bitmapMap. It shows either the source image or the matching entry of filterList,
 * with an indicator icon for entries that filterList does not yet cover. Clicks and long presses
 * pass the tagged position to an OnItemClickListener. Drags arrive through onItemMove, which
 * reorders bitmapList, and the holder's onItemFinish rebinds every item.
 */
package com.garteto.scanner.module.file_scan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.impl.OnDragVHListener;
import com.garteto.scanner.module.file_scan.impl.OnItemMoveListener;
import com.garteto.wm_common.GlideApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DragEditImageAdapter extends RecyclerView.Adapter
        implements OnItemMoveListener,
        View.OnClickListener, View.OnLongClickListener {

    /**
     * Holds the caller's list by reference, so onItemMove reorders the caller's list in place.
     */
    private ArrayList<String> bitmapList;
    /**
     * Selection state keyed by image path. A missing key counts as not selected.
     */
    private HashMap<String, Boolean> bitmapMap;
    private boolean isEdit;
    private Activity context;
    /**
     * Filtered image paths, matched to images by index, not by path.
     */
    private List<String> filterList = new ArrayList<>();
    /**
     * When true, items show the source images and filterList is ignored.
     */
    private boolean isOriginal = true;
    public DragEditImageAdapter(Activity context, ArrayList<String> bitmapList, HashMap<String, Boolean> bitmapMap, List<String> filrerList, boolean forigin) {

        this.context = context;
        this.bitmapList = bitmapList;
        this.bitmapMap = bitmapMap;
        this.filterList = filrerList;
        this.isOriginal = forigin;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the tips item. For example, 4 paths give 5 items, and position 4 is
        // the tips. A null list gives 0 items, so there is no tips item either.
        return bitmapList == null ? 0 : bitmapList.size() + 1;
    }

    public boolean getOriginal() {
        return isOriginal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DragViewHolder holder = (DragViewHolder) viewHolder;

        // The last position is the tips item. Every branch resets visibility because recycled
        // views move between tips and image items.
        if (position == getItemCount() - 1) {
            holder.ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.ivPhoto.setBackgroundColor(Color.TRANSPARENT);
            GlideApp.with(context).load(R.drawable.img_stitch_tips).into(holder.ivPhoto);
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            holder.tvSortNum.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.GONE);
            holder.loadLayout.setVisibility(View.GONE);
            holder.loadImage.setVisibility(View.GONE);
        } else {
            // Restores the scale, background and visibility that the tips branch may have changed
            // on a recycled view.
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivPhoto.setBackground(ContextCompat.getDrawable(context, R.drawable.fc_imageview_border));
            holder.tvSortNum.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.loadLayout.setVisibility(View.VISIBLE);
            holder.loadImage.setVisibility(View.VISIBLE);
            String imgPath = bitmapList.get(position);
            boolean selected = false;
            Boolean map = bitmapMap.get(imgPath);
            if (null != map) {
                selected = map;
            }
            holder.loadLayout.setVisibility(View.GONE);

            // Example with filterList of size 2: positions 0 and 1 load the filtered files.
            // Position 2 shows the source image with the icon_jiazai indicator. Position 3 onward
            // shows it with fc_ic_shalou.
            if (isOriginal){
                holder.loadLayout.setVisibility(View.GONE);
                holder.loadImage.setVisibility(View.GONE);
                // Glide's memory and disk caches are skipped, so a file rewritten under the same
                // path is read again instead of served from cache.
                GlideApp.with(context).load(imgPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivPhoto);
            } else if (filterList.size()>position){
                holder.loadLayout.setVisibility(View.GONE);
                GlideApp.with(context).load(filterList.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivPhoto);

            }else if (filterList.size() == position){
                holder.loadLayout.setVisibility(View.VISIBLE);
                holder.loadImage.setImageResource(R.drawable.icon_jiazai);
                GlideApp.with(context).load(imgPath).into(holder.ivPhoto);
            } else {
                holder.loadLayout.setVisibility(View.VISIBLE);
                holder.loadImage.setImageResource(R.drawable.fc_ic_shalou);
                GlideApp.with(context).load(imgPath).into(holder.ivPhoto);
            }
            // The number comes from the position, so after a drag it is only correct once the item
            // is rebound.
            holder.tvSortNum.setText(String.valueOf(position + 1));
            holder.ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            holder.ivCheck.setImageResource(selected ? R.drawable.ic_select : R.drawable.ic_not_select);

            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
            holder.itemView.setOnLongClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        // The tag holds the position set at bind time. The tips item reports getItemCount() - 1.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_iamge, parent, false);
        return new DragViewHolder(view);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes, then inserts at toPosition. Moving 0 to 2 in [a,b,c] gives [b,c,a]. filterList
        // is indexed by position and is not reordered here, while bitmapMap is keyed by path and
        // follows the image.
        String imgPath = bitmapList.get(fromPosition);
        bitmapList.remove(fromPosition);
        bitmapList.add(toPosition, imgPath);
        // Only the moved item is notified. Order numbers and position tags of the items in between
        // stay as they were until onItemFinish rebinds all.
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongPress(v, (Integer) v.getTag());
        }
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    /**
     * Rebinds every item so the check marks appear or disappear.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Unlike setEdit, this does not notify, so the caller must refresh the list for the change to
     * show.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    class DragViewHolder
            extends RecyclerView.ViewHolder
            implements OnDragVHListener {

        ImageView ivPhoto, ivCheck,loadImage;
        TextView tvSortNum;
        RelativeLayout loadLayout;

        DragViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvSortNum = itemView.findViewById(R.id.tv_sort_num);
            ivCheck = itemView.findViewById(R.id.iv_check);
            loadLayout = itemView.findViewById(R.id.loadLayout);
            loadImage = itemView.findViewById(R.id.loadImage);

        }

        @Override
        public void onItemSelected() {

        }

        /**
         * Runs when a drag ends. Rebinding all items refreshes the order numbers and tags that
         * onItemMove left unchanged.
         */
        @Override
        public void onItemFinish() {
            notifyDataSetChanged();
        }
    }

    /**
     * Optional. While null, clicks and long presses are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
