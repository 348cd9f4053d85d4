/*
 * Maps the views of daochu_history_dialog_layout to typed final fields. Both inflate overloads
 * inflate the layout and pass the tree to bind. bind finds the eight child views in a fixed order
 * and then either builds the binding or throws with the name of the first one missing. The root
 * must be a LinearLayout.
 */
package com.garteto.wm_common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.wm_common.R;

public final class DaochuHistoryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout imagePdf;

  @NonNull
  public final ImageView imagePdfVip;

  @NonNull
  public final LinearLayout textPdf;

  @NonNull
  public final ImageView textPdfVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtWenben;

  @NonNull
  public final TextView wenziPdf;

  /**
   * Private, so instances come only from bind, which passes only views it has found, never null.
   */
  private DaochuHistoryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull LinearLayout imagePdf,
      @NonNull ImageView imagePdfVip, @NonNull LinearLayout textPdf,
      @NonNull ImageView textPdfVip, @NonNull TextView tvTitle, @NonNull TextView txtWenben,
      @NonNull TextView wenziPdf) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imagePdf = imagePdf;
    this.imagePdfVip = imagePdfVip;
    this.textPdf = textPdf;
    this.textPdfVip = textPdfVip;
    this.tvTitle = tvTitle;
    this.txtWenben = txtWenben;
    this.wenziPdf = wenziPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaochuHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaochuHistoryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; adding the view happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.daochu_history_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaochuHistoryDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingView: {
      // missingId is set before each lookup, so a break leaves the name of the absent field. For
      // example, if cancel_btn and image_pdf are found but image_pdf_vip is not, the message ends
      // with "imagePdfVip".
      missingId = "cancelBtn";
      TextView cancelBtn = rootView.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingView;
      }

      missingId = "imagePdf";
      LinearLayout imagePdf = rootView.findViewById(R.id.image_pdf);
      if (imagePdf == null) {
        break missingView;
      }

      missingId = "imagePdfVip";
      ImageView imagePdfVip = rootView.findViewById(R.id.image_pdf_vip);
      if (imagePdfVip == null) {
        break missingView;
      }

      missingId = "textPdf";
      LinearLayout textPdf = rootView.findViewById(R.id.text_pdf);
      if (textPdf == null) {
        break missingView;
      }

      missingId = "textPdfVip";
      ImageView textPdfVip = rootView.findViewById(R.id.text_pdf_vip);
      if (textPdfVip == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      missingId = "txtWenben";
      TextView txtWenben = rootView.findViewById(R.id.txt_wenben);
      if (txtWenben == null) {
        break missingView;
      }

      missingId = "wenziPdf";
      TextView wenziPdf = rootView.findViewById(R.id.wenzi_pdf);
      if (wenziPdf == null) {
        break missingView;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DaochuHistoryDialogLayoutBinding((LinearLayout) rootView, cancelBtn, imagePdf,
          imagePdfVip, textPdf, textPdfVip, tvTitle, txtWenben, wenziPdf);
    }
    // Reached only through a break, so missingId names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
