/*
 * Forwards each click to the static IdPhotoSavePurchaseActivity._lambda$showUseCountDialog$4,
 * passing the AlertDialog it was built with and the clicked view.
 */
package com.garteto.id_photo_maker.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$8BgJ_JB0LvBrhUSiYRabb_z1a_0 implements View.OnClickListener {
    /**
     * Set once in the constructor, so every click passes the same dialog instance.
     */
    public final AlertDialog f$0;

    public _$$Lambda$IdPhotoSavePurchaseActivity$8BgJ_JB0LvBrhUSiYRabb_z1a_0(AlertDialog alertDialog) {
        this.f$0 = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        IdPhotoSavePurchaseActivity._lambda$showUseCountDialog$4(this.f$0, view);
    }
}
