/*
 * Binds a list item layout rooted in a FrameLayout to its two required TextViews. Each inflate
 * overload inflates the layout detached, adds the root to the parent only when asked, and passes
 * the root to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garteto.scanner.module.card_scan.R;

public final class ItemLayoutMoreCardTypeContentItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvItemName;

  public final TextView tvItemSpec;

  private ItemLayoutMoreCardTypeContentItemBinding(FrameLayout rootView,
      TextView tvItemName, TextView tvItemSpec) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemSpec = tvItemSpec;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemLayoutMoreCardTypeContentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayoutMoreCardTypeContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, so bind
    // always receives the item itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_more_card_type_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayoutMoreCardTypeContentItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // a single error path can name it.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_spec;
      TextView tvItemSpec = rootView.findViewById(id);
      if (tvItemSpec == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemLayoutMoreCardTypeContentItemBinding((FrameLayout) rootView, tvItemName,
          tvItemSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
