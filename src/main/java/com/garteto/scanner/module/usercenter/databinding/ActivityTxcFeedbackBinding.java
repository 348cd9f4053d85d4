package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garteto.scanner.module.usercenter.R;

/**
 * Typed holder for the views of R.layout.activity_txc_feedback: the top bar and the feedback page.
 */
public abstract class ActivityTxcFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final WebView webview;

  protected ActivityTxcFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTopBack, RelativeLayout layoutTopBar, ProgressBar progressBarLoading, TextView tvTopTitle, View viewTopLine, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.layoutTopBar = layoutTopBar;
    this.progressBarLoading = progressBarLoading;
    this.tvTopTitle = tvTopTitle;
    this.viewTopLine = viewTopLine;
    this.webview = webview;
  }

  @NonNull
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTxcFeedbackBinding>inflateInternal(inflater, R.layout.activity_txc_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTxcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTxcFeedbackBinding>inflateInternal(inflater, R.layout.activity_txc_feedback, null, false, component);
  }

  public static ActivityTxcFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTxcFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTxcFeedbackBinding)bind(component, view, R.layout.activity_txc_feedback);
  }
}
