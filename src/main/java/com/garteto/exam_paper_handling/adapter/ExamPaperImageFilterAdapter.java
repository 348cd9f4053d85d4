/*
 * Binds each filter bean to a list cell that shows its name, a preview bitmap loaded with Glide
 * and a selection marker. The cell size is computed once in the constructor from the screen width
 * and applied on every bind. A selected bean that needs micro adjustment shows an adjust icon over
 * a transparent name background; other selected beans show a transparent marker, and they and
 * unselected beans keep the text background.
 */
package com.garteto.exam_paper_handling.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.exam_paper_handling.R;
import com.garteto.exam_paper_handling.bean.ExamPaperImageFilterBean;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;

import java.util.List;

public class ExamPaperImageFilterAdapter extends BaseQuickAdapter<ExamPaperImageFilterBean, BaseViewHolder> {

    /**
     * These defaults are replaced in the constructor before any cell is bound.
     */
    private int itemWidth = 60;
    private int itemHeight = 60;

    public ExamPaperImageFilterAdapter(List<ExamPaperImageFilterBean> data) {
        super(R.layout.rv_item_image_filter, data);
        DisplayMetrics dm = WMCommon.getApp().getResources().getDisplayMetrics();
        // Width is the screen width divided by 4.5 and height five sixths of it: a 1080 px screen
        // gives 1080 / 4.5 = 240 and 240 / 6 * 5 = 200. The division happens before the multiply,
        // so the height is rounded down to a multiple of 5.
        itemWidth = (int) (dm.widthPixels / 4.5f);
        itemHeight = itemWidth / 6 * 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperImageFilterBean item) {
        TextView name = helper.getView(R.id.tv_title);
        ImageView vSelection = helper.getView(R.id.view_select);

        vSelection.setVisibility(item.isNeedMicroAdjust() ? View.VISIBLE : View.GONE);
        name.setText(helper.itemView.getContext().getResources().getString(item.getFilter().nameRes));


        // Set on every bind, since a recycled cell keeps whatever size its params already hold.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;

        if (item.isSelected()) {
            if (item.isNeedMicroAdjust()) {
                helper.setImageResource(R.id.view_select, R.drawable.ic_filter_adjust);
                name.setBackgroundColor(0x00000000);
            } else {
                helper.setImageResource(R.id.view_select, R.drawable.fs_shape_transparent);
                name.setBackgroundResource(R.drawable.shape_bg_filter_text);
            }
            // Whether the marker shows follows selection alone and overrides the visibility set
            // from micro adjustment above.
            helper.setVisible(R.id.view_select, item.isSelected());
        } else {
            name.setBackgroundResource(R.drawable.shape_bg_filter_text);
            helper.setVisible(R.id.view_select, item.isSelected());
        }

        ImageView ivFilter = helper.getView(R.id.iv_filter);
        // The preview comes from the bean's bitmap and not from a resource, so each filter shows
        // its own rendered result.
        GlideApp.with(mContext)
                .load(item.getBitmap())
                .into(ivFilter);
    }

}
