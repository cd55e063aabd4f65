/*
 * Gives typed access to a LinearLayout-rooted item holding an image and two text views. inflate
 * creates the tree and passes it to bind. bind finds the three children in a fixed order and
 * either builds the holder or throws, naming the first missing id.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAboutItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devComment;

  @NonNull
  public final ImageView devImage;

  @NonNull
  public final TextView devName;

  /**
   * Two parameters are TextViews, devComment and devName. Swapping them would still compile, so
   * the order here must match the order of the assignments.
   */
  private LayoutAboutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView devComment,
      @NonNull ImageView devImage, @NonNull TextView devName) {
    this.rootView = rootView;
    this.devComment = devComment;
    this.devImage = devImage;
    this.devName = devName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView keeps the inflated root as the
    // value passed to bind, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      // dev_comment is checked first, then dev_image, then dev_name. For example, if both
      // dev_image and dev_name are missing, dev_image is reported.
      id = R.id.dev_comment;
      TextView devComment = ViewBindings.findChildViewById(rootView, id);
      if (devComment == null) {
        break missingId;
      }

      id = R.id.dev_image;
      ImageView devImage = ViewBindings.findChildViewById(rootView, id);
      if (devImage == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new LayoutAboutItemBinding((LinearLayout) rootView, devComment, devImage, devName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
