/*
 * Wraps item_pdf_signature_layout_revert, mirroring ItemPdfSignatureLayoutBinding. It has the same
 * PdfImageItemLayout root, exposed as both getRoot and piilContainer, and the same two ids,
 * iv_pdf_signature_page for an ImageView and tv_number for a TextView. inflate inflates this
 * layout and passes it to bind, which resolves the children in that order and reports the first
 * missing one by resource name.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.PdfImageItemLayout;

public final class ItemPdfSignatureLayoutRevertBinding implements ViewBinding {
  @NonNull
  private final PdfImageItemLayout rootView;

  @NonNull
  public final ImageView ivPdfSignaturePage;

  /**
   * Refers to the root view itself, so it is identical to rootView and is never looked up by id.
   */
  @NonNull
  public final PdfImageItemLayout piilContainer;

  @NonNull
  public final TextView tvNumber;

  private ItemPdfSignatureLayoutRevertBinding(@NonNull PdfImageItemLayout rootView,
      @NonNull ImageView ivPdfSignaturePage, @NonNull PdfImageItemLayout piilContainer,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivPdfSignaturePage = ivPdfSignaturePage;
    this.piilContainer = piilContainer;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public PdfImageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfSignatureLayoutRevertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfSignatureLayoutRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always sees the bare root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_pdf_signature_layout_revert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfSignatureLayoutRevertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pdf_signature_page;
      ImageView ivPdfSignaturePage = rootView.findViewById(id);
      if (ivPdfSignaturePage == null) {
        break missingId;
      }

      // The root cast happens after the image lookup but before the text lookup. A missing image
      // therefore wins over a wrong root type, and a wrong root type wins over a missing
      // tv_number.
      PdfImageItemLayout piilContainer = (PdfImageItemLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPdfSignatureLayoutRevertBinding((PdfImageItemLayout) rootView,
          ivPdfSignaturePage, piilContainer, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
