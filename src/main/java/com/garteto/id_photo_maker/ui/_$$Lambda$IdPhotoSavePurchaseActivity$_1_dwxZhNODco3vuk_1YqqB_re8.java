/*
 * Click listener that forwards each click, with its view, to
 * _lambda$initBannerSatis$3$IdPhotoSavePurchaseActivity on the activity held in f$0.
 */
package com.garteto.id_photo_maker.ui;

import android.view.View;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$_1_dwxZhNODco3vuk_1YqqB_re8 implements View.OnClickListener {
    /**
     * Strong reference to the activity, kept for as long as this listener stays attached.
     */
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$_1_dwxZhNODco3vuk_1YqqB_re8(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$initBannerSatis$3$IdPhotoSavePurchaseActivity(view);
    }
}
