/*
 * Wraps the inflated activity_ad layout, whose root is itself a SplashLayout, so inflate and bind
 * build the binding without looking up any child views.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.garteto.wm_common.R;
import com.wm.common.ad.splash.SplashLayout;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final SplashLayout rootView;

  /**
   * Refers to the same SplashLayout as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final SplashLayout adContainer;

  private ActivityAdBinding(@NonNull SplashLayout rootView, @NonNull SplashLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public SplashLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply the root's layout
    // params. When attaching is requested, addView does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SplashLayout.
    SplashLayout adContainer = (SplashLayout) rootView;

    return new ActivityAdBinding((SplashLayout) rootView, adContainer);
  }
}
