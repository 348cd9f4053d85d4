/*
 * Binds the layout_buy_count_tips layout, whose LinearLayout root is also exposed as
 * layoutBuyCountTips, together with an ImageView and two TextViews found by ID. inflate builds the
 * tree and passes its root to bind. bind returns a binding only when iv_notice_close,
 * tv_buy_count_tips and tv_view_detail are all present; otherwise it throws a NullPointerException
 * naming the first one missing.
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

public final class LayoutBuyCountTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeClose;

  /**
   * Same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout layoutBuyCountTips;

  @NonNull
  public final TextView tvBuyCountTips;

  @NonNull
  public final TextView tvViewDetail;

  private LayoutBuyCountTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeClose, @NonNull LinearLayout layoutBuyCountTips,
      @NonNull TextView tvBuyCountTips, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.layoutBuyCountTips = layoutBuyCountTips;
    this.tvBuyCountTips = tvBuyCountTips;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyCountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buy_count_tips, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCountTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = rootView.findViewById(id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException once
      // iv_notice_close has been found, before the two TextView lookups run.
      LinearLayout layoutBuyCountTips = (LinearLayout) rootView;

      id = R.id.tv_buy_count_tips;
      TextView tvBuyCountTips = rootView.findViewById(id);
      if (tvBuyCountTips == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView and layoutBuyCountTips are passed
      // as the same object.
      return new LayoutBuyCountTipsBinding((LinearLayout) rootView, ivNoticeClose,
          layoutBuyCountTips, tvBuyCountTips, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
