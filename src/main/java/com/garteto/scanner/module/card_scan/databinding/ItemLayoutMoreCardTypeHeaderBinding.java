/*
 * Binds a header layout whose root view is itself a TextView, so tvItemHeader and getRoot return
 * the same object. Inflation follows the same pattern: inflate detached, add to the parent only on
 * request, then bind.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.garteto.scanner.module.card_scan.R;

public final class ItemLayoutMoreCardTypeHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvItemHeader;

  private ItemLayoutMoreCardTypeHeaderBinding(TextView rootView,
      TextView tvItemHeader) {
    this.rootView = rootView;
    this.tvItemHeader = tvItemHeader;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemLayoutMoreCardTypeHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayoutMoreCardTypeHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_more_card_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayoutMoreCardTypeHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here; a root that is not a TextView throws ClassCastException, and a
    // null root throws NullPointerException.
    TextView tvItemHeader = (TextView) rootView;

    return new ItemLayoutMoreCardTypeHeaderBinding((TextView) rootView, tvItemHeader);
  }
}
