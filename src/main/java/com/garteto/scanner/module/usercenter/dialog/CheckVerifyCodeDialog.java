/*
 * Shows a themed dialog with a single OK button; tapping it dismisses the dialog and then passes
 * the dialog to the optional OnItemClickListener.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.garteto.scanner.module.usercenter.R;

public class CheckVerifyCodeDialog extends Dialog {
    private OnItemClickListener onItemClickListener;

    public CheckVerifyCodeDialog(@NonNull Context context) {
        this(context, R.style.StudentCertTipsDialogStyle);
    }

    public CheckVerifyCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Private, so a listener can only be attached through the static show method.
     */
    private void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_code);
        findViewById(R.id.tv_check_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; without one, the button only dismisses the dialog.
                if (null != onItemClickListener) {
                    onItemClickListener.onOkClick(CheckVerifyCodeDialog.this);
                }
            }
        });
    }

    /**
     * Creates the dialog with the default theme, attaches the listener, shows it and returns the
     * shown instance.
     */
    public static CheckVerifyCodeDialog show(@NonNull Activity context, OnItemClickListener onItemClickListener) {
        CheckVerifyCodeDialog dialog = new CheckVerifyCodeDialog(context);
        dialog.setOnItemClickListener(onItemClickListener);
        dialog.show();
        return dialog;
    }

    public interface OnItemClickListener {
        void onOkClick(Dialog dialog);
    }
}
