/*
 * Binds the header preview: a RelativeLayout root with clock and date text, a divider, and more
 * and settings icons. The inflate overloads build qs_coloring_preview_header_layout and hand the
 * root to bind. bind resolves each child by id and throws a NullPointerException naming the first
 * one missing. The root fills two fields, rootView and headerRoot, so both always point at the
 * same view.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringPreviewHeaderLayoutBinding {
  private final RelativeLayout rootView;

  public final TextView headerClock;

  public final TextView headerDate;

  public final View headerDivider;

  public final ImageView headerMoreIcon;

  /**
   * Same object as rootView. bind passes the root for both, since the child search does not look
   * at the root view itself.
   */
  public final RelativeLayout headerRoot;

  public final ImageView headerSettingsIcon;

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewHeaderLayoutBinding(RelativeLayout rootView,
      TextView headerClock, TextView headerDate, View headerDivider,
      ImageView headerMoreIcon, RelativeLayout headerRoot,
      ImageView headerSettingsIcon) {
    this.rootView = rootView;
    this.headerClock = headerClock;
    this.headerDate = headerDate;
    this.headerDivider = headerDivider;
    this.headerMoreIcon = headerMoreIcon;
    this.headerRoot = headerRoot;
    this.headerSettingsIcon = headerSettingsIcon;
  }

  public static QsColoringPreviewHeaderLayoutBinding bind(View view) {
    int id = R.id.header_clock;
    TextView headerClock = (TextView)ViewBindings.findChildViewById(view, id);
    if (headerClock != null) {
      id = R.id.header_date;
      TextView headerDate = (TextView)ViewBindings.findChildViewById(view, id);
      if (headerDate != null) {
        id = R.id.header_divider;
        View headerDivider = ViewBindings.findChildViewById(view, id);
        if (headerDivider != null) {
          id = R.id.header_more_icon;
          ImageView headerMoreIcon = (ImageView)ViewBindings.findChildViewById(view, id);
          if (headerMoreIcon != null) {
            // The root is cast here, after the more icon is found and before the settings icon is
            // sought. A non-RelativeLayout root therefore throws ClassCastException at this point
            // rather than at the end.
            RelativeLayout relativeLayout = (RelativeLayout)view;
            id = R.id.header_settings_icon;
            ImageView headerSettingsIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (headerSettingsIcon != null)
              return new QsColoringPreviewHeaderLayoutBinding(relativeLayout, headerClock, headerDate, headerDivider, headerMoreIcon, relativeLayout, headerSettingsIcon);
          } 
        } 
      } 
    } 
    // Reached with id still naming the lookup that returned null, e.g. R.id.header_date when the
    // clock exists but the date does not.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static QsColoringPreviewHeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewHeaderLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_header_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
