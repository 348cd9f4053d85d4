/*
 * Shows a confirmation popup with one message and an OK button, sized to 80% of the screen height
 * and about 83% of its width. setTishiString supplies the text before the dialog is shown.
 * onCreateView inflates the layout, caches the button and fills in the text. setUiBeforShow then
 * wires the button to call the optional listener's onOkClick and dismiss.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.scanner.module.usercenter.R;

public class TiXianDiaLog extends BaseDialog<TiXianDiaLog> {

    public OnClickCustomDialogListener onClickCustomDialogListener;


    private TextView ll_textView;
    private TextView okBtn;

    public String tishiString;
    private Context context;

    public String getTishiString() {
        return tishiString;

    }

    public TiXianDiaLog(Context context) {
        super(context);
        this.context = context;
    }

    public TiXianDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener=onClickCustomDialogListener;
    }


    @Override
    public View onCreateView() {
        heightScale(0.8f);
        widthScale(0.833f);

        View inflate = View.inflate(context, R.layout.tixian_dialog_layout, null);
        okBtn = inflate.findViewById(R.id.ok_btn);
        ll_textView = inflate.findViewById(R.id.ll_textView);

        ll_textView.setText(getTishiString());

        return inflate;


    }

    @Override
    public void setUiBeforShow() {

        // Relies on onCreateView having already assigned okBtn. The listener is read at click
        // time; when it is null the call is skipped, but the dialog still closes.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onOkClick();
                }
                dismiss();
            }
        });

    }

    public TiXianDiaLog setTishiString(String tishiString) {
        this.tishiString = tishiString;
        return this;
    }


    public interface OnClickCustomDialogListener {
        void onCancelClick();

        void onOkClick();

    }
}
