package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garteto.scanner.module.usercenter.R;

/**
 * Typed holder for one question row of R.layout.item_layout_new_common_problem.
 */
public abstract class ItemLayoutNewCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final TextView tvGroupKind;

  protected ItemLayoutNewCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutGroup, TextView tvGroupKind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGroup = layoutGroup;
    this.tvGroupKind = tvGroupKind;
  }

  @NonNull
  public static ItemLayoutNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutNewCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_new_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLayoutNewCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutNewCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_new_common_problem, null, false, component);
  }

  public static ItemLayoutNewCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutNewCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutNewCommonProblemBinding)bind(component, view, R.layout.item_layout_new_common_problem);
  }
}
