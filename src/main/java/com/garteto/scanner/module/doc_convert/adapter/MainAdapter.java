/*
 * Builds the conversion menu as a grid with two kinds of row: section titles and function tiles.
 * Each ConvertItemBean's itemType picks one of the two layouts registered in the constructor, and
 * convert fills the views for that kind. Every row's click hands the bean's pdf2Index to the
 * CustomOnItemClickListener, if one is set.
 */
package com.garteto.scanner.module.doc_convert.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.bean.ConvertItemBean;

import java.util.List;

public class MainAdapter extends BaseMultiItemQuickAdapter<ConvertItemBean, BaseViewHolder> {
    public MainAdapter(List<ConvertItemBean> data) {
        super(data);
        // Layouts are registered for only these two types, and convert fills views only for them.
        addItemType(ConvertItemBean.TYPE_TITLE, R.layout.item_doc_convert_title);
        addItemType(ConvertItemBean.TYPE_FUNC_LIST, R.layout.item_doc_convert_fun);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConvertItemBean item) {
        switch (helper.getItemViewType()) {
            case ConvertItemBean.TYPE_TITLE:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case ConvertItemBean.TYPE_FUNC_LIST:
                helper.setImageResource(R.id.iv_fun, item.getFun_res());
                helper.setText(R.id.tv_fun_title, item.getFun_title());
                helper.setBackgroundRes(R.id.cl_bg, item.getFun_bg());
                // setVisible switches between VISIBLE and INVISIBLE, so the label keeps its space
                // in the tile either way.
                helper.setVisible(R.id.iv_pdf_label, item.isOthers2Pdf());
                break;
        }


        // Title rows get this listener too, and pass whatever pdf2Index they hold, which is 0
        // unless setPdf2Index was called.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customOnItemClickListener != null) {
                    customOnItemClickListener.customOnItemClick(item.pdf2Index);
                }
            }
        });

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set on the
        // RecyclerView when the adapter attaches. Otherwise every row keeps the manager's default
        // span.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Titles take the full row of the three-column grid
                    if (type == ConvertItemBean.TYPE_TITLE) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


    private CustomOnItemClickListener customOnItemClickListener;

    public void setCustomOnItemClickListener(CustomOnItemClickListener listener) {
        this.customOnItemClickListener = listener;
    }

    /**
     * An abstract class with an empty default method, so a caller overrides only
     * customOnItemClick. The int it receives is the clicked bean's pdf2Index, not its itemType.
     */
    public static abstract class CustomOnItemClickListener {
        public void customOnItemClick(int type) {
        }
    }
}
