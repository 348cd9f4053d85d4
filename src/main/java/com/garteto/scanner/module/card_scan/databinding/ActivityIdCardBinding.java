/*
 * Binds the views of the ID-card result screen to typed fields so that screen code can use them
 * directly. The static inflate methods build the layout and delegate to bind. bind looks up twenty
 * child views, each required, and either builds the instance or throws with the name of the first
 * id it misses. The root is a RelativeLayout, and unlike the other screens there is no field
 * aliasing it, so it is reached only through getRoot. tabLayout is a SegmentTabLayout from the
 * FlycoTabLayout library, and llImage is a RelativeLayout despite its prefix.
 */
package com.garteto.scanner.module.card_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.garteto.scanner.module.card_scan.R;

public final class ActivityIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backIb;

  @NonNull
  public final ImageView characterImage;

  @NonNull
  public final EditText characterTextview;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView gaojiduImageview;

  @NonNull
  public final TextView gaojiduShuzi;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llExportImage;

  @NonNull
  public final LinearLayout llGaojingdu;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llToExport;

  @NonNull
  public final LinearLayout llToSave;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final ImageView scanHorizontalLineImageView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView topName;

  /**
   * Private constructor fed only by bind; it stores the references and checks nothing itself.
   */
  private ActivityIdCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backIb,
      @NonNull ImageView characterImage, @NonNull EditText characterTextview, @NonNull ImageView fab,
      @NonNull ImageView gaojiduImageview, @NonNull TextView gaojiduShuzi,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llExportImage, @NonNull LinearLayout llGaojingdu,
      @NonNull RelativeLayout llImage, @NonNull LinearLayout llInstructions,
      @NonNull LinearLayout llText, @NonNull LinearLayout llToExport,
      @NonNull LinearLayout llToSave, @NonNull LinearLayout llTranslate,
      @NonNull ImageView scanHorizontalLineImageView, @NonNull SegmentTabLayout tabLayout,
      @NonNull RelativeLayout toolBar, @NonNull TextView topName) {
    this.rootView = rootView;
    this.backIb = backIb;
    this.characterImage = characterImage;
    this.characterTextview = characterTextview;
    this.fab = fab;
    this.gaojiduImageview = gaojiduImageview;
    this.gaojiduShuzi = gaojiduShuzi;
    this.llCopy = llCopy;
    this.llExport = llExport;
    this.llExportImage = llExportImage;
    this.llGaojingdu = llGaojingdu;
    this.llImage = llImage;
    this.llInstructions = llInstructions;
    this.llText = llText;
    this.llToExport = llToExport;
    this.llToSave = llToSave;
    this.llTranslate = llTranslate;
    this.scanHorizontalLineImageView = scanHorizontalLineImageView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.topName = topName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so layout params come from the layout file alone and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given: the parent only supplies layout params,
    // and the next step adds the view when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so breaking out of this labelled block
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.back_ib;
      ImageButton backIb = rootView.findViewById(id);
      if (backIb == null) {
        break missingId;
      }

      id = R.id.character_image;
      ImageView characterImage = rootView.findViewById(id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.character_textview;
      EditText characterTextview = rootView.findViewById(id);
      if (characterTextview == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the message names the first
      // of them in this sequence, here starting from back_ib.
      id = R.id.fab;
      ImageView fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gaojidu_imageview;
      ImageView gaojiduImageview = rootView.findViewById(id);
      if (gaojiduImageview == null) {
        break missingId;
      }

      id = R.id.gaojidu_shuzi;
      TextView gaojiduShuzi = rootView.findViewById(id);
      if (gaojiduShuzi == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = rootView.findViewById(id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_export_image;
      LinearLayout llExportImage = rootView.findViewById(id);
      if (llExportImage == null) {
        break missingId;
      }

      id = R.id.ll_gaojingdu;
      LinearLayout llGaojingdu = rootView.findViewById(id);
      if (llGaojingdu == null) {
        break missingId;
      }

      // ll_image must be a RelativeLayout in the layout; a view of another type under this id
      // causes a ClassCastException, not the missing-view error.
      id = R.id.ll_image;
      RelativeLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_instructions;
      LinearLayout llInstructions = rootView.findViewById(id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_to_export;
      LinearLayout llToExport = rootView.findViewById(id);
      if (llToExport == null) {
        break missingId;
      }

      id = R.id.ll_to_save;
      LinearLayout llToSave = rootView.findViewById(id);
      if (llToSave == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = rootView.findViewById(id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.scanHorizontalLineImageView;
      ImageView scanHorizontalLineImageView = rootView.findViewById(id);
      if (scanHorizontalLineImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The lookup's result is cast to SegmentTabLayout, so the layout must declare that library
      // widget under this id.
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_name;
      TextView topName = rootView.findViewById(id);
      if (topName == null) {
        break missingId;
      }

      // Only reached when all twenty views exist; the root is cast to RelativeLayout, so a layout
      // with another root type fails here.
      return new ActivityIdCardBinding((RelativeLayout) rootView, backIb, characterImage,
          characterTextview, fab, gaojiduImageview, gaojiduShuzi, llCopy, llExport,
          llExportImage, llGaojingdu, llImage, llInstructions, llText, llToExport,
          llToSave, llTranslate, scanHorizontalLineImageView, tabLayout, toolBar, topName);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
