/*
 * Binds the dialog_layout_progress_loading layout: a FrameLayout root with a CircleProgressBar,
 * the LinearLayout layoutMainRoot and a message TextView. Both inflate overloads inflate the
 * layout and hand its root to bind. bind returns a binding with all three views set, or throws a
 * NullPointerException naming the first ID it could not find.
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
import com.garteto.wm_common.view.CircleProgressBar;

public final class DialogLayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The generic result of findViewById is cast to CircleProgressBar on assignment, so a view with
   * this ID but of another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout layoutMainRoot;

  @NonNull
  public final TextView tvMessage;

  private DialogLayoutProgressLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull LinearLayout layoutMainRoot,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.layoutMainRoot = layoutMainRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_layout_progress_loading, parent, false);
    // Needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order with circleProgressBar first, so if both it and tv_message were
    // absent, the message would name circleProgressBar.
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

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

      return new DialogLayoutProgressLoadingBinding((FrameLayout) rootView, circleProgressBar,
          layoutMainRoot, tvMessage);
    }
    // Runs only after a break; converts the failing ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
