/*
 * Forwards each background-list click to IdPhotoAdjustBgActivity.onBgItemClick. The item is cast
 * to PhotoBgBean, so any other item type throws ClassCastException before the activity sees it.
 */
package com.garteto.id_photo_maker.ui;

import com.garteto.id_photo_maker.bean.PhotoBgBean;
import com.garteto.id_photo_maker.callback.OnItemClickListener;

public final class IdPhotoAdjustBgItemClickListener implements OnItemClickListener {
    public final IdPhotoAdjustBgActivity activity;

    public IdPhotoAdjustBgItemClickListener(IdPhotoAdjustBgActivity idPhotoAdjustBgActivity) {
        this.activity = idPhotoAdjustBgActivity;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        // The position is passed on unchanged.
        this.activity.onBgItemClick((PhotoBgBean) item, position);
    }
}
