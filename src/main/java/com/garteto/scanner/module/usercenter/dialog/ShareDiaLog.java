/*
 * Builds a FlycoDialog-based popup sized to half the screen height and about five sixths of its
 * width, showing one message string in a text view. Set the message with the chaining
 * setTishiString before the dialog is shown, because onCreateView reads it only once, when it
 * inflates the layout.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.scanner.module.usercenter.R;

public class ShareDiaLog extends BaseDialog<ShareDiaLog> {

    public OnClickCustomDialogListener onClickCustomDialogListener;


    public String tishiString;
    private Context context;

    private TextView string_textView;

    public String getTishiString() {
        return tishiString;

    }

    public ShareDiaLog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener=onClickCustomDialogListener;
    }


    @Override
    public View onCreateView() {
        heightScale(0.5f);
        widthScale(0.833f);

        View inflate = View.inflate(context, R.layout.sign_dialog_layout, null);

        string_textView = (TextView) inflate.findViewById(R.id.string_textView);

        string_textView.setText(getTishiString());
        return inflate;


    }

    @Override
    public void setUiBeforShow() {
    }

    public ShareDiaLog setTishiString(String tishiString) {
        this.tishiString = tishiString;
        return this;
    }


    /**
     * Callback type taken by the second constructor; it declares no methods.
     */
    public interface OnClickCustomDialogListener {


    }
}
