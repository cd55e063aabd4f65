/*
 * Binds the panel_dashboard_preview_notification_shelf_layout layout, rooted at a LinearLayout, to
 * its clear and settings text views. bind finds both in order and throws naming the first absent
 * id. After that it casts the root and stores it both as rootView and as notificationShelfLayout.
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

@SuppressWarnings("unused")
public final class PanelDashboardPreviewNotificationShelfLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationClear;

  @NonNull
  public final TextView notificationSettings;

  /**
   * Same object as rootView. The constructor receives the cast root twice.
   */
  @NonNull
  public final LinearLayout notificationShelfLayout;

  @NonNull
  public static PanelDashboardPreviewNotificationShelfLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardPreviewNotificationShelfLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters here. Attaching depends on the flag below, which
    // requires a non-null root when true.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_preview_notification_shelf_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  private PanelDashboardPreviewNotificationShelfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationClear, @NonNull TextView notificationSettings,
      @NonNull LinearLayout notificationShelfLayout) {
    this.rootView = rootView;
    this.notificationClear = notificationClear;
    this.notificationSettings = notificationSettings;
    this.notificationShelfLayout = notificationShelfLayout;
  }

  @NonNull
  public static PanelDashboardPreviewNotificationShelfLayoutBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Clear is checked before settings, so if both are absent the message names the clear id.
      @Nullable TextView notificationClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_clear);
      if (notificationClear == null) {
        missingId = R.id.notification_clear;
        break missingId;
      }
      @Nullable TextView notificationSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_settings);
      if (notificationSettings == null) {
        missingId = R.id.notification_settings;
        break missingId;
      }
      // Cast after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException only at this point.
      LinearLayout notificationShelfLayout = (LinearLayout) rootView;
      return new PanelDashboardPreviewNotificationShelfLayoutBinding(notificationShelfLayout, notificationClear, notificationSettings, notificationShelfLayout);
    }
    // Only reachable through a break. The NullPointerException message carries the resource name
    // of the missing child.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
