/*
 * Holds typed references to the views of the activity_picture_to_pdf layout, whose root is a
 * LinearLayout, so callers can reach them without doing their own id lookups. The inflate
 * overloads create that layout and pass its root to bind. bind finds each view by id in a fixed
 * order and builds the instance only when all of them exist; otherwise it throws a
 * NullPointerException naming the first absent field. Every public field therefore holds a
 * non-null view once an instance exists, and getRoot returns the inflated root.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class ActivityPictureToPdfBinding implements ViewBinding {
  /**
   * The layout root stays private and is exposed through getRoot, which the ViewBinding interface
   * requires.
   */
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from bind's lookups. Its name
   * mirrors its layout id, for example card_view_bottom_bar for cardViewBottomBar.
   */
  public final CardView cardViewBottomBar;

  public final CardView cardViewPuzzleTips;

  public final ImageView ivBottomBatchIdentificationVip;

  public final ImageView ivBottomPdfPreviewVip;

  public final ImageView ivClosePuzzleTips;

  public final ImageView ivTopLetBack;

  public final FrameLayout layoutBottomBatchIdentification;

  public final LinearLayout layoutBottomDefaultUi;

  public final LinearLayout layoutBottomLongPressUi;

  public final FrameLayout layoutBottomPdfPreview;

  public final LinearLayout layoutTopBar;

  public final FrameLayout layoutTopRight;

  public final LinearLayout layoutTopRightSelect;

  /**
   * This is spelled recycle, not recycler, matching its id recycle_view_filter, so callers must
   * use this exact field name.
   */
  public final RecyclerView recycleViewFilter;

  public final RecyclerView recyclerViewPicture;

  public final TextView tvBottomBatchIdentification;

  public final TextView tvBottomDelete;

  public final TextView tvBottomExport;

  public final TextView tvBottomGlobalFilter;

  public final TextView tvBottomPdfPreview;

  public final TextView tvBottomShare;

  public final TextView tvPuzzleTips;

  public final TextView tvPuzzleTry;

  public final TextView tvTopCenterTitle;

  public final TextView tvTopRightDone;

  public final TextView tvTopRightSelectCancel;

  public final TextView tvTopRightSelectSwitch;

  /**
   * The constructor is private, so bind is the only way to build an instance and every argument
   * has already passed its null check. Arguments are positional and many share a type, so a
   * reordered TextView argument would compile and silently bind the wrong view.
   */
  private ActivityPictureToPdfBinding(LinearLayout rootView,
      CardView cardViewBottomBar, CardView cardViewPuzzleTips,
      ImageView ivBottomBatchIdentificationVip, ImageView ivBottomPdfPreviewVip,
      ImageView ivClosePuzzleTips, ImageView ivTopLetBack,
      FrameLayout layoutBottomBatchIdentification,
      LinearLayout layoutBottomDefaultUi, LinearLayout layoutBottomLongPressUi,
      FrameLayout layoutBottomPdfPreview, LinearLayout layoutTopBar,
      FrameLayout layoutTopRight, LinearLayout layoutTopRightSelect,
      RecyclerView recycleViewFilter, RecyclerView recyclerViewPicture,
      TextView tvBottomBatchIdentification, TextView tvBottomDelete,
      TextView tvBottomExport, TextView tvBottomGlobalFilter,
      TextView tvBottomPdfPreview, TextView tvBottomShare,
      TextView tvPuzzleTips, TextView tvPuzzleTry,
      TextView tvTopCenterTitle, TextView tvTopRightDone,
      TextView tvTopRightSelectCancel, TextView tvTopRightSelectSwitch) {
    this.rootView = rootView;
    this.cardViewBottomBar = cardViewBottomBar;
    this.cardViewPuzzleTips = cardViewPuzzleTips;
    this.ivBottomBatchIdentificationVip = ivBottomBatchIdentificationVip;
    this.ivBottomPdfPreviewVip = ivBottomPdfPreviewVip;
    this.ivClosePuzzleTips = ivClosePuzzleTips;
    this.ivTopLetBack = ivTopLetBack;
    this.layoutBottomBatchIdentification = layoutBottomBatchIdentification;
    this.layoutBottomDefaultUi = layoutBottomDefaultUi;
    this.layoutBottomLongPressUi = layoutBottomLongPressUi;
    this.layoutBottomPdfPreview = layoutBottomPdfPreview;
    this.layoutTopBar = layoutTopBar;
    this.layoutTopRight = layoutTopRight;
    this.layoutTopRightSelect = layoutTopRightSelect;
    this.recycleViewFilter = recycleViewFilter;
    this.recyclerViewPicture = recyclerViewPicture;
    this.tvBottomBatchIdentification = tvBottomBatchIdentification;
    this.tvBottomDelete = tvBottomDelete;
    this.tvBottomExport = tvBottomExport;
    this.tvBottomGlobalFilter = tvBottomGlobalFilter;
    this.tvBottomPdfPreview = tvBottomPdfPreview;
    this.tvBottomShare = tvBottomShare;
    this.tvPuzzleTips = tvPuzzleTips;
    this.tvPuzzleTry = tvPuzzleTry;
    this.tvTopCenterTitle = tvTopCenterTitle;
    this.tvTopRightDone = tvTopRightDone;
    this.tvTopRightSelectCancel = tvTopRightSelectCancel;
    this.tvTopRightSelectSwitch = tvTopRightSelectSwitch;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, not a fresh lookup.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  public static ActivityPictureToPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  public static ActivityPictureToPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // layout's own root. Inflating with attach true would return the parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_picture_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, including one inflated elsewhere,
   * because findViewById searches rootView and its descendants. The root itself must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  public static ActivityPictureToPdfBinding bind(View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // In this labeled block, each failed lookup breaks out to the throw below and skips the
    // constructor call. missingId is assigned before each lookup, so the break leaves it set to
    // the field whose view was absent.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported even when several
      // are missing.
      missingId = "cardViewBottomBar";
      CardView cardViewBottomBar = rootView.findViewById(R.id.card_view_bottom_bar);
      if (cardViewBottomBar == null) {
        break missingId;
      }

      missingId = "cardViewPuzzleTips";
      CardView cardViewPuzzleTips = rootView.findViewById(R.id.card_view_puzzle_tips);
      if (cardViewPuzzleTips == null) {
        break missingId;
      }

      missingId = "ivBottomBatchIdentificationVip";
      ImageView ivBottomBatchIdentificationVip = rootView.findViewById(R.id.iv_bottom_batch_identification_vip);
      if (ivBottomBatchIdentificationVip == null) {
        break missingId;
      }

      missingId = "ivBottomPdfPreviewVip";
      ImageView ivBottomPdfPreviewVip = rootView.findViewById(R.id.iv_bottom_pdf_preview_vip);
      if (ivBottomPdfPreviewVip == null) {
        break missingId;
      }

      missingId = "ivClosePuzzleTips";
      ImageView ivClosePuzzleTips = rootView.findViewById(R.id.iv_close_puzzle_tips);
      if (ivClosePuzzleTips == null) {
        break missingId;
      }

      missingId = "ivTopLetBack";
      ImageView ivTopLetBack = rootView.findViewById(R.id.iv_top_let_back);
      if (ivTopLetBack == null) {
        break missingId;
      }

      missingId = "layoutBottomBatchIdentification";
      FrameLayout layoutBottomBatchIdentification = rootView.findViewById(R.id.layout_bottom_batch_identification);
      if (layoutBottomBatchIdentification == null) {
        break missingId;
      }

      missingId = "layoutBottomDefaultUi";
      LinearLayout layoutBottomDefaultUi = rootView.findViewById(R.id.layout_bottom_default_ui);
      if (layoutBottomDefaultUi == null) {
        break missingId;
      }

      missingId = "layoutBottomLongPressUi";
      LinearLayout layoutBottomLongPressUi = rootView.findViewById(R.id.layout_bottom_long_press_ui);
      if (layoutBottomLongPressUi == null) {
        break missingId;
      }

      missingId = "layoutBottomPdfPreview";
      FrameLayout layoutBottomPdfPreview = rootView.findViewById(R.id.layout_bottom_pdf_preview);
      if (layoutBottomPdfPreview == null) {
        break missingId;
      }

      missingId = "layoutTopBar";
      LinearLayout layoutTopBar = rootView.findViewById(R.id.layout_top_bar);
      if (layoutTopBar == null) {
        break missingId;
      }

      missingId = "layoutTopRight";
      FrameLayout layoutTopRight = rootView.findViewById(R.id.layout_top_right);
      if (layoutTopRight == null) {
        break missingId;
      }

      missingId = "layoutTopRightSelect";
      LinearLayout layoutTopRightSelect = rootView.findViewById(R.id.layout_top_right_select);
      if (layoutTopRightSelect == null) {
        break missingId;
      }

      missingId = "recycleViewFilter";
      RecyclerView recycleViewFilter = rootView.findViewById(R.id.recycle_view_filter);
      if (recycleViewFilter == null) {
        break missingId;
      }

      missingId = "recyclerViewPicture";
      RecyclerView recyclerViewPicture = rootView.findViewById(R.id.recycler_view_picture);
      if (recyclerViewPicture == null) {
        break missingId;
      }

      missingId = "tvBottomBatchIdentification";
      TextView tvBottomBatchIdentification = rootView.findViewById(R.id.tv_bottom_batch_identification);
      if (tvBottomBatchIdentification == null) {
        break missingId;
      }

      missingId = "tvBottomDelete";
      TextView tvBottomDelete = rootView.findViewById(R.id.tv_bottom_delete);
      if (tvBottomDelete == null) {
        break missingId;
      }

      missingId = "tvBottomExport";
      TextView tvBottomExport = rootView.findViewById(R.id.tv_bottom_export);
      if (tvBottomExport == null) {
        break missingId;
      }

      missingId = "tvBottomGlobalFilter";
      TextView tvBottomGlobalFilter = rootView.findViewById(R.id.tv_bottom_global_filter);
      if (tvBottomGlobalFilter == null) {
        break missingId;
      }

      missingId = "tvBottomPdfPreview";
      TextView tvBottomPdfPreview = rootView.findViewById(R.id.tv_bottom_pdf_preview);
      if (tvBottomPdfPreview == null) {
        break missingId;
      }

      missingId = "tvBottomShare";
      TextView tvBottomShare = rootView.findViewById(R.id.tv_bottom_share);
      if (tvBottomShare == null) {
        break missingId;
      }

      missingId = "tvPuzzleTips";
      TextView tvPuzzleTips = rootView.findViewById(R.id.tv_puzzle_tips);
      if (tvPuzzleTips == null) {
        break missingId;
      }

      missingId = "tvPuzzleTry";
      TextView tvPuzzleTry = rootView.findViewById(R.id.tv_puzzle_try);
      if (tvPuzzleTry == null) {
        break missingId;
      }

      missingId = "tvTopCenterTitle";
      TextView tvTopCenterTitle = rootView.findViewById(R.id.tv_top_center_title);
      if (tvTopCenterTitle == null) {
        break missingId;
      }

      missingId = "tvTopRightDone";
      TextView tvTopRightDone = rootView.findViewById(R.id.tv_top_right_done);
      if (tvTopRightDone == null) {
        break missingId;
      }

      missingId = "tvTopRightSelectCancel";
      TextView tvTopRightSelectCancel = rootView.findViewById(R.id.tv_top_right_select_cancel);
      if (tvTopRightSelectCancel == null) {
        break missingId;
      }

      // This is the last check, and reaching the return means all 27 lookups succeeded.
      missingId = "tvTopRightSelectSwitch";
      TextView tvTopRightSelectSwitch = rootView.findViewById(R.id.tv_top_right_select_switch);
      if (tvTopRightSelectSwitch == null) {
        break missingId;
      }

      return new ActivityPictureToPdfBinding((LinearLayout) rootView, cardViewBottomBar,
          cardViewPuzzleTips, ivBottomBatchIdentificationVip, ivBottomPdfPreviewVip,
          ivClosePuzzleTips, ivTopLetBack, layoutBottomBatchIdentification, layoutBottomDefaultUi,
          layoutBottomLongPressUi, layoutBottomPdfPreview, layoutTopBar, layoutTopRight,
          layoutTopRightSelect, recycleViewFilter, recyclerViewPicture, tvBottomBatchIdentification,
          tvBottomDelete, tvBottomExport, tvBottomGlobalFilter, tvBottomPdfPreview, tvBottomShare,
          tvPuzzleTips, tvPuzzleTry, tvTopCenterTitle, tvTopRightDone, tvTopRightSelectCancel,
          tvTopRightSelectSwitch);
    }
    // Reached only through a break. Example: if every view up to tvBottomShare exists but
    // tv_puzzle_tips does not, the message is "Missing required view with ID: tvPuzzleTips", which
    // names the field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
