/*
 * Wraps the popup_more view tree in an object holding its RelativeLayout root, three text views
 * and a LinearLayout. Both inflate overloads build the tree and pass it to bind. bind searches the
 * root for each child in turn and constructs the binding only when all are present; otherwise it
 * throws, naming the first absent id.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class PopupMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView renameText;

  @NonNull
  public final TextView share;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private PopupMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteText,
      @NonNull LinearLayout popupAnim, @NonNull TextView renameText, @NonNull TextView share) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.popupAnim = popupAnim;
    this.renameText = renameText;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the RelativeLayout root itself rather than
    // parent, which keeps the cast in bind valid. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in this order, so when several ids are missing the error names the earliest;
    // with deleteText and share both gone, deleteText is reported.
    missingId: {
      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = rootView.findViewById(id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.renameText;
      TextView renameText = rootView.findViewById(id);
      if (renameText == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens last, after all four children have been
      // found.
      return new PopupMoreBinding((RelativeLayout) rootView, deleteText, popupAnim, renameText,
          share);
    }
    // Converts the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
