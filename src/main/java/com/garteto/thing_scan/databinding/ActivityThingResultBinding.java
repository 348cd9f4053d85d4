/*
 * Gives typed access to the activity_thing_result layout. inflate builds the view tree and hands
 * it to bind, which looks up 18 child views by id and stores them in final fields. The root must
 * be a ConstraintLayout. bind throws before constructing the object if any lookup returns null, so
 * every field of a constructed instance refers to a view found in that tree, and callers can read
 * the fields without null checks.
 */
package com.garteto.thing_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.thing_scan.R;
import com.garteto.thing_scan.view.DrawableCenterTextView;
import com.garteto.thing_scan.view.SmoothTransIndicator;

public final class ActivityThingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView goLookInfoTv;

  @NonNull
  public final TextView knowInfoTv;

  @NonNull
  public final ImageView leftImg;

  /**
   * Although named line, this view is stored as a TextView, so the layout element with this id
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llBannerSatisfaction;

  /**
   * saveTv and shareTv must be the app's DrawableCenterTextView in the layout, not a plain
   * TextView.
   */
  @NonNull
  public final DrawableCenterTextView saveTv;

  @NonNull
  public final DrawableCenterTextView shareTv;

  @NonNull
  public final SmoothTransIndicator smoothTransIndicator;

  @NonNull
  public final ImageView srcImg;

  @NonNull
  public final ConstraintLayout tjCl;

  @NonNull
  public final LinearLayout tjFl;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvSatisInfo;

  @NonNull
  public final TextView tvSatisNo;

  @NonNull
  public final TextView tvSatisYes;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityThingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull CardView cardView, @NonNull TextView goLookInfoTv,
      @NonNull TextView knowInfoTv, @NonNull ImageView leftImg, @NonNull TextView line,
      @NonNull LinearLayout llBannerSatisfaction, @NonNull DrawableCenterTextView saveTv,
      @NonNull DrawableCenterTextView shareTv, @NonNull SmoothTransIndicator smoothTransIndicator,
      @NonNull ImageView srcImg, @NonNull ConstraintLayout tjCl, @NonNull LinearLayout tjFl,
      @NonNull FrameLayout topBar, @NonNull TextView tvSatisInfo, @NonNull TextView tvSatisNo,
      @NonNull TextView tvSatisYes, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardView = cardView;
    this.goLookInfoTv = goLookInfoTv;
    this.knowInfoTv = knowInfoTv;
    this.leftImg = leftImg;
    this.line = line;
    this.llBannerSatisfaction = llBannerSatisfaction;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
    this.smoothTransIndicator = smoothTransIndicator;
    this.srcImg = srcImg;
    this.tjCl = tjCl;
    this.tjFl = tjFl;
    this.topBar = topBar;
    this.tvSatisInfo = tvSatisInfo;
    this.tvSatisNo = tvSatisNo;
    this.tvSatisYes = tvSatisYes;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because it is dereferenced here.
    View root = inflater.inflate(R.layout.activity_thing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThingResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id first, so when a break leaves this block, id still holds the
    // first view that was not found, and later views are never looked up. For example, if cardView
    // is absent, backImg succeeds, id becomes R.id.cardView, the break fires, and the exception
    // names cardView's resource.
    missingId: {
      id = R.id.backImg;
      // findViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment rather than producing null.
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.goLookInfoTv;
      TextView goLookInfoTv = rootView.findViewById(id);
      if (goLookInfoTv == null) {
        break missingId;
      }

      id = R.id.knowInfoTv;
      TextView knowInfoTv = rootView.findViewById(id);
      if (knowInfoTv == null) {
        break missingId;
      }

      id = R.id.leftImg;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Underscore ids in the layout, such as ll_banner_satisfaction, are bound to camel-case
      // fields.
      id = R.id.ll_banner_satisfaction;
      LinearLayout llBannerSatisfaction = rootView.findViewById(id);
      if (llBannerSatisfaction == null) {
        break missingId;
      }

      id = R.id.saveTv;
      DrawableCenterTextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      DrawableCenterTextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.smoothTransIndicator;
      SmoothTransIndicator smoothTransIndicator = rootView.findViewById(id);
      if (smoothTransIndicator == null) {
        break missingId;
      }

      id = R.id.srcImg;
      ImageView srcImg = rootView.findViewById(id);
      if (srcImg == null) {
        break missingId;
      }

      id = R.id.tjCl;
      ConstraintLayout tjCl = rootView.findViewById(id);
      if (tjCl == null) {
        break missingId;
      }

      id = R.id.tjFl;
      LinearLayout tjFl = rootView.findViewById(id);
      if (tjFl == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_satis_info;
      TextView tvSatisInfo = rootView.findViewById(id);
      if (tvSatisInfo == null) {
        break missingId;
      }

      id = R.id.tv_satis_no;
      TextView tvSatisNo = rootView.findViewById(id);
      if (tvSatisNo == null) {
        break missingId;
      }

      id = R.id.tv_satis_yes;
      TextView tvSatisYes = rootView.findViewById(id);
      if (tvSatisYes == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // This line is reached only when all 18 lookups succeeded; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityThingResultBinding((ConstraintLayout) rootView, backImg, cardView,
          goLookInfoTv, knowInfoTv, leftImg, line, llBannerSatisfaction, saveTv, shareTv,
          smoothTransIndicator, srcImg, tjCl, tjFl, topBar, tvSatisInfo, tvSatisNo, tvSatisYes,
          viewPage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
