/*
 * Export-choice dialog with a PDF option, an image option and a close button. onCreateView
 * inflates the layout and caches the three views. setUiBeforeShow then wires their clicks, so the
 * view fields are null until onCreateView has run. Each option notifies the listener and then
 * dismisses; close only dismisses.
 */
package com.garteto.scanner.module.form_recognition;

import android.content.Context;
import android.view.View;

import com.garteto.wm_common.dialog.BaseExportDialog;

public class ExcelDaochuDialog extends BaseExportDialog {

    private View vClose;
    private View imagePdf;
    private View imageJpg;

    /**
     * Set only by the two-argument constructor and otherwise null; the option clicks call it
     * without a null check.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;

    public ExcelDaochuDialog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    public ExcelDaochuDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.excel_daochu_dialog_layout, null);
        vClose = view.findViewById(R.id.ic_close);
        imagePdf = view.findViewById(R.id.export_dialog_pdf);
        imageJpg = view.findViewById(R.id.export_dialog_image);

        return view;
    }

    @Override
    public void setUiBeforeShow() {
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imagePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read dialog state.
                onClickCustomDialogListener.onImagePdfClick();
                dismiss();
            }
        });
        imageJpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCustomDialogListener.onImageJpgClick();
                dismiss();
            }
        });
    }

    public interface OnClickCustomDialogListener {
        void onImagePdfClick();
        void onImageJpgClick();
    }
}
