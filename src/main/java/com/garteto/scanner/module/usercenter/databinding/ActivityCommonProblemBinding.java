/*
 * Gives typed access to the views of the activity_common_problem layout: two images, a back image,
 * a top bar, a list and a title text. A caller either inflates the layout with an inflate overload
 * or wraps an inflated view with bind. The forms without a component pass DataBindingUtil's
 * default one to the deprecated forms, which name R.layout.activity_common_problem. All six view
 * fields are final and set once, by the constructor that a subclass calls.
 */
package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInvoiceLayout;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final RecyclerView recyclerViewProblem;

  /**
   * Despite its tv prefix, this field is typed ImageView.
   */
  @NonNull
  public final ImageView tvCommonService;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores the views after the parent setup. Three of the parameters are ImageView, so passing
   * ivInvoiceLayout, ivTopBack and tvCommonService in the wrong order would compile and run but
   * fill the wrong fields.
   */
  protected ActivityCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInvoiceLayout, ImageView ivTopBack,
      RelativeLayout layoutTopBar, RecyclerView recyclerViewProblem, ImageView tvCommonService,
      TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvoiceLayout = ivInvoiceLayout;
    this.ivTopBack = ivTopBack;
    this.layoutTopBar = layoutTopBar;
    this.recyclerViewProblem = recyclerViewProblem;
    this.tvCommonService = tvCommonService;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_common_problem under the given root. The root receives the views
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, null, false, component);
  }

  public static ActivityCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or made for the view to this type, with the layout id
    // R.layout.activity_common_problem.
    return (ActivityCommonProblemBinding)bind(component, view, R.layout.activity_common_problem);
  }
}
