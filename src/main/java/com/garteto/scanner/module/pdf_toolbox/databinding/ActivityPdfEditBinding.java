/*
 * Turns the PDF edit layout into typed view fields: a LinearLayout, a RecyclerView and two
 * TextViews under a FrameLayout root. inflate hands the new tree to bind, which looks each child
 * up by id and throws a NullPointerException naming the first one it cannot find. Unlike the other
 * three layouts here, this one has no banner binding to build.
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

public final class ActivityPdfEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final RecyclerView pdfEditRecyclerView;

  @NonNull
  public final TextView tvPdfCurrentPageIndex;

  @NonNull
  public final TextView tvPdfName;

  private ActivityPdfEditBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPrint,
      @NonNull RecyclerView pdfEditRecyclerView, @NonNull TextView tvPdfCurrentPageIndex,
      @NonNull TextView tvPdfName) {
    this.rootView = rootView;
    this.llPrint = llPrint;
    this.pdfEditRecyclerView = pdfEditRecyclerView;
    this.tvPdfCurrentPageIndex = tvPdfCurrentPageIndex;
    this.tvPdfName = tvPdfName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_pdf_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, so the first absent id is the one reported.
      id = R.id.ll_print;
      LinearLayout llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.pdf_edit_recycler_view;
      RecyclerView pdfEditRecyclerView = rootView.findViewById(id);
      if (pdfEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_current_page_index;
      TextView tvPdfCurrentPageIndex = rootView.findViewById(id);
      if (tvPdfCurrentPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new ActivityPdfEditBinding((FrameLayout) rootView, llPrint, pdfEditRecyclerView,
          tvPdfCurrentPageIndex, tvPdfName);
    }
    // id holds the failed lookup, and getResourceName expands it to the resource's full name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
