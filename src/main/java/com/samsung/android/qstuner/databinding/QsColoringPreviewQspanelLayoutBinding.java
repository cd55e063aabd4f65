/*
 * Binds the QS panel preview: a LinearLayout root with two page indicator images, focus and
 * normal. inflate builds qs_coloring_preview_qspanel_layout and calls bind, which resolves both
 * images by id or throws a NullPointerException naming the first missing one.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringPreviewQspanelLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView pageIndicatorFocus;

  public final ImageView pageIndicatorNormal;

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewQspanelLayoutBinding(LinearLayout rootView,
      ImageView pageIndicatorFocus, ImageView pageIndicatorNormal) {
    this.rootView = rootView;
    this.pageIndicatorFocus = pageIndicatorFocus;
    this.pageIndicatorNormal = pageIndicatorNormal;
  }

  /**
   * page_indicator_focus is checked first. If it is absent, page_indicator_normal is never
   * searched and the message names the focus id.
   */
  public static QsColoringPreviewQspanelLayoutBinding bind(View view) {
    int id = R.id.page_indicator_focus;
    ImageView pageIndicatorFocus = (ImageView)ViewBindings.findChildViewById(view, id);
    if (pageIndicatorFocus != null) {
      id = R.id.page_indicator_normal;
      ImageView pageIndicatorNormal = (ImageView)ViewBindings.findChildViewById(view, id);
      if (pageIndicatorNormal != null)
        return new QsColoringPreviewQspanelLayoutBinding((LinearLayout)view, pageIndicatorFocus, pageIndicatorNormal); 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringPreviewQspanelLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewQspanelLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it without adding it.
    // attachToParent then decides whether addView runs.
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_qspanel_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
