/*
 * Builds a share dialog that offers PDF and image rows and, optionally, a separate image-share
 * button. It also shows the file size and toggles the row icons. onCreateView inflates the layout
 * and reads the imgVisible and imgVipVisible flags. setUiBeforeShow then finds the icons, sets the
 * PDF labels from isMultiMode, and wires clicks to the listener and to imgOnClickListener. The
 * flag and listener setters only store values, so they must be called before those two methods
 * run. The visibility and size setters use views found in onCreateView, so they must be called
 * after it.
 */
package com.garteto.thing_scan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.dialog.BaseExportDialog;

public class ShareDialog extends BaseExportDialog {

    private Context context;
    private ImageView textIv, wordIv, pdfIv, pdfTxt,ivVipImg;
    private View view;

    public OnClickCustomDialogListener onClickCustomDialogListener;
    private LinearLayout ll_text, ll_word, ll_pdf, ll_img;
    private TextView tv_pdf_text;
    private TextView tv_pdf_img;
    /**
     * Picks the tv_pdf_text label and pdfTxt icon in setUiBeforeShow; when true,
     * setDisplayImageAndPdfSize also hides the image-size label.
     */
    private boolean isMultiMode;
    private TextView tvImgSize;
    private LinearLayout btnImgShare;
    /**
     * Read once in onCreateView; changing it after the view is built does not touch btnImgShare.
     */
    private boolean imgVisible;
    /**
     * Handed to btnImgShare in setUiBeforeShow; a value set after that call never reaches the
     * button.
     */
    private View.OnClickListener imgOnClickListener;
    private boolean imgVipVisible;


    public ShareDialog( Context context, boolean isMultiMode, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.context = context;
        this.onClickCustomDialogListener = onClickCustomDialogListener;
        this.isMultiMode = isMultiMode;
    }

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Takes a View visibility constant and applies it to the text row and the v_second divider
     * together; ll_text is only assigned in onCreateView.
     */
    public void setTXTVisiable(int visiable) {
        ll_text.setVisibility(visiable);
        findViewById(R.id.v_second).setVisibility(visiable);

    }

    public void setJPGVisiable(int visiable) {
        ll_img.setVisibility(visiable);
    }

    public void setPdfVisiable(int visiable) {
        ll_pdf.setVisibility(visiable);
    }

    /**
     * Shows or hides the word row together with its v_third divider.
     */
    public void setWordVisiable(int visiable) {
        ll_word.setVisibility(visiable);
        findViewById(R.id.v_third).setVisibility(visiable);
    }



    @Override
    public View onCreateView() {
        view = View.inflate(context, R.layout.dialog_doc_share, null);
        ll_pdf = (LinearLayout) view.findViewById(R.id.export_dialog_pdf);
        ll_img = (LinearLayout) view.findViewById(R.id.export_dialog_image);
        ll_text = (LinearLayout) view.findViewById(R.id.export_dialog_txt);
        ll_word = (LinearLayout) view.findViewById(R.id.export_dialog_word);
        // The text and word rows start hidden; only setTXTVisiable and setWordVisiable bring them
        // back.
        ll_text.setVisibility(View.GONE);
        ll_word.setVisibility(View.GONE);
        btnImgShare = (LinearLayout) view.findViewById(R.id.export_dialog_img);
        tvImgSize = (TextView) view.findViewById(R.id.export_dialog_img_size);
        ivVipImg = (ImageView) view.findViewById(R.id.export_dialog_img_iv);
        btnImgShare.setVisibility(imgVisible ? View.VISIBLE:View.GONE);
        ivVipImg.setVisibility(imgVipVisible ? View.VISIBLE:View.GONE);
        return view;
    }

    /**
     * Wraps the size in parentheses on three labels; for example "1.2MB" becomes "(1.2MB)" on the
     * image button, image row and PDF row.
     */
    public void setDisplayImageAndPdfSize(String size){
        tvImgSize.setText(String.format("(%s)",size));
        ((TextView)view.findViewById(R.id.export_dialog_image_size)).setText("(" + size + ")");
        ((TextView)view.findViewById(R.id.export_dialog_pdf_size)).setText("(" + size + ")");
        view.findViewById(R.id.export_dialog_image_size).setVisibility(isMultiMode? View.GONE : View.VISIBLE);
    }

    public void setImgOnClickListener(View.OnClickListener imgOnClickListener) {
        this.imgOnClickListener = imgOnClickListener;
    }

    public void setImgVipVisible(boolean imgVipVisible) {
        this.imgVipVisible = imgVipVisible;
    }

    public void setImgVisible(boolean imgVisible) {
        this.imgVisible = imgVisible;
    }

    /**
     * The icons are only assigned in setUiBeforeShow, so before that each null check skips and the
     * call changes nothing.
     */
    public void setNoNeedVip(){
        if(textIv!= null)
            textIv.setVisibility(View.GONE);
        if(wordIv!= null)
            wordIv.setVisibility(View.GONE);
        if(pdfIv!= null)
            pdfIv.setVisibility(View.GONE);
        if(pdfTxt!= null)
            pdfTxt.setVisibility(View.GONE);
    }

    @Override
    public void setUiBeforeShow() {
        //布局控件的初始化及点击事件的设置

        textIv = (ImageView) view.findViewById(R.id.export_dialog_txt_iv);
        wordIv = (ImageView) view.findViewById(R.id.export_dialog_word_iv);
        pdfIv = (ImageView) view.findViewById(R.id.export_dialog_pdf_iv);
        pdfTxt = (ImageView) view.findViewById(R.id.export_dialog_pdf_text);

        tv_pdf_text = (TextView) view.findViewById(R.id.tv_pdf_text);
        tv_pdf_img = (TextView) view.findViewById(R.id.tv_pdf_img);

        tv_pdf_img.setText("PDF分享");
        // Multi mode shows the pdfTxt icon next to the text label; single mode hides it and uses
        // the image label instead.
        if (isMultiMode) {
            tv_pdf_text.setText("PDF文本分享");
            pdfTxt.setVisibility(View.VISIBLE);
        } else {
            tv_pdf_text.setText("图片分享");
            pdfTxt.setVisibility(View.GONE);
        }

        if(pdfIv != null)
            pdfIv.setVisibility(View.GONE);

        view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows close the dialog first and then forward to the listener; with a null
                // listener the tap only closes the dialog.
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onPdfClick();
            }
        });

        view.findViewById(R.id.export_dialog_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCustomDialogListener != null)
                    onClickCustomDialogListener.onJpgClick();
            }
        });
        btnImgShare.setOnClickListener(imgOnClickListener);

    }

    /**
     * The rows in this dialog call onPdfClick and onJpgClick; the text and word callbacks are part
     * of the contract for callers.
     */
    public interface OnClickCustomDialogListener {
        void onTextClick();

        void onWordClick();

        void onPdfClick();

        void onJpgClick();


    }

}
