/*
 * Binds DocMultiItemType items to rows of a draggable list, showing the display name, the last
 * time formatted as year/month/day hour:minute, and a picture count when there is more than one
 * child. The thumbnail is a folder icon for file type -2, or the item's image for type -1,
 * preferring the filtered path over the original.
 */
package com.garteto.scanner.module.history_doc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.utils.GlideRoundTransform;

import java.util.List;

public class MergeAdapter extends BaseItemDraggableAdapter<DocMultiItemType, BaseViewHolder> {
    public MergeAdapter(List<DocMultiItemType> mergeNewList) {
        super(R.layout.module_document_list_item_img, mergeNewList);
    }


    @Override
    protected void convert(BaseViewHolder helper, DocMultiItemType item) {
        helper.setText(R.id.tv_file_name, item.getDisplayName() == null ? "" : item.getDisplayName());
        // lastTime holds milliseconds as a decimal string; a null value shows empty text, and text
        // that is not a number makes parseLong throw.
        helper.setText(R.id.tv_file_create_time,item.getLastTime()!= null ? TimeUtils.millis2String(Long.parseLong(item.getLastTime()),"yyyy/MM/dd HH:mm") : "" );
        ImageView img = helper.getView(R.id.iv_file_thump);
        TextView textView = helper.getView(R.id.tv_pic_count);
        // Counts of 0 or 1 hide the badge; larger counts show the number followed by a unit
        // character.
        if (item.getChildCount() > 1){
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pic_count,item.getChildCount()+"张");
        }else {
            textView.setVisibility(View.GONE);
        }
        // Only types -2 and -1 set the image; other types leave img unchanged.
        switch (item.getFileType()){
            // 文件夹
            case -2:
                img.setImageResource(R.drawable.hd_ic_folder);
                break;
            // 文件
            case -1:
                // Loads the filtered file when its path is non-empty, else the original file,
                // through GlideRoundTransform with the value 4.
                GlideApp.with(mContext)
                        .load(TextUtils.isEmpty(item.getFilterFilePath()) ? item.getFilePath() : item.getFilterFilePath())
                        .transform(new GlideRoundTransform(mContext,4))
                        .into(img);
                break;
        }
    }
}
