/*
 * Binds panel_settings_preview_notification_shelf_layout, giving typed access to its LinearLayout
 * root and two TextViews, clear and settings. inflate builds the tree and passes the root to bind.
 * bind finds both TextViews by id and throws NullPointerException naming the first missing
 * resource. The root is held twice: privately for getRoot and publicly as notificationShelfLayout.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

/**
 *  View binding for notification shelf layout.
 *  Maps to panel_settings_preview_notification_shelf_layout.xml
 */
public final class PanelSettingsPreviewNotificationShelfLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationClear;

  @NonNull
  public final TextView notificationSettings;

  /**
   * Same object as the root; it is filled from the root cast, never looked up by id.
   */
  @NonNull
  public final LinearLayout notificationShelfLayout;

  private PanelSettingsPreviewNotificationShelfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationClear, @NonNull TextView notificationSettings,
      @NonNull LinearLayout notificationShelfLayout) {
    this.rootView = rootView;
    this.notificationClear = notificationClear;
    this.notificationSettings = notificationSettings;
    this.notificationShelfLayout = notificationShelfLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsPreviewNotificationShelfLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsPreviewNotificationShelfLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind
    // expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.panel_settings_preview_notification_shelf_layout,
        parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsPreviewNotificationShelfLayoutBinding bind(@NonNull View root) {
    // clear is checked before settings, so if both are absent only notification_clear is reported.
    int i = R.id.notification_clear;
    TextView notificationClear = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationClear == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    i = R.id.notification_settings;
    TextView notificationSettings = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationSettings == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    // The root cast follows the child checks, so a root that is not a LinearLayout throws
    // ClassCastException only after both TextViews have been found.
    LinearLayout notificationShelfLayout = (LinearLayout) root;
    return new PanelSettingsPreviewNotificationShelfLayoutBinding((LinearLayout) root,
        notificationClear, notificationSettings, notificationShelfLayout);
  }
}
