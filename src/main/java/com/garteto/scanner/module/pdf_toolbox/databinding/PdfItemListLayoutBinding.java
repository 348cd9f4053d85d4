/*
 * Wraps pdf_item_list_layout, a LinearLayout root with two ImageViews and four TextViews found by
 * id. inflate inflates the layout and delegates to bind. bind resolves the six children in a fixed
 * order: check image, icon image, directory name, file name, last time, size. It stops at the
 * first absent one and throws a NullPointerException carrying that id's resource name. The root is
 * cast only once every child is found, so the instance handed out has all six fields non-null.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class PdfItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found by iv_pdf_list_item_check. It is the first child bind resolves, so its absence
   * is reported ahead of any other.
   */
  @NonNull
  public final ImageView ivPdfListItemCheck;

  @NonNull
  public final ImageView ivPdfListItemIcon;

  @NonNull
  public final TextView tvPdfListItemDirName;

  @NonNull
  public final TextView tvPdfListItemFileName;

  @NonNull
  public final TextView tvPdfListItemLastTime;

  /**
   * TextView found by tv_pdf_list_item_size. It is resolved last, so it is reported only when the
   * other five are present.
   */
  @NonNull
  public final TextView tvPdfListItemSize;

  private PdfItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPdfListItemCheck, @NonNull ImageView ivPdfListItemIcon,
      @NonNull TextView tvPdfListItemDirName, @NonNull TextView tvPdfListItemFileName,
      @NonNull TextView tvPdfListItemLastTime, @NonNull TextView tvPdfListItemSize) {
    this.rootView = rootView;
    this.ivPdfListItemCheck = ivPdfListItemCheck;
    this.ivPdfListItemIcon = ivPdfListItemIcon;
    this.tvPdfListItemDirName = tvPdfListItemDirName;
    this.tvPdfListItemFileName = tvPdfListItemFileName;
    this.tvPdfListItemLastTime = tvPdfListItemLastTime;
    this.tvPdfListItemSize = tvPdfListItemSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView is done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pdf_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked order: if tv_pdf_list_item_dir_name and tv_pdf_list_item_size are both missing, id
      // holds dir_name's id when the block exits, since it is checked third, and that is the name
      // in the message.
      id = R.id.iv_pdf_list_item_check;
      ImageView ivPdfListItemCheck = rootView.findViewById(id);
      if (ivPdfListItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_pdf_list_item_icon;
      ImageView ivPdfListItemIcon = rootView.findViewById(id);
      if (ivPdfListItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_pdf_list_item_dir_name;
      TextView tvPdfListItemDirName = rootView.findViewById(id);
      if (tvPdfListItemDirName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_list_item_file_name;
      TextView tvPdfListItemFileName = rootView.findViewById(id);
      if (tvPdfListItemFileName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_list_item_last_time;
      TextView tvPdfListItemLastTime = rootView.findViewById(id);
      if (tvPdfListItemLastTime == null) {
        break missingId;
      }

      id = R.id.tv_pdf_list_item_size;
      TextView tvPdfListItemSize = rootView.findViewById(id);
      if (tvPdfListItemSize == null) {
        break missingId;
      }

      // Cast after all six lookups, so a non-LinearLayout root surfaces as ClassCastException only
      // when every child exists.
      return new PdfItemListLayoutBinding((LinearLayout) rootView, ivPdfListItemCheck,
          ivPdfListItemIcon, tvPdfListItemDirName, tvPdfListItemFileName, tvPdfListItemLastTime,
          tvPdfListItemSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
