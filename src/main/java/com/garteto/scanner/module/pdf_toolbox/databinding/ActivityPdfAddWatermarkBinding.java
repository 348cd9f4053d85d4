/*
 * Turns the add-watermark layout into typed view fields: two DrawableVerticalButtons, an image
 * view, the banner binding and a RecyclerView. inflate always finishes through bind, which checks
 * the children in the order they are declared and stops at the first one not found, throwing a
 * NullPointerException that names its id. The root is cast to LinearLayout and every check must
 * pass, so any instance that exists has all of its fields set.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.DrawableVerticalButton;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityPdfAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableVerticalButton btAddWatermark;

  @NonNull
  public final DrawableVerticalButton btClearWatermark;

  @NonNull
  public final ImageView ivPdfAddWatermarkVip;

  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerParentSatis;

  @NonNull
  public final RecyclerView pdfWatermarkRecyclerView;

  private ActivityPdfAddWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableVerticalButton btAddWatermark,
      @NonNull DrawableVerticalButton btClearWatermark, @NonNull ImageView ivPdfAddWatermarkVip,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerParentSatis,
      @NonNull RecyclerView pdfWatermarkRecyclerView) {
    this.rootView = rootView;
    this.btAddWatermark = btAddWatermark;
    this.btClearWatermark = btClearWatermark;
    this.ivPdfAddWatermarkVip = ivPdfAddWatermarkVip;
    this.llBannerParentSatis = llBannerParentSatis;
    this.pdfWatermarkRecyclerView = pdfWatermarkRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView ends with the view in the parent just
    // the same, but parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_add_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfAddWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_add_watermark;
      DrawableVerticalButton btAddWatermark = rootView.findViewById(id);
      if (btAddWatermark == null) {
        break missingId;
      }

      id = R.id.bt_clear_watermark;
      DrawableVerticalButton btClearWatermark = rootView.findViewById(id);
      if (btClearWatermark == null) {
        break missingId;
      }

      id = R.id.iv_pdf_add_watermark_vip;
      ImageView ivPdfAddWatermarkVip = rootView.findViewById(id);
      if (ivPdfAddWatermarkVip == null) {
        break missingId;
      }

      id = R.id.ll_banner_parent_satis;
      View llBannerParentSatis = rootView.findViewById(id);
      if (llBannerParentSatis == null) {
        break missingId;
      }
      // Only the banner's root is checked here; its inner views are resolved by
      // CommonLayoutBannerSatisfactionBinding.bind.
      CommonLayoutBannerSatisfactionBinding binding_llBannerParentSatis = CommonLayoutBannerSatisfactionBinding.bind(llBannerParentSatis);

      id = R.id.pdf_watermark_recycler_view;
      RecyclerView pdfWatermarkRecyclerView = rootView.findViewById(id);
      if (pdfWatermarkRecyclerView == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; a root of any other type fails this cast.
      return new ActivityPdfAddWatermarkBinding((LinearLayout) rootView, btAddWatermark,
          btClearWatermark, ivPdfAddWatermarkVip, binding_llBannerParentSatis,
          pdfWatermarkRecyclerView);
    }
    // Control arrives here only through a break, with id set to the missing view, so the message
    // names the exact child absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
