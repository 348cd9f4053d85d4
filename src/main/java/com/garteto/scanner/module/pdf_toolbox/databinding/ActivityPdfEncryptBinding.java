/*
 * Turns the PDF encrypt layout into typed view fields: the add and clear password buttons, an
 * image view, the banner binding and a RecyclerView under a LinearLayout root. inflate builds the
 * tree and passes it to bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Any instance that is returned therefore
 * has every field filled.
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

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.DrawableVerticalButton;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityPdfEncryptBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 添加密码
   */
  @NonNull
  public final DrawableVerticalButton btAddEncrypt;

  /**
   * 删除密码
   */
  @NonNull
  public final DrawableVerticalButton btClearEncrypt;

  @NonNull
  public final ImageView ivPdfEncryptVip;

  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerParentSatis;

  @NonNull
  public final RecyclerView pdfEncryptRecyclerView;

  private ActivityPdfEncryptBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableVerticalButton btAddEncrypt,
      @NonNull DrawableVerticalButton btClearEncrypt, @NonNull ImageView ivPdfEncryptVip,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerParentSatis,
      @NonNull RecyclerView pdfEncryptRecyclerView) {
    this.rootView = rootView;
    this.btAddEncrypt = btAddEncrypt;
    this.btClearEncrypt = btClearEncrypt;
    this.ivPdfEncryptVip = ivPdfEncryptVip;
    this.llBannerParentSatis = llBannerParentSatis;
    this.pdfEncryptRecyclerView = pdfEncryptRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here and the addView below does it instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfEncryptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The buttons are checked first, so if both are missing, only bt_add_encrypt is reported.
      id = R.id.bt_add_encrypt;
      DrawableVerticalButton btAddEncrypt = rootView.findViewById(id);
      if (btAddEncrypt == null) {
        break missingId;
      }

      id = R.id.bt_clear_encrypt;
      DrawableVerticalButton btClearEncrypt = rootView.findViewById(id);
      if (btClearEncrypt == null) {
        break missingId;
      }

      id = R.id.iv_pdf_encrypt_vip;
      ImageView ivPdfEncryptVip = rootView.findViewById(id);
      if (ivPdfEncryptVip == null) {
        break missingId;
      }

      id = R.id.ll_banner_parent_satis;
      View llBannerParentSatis = rootView.findViewById(id);
      if (llBannerParentSatis == null) {
        break missingId;
      }
      // The banner root found above is wrapped in its own binding, which gives access to its inner
      // views through llBannerParentSatis.
      CommonLayoutBannerSatisfactionBinding binding_llBannerParentSatis = CommonLayoutBannerSatisfactionBinding.bind(llBannerParentSatis);

      id = R.id.pdf_encrypt_recycler_view;
      RecyclerView pdfEncryptRecyclerView = rootView.findViewById(id);
      if (pdfEncryptRecyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityPdfEncryptBinding((LinearLayout) rootView, btAddEncrypt, btClearEncrypt,
          ivPdfEncryptVip, binding_llBannerParentSatis, pdfEncryptRecyclerView);
    }
    // id still holds the view that was missing when the break ran, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
