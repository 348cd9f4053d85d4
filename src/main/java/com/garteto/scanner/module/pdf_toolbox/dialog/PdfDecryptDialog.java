/*
 * Modal dialog that asks for a PDF password: it shows a file name, takes the typed password and
 * hands it to a registered listener when OK is tapped, then closes. The file name can be set
 * before or after the views exist, because it is kept in a field and applied either in onCreate or
 * at once. Each showing clears the previous input and asks for the soft keyboard, and dismiss or
 * cancel asks for it to be hidden again.
 */
package com.garteto.scanner.module.pdf_toolbox.dialog;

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

import com.garteto.scanner.module.pdf_toolbox.R;

public class PdfDecryptDialog extends Dialog implements View.OnClickListener{

    /**
     * The view fields stay null until onCreate inflates the layout, which is why the setter and
     * show check them before use.
     */
    private TextView tvDecryptFileName;
    private EditText etDecryptPwd;
    private TextView tvDecryptCancel;
    private TextView tvDecryptOk;
    /**
     * Keeps a name set before onCreate so that onCreate can apply it once the text view exists.
     */
    private String decryptFileName;
    private OnItemClickListener onItemClickListener;

    public PdfDecryptDialog(@NonNull Context context) {
        // Uses the module's custom dialog style when no theme is given.
        this(context, R.style.CustomDialogStyle);
    }

    public PdfDecryptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PdfDecryptDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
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

        // Applies a file name that was set before the layout was inflated.
        if (decryptFileName != null) {
            tvDecryptFileName.setText(decryptFileName);
        }

        // Focuses the password field and requests the keyboard so the user can type right away.
        etDecryptPwd.requestFocus();
        showSoftKeyboard();
    }

    public void setDecryptFileName(String fileName) {
        this.decryptFileName = fileName;
        if (tvDecryptFileName != null) {
            tvDecryptFileName.setText(decryptFileName);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the tapped button is told apart by its view id.
        int id = v.getId();
        if (id == R.id.pdf_toolbox_decrypt_cancel) {
            dismiss();
        } else if (id == R.id.pdf_toolbox_decrypt_ok) {
            if (onItemClickListener != null) {
                // The listener gets the raw field text, which may be empty, together with this
                // dialog.
                onItemClickListener.onOkButtonClick(this, etDecryptPwd.getText().toString());
            }
            // Closes the dialog after OK even when no listener is registered.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden by switching the window's soft input mode after the dialog
        // closes; cancel does the same.
        super.dismiss();
        hideSoftKeyboard();
    }

    @Override
    public void cancel() {
        super.cancel();
        hideSoftKeyboard();
    }

    /**
     * Soft input modes are applied only while a window exists; with a null window nothing happens.
     */
    private void hideSoftKeyboard() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
    private void showSoftKeyboard() {
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // The same dialog instance can be shown again and keeps its EditText, so a password typed
        // during an earlier showing is cleared here.
        if (etDecryptPwd != null) {
            etDecryptPwd.setText("");
        }
        showSoftKeyboard();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the dialog and the entered password when OK is tapped.
     */
    public interface OnItemClickListener {
        void onOkButtonClick(Dialog dialog, String pwd);
    }
}
