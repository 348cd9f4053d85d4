/*
 * Shows a progress dialog that cannot be cancelled, with an optional tip line and message line.
 * Text passed to a constructor or to setMessage is kept in fields, onCreate applies it once the
 * views exist, and null or empty text hides its view.
 */
package com.garteto.exam_paper_handling.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteto.exam_paper_handling.R;

public class ProcessingDialog extends Dialog {

    /**
     * Looked up in onCreate; null before that.
     */
    private TextView tv_tip;
    private TextView tvMessage;
    private String strTip;
    private String strMessage;

    public ProcessingDialog(Context context) {
        super(context, R.style.CommonLoadingDialogStyle);
    }

    public ProcessingDialog(Context context, String message) {
        super(context, R.style.CommonLoadingDialogStyle);
        this.strMessage = message;
    }
    public ProcessingDialog(Context context, String message, String prompt) {
        super(context, R.style.CommonLoadingDialogStyle);
        this.strMessage = message;
        this.strTip = prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_processing);
        setCanceledOnTouchOutside(false);
        // Neither outside taps nor back presses close it, so the owner must dismiss it in code.
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_message);
        tv_tip = findViewById(R.id.tv_tip);

        if (TextUtils.isEmpty(strTip)) {
            tv_tip.setVisibility(View.GONE);
        }
        else {
            tv_tip.setText(strTip);
            tv_tip.setVisibility(View.VISIBLE);
        }

        // For example, ProcessingDialog(context) leaves both strings null, so both lines are
        // hidden.
        if (TextUtils.isEmpty(strMessage)) {
            tvMessage.setVisibility(View.GONE);
        }
        else {
            tvMessage.setText(strMessage);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message){
        strMessage = message;

        // Before onCreate the views are absent, so the message is only stored here and onCreate
        // shows it later.
        if (tvMessage == null) {
            return;
        }

        // Passing null or "" hides the message line.
        if (TextUtils.isEmpty(strMessage)) {
            tvMessage.setVisibility(View.GONE);
        }
        else {
            tvMessage.setText(strMessage);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }
}
