/*
 * Binds the PDF tool box layout, a LinearLayout root with eight DrawableVerticalButton children,
 * to final typed fields. Both inflate overloads inflate activity_pdf_tool_box and pass the root to
 * bind, and bind can also take a tree inflated elsewhere. bind resolves the eight ids in a fixed
 * order. It either returns a binding with every button set or throws naming the first id that
 * matched nothing.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.widget.DrawableVerticalButton;

public final class ActivityPdfToolBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableVerticalButton btPdfToolAdjustment;

  @NonNull
  public final DrawableVerticalButton btPdfToolImageExtract;

  @NonNull
  public final DrawableVerticalButton btPdfToolLongImageOutput;

  @NonNull
  public final DrawableVerticalButton btPdfToolPdfEncryption;

  @NonNull
  public final DrawableVerticalButton btPdfToolPdfMerge;

  @NonNull
  public final DrawableVerticalButton btPdfToolPdfSignature;

  @NonNull
  public final DrawableVerticalButton btPdfToolPdfSlimming;

  @NonNull
  public final DrawableVerticalButton btPdfToolPdfWatermark;

  /**
   * Private, so instances exist only after bind has found all eight buttons; the fields never
   * change afterwards.
   */
  private ActivityPdfToolBoxBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableVerticalButton btPdfToolAdjustment,
      @NonNull DrawableVerticalButton btPdfToolImageExtract,
      @NonNull DrawableVerticalButton btPdfToolLongImageOutput,
      @NonNull DrawableVerticalButton btPdfToolPdfEncryption,
      @NonNull DrawableVerticalButton btPdfToolPdfMerge,
      @NonNull DrawableVerticalButton btPdfToolPdfSignature,
      @NonNull DrawableVerticalButton btPdfToolPdfSlimming,
      @NonNull DrawableVerticalButton btPdfToolPdfWatermark) {
    this.rootView = rootView;
    this.btPdfToolAdjustment = btPdfToolAdjustment;
    this.btPdfToolImageExtract = btPdfToolImageExtract;
    this.btPdfToolLongImageOutput = btPdfToolLongImageOutput;
    this.btPdfToolPdfEncryption = btPdfToolPdfEncryption;
    this.btPdfToolPdfMerge = btPdfToolPdfMerge;
    this.btPdfToolPdfSignature = btPdfToolPdfSignature;
    this.btPdfToolPdfSlimming = btPdfToolPdfSlimming;
    this.btPdfToolPdfWatermark = btPdfToolPdfWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to the constructor, narrowed from the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityPdfToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent layout params and no attaching; the caller has to add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's layout params, and
    // addView below attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfToolBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Buttons are checked in this order. If bt_pdf_tool_image_extract and
    // bt_pdf_tool_pdf_watermark were both missing, only the image extract id would appear in the
    // message.
    missingId: {
      id = R.id.bt_pdf_tool_adjustment;
      // findViewById casts to DrawableVerticalButton at this assignment, so a view with this id
      // but another class throws ClassCastException instead of reaching the missing-id message.
      DrawableVerticalButton btPdfToolAdjustment = rootView.findViewById(id);
      if (btPdfToolAdjustment == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_image_extract;
      DrawableVerticalButton btPdfToolImageExtract = rootView.findViewById(id);
      if (btPdfToolImageExtract == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_long_image_output;
      DrawableVerticalButton btPdfToolLongImageOutput = rootView.findViewById(id);
      if (btPdfToolLongImageOutput == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_pdf_encryption;
      DrawableVerticalButton btPdfToolPdfEncryption = rootView.findViewById(id);
      if (btPdfToolPdfEncryption == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_pdf_merge;
      DrawableVerticalButton btPdfToolPdfMerge = rootView.findViewById(id);
      if (btPdfToolPdfMerge == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_pdf_signature;
      DrawableVerticalButton btPdfToolPdfSignature = rootView.findViewById(id);
      if (btPdfToolPdfSignature == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_pdf_slimming;
      DrawableVerticalButton btPdfToolPdfSlimming = rootView.findViewById(id);
      if (btPdfToolPdfSlimming == null) {
        break missingId;
      }

      id = R.id.bt_pdf_tool_pdf_watermark;
      DrawableVerticalButton btPdfToolPdfWatermark = rootView.findViewById(id);
      if (btPdfToolPdfWatermark == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top view type makes this cast throw
      // ClassCastException.
      return new ActivityPdfToolBoxBinding((LinearLayout) rootView, btPdfToolAdjustment,
          btPdfToolImageExtract, btPdfToolLongImageOutput, btPdfToolPdfEncryption, btPdfToolPdfMerge,
          btPdfToolPdfSignature, btPdfToolPdfSlimming, btPdfToolPdfWatermark);
    }
    // Reached only through a break. getResourceName maps the id of the failed lookup to its
    // package:type/entry name, so the NullPointerException text names the absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
