/*
 * Forwards each button press on a dialog to the edit activity's onBackConfirmed, passing the
 * dialog and the pressed button index unchanged.
 */
package com.garteto.id_photo_maker.ui;

import android.content.DialogInterface;

// 返回对话框的点击回调
public final class BackDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; every click goes to this same activity.
     */
    private final IdPhotoImageEditActivity activity;

    public BackDialogClickListener(IdPhotoImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onBackConfirmed(dialog, which);
    }
}
