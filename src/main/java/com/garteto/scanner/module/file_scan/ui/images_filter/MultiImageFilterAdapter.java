/*
 * Backs a grid of scanned photos framed by two fixed entries. The code treats position 0 and the
 * last position as non-photo items of type 1 or 2: they show a bundled picture with no number or
 * checkbox, cannot be moved, and are skipped by getImageList and getSelectImageList. Photo cells
 * load from file through Glide, show their adapter position as a number, and show a checkbox only
 * in edit mode. Partial updates use string payloads ("number", "image", "check", "loading")
 * handled by the payload overload of onBindViewHolder. The three path getters all fill and return
 * one shared list.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.utils.ScreenUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiImageFilterAdapter extends RecyclerView.Adapter<MultiImageFilterAdapter.ViewHolder> {

    /**
     * Live backing list, also returned by getMultiImageItems; callers that change it directly must
     * send their own notify call.
     */
    private List<MultiImageItem> multiImageItems = new ArrayList<>();
    /**
     * One reused output buffer: each getter clears it, so a list returned earlier is emptied or
     * overwritten by the next getter call or by setEditMode.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    private boolean editMode = false;
    private OnItemSelectListener onItemSelectListener;

    /**
     * Re-attaches the click listeners on every full or payload bind, because each listener
     * captures the position and item from the time of binding.
     */
    private void bindCommonViewHolder(final ViewHolder holder, final int position) {
        final MultiImageItem item = multiImageItems.get(position);
        final int itemType = item.getItemType();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode && itemType != 2 && itemType != 1) {
                    //编辑模式下且不是首尾item，点击切换选中状态
                    holder.ivCheck.setSelected(!item.isChecked());
                    item.setChecked(holder.ivCheck.isSelected());
                } else if (onItemSelectListener != null) {
                    onItemSelectListener.onItemClick(item, editMode, position);
                }
            }
        });
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemType != 2 && itemType != 1) {
                    //只有照片对应的选中框才可点击
                    holder.ivCheck.setSelected(!item.isChecked());
                    item.setChecked(holder.ivCheck.isSelected());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside edit mode, a long press switches edit mode on and consumes the event by
                // returning true. Inside edit mode it only forwards to the listener and returns
                // false.
                if (editMode) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemLongClick(item, true, position);
                    }
                    return false;
                } else {
                    setEditMode(true);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemLongClick(item, editMode, position);
                    }
                    return true;
                }
            }
        });
        try {
            Context context = holder.itemView.getContext();
            int width = ScreenUtil.getScreenWidth(context);
            int dp10 = ScreenUtil.dp2px(context, 10);
            // Three columns with 10dp gaps, and height = column width / 0.75. For example, width
            // 1080 and dp10 30 gives (1080 - 90) / 3 = 330, and 330 / 0.75 = 440.
            int singleItemWidth = (int) (((width - 3 * dp10)) / 3.0f / 0.75f);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = singleItemWidth;
        } catch (Exception e) {
        }
    }

    private boolean checkValidPosition(int position) {
        int size = multiImageItems.size();
        return position >= 0 && position < size;
    }

    public void add(List<MultiImageItem> newDatas) {
        // Inserts just before the last fixed entry, so new photos go after the existing ones. For
        // example, with 4 items the insert index is 3 and the tail moves to the end. An empty list
        // gives index -1, and addAll throws.
        int lastIndex = multiImageItems.size() - 1;
        multiImageItems.addAll(lastIndex, newDatas);
        notifyItemRangeInserted(lastIndex, newDatas.size());

    }

    public void addFromStart(List<MultiImageItem> newDatas) {
        // Index 1 puts new photos right after the first fixed entry, which needs at least one item
        // already present.
        multiImageItems.addAll(1, newDatas);
        notifyItemRangeInserted(1, newDatas.size());
        // Renumbers from position n for oldSize - 1 items, which covers the photos pushed down but
        // not the tail. For example, 5 items plus 2 new gives positions 2..5.
        int start = multiImageItems.size() - newDatas.size() - 1;
        notifyItemRangeChangedPayloadsNumber(newDatas.size(), start);
    }

    public ArrayList<String> getImageList() {
        selectedList.clear();
        int size = multiImageItems.size();
        // With fewer than 3 items, no position lies between the two fixed ends.
        if (size < 3) {
            return selectedList;
        }
        for (int i = 1; i < size - 1; i++) {
            MultiImageItem data = multiImageItems.get(i);
            if (data.getImagePath() != null) {
                selectedList.add(data.getImagePath());
            }
        }
        return selectedList;
    }

    @Override
    public int getItemCount() {
        return multiImageItems.size();
    }

    public List<MultiImageItem> getMultiImageItems() {
        return multiImageItems;
    }

    public OnItemSelectListener getOnItemSelectListener() {
        return onItemSelectListener;
    }


    public ArrayList<String> getOriginImageList() {
        selectedList.clear();
        int size = multiImageItems.size();
        for (int i = 0; i < size; i++) {
            MultiImageItem data = multiImageItems.get(i);
            // Unlike the other getters, this one scans every position, including both ends, and
            // TextUtils.isEmpty skips both null and empty origin paths.
            if (!TextUtils.isEmpty(data.getOriginImagePath())) {
                selectedList.add(data.getOriginImagePath());
            }
        }
        return selectedList;
    }

    public ArrayList<String> getSelectImageList() {
        selectedList.clear();
        int size = multiImageItems.size();
        if (size < 3) {
            return selectedList;
        }
        for (int i = 1; i < size - 1; i++) {
            MultiImageItem data = multiImageItems.get(i);
            // Returns only photos that are checked and have a non-null path, still excluding
            // positions 0 and size - 1.
            if (data.getImagePath() != null&&data.isChecked()) {
                selectedList.add(data.getImagePath());
            }
        }
        return selectedList;
    }

    public List<MultiImageItem> getSelectedMultiImageItems() {
        // Returns a new list on each call, unlike the string getters. It scans every position, and
        // the ends are excluded only if they fail the checked and path tests.
        List<MultiImageItem> items = new ArrayList<>();
        for (MultiImageItem multiImageItem : multiImageItems) {
            if (multiImageItem.isChecked() && multiImageItem.getImagePath() != null) {
                items.add(multiImageItem);
            }
        }
        return items;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 返回第一张正常图片（跳过首个提示项），没有则返回null
     */
    public MultiImageItem normalFirst() {
        // Index 1 holds a photo only when the list has both ends plus at least one item between
        // them.
        if (multiImageItems.size() > 2) {
            return multiImageItems.get(1);
        }
        return null;
    }

    public void notifyItemChangedPayloadsImage(int position) {
        // The "image" payload reloads just the picture and loading indicator, leaving the number
        // and checkbox as they are.
        notifyItemChanged(position, "image");
    }

    /**
     * 更新序号
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemRangeChangedPayloadsNumber(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount, "number");
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MultiImageItem item = multiImageItems.get(position);
        int itemType = item.getItemType();
        // For the fixed entries the indicators are hidden and the bundled drawable is fitted whole
        // rather than cropped.
        if (itemType == 2 || itemType == 1) {
            holder.ivPreview.setSelected(false);
            holder.ivPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.ivLoadStatus.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.GONE);
            if (itemType == 2) {
                Glide.with(holder.itemView.getContext()).load(R.drawable.img_jixupai).into(holder.ivPreview);
            } else {
                Glide.with(holder.itemView.getContext()).load(R.drawable.img_stitch_tips).into(holder.ivPreview);
            }
        } else {
            // RefreshKey folds the file's last-modified time into Glide's disk cache key, so a
            // file rewritten at the same path is loaded again instead of served from cache.
            GlideApp.with(holder.itemView.getContext()).load(item.getImagePath()).signature(new MultiImageFilterAdapter.RefreshKey(item.getImagePath())).into(holder.ivPreview);
            holder.ivPreview.setSelected(true);
            holder.ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivLoadStatus.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
            if (editMode) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.ivCheck.setSelected(item.isChecked());
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
            holder.tvNumber.setVisibility(View.VISIBLE);
            // The number is the adapter position itself; because position 0 is the fixed entry,
            // the first photo shows 1.
            String number = String.format(Locale.getDefault(), "%d", position);
            holder.tvNumber.setText(number);
        }
        bindCommonViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Several payloads can arrive merged for one bind, so each flag is applied in turn.
            // Fixed entries ignore every flag except "number".
            for (Object payload : payloads) {
            String payloadFlag = (String) payload;
            if ("number".equals(payloadFlag)) {
                holder.tvNumber.setVisibility(View.VISIBLE);
                String number = String.format(Locale.getDefault(), "%d", position);
                holder.tvNumber.setText(number);
            }
            if ("image".equals(payloadFlag)) {
                MultiImageItem item = multiImageItems.get(position);
                int itemType = item.getItemType();
                if (itemType == 2 || itemType == 1) {

                } else {
                    GlideApp.with(holder.itemView.getContext()).load(item.getImagePath()).signature(new MultiImageFilterAdapter.RefreshKey(item.getImagePath())).into(holder.ivPreview);
                    holder.ivLoadStatus.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
                }
            }
            if ("check".equals(payloadFlag)) {
                MultiImageItem item = multiImageItems.get(position);
                int itemType = item.getItemType();
                if (itemType == 2 || itemType == 1) {

                } else {
                    if (editMode) {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.ivCheck.setSelected(item.isChecked());
                    } else {
                        holder.ivCheck.setVisibility(View.GONE);
                    }
                }

            }
            if ("loading".equals(payloadFlag)) {
                MultiImageItem item = multiImageItems.get(position);
                int itemType = item.getItemType();
                if (itemType == 2 || itemType == 1) {

                } else {
                    holder.ivLoadStatus.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
                }
            }
            }
            // The position may have changed since the last full bind, for example after a move, so
            // the listeners are rebuilt with the current one.
            bindCommonViewHolder(holder, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multi_image_filter_item, parent, false));
    }

    /**
     * 将所有条目设为加载中状态
     */
    public void refreshProcessingStatus() {
        // Every item is flagged as loading, but only positions 1 to count - 2 are notified, which
        // leaves out the two fixed ends.
        for (MultiImageItem item : multiImageItems) {
            item.setLoading(true);
        }
        notifyItemRangeChanged(1, getItemCount() - 2, "loading");
    }

    public void remove(List<MultiImageItem> newDatas) {
        // removeAll matches items by equals. A full refresh follows because every later item's
        // position number shifts.
        multiImageItems.removeAll(newDatas);
        notifyDataSetChanged();
    }

    public void selectedAll() {
        for (MultiImageItem item : multiImageItems) {
            item.setChecked(true);
        }
        // Only the middle range is redrawn, and the "check" payload shows each box as selected
        // only while in edit mode.
        notifyItemRangeChanged(1, getItemCount() - 2, "check");
    }

    public void setEditMode(boolean editMode) {
        // Both entering and leaving edit mode clear every check. The "check" payload sent by
        // unselectedAll also shows or hides the boxes for the new mode.
        this.editMode = editMode;
        selectedList.clear();
        unselectedAll();
    }

    public void setNewData(List<MultiImageItem> newDatas) {
        // A null list is ignored and the current items are kept. Otherwise the elements are copied
        // into the adapter's own list.
        if (newDatas == null) {
            return;
        }
        multiImageItems.clear();
        multiImageItems.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Moves rather than exchanges: the item is removed and reinserted, so every item between the
     * two positions shifts by one. For example, from 2 to 5 puts item 2 at 5 and shifts items 3..5
     * to 2..4, which gives start 2 and count 4. Moves onto or off either end position are refused.
     */
    public void swap(int fromPosition, int toPosition) {
        if (!checkValidPosition(fromPosition))
            return;
        if (!checkValidPosition(toPosition))
            return;
        if (fromPosition == 0 || toPosition == 0) {
            //首尾提示图片不允许移动
            return;
        }
        int last = getItemCount() - 1;
        if (fromPosition == last || toPosition == last) {
            //首尾提示图片不允许移动
            return;
        }
        MultiImageItem fromItem = multiImageItems.remove(fromPosition);
        multiImageItems.add(toPosition, fromItem);
        notifyItemMoved(fromPosition, toPosition);
        int start = Math.min(fromPosition, toPosition);
        int itemCount = Math.abs(fromPosition - toPosition) + 1;
        notifyItemRangeChangedPayloadsNumber(start, itemCount);
        //以上方法只会更新序号，为了顺利交换图片及选中状态，需要完整刷新该范围
        notifyItemRangeChanged(start, itemCount);
    }

    public void unselectedAll() {
        for (MultiImageItem item : multiImageItems) {
            item.setChecked(false);
        }
        notifyItemRangeChanged(1, getItemCount() - 2, "check");
    }

    /**
     * Glide signature used only for the disk cache key. It is built from the path, the file's
     * last-modified time and the path length.
     */
    private static class RefreshKey implements Key {

        String imagePath;

        public RefreshKey(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // An empty path or a missing file adds nothing to the digest, so such loads fall back
            // to Glide's plain key for the path.
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    String info = imagePath + file.lastModified() + imagePath.length();
                    messageDigest.update(info.getBytes());
                }
            }

        }
    }

    /**
     * Looks up the four child views once per inflated cell so binds can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCheck;
        public ImageView ivLoadStatus;
        public ImageView ivPreview;
        public TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_item_image);
            tvNumber = itemView.findViewById(R.id.tv_item_index);
            ivCheck = itemView.findViewById(R.id.iv_item_check);
            ivLoadStatus = itemView.findViewById(R.id.iv_load_status);
        }
    }

    /**
     * onItemClick fires for clicks outside edit mode, and for clicks on the fixed entries in any
     * mode. onItemLongClick reports the edit mode as it stands after the press.
     */
    public interface OnItemSelectListener {

        void onItemClick(MultiImageItem item, boolean isEdit, int position);

        void onItemLongClick(MultiImageItem item, boolean isEdit, int position);
    }

}
