/*
 * Binds the images preview layout to typed references: a FrameLayout root holding a LinearLayout,
 * a RecyclerView and two TextViews. Both inflate overloads inflate the layout and end in bind, and
 * bind can also be called directly on a view tree inflated elsewhere. bind looks up each child by
 * id and stops at the first one it cannot find, then throws. A returned binding therefore always
 * has all four references set, and the private constructor sets them once.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class ActivityPdfImagesPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottomToolContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPdfPreviewEdit;

  @NonNull
  public final TextView tvPdfPreviewSelectCount;

  private ActivityPdfImagesPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottomToolContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPdfPreviewEdit, @NonNull TextView tvPdfPreviewSelectCount) {
    this.rootView = rootView;
    this.llBottomToolContainer = llBottomToolContainer;
    this.recyclerView = recyclerView;
    this.tvPdfPreviewEdit = tvPdfPreviewEdit;
    this.tvPdfPreviewSelectCount = tvPdfPreviewSelectCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and sits in no
    // hierarchy, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build layout params,
    // and attaching is done in the next step with addView. A true attachToParent needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pdf_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfImagesPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, the first in this order is
    // the one reported.
    missingId: {
      id = R.id.ll_bottom_tool_container;
      LinearLayout llBottomToolContainer = rootView.findViewById(id);
      if (llBottomToolContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_preview_edit;
      TextView tvPdfPreviewEdit = rootView.findViewById(id);
      if (tvPdfPreviewEdit == null) {
        break missingId;
      }

      id = R.id.tv_pdf_preview_select_count;
      TextView tvPdfPreviewSelectCount = rootView.findViewById(id);
      if (tvPdfPreviewSelectCount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type fails
      // here with ClassCastException, not with the missing-id message.
      return new ActivityPdfImagesPreviewBinding((FrameLayout) rootView, llBottomToolContainer,
          recyclerView, tvPdfPreviewEdit, tvPdfPreviewSelectCount);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into its package:type/entry name, so a null recycler_view gives a message ending in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
