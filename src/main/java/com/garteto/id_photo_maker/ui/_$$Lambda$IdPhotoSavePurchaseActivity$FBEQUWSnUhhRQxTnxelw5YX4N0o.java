/*
 * Click listener that forwards each click, with the clicked view, to
 * _lambda$initBannerSatis$1$IdPhotoSavePurchaseActivity on the activity held in f$0.
 */
package com.garteto.id_photo_maker.ui;

import android.view.View;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$FBEQUWSnUhhRQxTnxelw5YX4N0o implements View.OnClickListener {
    /**
     * Keeps a strong reference to the activity for as long as this listener stays attached to a
     * view.
     */
    public final IdPhotoSavePurchaseActivity f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$FBEQUWSnUhhRQxTnxelw5YX4N0o(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity) {
        this.f$0 = idPhotoSavePurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$initBannerSatis$1$IdPhotoSavePurchaseActivity(view);
    }
}
