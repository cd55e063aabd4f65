/*
 * Binds the qs_coloring_dashboard_preview_notification_shelf_layout tree, a RelativeLayout root
 * holding two text views, to typed fields. inflate creates the tree and calls bind. bind finds the
 * two text views by id and aborts with a NullPointerException naming the first one missing. The
 * shelf layout field is the root itself, so only two lookups can fail.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewNotificationShelfLayoutBinding {
  private final RelativeLayout rootView;

  public final TextView dashboardNotificationClear;

  public final TextView dashboardNotificationSettings;

  /**
   * Always the same instance as rootView.
   */
  public final RelativeLayout dashboardNotificationShelfLayout;

  private QsColoringDashboardPreviewNotificationShelfLayoutBinding(
      RelativeLayout rootView, TextView dashboardNotificationClear,
      TextView dashboardNotificationSettings,
      RelativeLayout dashboardNotificationShelfLayout) {
    this.rootView = rootView;
    this.dashboardNotificationClear = dashboardNotificationClear;
    this.dashboardNotificationSettings = dashboardNotificationSettings;
    this.dashboardNotificationShelfLayout = dashboardNotificationShelfLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QsColoringDashboardPreviewNotificationShelfLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QsColoringDashboardPreviewNotificationShelfLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the shelf root, then attaches by hand
    // when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.qs_coloring_dashboard_preview_notification_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringDashboardPreviewNotificationShelfLayoutBinding bind(
      View rootView) {
    int id;
    missingId: {
      // If dashboard_notification_clear is missing, id still holds its value at the break, and the
      // settings lookup never runs.
      id = R.id.dashboard_notification_clear;
      TextView dashboardNotificationClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationClear == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_settings;
      TextView dashboardNotificationSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationSettings == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a RelativeLayout throws ClassCastException
      // here rather than the NullPointerException below.
      RelativeLayout dashboardNotificationShelfLayout = (RelativeLayout) rootView;

      return new QsColoringDashboardPreviewNotificationShelfLayoutBinding(
          (RelativeLayout) rootView, dashboardNotificationClear, dashboardNotificationSettings,
          dashboardNotificationShelfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
