/*
 * Binds activity_about_rio, whose root is a CoordinatorLayout, to its app bar, toolbar, title,
 * icon, version and credit views. inflate builds the layout and hands the root to bind. bind finds
 * sixteen children by ID in alphabetical field order and fills mainView from the root itself. If
 * any child is missing, it throws a NullPointerException naming that ID. Otherwise it returns an
 * immutable holder whose public final fields expose every view.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutRioBinding {
  /**
   * Same object as mainView; both come from the View given to bind, cast to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final ImageView appIcon;

  public final AppBarLayout appbar;

  public final TextView bottomBarOsl;

  public final TextView bottomBarVersion;

  public final ImageView collapsedAppIcon;

  public final TextView collapsedTitle;

  public final LinearLayout collapsedTitleFrame;

  public final CollapsingToolbarLayout collapsingAppBar;

  public final LinearLayout devMembersFrame;

  public final LinearLayout devMembersThanksFrame;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it can never be the view named in
   * a missing-view error.
   */
  public final CoordinatorLayout mainView;

  public final TextView osl;

  public final TextView thanksTo;

  public final TextView title;

  public final FrameLayout titleFrame;

  public final Toolbar toolbar;

  public final TextView version;

  /**
   * Private; bind is the only caller and passes every argument non-null, with rootView and
   * mainView being the same view.
   */
  private ActivityAboutRioBinding(CoordinatorLayout rootView, ImageView appIcon,
      AppBarLayout appbar, TextView bottomBarOsl, TextView bottomBarVersion,
      ImageView collapsedAppIcon, TextView collapsedTitle, LinearLayout collapsedTitleFrame,
      CollapsingToolbarLayout collapsingAppBar, LinearLayout devMembersFrame,
      LinearLayout devMembersThanksFrame, CoordinatorLayout mainView, TextView osl,
      TextView thanksTo, TextView title, FrameLayout titleFrame, Toolbar toolbar, TextView version) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appbar = appbar;
    this.bottomBarOsl = bottomBarOsl;
    this.bottomBarVersion = bottomBarVersion;
    this.collapsedAppIcon = collapsedAppIcon;
    this.collapsedTitle = collapsedTitle;
    this.collapsedTitleFrame = collapsedTitleFrame;
    this.collapsingAppBar = collapsingAppBar;
    this.devMembersFrame = devMembersFrame;
    this.devMembersThanksFrame = devMembersThanksFrame;
    this.mainView = mainView;
    this.osl = osl;
    this.thanksTo = thanksTo;
    this.title = title;
    this.titleFrame = titleFrame;
    this.toolbar = toolbar;
    this.version = version;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAboutRioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when requested. The one-argument inflate
   * passes a null parent and false, so no parent is touched.
   */
  public static ActivityAboutRioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child here is required: any lookup that returns null ends binding with an exception.
   */
  public static ActivityAboutRioBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the ID that was not
    // found. For example, if collapsed_title is missing, id is R.id.collapsed_title and the ten
    // lookups after it never run.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_osl;
      TextView bottomBarOsl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarOsl == null) {
        break missingId;
      }

      id = R.id.bottom_bar_version;
      TextView bottomBarVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarVersion == null) {
        break missingId;
      }

      id = R.id.collapsed_app_icon;
      ImageView collapsedAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedAppIcon == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.collapsed_title_frame;
      LinearLayout collapsedTitleFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleFrame == null) {
        break missingId;
      }

      id = R.id.collapsing_app_bar;
      // The cast follows the declared type at each ID; a view of another type there throws
      // ClassCastException, not the missing-view error.
      CollapsingToolbarLayout collapsingAppBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingAppBar == null) {
        break missingId;
      }

      id = R.id.dev_members_frame;
      LinearLayout devMembersFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (devMembersFrame == null) {
        break missingId;
      }

      id = R.id.dev_members_thanks_frame;
      LinearLayout devMembersThanksFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (devMembersThanksFrame == null) {
        break missingId;
      }

      // Cast rather than searched, and placed among the lookups in field order. A root that is not
      // a CoordinatorLayout throws ClassCastException here, before osl and the later IDs are
      // checked.
      CoordinatorLayout mainView = (CoordinatorLayout) rootView;

      id = R.id.osl;
      TextView osl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.thanks_to;
      TextView thanksTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thanksTo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_frame;
      FrameLayout titleFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // mainView and the cast rootView are the same object, passed twice.
      return new ActivityAboutRioBinding((CoordinatorLayout) rootView, appIcon, appbar,
          bottomBarOsl, bottomBarVersion, collapsedAppIcon, collapsedTitle, collapsedTitleFrame,
          collapsingAppBar, devMembersFrame, devMembersThanksFrame, mainView, osl, thanksTo, title,
          titleFrame, toolbar, version);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
