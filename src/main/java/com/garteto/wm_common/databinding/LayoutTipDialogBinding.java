/*
 * Wraps the layout_tip_dialog view tree in an object holding its FrameLayout root plus a checkbox,
 * a LinearLayout and two text views found beneath it. The inflate overloads create the tree and
 * hand it to bind, which looks up all four children in a fixed order before calling the private
 * constructor. An instance therefore exists only when every child was found. If any id is absent,
 * bind throws a NullPointerException naming the first missing one.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class LayoutTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNoMoreTip;

  @NonNull
  public final LinearLayout layoutMainRoot;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances only come from bind after all four lookups have passed.
   */
  private LayoutTipDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbNoMoreTip,
      @NonNull LinearLayout layoutMainRoot, @NonNull TextView tvGotIt,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbNoMoreTip = cbNoMoreTip;
    this.layoutMainRoot = layoutMainRoot;
    this.tvGotIt = tvGotIt;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root, which bind casts;
    // attaching to parent happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the id whose
    // lookup failed. For example, if tv_got_it and tv_message are both absent, id stops at
    // tv_got_it.
    missingId: {
      id = R.id.cb_no_more_tip;
      CheckBox cbNoMoreTip = rootView.findViewById(id);
      if (cbNoMoreTip == null) {
        break missingId;
      }

      id = R.id.layout_main_root;
      LinearLayout layoutMainRoot = rootView.findViewById(id);
      if (layoutMainRoot == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      return new LayoutTipDialogBinding((FrameLayout) rootView, cbNoMoreTip, layoutMainRoot, tvGotIt,
          tvMessage);
    }
    // getResourceName maps the numeric id back to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
