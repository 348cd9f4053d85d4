/*
 * Holds direct references to the seventeen views of the dialog_wzsb_export layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind is also the entry point for a tree that already exists: it looks up each
 * required child by ID and hands them all to the private constructor. The root must be a
 * LinearLayout and every listed ID must resolve, or bind throws before any binding object exists.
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

import com.garteto.wm_common.R;

public final class DialogWzsbExportBinding implements ViewBinding {
  /**
   * Root of the tree that bind received. It is private and exposed only through getRoot; the
   * public fields below are the views bind found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind found. It keeps
   * pointing at that view even if the tree is changed later.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage2PDFVip;

  @NonNull
  public final ImageView ivText2PDFVip;

  @NonNull
  public final ImageView ivText2WordVip;

  @NonNull
  public final LinearLayout llDingding;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImage2PDF;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQqSendComputer;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llText2PDF;

  @NonNull
  public final LinearLayout llText2Txt;

  @NonNull
  public final LinearLayout llText2Word;

  @NonNull
  public final LinearLayout llWeChat;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked to be non-null.
   */
  private DialogWzsbExportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage2PDFVip, @NonNull ImageView ivText2PDFVip,
      @NonNull ImageView ivText2WordVip, @NonNull LinearLayout llDingding,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llImage2PDF, @NonNull LinearLayout llMore, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llQqSendComputer, @NonNull LinearLayout llSms,
      @NonNull LinearLayout llText2PDF, @NonNull LinearLayout llText2Txt,
      @NonNull LinearLayout llText2Word, @NonNull LinearLayout llWeChat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage2PDFVip = ivImage2PDFVip;
    this.ivText2PDFVip = ivText2PDFVip;
    this.ivText2WordVip = ivText2WordVip;
    this.llDingding = llDingding;
    this.llEmail = llEmail;
    this.llImage = llImage;
    this.llImage2PDF = llImage2PDF;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llQqSendComputer = llQqSendComputer;
    this.llSms = llSms;
    this.llText2PDF = llText2PDF;
    this.llText2Txt = llText2Txt;
    this.llText2Word = llText2Word;
    this.llWeChat = llWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * parameters for any container.
   */
  @NonNull
  public static DialogWzsbExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWzsbExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the inflater build layout parameters for
    // that parent's type without adding the view. This keeps the returned view the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wzsb_export, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and returns a binding only when every lookup succeeds.
   * A view with the right ID but a different class fails its assignment with ClassCastException
   * instead of producing the missing-ID error.
   */
  @NonNull
  public static DialogWzsbExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Example: if iv_close is found but iv_image2PDF_vip is not, id holds R.id.iv_image2PDF_vip
    // when the block is left. The message then names that entry, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image2PDF_vip;
      ImageView ivImage2PDFVip = rootView.findViewById(id);
      if (ivImage2PDFVip == null) {
        break missingId;
      }

      id = R.id.iv_text2PDF_vip;
      ImageView ivText2PDFVip = rootView.findViewById(id);
      if (ivText2PDFVip == null) {
        break missingId;
      }

      id = R.id.iv_text2Word_vip;
      ImageView ivText2WordVip = rootView.findViewById(id);
      if (ivText2WordVip == null) {
        break missingId;
      }

      id = R.id.ll_dingding;
      LinearLayout llDingding = rootView.findViewById(id);
      if (llDingding == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_image2PDF;
      LinearLayout llImage2PDF = rootView.findViewById(id);
      if (llImage2PDF == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qqSendComputer;
      LinearLayout llQqSendComputer = rootView.findViewById(id);
      if (llQqSendComputer == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = rootView.findViewById(id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.ll_text2PDF;
      LinearLayout llText2PDF = rootView.findViewById(id);
      if (llText2PDF == null) {
        break missingId;
      }

      id = R.id.ll_text2Txt;
      LinearLayout llText2Txt = rootView.findViewById(id);
      if (llText2Txt == null) {
        break missingId;
      }

      id = R.id.ll_text2Word;
      LinearLayout llText2Word = rootView.findViewById(id);
      if (llText2Word == null) {
        break missingId;
      }

      id = R.id.ll_weChat;
      LinearLayout llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast then requires the layout's
      // root element to be a LinearLayout.
      return new DialogWzsbExportBinding((LinearLayout) rootView, ivClose, ivImage2PDFVip,
          ivText2PDFVip, ivText2WordVip, llDingding, llEmail, llImage, llImage2PDF, llMore, llQq,
          llQqSendComputer, llSms, llText2PDF, llText2Txt, llText2Word, llWeChat);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
