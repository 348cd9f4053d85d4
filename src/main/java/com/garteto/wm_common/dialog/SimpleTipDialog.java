/*
 * Shows a standard alert titled "提示" with the given message and a single button that dismisses it.
 * The constructor is private, so showTip is the way to build one, and it shows the dialog before
 * returning it.
 */
package com.garteto.wm_common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 提示框
 */
public class SimpleTipDialog extends AlertDialog {

    private SimpleTipDialog(@NonNull Context context) {
        super(context);
    }

    public static SimpleTipDialog showTip(Context context, String strMessageContent) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(context);
        simpleTipDialog.setTitle("提示");
        // A null message is replaced by an empty string.
        simpleTipDialog.setMessage(TextUtils.isEmpty(strMessageContent) ? "" : strMessageContent);
        simpleTipDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "知道了", (dialog, which) -> dialog.dismiss());
        simpleTipDialog.show();
        return simpleTipDialog;
    }

}
