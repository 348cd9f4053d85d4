/*
 * Binds coupon_banner_layout: inflate builds a LinearLayout-rooted tree, and bind collects two
 * text views and a RelativeLayout by id. Each lookup runs in turn, and the first absent id aborts
 * with a NullPointerException carrying its resource name, so no binding is made with a null view.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class CouponBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFunctionBtn;

  /**
   * The lookup result is assigned as RelativeLayout, so the view under v_close_layout must be a
   * RelativeLayout or a ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout vCloseLayout;

  private CouponBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvFunctionBtn, @NonNull RelativeLayout vCloseLayout) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFunctionBtn = tvFunctionBtn;
    this.vCloseLayout = vCloseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params. When attachToParent is true, addView attaches the root
    // and parent must not be null.
    View root = inflater.inflate(R.layout.coupon_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_function_btn;
      TextView tvFunctionBtn = rootView.findViewById(id);
      if (tvFunctionBtn == null) {
        break missingId;
      }

      id = R.id.v_close_layout;
      RelativeLayout vCloseLayout = rootView.findViewById(id);
      if (vCloseLayout == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups, so a missing child is reported before a
      // wrong root type.
      return new CouponBannerLayoutBinding((LinearLayout) rootView, tvContent, tvFunctionBtn,
          vCloseLayout);
    }
    // For example, with tv_content present but tv_function_btn absent, id is tv_function_btn when
    // the block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
