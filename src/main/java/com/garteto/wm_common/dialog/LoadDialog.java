/*
 * Loading dialog with a fixed style and layout and one optional text label. setText shows the
 * label with a message. setTextViewVisibility shows or hides the label directly.
 */
package com.garteto.wm_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garteto.wm_common.R;

@Deprecated
public class LoadDialog extends Dialog {

    private TextView mTextView;

    public LoadDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
        setContentView(R.layout.common_load_dialog);
        mTextView = findViewById(R.id.id_text);
    }

    public void setText(String msg){
        // The label lookup can come back null if the layout has no id_text view, so both setters
        // return silently then.
        if (mTextView == null) return;
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(msg);
    }

    public void setTextViewVisibility(int visibility){
        if (mTextView == null) return;
        mTextView.setVisibility(visibility);
    }

}
