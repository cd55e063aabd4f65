/*
 * Binds the qs_coloring_item_switch_setting_layout tree to typed fields for a setting row with
 * title and summary text, a switch, and a seek bar container holding a seek bar and two level
 * labels. inflate builds the tree and passes it to bind. bind checks seven child ids in a fixed
 * order and throws a NullPointerException naming the first one missing. itemSettingRoot is not a
 * child but the root itself, so it equals getRoot().
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringItemSwitchSettingLayoutBinding {
  private final LinearLayout rootView;

  public final SeekBar itemSeekbar;

  /**
   * Alias of rootView, assigned in bind without a lookup.
   */
  public final LinearLayout itemSettingRoot;

  public final TextView itemSummary;

  public final Switch itemSwitch;

  public final TextView itemTitle;

  /**
   * A distinct LinearLayout found by id, unlike itemSettingRoot, which is the root.
   */
  public final LinearLayout seekbarRoot;

  public final TextView textLevel1;

  public final TextView textLevel2;

  private QsColoringItemSwitchSettingLayoutBinding(LinearLayout rootView,
      SeekBar itemSeekbar, LinearLayout itemSettingRoot,
      TextView itemSummary, Switch itemSwitch, TextView itemTitle,
      LinearLayout seekbarRoot, TextView textLevel1,
      TextView textLevel2) {
    this.rootView = rootView;
    this.itemSeekbar = itemSeekbar;
    this.itemSettingRoot = itemSettingRoot;
    this.itemSummary = itemSummary;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
    this.seekbarRoot = seekbarRoot;
    this.textLevel1 = textLevel1;
    this.textLevel2 = textLevel2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringItemSwitchSettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QsColoringItemSwitchSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the value passed to bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.qs_coloring_item_switch_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringItemSwitchSettingLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_seekbar;
      // A view with this id that is not a SeekBar throws ClassCastException rather than the
      // missing-view error.
      SeekBar itemSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (itemSeekbar == null) {
        break missingId;
      }

      // This cast runs after only the seek bar lookup, so a root of the wrong type fails here
      // before the remaining ids are checked.
      LinearLayout itemSettingRoot = (LinearLayout) rootView;

      id = R.id.item_summary;
      TextView itemSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSummary == null) {
        break missingId;
      }

      id = R.id.item_switch;
      // Cast to android.widget.Switch, so any other view type under this id throws
      // ClassCastException.
      Switch itemSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.seekbar_root;
      LinearLayout seekbarRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekbarRoot == null) {
        break missingId;
      }

      id = R.id.text_level1;
      TextView textLevel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevel1 == null) {
        break missingId;
      }

      // Last check: if only text_level2 is missing, the six earlier lookups succeed and the
      // message names text_level2.
      id = R.id.text_level2;
      TextView textLevel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLevel2 == null) {
        break missingId;
      }

      return new QsColoringItemSwitchSettingLayoutBinding((LinearLayout) rootView, itemSeekbar,
          itemSettingRoot, itemSummary, itemSwitch, itemTitle, seekbarRoot, textLevel1, textLevel2);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
