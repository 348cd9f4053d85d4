/*
 * Wraps the layout_dest_real_size view tree in an object that holds typed references to its root
 * and six named children, so callers reach them without repeated lookups. Callers either inflate
 * the layout through one of the two inflate overloads, both of which end in bind, or call bind on
 * a view that already holds this layout. bind resolves every child before the private constructor
 * runs, so a built instance never has a null field. A tree that lacks any of the ids fails with an
 * exception instead of yielding a partial binding.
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
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class LayoutDestRealSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRealSizeContent;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clRealSizeRoot;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivDestRealSize;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvRealSizeName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private LayoutDestRealSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRealSizeContent, @NonNull ConstraintLayout clRealSizeRoot,
      @NonNull ImageView imageView6, @NonNull ImageView ivDestRealSize,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView19,
      @NonNull TextView tvRealSizeName) {
    this.rootView = rootView;
    this.clRealSizeContent = clRealSizeContent;
    this.clRealSizeRoot = clRealSizeRoot;
    this.imageView6 = imageView6;
    this.ivDestRealSize = ivDestRealSize;
    this.linearLayout2 = linearLayout2;
    this.textView19 = textView19;
    this.tvRealSizeName = tvRealSizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestRealSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestRealSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind must receive; attaching is then done by hand. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_dest_real_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestRealSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched;
    // only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.cl_real_size_content;
      // findViewById checks the root itself and then its descendants, so a child with a repeated
      // id resolves to the first match found.
      ConstraintLayout clRealSizeContent = rootView.findViewById(id);
      if (clRealSizeContent == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clRealSizeRoot = (ConstraintLayout) rootView;

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_dest_real_size;
      ImageView ivDestRealSize = rootView.findViewById(id);
      if (ivDestRealSize == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_real_size_name;
      TextView tvRealSizeName = rootView.findViewById(id);
      if (tvRealSizeName == null) {
        break missingId;
      }

      return new LayoutDestRealSizeBinding((ConstraintLayout) rootView, clRealSizeContent,
          clRealSizeRoot, imageView6, ivDestRealSize, linearLayout2, textView19, tvRealSizeName);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
