/*
 * Shows a permission prompt with a single OK button on the FlycoDialog base class. The base class
 * calls onCreateView to build the content and setUiBeforShow before display. Tapping OK notifies
 * the optional listener and then dismisses the dialog.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class PermissionPromptDiaLog extends BaseDialog<PermissionPromptDiaLog> {

    private TextView okBtn;
    private Context context;
    public PermissionPromptDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }


    public PermissionPromptDiaLog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 0.8 of the screen width.
        widthScale(0.8f);
        View inflate = View.inflate(context, R.layout.permission_prompt_dialog_layout, null);
        okBtn = inflate.findViewById(R.id.ok_btn);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        // okBtn is assigned in onCreateView, so this relies on the base class calling onCreateView
        // first.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (onClickCustomDialogListener != null){
                   onClickCustomDialogListener.onOkClick();
               }
               dismiss();

            }
        });
    }

    public  OnClickCustomDialogListener onClickCustomDialogListener;
    public interface OnClickCustomDialogListener{
        public void   onOkClick();
        public void   onCancelClick();
    }
}
