/*
 * An AlertDialog subclass whose one-argument constructor passes ConvertDialogStyle as the theme to
 * the two-argument one.
 */
package com.garteto.scanner.module.doc_convert.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.garteto.scanner.module.doc_convert.R;

public class ConvertDialog extends AlertDialog {

    private Context context;
    private View view =null;

    /**
     * Callers that give no theme still get ConvertDialogStyle.
     */
    public ConvertDialog(Context context) {
        this(context, R.style.ConvertDialogStyle);
    }

    public ConvertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
