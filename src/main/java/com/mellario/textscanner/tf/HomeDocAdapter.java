/*
 * Binds document rows of a multi-type list. Each DocMultiItemType is drawn with the layout
 * registered for its item type, and only type 2 rows get data bound. A full bind fills the name,
 * time, page count, checkbox and thumbnail. A payload bind refreshes only the checkbox, so
 * toggling edit or select mode does not reload thumbnails through Glide.
 */
package com.mellario.textscanner.tf;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mellario.textscanner.R;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.utils.GlideRoundTransform;

import java.io.File;
import java.util.List;

public class HomeDocAdapter extends BaseMultiItemQuickAdapter<DocMultiItemType, BaseViewHolder> {
    //type 2是表示文档
    public HomeDocAdapter() {
        // No initial data list is passed. Type 4 rows get their layout, but convert binds nothing
        // into them.
        super(null);

        addItemType(2, R.layout.document_list_item_img);
        addItemType(4, R.layout.document_list_item_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocMultiItemType item) {
        if (helper.getItemViewType() == 2) {
            helper.setGone(R.id.tv_import_icon, item.isImportFile());
            helper.setText(R.id.tv_file_name, item.getDisplayName() == null ? "" : item.getDisplayName());
            // lastTime must be a decimal count of epoch milliseconds, because it goes through
            // Long.parseLong. A null value leaves the time text empty.
            helper.setText(R.id.tv_file_create_time, item.getLastTime() != null ? TimeUtils.millis2String(Long.parseLong(item.getLastTime()), "yyyy/MM/dd HH:mm") : "");
            ImageView ivFileThump = helper.getView(R.id.iv_file_thump);
            //复选框
            ImageView ivCb = helper.getView(R.id.iv_cb);
            ivCb.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
            ivCb.setImageResource(item.isSelect() ? R.drawable.ic_select : R.drawable.ic_not_select);

            TextView tvPicCount = helper.getView(R.id.tv_pic_count);
            // The count badge shows only for more than one child, so 3 children display "3张" while
            // 0 or 1 hides it.
            if (item.getChildCount() > 1) {
                tvPicCount.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pic_count, item.getChildCount() + "张");
            } else {
                tvPicCount.setVisibility(View.GONE);
            }
            // Only -2 (folder icon) and -1 (image) set the thumbnail; any other file type leaves
            // the view as it was.
            switch (item.getFileType()) {
                // 文件夹
                case -2:
                    ivFileThump.setImageResource(R.drawable.hd_ic_folder);
                    break;
                // 文件
                case -1:
                    // The filtered image is used when its path is set and the file exists on disk;
                    // otherwise the plain file path is loaded. Every load passes 4 to
                    // GlideRoundTransform.
                    if (TextUtils.isEmpty(item.getFilterFilePath())) {
                        GlideApp.with(mContext).load(item.getFilePath()).transform(new GlideRoundTransform(mContext, 4)).into(ivFileThump);
                    } else {
                        File file = new File(item.getFilterFilePath());
                        if (file.exists()) {
                            GlideApp.with(mContext).load(item.getFilterFilePath()).transform(new GlideRoundTransform(mContext, 4)).into(ivFileThump);
                        } else {
                            GlideApp.with(mContext).load(item.getFilePath()).transform(new GlideRoundTransform(mContext, 4)).into(ivFileThump);
                        }

                    }
                    break;
            }

        }

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, DocMultiItemType item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        // Empty payloads mean a full rebind. Otherwise type 2 rows update only the checkbox
        // visibility and its selected icon.
        if (payloads.isEmpty()) {
            this.convert(helper, item);
        } else if (helper.getItemViewType() == 2) {
            //复选框
            ImageView imageView = helper.getView(R.id.iv_cb);

            imageView.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
            imageView.setImageResource(item.isSelect() ? R.drawable.ic_select : R.drawable.ic_not_select);
        }

    }

}
