/*
 * Binds panel_settings_preview_notification_layout, exposing a LinearLayout root and six required
 * children: app icon, app name, clock, expand icon, summary and title. The two inflate overloads
 * funnel into bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first missing resource. The root is exposed twice, through the
 * private root for getRoot and as notificationHeaderLayout, both the same LinearLayout.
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

/**
 *  View binding for notification item layout.
 *  Maps to panel_settings_preview_notification_layout.xml
 */
public final class PanelSettingsPreviewNotificationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationAppIcon;

  @NonNull
  public final TextView notificationAppName;

  @NonNull
  public final TextView notificationClock;

  @NonNull
  public final ImageView notificationExpandIcon;

  /**
   * Not a child lookup; bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout notificationHeaderLayout;

  @NonNull
  public final TextView notificationSummary;

  @NonNull
  public final TextView notificationTitle;

  private PanelSettingsPreviewNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAppIcon, @NonNull TextView notificationAppName,
      @NonNull TextView notificationClock, @NonNull ImageView notificationExpandIcon,
      @NonNull LinearLayout notificationHeaderLayout, @NonNull TextView notificationSummary,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationAppIcon = notificationAppIcon;
    this.notificationAppName = notificationAppName;
    this.notificationClock = notificationClock;
    this.notificationExpandIcon = notificationExpandIcon;
    this.notificationHeaderLayout = notificationHeaderLayout;
    this.notificationSummary = notificationSummary;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsPreviewNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, so its XML layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsPreviewNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; parent is still
    // used to create layout params.
    View root = inflater.inflate(R.layout.panel_settings_preview_notification_layout, parent,
        false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsPreviewNotificationLayoutBinding bind(@NonNull View root) {
    // i is reused for each id so the exception names the precise missing resource; the lookup
    // order is app icon, app name, clock, expand icon, summary, title.
    int i = R.id.notification_app_icon;
    // Casting null is allowed, so a missing view reaches the null check, while a present view of
    // another class throws ClassCastException instead.
    ImageView notificationAppIcon = (ImageView) ViewBindings.findChildViewById(root, i);
    if (notificationAppIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    i = R.id.notification_app_name;
    TextView notificationAppName = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationAppName == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    i = R.id.notification_clock;
    TextView notificationClock = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationClock == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    i = R.id.notification_expand_icon;
    ImageView notificationExpandIcon = (ImageView) ViewBindings.findChildViewById(root, i);
    if (notificationExpandIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    // This cast sits mid-sequence: a root that is not a LinearLayout throws ClassCastException
    // after the four earlier children pass, before summary and title are checked.
    LinearLayout notificationHeaderLayout = (LinearLayout) root;
    i = R.id.notification_summary;
    TextView notificationSummary = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationSummary == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    i = R.id.notification_title;
    TextView notificationTitle = (TextView) ViewBindings.findChildViewById(root, i);
    if (notificationTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(i));
    }
    // The root is cast again here, and the same object also arrives as notificationHeaderLayout.
    return new PanelSettingsPreviewNotificationLayoutBinding((LinearLayout) root,
        notificationAppIcon, notificationAppName, notificationClock, notificationExpandIcon,
        notificationHeaderLayout, notificationSummary, notificationTitle);
  }
}
