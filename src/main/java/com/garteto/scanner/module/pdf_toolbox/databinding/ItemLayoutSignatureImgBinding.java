/*
 * Wraps item_layout_signature_img, a RelativeLayout root holding an ImageView and a FrameLayout,
 * and exposes each as a typed field. inflate inflates the layout and passes the result to bind.
 * bind resolves the two children in a fixed order and stops at the first one that is missing,
 * raising a NullPointerException that names the resource id. The root is published twice, through
 * getRoot and through layoutRoot.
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
import android.widget.RelativeLayout;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class ItemLayoutSignatureImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final FrameLayout layoutDeleteSignature;

  /**
   * Not a child lookup: bind assigns this from the same root view as rootView, so it is the very
   * same object and needs no null check.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  private ItemLayoutSignatureImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSignature, @NonNull FrameLayout layoutDeleteSignature,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.ivSignature = ivSignature;
    this.layoutDeleteSignature = layoutDeleteSignature;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSignatureImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSignatureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind can run on the bare root; when attachToParent is true the
    // caller must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_layout_signature_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSignatureImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order: with both children missing, the reported id is
      // iv_signature, not layout_delete_signature.
      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.layout_delete_signature;
      FrameLayout layoutDeleteSignature = rootView.findViewById(id);
      if (layoutDeleteSignature == null) {
        break missingId;
      }

      // The cast is reached only after both lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new ItemLayoutSignatureImgBinding((RelativeLayout) rootView, ivSignature,
          layoutDeleteSignature, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
