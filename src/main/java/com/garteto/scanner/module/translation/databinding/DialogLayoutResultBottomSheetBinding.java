/*
 * Binds the dialog_layout_result_bottom_sheet layout, whose root is a NestedScrollView holding one
 * required TextView, tvResult. The inflate overloads inflate the layout and hand it to bind. bind
 * is the only path to the private constructor and either returns an instance with tvResult set or
 * throws.
 */
package com.garteto.scanner.module.translation.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.garteto.scanner.module.translation.R;

public final class DialogLayoutResultBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvResult;

  private DialogLayoutResultBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutResultBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the NestedScrollView itself rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_layout_result_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutResultBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_result is absent, the break skips the return, and the exception below names the ID by
    // its resource name.
    missingId: {
      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a NestedScrollView.
      return new DialogLayoutResultBottomSheetBinding((NestedScrollView) rootView, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
