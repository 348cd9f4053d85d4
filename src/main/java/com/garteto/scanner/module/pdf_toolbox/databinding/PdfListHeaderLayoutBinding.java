/*
 * Wraps pdf_list_header_layout by holding only its LinearLayout root, with no child fields.
 * inflate inflates the layout and passes it to bind, which checks for null and casts.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class PdfListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root because this binding exposes no child views.
   */
  private PdfListHeaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.pdf_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListHeaderLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // "rootView" instead of yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure is a root that is not a LinearLayout, which throws
    // ClassCastException.
    return new PdfListHeaderLayoutBinding((LinearLayout) rootView);
  }
}
