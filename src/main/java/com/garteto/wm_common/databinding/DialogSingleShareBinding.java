/*
 * Binds the dialog_single_share layout: a LinearLayout root with four export rows for image, pdf,
 * txt and word, their icons, two size labels and two text labels. inflate builds the view tree and
 * passes it to bind, which runs twelve lookups in field order and calls the private constructor
 * only when every one returns a view. The first lookup that returns null stops the sequence, and
 * bind throws a NullPointerException that names the ID of that view.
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

public final class DialogSingleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Typed as ImageView, so bind casts the view with ID export_dialog_pdf_text to ImageView, and a
   * view of another type there throws ClassCastException.
   */
  @NonNull
  public final ImageView exportDialogPdfText;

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

  private DialogSingleShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exportDialogImage, @NonNull TextView exportDialogImageSize,
      @NonNull LinearLayout exportDialogPdf, @NonNull ImageView exportDialogPdfIv,
      @NonNull TextView exportDialogPdfSize, @NonNull ImageView exportDialogPdfText,
      @NonNull LinearLayout exportDialogTxt, @NonNull ImageView exportDialogTxtIv,
      @NonNull LinearLayout exportDialogWord, @NonNull ImageView exportDialogWordIv,
      @NonNull TextView tvImageJpg, @NonNull TextView tvPdfText) {
    this.rootView = rootView;
    this.exportDialogImage = exportDialogImage;
    this.exportDialogImageSize = exportDialogImageSize;
    this.exportDialogPdf = exportDialogPdf;
    this.exportDialogPdfIv = exportDialogPdfIv;
    this.exportDialogPdfSize = exportDialogPdfSize;
    this.exportDialogPdfText = exportDialogPdfText;
    this.exportDialogTxt = exportDialogTxt;
    this.exportDialogTxtIv = exportDialogTxtIv;
    this.exportDialogWord = exportDialogWord;
    this.exportDialogWordIv = exportDialogWordIv;
    this.tvImageJpg = tvImageJpg;
    this.tvPdfText = tvPdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and then calling addView makes bind receive the new root and not parent;
   * when attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogSingleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleShareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break hands the first missing ID to
    // the code after the block; for example, if export_dialog_txt is absent, the txt icon, word
    // and label lookups are skipped and id is R.id.export_dialog_txt.
    missingId: {
      // findViewById searches the root and all of its descendants, so the rows need not be direct
      // children of the root.
      id = R.id.export_dialog_image;
      LinearLayout exportDialogImage = (LinearLayout) rootView.findViewById(id);
      if (exportDialogImage == null) {
        break missingId;
      }

      id = R.id.export_dialog_image_size;
      TextView exportDialogImageSize = (TextView) rootView.findViewById(id);
      if (exportDialogImageSize == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf;
      LinearLayout exportDialogPdf = (LinearLayout) rootView.findViewById(id);
      if (exportDialogPdf == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf_iv;
      ImageView exportDialogPdfIv = (ImageView) rootView.findViewById(id);
      if (exportDialogPdfIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_pdf_size;
      TextView exportDialogPdfSize = (TextView) rootView.findViewById(id);
      if (exportDialogPdfSize == null) {
        break missingId;
      }

      // The name suggests a label, but the cast requires an ImageView, which matches the field
      // type declared above.
      id = R.id.export_dialog_pdf_text;
      ImageView exportDialogPdfText = (ImageView) rootView.findViewById(id);
      if (exportDialogPdfText == null) {
        break missingId;
      }

      id = R.id.export_dialog_txt;
      LinearLayout exportDialogTxt = (LinearLayout) rootView.findViewById(id);
      if (exportDialogTxt == null) {
        break missingId;
      }

      id = R.id.export_dialog_txt_iv;
      ImageView exportDialogTxtIv = (ImageView) rootView.findViewById(id);
      if (exportDialogTxtIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_word;
      LinearLayout exportDialogWord = (LinearLayout) rootView.findViewById(id);
      if (exportDialogWord == null) {
        break missingId;
      }

      id = R.id.export_dialog_word_iv;
      ImageView exportDialogWordIv = (ImageView) rootView.findViewById(id);
      if (exportDialogWordIv == null) {
        break missingId;
      }

      id = R.id.tv_image_jpg;
      TextView tvImageJpg = (TextView) rootView.findViewById(id);
      if (tvImageJpg == null) {
        break missingId;
      }

      id = R.id.tv_pdf_text;
      TextView tvPdfText = (TextView) rootView.findViewById(id);
      if (tvPdfText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, so every field of the new binding is
      // non-null; the root cast here throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogSingleShareBinding((LinearLayout) rootView, exportDialogImage,
          exportDialogImageSize, exportDialogPdf, exportDialogPdfIv, exportDialogPdfSize,
          exportDialogPdfText, exportDialogTxt, exportDialogTxtIv, exportDialogWord,
          exportDialogWordIv, tvImageJpg, tvPdfText);
    }
    // Reached only through a break, so id is one of the twelve lookup IDs and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
