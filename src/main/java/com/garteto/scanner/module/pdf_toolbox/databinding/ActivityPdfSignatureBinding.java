/*
 * Holds typed references into the PDF signature layout: a LinearLayout root, an ImageView, two
 * RecyclerViews, a TextView and a nested CommonLayoutBannerSatisfactionBinding built from the
 * ll_banner_parent_satis view. inflate builds the view tree and passes its root to bind, and bind
 * can also be given an existing tree. bind resolves the children one at a time in a fixed order.
 * It wraps the banner view in its own binding as soon as that view is found, and throws on the
 * first id that finds nothing.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityPdfSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPdfSignatureVip;

  /**
   * Held as a binding, not a View, so callers reach the banner's parts through its fields; it is
   * built by CommonLayoutBannerSatisfactionBinding.bind from the view found under
   * ll_banner_parent_satis.
   */
  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerParentSatis;

  @NonNull
  public final RecyclerView pdfSignatureRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewSigns;

  @NonNull
  public final TextView tvPdfSignatureSave;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPdfSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPdfSignatureVip,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerParentSatis,
      @NonNull RecyclerView pdfSignatureRecyclerView, @NonNull RecyclerView recyclerViewSigns,
      @NonNull TextView tvPdfSignatureSave) {
    this.rootView = rootView;
    this.ivPdfSignatureVip = ivPdfSignatureVip;
    this.llBannerParentSatis = llBannerParentSatis;
    this.pdfSignatureRecyclerView = pdfSignatureRecyclerView;
    this.recyclerViewSigns = recyclerViewSigns;
    this.tvPdfSignatureSave = tvPdfSignatureSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only provides layout params, and addView performs
    // the attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters: the first missing id in this sequence is the one reported, even if later ones
    // are missing too.
    missingId: {
      id = R.id.iv_pdf_signature_vip;
      ImageView ivPdfSignatureVip = rootView.findViewById(id);
      if (ivPdfSignatureVip == null) {
        break missingId;
      }

      id = R.id.ll_banner_parent_satis;
      // Fetched as a plain View because it is only handed on to the nested binding's bind.
      View llBannerParentSatis = rootView.findViewById(id);
      if (llBannerParentSatis == null) {
        break missingId;
      }
      // The nested bind runs right away, before pdf_signature_recycler_view and the later ids are
      // checked.
      CommonLayoutBannerSatisfactionBinding binding_llBannerParentSatis = CommonLayoutBannerSatisfactionBinding.bind(llBannerParentSatis);

      id = R.id.pdf_signature_recycler_view;
      RecyclerView pdfSignatureRecyclerView = rootView.findViewById(id);
      if (pdfSignatureRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_signs;
      RecyclerView recyclerViewSigns = rootView.findViewById(id);
      if (recyclerViewSigns == null) {
        break missingId;
      }

      id = R.id.tv_pdf_signature_save;
      TextView tvPdfSignatureSave = rootView.findViewById(id);
      if (tvPdfSignatureSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityPdfSignatureBinding((LinearLayout) rootView, ivPdfSignatureVip,
          binding_llBannerParentSatis, pdfSignatureRecyclerView, recyclerViewSigns,
          tvPdfSignatureSave);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
