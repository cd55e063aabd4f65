/*
 * Binds the panel_dashboard_preview_notification_layout layout, rooted at a LinearLayout, to an
 * app icon, an app name and a title. bind looks up the icon and the name, then casts the root,
 * then looks up the title. The first missing id ends the labeled block and becomes an exception
 * naming that id. The root is kept twice, as rootView and as notificationHeaderLayout.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PanelDashboardPreviewNotificationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationAppIcon;

  @NonNull
  public final TextView notificationAppName;

  /**
   * Same reference as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout notificationHeaderLayout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public static PanelDashboardPreviewNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardPreviewNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is always false in this call. The manual addView below honours the caller's flag and
    // needs a non-null root when that flag is true.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_preview_notification_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  private PanelDashboardPreviewNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAppIcon, @NonNull TextView notificationAppName,
      @NonNull LinearLayout notificationHeaderLayout, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationAppIcon = notificationAppIcon;
    this.notificationAppName = notificationAppName;
    this.notificationHeaderLayout = notificationHeaderLayout;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static PanelDashboardPreviewNotificationLayoutBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // A null result passes this cast, while a view of the wrong type throws ClassCastException
      // before the null check.
      @Nullable ImageView notificationAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.notification_app_icon);
      if (notificationAppIcon == null) {
        missingId = R.id.notification_app_icon;
        break missingId;
      }
      @Nullable TextView notificationAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_app_name);
      if (notificationAppName == null) {
        missingId = R.id.notification_app_name;
        break missingId;
      }
      // The root cast sits between lookups. A wrong root type is reported only if the icon and
      // name exist, and before the title is checked.
      LinearLayout notificationHeaderLayout = (LinearLayout) rootView;
      @Nullable TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_title);
      if (notificationTitle == null) {
        missingId = R.id.notification_title;
        break missingId;
      }
      return new PanelDashboardPreviewNotificationLayoutBinding(notificationHeaderLayout, notificationAppIcon, notificationAppName, notificationHeaderLayout, notificationTitle);
    }
    // Reached only via break. It converts the stored id to a resource name for the exception text.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
