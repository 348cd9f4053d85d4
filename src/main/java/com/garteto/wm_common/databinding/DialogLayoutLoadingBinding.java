/*
 * Binds the three child views of the dialog_layout_loading layout (layoutMainRoot, tvMessage and
 * tvTip, under a FrameLayout root) into a ViewBinding. The inflate methods inflate the layout and
 * pass its root to bind. bind looks up each child by ID and returns a filled binding, or throws a
 * NullPointerException naming the first missing view.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DialogLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMainRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller, and it has already checked that every view exists.
   */
  private DialogLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutMainRoot, @NonNull TextView tvMessage, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layoutMainRoot = layoutMainRoot;
    this.tvMessage = tvMessage;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params; the
    // root is attached by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_layout_loading, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that after a break it still holds the ID of the missing
    // view, which the message below uses.
    missingId: {
      id = R.id.layout_main_root;
      LinearLayout layoutMainRoot = rootView.findViewById(id);
      if (layoutMainRoot == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a FrameLayout.
      return new DialogLayoutLoadingBinding((FrameLayout) rootView, layoutMainRoot, tvMessage,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
