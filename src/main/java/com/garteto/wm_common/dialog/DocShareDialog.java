/*
 * Presents export choices for PDF, image, text and Word plus an optional extra image button, and
 * forwards a tap on each choice to the listener after dismissing. Work happens in two phases: the
 * flags and click handler set through setters are read once in onCreateView, which also stores the
 * inflated root in view. setUiBeforeShow then looks up the badge icons from that root, labels the
 * PDF row by isMultiMode and hides the badges when VipUtils reports VIP is usable. The visibility
 * and size setters act directly on views, so they rely on those lookups having already run.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.vip.VipUtils;

public class DocShareDialog extends BaseExportDialog {

  private ImageView textIv;
  private ImageView wordIv;
  private ImageView pdfIv;
  private ImageView pdfTxt;
  private TextView tv_pdf_text, tv_pdf_img;
  private Context context;
  public OnClickCustomDialogListener onClickCustomDialogListener;
  /**
   * These three are read only in onCreateView, so their setters must be called before the view is
   * created to have any effect.
   */
  private View.OnClickListener imgOnClickListener;
  private boolean imgVisible;
  private boolean imgVipVisible;


  private LinearLayout ll_pdf;
  private LinearLayout ll_img;
  private LinearLayout ll_text;
  private LinearLayout ll_word;
  private LinearLayout btnImgShare;
  /**
   * Chooses the PDF row label and whether its pdfTxt badge shows, and hides the image size label
   * in setDisplayImageAndPdfSize.
   */
  private boolean isMultiMode;
  private TextView tvImgSize;
  private ImageView ivVipImg;

  private View view;

  public DocShareDialog(Context context) {
    super(context);
    this.context = context;
  }

  public DocShareDialog(Context context, boolean isMultiMode, OnClickCustomDialogListener onClickCustomDialogListener) {
    this(context);
    this.context = context;
    this.onClickCustomDialogListener = onClickCustomDialogListener;
    this.isMultiMode = isMultiMode;
  }

  @Override
  public View onCreateView() {

    view = View.inflate(context, R.layout.dialog_doc_share, null);

    ll_pdf = view.findViewById(R.id.export_dialog_pdf);
    ll_img = view.findViewById(R.id.export_dialog_image);
    ll_text = view.findViewById(R.id.export_dialog_txt);
    ll_word = view.findViewById(R.id.export_dialog_word);
    btnImgShare = view.findViewById(R.id.export_dialog_img);
    tvImgSize = view.findViewById(R.id.export_dialog_img_size);
    ivVipImg = view.findViewById(R.id.export_dialog_img_iv);

    btnImgShare.setVisibility(imgVisible ? View.VISIBLE : View.GONE);
    ivVipImg.setVisibility(imgVipVisible ? View.VISIBLE : View.GONE);
    btnImgShare.setOnClickListener(imgOnClickListener);
    return view;
  }

  @Override
  public void setUiBeforeShow() {
    // Relies on view from onCreateView; if that has not run, every lookup here fails on a null
    // root.
    textIv = view.findViewById(R.id.export_dialog_txt_iv);
    wordIv = view.findViewById(R.id.export_dialog_word_iv);
    pdfIv = view.findViewById(R.id.export_dialog_pdf_iv);
    pdfTxt = view.findViewById(R.id.export_dialog_pdf_text);
    tv_pdf_text = view.findViewById(R.id.tv_pdf_text);
    tv_pdf_img = view.findViewById(R.id.tv_pdf_img);
    // The PDF row gets one of two labels, and its pdfTxt badge is shown only in multi mode.
    if(isMultiMode){
      tv_pdf_text.setText("PDF文本分享");
      pdfTxt.setVisibility(View.VISIBLE);
    }
    else{
      tv_pdf_text.setText("图片分享");
      pdfTxt.setVisibility(View.GONE);
    }
    // Runs after the mode branch, so a user who can use VIP loses the pdfTxt badge even in multi
    // mode.
    if (VipUtils.isCanUseVip()) {
      setShowVip(false);
    }
    view.findViewById(R.id.export_dialog_pdf).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DocShareDialog.this.dismiss();
        if (onClickCustomDialogListener != null) {
          onClickCustomDialogListener.onPdfClick();
        }
      }
    });
    view.findViewById(R.id.export_dialog_image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DocShareDialog.this.dismiss();
        if (onClickCustomDialogListener != null) {
          onClickCustomDialogListener.onJpgClick();
        }
      }
    });

    view.findViewById(R.id.export_dialog_txt).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DocShareDialog.this.dismiss();
        if (onClickCustomDialogListener != null) {
          onClickCustomDialogListener.onTextClick();
        }
      }
    });

    view.findViewById(R.id.export_dialog_word).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DocShareDialog.this.dismiss();
        if (onClickCustomDialogListener != null) {
          onClickCustomDialogListener.onWordClick();
        }
      }
    });
  }


  /**
   * The null checks make this a no-op until setUiBeforeShow has looked up the badges; true shows
   * all four badges, false hides all four.
   */
  public void setShowVip(boolean isShow) {
    if (textIv != null) {
      textIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    if (wordIv != null) {
      wordIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    if (pdfIv != null) {
      pdfIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    if (pdfTxt != null) {
      pdfTxt.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
  }
  /**
   * Has the same effect as setShowVip(false).
   */
  public void setNoNeedVip() {
    if (textIv != null) {
      textIv.setVisibility(View.GONE);
    }
    if (wordIv != null) {
      wordIv.setVisibility(View.GONE);
    }
    if (pdfIv != null) {
      pdfIv.setVisibility(View.GONE);
    }
    if (pdfTxt != null) {
      pdfTxt.setVisibility(View.GONE);
    }
  }

  /**
   * Takes a View visibility constant such as View.GONE; ll_pdf is assigned in onCreateView, so
   * call this only after the view exists.
   */
  public void setPdfVisiable(int visiable){
    ll_pdf.setVisibility(visiable);
  }
  public void setJPGVisiable(int visiable){
    ll_img.setVisibility(visiable);
  }
  /**
   * The v_second view is toggled together with the text row, just as setWordVisiable toggles
   * v_third with the Word row.
   */
  public void setTXTVisiable(int visiable){
    ll_text.setVisibility(visiable);
    findViewById(R.id.v_second).setVisibility(visiable);
  }
  public void setWordVisiable(int visiable){
    ll_word.setVisibility(visiable);
    findViewById(R.id.v_third).setVisibility(visiable);
  }

  public interface OnClickCustomDialogListener {
    void  onPdfClick();

    void  onJpgClick();

    void onTextClick();

    void onWordClick();
  }

  /**
   * Wraps the text in parentheses on all three size labels, so "3.2 MB" becomes "(3.2 MB)"; the
   * image row's label is then hidden in multi mode and shown otherwise.
   */
  public void setDisplayImageAndPdfSize(String sizeStr) {
    tvImgSize.setText(String.format("(%s)", sizeStr));
    ((TextView)view.findViewById(R.id.export_dialog_image_size)).setText("(" + sizeStr + ")");
    ((TextView)view.findViewById(R.id.export_dialog_pdf_size)).setText("(" + sizeStr + ")");
    view.findViewById(R.id.export_dialog_image_size).setVisibility(isMultiMode ? View.GONE : View.VISIBLE);
  }
  /**
   * Attached to btnImgShare in onCreateView, so it must be set beforehand.
   */
  public void setImgOnClickListener(View.OnClickListener onClickListener) {
    this.imgOnClickListener = onClickListener;
  }

  public void setImgVipVisible(boolean visible) {
    this.imgVipVisible = visible;
  }

  public void setImgVisible(boolean visible) {
    this.imgVisible = visible;
  }
}
