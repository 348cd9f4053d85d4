/*
 * Wraps the wenjuan_fuc_satisfy_dialog view tree in an object holding its LinearLayout root, two
 * text views and an inner LinearLayout. The inflate overloads build the tree and pass it to bind.
 * bind looks up all three children and only then calls the private constructor, so every field of
 * a built instance refers to a real view. A missing id makes bind throw, naming the first id that
 * was not found.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class WenjuanFucSatisfyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView okBtn;

  /**
   * Only bind calls this, and only after all three children have been found.
   */
  private WenjuanFucSatisfyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull LinearLayout llTop, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.llTop = llTop;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WenjuanFucSatisfyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WenjuanFucSatisfyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root instead of parent;
    // attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.wenjuan_fuc_satisfy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WenjuanFucSatisfyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order cancel_btn, ll_top, ok_btn; a break leaves id at the first id that
    // returned null, and that id is the one reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new WenjuanFucSatisfyDialogBinding((LinearLayout) rootView, cancelBtn, llTop, okBtn);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
