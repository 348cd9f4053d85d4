/*
 * Binds the dialog_pay_cancel_random_preferential layout, whose LinearLayout root holds three
 * TextViews for cancel, confirm and content. inflate creates the view tree and delegates to bind;
 * bind casts the root first, then looks up the three TextViews in turn and throws on the first one
 * it cannot find.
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

/**
 * getRoot and layoutRoot return the same LinearLayout, because bind passes the root view for both
 * constructor arguments.
 */
public final class DialogPayCancelRandomPreferentialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogPayCancelRandomPreferentialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelRandomPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelRandomPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than parent; the explicit
    // addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_cancel_random_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelRandomPreferentialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check can run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // If tv_cancel is absent, id is still R.id.tv_cancel when the break happens, so the message
      // names that entry rather than a later one.
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogPayCancelRandomPreferentialBinding((LinearLayout) rootView, layoutRoot,
          tvCancel, tvConfirm, tvContent);
    }
    // Resolves the numeric ID from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
