/*
 * Binds the layout_buy_by_purchase_promotion layout: a LinearLayout root, also exposed as
 * layoutPromotion, plus sixteen descendants found by ID. inflate builds the tree and hands its
 * root to bind. bind looks up each descendant in a fixed order and returns a binding only if all
 * are present; otherwise it throws a NullPointerException naming the first missing ID. Callers
 * then read the views through the public fields, and the binding holds no other state.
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
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class LayoutBuyByPurchasePromotionBinding implements ViewBinding {
  /**
   * The same object is also stored in layoutPromotion; only this copy is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType1Select;

  @NonNull
  public final ImageView ivType2Select;

  @NonNull
  public final ImageView ivType3Select;

  @NonNull
  public final ImageView ivType4Select;

  /**
   * Same object as rootView: bind assigns the root here without a lookup, so this field and
   * getRoot always agree.
   */
  @NonNull
  public final LinearLayout layoutPromotion;

  @NonNull
  public final FrameLayout layoutPromotion1;

  @NonNull
  public final LinearLayout layoutPromotion2;

  @NonNull
  public final FrameLayout layoutPromotion2Type1;

  @NonNull
  public final FrameLayout layoutPromotion2Type2;

  @NonNull
  public final FrameLayout layoutPromotion2Type3;

  @NonNull
  public final FrameLayout layoutPromotion2Type4;

  @NonNull
  public final TextView tvPromotion2Title;

  @NonNull
  public final TextView tvPromotionText;

  @NonNull
  public final TextView tvType1Text;

  @NonNull
  public final TextView tvType2Text;

  @NonNull
  public final TextView tvType3Text;

  @NonNull
  public final TextView tvType4Text;

  private LayoutBuyByPurchasePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType1Select, @NonNull ImageView ivType2Select,
      @NonNull ImageView ivType3Select, @NonNull ImageView ivType4Select,
      @NonNull LinearLayout layoutPromotion, @NonNull FrameLayout layoutPromotion1,
      @NonNull LinearLayout layoutPromotion2, @NonNull FrameLayout layoutPromotion2Type1,
      @NonNull FrameLayout layoutPromotion2Type2, @NonNull FrameLayout layoutPromotion2Type3,
      @NonNull FrameLayout layoutPromotion2Type4, @NonNull TextView tvPromotion2Title,
      @NonNull TextView tvPromotionText, @NonNull TextView tvType1Text,
      @NonNull TextView tvType2Text, @NonNull TextView tvType3Text, @NonNull TextView tvType4Text) {
    this.rootView = rootView;
    this.ivType1Select = ivType1Select;
    this.ivType2Select = ivType2Select;
    this.ivType3Select = ivType3Select;
    this.ivType4Select = ivType4Select;
    this.layoutPromotion = layoutPromotion;
    this.layoutPromotion1 = layoutPromotion1;
    this.layoutPromotion2 = layoutPromotion2;
    this.layoutPromotion2Type1 = layoutPromotion2Type1;
    this.layoutPromotion2Type2 = layoutPromotion2Type2;
    this.layoutPromotion2Type3 = layoutPromotion2Type3;
    this.layoutPromotion2Type4 = layoutPromotion2Type4;
    this.tvPromotion2Title = tvPromotion2Title;
    this.tvPromotionText = tvPromotionText;
    this.tvType1Text = tvType1Text;
    this.tvType2Text = tvType2Text;
    this.tvType3Text = tvType3Text;
    this.tvType4Text = tvType4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyByPurchasePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyByPurchasePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's own LinearLayout even when
    // a parent is given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_buy_by_purchase_promotion, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several IDs are missing the earliest
   * in this sequence is reported. For example, with both iv_type3_select and tv_type1_text absent,
   * the message names iv_type3_select.
   */
  @NonNull
  public static LayoutBuyByPurchasePromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_type1_select;
      ImageView ivType1Select = rootView.findViewById(id);
      if (ivType1Select == null) {
        break missingId;
      }

      id = R.id.iv_type2_select;
      ImageView ivType2Select = rootView.findViewById(id);
      if (ivType2Select == null) {
        break missingId;
      }

      id = R.id.iv_type3_select;
      ImageView ivType3Select = rootView.findViewById(id);
      if (ivType3Select == null) {
        break missingId;
      }

      id = R.id.iv_type4_select;
      ImageView ivType4Select = rootView.findViewById(id);
      if (ivType4Select == null) {
        break missingId;
      }

      // The root is taken as layoutPromotion rather than searched for, so this step needs no null
      // check. A root that is not a LinearLayout fails here with ClassCastException after the four
      // ImageView lookups and before the remaining ones run.
      LinearLayout layoutPromotion = (LinearLayout) rootView;

      // From here the lookups expect FrameLayout, LinearLayout and TextView classes. A view with
      // the right ID but another class fails the assignment with ClassCastException, not the
      // missing-ID error.
      id = R.id.layout_promotion1;
      FrameLayout layoutPromotion1 = rootView.findViewById(id);
      if (layoutPromotion1 == null) {
        break missingId;
      }

      id = R.id.layout_promotion2;
      LinearLayout layoutPromotion2 = rootView.findViewById(id);
      if (layoutPromotion2 == null) {
        break missingId;
      }

      id = R.id.layout_promotion2_type1;
      FrameLayout layoutPromotion2Type1 = rootView.findViewById(id);
      if (layoutPromotion2Type1 == null) {
        break missingId;
      }

      id = R.id.layout_promotion2_type2;
      FrameLayout layoutPromotion2Type2 = rootView.findViewById(id);
      if (layoutPromotion2Type2 == null) {
        break missingId;
      }

      id = R.id.layout_promotion2_type3;
      FrameLayout layoutPromotion2Type3 = rootView.findViewById(id);
      if (layoutPromotion2Type3 == null) {
        break missingId;
      }

      id = R.id.layout_promotion2_type4;
      FrameLayout layoutPromotion2Type4 = rootView.findViewById(id);
      if (layoutPromotion2Type4 == null) {
        break missingId;
      }

      id = R.id.tv_promotion2_title;
      TextView tvPromotion2Title = rootView.findViewById(id);
      if (tvPromotion2Title == null) {
        break missingId;
      }

      id = R.id.tv_promotion_text;
      TextView tvPromotionText = rootView.findViewById(id);
      if (tvPromotionText == null) {
        break missingId;
      }

      id = R.id.tv_type1_text;
      TextView tvType1Text = rootView.findViewById(id);
      if (tvType1Text == null) {
        break missingId;
      }

      id = R.id.tv_type2_text;
      TextView tvType2Text = rootView.findViewById(id);
      if (tvType2Text == null) {
        break missingId;
      }

      id = R.id.tv_type3_text;
      TextView tvType3Text = rootView.findViewById(id);
      if (tvType3Text == null) {
        break missingId;
      }

      id = R.id.tv_type4_text;
      TextView tvType4Text = rootView.findViewById(id);
      if (tvType4Text == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView and layoutPromotion are passed as
      // the same object.
      return new LayoutBuyByPurchasePromotionBinding((LinearLayout) rootView, ivType1Select,
          ivType2Select, ivType3Select, ivType4Select, layoutPromotion, layoutPromotion1,
          layoutPromotion2, layoutPromotion2Type1, layoutPromotion2Type2, layoutPromotion2Type3,
          layoutPromotion2Type4, tvPromotion2Title, tvPromotionText, tvType1Text, tvType2Text,
          tvType3Text, tvType4Text);
    }
    // id still holds the ID whose lookup returned null; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
