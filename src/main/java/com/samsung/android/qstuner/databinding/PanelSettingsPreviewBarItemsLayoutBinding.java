/*
 * Binds panel_settings_preview_bar_items_layout, exposing its root LinearLayout and six required
 * children: three icon ImageViews, a slider and its background as plain Views, and a slider thumb
 * ImageView. inflate creates the tree and passes its root to bind. bind looks up each id in turn
 * and throws on the first one missing, naming that resource. Nothing is cached between calls;
 * every inflate or bind returns a new binding over the views it is given.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

/**
 *  PanelSettingsPreviewBarItemsLayoutBinding mirrors panel_settings_preview_bar_items_layout.xml
 *  Root is a LinearLayout containing:
 *  - brightness bar detail icon and brightness bar icon
 *  - handler bar icon
 *  - slider, slider background and slider thumb
 */
public final class PanelSettingsPreviewBarItemsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brightnessbarDetailIcon;

  @NonNull
  public final ImageView brightnessbarIcon;

  @NonNull
  public final ImageView handlerbarIcon;

  /**
   * Typed as plain View, so any view class in the layout satisfies it; no cast is applied.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final View sliderBackground;

  @NonNull
  public final ImageView sliderThumb;

  private PanelSettingsPreviewBarItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brightnessbarDetailIcon, @NonNull ImageView brightnessbarIcon,
      @NonNull ImageView handlerbarIcon, @NonNull View slider,
      @NonNull View sliderBackground, @NonNull ImageView sliderThumb) {
    this.rootView = rootView;
    this.brightnessbarDetailIcon = brightnessbarDetailIcon;
    this.brightnessbarIcon = brightnessbarIcon;
    this.handlerbarIcon = handlerbarIcon;
    this.slider = slider;
    this.sliderBackground = sliderBackground;
    this.sliderThumb = sliderThumb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsPreviewBarItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; returning the unattached root keeps bind working on
    // the layout root rather than on parent.
    var root = inflater.inflate(R.layout.panel_settings_preview_bar_items_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent causes NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsPreviewBarItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsPreviewBarItemsLayoutBinding bind(@NonNull View root) {
    // Lookups run in a fixed order: detail icon, icon, handler bar, slider, background, thumb. If
    // both handlerbar_icon and slider_thumb are missing, only handlerbar_icon is reported.
    var i = R.id.brightnessbar_detail_icon;
    var brightnessbarDetailIcon = (ImageView) ViewBindings.findChildViewById(root, i);
    if (brightnessbarDetailIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.brightnessbar_icon;
    var brightnessbarIcon = (ImageView) ViewBindings.findChildViewById(root, i);
    if (brightnessbarIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.handlerbar_icon;
    var handlerbarIcon = (ImageView) ViewBindings.findChildViewById(root, i);
    if (handlerbarIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.slider;
    // No cast here, so this lookup can only fail on absence, never on type.
    var slider = ViewBindings.findChildViewById(root, i);
    if (slider == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.slider_background;
    var sliderBackground = ViewBindings.findChildViewById(root, i);
    if (sliderBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.slider_thumb;
    var sliderThumb = (ImageView) ViewBindings.findChildViewById(root, i);
    if (sliderThumb == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // The root cast comes after all child lookups, so a root that is not a LinearLayout throws
    // ClassCastException only once every child has been found.
    return new PanelSettingsPreviewBarItemsLayoutBinding((LinearLayout) root, brightnessbarDetailIcon, brightnessbarIcon, handlerbarIcon, slider, sliderBackground, sliderThumb);
  }
}
