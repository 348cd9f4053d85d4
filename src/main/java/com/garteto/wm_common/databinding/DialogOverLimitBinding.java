/*
 * Binds the dialog_over_limit layout, a LinearLayout root with the TextViews tvCompress and
 * tvLink. inflate hands the inflated root to bind, which returns the binding only if both IDs
 * resolve.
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

public final class DialogOverLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvLink;

  /**
   * Called only from bind, which has already confirmed that both views exist.
   */
  private DialogOverLimitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompress,
      @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.tvCompress = tvCompress;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, contributes layout params only; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_over_limit, parent, false);
    // attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_compress is missing, the block exits before tv_link is looked up, so only the first
    // absent ID is ever reported.
    missingId: {
      id = R.id.tv_compress;
      TextView tvCompress = rootView.findViewById(id);
      if (tvCompress == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      return new DialogOverLimitBinding((LinearLayout) rootView, tvCompress, tvLink);
    }
    // Error path: id still holds the ID of the failed lookup, which is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
