/*
 * Observer that passes each emitted value to _lambda$generatePhotos$7$IdPhotoSavePurchaseActivity
 * on the activity captured when it was built.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$b4PQcaaFi6yHsXDpf_3bXye4Wuc implements Observer {
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$b4PQcaaFi6yHsXDpf_3bXye4Wuc(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to PhotoEditStatus; null is passed on as null, and a value of any
        // other type throws ClassCastException here.
        this.f$0._lambda$generatePhotos$7$IdPhotoSavePurchaseActivity((PhotoEditStatus) obj);
    }
}
