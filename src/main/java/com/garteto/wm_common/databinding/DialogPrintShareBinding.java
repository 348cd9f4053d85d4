/*
 * Binds the dialog_print_share layout: a LinearLayout root with three export rows for excel, image
 * and pdf, an icon inside each row, a pdf size label, a close icon and two text labels. inflate
 * builds the tree and calls bind, which looks up all ten children in the order the fields are
 * declared. The constructor runs only when every lookup succeeds; the first failed lookup stops
 * the search and throws a NullPointerException that carries that view's resource name.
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
 * Fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same views for as long as it exists.
 */
public final class DialogPrintShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exportDialogExcel;

  @NonNull
  public final ImageView exportDialogExcelIv;

  @NonNull
  public final LinearLayout exportDialogImage;

  @NonNull
  public final ImageView exportDialogImageIv;

  @NonNull
  public final LinearLayout exportDialogPdf;

  @NonNull
  public final ImageView exportDialogPdfIv;

  @NonNull
  public final TextView exportDialogPdfSize;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvImageJpg;

  @NonNull
  public final TextView tvPdfText;

  private DialogPrintShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exportDialogExcel, @NonNull ImageView exportDialogExcelIv,
      @NonNull LinearLayout exportDialogImage, @NonNull ImageView exportDialogImageIv,
      @NonNull LinearLayout exportDialogPdf, @NonNull ImageView exportDialogPdfIv,
      @NonNull TextView exportDialogPdfSize, @NonNull ImageView icClose,
      @NonNull TextView tvImageJpg, @NonNull TextView tvPdfText) {
    this.rootView = rootView;
    this.exportDialogExcel = exportDialogExcel;
    this.exportDialogExcelIv = exportDialogExcelIv;
    this.exportDialogImage = exportDialogImage;
    this.exportDialogImageIv = exportDialogImageIv;
    this.exportDialogPdf = exportDialogPdf;
    this.exportDialogPdfIv = exportDialogPdfIv;
    this.exportDialogPdfSize = exportDialogPdfSize;
    this.icClose = icClose;
    this.tvImageJpg = tvImageJpg;
    this.tvPdfText = tvPdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so bind receives the new root and not
   * parent; attaching is then done with addView, which fails with NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static DialogPrintShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so later IDs are not searched; for example, if
    // export_dialog_image_iv is missing, the image, pdf and close views are never looked up and id
    // holds R.id.export_dialog_image_iv.
    missingId: {
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth; the cast throws ClassCastException if a view with this ID is not a LinearLayout.
      id = R.id.export_dialog_excel;
      LinearLayout exportDialogExcel = (LinearLayout) rootView.findViewById(id);
      if (exportDialogExcel == null) {
        break missingId;
      }

      id = R.id.export_dialog_excel_iv;
      ImageView exportDialogExcelIv = (ImageView) rootView.findViewById(id);
      if (exportDialogExcelIv == null) {
        break missingId;
      }

      id = R.id.export_dialog_image;
      LinearLayout exportDialogImage = (LinearLayout) rootView.findViewById(id);
      if (exportDialogImage == null) {
        break missingId;
      }

      id = R.id.export_dialog_image_iv;
      ImageView exportDialogImageIv = (ImageView) rootView.findViewById(id);
      if (exportDialogImageIv == null) {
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

      // ic_close must be an ImageView; a view of another type with this ID fails the cast here
      // instead of producing the missing-view message.
      id = R.id.ic_close;
      ImageView icClose = (ImageView) rootView.findViewById(id);
      if (icClose == null) {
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

      // Reached only after all ten lookups have returned non-null views, so every field of the new
      // binding is set.
      return new DialogPrintShareBinding((LinearLayout) rootView, exportDialogExcel,
          exportDialogExcelIv, exportDialogImage, exportDialogImageIv, exportDialogPdf,
          exportDialogPdfIv, exportDialogPdfSize, icClose, tvImageJpg, tvPdfText);
    }
    // getResourceName resolves the ID from the failed lookup, which keeps the message correct
    // whichever of the ten views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
