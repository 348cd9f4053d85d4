/*
 * Shows each image path from the list in an ImageView page through Glide, with no cropping or
 * transformation.
 */
package com.garteto.scanner.module.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.camera.R;

public class MultiDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MultiDetailAdapter() {
        super(R.layout.item_muti_detail_image);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView imageView = helper.getView(R.id.iv_target);
        // With both caches off, each bind decodes the path again, so a file replaced under the
        // same path shows its current contents instead of a cached copy.
        Glide.with(helper.itemView.getContext())
                .load(item)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);

    }
}
