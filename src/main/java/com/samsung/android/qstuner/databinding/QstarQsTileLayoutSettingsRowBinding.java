/*
 * Wraps one tile layout settings row, exposing its titles, help icon, slider, switch, dividers and
 * their containers. The root must be a QStarQsTileLayoutSettingsRow, and it is stored twice, as
 * the private root and as qstarSettingsRowLayout. Both inflate overloads end in bind, which looks
 * up fourteen required views in alphabetical id order. It fails at the first one absent with a
 * NullPointerException naming that id. Every child here is required, so a layout variant dropping
 * even a divider cannot be bound by this class.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;
import com.samsung.android.qstuner.rio.view.panel.QStarQsTileLayoutSettingsRow;

import androidx.viewbinding.ViewBindings;

public final class QstarQsTileLayoutSettingsRowBinding {
  private final QStarQsTileLayoutSettingsRow rootView;

  /**
   * Typed only as View, so any view class in the layout fits; the same holds for rowDivider.
   */
  public final View clickableDivider;

  public final SeslSeekBar gridSlider;

  public final ImageView helpIconImageImageview;

  public final LinearLayout helpIconImageImageviewContainer;

  public final TextView mainTitle;

  public final LinearLayout qstarQsTileLayoutSettingsRowContainer;

  /**
   * The same object as the one getRoot returns, assigned in bind by casting the root.
   */
  public final QStarQsTileLayoutSettingsRow qstarSettingsRowLayout;

  public final View rowDivider;

  public final LinearLayout rowTitleContainer;

  public final RelativeLayout settingsRowContainer;

  public final LinearLayout settingsRowSeekbarContainer;

  public final QStarSettingsSwitch settingsRowSwitch;

  public final LinearLayout settingsRowSwitchContainer;

  public final TextView subText;

  private QstarQsTileLayoutSettingsRowBinding(QStarQsTileLayoutSettingsRow rootView,
      View clickableDivider, SeslSeekBar gridSlider,
      ImageView helpIconImageImageview,
      LinearLayout helpIconImageImageviewContainer, TextView mainTitle,
      LinearLayout qstarQsTileLayoutSettingsRowContainer,
      QStarQsTileLayoutSettingsRow qstarSettingsRowLayout, View rowDivider,
      LinearLayout rowTitleContainer, RelativeLayout settingsRowContainer,
      LinearLayout settingsRowSeekbarContainer,
      QStarSettingsSwitch settingsRowSwitch,
      LinearLayout settingsRowSwitchContainer, TextView subText) {
    this.rootView = rootView;
    this.clickableDivider = clickableDivider;
    this.gridSlider = gridSlider;
    this.helpIconImageImageview = helpIconImageImageview;
    this.helpIconImageImageviewContainer = helpIconImageImageviewContainer;
    this.mainTitle = mainTitle;
    this.qstarQsTileLayoutSettingsRowContainer = qstarQsTileLayoutSettingsRowContainer;
    this.qstarSettingsRowLayout = qstarSettingsRowLayout;
    this.rowDivider = rowDivider;
    this.rowTitleContainer = rowTitleContainer;
    this.settingsRowContainer = settingsRowContainer;
    this.settingsRowSeekbarContainer = settingsRowSeekbarContainer;
    this.settingsRowSwitch = settingsRowSwitch;
    this.settingsRowSwitchContainer = settingsRowSwitchContainer;
    this.subText = subText;
  }

  public QStarQsTileLayoutSettingsRow getRoot() {
    return rootView;
  }

  public static QstarQsTileLayoutSettingsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QstarQsTileLayoutSettingsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.qstar_qs_tile_layout_settings_row, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QstarQsTileLayoutSettingsRowBinding bind(View rootView) {
    int id;
    // id is updated before each search, so a break leaves exactly the missing view's id. For
    // example, with clickable_divider present and grid_slider absent, the run breaks at the second
    // lookup and the message names grid_slider.
    missingId: {
      id = R.id.clickable_divider;
      // findChildViewById searches only below rootView, so the root's own id can never be matched
      // this way.
      View clickableDivider = ViewBindings.findChildViewById(rootView, id);
      if (clickableDivider == null) {
        break missingId;
      }

      id = R.id.grid_slider;
      // A view with this id but of another class fails the cast with a ClassCastException, not the
      // missing-view message.
      SeslSeekBar gridSlider = (SeslSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (gridSlider == null) {
        break missingId;
      }

      id = R.id.help_icon_image_imageview;
      ImageView helpIconImageImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpIconImageImageview == null) {
        break missingId;
      }

      id = R.id.help_icon_image_imageview_container;
      LinearLayout helpIconImageImageviewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpIconImageImageviewContainer == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.qstar_qs_tile_layout_settings_row_container;
      LinearLayout qstarQsTileLayoutSettingsRowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qstarQsTileLayoutSettingsRowContainer == null) {
        break missingId;
      }

      // Taken by cast: the root itself is the row layout, and a root of another class throws a
      // ClassCastException before row_divider is checked.
      QStarQsTileLayoutSettingsRow qstarSettingsRowLayout = (QStarQsTileLayoutSettingsRow) rootView;

      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      id = R.id.row_title_container;
      LinearLayout rowTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTitleContainer == null) {
        break missingId;
      }

      id = R.id.settings_row_container;
      RelativeLayout settingsRowContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRowContainer == null) {
        break missingId;
      }

      id = R.id.settings_row_seekbar_container;
      LinearLayout settingsRowSeekbarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRowSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.settings_row_switch;
      QStarSettingsSwitch settingsRowSwitch = (QStarSettingsSwitch) ViewBindings.findChildViewById(rootView, id);
      if (settingsRowSwitch == null) {
        break missingId;
      }

      id = R.id.settings_row_switch_container;
      LinearLayout settingsRowSwitchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRowSwitchContainer == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, so a swap
      // would still compile but fill the wrong fields.
      return new QstarQsTileLayoutSettingsRowBinding((QStarQsTileLayoutSettingsRow) rootView,
          clickableDivider, gridSlider, helpIconImageImageview, helpIconImageImageviewContainer,
          mainTitle, qstarQsTileLayoutSettingsRowContainer, qstarSettingsRowLayout, rowDivider,
          rowTitleContainer, settingsRowContainer, settingsRowSeekbarContainer, settingsRowSwitch,
          settingsRowSwitchContainer, subText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
