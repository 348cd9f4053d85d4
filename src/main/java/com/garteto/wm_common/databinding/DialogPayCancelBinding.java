/*
 * Binds the dialog_pay_cancel layout: a LinearLayout root holding a text input, a close icon, a
 * RecyclerView and a submit label. inflate builds the tree and passes it to bind, which finds the
 * four children in a fixed order and builds the binding only when all of them exist. A missing
 * child ends the lookup at once with a NullPointerException that names its resource.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogPayCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSubmit;

  private DialogPayCancelBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout layoutRoot,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDialogClose = ivDialogClose;
    this.layoutRoot = layoutRoot;
    this.recyclerview = recyclerview;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand, so bind always receives the layout root; with
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out with id still set to that lookup's
    // ID, which the code after the block turns into the error message.
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = (ImageView) rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast and not searched for, so it can never be missing and
      // is the same object that getRoot returns; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // findViewById also searches the root's descendants at any depth, so the RecyclerView need
      // not be a direct child; a view with this ID of another type fails the cast instead of
      // reaching the missing-view message.
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogPayCancelBinding((LinearLayout) rootView, etInput, ivDialogClose, layoutRoot,
          recyclerview, tvSubmit);
    }
    // Only reached after a break, with id holding the first ID that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
