/*
 * Binds common_load_dialog, whose RelativeLayout root holds a ProgressBar under id_img and a
 * TextView under id_text. bind finds both by id and throws NullPointerException naming the first
 * one that is missing.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class CommonLoadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar idImg;

  @NonNull
  public final TextView idText;

  private CommonLoadDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar idImg,
      @NonNull TextView idText) {
    this.rootView = rootView;
    this.idImg = idImg;
    this.idText = idText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root. addView does the attaching when asked and
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.common_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_img;
      ProgressBar idImg = rootView.findViewById(id);
      if (idImg == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // The root is cast, not searched for. After both lookups succeed, a layout whose root is not
      // a RelativeLayout fails here with ClassCastException.
      return new CommonLoadDialogBinding((RelativeLayout) rootView, idImg, idText);
    }
    // If id_img is absent, the block is left before id is reassigned, so the message names id_img.
    // id_text is reported only when id_img was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
