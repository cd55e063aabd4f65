/*
 * Wraps the notification dashboard box, whose root must be a NotiSettingsDashboardBox, exposing
 * its single row container. Both inflate overloads end in bind.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.NotiSettingsDashboardBox;

import androidx.viewbinding.ViewBindings;

public final class QstarNotiSettingsDashboardBoxBinding {
  private final NotiSettingsDashboardBox rootView;

  public final LinearLayout qstarNotiSettingsDashboardRowContainer;

  private QstarNotiSettingsDashboardBoxBinding(NotiSettingsDashboardBox rootView,
      LinearLayout qstarNotiSettingsDashboardRowContainer) {
    this.rootView = rootView;
    this.qstarNotiSettingsDashboardRowContainer = qstarNotiSettingsDashboardRowContainer;
  }

  public NotiSettingsDashboardBox getRoot() {
    return rootView;
  }

  public static QstarNotiSettingsDashboardBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QstarNotiSettingsDashboardBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so that bind sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.qstar_noti_settings_dashboard_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QstarNotiSettingsDashboardBoxBinding bind(View rootView) {
    // The id name has a doubled underscore, and the layout must declare it exactly so or this
    // lookup returns null.
    int id = R.id.qstar_noti_settings__dashboard_row_container;
    LinearLayout qstarNotiSettingsDashboardRowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (qstarNotiSettingsDashboardRowContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root of another class throws a ClassCastException here after the row container was found.
    return new QstarNotiSettingsDashboardBoxBinding((NotiSettingsDashboardBox) rootView,
        qstarNotiSettingsDashboardRowContainer);
  }
}
