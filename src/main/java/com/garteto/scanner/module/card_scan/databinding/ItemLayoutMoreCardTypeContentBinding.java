/*
 * Binds the content-row layout whose root view is itself a RecyclerView, so no child lookups are
 * needed. inflate builds that layout and passes it to bind, which checks only that the root is
 * non-null and exposes it as both getRoot and recyclerViewItemContent.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.garteto.scanner.module.card_scan.R;

public final class ItemLayoutMoreCardTypeContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewItemContent;

  private ItemLayoutMoreCardTypeContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewItemContent) {
    this.rootView = rootView;
    this.recyclerViewItemContent = recyclerViewItemContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMoreCardTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMoreCardTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToParent alone decides whether
    // the view is added.
    View root = inflater.inflate(R.layout.item_layout_more_card_type_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMoreCardTypeContentBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case, so it is checked
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list view; a root of another type throws ClassCastException here.
    RecyclerView recyclerViewItemContent = (RecyclerView) rootView;

    return new ItemLayoutMoreCardTypeContentBinding((RecyclerView) rootView,
        recyclerViewItemContent);
  }
}
