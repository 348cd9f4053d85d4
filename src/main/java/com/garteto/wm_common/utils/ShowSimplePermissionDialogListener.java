/*
 * Dialog click listener that forwards the stored Context, the clicked dialog and the button code
 * to PermissionCheckUtil._lambda$showSimplePermissionDialog$0.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.content.DialogInterface;

public final class ShowSimplePermissionDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ShowSimplePermissionDialogListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface thisDialog, final int which) {
        // The which argument is the Android button or item code from DialogInterface, passed on
        // unchanged.
        PermissionCheckUtil._lambda$showSimplePermissionDialog$0(context, thisDialog, which);
    }
}
