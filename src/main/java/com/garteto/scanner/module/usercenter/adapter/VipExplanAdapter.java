/*
 * Lists VIP benefits as icon-and-name rows. addAll keeps only beans with a non-zero icon resource,
 * so entries without an icon are left out of this list and the bound rows always have an image to
 * set.
 */
package com.garteto.scanner.module.usercenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.VipExplanBean;

import java.util.ArrayList;
import java.util.List;

public class VipExplanAdapter  extends RecyclerView.Adapter<VipExplanAdapter.ViewHolder>{

    private List<VipExplanBean> vipExplanBeansList = new ArrayList<>();

    /**
     * Replaces the current contents; for example 5 beans of which 2 have icon 0 give 3 rows.
     */
    public void addAll(List<VipExplanBean> vipExplanBeans){
        this.vipExplanBeansList.clear();

        for (VipExplanBean v:vipExplanBeans) {
            // A resource id of 0 means no icon, so such beans are skipped rather than bound to an
            // empty image.
            if(v.getIcomImage() != 0)
                this.vipExplanBeansList.add(v);
        }
        notifyDataSetChanged();
    }

    @Override
    public VipExplanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vip_explan, parent, false);

        return new VipExplanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipExplanAdapter.ViewHolder holder, int position) {
        // Positions index the filtered list, not the list passed to addAll.
        VipExplanBean vipExplanBean = vipExplanBeansList.get(position);
        holder.iconImage.setImageResource(vipExplanBean.getIcomImage());
        holder.nameText.setText(vipExplanBean.getNameStr());
    }

    @Override
    public int getItemCount() {
        return vipExplanBeansList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImage;
        private TextView  nameText;

        ViewHolder(View view) {
            super(view);
            this.iconImage = view.findViewById(R.id.iconImage);
            this.nameText = view.findViewById(R.id.nameText);
        }
    }
}
