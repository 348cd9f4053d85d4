/*
 * Observer that passes each emitted value to _lambda$insertDb$9$IdPhotoSavePurchaseActivity on the
 * activity given to its constructor.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

import com.garteto.id_photo_maker.bean.PhotoEditStatus;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$Q4PWGpry_VFMVwH_vYIrHo1X49g implements Observer {
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$Q4PWGpry_VFMVwH_vYIrHo1X49g(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to PhotoEditStatus; null passes through as null, and any other type
        // throws ClassCastException before the handler runs.
        this.f$0._lambda$insertDb$9$IdPhotoSavePurchaseActivity((PhotoEditStatus) obj);
    }
}
