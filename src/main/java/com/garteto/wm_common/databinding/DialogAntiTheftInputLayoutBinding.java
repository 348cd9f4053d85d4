/*
 * Binds dialog_anti_theft_input_layout: a LinearLayout root with an EditText and two text views.
 * inflate creates the view tree and passes it to bind. bind looks up the three ids in order and
 * throws NullPointerException with the resource name of the first absent one, so a returned
 * binding never contains a null view.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogAntiTheftInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under et_anti_theft_input must be one, or the assignment after
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final EditText etAntiTheftInput;

  @NonNull
  public final TextView tvAntiTheftCancel;

  @NonNull
  public final TextView tvAntiTheftOk;

  private DialogAntiTheftInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAntiTheftInput, @NonNull TextView tvAntiTheftCancel,
      @NonNull TextView tvAntiTheftOk) {
    this.rootView = rootView;
    this.etAntiTheftInput = etAntiTheftInput;
    this.tvAntiTheftCancel = tvAntiTheftCancel;
    this.tvAntiTheftOk = tvAntiTheftOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiTheftInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiTheftInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. Attaching is done by addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_anti_theft_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiTheftInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_anti_theft_input;
      EditText etAntiTheftInput = rootView.findViewById(id);
      if (etAntiTheftInput == null) {
        break missingId;
      }

      id = R.id.tv_anti_theft_cancel;
      TextView tvAntiTheftCancel = rootView.findViewById(id);
      if (tvAntiTheftCancel == null) {
        break missingId;
      }

      id = R.id.tv_anti_theft_ok;
      TextView tvAntiTheftOk = rootView.findViewById(id);
      if (tvAntiTheftOk == null) {
        break missingId;
      }

      // All three lookups have passed at this point. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new DialogAntiTheftInputLayoutBinding((LinearLayout) rootView, etAntiTheftInput,
          tvAntiTheftCancel, tvAntiTheftOk);
    }
    // If only tv_anti_theft_ok is absent, id equals tv_anti_theft_ok at the break, and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
