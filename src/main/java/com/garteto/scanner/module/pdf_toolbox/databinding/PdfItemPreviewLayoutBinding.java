/*
 * Wraps pdf_item_preview_layout, a FrameLayout root holding two ImageViews and a
 * CircleBackgroundTextView that comes from the camera module's view package. inflate inflates the
 * layout and hands it to bind. bind resolves iv_pdf_item_check, iv_pdf_item_image and
 * tv_pdf_item_index in that order, throwing on the first missing one, and casts the root last.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garteto.scanner.module.camera.view.CircleBackgroundTextView;
import com.garteto.scanner.module.pdf_toolbox.R;

public final class PdfItemPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPdfItemCheck;

  @NonNull
  public final ImageView ivPdfItemImage;

  /**
   * Typed as CircleBackgroundTextView. The generic findViewById casts to the assigned type, so a
   * plain TextView under tv_pdf_item_index throws ClassCastException instead of binding.
   */
  @NonNull
  public final CircleBackgroundTextView tvPdfItemIndex;

  private PdfItemPreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPdfItemCheck, @NonNull ImageView ivPdfItemImage,
      @NonNull CircleBackgroundTextView tvPdfItemIndex) {
    this.rootView = rootView;
    this.ivPdfItemCheck = ivPdfItemCheck;
    this.ivPdfItemImage = ivPdfItemImage;
    this.tvPdfItemIndex = tvPdfItemIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_item_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemPreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: with every child missing, the exception names iv_pdf_item_check.
      id = R.id.iv_pdf_item_check;
      ImageView ivPdfItemCheck = rootView.findViewById(id);
      if (ivPdfItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_pdf_item_image;
      ImageView ivPdfItemImage = rootView.findViewById(id);
      if (ivPdfItemImage == null) {
        break missingId;
      }

      id = R.id.tv_pdf_item_index;
      CircleBackgroundTextView tvPdfItemIndex = rootView.findViewById(id);
      if (tvPdfItemIndex == null) {
        break missingId;
      }

      return new PdfItemPreviewLayoutBinding((FrameLayout) rootView, ivPdfItemCheck,
          ivPdfItemImage, tvPdfItemIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
