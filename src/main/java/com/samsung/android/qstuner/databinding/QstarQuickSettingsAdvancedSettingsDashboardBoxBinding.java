/*
 * Wraps the quick settings dashboard box, whose root must be a QuickSettingsDashboardBox, exposing
 * its single row container. QstarMainDashboardActivityBinding calls bind on the view it finds for
 * its advanced settings control box. Both inflate overloads here also end in bind.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.themepark.QuickSettingsDashboardBox;

import androidx.viewbinding.ViewBindings;

public final class QstarQuickSettingsAdvancedSettingsDashboardBoxBinding {
  private final QuickSettingsDashboardBox rootView;

  public final LinearLayout qstarQuickSettingsDashboardRowContainer;

  private QstarQuickSettingsAdvancedSettingsDashboardBoxBinding(
      QuickSettingsDashboardBox rootView,
      LinearLayout qstarQuickSettingsDashboardRowContainer) {
    this.rootView = rootView;
    this.qstarQuickSettingsDashboardRowContainer = qstarQuickSettingsDashboardRowContainer;
  }

  public QuickSettingsDashboardBox getRoot() {
    return rootView;
  }

  public static QstarQuickSettingsAdvancedSettingsDashboardBoxBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QstarQuickSettingsAdvancedSettingsDashboardBoxBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so that bind gets the box root, not the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qstar_quick_settings_advanced_settings_dashboard_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QstarQuickSettingsAdvancedSettingsDashboardBoxBinding bind(View rootView) {
    // With one required child there is no label block; a failed lookup throws immediately with the
    // id's resource name.
    int id = R.id.qstar_quick_settings_dashboard_row_container;
    LinearLayout qstarQuickSettingsDashboardRowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (qstarQuickSettingsDashboardRowContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Cast, not looked up, since findChildViewById only searches below the root; another root
    // class throws a ClassCastException.
    return new QstarQuickSettingsAdvancedSettingsDashboardBoxBinding((QuickSettingsDashboardBox) rootView,
        qstarQuickSettingsDashboardRowContainer);
  }
}
