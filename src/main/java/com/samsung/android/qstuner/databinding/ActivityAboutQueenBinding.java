/*
 * Binds activity_about_queen, whose root is a ConstraintLayout, to eleven child views covering
 * buttons, text, images and layouts. inflate creates the layout and passes its root to bind. bind
 * searches for each child by ID in alphabetical field order, breaking out at the first one not
 * found. When all are present, it returns an immutable holder exposing them as public final
 * fields. Otherwise it throws a NullPointerException carrying the resource name of the missing ID.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutQueenBinding {
  /**
   * Root of the inflated layout, cast from the View passed to bind; getRoot and getRoot_2 both
   * return it.
   */
  private final ConstraintLayout rootView;

  public final Button aboutButtonGlideLicence;

  public final TextView aboutText;

  public final LinearLayout aboutTextLayout;

  public final TextView aboutVersionCode;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout contents;

  public final TextView developerDescription;

  public final ImageView developerImage;

  public final TextView developerName;

  public final ImageView favorite;

  public final TextView version;

  /**
   * Private, so instances come only from bind, after each of the eleven child views has been
   * found.
   */
  private ActivityAboutQueenBinding(ConstraintLayout rootView,
      Button aboutButtonGlideLicence, TextView aboutText, LinearLayout aboutTextLayout,
      TextView aboutVersionCode, ConstraintLayout constraintLayout, LinearLayout contents,
      TextView developerDescription, ImageView developerImage, TextView developerName,
      ImageView favorite, TextView version) {
    this.rootView = rootView;
    this.aboutButtonGlideLicence = aboutButtonGlideLicence;
    this.aboutText = aboutText;
    this.aboutTextLayout = aboutTextLayout;
    this.aboutVersionCode = aboutVersionCode;
    this.constraintLayout = constraintLayout;
    this.contents = contents;
    this.developerDescription = developerDescription;
    this.developerImage = developerImage;
    this.developerName = developerName;
    this.favorite = favorite;
    this.version = version;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAboutQueenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout parameters. Adding to it happens here when
   * attachToParent is true, so parent may be null only when that flag is false.
   */
  public static ActivityAboutQueenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutQueenBinding bind(View rootView) {
    int id;
    // Each missing view breaks out of this labelled block, so the return at its end is reached
    // only when all eleven lookups gave non-null views.
    missingId: {
      id = R.id.about_button_glide_licence;
      // Each cast relies on the layout's view type at that ID; a different widget type there
      // throws ClassCastException rather than the missing-view error.
      Button aboutButtonGlideLicence = (Button) ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonGlideLicence == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_text_layout;
      LinearLayout aboutTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutTextLayout == null) {
        break missingId;
      }

      id = R.id.about_version_code;
      TextView aboutVersionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionCode == null) {
        break missingId;
      }

      // Found through findChildViewById by ID, unlike rootView, which is only cast.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contents;
      LinearLayout contents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.developer_description;
      TextView developerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (developerDescription == null) {
        break missingId;
      }

      id = R.id.developer_image;
      ImageView developerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (developerImage == null) {
        break missingId;
      }

      id = R.id.developer_name;
      TextView developerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting rootView here requires the inflated root to be a ConstraintLayout.
      return new ActivityAboutQueenBinding((ConstraintLayout) rootView, aboutButtonGlideLicence,
          aboutText, aboutTextLayout, aboutVersionCode, constraintLayout, contents,
          developerDescription, developerImage, developerName, favorite, version);
    }
    // Reached only through a break, so id names the first absent view: with about_text missing, id
    // is R.id.about_text and none of the nine later lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
