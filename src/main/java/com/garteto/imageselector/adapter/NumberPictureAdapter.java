/*
 * Grid adapter that shows a folder's pictures, each with a numbered selection badge. The picture
 * list itself is diffed by an AsyncListDiffer, while the selection is tracked separately in
 * selectedPictures in click order and published to the ImageViewModel. In multi mode, tapping the
 * badge toggles selection up to requireSelectCount and renumbers every selected picture; tapping
 * the image reports onItemClick. In single mode the badge is hidden, and either tap records the
 * picture and calls handleSingleSelectMode. Rebinds with a "number" payload refresh only the
 * badge, and submitting a new list clears the selection.
 */
package com.garteto.imageselector.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.AdapterListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.imageselector.ImageSelector;
import com.garteto.imageselector.R;
import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.bean.Picture;
import com.garteto.imageselector.imageloader.ImageLoader;
import com.garteto.imageselector.viewmodel.ImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class NumberPictureAdapter extends RecyclerView.Adapter<NumberPictureAdapter.ViewHolder> {

    /**
     * Holds the displayed list; AdapterListUpdateCallback turns each computed diff into item
     * notifications on this adapter.
     */
    private final AsyncListDiffer<Picture> mHelper;
    private ImageViewModel imageViewModel;
    /**
     * Ordered by click, so after renumbering the picture at index i shows badge number i + 1.
     */
    List<Picture> selectedPictures = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    boolean singleMode = false;
    /**
     * Upper limit on selections; once it is reached, unselected pictures can no longer be added.
     */
    int requireSelectCount = 1;

    public interface OnItemClickListener {
        void onItemClick(String imagePath, int position);

        void onCheckItemClick(String selectedImagePath, boolean isSelect, int position);

        void onReachRequire(int requireCount, int currentSelectCount);

        void handleSingleSelectMode(String imagePath, int position);
    }

    public NumberPictureAdapter(AsyncDifferConfig<Picture> config, ImageViewModel imageViewModel, int requireSelectCount) {
        mHelper = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
        this.requireSelectCount = requireSelectCount;
        this.imageViewModel = imageViewModel;
        // Single mode comes from the view model's selectCount, not from requireSelectCount: a
        // count of 1 or less hides the badges, and a count of 9 enables numbered multi-select.
        singleMode = (imageViewModel.selectCount <= 1);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tvCheckNumber;
        public View clickView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_num_picture);
            clickView = itemView.findViewById(R.id.v_num_click);
            tvCheckNumber = itemView.findViewById(R.id.tv_num_check);
        }

    }

    /**
     * Badge-only rebind: the image and the click listeners from the last full bind stay in place.
     */
    private void bindHolderPayloads(ViewHolder holder, int position) {
        Picture picture = getCurrentPictures().get(position);
        if (picture.isSelect()) {
            holder.tvCheckNumber.setSelected(true);
            holder.tvCheckNumber.setText(String.valueOf(picture.getClickOrderNumber()));
        } else {
            holder.tvCheckNumber.setSelected(false);
            holder.tvCheckNumber.setText("");
        }
    }

    /**
     * Any non-empty payload, such as "number", takes the badge-only path and skips reloading the
     * image.
     */
    private void bindHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindHolder(holder, position);
        } else {
            bindHolderPayloads(holder, position);
        }
    }

    /**
     * Full bind: it loads the image, installs fresh listeners that capture this picture and
     * position, and sets the badge state.
     */
    private void bindHolder(ViewHolder holder, int position) {
        holder.tvCheckNumber.setVisibility(singleMode ? View.GONE : View.VISIBLE);
        Picture picture = getCurrentPictures().get(position);
        ImageLoader.displayImageView(holder.imageView, picture.getPicturePath());
        holder.tvCheckNumber.setOnClickListener(v -> {

            if (singleMode){
                selectedPictures.add(picture);
                onItemClickListener.handleSingleSelectMode(picture.getPicturePath(), position);
                return;
            }else {
                handleCheckItemClick(holder, picture, position);
            }
        });
        holder.clickView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                if (singleMode){
                    selectedPictures.add(picture);
                    onItemClickListener.handleSingleSelectMode(picture.getPicturePath(), position);
                    return;
                }
                onItemClickListener.onItemClick(picture.getPicturePath(), position);
            }
        });
        holder.clickView.setOnLongClickListener(v -> {
            // A long press only shows the picture's path as a toast.
            Toast.makeText(ImageSelector.getContext(), picture.getPicturePath(), Toast.LENGTH_SHORT).show();
            return true;
        });
        if (picture.isSelect()) {
            holder.tvCheckNumber.setSelected(true);
            holder.tvCheckNumber.setText(String.valueOf(picture.getClickOrderNumber()));
        } else {
            holder.tvCheckNumber.setSelected(false);
            holder.tvCheckNumber.setText("");
        }
    }


    /**
     * Stores the adapter position on the picture so that internalNotifyRangeChanged can compute
     * its refresh range. Example: with a limit of 3 and 3 already selected, tapping an unselected
     * picture only calls onReachRequire, but tapping a selected one still deselects it.
     */
    private void handleCheckItemClick(ViewHolder holder, Picture picture, int position) {
        picture.setPosition(position);
        if (onItemClickListener != null) {
            int currentSelectSize = getSelectedPicturesSize();
            if (currentSelectSize == requireSelectCount && !picture.isSelect()) {
                onItemClickListener.onReachRequire(requireSelectCount, currentSelectSize);
                return;
            }
            // The selection is toggled, renumbered and published before the listener is called, so
            // the listener reads the updated isSelect.
            notifyClickItemChanged(!picture.isSelect(), holder, picture);
            internalNotifyRangeChanged();
            imageViewModel.setSelectedPicturesList(selectedPictures);

            onItemClickListener.onCheckItemClick(picture.getPicturePath(), picture.isSelect(), position);

        }
    }

    /**
     * Renumbers the selected pictures 1..n in click order and rebinds the badges between the
     * lowest and highest stored positions. Example: pictures selected at positions 7, 2 and 5 get
     * numbers 1, 2 and 3; minIndex is 2 and maxIndex is 8, so 6 items starting at 2 are refreshed.
     * With no selection, maxIndex stays 0 and nothing is notified.
     */
    private void internalNotifyRangeChanged() {
        int minIndex = getItemCount(), maxIndex = 0;
        int size = selectedPictures.size();
        Picture picture;
        for (int i = 0; i < size; i++) {
            picture = selectedPictures.get(i);
            minIndex = Math.min(picture.getPosition(), minIndex);
            maxIndex = Math.max(maxIndex, picture.getPosition() + 1);
            picture.setClickOrderNumber(i + 1);
        }

        if (minIndex >= 0 && maxIndex >= 1) {
            notifyItemRangeChanged(minIndex, maxIndex - minIndex, "number");
        }
    }

    /**
     * Refreshes an inclusive range taken from the view model, then renumbers. Example: min 3 and
     * max 6 give a count of 4. A range where min equals max gives a count of 1 and is skipped.
     */
    public void notifyRangeChanged() {
        int minIndex = imageViewModel.refreshMinIndex;
        int maxIndex = imageViewModel.refreshMaxIndex;
        int count = maxIndex - minIndex + 1;
        if (minIndex >= 0 && count > 1) {
            notifyItemRangeChanged(minIndex, count, "number");
            internalNotifyRangeChanged();
        }
    }

    /**
     * On select, the provisional number is the count before adding; the internalNotifyRangeChanged
     * call that follows in handleCheckItemClick replaces it with the 1-based rank. On deselect,
     * the number resets to -1 and the picture is removed by equality.
     */
    private void notifyClickItemChanged(boolean isSelect, ViewHolder holder, Picture picture) {
        if (isSelect) {
            picture.setSelect(true);
            picture.setClickOrderNumber(selectedPictures.size());
            selectedPictures.add(picture);
            holder.tvCheckNumber.setSelected(true);
            holder.tvCheckNumber.setText(String.valueOf(picture.getClickOrderNumber()));
        } else {
            picture.setSelect(false);
            picture.setClickOrderNumber(-1);
            int index = selectedPictures.indexOf(picture);
            if (index != -1) {
                selectedPictures.remove(index);
            }
            holder.tvCheckNumber.setSelected(false);
            holder.tvCheckNumber.setText("");
        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_number_select_item, parent, false));
    }

    public List<Picture> getCurrentPictures() {
        return mHelper.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return mHelper.getCurrentList().size();
    }

    /**
     * Copies the paths while holding the selection list's lock, returning them in click order.
     */
    public ArrayList<String> getSelectedPicturesPath() {
        ArrayList<String> ret = new ArrayList<>();
        synchronized (selectedPictures) {
            for (Picture picture : selectedPictures) {
                ret.add(picture.getPicturePath());
            }
        }
        return ret;
    }

    public int getSelectedPicturesSize() {
        return selectedPictures.size();
    }

    /**
     * A null folder is ignored and leaves both the list and the selection untouched.
     */
    public void submitList(Folder folder) {
        if (folder == null) {
            return;
        }

        submitList(folder.getPictureList());
    }

    /**
     * A new list always clears the selection, and the now empty selection is pushed to the view
     * model.
     */
    public void submitList(List<Picture> data) {
        mHelper.submitList(data);
        selectedPictures.clear();
        imageViewModel.setSelectedPicturesList(selectedPictures);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the selection with the given pictures and keeps null unchanged. Nothing is rebound
     * here; badges update on the next notifyRangeChanged.
     */
    public void notifySelectedPictures(List<Picture> pictures) {
        if (pictures != null) {
            selectedPictures.clear();
            selectedPictures.addAll(pictures);
        }

    }



}
