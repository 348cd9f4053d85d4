/*
 * Observer that casts each emitted value to Boolean and hands it to
 * _lambda$onResume$6$IdPhotoSavePurchaseActivity on the activity held in f$0.
 */
package com.garteto.id_photo_maker.ui;

import android.arch.lifecycle.Observer;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$wV2ppXI0NGr7dqKdn0feogLTtkY implements Observer {
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$wV2ppXI0NGr7dqKdn0feogLTtkY(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast lets a null value through as a null Boolean, and a value of any other type
        // throws ClassCastException.
        this.f$0._lambda$onResume$6$IdPhotoSavePurchaseActivity((Boolean) obj);
    }
}
