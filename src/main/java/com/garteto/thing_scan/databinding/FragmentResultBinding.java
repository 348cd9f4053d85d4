/*
 * Gives typed access to the fragment_result layout, whose root is a NestedScrollView holding two
 * images and six text views. inflate builds the tree and passes it to bind, which checks all eight
 * children in a fixed order. The constructor runs only after every lookup has succeeded, so each
 * public field of an instance refers to a view in the tree that getRoot returns.
 */
package com.garteto.thing_scan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.thing_scan.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView desImg;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView similarScoreTv;

  @NonNull
  public final TextView similarTipTv;

  @NonNull
  public final ImageView upDownImg;

  /**
   * Despite its name, urlImg is looked up and stored as a TextView, so the layout element must be
   * one.
   */
  @NonNull
  public final TextView urlImg;

  /**
   * The constructor is private; bind is the only caller, and it passes only non-null views.
   */
  private FragmentResultBinding(@NonNull NestedScrollView rootView, @NonNull ImageView desImg,
      @NonNull TextView descTv, @NonNull TextView labelTv, @NonNull TextView nameTv,
      @NonNull TextView similarScoreTv, @NonNull TextView similarTipTv,
      @NonNull ImageView upDownImg, @NonNull TextView urlImg) {
    this.rootView = rootView;
    this.desImg = desImg;
    this.descTv = descTv;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
    this.similarScoreTv = similarScoreTv;
    this.similarTipTv = similarTipTv;
    this.upDownImg = upDownImg;
    this.urlImg = urlImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from desImg through urlImg, and id keeps the last id tried. For example, if
    // labelTv and urlImg are both missing, the block stops at labelTv, so the exception names
    // labelTv and urlImg is never checked.
    missingId: {
      id = R.id.desImg;
      ImageView desImg = rootView.findViewById(id);
      if (desImg == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.similarScoreTv;
      TextView similarScoreTv = rootView.findViewById(id);
      if (similarScoreTv == null) {
        break missingId;
      }

      id = R.id.similarTipTv;
      TextView similarTipTv = rootView.findViewById(id);
      if (similarTipTv == null) {
        break missingId;
      }

      id = R.id.upDownImg;
      ImageView upDownImg = rootView.findViewById(id);
      if (upDownImg == null) {
        break missingId;
      }

      id = R.id.urlImg;
      TextView urlImg = rootView.findViewById(id);
      if (urlImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a NestedScrollView.
      return new FragmentResultBinding((NestedScrollView) rootView, desImg, descTv, labelTv, nameTv,
          similarScoreTv, similarTipTv, upDownImg, urlImg);
    }
    // The numeric id is turned into its resource name so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
