/*
 * Binds the activity_about_peace_right_picture_profile layout. It uses the same three child IDs
 * and the same AboutProfilePeaceRow root type as the left-picture binding, so only the inflated
 * layout differs. bind checks the image, the name title and the sub text in that order. The first
 * absent one ends the search and is named in a NullPointerException, and a holder is built only
 * when all three are present.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.moreinfo.AboutProfilePeaceRow;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutPeaceRightPictureProfileBinding {
  private final AboutProfilePeaceRow rootView;

  public final ImageView qstarProfileImage;

  public final TextView qstarProfileNameTitle;

  public final TextView qstarProfileSubText;

  private ActivityAboutPeaceRightPictureProfileBinding(AboutProfilePeaceRow rootView,
      ImageView qstarProfileImage, TextView qstarProfileNameTitle, TextView qstarProfileSubText) {
    this.rootView = rootView;
    this.qstarProfileImage = qstarProfileImage;
    this.qstarProfileNameTitle = qstarProfileNameTitle;
    this.qstarProfileSubText = qstarProfileSubText;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public AboutProfilePeaceRow getRoot_2() {
    return rootView;
  }

  public static ActivityAboutPeaceRightPictureProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutPeaceRightPictureProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_peace_right_picture_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutPeaceRightPictureProfileBinding bind(View rootView) {
    int id;
    // Example: if the image is found but qstar_profile_name_title is absent, the break leaves id
    // at R.id.qstar_profile_name_title, and the sub text is never looked up.
    missingId: {
      id = R.id.qstar_profile_image;
      ImageView qstarProfileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qstarProfileImage == null) {
        break missingId;
      }

      id = R.id.qstar_profile_name_title;
      TextView qstarProfileNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qstarProfileNameTitle == null) {
        break missingId;
      }

      id = R.id.qstar_profile_sub_text;
      TextView qstarProfileSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qstarProfileSubText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails with ClassCastException only
      // after every child lookup succeeded.
      return new ActivityAboutPeaceRightPictureProfileBinding((AboutProfilePeaceRow) rootView,
          qstarProfileImage, qstarProfileNameTitle, qstarProfileSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
