/*
 * Wraps the inflated theme park settings screen in one object that holds typed references to its
 * toolbar, containers, two lists with their title bars, remove button and scroll view. Both
 * inflate methods create the view tree from R.layout.qstar_themepark_settings_activity and hand
 * its root to bind. bind looks up each required child by ID in a fixed order and binds the two
 * included title bars through QstarTitleStickBarBinding.bind. It builds the instance only when
 * every lookup succeeds. Callers use getRoot for the whole tree and the public fields for single
 * views, and the object keeps no state beyond these references.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QstarThemeparkSettingsActivityBinding {
  @NonNull
  public final Toolbar actionBar;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * either reference reaches the same LinearLayout.
   */
  @NonNull
  public final LinearLayout qstunerActivityRoot;

  @NonNull
  public final LinearLayout themeParkSettingsCriteriaContainer;

  @NonNull
  public final LinearLayout themeParkSettingsDeleteContainer;

  @NonNull
  public final LinearLayout themeParkSettingsRecommendContainer;

  /**
   * Binding of an included title bar, not a plain view, so its text view is reached through this
   * object's own field.
   */
  @NonNull
  public final QstarTitleStickBarBinding themeParkSettingsRecommendListTitle;

  @NonNull
  public final RecyclerView themeParkSettingsRecommendRecyclerView;

  @NonNull
  public final Button themeParkSettingsRemoveButton;

  @NonNull
  public final LinearLayout themeParkSettingsRemoveContainer;

  @NonNull
  public final NestedScrollView themeParkSettingsScrollView;

  @NonNull
  public final LinearLayout themeParkSettingsSelectContainer;

  @NonNull
  public final QstarTitleStickBarBinding themeParkSettingsSelectListTitle;

  @NonNull
  public final RecyclerView themeParkSettingsSelectRecyclerView;

  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private QstarThemeparkSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar actionBar, @NonNull LinearLayout qstunerActivityRoot,
      @NonNull LinearLayout themeParkSettingsCriteriaContainer,
      @NonNull LinearLayout themeParkSettingsDeleteContainer,
      @NonNull LinearLayout themeParkSettingsRecommendContainer,
      @NonNull QstarTitleStickBarBinding themeParkSettingsRecommendListTitle,
      @NonNull RecyclerView themeParkSettingsRecommendRecyclerView,
      @NonNull Button themeParkSettingsRemoveButton,
      @NonNull LinearLayout themeParkSettingsRemoveContainer,
      @NonNull NestedScrollView themeParkSettingsScrollView,
      @NonNull LinearLayout themeParkSettingsSelectContainer,
      @NonNull QstarTitleStickBarBinding themeParkSettingsSelectListTitle,
      @NonNull RecyclerView themeParkSettingsSelectRecyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.qstunerActivityRoot = qstunerActivityRoot;
    this.themeParkSettingsCriteriaContainer = themeParkSettingsCriteriaContainer;
    this.themeParkSettingsDeleteContainer = themeParkSettingsDeleteContainer;
    this.themeParkSettingsRecommendContainer = themeParkSettingsRecommendContainer;
    this.themeParkSettingsRecommendListTitle = themeParkSettingsRecommendListTitle;
    this.themeParkSettingsRecommendRecyclerView = themeParkSettingsRecommendRecyclerView;
    this.themeParkSettingsRemoveButton = themeParkSettingsRemoveButton;
    this.themeParkSettingsRemoveContainer = themeParkSettingsRemoveContainer;
    this.themeParkSettingsScrollView = themeParkSettingsScrollView;
    this.themeParkSettingsSelectContainer = themeParkSettingsSelectContainer;
    this.themeParkSettingsSelectListTitle = themeParkSettingsSelectListTitle;
    this.themeParkSettingsSelectRecyclerView = themeParkSettingsSelectRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static QstarThemeparkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes the inflater use parent only for layout params and return the layout's own
   * root. Attaching is done here by addView when attachToParent is true, so a null parent is only
   * valid while attachToParent is false.
   */
  @NonNull
  public static QstarThemeparkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qstar_themepark_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarThemeparkSettingsActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails and the block is left, it
    // still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning; the return at its
    // end is the only normal exit, so running past the block means a required view was absent.
    missingId: {
      id = R.id.action_bar;
      // The result type is inferred from the variable, so a view with this ID but of another type
      // fails with ClassCastException rather than breaking out.
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The root itself, cast without a lookup, so no ID check covers it; a root that is not a
      // LinearLayout throws ClassCastException here, after the action bar check.
      LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

      id = R.id.theme_park_settings_criteria_container;
      LinearLayout themeParkSettingsCriteriaContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsCriteriaContainer == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_delete_container;
      LinearLayout themeParkSettingsDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsDeleteContainer == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_recommend_container;
      LinearLayout themeParkSettingsRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsRecommendContainer == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_recommend_list_title;
      // Found as a plain View and then bound; a failure inside QstarTitleStickBarBinding.bind
      // throws its own NullPointerException naming the missing title text, not an ID from this
      // method.
      View themeParkSettingsRecommendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsRecommendListTitle == null) {
        break missingId;
      }
      // That call also casts the found view to QStarTitleStickBar, so the included layout must
      // have that root type.
      QstarTitleStickBarBinding binding_themeParkSettingsRecommendListTitle = QstarTitleStickBarBinding.bind(themeParkSettingsRecommendListTitle);

      id = R.id.theme_park_settings_recommend_recycler_view;
      RecyclerView themeParkSettingsRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsRecommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_remove_button;
      Button themeParkSettingsRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsRemoveButton == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_remove_container;
      LinearLayout themeParkSettingsRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsRemoveContainer == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_scroll_view;
      NestedScrollView themeParkSettingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsScrollView == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_select_container;
      LinearLayout themeParkSettingsSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsSelectContainer == null) {
        break missingId;
      }

      id = R.id.theme_park_settings_select_list_title;
      View themeParkSettingsSelectListTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsSelectListTitle == null) {
        break missingId;
      }
      QstarTitleStickBarBinding binding_themeParkSettingsSelectListTitle = QstarTitleStickBarBinding.bind(themeParkSettingsSelectListTitle);

      id = R.id.theme_park_settings_select_recycler_view;
      RecyclerView themeParkSettingsSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeParkSettingsSelectRecyclerView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; rootView is passed twice, once as the
      // root and once as qstunerActivityRoot.
      return new QstarThemeparkSettingsActivityBinding((LinearLayout) rootView, actionBar,
          qstunerActivityRoot, themeParkSettingsCriteriaContainer, themeParkSettingsDeleteContainer,
          themeParkSettingsRecommendContainer, binding_themeParkSettingsRecommendListTitle,
          themeParkSettingsRecommendRecyclerView, themeParkSettingsRemoveButton,
          themeParkSettingsRemoveContainer, themeParkSettingsScrollView,
          themeParkSettingsSelectContainer, binding_themeParkSettingsSelectListTitle,
          themeParkSettingsSelectRecyclerView);
    }
    // id still holds the failing lookup's ID, and getResourceName turns it into the full
    // package:type/entry name, so a layout without the remove button yields a message ending in
    // id/theme_park_settings_remove_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as an exception rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
