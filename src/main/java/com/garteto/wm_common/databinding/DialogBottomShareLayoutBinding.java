/*
 * Binds dialog_bottom_share_layout: a LinearLayout root with a RecyclerView and two text views.
 * The inflate overloads create the tree and hand it to bind. bind looks up each child by id in a
 * fixed order and throws NullPointerException with the resource name of the first absent one. A
 * binding is built only when all three views are found.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogBottomShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the support-library RecyclerView, so the view under bottom_share_recycler_view must
   * be that class or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView bottomShareRecyclerView;

  @NonNull
  public final TextView tvBottomShareCancel;

  @NonNull
  public final TextView tvBottomShareTitle;

  private DialogBottomShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomShareRecyclerView, @NonNull TextView tvBottomShareCancel,
      @NonNull TextView tvBottomShareTitle) {
    this.rootView = rootView;
    this.bottomShareRecyclerView = bottomShareRecyclerView;
    this.tvBottomShareCancel = tvBottomShareCancel;
    this.tvBottomShareTitle = tvBottomShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. Attaching is a separate addView call, and
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_bottom_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_share_recycler_view;
      RecyclerView bottomShareRecyclerView = rootView.findViewById(id);
      if (bottomShareRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share_cancel;
      TextView tvBottomShareCancel = rootView.findViewById(id);
      if (tvBottomShareCancel == null) {
        break missingId;
      }

      // The title is looked up after the cancel text, so if both are absent the message names
      // tv_bottom_share_cancel.
      id = R.id.tv_bottom_share_title;
      TextView tvBottomShareTitle = rootView.findViewById(id);
      if (tvBottomShareTitle == null) {
        break missingId;
      }

      return new DialogBottomShareLayoutBinding((LinearLayout) rootView, bottomShareRecyclerView,
          tvBottomShareCancel, tvBottomShareTitle);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
