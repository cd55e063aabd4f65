/*
 * Binds a sample notification for the preview: a LinearLayout root holding an app icon, app name,
 * clock, expand icon, summary and title. The inflate overloads create
 * qs_coloring_preview_notification_layout and pass the root to bind. bind checks six children by
 * id in a fixed nested order. A missing child ends the search with a NullPointerException carrying
 * that child's resource name. The root itself doubles as the header layout field.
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

public final class QsColoringPreviewNotificationLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView notificationAppIcon;

  public final TextView notificationAppName;

  public final TextView notificationClock;

  public final ImageView notificationExpandIcon;

  /**
   * Holds the root LinearLayout, the same object as rootView, since bind passes it for both.
   */
  public final LinearLayout notificationHeaderLayout;

  public final TextView notificationSummary;

  public final TextView notificationTitle;

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewNotificationLayoutBinding(LinearLayout rootView,
      ImageView notificationAppIcon, TextView notificationAppName,
      TextView notificationClock, ImageView notificationExpandIcon,
      LinearLayout notificationHeaderLayout, TextView notificationSummary,
      TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationAppIcon = notificationAppIcon;
    this.notificationAppName = notificationAppName;
    this.notificationClock = notificationClock;
    this.notificationExpandIcon = notificationExpandIcon;
    this.notificationHeaderLayout = notificationHeaderLayout;
    this.notificationSummary = notificationSummary;
    this.notificationTitle = notificationTitle;
  }

  /**
   * Lookup order is app icon, app name, clock, expand icon, summary, title. With app icon and app
   * name present but clock missing, id ends as R.id.notification_clock and the message names it.
   */
  public static QsColoringPreviewNotificationLayoutBinding bind(View view) {
    int id = R.id.notification_app_icon;
    ImageView notificationAppIcon = (ImageView)ViewBindings.findChildViewById(view, id);
    if (notificationAppIcon != null) {
      id = R.id.notification_app_name;
      TextView notificationAppName = (TextView)ViewBindings.findChildViewById(view, id);
      if (notificationAppName != null) {
        id = R.id.notification_clock;
        TextView notificationClock = (TextView)ViewBindings.findChildViewById(view, id);
        if (notificationClock != null) {
          id = R.id.notification_expand_icon;
          ImageView notificationExpandIcon = (ImageView)ViewBindings.findChildViewById(view, id);
          if (notificationExpandIcon != null) {
            // The cast sits between the expand icon and summary checks. A root that is not a
            // LinearLayout throws ClassCastException there, even if later children are missing.
            LinearLayout linearLayout = (LinearLayout)view;
            id = R.id.notification_summary;
            TextView notificationSummary = (TextView)ViewBindings.findChildViewById(view, id);
            if (notificationSummary != null) {
              id = R.id.notification_title;
              TextView notificationTitle = (TextView)ViewBindings.findChildViewById(view, id);
              if (notificationTitle != null)
                return new QsColoringPreviewNotificationLayoutBinding(linearLayout, notificationAppIcon, notificationAppName, notificationClock, notificationExpandIcon, linearLayout, notificationSummary, notificationTitle); 
            } 
          } 
        } 
      } 
    } 
    // Only reached when a lookup returned null; a successful bind returns from inside the nested
    // checks.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringPreviewNotificationLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewNotificationLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_notification_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
