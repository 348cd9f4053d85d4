/*
 * Binds the inflater_throwable_feeback layout, whose LinearLayout root also serves as the
 * llHandlerError field, plus three TextView children found by ID. inflate builds the tree and
 * passes its root to bind. bind checks iv_close, tv_copy and tv_error in that order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class InflaterThrowableFeebackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with ID iv_close in this layout must be a TextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llHandlerError;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvError;

  private InflaterThrowableFeebackBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull LinearLayout llHandlerError, @NonNull TextView tvCopy, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llHandlerError = llHandlerError;
    this.tvCopy = tvCopy;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterThrowableFeebackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterThrowableFeebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflater_throwable_feeback, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterThrowableFeebackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup here: the root itself is stored, so llHandlerError and getRoot return the same
      // object and this step can never leave the block. A root that is not a LinearLayout fails
      // with ClassCastException at this cast, after iv_close has been found.
      LinearLayout llHandlerError = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new InflaterThrowableFeebackBinding((LinearLayout) rootView, ivClose, llHandlerError,
          tvCopy, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
