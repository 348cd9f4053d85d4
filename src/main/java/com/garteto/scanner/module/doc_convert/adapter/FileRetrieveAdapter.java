/*
 * Binds FileInfoBean entries into adapter_file_retrieve rows, showing the bean's icon, the file
 * name and the time since last modification as relative text. Rows carry no selection state.
 */
package com.garteto.scanner.module.doc_convert.adapter;

import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;

import java.util.List;

public class FileRetrieveAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

    public FileRetrieveAdapter(List<FileInfoBean> data) {
        super(R.layout.adapter_file_retrieve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        helper.setImageResource(R.id.icon, item.icon);
        helper.setText(R.id.filename, item.fileName);
        helper.setText(R.id.time, TimeUtils.getFriendlyTimeSpanByNow(item.lastModified));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

}
