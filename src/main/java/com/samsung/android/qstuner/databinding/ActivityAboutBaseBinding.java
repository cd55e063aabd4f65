/*
 * Binds the views of the activity_about_base layout. inflate loads the layout and hands its root
 * to bind, which looks up a button, a text view and a LinearLayout container by ID and stores them
 * with the root LinearLayout in an immutable holder. The lookups run in field order and stop at
 * the first missing view, which is reported as a NullPointerException naming that resource.
 * Callers read the views through the public final fields and the root through getRoot or
 * getRoot_2, which return the same object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBaseBinding {
  private final LinearLayout rootView;

  public final Button aboutButtonGlideLicence;

  public final TextView aboutVersionCode;

  public final LinearLayout qstarProfileListParent;

  private ActivityAboutBaseBinding(LinearLayout rootView, Button aboutButtonGlideLicence,
      TextView aboutVersionCode, LinearLayout qstarProfileListParent) {
    this.rootView = rootView;
    this.aboutButtonGlideLicence = aboutButtonGlideLicence;
    this.aboutVersionCode = aboutVersionCode;
    this.qstarProfileListParent = qstarProfileListParent;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAboutBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating never attaches the view; parent is used only for layout parameters. The root is
    // added by hand only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_about_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.about_button_glide_licence;
      Button aboutButtonGlideLicence = (Button) ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonGlideLicence == null) {
        break missingId;
      }

      id = R.id.about_version_code;
      TextView aboutVersionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionCode == null) {
        break missingId;
      }

      id = R.id.qstar_profile_list_parent;
      LinearLayout qstarProfileListParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qstarProfileListParent == null) {
        break missingId;
      }

      return new ActivityAboutBaseBinding((LinearLayout) rootView, aboutButtonGlideLicence,
          aboutVersionCode, qstarProfileListParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
