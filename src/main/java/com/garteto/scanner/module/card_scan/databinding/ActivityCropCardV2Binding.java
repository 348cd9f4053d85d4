/*
 * Gives typed access to the views of the second crop-card layout, which has a replace button and a
 * close icon and no cancel button. inflate creates the layout and passes it to bind. bind resolves
 * eleven required child views by id and either constructs the binding or throws with the name of
 * the first absent id. The LinearLayout root is exposed twice, as getRoot and as mainLayout.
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

public final class ActivityCropCardV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFullcrop;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout btnReplace;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView fullcropIv;

  @NonNull
  public final TextView fullcropTv;

  @NonNull
  public final ImageView icEditClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvScrollSwitchTips;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private: bind is the only caller, after every child lookup has succeeded.
   */
  private ActivityCropCardV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFullcrop, @NonNull LinearLayout btnOk,
      @NonNull LinearLayout btnReplace, @NonNull LinearLayout btnRotate,
      @NonNull TextView currentText, @NonNull ImageView fullcropIv, @NonNull TextView fullcropTv,
      @NonNull ImageView icEditClose, @NonNull LinearLayout llBtn, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvScrollSwitchTips, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnFullcrop = btnFullcrop;
    this.btnOk = btnOk;
    this.btnReplace = btnReplace;
    this.btnRotate = btnRotate;
    this.currentText = currentText;
    this.fullcropIv = fullcropIv;
    this.fullcropTv = fullcropTv;
    this.icEditClose = icEditClose;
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
  public static ActivityCropCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; adding the view is left
    // to attachToParent, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropCardV2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, and id always holds the id
    // of the lookup that failed.
    missingId: {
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

      id = R.id.btn_replace;
      LinearLayout btnReplace = rootView.findViewById(id);
      if (btnReplace == null) {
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

      id = R.id.ic_edit_close;
      ImageView icEditClose = rootView.findViewById(id);
      if (icEditClose == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The root doubles as mainLayout, so this line cannot fail the null check; a
      // non-LinearLayout root throws ClassCastException here instead.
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

      // Reached only when the eleven findViewById calls all returned a view.
      return new ActivityCropCardV2Binding((LinearLayout) rootView, btnFullcrop, btnOk, btnReplace,
          btnRotate, currentText, fullcropIv, fullcropTv, icEditClose, llBtn, mainLayout,
          tvScrollSwitchTips, viewpager);
    }
    // The resource name in the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
