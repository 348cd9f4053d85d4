package com.garteto.wm_common.view.wordview;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.wm_common.R;

import java.util.List;

/**
 * 表格单元格的列表适配器：显示文字，选中的单元格高亮
 */
public class TableAdapter extends BaseQuickAdapter<TableItemBean, BaseViewHolder> {

    public TableAdapter(List<TableItemBean> data) {
        super(R.layout.item_table_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableItemBean item) {
        TextView textView = helper.getView(R.id.text_content_item);
        textView.setText(item.content);
        if (item.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.textSize);
        }
        textView.setBackgroundColor(item.isSelected ? Color.parseColor("#332F7BF6") : Color.TRANSPARENT);
    }

    /**
     * 取消所有单元格的选中
     */
    public void clearSelect() {
        for (TableItemBean bean : getData()) {
            bean.isSelected = false;
        }
        notifyDataSetChanged();
    }

    public void updateContent(int position, String content) {
        TableItemBean bean = getItem(position);
        if (bean != null) {
            bean.content = content;
            notifyItemChanged(position);
        }
    }
}
