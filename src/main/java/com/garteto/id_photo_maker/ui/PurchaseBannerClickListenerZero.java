/*
 * Forwards each click on the view it is attached to to the activity's
 * _lambda$initBannerSatis$0$IdPhotoPreviewPurchaseActivity, passing the clicked view.
 */
package com.garteto.id_photo_maker.ui;

import android.view.View;

// 购买横幅的点击回调
public final class PurchaseBannerClickListenerZero implements View.OnClickListener {
    /**
     * Set once in the constructor; every click goes to this same activity.
     */
    private final IdPhotoPreviewPurchaseActivity activity;

    public PurchaseBannerClickListenerZero(IdPhotoPreviewPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity._lambda$initBannerSatis$0$IdPhotoPreviewPurchaseActivity(v);
    }
}
