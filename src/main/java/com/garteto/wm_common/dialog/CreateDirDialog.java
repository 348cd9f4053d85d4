/*
 * Dialog that asks for a new folder name, reusing the rename layout with its own title and hint.
 * Confirm checks, in order, that the name is not empty, has no ";", passes FileUtils.isNameOk and
 * does not already exist according to DbOperator. Each failure shows a toast and leaves the dialog
 * open. A valid name dismisses the dialog and is passed to the listener. show() asks for the
 * keyboard before the window appears, and setUiBeforShow focuses the field.
 */
package com.garteto.wm_common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.FileUtils;

public class CreateDirDialog extends BaseDialog<CreateDirDialog> {

    /**
     * A listener whose two callbacks do nothing, so a caller can override just one of them.
     */
    public static class SimpleOnCreateDirDialogListener implements OnCreateDirDialogListener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm(String inputName) {

        }
    }

    public interface OnCreateDirDialogListener {
        void onCancel();

        void onConfirm(String fileName);
    }

    private Context context;
    private OnCreateDirDialogListener listener;
    private EditText etInputName;

    private CreateDirDialog(Context context, OnCreateDirDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public static CreateDirDialog newInstance(Context context, OnCreateDirDialogListener listener) {
        return new CreateDirDialog(context, listener);
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 78% of the scale base BaseDialog uses.
        widthScale(0.78f);
        @SuppressLint("InflateParams") View inflate = View.inflate(context, R.layout.dialog_rename_file_name_layout, null);
        TextView tvTopTips = inflate.findViewById(R.id.tv_top_tips);
        tvTopTips.setText("新建文件夹");
        etInputName = inflate.findViewById(R.id.et_input_name);
        etInputName.setHint("请输入文件夹名称");
        TextView tvBottomCancel = inflate.findViewById(R.id.tv_bottom_cancel);
        TextView tvBottomConfirm = inflate.findViewById(R.id.tv_bottom_confirm);

        tvBottomCancel.setOnClickListener(view -> {
            dismiss();
            if (null != listener) listener.onCancel();
        });
        tvBottomConfirm.setOnClickListener(view -> {
            // The text is used untrimmed. Only an exactly empty string is caught by the first
            // check.
            String inputName = etInputName.getText().toString();
            if (TextUtils.isEmpty(inputName)) {
                Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The cheap character checks run first, so the database lookup runs only for a
            // well-formed name.
            if (inputName.contains(";") || !FileUtils.isNameOk(inputName)) {
                Toast.makeText(context, "名称不能含有非法字符", Toast.LENGTH_SHORT).show();
                return;
            }
            // 是否有重复的名称
            if (DbOperator.getInstance().isDisplayNameExsits(inputName)) {
                Toast.makeText(context, "已存在相同名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the listener runs, so the callback can open another
            // dialog without this one still showing.
            dismiss();
            if (null != listener) listener.onConfirm(inputName);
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
        // The soft input mode is set before super.show(), so the keyboard request is in place when
        // the window first appears.
        if (null != getWindow()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
    }
}
