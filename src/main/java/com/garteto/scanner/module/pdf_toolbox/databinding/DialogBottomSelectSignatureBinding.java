/*
 * Holds typed references to the two TextViews of the dialog_bottom_select_signature layout, whose
 * root is a LinearLayout. inflate creates the layout and hands its root to bind. bind looks up
 * tv_select_signature_0 and then tv_select_signature_1, throwing a NullPointerException that names
 * the first absent field, so both fields are non-null on any instance.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class DialogBottomSelectSignatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvSelectSignature0;

  public final TextView tvSelectSignature1;

  private DialogBottomSelectSignatureBinding(LinearLayout rootView,
      TextView tvSelectSignature0, TextView tvSelectSignature1) {
    this.rootView = rootView;
    this.tvSelectSignature0 = tvSelectSignature0;
    this.tvSelectSignature1 = tvSelectSignature1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBottomSelectSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomSelectSignatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own root
    // rather than the parent, which is what bind must receive. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_select_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomSelectSignatureBinding bind(View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "tvSelectSignature0";
      TextView tvSelectSignature0 = rootView.findViewById(R.id.tv_select_signature_0);
      if (tvSelectSignature0 == null) {
        break missingId;
      }

      missingId = "tvSelectSignature1";
      TextView tvSelectSignature1 = rootView.findViewById(R.id.tv_select_signature_1);
      if (tvSelectSignature1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new DialogBottomSelectSignatureBinding((LinearLayout) rootView, tvSelectSignature0,
          tvSelectSignature1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
