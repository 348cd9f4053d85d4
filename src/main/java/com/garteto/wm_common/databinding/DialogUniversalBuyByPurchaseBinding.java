/*
 * Binds the views of layout dialog_universal_buy_by_purchase, whose root is a FrameLayout, to
 * typed final fields. It requires the same views as DialogUniversalBuyByPurchase1Binding, except
 * that tvPromotionText replaces tvBuyOriginalPrice. Both inflate overloads build the tree from the
 * layout resource and call bind. bind searches for each required id in a fixed order, stops at the
 * first gap with a NullPointerException naming that id, and otherwise hands all views to the
 * private constructor. Nothing is reassigned after construction.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogUniversalBuyByPurchaseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. getRoot exposes it, and layoutRoot is the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountDecrease;

  @NonNull
  public final ImageView ivCountIncrease;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivIncreasePopPoint;

  @NonNull
  public final LinearLayout layoutBuyPrice;

  @NonNull
  public final LinearLayout layoutCountChange;

  @NonNull
  public final FrameLayout layoutCountDecrease;

  @NonNull
  public final FrameLayout layoutCountIncrease;

  /**
   * Set from the root view by a cast in bind rather than by an id lookup, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RadioButton rbPayAlipay;

  @NonNull
  public final RadioButton rbPayWechat;

  @NonNull
  public final RadioGroup rgPayMethod;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvJustBuy;

  @NonNull
  public final TextView tvPromotionText;

  @NonNull
  public final TextView tvShowBuyCount;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only bind calls this, and only with views that passed their null checks, so callers can use
   * every public field without null tests.
   */
  private DialogUniversalBuyByPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountDecrease, @NonNull ImageView ivCountIncrease,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivIncreasePopPoint,
      @NonNull LinearLayout layoutBuyPrice, @NonNull LinearLayout layoutCountChange,
      @NonNull FrameLayout layoutCountDecrease, @NonNull FrameLayout layoutCountIncrease,
      @NonNull FrameLayout layoutRoot, @NonNull RadioButton rbPayAlipay,
      @NonNull RadioButton rbPayWechat, @NonNull RadioGroup rgPayMethod,
      @NonNull TextView tvBuyCount, @NonNull TextView tvBuyPrice, @NonNull TextView tvJustBuy,
      @NonNull TextView tvPromotionText, @NonNull TextView tvShowBuyCount,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivCountDecrease = ivCountDecrease;
    this.ivCountIncrease = ivCountIncrease;
    this.ivDialogClose = ivDialogClose;
    this.ivIncreasePopPoint = ivIncreasePopPoint;
    this.layoutBuyPrice = layoutBuyPrice;
    this.layoutCountChange = layoutCountChange;
    this.layoutCountDecrease = layoutCountDecrease;
    this.layoutCountIncrease = layoutCountIncrease;
    this.layoutRoot = layoutRoot;
    this.rbPayAlipay = rbPayAlipay;
    this.rbPayWechat = rbPayWechat;
    this.rgPayMethod = rgPayMethod;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyPrice = tvBuyPrice;
    this.tvJustBuy = tvJustBuy;
    this.tvPromotionText = tvPromotionText;
    this.tvShowBuyCount = tvShowBuyCount;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The returned view is the layout's top element, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static DialogUniversalBuyByPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params. The caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniversalBuyByPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without adding the view. If attachToRoot were true, inflate would return the parent, and
    // bind would then search the parent.
    View root = inflater.inflate(R.layout.dialog_universal_buy_by_purchase, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniversalBuyByPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block with id left at the id just tried. For
    // example, if every view up to tv_just_buy is found but tv_promotion_text is not, id holds
    // R.id.tv_promotion_text, and tv__show_buy_count and tv_top_title are never searched.
    missingId: {
      id = R.id.iv_count_decrease;
      // findViewById matches the root itself and any descendant, so nesting depth in the layout
      // does not matter.
      ImageView ivCountDecrease = rootView.findViewById(id);
      if (ivCountDecrease == null) {
        break missingId;
      }

      id = R.id.iv_count_increase;
      ImageView ivCountIncrease = rootView.findViewById(id);
      if (ivCountIncrease == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_increase_pop_point;
      ImageView ivIncreasePopPoint = rootView.findViewById(id);
      if (ivIncreasePopPoint == null) {
        break missingId;
      }

      id = R.id.layout_buy_price;
      LinearLayout layoutBuyPrice = rootView.findViewById(id);
      if (layoutBuyPrice == null) {
        break missingId;
      }

      id = R.id.layout_count_change;
      LinearLayout layoutCountChange = rootView.findViewById(id);
      if (layoutCountChange == null) {
        break missingId;
      }

      id = R.id.layout_count_decrease;
      FrameLayout layoutCountDecrease = rootView.findViewById(id);
      if (layoutCountDecrease == null) {
        break missingId;
      }

      id = R.id.layout_count_increase;
      FrameLayout layoutCountIncrease = rootView.findViewById(id);
      if (layoutCountIncrease == null) {
        break missingId;
      }

      // This cast runs after the first eight lookups. A root that is not a FrameLayout fails here
      // with ClassCastException, not with the missing-view message.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.rb_pay_alipay;
      RadioButton rbPayAlipay = rootView.findViewById(id);
      if (rbPayAlipay == null) {
        break missingId;
      }

      id = R.id.rb_pay_wechat;
      RadioButton rbPayWechat = rootView.findViewById(id);
      if (rbPayWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_method;
      RadioGroup rgPayMethod = rootView.findViewById(id);
      if (rgPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = rootView.findViewById(id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_just_buy;
      TextView tvJustBuy = rootView.findViewById(id);
      if (tvJustBuy == null) {
        break missingId;
      }

      id = R.id.tv_promotion_text;
      TextView tvPromotionText = rootView.findViewById(id);
      if (tvPromotionText == null) {
        break missingId;
      }

      id = R.id.tv__show_buy_count;
      TextView tvShowBuyCount = rootView.findViewById(id);
      if (tvShowBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. The root is cast once more so the private rootView
      // and layoutRoot share one object.
      return new DialogUniversalBuyByPurchaseBinding((FrameLayout) rootView, ivCountDecrease,
          ivCountIncrease, ivDialogClose, ivIncreasePopPoint, layoutBuyPrice, layoutCountChange,
          layoutCountDecrease, layoutCountIncrease, layoutRoot, rbPayAlipay, rbPayWechat,
          rgPayMethod, tvBuyCount, tvBuyPrice, tvJustBuy, tvPromotionText, tvShowBuyCount,
          tvTopTitle);
    }
    // getResourceName expands the numeric id into its package:type/entry name. That name is
    // appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
