/*
 * Passes a click to a static activity method together with the dialog captured at construction.
 */
package com.garteto.id_photo_maker.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

// 使用次数对话框，点击取消使用
public final class UseCountDialogCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public UseCountDialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The target is static, so no activity reference is held; only the stored dialog and the
        // clicked view are passed.
        IdPhotoPreviewPurchaseActivity._lambda$showUseCountDialog$3(dialog, view);
    }
}
