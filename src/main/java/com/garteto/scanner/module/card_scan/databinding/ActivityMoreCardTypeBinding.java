/*
 * Binds the views of the card-type search screen, which has a back icon, a search field, a list of
 * types and an empty-state layout. inflate builds the layout and hands it to bind, which requires
 * all four child views and throws with the name of the first one that is absent. The LinearLayout
 * root is returned by getRoot.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteto.scanner.module.card_scan.R;

public final class ActivityMoreCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout layoutEmptyUi;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final EditText searchView;

  /**
   * Reached only from bind, with all four views already found.
   */
  private ActivityMoreCardTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull LinearLayout layoutEmptyUi, @NonNull RecyclerView recyclerViewType,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.layoutEmptyUi = layoutEmptyUi;
    this.recyclerViewType = recyclerViewType;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent decides the add, and true
    // with a null parent fails.
    View root = inflater.inflate(R.layout.activity_more_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id still holds that lookup's id, which the code after the block uses in
    // the message.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.layout_empty_ui;
      LinearLayout layoutEmptyUi = rootView.findViewById(id);
      if (layoutEmptyUi == null) {
        break missingId;
      }

      id = R.id.recycler_view_type;
      // recycler_view_type must be a RecyclerView from the support library, matching the import,
      // or the lookup fails with ClassCastException.
      RecyclerView recyclerViewType = rootView.findViewById(id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityMoreCardTypeBinding((LinearLayout) rootView, ivTopBack, layoutEmptyUi,
          recyclerViewType, searchView);
    }
    // Turns the id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
