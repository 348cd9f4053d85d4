/*
 * Binds the views of the dialog_id_photo_count layout to typed fields, so callers reach them
 * without doing their own lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves fourteen child
 * views by ID under a ConstraintLayout root. It returns a binding holding all of them, or throws
 * if any one is absent, so no field of a returned binding is ever null.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

/**
 * Holds view references only and keeps no other state, so one instance stays tied to the view tree
 * it was bound from.
 */
public final class DialogIdPhotoCountBinding implements ViewBinding {
  /**
   * Root of the layout; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton dialogRbPayAli;

  @NonNull
  public final RadioButton dialogRbPayWx;

  @NonNull
  public final RadioGroup dialogRgPayType;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Typed as RelativeLayout, so only View and ViewGroup methods apply to this field.
   */
  @NonNull
  public final RelativeLayout tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found; the constructor only stores references.
   */
  private DialogIdPhotoCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dialogRbPayAli, @NonNull RadioButton dialogRbPayWx,
      @NonNull RadioGroup dialogRgPayType, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llResult, @NonNull RelativeLayout tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvConsume, @NonNull TextView tvPrice,
      @NonNull TextView tvRemain, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.dialogRbPayAli = dialogRbPayAli;
    this.dialogRbPayWx = dialogRbPayWx;
    this.dialogRgPayType = dialogRgPayType;
    this.ivSuccess = ivSuccess;
    this.llConfirm = llConfirm;
    this.llHeader = llHeader;
    this.llResult = llResult;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConsume = tvConsume;
    this.tvPrice = tvPrice;
    this.tvRemain = tvRemain;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to ConstraintLayout by the covariant
    // override.
    return rootView;
  }

  @NonNull
  public static DialogIdPhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a parent, if given, still
    // supplies matching layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_id_photo_count, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and roots supplied from outside get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static DialogIdPhotoCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // not found, in the order listed here. For example, if tv_consume were missing, all six
    // earlier lookups would succeed, id would equal R.id.tv_consume, and the error would name that
    // view.
    missingId: {
      id = R.id.dialog_rb_pay_ali;
      RadioButton dialogRbPayAli = rootView.findViewById(id);
      if (dialogRbPayAli == null) {
        break missingId;
      }

      id = R.id.dialog_rb_pay_wx;
      RadioButton dialogRbPayWx = rootView.findViewById(id);
      if (dialogRbPayWx == null) {
        break missingId;
      }

      id = R.id.dialog_rg_pay_type;
      RadioGroup dialogRgPayType = rootView.findViewById(id);
      if (dialogRgPayType == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RelativeLayout tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = rootView.findViewById(id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, after every lookup has succeeded.
      return new DialogIdPhotoCountBinding((ConstraintLayout) rootView, dialogRbPayAli,
          dialogRbPayWx, dialogRgPayType, ivSuccess, llConfirm, llHeader, llResult, tvCancel,
          tvConfirm, tvConsume, tvPrice, tvRemain, tvTitle, tvUnit);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
