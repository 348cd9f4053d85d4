/*
 * Shows an export dialog with PDF, Excel and image choices; each choice closes the dialog and then
 * calls the matching listener method. onCreateView inflates the layout into view. setUiBeforeShow
 * then looks up the rows and VIP badge icons in that view, so it depends on onCreateView having
 * run first. The PDF and Excel rows appear only if setShowPdf or setShowExcel set their flag to
 * true before setUiBeforeShow reads it; both default to hidden. The VIP badges are hidden when
 * VipUtils.isCanUseVip() returns true.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;

public class SinglePrintDialog extends BaseExportDialog {

    private View view;
    private Context context;
    /**
     * Optional; when it is null, every choice only dismisses the dialog.
     */
    public SinglePrintDialog.OnClickCustomDialogListener onClickCustomDialogListener;

    /**
     * Read once in setUiBeforeShow, so changing it afterwards does not change which rows are
     * visible.
     */
    private boolean isShowPdf = false;
    private boolean isShowExcel = false;

    private ImageView excelIv;
    private ImageView imageIv;
    private ImageView pdfIv;


    public SinglePrintDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SinglePrintDialog(Context context, SinglePrintDialog.OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.dialog_print_share, null);
        return view;
    }

    public void setShowExcel(boolean isShowExcel) {
        this.isShowExcel = isShowExcel;
    }

    public void setShowPdf(boolean isShowPdf) {
        this.isShowPdf = isShowPdf;
    }

    /**
     * Until setUiBeforeShow has looked up the badge icons, both fields are null and this call does
     * nothing.
     */
    public void setShowVip(boolean isShow){
        if (pdfIv != null) {
            pdfIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
        if (excelIv != null) {
            excelIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void setUiBeforeShow() {
        // The badge fields are filled here rather than in onCreateView, so setShowVip only takes
        // effect from this point on.
        excelIv = view.findViewById(R.id.export_dialog_excel_iv);
        imageIv = view.findViewById(R.id.export_dialog_image_iv);
        pdfIv = view.findViewById(R.id.export_dialog_pdf_iv);
        if (VipUtils.isCanUseVip()) {
            setShowVip(false);
        }
        if (isShowPdf) {
            view.findViewById(R.id.export_dialog_pdf).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.export_dialog_pdf).setVisibility(View.GONE);
        }
        if (isShowExcel) {
            view.findViewById(R.id.export_dialog_excel).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.export_dialog_excel).setVisibility(View.GONE);
        }
        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler calls dismiss before the listener, so the callback runs after the
                // dialog has been asked to close.
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onPdfClick();
                }
            }
        });
        view.findViewById(R.id.export_dialog_excel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onExcelClick();
                }
            }
        });
        view.findViewById(R.id.export_dialog_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onJpgClick();
                }
            }
        });
    }

    /**
     * Receives the user's chosen export format; each method is fired by exactly one row's click
     * handler.
     */
    public interface OnClickCustomDialogListener{
        void onPdfClick();
        void onExcelClick();
        void onJpgClick();
    }
}
