/*
 * Binds dialog_bottom_select_signature: a LinearLayout root holding two text views distinguished
 * by the suffixes 0 and 1. inflate builds the tree and calls bind. bind finds both views by id in
 * that order and throws NullPointerException with the resource name of the first one not found.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogBottomSelectSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectSignature0;

  @NonNull
  public final TextView tvSelectSignature1;

  private DialogBottomSelectSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectSignature0, @NonNull TextView tvSelectSignature1) {
    this.rootView = rootView;
    this.tvSelectSignature0 = tvSelectSignature0;
    this.tvSelectSignature1 = tvSelectSignature1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. When requested, addView
    // attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_select_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_select_signature_0;
      TextView tvSelectSignature0 = rootView.findViewById(id);
      if (tvSelectSignature0 == null) {
        break missingId;
      }

      // This view is checked only after tv_select_signature_0 was found, so when both are absent
      // only the first is reported.
      id = R.id.tv_select_signature_1;
      TextView tvSelectSignature1 = rootView.findViewById(id);
      if (tvSelectSignature1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException.
      return new DialogBottomSelectSignatureBinding((LinearLayout) rootView, tvSelectSignature0,
          tvSelectSignature1);
    }
    // Converts the numeric id back to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
