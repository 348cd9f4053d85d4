/*
 * Maps the views of daochu_dialog_layout to typed final fields, so callers skip repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the nine child
 * views in a fixed order and either builds the binding or throws with the name of the first
 * missing view. The root of the layout must be a LinearLayout.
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

public final class DaochuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView imageJpg;

  @NonNull
  public final LinearLayout imagePdf;

  @NonNull
  public final ImageView imagePdfVip;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout textPDFLayout;

  @NonNull
  public final LinearLayout wordTextLayout;

  @NonNull
  public final ImageView wordTextLayoutVip;

  /**
   * Private, so instances come only from bind, which passes only views it has found, never null.
   */
  private DaochuDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView imageJpg, @NonNull LinearLayout imagePdf,
      @NonNull ImageView imagePdfVip, @NonNull LinearLayout llText,
      @NonNull LinearLayout textLayout, @NonNull LinearLayout textPDFLayout,
      @NonNull LinearLayout wordTextLayout, @NonNull ImageView wordTextLayoutVip) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageJpg = imageJpg;
    this.imagePdf = imagePdf;
    this.imagePdfVip = imagePdfVip;
    this.llText = llText;
    this.textLayout = textLayout;
    this.textPDFLayout = textPDFLayout;
    this.wordTextLayout = wordTextLayout;
    this.wordTextLayoutVip = wordTextLayoutVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaochuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaochuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; the view is attached separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.daochu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaochuDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingView: {
      // Each step sets missingId before its lookup, so a break leaves it naming the field whose
      // view was absent. For example, if cancel_btn is found but image_jpg is not, the message
      // ends with "imageJpg".
      missingId = "cancelBtn";
      TextView cancelBtn = rootView.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingView;
      }

      missingId = "imageJpg";
      TextView imageJpg = rootView.findViewById(R.id.image_jpg);
      if (imageJpg == null) {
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

      missingId = "llText";
      LinearLayout llText = rootView.findViewById(R.id.ll_text);
      if (llText == null) {
        break missingView;
      }

      missingId = "textLayout";
      LinearLayout textLayout = rootView.findViewById(R.id.textLayout);
      if (textLayout == null) {
        break missingView;
      }

      missingId = "textPDFLayout";
      LinearLayout textPDFLayout = rootView.findViewById(R.id.textPDFLayout);
      if (textPDFLayout == null) {
        break missingView;
      }

      missingId = "wordTextLayout";
      LinearLayout wordTextLayout = rootView.findViewById(R.id.wordTextLayout);
      if (wordTextLayout == null) {
        break missingView;
      }

      missingId = "wordTextLayoutVip";
      ImageView wordTextLayoutVip = rootView.findViewById(R.id.wordTextLayout_vip);
      if (wordTextLayoutVip == null) {
        break missingView;
      }

      // Reached only when all nine lookups succeed. The cast needs the root itself to be a
      // LinearLayout; any other root type throws ClassCastException.
      return new DaochuDialogLayoutBinding((LinearLayout) rootView, cancelBtn, imageJpg, imagePdf,
          imagePdfVip, llText, textLayout, textPDFLayout, wordTextLayout, wordTextLayoutVip);
    }
    // Reached only through a break, so missingId names the first view in lookup order that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
