/*
 * Binds layout dialog_wait. inflate creates the tree and passes it to bind, which requires a
 * TextView and a GifImageView by id. bind uses the root LinearLayout itself as llWait, and a
 * missing child stops it with a NullPointerException naming the id.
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

import pl.droidsonroids.gif.GifImageView;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gifTv;

  @NonNull
  public final GifImageView giftWait;

  /**
   * The same LinearLayout as rootView. bind takes it from the root by a cast and does not look it
   * up by id.
   */
  @NonNull
  public final LinearLayout llWait;

  private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull TextView gifTv,
      @NonNull GifImageView giftWait, @NonNull LinearLayout llWait) {
    this.rootView = rootView;
    this.gifTv = gifTv;
    this.giftWait = giftWait;
    this.llWait = llWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id keeps the last id tried. If gif_tv is absent, gift_wait is never searched and the message
    // names gif_tv.
    missingId: {
      id = R.id.gif_tv;
      TextView gifTv = rootView.findViewById(id);
      if (gifTv == null) {
        break missingId;
      }

      id = R.id.gift_wait;
      GifImageView giftWait = rootView.findViewById(id);
      if (giftWait == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // both child lookups succeed.
      LinearLayout llWait = (LinearLayout) rootView;

      return new DialogWaitBinding((LinearLayout) rootView, gifTv, giftWait, llWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
