/*
 * Binds the root preview view, a custom QSColoringPreview, together with its dim overlay, two
 * LinearLayout containers and a wallpaper image from qs_coloring_preview_layout. bind casts the
 * root first, then looks up each child by id in turn and throws a NullPointerException naming the
 * first missing one. The root object serves as both rootView and coloringPreviewRoot.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ohio.coloring.QSColoringPreview;

import androidx.viewbinding.ViewBindings;

public final class QsColoringPreviewLayoutBinding {
  private final QSColoringPreview rootView;

  /**
   * Always the same instance as rootView, taken from the cast in bind rather than from an id
   * lookup.
   */
  public final QSColoringPreview coloringPreviewRoot;

  public final View previewDimEffect;

  public final LinearLayout previewLayout;

  public final LinearLayout previewNotificationLayout;

  public final ImageView previewWallpaper;

  public View getRoot() {
    return getRootView();
  }

  public QSColoringPreview getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewLayoutBinding(QSColoringPreview rootView,
      QSColoringPreview coloringPreviewRoot, View previewDimEffect,
      LinearLayout previewLayout, LinearLayout previewNotificationLayout,
      ImageView previewWallpaper) {
    this.rootView = rootView;
    this.coloringPreviewRoot = coloringPreviewRoot;
    this.previewDimEffect = previewDimEffect;
    this.previewLayout = previewLayout;
    this.previewNotificationLayout = previewNotificationLayout;
    this.previewWallpaper = previewWallpaper;
  }

  public static QsColoringPreviewLayoutBinding bind(View view) {
    // Casting before any lookup means a root of the wrong type fails with ClassCastException
    // before any child is checked.
    QSColoringPreview qSColoringPreview = (QSColoringPreview)view;
    int id = R.id.preview_dim_effect;
    View previewDimEffect = ViewBindings.findChildViewById(view, id);
    if (previewDimEffect != null) {
      id = R.id.preview_layout;
      LinearLayout previewLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
      if (previewLayout != null) {
        id = R.id.preview_notification_layout;
        LinearLayout previewNotificationLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (previewNotificationLayout != null) {
          id = R.id.preview_wallpaper;
          ImageView previewWallpaper = (ImageView)ViewBindings.findChildViewById(view, id);
          if (previewWallpaper != null)
            return new QsColoringPreviewLayoutBinding(qSColoringPreview, qSColoringPreview, previewDimEffect, previewLayout, previewNotificationLayout, previewWallpaper); 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place the root.
   */
  public static QsColoringPreviewLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it. The
    // following addView attaches only on request, and in that case viewGroup must not be null.
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
