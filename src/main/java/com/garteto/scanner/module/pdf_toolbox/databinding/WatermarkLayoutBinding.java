/*
 * Wraps watermark_layout by holding its ConstraintLayout root from the support constraint library,
 * with no child fields. inflate inflates the layout detached, optionally adds it to the parent,
 * and passes it to bind.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class WatermarkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds just the root; no child ids are bound for this layout.
   */
  private WatermarkLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching is a separate addView that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.watermark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked explicitly here and reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new WatermarkLayoutBinding((ConstraintLayout) rootView);
  }
}
