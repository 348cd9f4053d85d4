/*
 * Asks for the password of a protected PDF and hands it to the OnItemClickListener when OK is
 * tapped. The file name can be set before or after the dialog is created, because the field holds
 * it until onCreate binds the views. The soft keyboard is forced visible on creation and on every
 * show, and forced hidden on cancel and dismiss. Show also clears the previous password, so each
 * prompt starts empty.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garteto.wm_common.R;

public class PdfDecryptDialog extends Dialog implements  View.OnClickListener{

    private TextView tvDecryptFileName;
    private EditText etDecryptPwd;
    private TextView tvDecryptCancel;
    private TextView tvDecryptOk;
    private String decryptFileName;
    private OnItemClickListener onItemClickListener;

    protected PdfDecryptDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PdfDecryptDialog(@NonNull Context context) {
        // Uses the CustomDialogStyle theme when no theme is given.
        this(context, com.garteto.wm_common.R.style.CustomDialogStyle);
    }

    public PdfDecryptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_decrypt_layout);
        tvDecryptFileName = findViewById(R.id.pdf_toolbox_decrypt_file_name);
        etDecryptPwd = findViewById(R.id.pdf_toolbox_decrypt_password_input);
        tvDecryptCancel = findViewById(R.id.pdf_toolbox_decrypt_cancel);
        tvDecryptOk = findViewById(R.id.pdf_toolbox_decrypt_ok);
        tvDecryptCancel.setOnClickListener(this);
        tvDecryptOk.setOnClickListener(this);
        // Applies a name that was set before the first show, when the text view did not exist yet.
        if(decryptFileName != null){
            tvDecryptFileName.setText(decryptFileName);
        }
        etDecryptPwd.requestFocus();
        showSoftKeyboard();
    }

    public void setDecryptFileName(String decryptFileName) {
        this.decryptFileName = decryptFileName;
        if(tvDecryptFileName != null){
            tvDecryptFileName.setText(decryptFileName);
        }
    }

    private void showSoftKeyboard() {
        if (getWindow() != null) {
            // The mode is applied only if the window exists. ALWAYS_VISIBLE asks for the keyboard
            // whenever the window gains input focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void hideSoftKeyboard() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public interface OnItemClickListener {
        public void onOkButtonClick(Dialog dialog, String password);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        super.show();
        if(etDecryptPwd != null) {
            // On the first show, onCreate runs inside super.show, so the field already exists
            // here. The clear matters when the same dialog is shown again.
            etDecryptPwd.setText("");
        }
        showSoftKeyboard();
    }

    @Override
    public void cancel() {
        super.cancel();
        hideSoftKeyboard();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideSoftKeyboard();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pdf_toolbox_decrypt_cancel) {
            dismiss();
        } else if (id == R.id.pdf_toolbox_decrypt_ok) {
            if(onItemClickListener != null){
                // The listener receives the raw text, which may be empty. The dialog is dismissed
                // afterwards whether or not a listener is set.
                onItemClickListener.onOkButtonClick(this, etDecryptPwd.getText().toString());
            }
            dismiss();
        }
    }
}
