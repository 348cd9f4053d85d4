/*
 * Gives typed access to the views of the activity_cat_common_problem layout: a back image, a top
 * bar, a list and a title text. A caller gets an instance in one of two ways: the inflate
 * overloads build the layout, and the bind overloads wrap a view that is already inflated. The
 * shorter overloads add DataBindingUtil's default component and pass the call on to the deprecated
 * forms, which take the component explicitly. The view fields are set once, in the constructor
 * that a subclass calls after it finds the views, and cannot change after that.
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

public abstract class ActivityCatCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final RecyclerView recyclerViewProblem;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Passes the component, root and observable field count up to ViewDataBinding, then stores each
   * view in its final field. A subclass must pass the views in this parameter order, because each
   * value goes to the field at the same position.
   */
  protected ActivityCatCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTopBack, RelativeLayout layoutTopBar,
      RecyclerView recyclerViewProblem, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.layoutTopBar = layoutTopBar;
    this.recyclerViewProblem = recyclerViewProblem;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cat_common_problem. When attachToRoot is false, the given root
    // supplies layout parameters but does not receive the views.
    return ViewDataBinding.<ActivityCatCommonProblemBinding>inflateInternal(inflater, R.layout.activity_cat_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated views are attached nowhere and the caller must
    // add the root view itself.
    return ViewDataBinding.<ActivityCatCommonProblemBinding>inflateInternal(inflater, R.layout.activity_cat_common_problem, null, false, component);
  }

  public static ActivityCatCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view as an instance of this layout and casts it to
    // this type.
    return (ActivityCatCommonProblemBinding)bind(component, view, R.layout.activity_cat_common_problem);
  }
}
