/*
 * Maps the PDF slimming result layout onto typed fields: a LinearLayout root, a nested
 * CommonLayoutBannerSatisfactionBinding, two LinearLayouts, a RelativeLayout and the
 * tvPdfSlimmingSizeInfo TextView. inflate creates the tree and forwards its root to bind, which
 * also accepts a tree inflated elsewhere. bind resolves each child by id in a fixed order and
 * throws on the first one missing. The banner view becomes its own binding as soon as it is found,
 * so callers reach it through that object, not as a View.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityPdfSlimmingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CommonLayoutBannerSatisfactionBinding.bind from the view under
   * ll_banner_parent_satis; callers use its fields instead of searching that view.
   */
  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerParentSatis;

  @NonNull
  public final LinearLayout llCenterContainer;

  @NonNull
  public final LinearLayout llNativeAdContainer;

  @NonNull
  public final RelativeLayout rlCenterContainer;

  @NonNull
  public final TextView tvPdfSlimmingSizeInfo;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ActivityPdfSlimmingResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerParentSatis,
      @NonNull LinearLayout llCenterContainer, @NonNull LinearLayout llNativeAdContainer,
      @NonNull RelativeLayout rlCenterContainer, @NonNull TextView tvPdfSlimmingSizeInfo) {
    this.rootView = rootView;
    this.llBannerParentSatis = llBannerParentSatis;
    this.llCenterContainer = llCenterContainer;
    this.llNativeAdContainer = llNativeAdContainer;
    this.rlCenterContainer = rlCenterContainer;
    this.tvPdfSlimmingSizeInfo = tvPdfSlimmingSizeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSlimmingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSlimmingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call. The parent only provides layout params, and
    // addView does the attach, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_slimming_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSlimmingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // ll_banner_parent_satis is checked first, so when it is missing the message names it, even if
    // other views are absent too.
    missingId: {
      id = R.id.ll_banner_parent_satis;
      View llBannerParentSatis = rootView.findViewById(id);
      if (llBannerParentSatis == null) {
        break missingId;
      }
      // The nested bind runs before ll_center_container and the later ids are looked up.
      CommonLayoutBannerSatisfactionBinding binding_llBannerParentSatis = CommonLayoutBannerSatisfactionBinding.bind(llBannerParentSatis);

      id = R.id.ll_center_container;
      LinearLayout llCenterContainer = rootView.findViewById(id);
      if (llCenterContainer == null) {
        break missingId;
      }

      id = R.id.ll_native_ad_container;
      LinearLayout llNativeAdContainer = rootView.findViewById(id);
      if (llNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rl_center_container;
      RelativeLayout rlCenterContainer = rootView.findViewById(id);
      if (rlCenterContainer == null) {
        break missingId;
      }

      id = R.id.tv_pdf_slimming_size_info;
      TextView tvPdfSlimmingSizeInfo = rootView.findViewById(id);
      if (tvPdfSlimmingSizeInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with ClassCastException.
      return new ActivityPdfSlimmingResultBinding((LinearLayout) rootView, binding_llBannerParentSatis,
          llCenterContainer, llNativeAdContainer, rlCenterContainer, tvPdfSlimmingSizeInfo);
    }
    // The id kept at the break is converted to its resource name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
