/*
 * Binds the panel_dashboard_preview_header_layout layout, whose root is a plain RelativeLayout, to
 * its clock and date text views and an icon container. bind looks up the three children in order
 * and exits to an exception naming the first missing id. Only after all three are found does it
 * cast the root, storing it both as rootView and as qsDashboardPreviewHeaderLayout.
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

@SuppressWarnings("unused")
public final class PanelDashboardPreviewHeaderLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerClock;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final LinearLayout headerIconContainer;

  /**
   * Same object as rootView. bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final RelativeLayout qsDashboardPreviewHeaderLayout;

  @NonNull
  public static PanelDashboardPreviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardPreviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is given to the inflater only for layout parameters. The addView below runs when
    // attachToRoot is true, so root must then be non-null.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_preview_header_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    return rootView;
  }

  private PanelDashboardPreviewHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerClock, @NonNull TextView headerDate,
      @NonNull LinearLayout headerIconContainer,
      @NonNull RelativeLayout qsDashboardPreviewHeaderLayout) {
    this.rootView = rootView;
    this.headerClock = headerClock;
    this.headerDate = headerDate;
    this.headerIconContainer = headerIconContainer;
    this.qsDashboardPreviewHeaderLayout = qsDashboardPreviewHeaderLayout;
  }

  @NonNull
  public static PanelDashboardPreviewHeaderLayoutBinding bind(@NonNull View rootView) {
    int missingId;
    // Lookups run in this order: clock, date, icon container. If several children are absent, the
    // exception names only the first of them.
    missingId: {
      @Nullable TextView headerClock = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_clock);
      if (headerClock == null) {
        missingId = R.id.header_clock;
        break missingId;
      }
      @Nullable TextView headerDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_date);
      if (headerDate == null) {
        missingId = R.id.header_date;
        break missingId;
      }
      @Nullable LinearLayout headerIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_icon_container);
      if (headerIconContainer == null) {
        missingId = R.id.header_icon_container;
        break missingId;
      }
      // Cast after the lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child exists.
      RelativeLayout qsDashboardPreviewHeaderLayout = (RelativeLayout) rootView;
      return new PanelDashboardPreviewHeaderLayoutBinding(qsDashboardPreviewHeaderLayout, headerClock, headerDate, headerIconContainer, qsDashboardPreviewHeaderLayout);
    }
    // Reached only through a break. The missing id becomes a resource name for the
    // NullPointerException message.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
