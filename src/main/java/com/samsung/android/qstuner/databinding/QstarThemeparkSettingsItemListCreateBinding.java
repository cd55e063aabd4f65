/*
 * Wraps the inflated create-item layout, whose ConstraintLayout root holds a single required
 * create button. inflate builds the tree and passes its root to bind, which finds the button by ID
 * and throws a NullPointerException naming that ID when it is absent.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QstarThemeparkSettingsItemListCreateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button themeParkCreateButton;

  private QstarThemeparkSettingsItemListCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button themeParkCreateButton) {
    this.rootView = rootView;
    this.themeParkCreateButton = themeParkCreateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarThemeparkSettingsItemListCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarThemeparkSettingsItemListCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qstar_themepark_settings_item_list_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarThemeparkSettingsItemListCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.theme_park_create_button;
      Button themeParkCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (themeParkCreateButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout, since no ID check covers the root.
      return new QstarThemeparkSettingsItemListCreateBinding((ConstraintLayout) rootView,
          themeParkCreateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
