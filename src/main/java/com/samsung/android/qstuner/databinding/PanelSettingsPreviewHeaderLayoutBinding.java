/*
 * Binds panel_settings_preview_header_layout, giving typed access to a clock TextView, a date
 * TextView and two LinearLayout icon containers inside a RelativeLayout root. bind looks up the
 * four children by id in order and throws NullPointerException naming the first missing resource.
 * It casts the root itself to RelativeLayout. That one root object is stored twice, as the private
 * root returned by getRoot and as qsPreviewHeaderLayout.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

/**
 *  View binding for PanelSettingsPreviewHeaderLayout
 *  maps to panel_settings_preview_header_layout.xml layout
 */
public final class PanelSettingsPreviewHeaderLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerClock;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final LinearLayout headerIconContainer;

  /**
   * Same object as the root, not a separate child; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout qsPreviewHeaderLayout;

  @NonNull
  public final LinearLayout systemIconContainer;

  private PanelSettingsPreviewHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerClock, @NonNull TextView headerDate,
      @NonNull LinearLayout headerIconContainer,
      @NonNull RelativeLayout qsPreviewHeaderLayout,
      @NonNull LinearLayout systemIconContainer) {
    this.rootView = rootView;
    this.headerClock = headerClock;
    this.headerDate = headerDate;
    this.headerIconContainer = headerIconContainer;
    this.qsPreviewHeaderLayout = qsPreviewHeaderLayout;
    this.systemIconContainer = systemIconContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsPreviewHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root, not parent, which bind requires; parent
    // still contributes layout params.
    var root = inflater.inflate(R.layout.panel_settings_preview_header_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsPreviewHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsPreviewHeaderLayoutBinding bind(@NonNull View root) {
    // Checks run in this order: clock, date, header icon container, then system icon container;
    // the first absent id stops the bind.
    var i = R.id.header_clock;
    var headerClock = (TextView) ViewBindings.findChildViewById(root, i);
    if (headerClock == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.header_date;
    var headerDate = (TextView) ViewBindings.findChildViewById(root, i);
    if (headerDate == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.header_icon_container;
    var headerIconContainer = (LinearLayout) ViewBindings.findChildViewById(root, i);
    if (headerIconContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // This cast sits between child lookups, so a root that is not a RelativeLayout throws
    // ClassCastException after three children are found but before the system icon container is
    // checked.
    var headerLayout = (RelativeLayout) root;
    i = R.id.system_icon_container;
    var systemIconContainer = (LinearLayout) ViewBindings.findChildViewById(root, i);
    if (systemIconContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // headerLayout is passed for both the root parameter and the qsPreviewHeaderLayout parameter.
    return new PanelSettingsPreviewHeaderLayoutBinding(headerLayout, headerClock, headerDate, headerIconContainer, headerLayout, systemIconContainer);
  }
}
