/*
 * Shows a two-column comparison table of ordinary versus VIP benefits in a RecyclerView. addAll
 * replaces the whole data set and redraws. Each row alternates its background by position and
 * shows either two text values or two icons, depending on whether both comparison strings are
 * present.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.VipExplanBean;

import java.util.ArrayList;
import java.util.List;

public class VipCompareAdapter extends RecyclerView.Adapter<VipCompareAdapter.ViewHolder>{

    private List<VipExplanBean> vipExplanBeansList = new ArrayList<>();

    /**
     * Clears then copies the given items, so later changes to the caller's list are not reflected
     * until addAll is called again.
     */
    public void addAll(List<VipExplanBean> vipExplanBeans){
        this.vipExplanBeansList.clear();
        this.vipExplanBeansList.addAll(vipExplanBeans);
        notifyDataSetChanged();
    }

    @Override
    public VipCompareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vip_compare, parent, false);

        return new VipCompareAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipCompareAdapter.ViewHolder holder, int position) {
        VipExplanBean vipExplanBean = vipExplanBeansList.get(position);
        // Even positions get one background and odd positions another, giving striped rows; for
        // example position 0 and 2 share a color, 1 differs.
        if(position % 2 == 0){
            holder.itemLayout.setBackgroundColor(Color.parseColor("#fffaed"));
        }else {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.nameText.setText(vipExplanBean.getExplanStr());
        // Text mode needs both strings non-empty; if either is exactly "" the icons are shown
        // instead. A null string does not equal "" and so counts as present.
        if(!"".equals(vipExplanBean.getOrdinaryCompareStr()) && !"".equals(vipExplanBean.getVipCompareStr())){
            holder.ordinaryImage.setVisibility(View.GONE);
            holder.vipImage.setVisibility(View.GONE);
            holder.ordinaryText.setVisibility(View.VISIBLE);
            holder.vipText.setVisibility(View.VISIBLE);
            holder.ordinaryText.setText(vipExplanBean.getOrdinaryCompareStr());
            holder.vipText.setText(vipExplanBean.getVipCompareStr());
        }else {
            // Both branches set all four views, so a recycled holder never keeps the other mode's
            // views visible.
            holder.ordinaryImage.setVisibility(View.VISIBLE);
            holder.vipImage.setVisibility(View.VISIBLE);
            holder.ordinaryText.setVisibility(View.GONE);
            holder.vipText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return vipExplanBeansList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private ImageView ordinaryImage, vipImage;
        private TextView nameText, ordinaryText, vipText;

        ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemLayout);
            ordinaryImage = view.findViewById(R.id.ordinaryImage);
            vipImage = view.findViewById(R.id.vipImage);
            nameText = view.findViewById(R.id.nameText);
            ordinaryText = view.findViewById(R.id.ordinaryText);
            vipText = view.findViewById(R.id.vipText);
        }
    }
}
