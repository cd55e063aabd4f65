/*
 * Binds the qs_coloring_item_color_setting_layout tree to typed fields for a setting row with
 * title and summary text, a color view and an image view. inflate builds the tree and calls bind,
 * which checks four child ids in order and throws on the first one missing. The itemSettingRoot
 * field is the root view itself rather than a looked-up child, so it always equals getRoot().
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

public final class QsColoringItemColorSettingLayoutBinding {
  private final LinearLayout rootView;

  public final View itemColor;

  public final ImageView itemColorEmpty;

  /**
   * Same instance as rootView; it is not searched for by id.
   */
  public final LinearLayout itemSettingRoot;

  public final TextView itemSummary;

  public final TextView itemTitle;

  private QsColoringItemColorSettingLayoutBinding(LinearLayout rootView,
      View itemColor, ImageView itemColorEmpty,
      LinearLayout itemSettingRoot, TextView itemSummary,
      TextView itemTitle) {
    this.rootView = rootView;
    this.itemColor = itemColor;
    this.itemColorEmpty = itemColorEmpty;
    this.itemSettingRoot = itemSettingRoot;
    this.itemSummary = itemSummary;
    this.itemTitle = itemTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringItemColorSettingLayoutBinding inflate(LayoutInflater inflater) {
    // The root is neither attached nor given parent layout parameters, so the caller places
    // getRoot().
    return inflate(inflater, null, false);
  }

  public static QsColoringItemColorSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the inflater returns this layout's root for bind, not
    // the parent.
    View root = inflater.inflate(R.layout.qs_coloring_item_color_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringItemColorSettingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_color;
      View itemColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.item_color_empty;
      ImageView itemColorEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemColorEmpty == null) {
        break missingId;
      }

      // No id is set here because nothing can be missing. The next lookup updates id before it
      // runs, so a failure on item_summary still gets the right message.
      LinearLayout itemSettingRoot = (LinearLayout) rootView;

      id = R.id.item_summary;
      TextView itemSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSummary == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // rootView and itemSettingRoot receive the same root; a non-LinearLayout root would already
      // have thrown ClassCastException at the earlier cast.
      return new QsColoringItemColorSettingLayoutBinding((LinearLayout) rootView, itemColor,
          itemColorEmpty, itemSettingRoot, itemSummary, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
