/*
 * Shows a share dialog with PDF, image, text and Word choices; each choice dismisses the dialog
 * and then calls the matching listener method. onCreateView inflates the layout and keeps the four
 * VIP badge icons in fields. After that, setShowVip and setDisplayImageAndPdfSize can be called at
 * any time. setUiBeforeShow wires the click handlers. When VipUtils.isCanUseVip() returns true, it
 * also hides all four badges, including any made visible earlier through setShowVip(true).
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;

public class SingleShareDialog extends BaseExportDialog {

    private View view;
    private Context context;
    /**
     * Optional; when it is null, every choice just closes the dialog.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;
    /*VIP标识图标*/
    private ImageView textIv;
    private ImageView wordIv;
    private ImageView pdfIv;
    /**
     * Badge for the PDF text option, which is type 1 in the two-argument setShowVip.
     */
    private ImageView pdfTxt;


    public SingleShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SingleShareDialog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }

    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.dialog_single_share, null);
        textIv = view.findViewById(R.id.export_dialog_txt_iv);
        wordIv = view.findViewById(R.id.export_dialog_word_iv);
        pdfIv = view.findViewById(R.id.export_dialog_pdf_iv);
        pdfTxt = view.findViewById(R.id.export_dialog_pdf_text);
        return view;
    }

    /**
     * 显示图片和PDF的大小。
     * @param displayImageAndPdfSize 显示在括号内的大小文本
     */
    public void setDisplayImageAndPdfSize(String displayImageAndPdfSize) {
        TextView jpgView = view.findViewById(R.id.export_dialog_image_size);
        TextView pdfView = view.findViewById(R.id.export_dialog_pdf_size);
        jpgView.setText("(" + displayImageAndPdfSize + ")");
        pdfView.setText("(" + displayImageAndPdfSize + ")");
    }

    /**
     * Each icon is checked for null on its own, so an id missing from the layout leaves the other
     * badges unaffected.
     */
    public void setShowVip(boolean isShow){
        if (textIv != null) {
            textIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }

        if (wordIv != null) {
            wordIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
        if (pdfIv != null) {
            pdfIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
        if (pdfTxt != null) {
            pdfTxt.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }

    }

    /*type: 0 PDF, 1 PDF文本, 2 文本, 3 Word, 其他为全部*/
    public void setShowVip(boolean isShow, int type) {

        switch(type) {
            case 0:
                if (pdfIv != null) {
                    pdfIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
                }
            break;
            case 1:
                if (pdfTxt != null) {
                    pdfTxt.setVisibility(isShow ? View.VISIBLE:View.GONE);
                }
                break;

            case 2:
                if (textIv != null) {
                    textIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
                }
            break;

            case 3:
                if (wordIv != null) {
                    wordIv.setVisibility(isShow ? View.VISIBLE:View.GONE);
                }
            break;
            default:
                setShowVip(isShow);
            break;
        }

    }


    @Override
    public void setUiBeforeShow() {
        // This check runs each time the dialog is about to show. It only hides badges, so an
        // account without VIP access keeps whatever badge state callers set.
        if (VipUtils.isCanUseVip()) {
            setShowVip(false);
        }
        view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing happens before the listener call, so a failing callback still leaves
                // the dialog closed.
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onPdfClick();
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
        view.findViewById(R.id.export_dialog_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onTextClick();
                }
            }
        });
        view.findViewById(R.id.export_dialog_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onWordClick();
                }
            }
        });
    }
    /**
     * Callbacks for the four share formats; each one fires from a single row's click handler.
     */
    public interface OnClickCustomDialogListener{
        void onPdfClick();
        void onJpgClick();
        void onTextClick();
        void onWordClick();
    }
}
