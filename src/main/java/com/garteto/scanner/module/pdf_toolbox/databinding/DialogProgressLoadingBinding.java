/*
 * Wraps the inflated dialog_progress_loading layout and gives typed access to its title TextView
 * and its ProgressBar. An instance comes from inflate, which inflates the layout and then
 * delegates to bind, or from bind directly on a view inflated elsewhere. bind looks up both
 * children before the private constructor runs, so a constructed instance never holds a null view.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class DialogProgressLoadingBinding implements ViewBinding {
  /**
   * The layout root. bind casts the incoming view to LinearLayout, so a root of any other type
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pdfToolboxProcessTitle;

  @NonNull
  public final ProgressBar pdfToolboxProgressBar;

  private DialogProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pdfToolboxProcessTitle, @NonNull ProgressBar pdfToolboxProgressBar) {
    this.rootView = rootView;
    this.pdfToolboxProcessTitle = pdfToolboxProcessTitle;
    this.pdfToolboxProgressBar = pdfToolboxProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens
    // separately below. Calling with attachToParent true and a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The title is checked first, so if both children are missing the exception names
      // pdf_toolbox_process_title.
      id = R.id.pdf_toolbox_process_title;
      TextView pdfToolboxProcessTitle = rootView.findViewById(id);
      if (pdfToolboxProcessTitle == null) {
        break missingId;
      }

      id = R.id.pdf_toolbox_progress_bar;
      ProgressBar pdfToolboxProgressBar = rootView.findViewById(id);
      if (pdfToolboxProgressBar == null) {
        break missingId;
      }

      return new DialogProgressLoadingBinding((LinearLayout) rootView, pdfToolboxProcessTitle,
          pdfToolboxProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
