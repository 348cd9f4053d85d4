/*
 * Shows a loading dialog that the user cannot close with the back key or an outside touch, with an
 * optional line of text. The message can be given to the constructor or set later through
 * setMessage. Both paths store it, so onCreate applies whatever was set last when it runs on the
 * first show.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteto.wm_common.R;

public class PLoadingDialog extends Dialog {

    private String strMessage;
    private TextView tvMessage;

    public PLoadingDialog(Context context){
        super(context, R.style.CommonLoadingDialogStyle);
    }

    public PLoadingDialog(Context context, String strMessage){
        super(context, R.style.CommonLoadingDialogStyle);
        this.strMessage = strMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_message);
        // A null or empty message hides the text view completely instead of leaving a blank line.
        if(TextUtils.isEmpty(strMessage)){
            tvMessage.setVisibility(View.GONE);
        }else{
            tvMessage.setText(strMessage);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message){
        strMessage = message;
        // Before the first show the view does not exist yet, and onCreate picks up the stored
        // value instead.
        if(tvMessage == null){
            return;
        }
        if(TextUtils.isEmpty(message)){
            tvMessage.setVisibility(View.GONE);
        }else{
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }
}
