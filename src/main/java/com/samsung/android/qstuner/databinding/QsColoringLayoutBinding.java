/*
 * Holds typed references to a RelativeLayout root and two required children, a plain view and a
 * ViewPager, from the qs_coloring_layout resource. inflate builds that layout and hands the root
 * to bind, which finds each child by id or throws.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringLayoutBinding {
  private final RelativeLayout rootView;

  public final View disabledBackground;

  public final ViewPager pager;

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return this.rootView;
  }

  private QsColoringLayoutBinding(RelativeLayout rootView, View disabledBackground,
      ViewPager pager) {
    this.rootView = rootView;
    this.disabledBackground = disabledBackground;
    this.pager = pager;
  }

  /**
   * The id variable tracks the current lookup. If disabled_background exists but pager does not,
   * id is R.id.pager when the message is built, so the message names pager.
   */
  public static QsColoringLayoutBinding bind(View view) {
    int id = R.id.disabled_background;
    View disabledBackground = ViewBindings.findChildViewById(view, id);
    if (disabledBackground != null) {
      id = R.id.pager;
      ViewPager pager = (ViewPager)ViewBindings.findChildViewById(view, id);
      if (pager != null)
        return new QsColoringLayoutBinding((RelativeLayout)view, disabledBackground, pager);
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the view from it.
    // Attaching happens next and needs a non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.qs_coloring_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
