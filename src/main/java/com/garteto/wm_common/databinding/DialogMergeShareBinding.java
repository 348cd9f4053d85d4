/*
 * Binds the dialog_merge_share layout, a LinearLayout root with eighteen child views, into typed
 * public fields. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up each child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID not found. The binding stores references only and
 * exposes the root through getRoot.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns it.
 */
public final class DialogMergeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exportDialogExcel;

  @NonNull
  public final ImageView exportDialogExcelIv;

  @NonNull
  public final LinearLayout exportDialogImage;

  @NonNull
  public final TextView exportDialogImageSize;

  @NonNull
  public final LinearLayout exportDialogPdf;

  @NonNull
  public final ImageView exportDialogPdfIv;

  @NonNull
  public final TextView exportDialogPdfSize;

  /**
   * Typed as ImageView, while tvPdfText below is a TextView; the two are separate views with
   * separate IDs.
   */
  @NonNull
  public final ImageView exportDialogPdfText;

  @NonNull
  public final LinearLayout exportDialogPic;

  @NonNull
  public final ImageView exportDialogPicVip;

  @NonNull
  public final LinearLayout exportDialogTxt;

  @NonNull
  public final ImageView exportDialogTxtIv;

  @NonNull
  public final LinearLayout exportDialogWord;

  @NonNull
  public final ImageView exportDialogWordIv;

  @NonNull
  public final TextView tvImageJpg;

  @NonNull
  public final TextView tvPdfText;

  @NonNull
  public final TextView tvPic;

  /**
   * Plain View, so only View methods such as visibility apply to it, and any view class under this
   * ID is accepted.
   */
  @NonNull
  public final View vLineExcel;

  /**
   * Only bind creates instances. The parameter order must match the call at the end of bind,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private DialogMergeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exportDialogExcel, @NonNull ImageView exportDialogExcelIv,
      @NonNull LinearLayout exportDialogImage, @NonNull TextView exportDialogImageSize,
      @NonNull LinearLayout exportDialogPdf, @NonNull ImageView exportDialogPdfIv,
      @NonNull TextView exportDialogPdfSize, @NonNull ImageView exportDialogPdfText,
      @NonNull LinearLayout exportDialogPic, @NonNull ImageView exportDialogPicVip,
      @NonNull LinearLayout exportDialogTxt, @NonNull ImageView exportDialogTxtIv,
      @NonNull LinearLayout exportDialogWord, @NonNull ImageView exportDialogWordIv,
      @NonNull TextView tvImageJpg, @NonNull TextView tvPdfText, @NonNull TextView tvPic,
      @NonNull View vLineExcel) {
    this.rootView = rootView;
    this.exportDialogExcel = exportDialogExcel;
    this.exportDialogExcelIv = exportDialogExcelIv;
    this.exportDialogImage = exportDialogImage;
    this.exportDialogImageSize = exportDialogImageSize;
    this.exportDialogPdf = exportDialogPdf;
    this.exportDialogPdfIv = exportDialogPdfIv;
    this.exportDialogPdfSize = exportDialogPdfSize;
    this.exportDialogPdfText = exportDialogPdfText;
    this.exportDialogPic = exportDialogPic;
    this.exportDialogPicVip = exportDialogPicVip;
    this.exportDialogTxt = exportDialogTxt;
    this.exportDialogTxtIv = exportDialogTxtIv;
    this.exportDialogWord = exportDialogWord;
    this.exportDialogWordIv = exportDialogWordIv;
    this.tvImageJpg = tvImageJpg;
    this.tvPdfText = tvPdfText;
    this.tvPic = tvPic;
    this.vLineExcel = vLineExcel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a given parent only provides layout params; the root is not added
    // to it here.
    View root = inflater.inflate(R.layout.dialog_merge_share, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Direct bind callers use the same lookup, so both paths report missing views the same way.
    return bind(root);
  }

  @NonNull
  public static DialogMergeShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every findViewById, so a break leaves it holding the ID that was not
    // found. For example, a missing export_dialog_word stops the walk at the thirteenth of
    // eighteen lookups, and the later IDs are never checked.
    missingId: {
      id = R.id.export_dialog_excel;
      LinearLayout exportDialogExcel = rootView.findViewById(id);
      if (exportDialogExcel == null) {
        break missingId;
      }

      id = R.id.export_dialog_excel_iv;
      ImageView exportDialogExcelIv = rootView.findViewById(id);
      if (exportDialogExcelIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_image;
      LinearLayout exportDialogImage = rootView.findViewById(id);
      if (exportDialogImage == null) {
        break missingId;
      }

      id = R.id.export_dialog_image_size;
      TextView exportDialogImageSize = rootView.findViewById(id);
      if (exportDialogImageSize == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf;
      LinearLayout exportDialogPdf = rootView.findViewById(id);
      if (exportDialogPdf == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf_iv;
      ImageView exportDialogPdfIv = rootView.findViewById(id);
      if (exportDialogPdfIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf_size;
      TextView exportDialogPdfSize = rootView.findViewById(id);
      if (exportDialogPdfSize == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf_text;
      ImageView exportDialogPdfText = rootView.findViewById(id);
      if (exportDialogPdfText == null) {
        break missingId;
      }

      id = R.id.export_dialog_pic;
      LinearLayout exportDialogPic = rootView.findViewById(id);
      if (exportDialogPic == null) {
        break missingId;
      }

      id = R.id.export_dialog_pic_vip;
      ImageView exportDialogPicVip = rootView.findViewById(id);
      if (exportDialogPicVip == null) {
        break missingId;
      }

      id = R.id.export_dialog_txt;
      LinearLayout exportDialogTxt = rootView.findViewById(id);
      if (exportDialogTxt == null) {
        break missingId;
      }

      id = R.id.export_dialog_txt_iv;
      ImageView exportDialogTxtIv = rootView.findViewById(id);
      if (exportDialogTxtIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_word;
      LinearLayout exportDialogWord = rootView.findViewById(id);
      if (exportDialogWord == null) {
        break missingId;
      }

      id = R.id.export_dialog_word_iv;
      ImageView exportDialogWordIv = rootView.findViewById(id);
      if (exportDialogWordIv == null) {
        break missingId;
      }

      id = R.id.tv_image_jpg;
      TextView tvImageJpg = rootView.findViewById(id);
      if (tvImageJpg == null) {
        break missingId;
      }

      id = R.id.tv_pdf_text;
      TextView tvPdfText = rootView.findViewById(id);
      if (tvPdfText == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      // The lookup is typed View here, so no subclass check is made.
      id = R.id.v_line_excel;
      View vLineExcel = rootView.findViewById(id);
      if (vLineExcel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the cast needs the root to
      // be a LinearLayout, or it throws ClassCastException.
      return new DialogMergeShareBinding((LinearLayout) rootView, exportDialogExcel,
          exportDialogExcelIv, exportDialogImage, exportDialogImageSize, exportDialogPdf,
          exportDialogPdfIv, exportDialogPdfSize, exportDialogPdfText, exportDialogPic,
          exportDialogPicVip, exportDialogTxt, exportDialogTxtIv, exportDialogWord,
          exportDialogWordIv, tvImageJpg, tvPdfText, tvPic, vLineExcel);
    }
    // Reached only after a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
