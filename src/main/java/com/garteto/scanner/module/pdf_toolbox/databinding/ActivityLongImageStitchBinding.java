/*
 * Turns the long-image-stitch layout into typed view fields. inflate builds the view tree and
 * always hands it to bind, which finds each required child by id in a fixed order and wraps the
 * banner child in its own binding. The root is cast to LinearLayout, so the layout's top element
 * must be one. If any child is absent, bind stops at that child and throws a NullPointerException
 * naming its id, so an instance never holds a null field.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityLongImageStitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLongImageVipIcon;

  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerParentSatis;

  @NonNull
  public final RecyclerView longImageStitchRecyclerView;

  @NonNull
  public final SwitchCompat switchLongImageWatermark;

  private ActivityLongImageStitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLongImageVipIcon,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerParentSatis,
      @NonNull RecyclerView longImageStitchRecyclerView,
      @NonNull SwitchCompat switchLongImageWatermark) {
    this.rootView = rootView;
    this.ivLongImageVipIcon = ivLongImageVipIcon;
    this.llBannerParentSatis = llBannerParentSatis;
    this.longImageStitchRecyclerView = longImageStitchRecyclerView;
    this.switchLongImageWatermark = switchLongImageWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongImageStitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongImageStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and the view is added below instead, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_long_image_stitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongImageStitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_long_image_vip_icon;
      ImageView ivLongImageVipIcon = rootView.findViewById(id);
      if (ivLongImageVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_banner_parent_satis;
      View llBannerParentSatis = rootView.findViewById(id);
      if (llBannerParentSatis == null) {
        break missingId;
      }
      // The banner child is handed to its own binding, so its inner views are reached through
      // llBannerParentSatis.
      CommonLayoutBannerSatisfactionBinding binding_llBannerParentSatis = CommonLayoutBannerSatisfactionBinding.bind(llBannerParentSatis);

      id = R.id.long_image_stitch_recycler_view;
      RecyclerView longImageStitchRecyclerView = rootView.findViewById(id);
      if (longImageStitchRecyclerView == null) {
        break missingId;
      }

      id = R.id.switch_long_image_watermark;
      SwitchCompat switchLongImageWatermark = rootView.findViewById(id);
      if (switchLongImageWatermark == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityLongImageStitchBinding((LinearLayout) rootView, ivLongImageVipIcon,
          binding_llBannerParentSatis, longImageStitchRecyclerView, switchLongImageWatermark);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
