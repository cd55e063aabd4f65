/*
 * Gives typed access to a settings screen layout whose LinearLayout root holds a Toolbar. inflate
 * creates the tree and passes it to bind. bind requires only the toolbar child, and it also
 * exposes the root a second time as qstunerActivityRoot.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class ImageCustomizingSettingsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final LinearLayout qstunerActivityRoot;

  private ImageCustomizingSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar actionBar, @NonNull LinearLayout qstunerActivityRoot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.qstunerActivityRoot = qstunerActivityRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCustomizingSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCustomizingSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Adding the view separately keeps the
    // return value the inflated root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.image_customizing_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCustomizingSettingsActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The toolbar is the only child that is looked up. If the id maps to a view that is not a
      // Toolbar, the generic lookup's result fails the cast on assignment.
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot trigger the
      // missing-id path. It and getRoot are the same object.
      LinearLayout qstunerActivityRoot = (LinearLayout) rootView;

      return new ImageCustomizingSettingsActivityBinding((LinearLayout) rootView, actionBar,
          qstunerActivityRoot);
    }
    // id can only be action_bar here, because that is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
