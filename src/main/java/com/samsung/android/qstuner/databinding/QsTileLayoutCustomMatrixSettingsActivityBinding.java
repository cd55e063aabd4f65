/*
 * Wraps the custom matrix settings layout in typed fields: a switch row and the container around
 * it, under a LinearLayout root. Both inflate overloads end in bind, which looks up the switch row
 * first and then its container. A missing view raises a NullPointerException naming the id
 * searched last.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;

import androidx.viewbinding.ViewBindings;

public final class QsTileLayoutCustomMatrixSettingsActivityBinding {
  private final LinearLayout rootView;

  public final FuseBoxSwitchRow qsTileLayoutCustomMatrixFusebox;

  public final LinearLayout qsTileLayoutCustomMatrixFuseboxContainer;

  private QsTileLayoutCustomMatrixSettingsActivityBinding(LinearLayout rootView,
      FuseBoxSwitchRow qsTileLayoutCustomMatrixFusebox,
      LinearLayout qsTileLayoutCustomMatrixFuseboxContainer) {
    this.rootView = rootView;
    this.qsTileLayoutCustomMatrixFusebox = qsTileLayoutCustomMatrixFusebox;
    this.qsTileLayoutCustomMatrixFuseboxContainer = qsTileLayoutCustomMatrixFuseboxContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsTileLayoutCustomMatrixSettingsActivityBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QsTileLayoutCustomMatrixSettingsActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.qs_tile_layout_custom_matrix_settings_activity, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsTileLayoutCustomMatrixSettingsActivityBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the id of the first
    // missing view for the message.
    missingId: {
      id = R.id.qs_tile_layout_custom_matrix_fusebox;
      FuseBoxSwitchRow qsTileLayoutCustomMatrixFusebox = (FuseBoxSwitchRow) ViewBindings.findChildViewById(rootView, id);
      if (qsTileLayoutCustomMatrixFusebox == null) {
        break missingId;
      }

      id = R.id.qs_tile_layout_custom_matrix_fusebox_container;
      LinearLayout qsTileLayoutCustomMatrixFuseboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qsTileLayoutCustomMatrixFuseboxContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // children were found.
      return new QsTileLayoutCustomMatrixSettingsActivityBinding((LinearLayout) rootView,
          qsTileLayoutCustomMatrixFusebox, qsTileLayoutCustomMatrixFuseboxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
