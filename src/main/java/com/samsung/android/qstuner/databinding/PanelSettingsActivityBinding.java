/*
 * Binds panel_settings_activity so an activity gets typed references to its root LinearLayout and
 * three required children: a scroll container LinearLayout, the apply Button and the control box
 * ScrollView. inflate builds the tree, using the parent only for layout params. bind then looks up
 * each child by id in a fixed order and stops at the first one that is absent. The root is cast
 * directly rather than looked up, so it must be a LinearLayout.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

/**
 *  View binding for PanelSettingsActivity
 *  maps to panel_settings_activity.xml layout:
 *  - Coloring scroll container
 *  - Panel settings apply button
 *  - Panel settings control box ScrollView
 */
public final class PanelSettingsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coloringScrollContainer;

  @NonNull
  public final Button panelSettingsApplyButton;

  @NonNull
  public final ScrollView panelSettingsControlBox;

  private PanelSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coloringScrollContainer, @NonNull Button panelSettingsApplyButton,
      @NonNull ScrollView panelSettingsControlBox) {
    this.rootView = rootView;
    this.coloringScrollContainer = coloringScrollContainer;
    this.panelSettingsApplyButton = panelSettingsApplyButton;
    this.panelSettingsControlBox = panelSettingsControlBox;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; when attachToParent is true
    // the root is added to parent, which must then be non-null.
    var root = inflater.inflate(R.layout.panel_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsActivityBinding bind(@NonNull View root) {
    // i holds the id being checked, so the exception message names exactly the one that was
    // missing.
    var i = R.id.coloring_scroll_container;
    // The cast runs before the null check; casting null succeeds, so absence is reported as
    // NullPointerException, while a view of the wrong type throws ClassCastException.
    var coloringScrollContainer = (LinearLayout) ViewBindings.findChildViewById(root, i);
    if (coloringScrollContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.panel_settings_apply_button;
    var applyButton = (Button) ViewBindings.findChildViewById(root, i);
    if (applyButton == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.panel_settings_control_box;
    var controlBox = (ScrollView) ViewBindings.findChildViewById(root, i);
    if (controlBox == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // The root cast happens last, so a root of the wrong type is only detected after all three
    // children have been found.
    return new PanelSettingsActivityBinding((LinearLayout) root, coloringScrollContainer, applyButton, controlBox);
  }
}
