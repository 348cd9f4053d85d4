package com.garteto.wm_common.view.wordview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * WordView 中元素的点击回调
 */
public interface OnElementsEventListener {

    void onPictureClick(ImageView imageView, String paragraphTempId, String pictureTempId);

    void onTableItemClick(RecyclerView recyclerView, TableAdapter adapter, View itemView, String tableTempId,
                          int position, TableItemBean bean);
}
