/*
 * Non-cancellable loading dialog with an optional message line and an optional tip line. The
 * constructors only store the strings. The views are looked up in onCreate, which hides each line
 * when its string is null or empty and shows it otherwise. setMessage works before or after
 * creation: before, it only stores the text for onCreate to apply.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteto.wm_common.R;

public class LoadingDialog extends Dialog {

    private String strMessage;
    private TextView tvMessage;
    private String strTip;
    private TextView tv_tip;
    public LoadingDialog(Context context) {
        super(context, R.style.CommonLoadingDialogStyle);
    }

    public LoadingDialog(Context context,String strMessage) {
        super(context, R.style.CommonLoadingDialogStyle);
        this.strMessage = strMessage;
    }

    public LoadingDialog(Context context,String strMessage,String strTip) {
        super(context, R.style.CommonLoadingDialogStyle);
        this.strMessage = strMessage;
        this.strTip = strTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_loading);
        // Neither an outside tap nor the back key closes this dialog, so the caller must dismiss
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_message);
        tv_tip = findViewById(R.id.tv_tip);
        if (TextUtils.isEmpty(strTip)){
            tv_tip.setVisibility(View.GONE);
        }else {
            tv_tip.setText(strTip);
            tv_tip.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(strMessage)){

            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(strMessage);
            tvMessage.setVisibility(View.VISIBLE);
        }

    }

    public void setMessage(String message){
        this.strMessage = message;
        // tvMessage stays null until onCreate runs. The stored message is applied there instead.
        if (tvMessage == null) return;
        if (TextUtils.isEmpty(message)){
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

}
