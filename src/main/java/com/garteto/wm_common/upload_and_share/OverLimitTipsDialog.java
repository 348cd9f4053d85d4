/*
 * Dialog shown when a PDF is too large to send directly, offering to compress it or to share it as
 * a link. onCreate inflates the layout and routes both buttons to onClick, which forwards the tap
 * to the registered listener by view id. The dialog never dismisses itself, so the listener must
 * do so.
 */
package com.garteto.wm_common.upload_and_share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.garteto.wm_common.R;

public class OverLimitTipsDialog extends Dialog implements View.OnClickListener {
    public OverLimitTipsDialog(Context context) {
        // Uses the LoadDialogStyle theme unless a caller passes its own.
        this(context, R.style.LoadDialogStyle);
    }

    public OverLimitTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OverLimitTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_compress) {
            // With no listener set, taps on either button do nothing.
            if(onItemClickListener != null)onItemClickListener.onCompressClick();
        } else if (id == R.id.tv_link) {
            if(onItemClickListener != null)onItemClickListener.onLinkClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_over_limit);
        findViewById(R.id.tv_compress).setOnClickListener(this);
        findViewById(R.id.tv_link).setOnClickListener(this);
    }

    public interface OnItemClickListener {
        void onCompressClick();
        void onLinkClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
