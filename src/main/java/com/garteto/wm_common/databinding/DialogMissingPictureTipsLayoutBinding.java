/*
 * Binds the dialog_missing_picture_tips_layout layout, a ConstraintLayout root with four TextViews
 * and a divider View, into public final fields. The inflate overloads inflate the layout and call
 * bind. bind finds each child by ID and returns a complete binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogMissingPictureTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomConfirm;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvTopTips;

  /**
   * Held as a plain View; bind accepts any view class under this ID.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Four TextView parameters sit side by side, so the call in bind must keep this order; a swap
   * would compile but bind the wrong view to a field.
   */
  private DialogMissingPictureTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBottomCancel, @NonNull TextView tvBottomConfirm,
      @NonNull TextView tvTopText, @NonNull TextView tvTopTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomConfirm = tvBottomConfirm;
    this.tvTopText = tvTopText;
    this.tvTopTips = tvTopTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissingPictureTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissingPictureTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a given parent only supplies layout params; without a parent the
    // root is inflated with none.
    View root = inflater.inflate(R.layout.dialog_missing_picture_tips_layout, parent, false);
    // A null parent here, with attachToParent true, throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissingPictureTipsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored before its lookup so the error path after the block can name the view that
    // was not found.
    missingId: {
      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = rootView.findViewById(id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_confirm;
      TextView tvBottomConfirm = rootView.findViewById(id);
      if (tvBottomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogMissingPictureTipsLayoutBinding((ConstraintLayout) rootView, tvBottomCancel,
          tvBottomConfirm, tvTopText, tvTopTips, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
