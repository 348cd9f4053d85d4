/*
 * Binds upgrade offers to rows and tracks one selected row by index. selectedPosition starts at 0,
 * so the first offer is preselected. setSelectedPosition rebinds the old and new rows, convert
 * marks the row whose position matches, and getSelectedVipUpLevelMeal returns that offer to the
 * dialog.
 */
package com.garteto.scanner.module.usercenter.viplevelup;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.usercenter.R;

import java.text.DecimalFormat;
import java.util.List;

public class VipUpLevelAdapter extends BaseQuickAdapter<VipUpLevelBean, BaseViewHolder> {

    private final DecimalFormat priceFormat = new DecimalFormat("#.##");
    private int selectedPosition = 0;

    public VipUpLevelAdapter(List<VipUpLevelBean> data) {
        super(R.layout.layout_vip_up_level, data);
    }

    /**
     * Repeating the current position does nothing. The previous row is refreshed only when its
     * index is in range, so -1 after clearSelected is skipped; then the new row is rebound.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Sets -1, which matches no row's position, and rebinds every row so none appears selected.
     */
    public void clearSelected() {
        selectedPosition = -1;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, VipUpLevelBean item) {
        int adapterPosition = helper.getAdapterPosition();
        RelativeLayout view = helper.getView(R.id.rl_vip_up_level);
        // Compares the adapter position rather than the item, so the selection follows the row
        // index.
        view.setSelected(selectedPosition == adapterPosition);
        helper.setText(R.id.tv_up_level_price, priceFormat.format(item.getPrice()));
        helper.setText(R.id.tv_up_level_title, item.getTitle());
        helper.setText(R.id.tv_up_level_desc, item.getDesc());
    }

    public VipUpLevelBean getSelectedVipUpLevelMeal() {
        return getItem(selectedPosition);
    }
}
