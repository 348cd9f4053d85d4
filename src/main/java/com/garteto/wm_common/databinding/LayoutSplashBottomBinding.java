/*
 * Wraps the layout_splash_bottom view tree, whose root is a LinearLayout and which exposes no
 * child views, in a binding object. Both inflate overloads end in bind, which only checks for null
 * and casts the root.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.garteto.wm_common.R;

public final class LayoutSplashBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSplashBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent; it
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_splash_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBottomBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup runs here that would otherwise fail on
    // a null root; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutSplashBottomBinding((LinearLayout) rootView);
  }
}
