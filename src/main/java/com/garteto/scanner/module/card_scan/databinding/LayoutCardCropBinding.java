/*
 * Binds the card crop layout, a LinearLayout root whose one required child is the
 * FixedCropImageView ivCrop. Inflation always happens detached, and the root is added to the
 * parent only on request, so bind receives the layout root. bind throws a NullPointerException
 * carrying the resource name when the crop view is missing.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.scanner.module.card_scan.R;

public final class LayoutCardCropBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FixedCropImageView ivCrop;

  private LayoutCardCropBinding(LinearLayout rootView, FixedCropImageView ivCrop) {
    this.rootView = rootView;
    this.ivCrop = ivCrop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCardCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCardCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCardCropBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_crop;
      FixedCropImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutCardCropBinding((LinearLayout) rootView, ivCrop);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
