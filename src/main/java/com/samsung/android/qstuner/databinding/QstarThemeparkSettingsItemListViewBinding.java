/*
 * Wraps one inflated list row, holding its mark, trash and view images and its text. inflate
 * creates the row from R.layout.qstar_themepark_settings_item_list_view and passes the root to
 * bind. bind checks the four children in a fixed order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QstarThemeparkSettingsItemListViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView themeParkItemMark;

  @NonNull
  public final TextView themeParkItemText;

  @NonNull
  public final ImageView themeParkItemTrash;

  @NonNull
  public final ImageView themeParkItemView;

  /**
   * Reached only through bind, so all four view fields are non-null.
   */
  private QstarThemeparkSettingsItemListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView themeParkItemMark, @NonNull TextView themeParkItemText,
      @NonNull ImageView themeParkItemTrash, @NonNull ImageView themeParkItemView) {
    this.rootView = rootView;
    this.themeParkItemMark = themeParkItemMark;
    this.themeParkItemText = themeParkItemText;
    this.themeParkItemTrash = themeParkItemTrash;
    this.themeParkItemView = themeParkItemView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarThemeparkSettingsItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarThemeparkSettingsItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the row itself, so a null parent is only
    // valid while attachToParent is false.
    View root = inflater.inflate(R.layout.qstar_themepark_settings_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarThemeparkSettingsItemListViewBinding bind(@NonNull View rootView) {
    // Lookups run mark, text, trash, view; if both the text and the trash image are absent, id is
    // left at theme_park_item_text and only that name is reported.
    int id;
    missingId: {
      id = R.id.theme_park_item_mark;
      ImageView themeParkItemMark = ViewBindings.findChildViewById(rootView, id);
      if (themeParkItemMark == null) {
        break missingId;
      }

      id = R.id.theme_park_item_text;
      TextView themeParkItemText = ViewBindings.findChildViewById(rootView, id);
      if (themeParkItemText == null) {
        break missingId;
      }

      id = R.id.theme_park_item_trash;
      ImageView themeParkItemTrash = ViewBindings.findChildViewById(rootView, id);
      if (themeParkItemTrash == null) {
        break missingId;
      }

      id = R.id.theme_park_item_view;
      ImageView themeParkItemView = ViewBindings.findChildViewById(rootView, id);
      if (themeParkItemView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      return new QstarThemeparkSettingsItemListViewBinding((LinearLayout) rootView,
          themeParkItemMark, themeParkItemText, themeParkItemTrash, themeParkItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
