/*
 * Shows clothing images from drawable resource ids, with a check mark on the selected one, keying
 * selection by resource id rather than position. The adapter keeps the list passed to its
 * constructor, and addAll replaces that list's contents. checkClothes marks matching ids, reset
 * clears every mark, and getCheckClothes reads the choice back as an id. A tap only reports the
 * row's position to the ItemClickListener.
 */
package com.garteto.id_photo_maker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.ClotheBean;

import java.util.ArrayList;
import java.util.List;

public class EditImageClothesAdapter extends RecyclerView.Adapter<EditImageClothesAdapter.MVHolder> {
    private ItemClickListener itemClickListener;
    /**
     * The same list object the caller passed in, so changes made through either reference are
     * shared.
     */
    private List<ClotheBean> clothesList;


    public EditImageClothesAdapter(List<ClotheBean> clothesList, ItemClickListener itemClickListener) {
        this.clothesList = clothesList;
        this.itemClickListener = itemClickListener;

    }

    @NonNull
    @Override
    public MVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_clothes, parent, false);
        return new MVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MVHolder holder, int position) {

        int layoutPosition = holder.getLayoutPosition();
        ClotheBean clotheBean = clothesList.get(layoutPosition);
        // Drawn from a local resource id, so no asynchronous loading is involved.
        holder.clotheImg.setImageResource(clotheBean.getResId());
        // Reports the position as it was at this bind; selection is not changed here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemOnClick(layoutPosition);
                }
            }
        });

        // Visibility is set both ways so recycled holders don't keep a stale check mark.
        holder.ivSelect.setVisibility(clotheBean.isSelect()?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return clothesList.size();
    }

    /**
     * A null list is replaced by a new one; the list is then cleared and refilled from the
     * argument, followed by a full redraw.
     */
    public void addAll(List<ClotheBean> clothesBean) {
        if (clothesList == null) {
            clothesList = new ArrayList<>();
        }
        clothesList.clear();
        clothesList.addAll(clothesBean);
        notifyDataSetChanged();
    }

    public static class MVHolder extends RecyclerView.ViewHolder {
        private ImageView clotheImg;
        private ImageView ivSelect;

        public MVHolder(@NonNull View itemView) {
            super(itemView);
            clotheImg = itemView.findViewById(R.id.clotheImg);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }

    /**
     * Every bean whose resource id equals resId becomes selected and all others are cleared; an id
     * not in the list leaves nothing selected.
     */
    public void checkClothes(int resId) {
        for (int i = 0; i < this.clothesList.size(); i++) {
            ClotheBean clotheBean = this.clothesList.get(i);
            if (clotheBean.getResId() == resId) {
                clotheBean.setSelect(true);
            }else {
                clotheBean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void reset() {
        for (int i = 0; i < this.clothesList.size(); i++) {
            this.clothesList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the resource id of the first selected bean, or -1 when none is selected.
     */
    public int getCheckClothes() {
        for (int i = 0; i < this.clothesList.size(); i++) {
            ClotheBean clotheBean = this.clothesList.get(i);
            if (clotheBean.isSelect()){
                return clotheBean.getResId();
            }
        }
        return -1;
    }

    public interface ItemClickListener {
        void itemOnClick(int position);
    }

    public List<ClotheBean> getClothesList() {
        return clothesList;
    }
}
