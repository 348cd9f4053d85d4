/*
 * Holds typed references to the root and five LinearLayout rows of the dialog_p2w_choice layout,
 * so dialog code can reach them without repeated lookups. An instance comes either from inflate,
 * which builds the layout and hands the result to bind, or from bind applied to a tree the caller
 * already has. Only bind calls the private constructor, and only after all five rows have been
 * found, so every instance holds non-null views.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.garteto.wm_common.R;

public final class DialogP2wChoiceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the given root to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogP2wContract;

  @NonNull
  public final LinearLayout dialogP2wEducation;

  @NonNull
  public final LinearLayout dialogP2wHandwriting;

  @NonNull
  public final LinearLayout dialogP2wOriginalImage;

  @NonNull
  public final LinearLayout dialogP2wVertical;

  private DialogP2wChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogP2wContract, @NonNull LinearLayout dialogP2wEducation,
      @NonNull LinearLayout dialogP2wHandwriting, @NonNull LinearLayout dialogP2wOriginalImage,
      @NonNull LinearLayout dialogP2wVertical) {
    this.rootView = rootView;
    this.dialogP2wContract = dialogP2wContract;
    this.dialogP2wEducation = dialogP2wEducation;
    this.dialogP2wHandwriting = dialogP2wHandwriting;
    this.dialogP2wOriginalImage = dialogP2wOriginalImage;
    this.dialogP2wVertical = dialogP2wVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogP2wChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the inflater take layout params from parent while still
   * returning the new root rather than parent; passing attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static DialogP2wChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_p2w_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP2wChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view; for example, if the contract row exists but the education row does not, id
    // holds R.id.dialog_p2w_education.
    missingId: {
      id = R.id.dialog_p2w_contract;
      LinearLayout dialogP2wContract = (LinearLayout) rootView.findViewById(id);
      if (dialogP2wContract == null) {
        break missingId;
      }

      id = R.id.dialog_p2w_education;
      LinearLayout dialogP2wEducation = (LinearLayout) rootView.findViewById(id);
      if (dialogP2wEducation == null) {
        break missingId;
      }

      id = R.id.dialog_p2w_handwriting;
      LinearLayout dialogP2wHandwriting = (LinearLayout) rootView.findViewById(id);
      if (dialogP2wHandwriting == null) {
        break missingId;
      }

      id = R.id.dialog_p2w_original_image;
      LinearLayout dialogP2wOriginalImage = (LinearLayout) rootView.findViewById(id);
      if (dialogP2wOriginalImage == null) {
        break missingId;
      }

      id = R.id.dialog_p2w_vertical;
      LinearLayout dialogP2wVertical = (LinearLayout) rootView.findViewById(id);
      if (dialogP2wVertical == null) {
        break missingId;
      }

      return new DialogP2wChoiceBinding((LinearLayout) rootView, dialogP2wContract,
          dialogP2wEducation, dialogP2wHandwriting, dialogP2wOriginalImage, dialogP2wVertical);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
