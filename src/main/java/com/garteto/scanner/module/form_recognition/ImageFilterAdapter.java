/*
 * Binds ImageFilterBean items into square tiles. Each tile shows the filter name from the enum's
 * string resource, the item's thumbnail bitmap through Glide, and a selection overlay. The
 * overlay's icon and the title background depend on isSelected together with needMicroAdjust.
 */
package com.garteto.scanner.module.form_recognition;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;

import java.util.List;

public class ImageFilterAdapter extends BaseQuickAdapter<ImageFilterBean, BaseViewHolder> {

    /**
     * The value 60 is only a starting value; the constructor replaces it with the screen width
     * divided by 4.5, so a 1080 px wide screen gives 240.
     */
    private int itemBound = 60;

    public ImageFilterAdapter(List<ImageFilterBean> data) {
        super(R.layout.rv_form_item_image_filter, data);
        itemBound = (int) (WMCommon.getApp().getResources().getDisplayMetrics().widthPixels / 4.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageFilterBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);

        ImageView ivSelect = helper.getView(R.id.view_select);
        // The later setVisible calls for the same view override this line, so the overlay's final
        // visibility follows isSelected.
        ivSelect.setVisibility(item.isNeedMicroAdjust() ? View.VISIBLE : View.GONE);

        String title = helper.itemView.getContext().getResources().getString(item.getFilter().nameRes);
        tvTitle.setText(title);

        // Setting both sides to itemBound makes every tile a square of the same size.
        ViewGroup.LayoutParams clp = helper.itemView.getLayoutParams();
        clp.width = itemBound;
        clp.height = itemBound;

        // Selected with adjust shows the adjust icon over a transparent title. Selected without
        // adjust shows a transparent shape and the title background. Unselected keeps the title
        // background and hides the overlay.
        if (item.isSelected()) {
            if (item.isNeedMicroAdjust()) {
                helper.setImageResource(R.id.view_select, R.drawable.form_ic_filter_adjust);
                tvTitle.setBackgroundColor(Color.TRANSPARENT);
            } else {
                helper.setImageResource(R.id.view_select, R.drawable.form_fs_shape_transparent);
                tvTitle.setBackgroundResource(R.drawable.form_shape_bg_filter_text);
            }
            helper.setVisible(R.id.view_select, item.isSelected());
        } else {
            tvTitle.setBackgroundResource(R.drawable.form_shape_bg_filter_text);
            helper.setVisible(R.id.view_select, item.isSelected());
        }

        ImageView ivFilter = helper.getView(R.id.iv_filter);
        GlideApp.with(mContext)
                .load(item.getBitmap())
                .into(ivFilter);
    }
}
