/*
 * Binds common_pay_by_times_banner_tip: a LinearLayout root, also exposed as layoutCommonBuyTips,
 * with a close image and two text views found by id. inflate builds the tree and defers to bind.
 * bind checks each id in order and throws NullPointerException naming the first absent one, so a
 * returned binding always holds all four views.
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

public final class CommonPayByTimesBannerTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonNoticeClose;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutCommonBuyTips;

  @NonNull
  public final TextView tvPayTimesInfo;

  @NonNull
  public final TextView tvPayTimesViewDetail;

  private CommonPayByTimesBannerTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonNoticeClose, @NonNull LinearLayout layoutCommonBuyTips,
      @NonNull TextView tvPayTimesInfo, @NonNull TextView tvPayTimesViewDetail) {
    this.rootView = rootView;
    this.ivCommonNoticeClose = ivCommonNoticeClose;
    this.layoutCommonBuyTips = layoutCommonBuyTips;
    this.tvPayTimesInfo = tvPayTimesInfo;
    this.tvPayTimesViewDetail = tvPayTimesViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayByTimesBannerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayByTimesBannerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // Attaching is a separate addView call, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.common_pay_by_times_banner_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPayByTimesBannerTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_common_notice_close;
      ImageView ivCommonNoticeClose = rootView.findViewById(id);
      if (ivCommonNoticeClose == null) {
        break missingId;
      }

      // This view is cast rather than looked up, so the missing-view check does not cover it. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layoutCommonBuyTips = (LinearLayout) rootView;

      id = R.id.tv_pay_times_info;
      TextView tvPayTimesInfo = rootView.findViewById(id);
      if (tvPayTimesInfo == null) {
        break missingId;
      }

      // Reached only when the close image and the info text were both found.
      id = R.id.tv_pay_times_view_detail;
      TextView tvPayTimesViewDetail = rootView.findViewById(id);
      if (tvPayTimesViewDetail == null) {
        break missingId;
      }

      return new CommonPayByTimesBannerTipBinding((LinearLayout) rootView, ivCommonNoticeClose,
          layoutCommonBuyTips, tvPayTimesInfo, tvPayTimesViewDetail);
    }
    // id was set just before the failed lookup, e.g. to tv_pay_times_info when that view is
    // absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
