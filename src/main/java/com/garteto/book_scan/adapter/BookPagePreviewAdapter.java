/*
 * Binds each BookPageSplitBean to the item layout by loading its pageImagePath into iv_book_page
 * with Glide, giving the preview strip one cell per half page.
 */
package com.garteto.book_scan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.book_scan.R;
import com.garteto.book_scan.bean.BookPageSplitBean;
import com.garteto.wm_common.GlideApp;

public class BookPagePreviewAdapter extends BaseQuickAdapter<BookPageSplitBean, BaseViewHolder> {
    public BookPagePreviewAdapter() {
        super(R.layout.item_book_scan_preivew_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookPageSplitBean item) {
        ImageView imageView = helper.getView(R.id.iv_book_page);
        GlideApp.with(helper.itemView.getContext()).load(item.getPageImagePath()).into(imageView);
    }

    /**
     * Reports only the size of the data list, so no extra cells beyond the pages are counted.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }
}
