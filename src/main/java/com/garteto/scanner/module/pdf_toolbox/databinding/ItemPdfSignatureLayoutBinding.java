/*
 * Wraps item_pdf_signature_layout, a PdfImageItemLayout root with an ImageView and a TextView
 * found by id. inflate inflates the layout and delegates to bind. bind exposes the root both
 * through getRoot and as piilContainer. It looks up iv_pdf_signature_page and then tv_number,
 * failing on the first one that is absent.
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

public final class ItemPdfSignatureLayoutBinding implements ViewBinding {
  @NonNull
  private final PdfImageItemLayout rootView;

  @NonNull
  public final ImageView ivPdfSignaturePage;

  /**
   * Same object as rootView, taken from the root by cast rather than by id lookup.
   */
  @NonNull
  public final PdfImageItemLayout piilContainer;

  @NonNull
  public final TextView tvNumber;

  private ItemPdfSignatureLayoutBinding(@NonNull PdfImageItemLayout rootView,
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
  public static ItemPdfSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView is called separately, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.item_pdf_signature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfSignatureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pdf_signature_page;
      ImageView ivPdfSignaturePage = rootView.findViewById(id);
      if (ivPdfSignaturePage == null) {
        break missingId;
      }

      // Sits between the two lookups. If the image is missing, the NullPointerException comes
      // first. If the image is found but the root is not a PdfImageItemLayout, ClassCastException
      // is thrown before tv_number is ever checked.
      PdfImageItemLayout piilContainer = (PdfImageItemLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPdfSignatureLayoutBinding((PdfImageItemLayout) rootView, ivPdfSignaturePage,
          piilContainer, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
