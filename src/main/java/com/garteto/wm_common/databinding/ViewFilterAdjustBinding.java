/*
 * Wraps the view_filter_adjust view tree in an object holding its ConstraintLayout root and
 * thirteen children: seven image views, four linear layouts, a SeekBar and a text view. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child in a fixed order
 * and calls the private constructor only when every lookup has returned a view, so callers can use
 * any field without null checks. Any absent id makes bind throw a NullPointerException naming the
 * first one missing in that order.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class ViewFilterAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFilterAdd;

  @NonNull
  public final ImageView ivFilterLess;

  @NonNull
  public final ImageView ivFilterToolBright;

  @NonNull
  public final ImageView ivFilterToolContrast;

  @NonNull
  public final ImageView ivFilterToolDetail;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final LinearLayout llAdjustBright;

  @NonNull
  public final LinearLayout llAdjustContrast;

  @NonNull
  public final LinearLayout llAdjustDetail;

  @NonNull
  public final LinearLayout llSeekContainer;

  @NonNull
  public final SeekBar sbPercent;

  @NonNull
  public final TextView tvPercent;

  /**
   * Private, and it only stores the references; every check happens in bind before this runs.
   */
  private ViewFilterAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFilterAdd, @NonNull ImageView ivFilterLess,
      @NonNull ImageView ivFilterToolBright, @NonNull ImageView ivFilterToolContrast,
      @NonNull ImageView ivFilterToolDetail, @NonNull ImageView ivSure,
      @NonNull LinearLayout llAdjustBright, @NonNull LinearLayout llAdjustContrast,
      @NonNull LinearLayout llAdjustDetail, @NonNull LinearLayout llSeekContainer,
      @NonNull SeekBar sbPercent, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivFilterAdd = ivFilterAdd;
    this.ivFilterLess = ivFilterLess;
    this.ivFilterToolBright = ivFilterToolBright;
    this.ivFilterToolContrast = ivFilterToolContrast;
    this.ivFilterToolDetail = ivFilterToolDetail;
    this.ivSure = ivSure;
    this.llAdjustBright = llAdjustBright;
    this.llAdjustContrast = llAdjustContrast;
    this.llAdjustDetail = llAdjustDetail;
    this.llSeekContainer = llSeekContainer;
    this.sbPercent = sbPercent;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root rather than parent,
    // which bind casts; adding to parent is done separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_filter_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this block with id still holding the failing id. Because the
    // lookups run top to bottom, with both iv_sure and sb_percent absent the message names
    // iv_sure.
    missingId: {
      id = R.id.iv_cancel;
      // findViewById checks the root and then its descendants, so an id used twice in the layout
      // resolves to the first match found.
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_filter_add;
      ImageView ivFilterAdd = rootView.findViewById(id);
      if (ivFilterAdd == null) {
        break missingId;
      }

      id = R.id.iv_filter_less;
      ImageView ivFilterLess = rootView.findViewById(id);
      if (ivFilterLess == null) {
        break missingId;
      }

      id = R.id.iv_filter_tool_bright;
      ImageView ivFilterToolBright = rootView.findViewById(id);
      if (ivFilterToolBright == null) {
        break missingId;
      }

      id = R.id.iv_filter_tool_contrast;
      ImageView ivFilterToolContrast = rootView.findViewById(id);
      if (ivFilterToolContrast == null) {
        break missingId;
      }

      id = R.id.iv_filter_tool_detail;
      ImageView ivFilterToolDetail = rootView.findViewById(id);
      if (ivFilterToolDetail == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = rootView.findViewById(id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ll_adjust_bright;
      LinearLayout llAdjustBright = rootView.findViewById(id);
      if (llAdjustBright == null) {
        break missingId;
      }

      id = R.id.ll_adjust_contrast;
      LinearLayout llAdjustContrast = rootView.findViewById(id);
      if (llAdjustContrast == null) {
        break missingId;
      }

      id = R.id.ll_adjust_detail;
      LinearLayout llAdjustDetail = rootView.findViewById(id);
      if (llAdjustDetail == null) {
        break missingId;
      }

      id = R.id.ll_seek_container;
      LinearLayout llSeekContainer = rootView.findViewById(id);
      if (llSeekContainer == null) {
        break missingId;
      }

      id = R.id.sb_percent;
      SeekBar sbPercent = rootView.findViewById(id);
      if (sbPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing-view error.
      return new ViewFilterAdjustBinding((ConstraintLayout) rootView, ivCancel, ivFilterAdd,
          ivFilterLess, ivFilterToolBright, ivFilterToolContrast, ivFilterToolDetail, ivSure,
          llAdjustBright, llAdjustContrast, llAdjustDetail, llSeekContainer, sbPercent, tvPercent);
    }
    // getResourceName maps the failing id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
