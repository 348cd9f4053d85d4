/*
 * Wraps long_image_stitch_item_layout, an A4FrameLayout root with a single ImageView found by
 * iv_long_image_stitch. inflate inflates the layout and delegates to bind. bind checks the one
 * child and only then casts the root while constructing the binding.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.A4FrameLayout;

public final class LongImageStitchItemLayoutBinding implements ViewBinding {
  /**
   * Typed as A4FrameLayout; bind's cast means the layout root must be that widget or a subclass of
   * it.
   */
  @NonNull
  private final A4FrameLayout rootView;

  @NonNull
  public final ImageView ivLongImageStitch;

  private LongImageStitchItemLayoutBinding(@NonNull A4FrameLayout rootView,
      @NonNull ImageView ivLongImageStitch) {
    this.rootView = rootView;
    this.ivLongImageStitch = ivLongImageStitch;
  }

  @Override
  @NonNull
  public A4FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongImageStitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongImageStitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; a true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.long_image_stitch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongImageStitchItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_long_image_stitch;
      ImageView ivLongImageStitch = rootView.findViewById(id);
      if (ivLongImageStitch == null) {
        break missingId;
      }

      // The cast is last, so a missing image is reported as NullPointerException even if the root
      // type is also wrong.
      return new LongImageStitchItemLayoutBinding((A4FrameLayout) rootView, ivLongImageStitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
