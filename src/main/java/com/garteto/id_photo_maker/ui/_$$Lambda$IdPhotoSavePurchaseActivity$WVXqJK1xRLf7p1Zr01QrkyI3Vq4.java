/*
 * Click listener that holds an activity, a dialog and a radio group. On each click it calls the
 * activity's _lambda$showUseCountDialog$5$IdPhotoSavePurchaseActivity with the dialog, the group
 * and the clicked view.
 */
package com.garteto.id_photo_maker.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

public final class _$$Lambda$IdPhotoSavePurchaseActivity$WVXqJK1xRLf7p1Zr01QrkyI3Vq4 implements View.OnClickListener {
    public final IdPhotoSavePurchaseActivity f$0;
    public final AlertDialog f$1;
    /**
     * Held by reference, so any selection the handler reads from this group is its state at click
     * time, not at construction.
     */
    public final RadioGroup f$2;

    public _$$Lambda$IdPhotoSavePurchaseActivity$WVXqJK1xRLf7p1Zr01QrkyI3Vq4(IdPhotoSavePurchaseActivity idPhotoSavePurchaseActivity, AlertDialog alertDialog, RadioGroup radioGroup) {
        this.f$0 = idPhotoSavePurchaseActivity;
        this.f$1 = alertDialog;
        this.f$2 = radioGroup;
    }

    @Override
    public final void onClick(View view) {
        // The argument order (dialog, group, view) must match the handler's parameter list.
        this.f$0._lambda$showUseCountDialog$5$IdPhotoSavePurchaseActivity(this.f$1, this.f$2, view);
    }
}
