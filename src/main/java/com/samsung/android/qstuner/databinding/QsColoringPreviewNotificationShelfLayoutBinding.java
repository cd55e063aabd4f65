/*
 * Binds the notification shelf of the preview: a RelativeLayout root with clear and settings text
 * views. inflate builds qs_coloring_preview_notification_shelf_layout and calls bind. bind finds
 * both children by id or throws a NullPointerException naming the missing one, and reuses the root
 * as notificationShelfLayout.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringPreviewNotificationShelfLayoutBinding {
  private final RelativeLayout rootView;

  public final TextView notificationClear;

  public final TextView notificationSettings;

  /**
   * Same instance as rootView; it is never looked up by id.
   */
  public final RelativeLayout notificationShelfLayout;

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewNotificationShelfLayoutBinding(RelativeLayout rootView,
      TextView notificationClear, TextView notificationSettings,
      RelativeLayout notificationShelfLayout) {
    this.rootView = rootView;
    this.notificationClear = notificationClear;
    this.notificationSettings = notificationSettings;
    this.notificationShelfLayout = notificationShelfLayout;
  }

  /**
   * If notification_clear is found but notification_settings is not, id holds
   * R.id.notification_settings and that name ends the message.
   */
  public static QsColoringPreviewNotificationShelfLayoutBinding bind(View view) {
    int id = R.id.notification_clear;
    TextView notificationClear = (TextView)ViewBindings.findChildViewById(view, id);
    if (notificationClear != null) {
      id = R.id.notification_settings;
      TextView notificationSettings = (TextView)ViewBindings.findChildViewById(view, id);
      if (notificationSettings != null) {
        // The cast runs only after both children are found, so a wrong root type shows up as
        // ClassCastException instead of the missing-view error.
        RelativeLayout relativeLayout = (RelativeLayout)view;
        return new QsColoringPreviewNotificationShelfLayoutBinding(relativeLayout, notificationClear, notificationSettings, relativeLayout);
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringPreviewNotificationShelfLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewNotificationShelfLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Attaching, when requested, needs a non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_notification_shelf_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
