/*
 * Binds custom_dialog_layout: a LinearLayout root with two image views and five text views, all
 * found by id. The inflate overloads create the tree and call bind. bind searches the seven ids in
 * declaration order and throws NullPointerException naming the first one that is absent. The
 * binding is built only when all seven are present.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView imgVipPop;

  @NonNull
  public final TextView okBtn;

  /**
   * Field names follow the view ids, so qudenglu and ttJiage mirror the ids qudenglu and tt_jiage.
   */
  @NonNull
  public final TextView qudenglu;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView ttJiage;

  @NonNull
  public final TextView ttTitle;

  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView imgVipPop, @NonNull TextView okBtn,
      @NonNull TextView qudenglu, @NonNull TextView textOne, @NonNull TextView ttJiage,
      @NonNull TextView ttTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imgVipPop = imgVipPop;
    this.okBtn = okBtn;
    this.qudenglu = qudenglu;
    this.textOne = textOne;
    this.ttJiage = ttJiage;
    this.ttTitle = ttTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it create the root's layout params without adding the
    // root. addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.img_vip_pop;
      ImageView imgVipPop = rootView.findViewById(id);
      if (imgVipPop == null) {
        break missingId;
      }

      // ok_btn is taken as a TextView while cancel_btn is an ImageView. Each lookup's target type
      // must match the view in the layout, or the assignment throws ClassCastException.
      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.qudenglu;
      TextView qudenglu = rootView.findViewById(id);
      if (qudenglu == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tt_jiage;
      TextView ttJiage = rootView.findViewById(id);
      if (ttJiage == null) {
        break missingId;
      }

      // This is the seventh and last lookup; reaching the constructor means every field is
      // non-null.
      id = R.id.tt_title;
      TextView ttTitle = rootView.findViewById(id);
      if (ttTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, cancelBtn, imgVipPop, okBtn,
          qudenglu, textOne, ttJiage, ttTitle);
    }
    // Example: if text_one is missing, the four earlier lookups succeeded and id holds text_one.
    // The message names it, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
