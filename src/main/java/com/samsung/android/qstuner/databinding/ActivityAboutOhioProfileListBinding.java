/*
 * Binds activity_about_ohio_profile_list. bind looks up one ImageView and one TextView under the
 * given root and stores them, with the root cast to LinearLayout, in an immutable holder; inflate
 * creates the layout first and then calls bind. A missing view stops the lookups and is reported
 * by resource name in a NullPointerException.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutOhioProfileListBinding {
  private final LinearLayout rootView;

  public final ImageView aboutSecondEngineer;

  public final TextView giyongsComment;

  private ActivityAboutOhioProfileListBinding(LinearLayout rootView, ImageView aboutSecondEngineer,
      TextView giyongsComment) {
    this.rootView = rootView;
    this.aboutSecondEngineer = aboutSecondEngineer;
    this.giyongsComment = giyongsComment;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAboutOhioProfileListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutOhioProfileListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_ohio_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutOhioProfileListBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failing view's ID: if
    // giyongs_comment is absent, the message names R.id.giyongs_comment, after
    // about_second_engineer was found.
    missingId: {
      id = R.id.about_second_engineer;
      ImageView aboutSecondEngineer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutSecondEngineer == null) {
        break missingId;
      }

      id = R.id.giyongs_comment;
      TextView giyongsComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giyongsComment == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ActivityAboutOhioProfileListBinding((LinearLayout) rootView, aboutSecondEngineer,
          giyongsComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
