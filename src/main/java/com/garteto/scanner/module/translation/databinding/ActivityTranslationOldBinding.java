/*
 * Binds the views of the activity_translation_old layout, whose root is a LinearLayout, to sixteen
 * typed final fields. The inflate overloads inflate that layout and pass it to bind. bind is the
 * only caller of the private constructor and looks up each required ID in a fixed order. It either
 * returns an instance whose fields are all non-null or throws with the name of the first missing
 * ID. Field names do not always match the declared widget type, so rely on the type, not the name.
 */
package com.garteto.scanner.module.translation.databinding;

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

import com.garteto.scanner.module.translation.R;
import com.garteto.wm_common.view.MySpinner;

public final class ActivityTranslationOldBinding implements ViewBinding {
  /**
   * This is the inflated root, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * root element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backIb;

  @NonNull
  public final ImageView imageExchange;

  @NonNull
  public final ImageView imageFrom;

  @NonNull
  public final ImageView imageTo;

  @NonNull
  public final LinearLayout layoutTopLang;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llTranslation;

  /**
   * Despite its name, this is declared as a TextView. The view under original_copy_imageView must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView originalCopyImageView;

  @NonNull
  public final ImageView originalEditImageView;

  /**
   * This is an EditText, so its text can be edited by the user as well as set in code.
   */
  @NonNull
  public final EditText originalTextview;

  @NonNull
  public final MySpinner spinnerFrom;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * This is also declared as a TextView despite its name, and the same type rule applies to
   * translation_copy_imageView.
   */
  @NonNull
  public final TextView translationCopyImageView;

  @NonNull
  public final EditText translationTextview;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView tvLangTo;

  /**
   * The constructor is private so that bind is the only way to build an instance, which keeps
   * every field non-null.
   */
  private ActivityTranslationOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backIb, @NonNull ImageView imageExchange,
      @NonNull ImageView imageFrom, @NonNull ImageView imageTo,
      @NonNull LinearLayout layoutTopLang, @NonNull LinearLayout llOriginal,
      @NonNull LinearLayout llTranslation, @NonNull TextView originalCopyImageView,
      @NonNull ImageView originalEditImageView, @NonNull EditText originalTextview,
      @NonNull MySpinner spinnerFrom, @NonNull RelativeLayout toolBar,
      @NonNull TextView translationCopyImageView, @NonNull EditText translationTextview,
      @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo) {
    this.rootView = rootView;
    this.backIb = backIb;
    this.imageExchange = imageExchange;
    this.imageFrom = imageFrom;
    this.imageTo = imageTo;
    this.layoutTopLang = layoutTopLang;
    this.llOriginal = llOriginal;
    this.llTranslation = llTranslation;
    this.originalCopyImageView = originalCopyImageView;
    this.originalEditImageView = originalEditImageView;
    this.originalTextview = originalTextview;
    this.spinnerFrom = spinnerFrom;
    this.toolBar = toolBar;
    this.translationCopyImageView = translationCopyImageView;
    this.translationTextview = translationTextview;
    this.tvLangFrom = tvLangFrom;
    this.tvLangTo = tvLangTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_* attributes are dropped. Use the
   * three-argument form when they matter.
   */
  @NonNull
  public static ActivityTranslationOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityTranslationOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is attached by hand afterwards. That way root
    // stays the LinearLayout root rather than the parent, while parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_translation_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in declaration order and stops at the first one that is missing, leaving id set
   * to that ID for the exception message. For example, if tool_bar is absent, the eleven lookups
   * before it succeed, id equals R.id.tool_bar, and the thrown message names it.
   */
  @NonNull
  public static ActivityTranslationOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_ib;
      ImageButton backIb = rootView.findViewById(id);
      if (backIb == null) {
        break missingId;
      }

      id = R.id.image_exchange;
      ImageView imageExchange = rootView.findViewById(id);
      if (imageExchange == null) {
        break missingId;
      }

      id = R.id.image_from;
      ImageView imageFrom = rootView.findViewById(id);
      if (imageFrom == null) {
        break missingId;
      }

      id = R.id.image_to;
      ImageView imageTo = rootView.findViewById(id);
      if (imageTo == null) {
        break missingId;
      }

      id = R.id.layout_top_lang;
      LinearLayout layoutTopLang = rootView.findViewById(id);
      if (layoutTopLang == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = rootView.findViewById(id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_translation;
      LinearLayout llTranslation = rootView.findViewById(id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.original_copy_imageView;
      // findViewById's result is cast to the declared type on assignment. A view that has this ID
      // but is a different class throws ClassCastException instead of taking the null path.
      TextView originalCopyImageView = rootView.findViewById(id);
      if (originalCopyImageView == null) {
        break missingId;
      }

      id = R.id.original_edit_imageView;
      ImageView originalEditImageView = rootView.findViewById(id);
      if (originalEditImageView == null) {
        break missingId;
      }

      id = R.id.original_textview;
      EditText originalTextview = rootView.findViewById(id);
      if (originalTextview == null) {
        break missingId;
      }

      id = R.id.spinner_from;
      MySpinner spinnerFrom = rootView.findViewById(id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.translation_copy_imageView;
      TextView translationCopyImageView = rootView.findViewById(id);
      if (translationCopyImageView == null) {
        break missingId;
      }

      id = R.id.translation_textview;
      EditText translationTextview = rootView.findViewById(id);
      if (translationTextview == null) {
        break missingId;
      }

      id = R.id.tv_lang_from;
      TextView tvLangFrom = rootView.findViewById(id);
      if (tvLangFrom == null) {
        break missingId;
      }

      id = R.id.tv_lang_to;
      TextView tvLangTo = rootView.findViewById(id);
      if (tvLangTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTranslationOldBinding((LinearLayout) rootView, backIb, imageExchange,
          imageFrom, imageTo, layoutTopLang, llOriginal, llTranslation, originalCopyImageView,
          originalEditImageView, originalTextview, spinnerFrom, toolBar, translationCopyImageView,
          translationTextview, tvLangFrom, tvLangTo);
    }
    // Runs only after a break out of the labelled block. getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
