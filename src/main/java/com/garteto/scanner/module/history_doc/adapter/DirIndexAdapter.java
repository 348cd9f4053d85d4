/*
 * Binds each DirIndexBean to a row showing its directory name. The selection flag drives both
 * styling choices. A selected entry gets the primary text colour and hides its arrow; the others
 * get the third-level colour and show the arrow.
 */
package com.garteto.scanner.module.history_doc.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.bean.DirIndexBean;

import java.util.List;

public class DirIndexAdapter extends BaseQuickAdapter<DirIndexBean, BaseViewHolder> {

    public DirIndexAdapter(List<DirIndexBean> data) {
        super(R.layout.hd_item_dir_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirIndexBean item) {
        ImageView ivArrow = helper.getView(R.id.iv_arrow);

        TextView tvDirName = helper.getView(R.id.tv_dir_name);
        tvDirName.setText(item.getDirName());
        tvDirName.setTextColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.primaryText : R.color.thirdText));

        // Colour and arrow are both set on every bind, so a recycled row never keeps the previous
        // item's state.
        ivArrow.setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);
    }
}
