/*
 * Wraps item_pdf_edit_layout, whose root is a PdfImageItemLayout holding a WatermarkImageView with
 * id iv_pdf_page. inflate inflates the layout and delegates to bind. bind exposes the root twice,
 * as getRoot and as flPdf, and checks for only one child.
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

public final class ItemPdfEditLayoutBinding implements ViewBinding {
  @NonNull
  private final PdfImageItemLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id, so it can never
   * be missing.
   */
  @NonNull
  public final PdfImageItemLayout flPdf;

  @NonNull
  public final WatermarkImageView ivPdfPage;

  private ItemPdfEditLayoutBinding(@NonNull PdfImageItemLayout rootView,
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
  public static ItemPdfEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_pdf_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before iv_pdf_page is even checked.
      PdfImageItemLayout flPdf = (PdfImageItemLayout) rootView;

      id = R.id.iv_pdf_page;
      WatermarkImageView ivPdfPage = rootView.findViewById(id);
      if (ivPdfPage == null) {
        break missingId;
      }

      return new ItemPdfEditLayoutBinding((PdfImageItemLayout) rootView, flPdf, ivPdfPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
