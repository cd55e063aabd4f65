/*
 * Binds the qs_coloring_dashboard_preview_notification_layout view tree to typed fields for a
 * notification preview made of image and text views. The inflate overloads build the tree and
 * delegate to bind. bind checks six child ids in a fixed order and aborts on the first one
 * missing. The header layout field is not looked up but reuses the root view, so it and getRoot()
 * return the same object.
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

public final class QsColoringDashboardPreviewNotificationLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView dashboardNotificationAppIcon;

  public final TextView dashboardNotificationAppName;

  public final TextView dashboardNotificationClock;

  public final ImageView dashboardNotificationExpandIcon;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child id.
   */
  public final LinearLayout dashboardNotificationHeaderLayout;

  public final TextView dashboardNotificationSummary;

  public final TextView dashboardNotificationTitle;

  /**
   * Only bind calls this, after every required child has been found non-null.
   */
  private QsColoringDashboardPreviewNotificationLayoutBinding(LinearLayout rootView,
      ImageView dashboardNotificationAppIcon,
      TextView dashboardNotificationAppName, TextView dashboardNotificationClock,
      ImageView dashboardNotificationExpandIcon,
      LinearLayout dashboardNotificationHeaderLayout,
      TextView dashboardNotificationSummary, TextView dashboardNotificationTitle) {
    this.rootView = rootView;
    this.dashboardNotificationAppIcon = dashboardNotificationAppIcon;
    this.dashboardNotificationAppName = dashboardNotificationAppName;
    this.dashboardNotificationClock = dashboardNotificationClock;
    this.dashboardNotificationExpandIcon = dashboardNotificationExpandIcon;
    this.dashboardNotificationHeaderLayout = dashboardNotificationHeaderLayout;
    this.dashboardNotificationSummary = dashboardNotificationSummary;
    this.dashboardNotificationTitle = dashboardNotificationTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringDashboardPreviewNotificationLayoutBinding inflate(
      LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters, so callers add getRoot() to
    // a container themselves.
    return inflate(inflater, null, false);
  }

  public static QsColoringDashboardPreviewNotificationLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself. If asked
    // to attach, inflate would return the parent instead, so attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.qs_coloring_dashboard_preview_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringDashboardPreviewNotificationLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups proceed in a fixed order and each one sets id first. If
      // dashboard_notification_clock were absent, the icon and app name would succeed and the
      // clock lookup would return null. The break then carries its id to the message below, and
      // the later views are never checked.
      id = R.id.dashboard_notification_app_icon;
      ImageView dashboardNotificationAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationAppIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_app_name;
      TextView dashboardNotificationAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationAppName == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_clock;
      TextView dashboardNotificationClock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationClock == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_expand_icon;
      ImageView dashboardNotificationExpandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationExpandIcon == null) {
        break missingId;
      }

      // No lookup and no id update here: the root doubles as the header layout. This cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout dashboardNotificationHeaderLayout = (LinearLayout) rootView;

      id = R.id.dashboard_notification_summary;
      TextView dashboardNotificationSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationSummary == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_title;
      TextView dashboardNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationTitle == null) {
        break missingId;
      }

      return new QsColoringDashboardPreviewNotificationLayoutBinding((LinearLayout) rootView,
          dashboardNotificationAppIcon, dashboardNotificationAppName, dashboardNotificationClock,
          dashboardNotificationExpandIcon, dashboardNotificationHeaderLayout,
          dashboardNotificationSummary, dashboardNotificationTitle);
    }
    // getResourceName yields a name of the form package:id/dashboard_notification_clock for the
    // example above. An id unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
