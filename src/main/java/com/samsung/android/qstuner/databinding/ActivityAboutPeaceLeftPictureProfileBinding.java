/*
 * Binds the activity_about_peace_left_picture_profile layout, whose root is an
 * AboutProfilePeaceRow, to one image view and two text views. inflate builds the layout and passes
 * its root to bind. bind finds each child by ID in the order image, name title, sub text, and
 * returns a holder only when all three exist; otherwise it throws a NullPointerException that
 * names the first missing ID.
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

public final class ActivityAboutPeaceLeftPictureProfileBinding {
  private final AboutProfilePeaceRow rootView;

  public final ImageView qstarProfileImage;

  public final TextView qstarProfileNameTitle;

  public final TextView qstarProfileSubText;

  private ActivityAboutPeaceLeftPictureProfileBinding(AboutProfilePeaceRow rootView,
      ImageView qstarProfileImage, TextView qstarProfileNameTitle, TextView qstarProfileSubText) {
    this.rootView = rootView;
    this.qstarProfileImage = qstarProfileImage;
    this.qstarProfileNameTitle = qstarProfileNameTitle;
    this.qstarProfileSubText = qstarProfileSubText;
  }

  /**
   * Both root getters return the same object: getRoot gives it as a plain View and getRoot_2 as
   * AboutProfilePeaceRow.
   */
  public View getRoot() {
    return getRoot_2();
  }

  public AboutProfilePeaceRow getRoot_2() {
    return rootView;
  }

  public static ActivityAboutPeaceLeftPictureProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutPeaceLeftPictureProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the root is added to
    // parent by hand, so a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_peace_left_picture_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutPeaceLeftPictureProfileBinding bind(View rootView) {
    int id;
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

      // rootView must itself be an AboutProfilePeaceRow; any other root fails this cast with a
      // ClassCastException even when all three children were found.
      return new ActivityAboutPeaceLeftPictureProfileBinding((AboutProfilePeaceRow) rootView,
          qstarProfileImage, qstarProfileNameTitle, qstarProfileSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
