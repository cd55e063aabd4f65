/*
 * Gives typed access to a RelativeLayout-rooted screen holding a ViewPager and a bottom navigation
 * container with three parallel sets of items, icons and titles, named bar, border and quick.
 * inflate creates the tree and passes it to bind. bind resolves all eleven children by id in a
 * fixed order and either builds the holder in one constructor call or throws, naming the first
 * missing id. After construction nothing changes, since all fields are final.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ImageCustomizingSettingsFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavContainer;

  /**
   * Each set has one icon, one title and one item view. The three sets differ only by name, so
   * callers must pick the matching trio by name.
   */
  @NonNull
  public final ImageView navIconBar;

  @NonNull
  public final ImageView navIconBorder;

  @NonNull
  public final ImageView navIconQuick;

  @NonNull
  public final LinearLayout navItemBarTile;

  @NonNull
  public final LinearLayout navItemBorderLine;

  @NonNull
  public final LinearLayout navItemQuickTile;

  @NonNull
  public final TextView navTitleBar;

  @NonNull
  public final TextView navTitleBorder;

  @NonNull
  public final TextView navTitleQuick;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Several parameters share a type: four LinearLayouts, three ImageViews and three TextViews.
   * Swapping two of them in a call would still compile, so the argument order must follow the
   * field order exactly.
   */
  private ImageCustomizingSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavContainer, @NonNull ImageView navIconBar,
      @NonNull ImageView navIconBorder, @NonNull ImageView navIconQuick,
      @NonNull LinearLayout navItemBarTile, @NonNull LinearLayout navItemBorderLine,
      @NonNull LinearLayout navItemQuickTile, @NonNull TextView navTitleBar,
      @NonNull TextView navTitleBorder, @NonNull TextView navTitleQuick,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.navIconBar = navIconBar;
    this.navIconBorder = navIconBorder;
    this.navIconQuick = navIconQuick;
    this.navItemBarTile = navItemBarTile;
    this.navItemBorderLine = navItemBorderLine;
    this.navItemQuickTile = navItemQuickTile;
    this.navTitleBar = navTitleBar;
    this.navTitleBorder = navTitleBorder;
    this.navTitleQuick = navTitleQuick;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCustomizingSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCustomizingSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params. Attaching it
    // afterwards keeps this call returning the inflated root, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.image_customizing_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCustomizingSettingsFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // The lookups run from bottom_nav_container down to view_pager. If both nav_icon_bar and
    // view_pager are missing, the loop breaks at nav_icon_bar and only that id is reported.
    missingId: {
      id = R.id.bottom_nav_container;
      // Each lookup's result type comes from the variable it is assigned to. If the view under an
      // id has a different class, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      LinearLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.nav_icon_bar;
      ImageView navIconBar = ViewBindings.findChildViewById(rootView, id);
      if (navIconBar == null) {
        break missingId;
      }

      id = R.id.nav_icon_border;
      ImageView navIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (navIconBorder == null) {
        break missingId;
      }

      id = R.id.nav_icon_quick;
      ImageView navIconQuick = ViewBindings.findChildViewById(rootView, id);
      if (navIconQuick == null) {
        break missingId;
      }

      id = R.id.nav_item_bar_tile;
      LinearLayout navItemBarTile = ViewBindings.findChildViewById(rootView, id);
      if (navItemBarTile == null) {
        break missingId;
      }

      id = R.id.nav_item_border_line;
      LinearLayout navItemBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (navItemBorderLine == null) {
        break missingId;
      }

      id = R.id.nav_item_quick_tile;
      LinearLayout navItemQuickTile = ViewBindings.findChildViewById(rootView, id);
      if (navItemQuickTile == null) {
        break missingId;
      }

      id = R.id.nav_title_bar;
      TextView navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.nav_title_border;
      TextView navTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBorder == null) {
        break missingId;
      }

      id = R.id.nav_title_quick;
      TextView navTitleQuick = ViewBindings.findChildViewById(rootView, id);
      if (navTitleQuick == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The eleven arguments follow the constructor's parameter order. The root cast throws if the
      // view passed in is not a RelativeLayout.
      return new ImageCustomizingSettingsFragmentBinding((RelativeLayout) rootView,
          bottomNavContainer, navIconBar, navIconBorder, navIconQuick, navItemBarTile,
          navItemBorderLine, navItemQuickTile, navTitleBar, navTitleBorder, navTitleQuick,
          viewPager);
    }
    // id holds the last id assigned before the break, which is the first missing one, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
