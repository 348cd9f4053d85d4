/*
 * Lets the user enter a new display name for a file, prefilled with the current one. The name is
 * reported through OnRenameFileNameDialogListener only after it passes three checks. The base
 * dialog builds the view in onCreateView and focuses the field in setUiBeforShow, and show
 * requests the keyboard before displaying. Instances come from newInstance.
 * SimpleOnRenameFileNameDialogListener supplies empty callbacks, so callers override only the ones
 * they need.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.FileUtils;

public class RenameFileNameDialog extends BaseDialog<RenameFileNameDialog> {
    private EditText etInputName;
    private String strDefaultName;
    private Context context;
    private OnRenameFileNameDialogListener listener;

    private RenameFileNameDialog(Context context, String defaultName, OnRenameFileNameDialogListener listener) {
        super(context);
        this.context = context;
        // A null or empty default becomes "", so setText and setSelection in onCreateView never
        // receive null.
        strDefaultName = TextUtils.isEmpty(defaultName) ? "" : defaultName;
        this.listener = listener;
    }

    public static RenameFileNameDialog newInstance(Context context, String defaultName, OnRenameFileNameDialogListener listener) {
        return new RenameFileNameDialog(context, defaultName, listener);
    }

    @Override
    public View onCreateView() {
        widthScale(0.78f);
        View inflate = View.inflate(context, R.layout.dialog_rename_file_name_layout, null);
        etInputName = inflate.findViewById(R.id.et_input_name);
        etInputName.setText(strDefaultName);
        // Places the cursor after the last character; for "report" that is index 6.
        etInputName.setSelection(strDefaultName.length());
        etInputName.setSelectAllOnFocus(true);

        inflate.findViewById(R.id.tv_bottom_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        inflate.findViewById(R.id.tv_bottom_confirm).setOnClickListener(v -> {
            String strInput = etInputName.getText().toString();
            // Checks run in order and stop at the first failure, each showing a toast and leaving
            // the dialog open. They reject an empty name, then a name with a semicolon or one
            // FileUtils.isNameOk refuses, then a display name DbOperator reports as already
            // existing.
            if (TextUtils.isEmpty(strInput)) {
                Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show();
            } else if (strInput.contains(";") || !FileUtils.isNameOk(strInput)) {
                Toast.makeText(context, "名称不能含有非法字符", Toast.LENGTH_SHORT).show();
            } else if (DbOperator.getInstance().isDisplayNameExsits(strInput)) {
                Toast.makeText(context, "已存在相同名称", Toast.LENGTH_SHORT).show();
            } else {
                // Only a name that passes all checks dismisses the dialog and reaches onConfirm,
                // exactly as typed and not trimmed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(strInput);
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        etInputName.setFocusable(true);
        etInputName.requestFocus();
    }

    @Override
    public void show() {
        // The soft input mode is set before super.show so the keyboard state applies as the window
        // appears.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
    }

    public interface OnRenameFileNameDialogListener {
        void onCancel();

        void onConfirm(String displayName);
    }

    public static class SimpleOnRenameFileNameDialogListener implements OnRenameFileNameDialogListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm(String displayName) {
        }
    }
}
