/*
 * Lists makeup presets, each with a preview image, a title, a border when selected and a VIP
 * badge. The constructor builds beans from parallel arrays in Const, each index taking its title,
 * drawable and type from the same position in every array, with item 0 selected at start. This
 * adapter only reports taps through ItemClickListener. Selection changes come from reset or from
 * beans reached through getList, and getCheckIndex and getCheckBean read it back.
 */
package com.garteto.id_photo_maker.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.MakeupBean;
import com.garteto.id_photo_maker.utils.Const;
import com.garteto.wm_common.vip.VipUtils;

import java.util.ArrayList;
import java.util.List;

public class EditImageMakeupAdapter extends RecyclerView.Adapter<EditImageMakeupAdapter.MVHolder> {
    private ItemClickListener itemClickListener;
    private List<MakeupBean> list;

    public EditImageMakeupAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        list = new ArrayList<>();
        // MAKEUP_RESOURCE and MAKEUP_RESOURCE_TYPE must have at least as many entries as
        // MAKEUP_STRINGS, or the loop fails with an index error.
        for (int i = 0; i < Const.MAKEUP_STRINGS.length; i++) {
            list.add(new MakeupBean(Const.MAKEUP_STRINGS[i], Const.MAKEUP_RESOURCE[i], i == 0, Const.MAKEUP_RESOURCE_TYPE[i]));
        }
    }

    @NonNull
    @Override
    public MVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_makeup, parent, false);
        return new MVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MVHolder holder, int position) {

        int layoutPosition = holder.getLayoutPosition();
        MakeupBean makeupBean = list.get(layoutPosition);
        holder.desTv.setText(makeupBean.getTitle());
        holder.clotheImg.setImageResource(makeupBean.getResId());

        // Reports the position as it was at this bind; the selection is not changed here.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemOnClick(layoutPosition);
            }
        });

        Context context = holder.itemView.getContext();
        // Both branches set the background so recycled holders drop the previous row's border.
        if (makeupBean.isSelect()) {
            holder.flBg.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blue_border2));
        } else {
            holder.flBg.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_transparent_border));
        }

        // the first item is free, the others show a VIP badge for non-paying users
        if (VipUtils.isPayVip()) {
            holder.iconVip.setVisibility(View.GONE);
        } else {
            holder.iconVip.setVisibility(layoutPosition == 0 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return Const.BEAUTY_STRINGS.length;
    }

    public static class MVHolder extends RecyclerView.ViewHolder {
        private FrameLayout flBg;
        private ImageView clotheImg, iconVip;
        private TextView desTv;

        public MVHolder(@NonNull View itemView) {
            super(itemView);
            flBg = itemView.findViewById(R.id.fl_bg);
            clotheImg = itemView.findViewById(R.id.clotheImg);
            iconVip = itemView.findViewById(R.id.icon_vip);
            desTv = itemView.findViewById(R.id.desTv);
        }
    }

    /**
     * Restores the initial state where only index 0 is selected; the list must not be empty for
     * get(0) to succeed.
     */
    public void reset() {
        for (int i = 0; i < this.list.size(); i++) {
            this.list.get(i).setSelect(false);
        }
        this.list.get(0).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected index or -1; after construction or reset this is 0.
     */
    public int getCheckIndex() {
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isSelect()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first selected bean, or null when none is selected.
     */
    public MakeupBean getCheckBean() {
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isSelect()) {
                return this.list.get(i);
            }
        }
        return null;
    }

    public interface ItemClickListener {
        void itemOnClick(int position);
    }

    /**
     * Returns the live list, so changing a bean's selection here takes effect at the next bind.
     */
    public List<MakeupBean> getList() {
        return list;
    }
}
