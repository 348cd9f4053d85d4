/*
 * Binds a list of LongImageItem entries to one row layout, loading each item's image path into the
 * row's ImageView with Glide.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.bean.LongImageItem;

import java.util.List;

public class LongImageStitchAdapter extends BaseQuickAdapter<LongImageItem, BaseViewHolder> {


    public LongImageStitchAdapter(List<LongImageItem> data) {
        super(R.layout.long_image_stitch_item_layout, data);
    }

    /**
     * The row holds only the image, so reloading it is all a recycled row needs.
     */
    @Override
    protected void convert(BaseViewHolder helper, LongImageItem item) {
        ImageView longImage = helper.getView(R.id.iv_long_image_stitch);
        Glide.with(longImage.getContext()).load(item.getImagePath()).into(longImage);
    }

}
