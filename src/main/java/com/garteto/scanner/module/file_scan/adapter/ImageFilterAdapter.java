/*
 * BaseQuickAdapter that shows filter choices as square tiles. Each tile has a preview bitmap, a
 * title from the filter's string resource and an overlay icon. The tile size is computed once from
 * the screen width. convert then styles the title and overlay from the item's selected and
 * micro-adjust flags.
 */
package com.garteto.scanner.module.file_scan.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;

import java.util.List;

public class ImageFilterAdapter extends BaseQuickAdapter<ImageFilterBean, BaseViewHolder> {

    private int itemBound = 60;  //默认60

    public ImageFilterAdapter(List<ImageFilterBean> filters) {
        super(R.layout.rv_item_image_filter, filters);
        int screenWidth = WMCommon.getApp().getResources().getDisplayMetrics().widthPixels;
        // About four and a half tiles fit across the screen. For example, 1080 px wide gives 240
        // px tiles.
        itemBound = (int) (screenWidth / 4.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageFilterBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView view_select = helper.getView(R.id.view_select);
        // Visibility set here is overridden by the setVisible call in whichever branch runs below.
        view_select.setVisibility(item.isNeedMicroAdjust() ? View.VISIBLE : View.GONE);
        tvTitle.setText(helper.itemView.getContext().getResources().getString(item.getFilter().nameRes));
        // Forces every tile to a square of itemBound pixels, whatever size the layout file gives.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = itemBound;
        layoutParams.height = itemBound;
        if (item.isSelected()) {   //选中状态处理
            if (item.isNeedMicroAdjust()) {  //显示微调图标，隐藏文字选中框
                helper.setImageResource(R.id.view_select, R.drawable.ic_filter_adjust);
                tvTitle.setBackgroundColor(Color.TRANSPARENT);
            } else {  //普通视图
                helper.setImageResource(R.id.view_select, R.drawable.fs_shape_transparent);
                tvTitle.setBackgroundResource(R.drawable.shape_bg_filter_text);
            }
            helper.setVisible(R.id.view_select, item.isSelected());
        } else {
            // Unselected tiles only get the text background and have the overlay turned off. The
            // overlay's image resource is left as it was.
            tvTitle.setBackgroundResource(R.drawable.shape_bg_filter_text);
            helper.setVisible(R.id.view_select, item.isSelected());
        }


        ImageView iv_filter = helper.getView(R.id.iv_filter);
        // The preview comes from the item's in-memory bitmap, loaded through Glide with the
        // adapter's context.
        GlideApp.with(mContext).load(item.getBitmap()).into(iv_filter);


    }

}
