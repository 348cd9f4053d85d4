/*
 * Binds the adapter_cancel_reason layout. The inflate overloads build the view tree, and bind
 * looks up three child views by id and pairs them with the LinearLayout root, which is also
 * exposed as layoutRoot. The lookups run in a fixed order and stop at the first missing id, which
 * is reported by resource name in a NullPointerException.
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

public final class AdapterCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same LinearLayout as rootView, because bind casts the root rather than searching for it by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout vItemLayout;

  private AdapterCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvText,
      @NonNull LinearLayout vItemLayout) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutRoot = layoutRoot;
    this.tvText = tvText;
    this.vItemLayout = vItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, addView adds the view,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCancelReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot trigger the missing-view exception. A root
      // that is not a LinearLayout fails with ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_item_layout;
      LinearLayout vItemLayout = rootView.findViewById(id);
      if (vItemLayout == null) {
        break missingId;
      }

      return new AdapterCancelReasonBinding((LinearLayout) rootView, ivSelect, layoutRoot, tvText,
          vItemLayout);
    }
    // id holds the last id assigned before the break. For example, if tv_text is absent, the
    // message names tv_text, not iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
