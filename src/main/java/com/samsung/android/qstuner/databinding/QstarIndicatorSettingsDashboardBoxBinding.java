/*
 * Wraps the indicator dashboard box, whose root must be a QStarIndicatorSettingsDashboardBox,
 * exposing the one row container inside it. QstarMainDashboardActivityBinding also calls bind on
 * the view it finds as its elements settings area.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.QStarIndicatorSettingsDashboardBox;

import androidx.viewbinding.ViewBindings;

public final class QstarIndicatorSettingsDashboardBoxBinding {
  private final QStarIndicatorSettingsDashboardBox rootView;

  public final LinearLayout qstarIndicatorSettingsDashboardRowContainer;

  private QstarIndicatorSettingsDashboardBoxBinding(
      QStarIndicatorSettingsDashboardBox rootView,
      LinearLayout qstarIndicatorSettingsDashboardRowContainer) {
    this.rootView = rootView;
    this.qstarIndicatorSettingsDashboardRowContainer = qstarIndicatorSettingsDashboardRowContainer;
  }

  public QStarIndicatorSettingsDashboardBox getRoot() {
    return rootView;
  }

  public static QstarIndicatorSettingsDashboardBoxBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QstarIndicatorSettingsDashboardBoxBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.qstar_indicator_settings_dashboard_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QstarIndicatorSettingsDashboardBoxBinding bind(View rootView) {
    // With one required child, no label block is needed; a failed lookup throws at once with the
    // id's resource name.
    int id = R.id.qstar_indicator_settings_dashboard_row_container;
    LinearLayout qstarIndicatorSettingsDashboardRowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (qstarIndicatorSettingsDashboardRowContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast, not looked up, since findChildViewById only searches below it; a root of
    // another class throws a ClassCastException.
    return new QstarIndicatorSettingsDashboardBoxBinding((QStarIndicatorSettingsDashboardBox) rootView,
        qstarIndicatorSettingsDashboardRowContainer);
  }
}
