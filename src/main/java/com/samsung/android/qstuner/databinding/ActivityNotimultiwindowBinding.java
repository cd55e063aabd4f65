/*
 * Binds activity_notimultiwindow, a LinearLayout root holding an image view. nmwContainer is the
 * root itself, cast before any lookup. Only nmw_help_animation is searched for by ID, so the
 * NullPointerException path can name only that one ID.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNotimultiwindowBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one View.
   */
  public final LinearLayout nmwContainer;

  public final ImageView nmwHelpAnimation;

  private ActivityNotimultiwindowBinding(LinearLayout rootView, LinearLayout nmwContainer,
      ImageView nmwHelpAnimation) {
    this.rootView = rootView;
    this.nmwContainer = nmwContainer;
    this.nmwHelpAnimation = nmwHelpAnimation;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ActivityNotimultiwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotimultiwindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notimultiwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotimultiwindowBinding bind(View rootView) {
    // Runs ahead of the labelled block, so a root that is not a LinearLayout fails with
    // ClassCastException before the image lookup.
    LinearLayout nmwContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.nmw_help_animation;
      ImageView nmwHelpAnimation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nmwHelpAnimation == null) {
        break missingId;
      }

      return new ActivityNotimultiwindowBinding((LinearLayout) rootView, nmwContainer,
          nmwHelpAnimation);
    }
    // Reachable only when nmw_help_animation was not found, so id is always that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
