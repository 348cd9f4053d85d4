/*
 * Wraps the view_comment_sub view tree in an object holding its LinearLayout root and two text
 * views found beneath it. The inflate overloads build the tree and hand it to bind. bind looks up
 * both children before the private constructor runs, so a built binding never holds a null view;
 * if either is absent, it throws a NullPointerException naming that id.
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

public final class ViewCommentSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentNextTime;

  @NonNull
  public final TextView tvStartComment;

  /**
   * Private, so an instance only exists after bind has found both children.
   */
  private ViewCommentSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentNextTime, @NonNull TextView tvStartComment) {
    this.rootView = rootView;
    this.tvCommentNextTime = tvCommentNextTime;
    this.tvStartComment = tvStartComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the LinearLayout root rather than
    // parent; attaching is done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the searched id. If both text views are
    // absent, tv_comment_next_time is reported, since it is checked first.
    missingId: {
      id = R.id.tv_comment_next_time;
      TextView tvCommentNextTime = rootView.findViewById(id);
      if (tvCommentNextTime == null) {
        break missingId;
      }

      id = R.id.tv_start_comment;
      TextView tvStartComment = rootView.findViewById(id);
      if (tvStartComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both lookups succeed; a different root type
      // throws ClassCastException.
      return new ViewCommentSubBinding((LinearLayout) rootView, tvCommentNextTime, tvStartComment);
    }
    // getResourceName turns the numeric id into its package:id/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
