/*
 * Wraps the coloring settings layout in typed fields, so callers reach its two titles, the color
 * list, the inner layout and the scroll view without repeated lookups. Both inflate overloads end
 * in bind, which finds each required child by id in a fixed order and stops at the first one
 * absent. The root must be a QSColoringSettings, and coloringSettingsRoot holds that same root
 * object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ohio.coloring.QSColoringSettings;

import androidx.viewbinding.ViewBindings;

public final class QsColoringSettingsLayoutBinding {
  private final QSColoringSettings rootView;

  public final LinearLayout colorSettingsList;

  public final TextView colorSettingsTitle;

  public final QSColoringSettings coloringSettingsRoot;

  public final TextView otherSettingsTitle;

  public final LinearLayout settingsLayoutRoot;

  public final ScrollView settingsScroll;

  private QsColoringSettingsLayoutBinding(QSColoringSettings rootView,
      LinearLayout colorSettingsList, TextView colorSettingsTitle,
      QSColoringSettings coloringSettingsRoot, TextView otherSettingsTitle,
      LinearLayout settingsLayoutRoot, ScrollView settingsScroll) {
    this.rootView = rootView;
    this.colorSettingsList = colorSettingsList;
    this.colorSettingsTitle = colorSettingsTitle;
    this.coloringSettingsRoot = coloringSettingsRoot;
    this.otherSettingsTitle = otherSettingsTitle;
    this.settingsLayoutRoot = settingsLayoutRoot;
    this.settingsScroll = settingsScroll;
  }

  public QSColoringSettings getRoot() {
    return rootView;
  }

  public static QsColoringSettingsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QsColoringSettingsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that bind gets the inflated layout root; asked to
    // attach, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.qs_coloring_settings_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringSettingsLayoutBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just searched. For example, if
    // color_settings_list is found but color_settings_title is not, the message names
    // color_settings_title.
    missingId: {
      id = R.id.color_settings_list;
      // findChildViewById searches below rootView, not rootView itself, which is why the root is
      // taken by cast further down.
      LinearLayout colorSettingsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorSettingsList == null) {
        break missingId;
      }

      id = R.id.color_settings_title;
      TextView colorSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorSettingsTitle == null) {
        break missingId;
      }

      // A root of another class fails here with a ClassCastException before other_settings_title
      // is checked.
      QSColoringSettings coloringSettingsRoot = (QSColoringSettings) rootView;

      id = R.id.other_settings_title;
      TextView otherSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_layout_root;
      LinearLayout settingsLayoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutRoot == null) {
        break missingId;
      }

      id = R.id.settings_scroll;
      ScrollView settingsScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      return new QsColoringSettingsLayoutBinding((QSColoringSettings) rootView, colorSettingsList,
          colorSettingsTitle, coloringSettingsRoot, otherSettingsTitle, settingsLayoutRoot,
          settingsScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
