/*
 * Holds typed references to the views of the crop-card screen, so callers reach them without
 * repeated lookups. inflate builds the layout and hands the root to bind. bind finds each required
 * view by id and either returns a filled instance or throws, naming the first id it could not
 * find. The root must be a LinearLayout, and it serves as both getRoot and mainLayout.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.card_scan.R;

public final class ActivityCropCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnFullcrop;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView fullcropIv;

  @NonNull
  public final TextView fullcropTv;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvScrollSwitchTips;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private ActivityCropCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnFullcrop, @NonNull LinearLayout btnOk,
      @NonNull LinearLayout btnRotate, @NonNull TextView currentText, @NonNull ImageView fullcropIv,
      @NonNull TextView fullcropTv, @NonNull LinearLayout llBtn, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvScrollSwitchTips, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFullcrop = btnFullcrop;
    this.btnOk = btnOk;
    this.btnRotate = btnRotate;
    this.currentText = currentText;
    this.fullcropIv = fullcropIv;
    this.fullcropTv = fullcropTv;
    this.llBtn = llBtn;
    this.mainLayout = mainLayout;
    this.tvScrollSwitchTips = tvScrollSwitchTips;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate with attach set to false, so it can still supply layout params
    // while attachToParent alone decides whether the view is added; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_crop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropCardBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id before searching, so a break leaves id naming the
    // missing view for the message after the block.
    missingId: {
      id = R.id.btn_cancel;
      LinearLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_fullcrop;
      LinearLayout btnFullcrop = rootView.findViewById(id);
      if (btnFullcrop == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LinearLayout btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      LinearLayout btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.currentText;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.fullcrop_iv;
      ImageView fullcropIv = rootView.findViewById(id);
      if (fullcropIv == null) {
        break missingId;
      }

      id = R.id.fullcrop_tv;
      TextView fullcropTv = rootView.findViewById(id);
      if (fullcropTv == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child lookup, so it needs no null check; a
      // root of another type fails this cast with ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_scroll_switch_tips;
      TextView tvScrollSwitchTips = rootView.findViewById(id);
      if (tvScrollSwitchTips == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ActivityCropCardBinding((LinearLayout) rootView, btnCancel, btnFullcrop, btnOk,
          btnRotate, currentText, fullcropIv, fullcropTv, llBtn, mainLayout, tvScrollSwitchTips,
          viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
