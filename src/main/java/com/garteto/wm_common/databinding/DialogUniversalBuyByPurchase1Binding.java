/*
 * Binds the views of layout dialog_universal_buy_by_purchase1 to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from that
 * layout and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * finds each required view by id and passes them all to the private constructor. The root must be
 * a FrameLayout and also serves as layoutRoot. Every field is set once in the constructor, so the
 * binding holds no state that changes afterwards.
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

public final class DialogUniversalBuyByPurchase1Binding implements ViewBinding {
  /**
   * The root that bind received. getRoot returns it, and layoutRoot refers to this same
   * FrameLayout because bind casts the root for both.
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
   * This is not a child view: bind assigns the root itself here, so this field and getRoot() are
   * the same object.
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
  public final TextView tvBuyOriginalPrice;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvJustBuy;

  @NonNull
  public final TextView tvShowBuyCount;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so bind is the only way to create an instance. bind passes a view only after its null
   * check, so every field set here is non-null.
   */
  private DialogUniversalBuyByPurchase1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountDecrease, @NonNull ImageView ivCountIncrease,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivIncreasePopPoint,
      @NonNull LinearLayout layoutBuyPrice, @NonNull LinearLayout layoutCountChange,
      @NonNull FrameLayout layoutCountDecrease, @NonNull FrameLayout layoutCountIncrease,
      @NonNull FrameLayout layoutRoot, @NonNull RadioButton rbPayAlipay,
      @NonNull RadioButton rbPayWechat, @NonNull RadioGroup rgPayMethod,
      @NonNull TextView tvBuyCount, @NonNull TextView tvBuyOriginalPrice,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvJustBuy, @NonNull TextView tvShowBuyCount,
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
    this.tvBuyOriginalPrice = tvBuyOriginalPrice;
    this.tvBuyPrice = tvBuyPrice;
    this.tvJustBuy = tvJustBuy;
    this.tvShowBuyCount = tvShowBuyCount;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind was given. After inflate with attachToParent false, this is the tree
    // the caller still has to place, for example as dialog content.
    return rootView;
  }

  @NonNull
  public static DialogUniversalBuyByPurchase1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent layout params to apply to the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniversalBuyByPurchase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies layout
    // params, and the inflated view, not the parent, is returned for binding. Adding the view to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_universal_buy_by_purchase1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogUniversalBuyByPurchase1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When a lookup finds nothing, the break jumps past the block with id still holding the failed
    // id. Only the first missing view in this order is reported. For example, if iv_count_decrease
    // is found but iv_count_increase is not, id equals R.id.iv_count_increase at the break, and
    // the lookups after it never run.
    missingId: {
      id = R.id.iv_count_decrease;
      // findViewById checks the root itself as well as all its descendants, so a required id may
      // sit at any depth in the layout.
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

      // The cast throws ClassCastException, not the missing-view error, if the layout's top
      // element is not a FrameLayout. It runs only after the eight lookups above have passed.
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

      id = R.id.tv_buy_original_price;
      TextView tvBuyOriginalPrice = rootView.findViewById(id);
      if (tvBuyOriginalPrice == null) {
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

      // Reached only when all sixteen lookups succeeded. The second cast of the root gives
      // rootView the same object as layoutRoot.
      return new DialogUniversalBuyByPurchase1Binding((FrameLayout) rootView, ivCountDecrease,
          ivCountIncrease, ivDialogClose, ivIncreasePopPoint, layoutBuyPrice, layoutCountChange,
          layoutCountDecrease, layoutCountIncrease, layoutRoot, rbPayAlipay, rbPayWechat,
          rgPayMethod, tvBuyCount, tvBuyOriginalPrice, tvBuyPrice, tvJustBuy, tvShowBuyCount,
          tvTopTitle);
    }
    // getResourceName returns the package:type/entry form of the failed id. The message then reads
    // like "Missing required view with ID: <package>:id/tv_top_title" when that view is the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
