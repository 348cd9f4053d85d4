/*
 * Binds the views of layout dialog_upload_pic, whose root is a ConstraintLayout, to final fields.
 * inflate builds the tree and passes it to bind. bind finds six required views by id in a fixed
 * order, stops at the first missing one with a NullPointerException naming it, and otherwise
 * builds the binding through the private constructor.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogUploadPicBinding implements ViewBinding {
  /**
   * The view given to bind. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogUploadPicCancel;

  @NonNull
  public final AppCompatCheckBox dialogUploadPicCheck;

  @NonNull
  public final LinearLayout dialogUploadPicCheckLayout;

  @NonNull
  public final TextView dialogUploadPicCheckText;

  @NonNull
  public final TextView dialogUploadPicOk;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private DialogUploadPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogUploadPicCancel, @NonNull AppCompatCheckBox dialogUploadPicCheck,
      @NonNull LinearLayout dialogUploadPicCheckLayout,
      @NonNull TextView dialogUploadPicCheckText, @NonNull TextView dialogUploadPicOk,
      @NonNull View view1) {
    this.rootView = rootView;
    this.dialogUploadPicCancel = dialogUploadPicCancel;
    this.dialogUploadPicCheck = dialogUploadPicCheck;
    this.dialogUploadPicCheckLayout = dialogUploadPicCheckLayout;
    this.dialogUploadPicCheckText = dialogUploadPicCheckText;
    this.dialogUploadPicOk = dialogUploadPicOk;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The root is added below
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, the break leaves id set to that view's id. For example, if
    // dialog_upload_pic_check is absent, the four lookups after it never run and the message names
    // that id.
    missingId: {
      id = R.id.dialog_upload_pic_cancel;
      TextView dialogUploadPicCancel = rootView.findViewById(id);
      if (dialogUploadPicCancel == null) {
        break missingId;
      }

      id = R.id.dialog_upload_pic_check;
      // The result is assigned to AppCompatCheckBox. A view with this id of another type fails
      // with ClassCastException, not with the missing-view error.
      AppCompatCheckBox dialogUploadPicCheck = rootView.findViewById(id);
      if (dialogUploadPicCheck == null) {
        break missingId;
      }

      id = R.id.dialog_upload_pic_check_layout;
      LinearLayout dialogUploadPicCheckLayout = rootView.findViewById(id);
      if (dialogUploadPicCheckLayout == null) {
        break missingId;
      }

      id = R.id.dialog_upload_pic_check_text;
      TextView dialogUploadPicCheckText = rootView.findViewById(id);
      if (dialogUploadPicCheckText == null) {
        break missingId;
      }

      id = R.id.dialog_upload_pic_ok;
      TextView dialogUploadPicOk = rootView.findViewById(id);
      if (dialogUploadPicOk == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups pass. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when every child is present.
      return new DialogUploadPicBinding((ConstraintLayout) rootView, dialogUploadPicCancel,
          dialogUploadPicCheck, dialogUploadPicCheckLayout, dialogUploadPicCheckText,
          dialogUploadPicOk, view1);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
