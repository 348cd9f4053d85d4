/*
 * Guide dialog that inflates dialog_web_image_guide and closes through its close icon. The close
 * handler dismisses the dialog and then calls the optional OnDialogClickListener, if one is set.
 */
package com.garteto.scanner.module.word_recognition.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.scanner.module.word_recognition.R;

public class WebImageGuideDialog extends BaseDialog<WebImageGuideDialog> {

    private Context mContext;
    private View mView;
    public OnDialogClickListener mDialogListener;
    public WebImageGuideDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        mView = View.inflate(mContext, R.layout.dialog_web_image_guide, null);
        return mView;
    }

    public void setOnDialogListener(OnDialogClickListener dialogListener) {
        this.mDialogListener = dialogListener;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on mView from onCreateView. The listener is read at click time, so setting it
        // after show still takes effect.
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mDialogListener) {
                    mDialogListener.onDismiss();
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onDismiss();
    }
}
