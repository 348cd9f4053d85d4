/*
 * Binds the views of the pt_activity_photo_translation layout, whose root is a ConstraintLayout,
 * to twelve typed final fields. These include the camera module's FixedCameraView and
 * FocusImageView. The inflate overloads inflate the layout and pass it to bind. bind is the only
 * caller of the private constructor and resolves each required ID in a fixed order. It returns an
 * instance with every field non-null or throws, naming the first ID it could not find.
 */
package com.garteto.scanner.module.translation.databinding;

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

import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.translation.R;

public final class PtActivityPhotoTranslationBinding implements ViewBinding {
  /**
   * This is the inflated root, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view classes are resolved through the same generic findViewById. A view of any other
   * class under fixed_camera_view fails with ClassCastException on assignment rather than with the
   * missing-ID exception.
   */
  @NonNull
  public final FixedCameraView fixedCameraView;

  @NonNull
  public final FocusImageView focusImageView;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final ImageView ivCropStatus;

  @NonNull
  public final ImageView ivFlashLamp;

  @NonNull
  public final ImageView ivImportPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final ConstraintLayout layoutCameraView;

  @NonNull
  public final RelativeLayout layoutFocusView;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final ProgressBar progressBarProcessing;

  /**
   * The constructor is private so that bind is the only way to build an instance, which keeps the
   * non-null guarantee on every field.
   */
  private PtActivityPhotoTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedCameraView fixedCameraView, @NonNull FocusImageView focusImageView,
      @NonNull ImageView ivBottomBack, @NonNull ImageView ivCropStatus,
      @NonNull ImageView ivFlashLamp, @NonNull ImageView ivImportPhoto,
      @NonNull ImageView ivTakePhoto, @NonNull ConstraintLayout layoutBottomBar,
      @NonNull ConstraintLayout layoutCameraView, @NonNull RelativeLayout layoutFocusView,
      @NonNull RelativeLayout layoutTopBar, @NonNull ProgressBar progressBarProcessing) {
    this.rootView = rootView;
    this.fixedCameraView = fixedCameraView;
    this.focusImageView = focusImageView;
    this.ivBottomBack = ivBottomBack;
    this.ivCropStatus = ivCropStatus;
    this.ivFlashLamp = ivFlashLamp;
    this.ivImportPhoto = ivImportPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCameraView = layoutCameraView;
    this.layoutFocusView = layoutFocusView;
    this.layoutTopBar = layoutTopBar;
    this.progressBarProcessing = progressBarProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_* attributes are dropped. Use the
   * three-argument form when they matter.
   */
  @NonNull
  public static PtActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static PtActivityPhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is attached by hand afterwards. That way root
    // stays the ConstraintLayout root rather than the parent, while parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.pt_activity_photo_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in declaration order and breaks out at the first null, leaving id set to that ID
   * so the exception can name it. For example, if iv_take_photo is absent, the six lookups before
   * it succeed, id equals R.id.iv_take_photo, and the thrown message reports that resource name.
   */
  @NonNull
  public static PtActivityPhotoTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fixed_camera_view;
      FixedCameraView fixedCameraView = rootView.findViewById(id);
      if (fixedCameraView == null) {
        break missingId;
      }

      id = R.id.focus_image_view;
      FocusImageView focusImageView = rootView.findViewById(id);
      if (focusImageView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_back;
      ImageView ivBottomBack = rootView.findViewById(id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.iv_crop_status;
      ImageView ivCropStatus = rootView.findViewById(id);
      if (ivCropStatus == null) {
        break missingId;
      }

      id = R.id.iv_flash_lamp;
      ImageView ivFlashLamp = rootView.findViewById(id);
      if (ivFlashLamp == null) {
        break missingId;
      }

      id = R.id.iv_import_photo;
      ImageView ivImportPhoto = rootView.findViewById(id);
      if (ivImportPhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_camera_view;
      ConstraintLayout layoutCameraView = rootView.findViewById(id);
      if (layoutCameraView == null) {
        break missingId;
      }

      id = R.id.layout_focus_view;
      RelativeLayout layoutFocusView = rootView.findViewById(id);
      if (layoutFocusView == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_processing;
      ProgressBar progressBarProcessing = rootView.findViewById(id);
      if (progressBarProcessing == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PtActivityPhotoTranslationBinding((ConstraintLayout) rootView, fixedCameraView,
          focusImageView, ivBottomBack, ivCropStatus, ivFlashLamp, ivImportPhoto, ivTakePhoto,
          layoutBottomBar, layoutCameraView, layoutFocusView, layoutTopBar, progressBarProcessing);
    }
    // Runs only after a break out of the labelled block. getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
