/*
 * Click listener that forwards each click, with its view, to
 * _lambda$initBannerSatis$2$IdPhotoSavePurchaseActivity on the activity held in f$0.
 */
package com.garteto.id_photo_maker.ui;

import android.view.View;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$RGf3e4iJao1lGv1oy__09G_Bm_A implements View.OnClickListener {
    /**
     * A strong reference to the activity, kept for as long as this listener stays registered on a
     * view.
     */
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$RGf3e4iJao1lGv1oy__09G_Bm_A(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$initBannerSatis$2$IdPhotoSavePurchaseActivity(view);
    }
}
