/*
 * Passes a click to the preview-purchase activity's
 * _lambda$showUseCountDialog$4$IdPhotoPreviewPurchaseActivity, together with the dialog and radio
 * group captured at construction. All three references are fixed once built, so every click hands
 * the handler the same dialog and group.
 */
package com.garteto.id_photo_maker.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

// 使用次数对话框，点击确认使用
public final class UseCountDialogRadioListener implements View.OnClickListener {
    private final IdPhotoPreviewPurchaseActivity activity;
    private final AlertDialog dialog;
    private final RadioGroup group;

    public UseCountDialogRadioListener(IdPhotoPreviewPurchaseActivity activity, AlertDialog dialog, RadioGroup group) {
        this.activity = activity;
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // The group is passed as the stored object, not a snapshot, so the handler sees its state
        // at click time.
        activity._lambda$showUseCountDialog$4$IdPhotoPreviewPurchaseActivity(dialog, group, view);
    }
}
