/*
 * Wraps item_pdf_edit_layout_revert with exactly the same shape as ItemPdfEditLayoutBinding: a
 * PdfImageItemLayout root exposed as both getRoot and flPdf, plus one WatermarkImageView found by
 * iv_pdf_page. inflate inflates this layout and hands the root to bind. Both layouts must keep
 * that root type and child id for their bindings to succeed.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.PdfImageItemLayout;
import com.garteto.scanner.module.pdf_toolbox.widget.WatermarkImageView;

public final class ItemPdfEditLayoutRevertBinding implements ViewBinding {
  @NonNull
  private final PdfImageItemLayout rootView;

  /**
   * Holds the root itself; bind casts rootView rather than searching by id, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final PdfImageItemLayout flPdf;

  @NonNull
  public final WatermarkImageView ivPdfPage;

  private ItemPdfEditLayoutRevertBinding(@NonNull PdfImageItemLayout rootView,
      @NonNull PdfImageItemLayout flPdf, @NonNull WatermarkImageView ivPdfPage) {
    this.rootView = rootView;
    this.flPdf = flPdf;
    this.ivPdfPage = ivPdfPage;
  }

  @Override
  @NonNull
  public PdfImageItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfEditLayoutRevertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfEditLayoutRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers a manual addView, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_pdf_edit_layout_revert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfEditLayoutRevertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast comes first, so a wrong root type surfaces as ClassCastException, not as the missing
      // iv_pdf_page error.
      PdfImageItemLayout flPdf = (PdfImageItemLayout) rootView;

      id = R.id.iv_pdf_page;
      WatermarkImageView ivPdfPage = rootView.findViewById(id);
      if (ivPdfPage == null) {
        break missingId;
      }

      return new ItemPdfEditLayoutRevertBinding((PdfImageItemLayout) rootView, flPdf, ivPdfPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
