/*
 * Export and share chooser offering PDF, picture, JPG image, text, Word and optionally Excel.
 * onCreateView inflates the layout into view. setUiBeforeShow then looks up the badge icons, hides
 * the Excel row unless it is enabled, and wires every option. Each option dismisses the dialog
 * first and then calls the matching method on the listener, if there is one.
 * setDisplayImageAndPdfSize needs view, so it only works after onCreateView. setShowVip affects
 * only the icons already found by setUiBeforeShow.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;

public class MergeShareDialog extends BaseExportDialog {
    private Context context;
    private View view;
    /**
     * Public and possibly null; every click handler checks it before calling.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;
    /**
     * Defaults to true, so the Excel row and its divider are hidden unless the three-argument
     * constructor passes false.
     */
    private boolean disableExcel = true;
    private ImageView textIv, wordIv, pdfIv, excel, pdfTxt, pic;
    private View excelContainer;

    public MergeShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MergeShareDialog(Context context, OnClickCustomDialogListener onClickCustomDialogListener){
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    public MergeShareDialog(Context context, boolean disableExcel, OnClickCustomDialogListener onClickCustomDialogListener){
        this(context, onClickCustomDialogListener);
        this.disableExcel = disableExcel;
    }

    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.dialog_merge_share, null);

        return view;
    }

    /**
     * Writes the same size in parentheses into both the image and PDF labels; for example, "1.2MB"
     * becomes "(1.2MB)". view is null before onCreateView.
     */
    public void setDisplayImageAndPdfSize(String size) {
        TextView exportDialogTextSize = view.findViewById(R.id.export_dialog_image_size);
        exportDialogTextSize.setText("(" + size + ")");
        TextView exportDialogTextRtf = view.findViewById(R.id.export_dialog_pdf_size);
        exportDialogTextRtf.setText("(" + size + ")");
    }

    /**
     * Each null check lets this run before setUiBeforeShow has found the icons, in which case it
     * changes nothing.
     */
    public void setShowVip(boolean isShow){
        if (textIv != null) textIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (wordIv != null) wordIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (pdfIv != null) pdfIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (pdfTxt != null) pdfTxt.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (pic != null) pic.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (excel != null) excel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUiBeforeShow() {
        pdfIv = view.findViewById(R.id.export_dialog_pdf_iv);
        textIv = view.findViewById(R.id.export_dialog_txt_iv);
        wordIv = view.findViewById(R.id.export_dialog_word_iv);
        pdfTxt = view.findViewById(R.id.export_dialog_pdf_text);
        pic = view.findViewById(R.id.export_dialog_pic_vip);
        excel = view.findViewById(R.id.export_dialog_excel_iv);
        excelContainer = view.findViewById(R.id.export_dialog_excel);
        View v_line_excel = view.findViewById(R.id.v_line_excel);
        // The divider line is toggled together with the Excel row so no stray separator remains.
        excelContainer.setVisibility(disableExcel ? View.GONE : View.VISIBLE);
        v_line_excel.setVisibility(disableExcel ? View.GONE : View.VISIBLE);
        // When VipUtils reports that VIP can be used, the badge icons are hidden. Otherwise they
        // keep their layout visibility.
        if (VipUtils.isCanUseVip()){
            setShowVip(false);
        }
        view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback closes the dialog even if the listener opens
                // something else.
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onPdfClick();
            }
        });
        view.findViewById(R.id.export_dialog_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onPicClick();
            }
        });
        view.findViewById(R.id.export_dialog_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onJpgClick();
            }
        });
        view.findViewById(R.id.export_dialog_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onTextClick();
            }
        });
        view.findViewById(R.id.export_dialog_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onWordClick();
            }
        });
        view.findViewById(R.id.export_dialog_excel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onExcelClick();
            }
        });
    }

    /**
     * Every method has an empty body, so callers override only the options they handle.
     */
    public static abstract class OnClickCustomDialogListener {
        public void onPdfClick() {
        }

        public void onPicClick() {
        }

        public void onJpgClick() {
        }

        public void onTextClick() {
        }

        public void onWordClick() {
        }

        public void onExcelClick() {
        }
    }
}
