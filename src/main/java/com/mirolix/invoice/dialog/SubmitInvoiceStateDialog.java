/*
 * Modal dialog that shows an image, a title and a description supplied at construction, and offers
 * one acknowledge button. The content is applied in onCreate after the layout is set, so the
 * fields must be filled before the dialog is first shown. The button forwards to the registered
 * listener instead of closing the dialog itself.
 */
package com.mirolix.invoice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirolix.invoice.R;

public class SubmitInvoiceStateDialog extends Dialog {
    public Context mContext;
    public int mRes;
    public String mTitle, mDes;
    public OnDialogLitener mDialogLitener;

    public SubmitInvoiceStateDialog(Context context) {
        super(context);
    }

    /**
     * Stores the drawable resource id and the two texts for initView to apply when onCreate builds
     * the view.
     */
    public SubmitInvoiceStateDialog(Context context, int res, String title, String des) {
        super(context);
        this.mContext = context;
        this.mRes = res;
        this.mTitle = title;
        this.mDes = des;
    }

    private void initView() {
        ImageView imgView = (ImageView) findViewById(R.id.iv_img);
        imgView.setImageResource(mRes);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(mTitle);
        TextView desView = (TextView) findViewById(R.id.tv_des);
        desView.setText(mDes);

        // The dialog stays open unless the listener closes it; with no listener set the button has
        // no effect.
        findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogLitener != null) {
                    mDialogLitener.dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_invoice_state);

        // The back key and outside taps cannot close it, leaving the button's listener as the only
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, otherwise the findViewById lookups in initView would find
        // nothing.
        initView();
    }

    public void setOnDialogLitener(OnDialogLitener mLitener) {
        this.mDialogLitener = mLitener;
    }

    public interface OnDialogLitener {
        void dismiss();
    }
}
