/*
 * Wraps the item_table_content layout, whose root is a single TextView; getRoot and
 * textContentItem both return that same view. inflate builds the view and passes it to bind, which
 * does no ID lookups.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class ItemTableContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textContentItem;

  private ItemTableContentBinding(@NonNull TextView rootView, @NonNull TextView textContentItem) {
    this.rootView = rootView;
    this.textContentItem = textContentItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_content, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableContentBinding bind(@NonNull View rootView) {
    // bind's only check: with no children to look up, a null root is reported by name rather than
    // through a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    TextView textContentItem = (TextView) rootView;

    return new ItemTableContentBinding((TextView) rootView, textContentItem);
  }
}
