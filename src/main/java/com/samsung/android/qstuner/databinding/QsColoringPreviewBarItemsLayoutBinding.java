/*
 * Gives typed access to a LinearLayout root and six required children of the bar-items preview
 * layout: three icons, a slider, its background and its thumb. The inflate overloads create the
 * qs_coloring_preview_bar_items_layout resource and pass the root to bind. bind checks the
 * children one by one, in the order the constructor takes them. The first missing child stops the
 * search and is named in a NullPointerException, so a built binding never holds a null field.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringPreviewBarItemsLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView brightnessbarDetailIcon;

  public final ImageView brightnessbarIcon;

  public final ImageView handlerbarIcon;

  public final View slider;

  public final View sliderBackground;

  public final ImageView sliderThumb;

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewBarItemsLayoutBinding(LinearLayout rootView,
      ImageView brightnessbarDetailIcon, ImageView brightnessbarIcon, ImageView handlerbarIcon,
      View slider, View sliderBackground, ImageView sliderThumb) {
    this.rootView = rootView;
    this.brightnessbarDetailIcon = brightnessbarDetailIcon;
    this.brightnessbarIcon = brightnessbarIcon;
    this.handlerbarIcon = handlerbarIcon;
    this.slider = slider;
    this.sliderBackground = sliderBackground;
    this.sliderThumb = sliderThumb;
  }

  /**
   * Each nested check runs only after the one before it succeeded. For example, if handlerbar_icon
   * is absent, id was last set to R.id.handlerbar_icon, slider is never searched, and that name
   * goes into the message.
   */
  public static QsColoringPreviewBarItemsLayoutBinding bind(View view) {
    int id = R.id.brightnessbar_detail_icon;
    ImageView brightnessbarDetailIcon = (ImageView)ViewBindings.findChildViewById(view, id);
    if (brightnessbarDetailIcon != null) {
      id = R.id.brightnessbar_icon;
      ImageView brightnessbarIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (brightnessbarIcon != null) {
        id = R.id.handlerbar_icon;
        ImageView handlerbarIcon = (ImageView)ViewBindings.findChildViewById(view, id);
        if (handlerbarIcon != null) {
          id = R.id.slider;
          View slider = ViewBindings.findChildViewById(view, id);
          if (slider != null) {
            id = R.id.slider_background;
            View sliderBackground = ViewBindings.findChildViewById(view, id);
            if (sliderBackground != null) {
              id = R.id.slider_thumb;
              ImageView sliderThumb = (ImageView)ViewBindings.findChildViewById(view, id);
              // The root cast on the return below happens only once every child is found. A root
              // of another type therefore throws ClassCastException only after all lookups pass.
              if (sliderThumb != null)
                return new QsColoringPreviewBarItemsLayoutBinding((LinearLayout)view, brightnessbarDetailIcon, brightnessbarIcon, handlerbarIcon, slider, sliderBackground, sliderThumb);
            } 
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringPreviewBarItemsLayoutBinding inflate(LayoutInflater layoutInflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewBarItemsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_bar_items_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
