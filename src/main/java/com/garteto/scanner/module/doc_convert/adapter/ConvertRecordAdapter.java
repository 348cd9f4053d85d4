/*
 * Binds FileInfoBean records into item_doc_convert_record rows: an icon, the file name, the time
 * since last modification as relative text, and a check mark whose visibility follows isEdit and
 * whose image follows isSelect.
 */
package com.garteto.scanner.module.doc_convert.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;

import java.util.List;

public class ConvertRecordAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

    public ConvertRecordAdapter(List<FileInfoBean> data) {
        super(R.layout.item_doc_convert_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        // A suffix that merely contains "zip" also matches, so those rows show the fixed image
        // icon instead of the bean's own icon.
        if (item.suffix.contains("zip")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.vector_doc_convert_image);
        } else {
            helper.setImageResource(R.id.iv_icon, item.icon);
        }
        helper.setText(R.id.tv_name, item.fileName);
        helper.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.lastModified));
        ImageView ivCb = helper.getView(R.id.iv_cb);
        // GONE rather than INVISIBLE, so outside edit mode the check mark takes no space in the
        // row.
        ivCb.setVisibility(item.isEdit ? View.VISIBLE : View.GONE);
        ivCb.setImageResource(item.isSelect ? R.drawable.ic_select : R.drawable.ic_not_select);
    }
}
