/*
 * Observer that passes each emitted value to the _lambda$savePhotos$8$IdPhotoSavePurchaseActivity
 * method of the activity it was built with.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$8Mj_qPNFsVRw0xksMVHTmpfXxqw implements Observer {
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$8Mj_qPNFsVRw0xksMVHTmpfXxqw(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to PhotoEditStatus; a null value reaches the handler as null, and any
        // other type throws ClassCastException here.
        this.f$0._lambda$savePhotos$8$IdPhotoSavePurchaseActivity((PhotoEditStatus) obj);
    }
}
