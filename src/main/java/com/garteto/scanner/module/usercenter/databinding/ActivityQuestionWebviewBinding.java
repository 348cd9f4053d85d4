/*
 * Gives typed access to the views of the activity_question_webview layout: a top bar with a back
 * image and a title, a divider view, a loading progress bar and a WebView. A caller either
 * inflates the layout through an inflate overload or wraps a view that is already inflated with
 * bind. The forms without a component supply DataBindingUtil's default component and pass the call
 * on to the deprecated forms, which name R.layout.activity_question_webview. The six view fields
 * are final and set once, in the constructor that a subclass calls.
 */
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

public abstract class ActivityQuestionWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopLine;

  @NonNull
  public final WebView webview;

  /**
   * Hands the component, root and observable field count to ViewDataBinding, then stores each
   * view. A subclass must pass the views in this parameter order.
   */
  protected ActivityQuestionWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTopBack, RelativeLayout layoutTopBar,
      ProgressBar progressBarLoading, TextView tvTopTitle, View viewTopLine, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.layoutTopBar = layoutTopBar;
    this.progressBarLoading = progressBarLoading;
    this.tvTopTitle = tvTopTitle;
    this.viewTopLine = viewTopLine;
    this.webview = webview;
  }

  @NonNull
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_question_webview. The views are added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityQuestionWebviewBinding>inflateInternal(inflater, R.layout.activity_question_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityQuestionWebviewBinding>inflateInternal(inflater, R.layout.activity_question_webview, null, false, component);
  }

  public static ActivityQuestionWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or made for the view with R.layout.activity_question_webview to this
    // type.
    return (ActivityQuestionWebviewBinding)bind(component, view, R.layout.activity_question_webview);
  }
}
