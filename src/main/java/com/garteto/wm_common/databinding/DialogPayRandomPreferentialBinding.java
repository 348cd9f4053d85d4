/*
 * Binds the dialog_pay_random_preferential layout, a LinearLayout root with one confirm TextView.
 * inflate creates the tree and calls bind, which casts the root, finds tv_confirm, and throws a
 * NullPointerException naming that ID when it is absent.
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

public final class DialogPayRandomPreferentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvConfirm;

  private DialogPayRandomPreferentialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRandomPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRandomPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater can read layout params from parent; if attachToParent is
    // true, the root is then added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_random_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRandomPreferentialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutRoot and rootView end up as the same object; a root that is not a LinearLayout fails
      // this cast before the lookup.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogPayRandomPreferentialBinding((LinearLayout) rootView, layoutRoot,
          tvConfirm);
    }
    // tv_confirm is the only lookup, so when this line runs, id is always R.id.tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
