/*
 * Collects typed references for the signature capture layout, whose ConstraintLayout root holds a
 * FixedCameraViewV2, a FocusImageView, several ImageViews, a ProgressBar, a TextView, nested
 * layouts and a plain View named vvvv. Both inflate overloads end in bind, and bind is also the
 * entry point for a tree inflated elsewhere. bind resolves all twelve children by id in a fixed
 * sequence. It either returns a binding with every reference set or throws naming the first id
 * that found nothing. The references are final, so a binding keeps pointing at the same views for
 * the life of this tree.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.camera.view.FixedCameraViewV2;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.pdf_toolbox.R;

public final class ActivityPdfSignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedCameraViewV2 cameraView;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final FocusImageView ivFocus;

  /**
   * Found by id beneath the root. getRoot, not this field, returns the top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final RelativeLayout rlFocusLayout;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final ProgressBar takePhotoProgressBar;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvCenterHint;

  /**
   * Typed as plain View, so whatever view class the layout uses for vvvv satisfies the lookup.
   */
  @NonNull
  public final View vvvv;

  /**
   * Private, so the only way to get an instance is bind, which passes a non-null view for every
   * parameter.
   */
  private ActivityPdfSignatureCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedCameraViewV2 cameraView, @NonNull ImageView ivBottomBack,
      @NonNull ImageView ivCrop, @NonNull ImageView ivFlash, @NonNull FocusImageView ivFocus,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull RelativeLayout rlFocusLayout,
      @NonNull ImageView takePhotoButton, @NonNull ProgressBar takePhotoProgressBar,
      @NonNull RelativeLayout toolBar, @NonNull TextView tvCenterHint, @NonNull View vvvv) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivBottomBack = ivBottomBack;
    this.ivCrop = ivCrop;
    this.ivFlash = ivFlash;
    this.ivFocus = ivFocus;
    this.layoutBottomBar = layoutBottomBar;
    this.rlFocusLayout = rlFocusLayout;
    this.takePhotoButton = takePhotoButton;
    this.takePhotoProgressBar = takePhotoProgressBar;
    this.toolBar = toolBar;
    this.tvCenterHint = tvCenterHint;
    this.vvvv = vvvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without layout params from a parent and
    // outside any hierarchy until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the layout params, and the
    // manual addView below attaches, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_signature_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSignatureCaptureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Twelve lookups run in this order. If iv_crop and tool_bar were both missing, the message
    // would name iv_crop, because the block is left at the first null.
    missingId: {
      id = R.id.camera_view;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException here rather than breaking out.
      FixedCameraViewV2 cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_back;
      ImageView ivBottomBack = rootView.findViewById(id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      FocusImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_focus_layout;
      RelativeLayout rlFocusLayout = rootView.findViewById(id);
      if (rlFocusLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.take_photo_progress_bar;
      ProgressBar takePhotoProgressBar = rootView.findViewById(id);
      if (takePhotoProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_center_hint;
      TextView tvCenterHint = rootView.findViewById(id);
      if (tvCenterHint == null) {
        break missingId;
      }

      id = R.id.vvvv;
      View vvvv = rootView.findViewById(id);
      if (vvvv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPdfSignatureCaptureBinding((ConstraintLayout) rootView, cameraView,
          ivBottomBack, ivCrop, ivFlash, ivFocus, layoutBottomBar, rlFocusLayout, takePhotoButton,
          takePhotoProgressBar, toolBar, tvCenterHint, vvvv);
    }
    // Only reached through a break. getResourceName turns the id of the failed step into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
