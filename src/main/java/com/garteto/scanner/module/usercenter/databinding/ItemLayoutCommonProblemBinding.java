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

/**
 * Typed holder for one group of R.layout.item_layout_common_problem: its title row and its list of questions.
 */
public abstract class ItemLayoutCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpandAll;

  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final TextView tvGroupKind;

  protected ItemLayoutCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpandAll, RelativeLayout layoutGroup, RecyclerView recyclerViewChild, TextView tvGroupKind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpandAll = ivExpandAll;
    this.layoutGroup = layoutGroup;
    this.recyclerViewChild = recyclerViewChild;
    this.tvGroupKind = tvGroupKind;
  }

  @NonNull
  public static ItemLayoutCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_common_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLayoutCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutCommonProblemBinding>inflateInternal(inflater, R.layout.item_layout_common_problem, null, false, component);
  }

  public static ItemLayoutCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutCommonProblemBinding)bind(component, view, R.layout.item_layout_common_problem);
  }
}
