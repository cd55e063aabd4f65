/*
 * Holds typed references to the views of the qs_coloring_dashboard_preview_layout resource, so
 * callers do not repeat id lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind can also wrap a tree inflated elsewhere: it finds four required children by id, casts
 * them and builds an immutable holder. If any id is absent, binding stops with a
 * NullPointerException that names that resource.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewLayoutBinding {
  private final LinearLayout rootView;

  public final View dashboardPreviewAppliedEffect;

  public final LinearLayout dashboardPreviewBackground;

  public final LinearLayout dashboardPreviewNotification;

  public final RelativeLayout dashboardPreviewSelected;

  /**
   * Private, so every instance comes from bind, after all four views have been found non-null.
   */
  private QsColoringDashboardPreviewLayoutBinding(LinearLayout rootView,
      View dashboardPreviewAppliedEffect,
      LinearLayout dashboardPreviewBackground,
      LinearLayout dashboardPreviewNotification,
      RelativeLayout dashboardPreviewSelected) {
    this.rootView = rootView;
    this.dashboardPreviewAppliedEffect = dashboardPreviewAppliedEffect;
    this.dashboardPreviewBackground = dashboardPreviewBackground;
    this.dashboardPreviewNotification = dashboardPreviewNotification;
    this.dashboardPreviewSelected = dashboardPreviewSelected;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringDashboardPreviewLayoutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and asks for no attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static QsColoringDashboardPreviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit that container, and
    // attaching is left to the next step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.qs_coloring_dashboard_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringDashboardPreviewLayoutBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.dashboard_preview_applied_effect;
      View dashboardPreviewAppliedEffect = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPreviewAppliedEffect == null) {
        break missingId;
      }

      id = R.id.dashboard_preview_background;
      LinearLayout dashboardPreviewBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardPreviewBackground == null) {
        break missingId;
      }

      id = R.id.dashboard_preview_notification;
      LinearLayout dashboardPreviewNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardPreviewNotification == null) {
        break missingId;
      }

      id = R.id.dashboard_preview_selected;
      RelativeLayout dashboardPreviewSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardPreviewSelected == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new QsColoringDashboardPreviewLayoutBinding((LinearLayout) rootView,
          dashboardPreviewAppliedEffect, dashboardPreviewBackground, dashboardPreviewNotification,
          dashboardPreviewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
