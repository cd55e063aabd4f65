/*
 * Binds the qs_coloring_item_background_setting_layout tree to two typed fields, a plain view and
 * a title text view. inflate creates the tree and defers to bind, which looks up both ids and
 * throws a NullPointerException naming the first one missing.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringItemBackgroundSettingLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view type with this id satisfies bind.
   */
  public final View backgroundColor;

  public final TextView backgroundColorTitle;

  private QsColoringItemBackgroundSettingLayoutBinding(LinearLayout rootView,
      View backgroundColor, TextView backgroundColorTitle) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.backgroundColorTitle = backgroundColorTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringItemBackgroundSettingLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QsColoringItemBackgroundSettingLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. Attaching, if requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.qs_coloring_item_background_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringItemBackgroundSettingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background_color;
      View backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      // Reached only when background_color was found. If this lookup fails, id now names
      // background_color_title for the message.
      id = R.id.background_color_title;
      TextView backgroundColorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorTitle == null) {
        break missingId;
      }

      return new QsColoringItemBackgroundSettingLayoutBinding((LinearLayout) rootView,
          backgroundColor, backgroundColorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
