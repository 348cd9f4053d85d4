/*
 * Binds the views of the activity_photo_translation_preview layout to typed final fields, so
 * callers reach them without doing their own lookups. An instance is built only by bind, which is
 * called either directly on an already inflated tree or through the inflate overloads, which
 * inflate the layout and then delegate to bind. bind resolves thirteen child IDs in a fixed order
 * and either returns a fully populated object or throws. Every public field is therefore non-null
 * once an instance exists. The included banner is exposed as its own nested binding rather than as
 * a raw View.
 */
package com.garteto.scanner.module.translation.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteto.scanner.module.translation.R;
import com.garteto.scanner.module.translation.view.TranslatePreviewLayout;
import com.garteto.wm_common.databinding.CommonLayoutBannerSatisfactionBinding;

public final class ActivityPhotoTranslationPreviewBinding implements ViewBinding {
  /**
   * This is the inflated root itself, returned by getRoot. bind casts it to FrameLayout, so the
   * layout's root element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopChange;

  @NonNull
  public final FrameLayout layoutBannerSatisfaction;

  @NonNull
  public final FrameLayout layoutBottomCopy;

  @NonNull
  public final FrameLayout layoutBottomExport;

  @NonNull
  public final LinearLayout layoutProgressBar;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final TranslatePreviewLayout layoutTranslatePreview;

  /**
   * The included banner layout is wrapped in CommonLayoutBannerSatisfactionBinding, so its inner
   * views are reached through this field rather than by ID lookups in this class.
   */
  @NonNull
  public final CommonLayoutBannerSatisfactionBinding llBannerSatisfaction;

  @NonNull
  public final TextView tvTipSwitchImage;

  @NonNull
  public final TextView tvTopDone;

  @NonNull
  public final TextView tvTopDstLang;

  @NonNull
  public final TextView tvTopSrcLang;

  /**
   * The constructor is private so that bind is the only way to build an instance, which keeps the
   * non-null guarantee on every field.
   */
  private ActivityPhotoTranslationPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull ImageView ivTopChange,
      @NonNull FrameLayout layoutBannerSatisfaction, @NonNull FrameLayout layoutBottomCopy,
      @NonNull FrameLayout layoutBottomExport, @NonNull LinearLayout layoutProgressBar,
      @NonNull RelativeLayout layoutTopBar, @NonNull TranslatePreviewLayout layoutTranslatePreview,
      @NonNull CommonLayoutBannerSatisfactionBinding llBannerSatisfaction,
      @NonNull TextView tvTipSwitchImage, @NonNull TextView tvTopDone,
      @NonNull TextView tvTopDstLang, @NonNull TextView tvTopSrcLang) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.ivTopChange = ivTopChange;
    this.layoutBannerSatisfaction = layoutBannerSatisfaction;
    this.layoutBottomCopy = layoutBottomCopy;
    this.layoutBottomExport = layoutBottomExport;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutTopBar = layoutTopBar;
    this.layoutTranslatePreview = layoutTranslatePreview;
    this.llBannerSatisfaction = llBannerSatisfaction;
    this.tvTipSwitchImage = tvTipSwitchImage;
    this.tvTopDone = tvTopDone;
    this.tvTopDstLang = tvTopDstLang;
    this.tvTopSrcLang = tvTopSrcLang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_* attributes have nothing to
   * resolve against and are dropped. Use the three-argument form when those attributes matter.
   */
  @NonNull
  public static ActivityPhotoTranslationPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityPhotoTranslationPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the view is attached by hand afterwards. That way root
    // stays the inflated layout root, not the parent that inflate returns when it attaches. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_photo_translation_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in declaration order and stops at the first one findViewById cannot find. id
   * still holds that ID when control reaches the throw, which lets the message name the exact
   * missing view. For example, if tv_top_done is absent, the ten lookups before it succeed, id
   * equals R.id.tv_top_done, and the exception reports that resource name.
   */
  @NonNull
  public static ActivityPhotoTranslationPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_change;
      ImageView ivTopChange = rootView.findViewById(id);
      if (ivTopChange == null) {
        break missingId;
      }

      id = R.id.layout_banner_satisfaction;
      FrameLayout layoutBannerSatisfaction = rootView.findViewById(id);
      if (layoutBannerSatisfaction == null) {
        break missingId;
      }

      id = R.id.layout_bottom_copy;
      FrameLayout layoutBottomCopy = rootView.findViewById(id);
      if (layoutBottomCopy == null) {
        break missingId;
      }

      id = R.id.layout_bottom_export;
      FrameLayout layoutBottomExport = rootView.findViewById(id);
      if (layoutBottomExport == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      LinearLayout layoutProgressBar = rootView.findViewById(id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_translate_preview;
      TranslatePreviewLayout layoutTranslatePreview = rootView.findViewById(id);
      if (layoutTranslatePreview == null) {
        break missingId;
      }

      id = R.id.ll_banner_satisfaction;
      // Looked up as a plain View because the typing is left to the nested binding's own bind.
      View llBannerSatisfaction = rootView.findViewById(id);
      if (llBannerSatisfaction == null) {
        break missingId;
      }
      CommonLayoutBannerSatisfactionBinding binding_llBannerSatisfaction = CommonLayoutBannerSatisfactionBinding.bind(llBannerSatisfaction);

      id = R.id.tv_tip_switch_image;
      TextView tvTipSwitchImage = rootView.findViewById(id);
      if (tvTipSwitchImage == null) {
        break missingId;
      }

      id = R.id.tv_top_done;
      TextView tvTopDone = rootView.findViewById(id);
      if (tvTopDone == null) {
        break missingId;
      }

      id = R.id.tv_top_dst_lang;
      TextView tvTopDstLang = rootView.findViewById(id);
      if (tvTopDstLang == null) {
        break missingId;
      }

      id = R.id.tv_top_src_lang;
      TextView tvTopSrcLang = rootView.findViewById(id);
      if (tvTopSrcLang == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityPhotoTranslationPreviewBinding((FrameLayout) rootView, ivTopBack,
          ivTopChange, layoutBannerSatisfaction, layoutBottomCopy, layoutBottomExport,
          layoutProgressBar, layoutTopBar, layoutTranslatePreview, binding_llBannerSatisfaction,
          tvTipSwitchImage, tvTopDone, tvTopDstLang, tvTopSrcLang);
    }
    // Runs only after a break out of the labelled block. getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
