/*
 * Binds the activity_home_likeness_survey layout: four images, four FrameLayout options, a back
 * image, a divider view, a score EditText and a screenshot frame. Besides holding views, it has
 * two bindable variables: a HomeLikenessSurveyActivity.ClickProxy and a
 * HomeLikenessSurveyViewModel. A subclass stores these through the abstract setters, and the
 * getters read them back. The inflate and bind overloads create or wrap the layout, and the
 * shorter ones fill in DataBindingUtil's default component. The view fields are final and set
 * once, in the constructor.
 */
package com.garteto.scanner.module.usercenter.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.HomeLikenessSurveyActivity;
import com.garteto.scanner.module.usercenter.viewmodel.HomeLikenessSurveyViewModel;

public abstract class ActivityHomeLikenessSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView ivBack;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout radioBtn1;

  @NonNull
  public final FrameLayout radioBtn2;

  @NonNull
  public final FrameLayout radioBtn3;

  @NonNull
  public final FrameLayout radioBtn4;

  @NonNull
  public final EditText scoreText;

  @NonNull
  public final FrameLayout screenshotLayout;

  /**
   * Click handler used by the layout. It is null until setClick stores one, and getClick returns
   * it.
   */
  @Bindable
  protected HomeLikenessSurveyActivity.ClickProxy mClick;

  /**
   * View model used by the layout. It is null until setVm stores one, and getVm returns it.
   */
  @Bindable
  protected HomeLikenessSurveyViewModel mVm;

  /**
   * Stores twelve views after the parent setup. Several share a type, such as the five ImageView
   * and the five FrameLayout parameters. A caller that swaps two of them would compile and run but
   * assign the wrong views.
   */
  protected ActivityHomeLikenessSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image1, ImageView image2, ImageView image3, ImageView image4,
      ImageView ivBack, View line, FrameLayout radioBtn1, FrameLayout radioBtn2,
      FrameLayout radioBtn3, FrameLayout radioBtn4, EditText scoreText,
      FrameLayout screenshotLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.ivBack = ivBack;
    this.line = line;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioBtn4 = radioBtn4;
    this.scoreText = scoreText;
    this.screenshotLayout = screenshotLayout;
  }

  /**
   * Implemented by a subclass, which must store the value in mClick for getClick to see it.
   */
  public abstract void setClick(@Nullable HomeLikenessSurveyActivity.ClickProxy click);

  /**
   * Returns the stored handler as it is, which may be null.
   */
  @Nullable
  public HomeLikenessSurveyActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Implemented by a subclass, which must store the value in mVm for getVm to see it.
   */
  public abstract void setVm(@Nullable HomeLikenessSurveyViewModel vm);

  /**
   * Returns the stored view model as it is, which may be null.
   */
  @Nullable
  public HomeLikenessSurveyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHomeLikenessSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeLikenessSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeLikenessSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_home_likeness_survey. The views join root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityHomeLikenessSurveyBinding>inflateInternal(inflater, R.layout.activity_home_likeness_survey, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeLikenessSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityHomeLikenessSurveyBinding>inflateInternal(inflater, R.layout.activity_home_likeness_survey, null, false, component);
  }

  public static ActivityHomeLikenessSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeLikenessSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or made for the view with R.layout.activity_home_likeness_survey to
    // this type.
    return (ActivityHomeLikenessSurveyBinding)bind(component, view, R.layout.activity_home_likeness_survey);
  }
}
