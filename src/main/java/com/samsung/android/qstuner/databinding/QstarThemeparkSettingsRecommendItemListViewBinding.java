/*
 * Wraps the inflated recommendation row, which shows an image and a name text inside a
 * LinearLayout root. inflate creates the row and passes its root to bind. bind requires both
 * children, checking the image first, and otherwise throws a NullPointerException whose message is
 * the full resource name of the first missing ID.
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

public final class QstarThemeparkSettingsRecommendItemListViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView themeParkRecommendItemImage;

  @NonNull
  public final TextView themeParkRecommendItemName;

  /**
   * Private so each instance comes from bind with both children present.
   */
  private QstarThemeparkSettingsRecommendItemListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView themeParkRecommendItemImage,
      @NonNull TextView themeParkRecommendItemName) {
    this.rootView = rootView;
    this.themeParkRecommendItemImage = themeParkRecommendItemImage;
    this.themeParkRecommendItemName = themeParkRecommendItemName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarThemeparkSettingsRecommendItemListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarThemeparkSettingsRecommendItemListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the row is added to parent below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.qstar_themepark_settings_recommend_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarThemeparkSettingsRecommendItemListViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the failure path; the code after it runs only when a
    // child was not found, with id naming that child.
    missingId: {
      id = R.id.theme_park_recommend_item_image;
      ImageView themeParkRecommendItemImage = ViewBindings.findChildViewById(rootView, id);
      if (themeParkRecommendItemImage == null) {
        break missingId;
      }

      id = R.id.theme_park_recommend_item_name;
      TextView themeParkRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (themeParkRecommendItemName == null) {
        break missingId;
      }

      // Casts the root without a lookup, so a root of another type ends in ClassCastException.
      return new QstarThemeparkSettingsRecommendItemListViewBinding((LinearLayout) rootView,
          themeParkRecommendItemImage, themeParkRecommendItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
