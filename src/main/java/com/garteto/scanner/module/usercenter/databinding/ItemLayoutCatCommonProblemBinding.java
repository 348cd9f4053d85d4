package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garteto.scanner.module.usercenter.R;

/**
 * Typed holder for one category tile of R.layout.item_layout_cat_common_problem.
 */
public abstract class ItemLayoutCatCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView tvGroupKind;

  protected ItemLayoutCatCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutGroup, TextView tvGroupKind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGroup = layoutGroup;
    this.tvGroupKind = tvGroupKind;
  }

  @NonNull
  public static ItemLayoutCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutCatCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_cat_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLayoutCatCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutCatCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_cat_common_problem, null, false, component);
  }

  public static ItemLayoutCatCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutCatCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutCatCommonProblemBinding)bind(component, view, R.layout.item_layout_cat_common_problem);
  }
}
