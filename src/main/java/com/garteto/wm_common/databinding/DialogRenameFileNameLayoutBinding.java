/*
 * Binds the dialog_rename_file_name_layout layout, whose root is a ConstraintLayout holding a name
 * input, cancel and confirm labels, a tips label and a divider. inflate builds the tree and hands
 * it to bind, which finds the five children in order and builds the binding only if all of them
 * exist. If any one is missing, bind throws a NullPointerException naming that view's resource.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogRenameFileNameLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other dialog bindings, so
   * bind's final cast fails with ClassCastException if the layout's root element is of another
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomConfirm;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final View viewDivider;

  private DialogRenameFileNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputName, @NonNull TextView tvBottomCancel,
      @NonNull TextView tvBottomConfirm, @NonNull TextView tvTopTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomConfirm = tvBottomConfirm;
    this.tvTopTips = tvTopTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFileNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFileNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the inflated root; the explicit addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename_file_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFileNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first view that is missing; for
    // example, a missing tv_top_tips leaves id at R.id.tv_top_tips even though the three earlier
    // lookups succeeded.
    missingId: {
      id = R.id.et_input_name;
      EditText etInputName = (EditText) rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = (TextView) rootView.findViewById(id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_confirm;
      TextView tvBottomConfirm = (TextView) rootView.findViewById(id);
      if (tvBottomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = (TextView) rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast here, so any View subclass with this ID is accepted; only its absence leads to the
      // exception.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogRenameFileNameLayoutBinding((ConstraintLayout) rootView, etInputName,
          tvBottomCancel, tvBottomConfirm, tvTopTips, viewDivider);
    }
    // Turns the numeric ID from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
