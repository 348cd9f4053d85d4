/*
 * Relays each value emitted to this observer to the preview-purchase activity's
 * _lambda$savePhotos$7$IdPhotoPreviewPurchaseActivity handler.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class SavePhotosObserver implements Observer {
    private final IdPhotoPreviewPurchaseActivity activity;

    public SavePhotosObserver(IdPhotoPreviewPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // The raw Observer supplies an Object, so a non-PhotoEditStatus value throws
        // ClassCastException here; null passes the cast unchanged.
        activity._lambda$savePhotos$7$IdPhotoPreviewPurchaseActivity((PhotoEditStatus) t);
    }
}
