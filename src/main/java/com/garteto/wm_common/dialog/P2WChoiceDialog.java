/*
 * Five-option dialog whose clicks map a view id to an integer type code for callBack.p2wType
 * before it dismisses. The mapping is: contract 0, education 1, handwriting 2, original image 3,
 * vertical 4. The callback must be non-null, since it is called without a check.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.garteto.wm_common.R;

public class P2WChoiceDialog extends BaseExportDialog implements View.OnClickListener {
    private Context context;
    private View view;
    private CallBack callBack;

    public P2WChoiceDialog(@NonNull Context context, CallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.dialog_p2w_choice, null);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Uses the dialog's own findViewById, which finds views once the content view has been
        // set.
        findViewById(R.id.dialog_p2w_original_image).setOnClickListener(this);
        findViewById(R.id.dialog_p2w_handwriting).setOnClickListener(this);
        findViewById(R.id.dialog_p2w_vertical).setOnClickListener(this);
        findViewById(R.id.dialog_p2w_contract).setOnClickListener(this);
        findViewById(R.id.dialog_p2w_education).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_p2w_contract) {
            callBack.p2wType(0);
        } else if (id == R.id.dialog_p2w_handwriting) {
            callBack.p2wType(2);
        } else if (id == R.id.dialog_p2w_education) {
            callBack.p2wType(1);
        } else if (id == R.id.dialog_p2w_original_image) {
            callBack.p2wType(3);
        } else if (id == R.id.dialog_p2w_vertical) {
            callBack.p2wType(4);
        }
        // Runs after any handled click, including an id that matches none of the five options.
        dismiss();
    }

    public interface CallBack {
        public void p2wType(int type);
    }
}
