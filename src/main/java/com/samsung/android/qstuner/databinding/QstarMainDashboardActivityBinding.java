/*
 * Wraps the main dashboard layout, exposing its toolbar, switch row, scroll views and two boxes
 * that are themselves wrapped by their own binding classes. Both inflate overloads end in bind,
 * which looks up children in a fixed order. The first missing view ends the run with a
 * NullPointerException naming its id. For the two boxes, the found view is handed to the box
 * binding's bind, which checks that box's own row container. qstunerActivityRoot and the private
 * root are the same object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;

import androidx.viewbinding.ViewBindings;

public final class QstarMainDashboardActivityBinding {
  private final LinearLayout rootView;

  public final Toolbar actionBar;

  public final FuseBoxSwitchRow fusebox;

  public final LinearLayout mainFuseboxContainer;

  /**
   * Holds a binding, not a view; its getRoot gives the box view itself.
   */
  public final QstarIndicatorSettingsDashboardBoxBinding qstarElementsSettingsArea;

  public final QstarQuickSettingsAdvancedSettingsDashboardBoxBinding qstarMainQuickSettingsAdvancedSettingsControlBox;

  public final QStarFuseBoxControllableArea qstarMainScrollContainer;

  public final ScrollView qstarMainScrollView;

  public final LinearLayout qstunerActivityRoot;

  private QstarMainDashboardActivityBinding(LinearLayout rootView,
      Toolbar actionBar, FuseBoxSwitchRow fusebox,
      LinearLayout mainFuseboxContainer,
      QstarIndicatorSettingsDashboardBoxBinding qstarElementsSettingsArea,
      QstarQuickSettingsAdvancedSettingsDashboardBoxBinding qstarMainQuickSettingsAdvancedSettingsControlBox,
      QStarFuseBoxControllableArea qstarMainScrollContainer,
      ScrollView qstarMainScrollView, LinearLayout qstunerActivityRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fusebox = fusebox;
    this.mainFuseboxContainer = mainFuseboxContainer;
    this.qstarElementsSettingsArea = qstarElementsSettingsArea;
    this.qstarMainQuickSettingsAdvancedSettingsControlBox = qstarMainQuickSettingsAdvancedSettingsControlBox;
    this.qstarMainScrollContainer = qstarMainScrollContainer;
    this.qstarMainScrollView = qstarMainScrollView;
    this.qstunerActivityRoot = qstunerActivityRoot;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QstarMainDashboardActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QstarMainDashboardActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; the parent, if asked for, is
    // added to below.
    View root = inflater.inflate(R.layout.qstar_main_dashboard_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QstarMainDashboardActivityBinding bind(View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the id of the first view not found, for the
    // message after the block.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fusebox;
      FuseBoxSwitchRow fusebox = (FuseBoxSwitchRow) ViewBindings.findChildViewById(rootView, id);
      if (fusebox == null) {
        break missingId;
      }

      id = R.id.main_fusebox_container;
      LinearLayout mainFuseboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainFuseboxContainer == null) {
        break missingId;
      }

      id = R.id.qstar_elements_settings_area;
      // Fetched as a plain View because QstarIndicatorSettingsDashboardBoxBinding.bind does the
      // cast to its own root type.
      View qstarElementsSettingsArea = ViewBindings.findChildViewById(rootView, id);
      if (qstarElementsSettingsArea == null) {
        break missingId;
      }
      // If this box lacks its row container, that bind throws its own NullPointerException naming
      // the inner id, and the lookups after it never run.
      QstarIndicatorSettingsDashboardBoxBinding binding_qstarElementsSettingsArea = QstarIndicatorSettingsDashboardBoxBinding.bind(qstarElementsSettingsArea);

      id = R.id.qstar_main_quick_settings_advanced_settings_control_box;
      View qstarMainQuickSettingsAdvancedSettingsControlBox = ViewBindings.findChildViewById(rootView, id);
      if (qstarMainQuickSettingsAdvancedSettingsControlBox == null) {
        break missingId;
      }
      // Same as the box above: a missing inner row container throws from here, naming
      // qstar_quick_settings_dashboard_row_container rather than an id of this layout.
      QstarQuickSettingsAdvancedSettingsDashboardBoxBinding binding_qstarMainQuickSettingsAdvancedSettingsControlBox = QstarQuickSettingsAdvancedSettingsDashboardBoxBinding.bind(qstarMainQuickSettingsAdvancedSettingsControlBox);

      id = R.id.qstar_main_scroll_container;
      QStarFuseBoxControllableArea qstarMainScrollContainer = (QStarFuseBoxControllableArea) ViewBindings.findChildViewById(rootView, id);
      if (qstarMainScrollContainer == null) {
        break missingId;
      }

      id = R.id.qstar_main_scroll_view;
      ScrollView qstarMainScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (qstarMainScrollView == null) {
        break missingId;
      }

      // The root view itself is the activity root container
      LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

      // Arguments follow the constructor's parameter order; the root is cast to LinearLayout here
      // a second time.
      return new QstarMainDashboardActivityBinding((LinearLayout) rootView, actionBar, fusebox,
          mainFuseboxContainer, binding_qstarElementsSettingsArea,
          binding_qstarMainQuickSettingsAdvancedSettingsControlBox, qstarMainScrollContainer,
          qstarMainScrollView, qstunerActivityRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
