/*
 * Gives typed access to the views of the activity_new_common_problem layout: a top bar with a back
 * image and a title, three section titles, two lists and two cards. Callers get an instance either
 * by inflating the layout through inflate or by wrapping an inflated view with bind. The forms
 * without a component pass DataBindingUtil's default component to the deprecated forms, and those
 * forms name R.layout.activity_new_common_problem. All ten view fields are final and set once, by
 * the constructor that a subclass calls.
 */
package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public abstract class ActivityNewCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCustom;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout layoutTopBar;

  /**
   * One of two RecyclerView fields. The other is recyclerViewProblem, and each needs its own
   * adapter setup.
   */
  @NonNull
  public final RecyclerView recyclerViewCatProblem;

  @NonNull
  public final RecyclerView recyclerViewProblem;

  @NonNull
  public final TextView tvCatProblem;

  @NonNull
  public final TextView tvHotProblem;

  @NonNull
  public final TextView tvOtherProblem;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores the ten views after the parent setup. The parameters include two CardView, two
   * RecyclerView and four TextView values, so a swap within one type would compile and run but
   * misassign fields.
   */
  protected ActivityNewCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCustom, CardView cvFeedback, ImageView ivTopBack,
      RelativeLayout layoutTopBar, RecyclerView recyclerViewCatProblem,
      RecyclerView recyclerViewProblem, TextView tvCatProblem, TextView tvHotProblem,
      TextView tvOtherProblem, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCustom = cvCustom;
    this.cvFeedback = cvFeedback;
    this.ivTopBack = ivTopBack;
    this.layoutTopBar = layoutTopBar;
    this.recyclerViewCatProblem = recyclerViewCatProblem;
    this.recyclerViewProblem = recyclerViewProblem;
    this.tvCatProblem = tvCatProblem;
    this.tvHotProblem = tvHotProblem;
    this.tvOtherProblem = tvOtherProblem;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static ActivityNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_new_common_problem under root. The views are added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityNewCommonProblemBinding>inflateInternal(inflater, R.layout.activity_new_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is attached nowhere until the caller adds
    // it.
    return ViewDataBinding.<ActivityNewCommonProblemBinding>inflateInternal(inflater, R.layout.activity_new_common_problem, null, false, component);
  }

  public static ActivityNewCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCommonProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for the view with R.layout.activity_new_common_problem to this type.
    return (ActivityNewCommonProblemBinding)bind(component, view, R.layout.activity_new_common_problem);
  }
}
