/*
 * Shows a message in a dialog that back presses and outside taps cannot close, so only code
 * calling dismiss removes it. The message can be set before or after the view exists.
 */
package com.garteto.wm_common.func_unsatis_feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garteto.wm_common.R;

/**
 * 带读取信息的弹窗(等待时)
 */

public class SyncLoadingDialog extends Dialog {

    private String loadInfo;
    private TextView tvInfo;

    public SyncLoadingDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_loading_dialog_layout);
        tvInfo = (TextView) findViewById(R.id.sync_dialog_title);
        // Applies text stored by setInfo calls made before show.
        if (loadInfo != null) {
            tvInfo.setText(loadInfo);
        }
        // Back and outside taps are ignored, so a pending request cannot be abandoned from this
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Before onCreate the TextView is null, so the text is only stored and applied when the view
     * is built.
     */
    public void setInfo(String info) {
        this.loadInfo = info;
        if (tvInfo != null) {
            tvInfo.setText(loadInfo);
        }
    }
}
