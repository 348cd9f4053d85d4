/*
 * Gives typed access to the PDF list layout: a LinearLayout root with the btPdfMerge Button and a
 * RecyclerView. Both inflate overloads inflate activity_pdf_list and pass its root to bind, which
 * can also be used on its own for an existing tree. bind either returns a binding with both
 * references found or throws naming the first id that matched nothing.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class ActivityPdfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPdfMerge;

  @NonNull
  public final RecyclerView pdfListRecyclerView;

  private ActivityPdfListBinding(@NonNull LinearLayout rootView, @NonNull Button btPdfMerge,
      @NonNull RecyclerView pdfListRecyclerView) {
    this.rootView = rootView;
    this.btPdfMerge = btPdfMerge;
    this.pdfListRecyclerView = pdfListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent only supplies layout params here, and
    // addView below does the attach, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // bt_pdf_merge is checked first, so if both views are missing the message names it and not the
    // list.
    missingId: {
      id = R.id.bt_pdf_merge;
      Button btPdfMerge = rootView.findViewById(id);
      if (btPdfMerge == null) {
        break missingId;
      }

      id = R.id.pdf_list_recycler_view;
      RecyclerView pdfListRecyclerView = rootView.findViewById(id);
      if (pdfListRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPdfListBinding((LinearLayout) rootView, btPdfMerge, pdfListRecyclerView);
    }
    // getResourceName maps the numeric id held at the break to its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
