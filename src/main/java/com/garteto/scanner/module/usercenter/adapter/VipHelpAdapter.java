/*
 * Binds help entries into the adapter_vip_help layout, starting with no data. Each entry shows
 * either an icon, plus a GIF when one is set, or a "more scene" label instead.
 */
package com.garteto.scanner.module.usercenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.VipHelpBean;

public class VipHelpAdapter extends BaseQuickAdapter<VipHelpBean, BaseViewHolder> {
    public VipHelpAdapter() {
        super(R.layout.adapter_vip_help, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipHelpBean item) {
        helper.setImageResource(R.id.gif_view, item.gifIcon);
        // The GIF view shows only when gifIcon is non-zero and the item is not a more-scene entry.
        helper.setGone(R.id.gif_view, item.gifIcon == 0 || item.isMoreScene ? false : true);

        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setGone(R.id.iv_icon, item.isMoreScene ? false : true);

        // The more-scene label is shown exactly when both image views are hidden.
        helper.setGone(R.id.tv_more_scene, item.isMoreScene);
    }
}
