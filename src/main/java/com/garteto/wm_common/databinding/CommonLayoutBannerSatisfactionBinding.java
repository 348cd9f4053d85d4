/*
 * Binds common_layout_banner_satisfaction, a LinearLayout root holding a close image and three
 * text views. The inflate overloads build the tree and hand it to bind. bind finds each child by
 * id in order and stops at the first absent one, throwing NullPointerException with that id's
 * resource name. The root doubles as llBannerSatisfaction.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class CommonLayoutBannerSatisfactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseFrame;

  /**
   * Holds the root itself, so it is the same object as rootView and is never found by id.
   */
  @NonNull
  public final LinearLayout llBannerSatisfaction;

  @NonNull
  public final TextView tvSatisInfo;

  @NonNull
  public final TextView tvSatisNo;

  @NonNull
  public final TextView tvSatisYes;

  private CommonLayoutBannerSatisfactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseFrame, @NonNull LinearLayout llBannerSatisfaction,
      @NonNull TextView tvSatisInfo, @NonNull TextView tvSatisNo, @NonNull TextView tvSatisYes) {
    this.rootView = rootView;
    this.ivCloseFrame = ivCloseFrame;
    this.llBannerSatisfaction = llBannerSatisfaction;
    this.tvSatisInfo = tvSatisInfo;
    this.tvSatisNo = tvSatisNo;
    this.tvSatisYes = tvSatisYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBannerSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBannerSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets parent generate the root's layout params.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_banner_satisfaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBannerSatisfactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close_frame;
      ImageView ivCloseFrame = rootView.findViewById(id);
      if (ivCloseFrame == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before any of the text views are
      // searched.
      LinearLayout llBannerSatisfaction = (LinearLayout) rootView;

      id = R.id.tv_satis_info;
      TextView tvSatisInfo = rootView.findViewById(id);
      if (tvSatisInfo == null) {
        break missingId;
      }

      id = R.id.tv_satis_no;
      TextView tvSatisNo = rootView.findViewById(id);
      if (tvSatisNo == null) {
        break missingId;
      }

      // This is the last lookup. The constructor runs only after all four lookups succeed, so a
      // binding never holds a null view.
      id = R.id.tv_satis_yes;
      TextView tvSatisYes = rootView.findViewById(id);
      if (tvSatisYes == null) {
        break missingId;
      }

      return new CommonLayoutBannerSatisfactionBinding((LinearLayout) rootView, ivCloseFrame,
          llBannerSatisfaction, tvSatisInfo, tvSatisNo, tvSatisYes);
    }
    // For example, if tv_satis_no is absent, id was last set to tv_satis_no, so that name appears
    // in the message and tv_satis_yes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
