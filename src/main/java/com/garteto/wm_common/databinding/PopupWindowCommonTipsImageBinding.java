/*
 * Wraps the popup_window_common_tips_image layout, which consists of one ImageView, in a binding
 * object. The inflate overloads create the view and pass it to bind. bind checks for null and then
 * stores the root under both getRoot and ivBubbleTips.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.garteto.wm_common.R;

public final class PopupWindowCommonTipsImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView; the single ImageView is both the root and this field.
   */
  @NonNull
  public final ImageView ivBubbleTips;

  private PopupWindowCommonTipsImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivBubbleTips) {
    this.rootView = rootView;
    this.ivBubbleTips = ivBubbleTips;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCommonTipsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCommonTipsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ImageView itself, not the parent; it is added
    // to parent afterwards only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_common_tips_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCommonTipsImageBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on a null root, so the null check is done explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivBubbleTips = (ImageView) rootView;

    return new PopupWindowCommonTipsImageBinding((ImageView) rootView, ivBubbleTips);
  }
}
