/*
 * Binds each page bean to the image view of a pager item. When a page has crop points, it decodes
 * a bitmap synchronously during binding. That bitmap is the saved edited file when one exists;
 * otherwise it is the original cropped by the points. Glide then displays the bitmap. Pages
 * without crop points are loaded by Glide directly from their original path.
 */
package com.garteto.ppt_scan.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.ppt_scan.R;
import com.garteto.ppt_scan.utils.CropUtil;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.bean.PPTPageBean;
import com.garteto.wm_common.utils.BitmapUtil;

public class PPTPagePreviewAdapter extends BaseQuickAdapter<PPTPageBean, BaseViewHolder> {

    public PPTPagePreviewAdapter() {
        super(R.layout.item_ppt_scan_preview_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTPageBean item) {
        ImageView singleImage = helper.getView(R.id.iv_ppt_page);
        // Only pages with crop points take this branch.
        if (item != null && item.getCropPoints() != null) {
            // Any exception clears the ImageView, so it does not keep showing a recycled item's
            // image.
            try {
                Bitmap optBitmap;
                // Without an edited file the original is decoded and cropped each bind; with one,
                // that file is decoded at the bean's width and height.
                if (TextUtils.isEmpty(item.getOptImagePath())) {
                    Bitmap srcBitmap = BitmapUtil.decodeBitmapFromFilePath(item.getImagePath(), item.getWidth(), item.getHeight());
                    //判断是否需要裁切
                    if (item.getCropPoints() != null) {
                        optBitmap = CropUtil.crop(item, srcBitmap, item.getCropPoints());
                    } else {
                        optBitmap = srcBitmap;
                    }
                } else {
                    optBitmap = BitmapUtil.decodeBitmapFromFilePath(item.getOptImagePath(), item.getWidth(), item.getHeight());
                }
                GlideApp.with(helper.itemView.getContext()).load(optBitmap).into(singleImage);
            } catch (Exception e) {
                Log.e("PPTPagePreviewAdapter", "Failed to load page image", e);
                GlideApp.with(helper.itemView.getContext()).clear(singleImage);
                singleImage.setImageDrawable(null);
            }
            // Returning here skips the plain path load below.
            return;
        }
        // Pages without crop points show the original file as captured.
        GlideApp.with(helper.itemView.getContext()).load(item.getImagePath()).into(singleImage);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
