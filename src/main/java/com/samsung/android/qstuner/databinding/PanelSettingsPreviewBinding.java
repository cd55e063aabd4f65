/*
 * Binds panel_settings_preview, whose root is a PanelSettingsPreview held both privately for
 * getRoot and as coloringSettingsPreviewContainer. bind casts the root, then finds the stick bar,
 * blur effect view, canvas, panel and wallpaper by id in that order. It throws
 * NullPointerException naming the first missing resource. The stick bar view is wrapped in a
 * nested QstarTitleStickBarBinding as soon as it is found, before the other lookups run. inflate
 * only builds the tree and forwards its root to bind.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelSettingsPreview;

import androidx.viewbinding.ViewBindings;

/**
 *  PanelSettingsPreviewBinding mirrors panel_settings_preview.xml
 *  Root is the PanelSettingsPreview itself, also exposed as coloringSettingsPreviewContainer
 *  Contains:
 *  - Stick bar (include as panel_settings_preview_stick_bar)
 *  - Preview blur effect
 *  - Preview canvas, preview panel and wallpaper
 */
public final class PanelSettingsPreviewBinding {
  @NonNull
  private final PanelSettingsPreview rootView;

  @NonNull
  public final PanelSettingsPreview coloringSettingsPreviewContainer;

  /**
   * A nested binding built from the included stick bar view rather than the raw View.
   */
  @NonNull
  public final QstarTitleStickBarBinding panelSettingsPreviewStickBar;

  /**
   * Plain View with no cast, so only its absence can fail the lookup.
   */
  @NonNull
  public final View previewBlurEffect;

  @NonNull
  public final FrameLayout previewCanvas;

  @NonNull
  public final LinearLayout previewPanel;

  @NonNull
  public final ImageView previewWallpaper;

  private PanelSettingsPreviewBinding(@NonNull PanelSettingsPreview rootView,
      @NonNull PanelSettingsPreview coloringSettingsPreviewContainer,
      @NonNull QstarTitleStickBarBinding panelSettingsPreviewStickBar,
      @NonNull View previewBlurEffect, @NonNull FrameLayout previewCanvas,
      @NonNull LinearLayout previewPanel, @NonNull ImageView previewWallpaper) {
    this.rootView = rootView;
    this.coloringSettingsPreviewContainer = coloringSettingsPreviewContainer;
    this.panelSettingsPreviewStickBar = panelSettingsPreviewStickBar;
    this.previewBlurEffect = previewBlurEffect;
    this.previewCanvas = previewCanvas;
    this.previewPanel = previewPanel;
    this.previewWallpaper = previewWallpaper;
  }

  @NonNull
  public PanelSettingsPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while returning the
    // root itself for bind; attachment happens separately below.
    var root = inflater.inflate(R.layout.panel_settings_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSettingsPreviewBinding bind(@NonNull View root) {
    // The cast comes first, so a root that is not a PanelSettingsPreview fails with
    // ClassCastException before any child is looked up.
    var rootView = (PanelSettingsPreview) root;
    var coloringSettingsPreviewContainer = rootView;
    var i = R.id.panel_settings_preview_stick_bar;
    var stickBar = ViewBindings.findChildViewById(root, i);
    if (stickBar == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // The nested bind runs immediately, so any exception it raises surfaces before the blur
    // effect, canvas, panel and wallpaper are checked.
    var panelSettingsPreviewStickBar = QstarTitleStickBarBinding.bind(stickBar);
    i = R.id.preview_blur_effect;
    var previewBlurEffect = ViewBindings.findChildViewById(root, i);
    if (previewBlurEffect == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.preview_canvas;
    var previewCanvas = (FrameLayout) ViewBindings.findChildViewById(root, i);
    if (previewCanvas == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.preview_panel;
    var previewPanel = (LinearLayout) ViewBindings.findChildViewById(root, i);
    if (previewPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.preview_wallpaper;
    var previewWallpaper = (ImageView) ViewBindings.findChildViewById(root, i);
    if (previewWallpaper == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // The same root reference fills both the private root and the container field.
    return new PanelSettingsPreviewBinding(rootView, coloringSettingsPreviewContainer, panelSettingsPreviewStickBar, previewBlurEffect, previewCanvas, previewPanel, previewWallpaper);
  }
}
