/*
 * Wraps the inflated advanced quick settings screen, holding typed references to its toolbar,
 * scroll view and scroll container, and to three included control boxes that are each bound
 * through their own binding class. inflate creates the tree from
 * R.layout.quick_settings_advanced_settings_activity and passes the root to bind. bind looks up
 * six children by ID in a fixed order and binds each included box as soon as it is found. It
 * constructs the binding only after every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QuickSettingsAdvancedSettingsActivityBinding {
  @NonNull
  public final Toolbar actionBar;

  /**
   * Binding objects, not views: each is built by its own bind call on the view found for this ID,
   * so a box's children are reached through it.
   */
  @NonNull
  public final QstarNotiSettingsDashboardBoxBinding qstarMainNotiSettingsControlBox;

  @NonNull
  public final QuickSettingsComposeControlBoxBinding qstarMainQuickSettingsComposeControlBox;

  @NonNull
  public final QstarQuickSettingsControlBoxBinding qstarMainQuickSettingsControlBox;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout qstunerActivityRoot;

  @NonNull
  public final LinearLayout quickSettingsScrollContainer;

  @NonNull
  public final ScrollView quickSettingsScrollView;

  @NonNull
  private final LinearLayout rootView;

  private QuickSettingsAdvancedSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar actionBar,
      @NonNull QstarNotiSettingsDashboardBoxBinding qstarMainNotiSettingsControlBox,
      @NonNull QuickSettingsComposeControlBoxBinding qstarMainQuickSettingsComposeControlBox,
      @NonNull QstarQuickSettingsControlBoxBinding qstarMainQuickSettingsControlBox,
      @NonNull LinearLayout qstunerActivityRoot,
      @NonNull LinearLayout quickSettingsScrollContainer,
      @NonNull ScrollView quickSettingsScrollView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.qstarMainNotiSettingsControlBox = qstarMainNotiSettingsControlBox;
    this.qstarMainQuickSettingsComposeControlBox = qstarMainQuickSettingsComposeControlBox;
    this.qstarMainQuickSettingsControlBox = qstarMainQuickSettingsControlBox;
    this.qstunerActivityRoot = qstunerActivityRoot;
    this.quickSettingsScrollContainer = quickSettingsScrollContainer;
    this.quickSettingsScrollView = quickSettingsScrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSettingsAdvancedSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickSettingsAdvancedSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the layout's
    // root; the addView below attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_settings_advanced_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickSettingsAdvancedSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was just looked up, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.qstar_main_noti_settings_control_box;
      View qstarMainNotiSettingsControlBox = ViewBindings.findChildViewById(rootView, id);
      if (qstarMainNotiSettingsControlBox == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything that call throws propagates from
      // here before later IDs are checked.
      QstarNotiSettingsDashboardBoxBinding binding_qstarMainNotiSettingsControlBox = QstarNotiSettingsDashboardBoxBinding.bind(qstarMainNotiSettingsControlBox);

      id = R.id.qstar_main_quick_settings_compose_control_box;
      View qstarMainQuickSettingsComposeControlBox = ViewBindings.findChildViewById(rootView, id);
      if (qstarMainQuickSettingsComposeControlBox == null) {
        break missingId;
      }
      QuickSettingsComposeControlBoxBinding binding_qstarMainQuickSettingsComposeControlBox = QuickSettingsComposeControlBoxBinding.bind(qstarMainQuickSettingsComposeControlBox);

      id = R.id.qstar_main_quick_settings_control_box;
      View qstarMainQuickSettingsControlBox = ViewBindings.findChildViewById(rootView, id);
      if (qstarMainQuickSettingsControlBox == null) {
        break missingId;
      }
      QstarQuickSettingsControlBoxBinding binding_qstarMainQuickSettingsControlBox = QstarQuickSettingsControlBoxBinding.bind(qstarMainQuickSettingsControlBox);

      // Cast without a lookup, after the three boxes are bound; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

      id = R.id.quick_settings_scroll_container;
      LinearLayout quickSettingsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickSettingsScrollContainer == null) {
        break missingId;
      }

      id = R.id.quick_settings_scroll_view;
      ScrollView quickSettingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (quickSettingsScrollView == null) {
        break missingId;
      }

      // Six lookups have succeeded at this point, and rootView is passed again as
      // qstunerActivityRoot.
      return new QuickSettingsAdvancedSettingsActivityBinding((LinearLayout) rootView, actionBar,
          binding_qstarMainNotiSettingsControlBox,
          binding_qstarMainQuickSettingsComposeControlBox,
          binding_qstarMainQuickSettingsControlBox, qstunerActivityRoot,
          quickSettingsScrollContainer, quickSettingsScrollView);
    }
    // For example, if quick_settings_scroll_view is absent, the last check breaks with id at that
    // resource, and the message ends in id/quick_settings_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
