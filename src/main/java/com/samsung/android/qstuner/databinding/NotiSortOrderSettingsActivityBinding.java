/*
 * Gives typed access to a LinearLayout-rooted settings layout with six children: a
 * FuseBoxSwitchRow, its LinearLayout container, a help text, and a criteria section made of a
 * QStarFuseBoxControllableArea, a QStarSettingsSwitch and a section title. inflate creates the
 * tree and passes it to bind. bind resolves all six children by id in a fixed order and either
 * builds the holder in one constructor call or throws, naming the first id not found. No state
 * exists beyond the final fields set in the private constructor.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;

import androidx.viewbinding.ViewBindings;

public final class NotiSortOrderSettingsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuseBoxSwitchRow notiSortOrderFusebox;

  @NonNull
  public final LinearLayout notiSortOrderFuseboxContainer;

  @NonNull
  public final TextView notiSortOrderHelpText;

  @NonNull
  public final QStarFuseBoxControllableArea qstarNotiSortOrderCriteriaContainer;

  @NonNull
  public final QStarSettingsSwitch qstarNotiSortOrderCriteriaSectionSwitch;

  @NonNull
  public final TextView qstarNotiSortOrderCriteriaSectionText;

  /**
   * Three parameters are TextViews and could be swapped without a compile error, so arguments must
   * keep the order of the assignments below.
   */
  private NotiSortOrderSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FuseBoxSwitchRow notiSortOrderFusebox,
      @NonNull LinearLayout notiSortOrderFuseboxContainer,
      @NonNull TextView notiSortOrderHelpText,
      @NonNull QStarFuseBoxControllableArea qstarNotiSortOrderCriteriaContainer,
      @NonNull QStarSettingsSwitch qstarNotiSortOrderCriteriaSectionSwitch,
      @NonNull TextView qstarNotiSortOrderCriteriaSectionText) {
    this.rootView = rootView;
    this.notiSortOrderFusebox = notiSortOrderFusebox;
    this.notiSortOrderFuseboxContainer = notiSortOrderFuseboxContainer;
    this.notiSortOrderHelpText = notiSortOrderHelpText;
    this.qstarNotiSortOrderCriteriaContainer = qstarNotiSortOrderCriteriaContainer;
    this.qstarNotiSortOrderCriteriaSectionSwitch = qstarNotiSortOrderCriteriaSectionSwitch;
    this.qstarNotiSortOrderCriteriaSectionText = qstarNotiSortOrderCriteriaSectionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiSortOrderSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the root's layout file have no parent to resolve
    // against, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiSortOrderSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built. addView is called separately so the
    // return value is the inflated root, and this needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.noti_sort_order_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiSortOrderSettingsActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      // The lookups run from noti_sort_order_fusebox down to the criteria section text. For
      // example, if both the help text and the section switch are missing, the help text id is
      // reported.
      id = R.id.noti_sort_order_fusebox;
      FuseBoxSwitchRow notiSortOrderFusebox = ViewBindings.findChildViewById(rootView, id);
      if (notiSortOrderFusebox == null) {
        break missingId;
      }

      id = R.id.noti_sort_order_fusebox_container;
      LinearLayout notiSortOrderFuseboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (notiSortOrderFuseboxContainer == null) {
        break missingId;
      }

      id = R.id.noti_sort_order_help_text;
      TextView notiSortOrderHelpText = ViewBindings.findChildViewById(rootView, id);
      if (notiSortOrderHelpText == null) {
        break missingId;
      }

      id = R.id.qstar_noti_sort_order_criteria_container;
      // The declared type sets the cast on the generic lookup's result. A view of another class
      // under this id throws ClassCastException here rather than being reported as missing.
      QStarFuseBoxControllableArea qstarNotiSortOrderCriteriaContainer = ViewBindings.findChildViewById(rootView, id);
      if (qstarNotiSortOrderCriteriaContainer == null) {
        break missingId;
      }

      id = R.id.qstar_noti_sort_order_criteria_section_switch;
      // The section switch is resolved on its own and is not looked up through the criteria
      // container. Finding it only requires that it sits somewhere under the root.
      QStarSettingsSwitch qstarNotiSortOrderCriteriaSectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qstarNotiSortOrderCriteriaSectionSwitch == null) {
        break missingId;
      }

      id = R.id.qstar_noti_sort_order_criteria_section_text;
      TextView qstarNotiSortOrderCriteriaSectionText = ViewBindings.findChildViewById(rootView, id);
      if (qstarNotiSortOrderCriteriaSectionText == null) {
        break missingId;
      }

      // The root cast throws if the view is not a LinearLayout. The six children follow the
      // constructor's parameter order.
      return new NotiSortOrderSettingsActivityBinding((LinearLayout) rootView,
          notiSortOrderFusebox, notiSortOrderFuseboxContainer, notiSortOrderHelpText,
          qstarNotiSortOrderCriteriaContainer, qstarNotiSortOrderCriteriaSectionSwitch,
          qstarNotiSortOrderCriteriaSectionText);
    }
    // Reached only by a break, so id is the first of the six ids whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
