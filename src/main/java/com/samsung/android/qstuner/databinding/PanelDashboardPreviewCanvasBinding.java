/*
 * Binds the panel_dashboard_preview_canvas layout, rooted at a PanelDashboardPreviewCanvas, to
 * fields for an info mark image, a dim effect view, a panel root layout and a wallpaper image. The
 * inflate overloads delegate to bind. bind checks four children in order and constructs the
 * binding only when each is present; otherwise it throws naming the first missing id. The root is
 * held twice: as the private rootView returned by getTypedRoot, and as the public
 * panelSettingsDashboardPreviewCanvas field.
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
import com.samsung.android.qstuner.peace.view.panel.PanelDashboardPreviewCanvas;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PanelDashboardPreviewCanvasBinding {
  @NonNull
  private final PanelDashboardPreviewCanvas rootView;

  @NonNull
  public final ImageView dashboardPreviewAppliedColoringInfoMark;

  /**
   * A plain View that bind never casts, so any view type under this id is accepted.
   */
  @NonNull
  public final View dashboardPreviewBlurDimEffect;

  @NonNull
  public final LinearLayout dashboardPreviewPanelRoot;

  @NonNull
  public final ImageView dashboardPreviewWallpaper;

  /**
   * Same reference as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final PanelDashboardPreviewCanvas panelSettingsDashboardPreviewCanvas;

  @NonNull
  public static PanelDashboardPreviewCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    // Returns the typed root widened to View, for callers that only need the generic form.
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardPreviewCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attach false so root only contributes layout parameters. A true attachToRoot
    // requires a non-null root for the addView below.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_preview_canvas, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public PanelDashboardPreviewCanvas getTypedRoot() {
    return rootView;
  }

  private PanelDashboardPreviewCanvasBinding(@NonNull PanelDashboardPreviewCanvas rootView,
      @NonNull ImageView dashboardPreviewAppliedColoringInfoMark,
      @NonNull View dashboardPreviewBlurDimEffect,
      @NonNull LinearLayout dashboardPreviewPanelRoot,
      @NonNull ImageView dashboardPreviewWallpaper,
      @NonNull PanelDashboardPreviewCanvas panelSettingsDashboardPreviewCanvas) {
    this.rootView = rootView;
    this.dashboardPreviewAppliedColoringInfoMark = dashboardPreviewAppliedColoringInfoMark;
    this.dashboardPreviewBlurDimEffect = dashboardPreviewBlurDimEffect;
    this.dashboardPreviewPanelRoot = dashboardPreviewPanelRoot;
    this.dashboardPreviewWallpaper = dashboardPreviewWallpaper;
    this.panelSettingsDashboardPreviewCanvas = panelSettingsDashboardPreviewCanvas;
  }

  @NonNull
  public static PanelDashboardPreviewCanvasBinding bind(@NonNull View rootView) {
    int missingId;
    // Lookups run in this order: info mark, dim effect, panel root, wallpaper. The first null
    // stores its id and breaks out, skipping the remaining lookups.
    missingId: {
      // A null result survives this cast, but a view of another type under the id throws
      // ClassCastException before the null check.
      @Nullable ImageView dashboardPreviewAppliedColoringInfoMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dashboard_preview_applied_coloring_info_mark);
      if (dashboardPreviewAppliedColoringInfoMark == null) {
        missingId = R.id.dashboard_preview_applied_coloring_info_mark;
        break missingId;
      }
      @Nullable View dashboardPreviewBlurDimEffect = ViewBindings.findChildViewById(rootView, R.id.dashboard_preview_blur_dim_effect);
      if (dashboardPreviewBlurDimEffect == null) {
        missingId = R.id.dashboard_preview_blur_dim_effect;
        break missingId;
      }
      @Nullable LinearLayout dashboardPreviewPanelRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.dashboard_preview_panel_root);
      if (dashboardPreviewPanelRoot == null) {
        missingId = R.id.dashboard_preview_panel_root;
        break missingId;
      }
      @Nullable ImageView dashboardPreviewWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dashboard_preview_wallpaper);
      if (dashboardPreviewWallpaper == null) {
        missingId = R.id.dashboard_preview_wallpaper;
        break missingId;
      }
      // The root cast comes after all four lookups, so a missing child is reported before a wrong
      // root type would be.
      PanelDashboardPreviewCanvas panelSettingsDashboardPreviewCanvas = (PanelDashboardPreviewCanvas) rootView;
      return new PanelDashboardPreviewCanvasBinding(panelSettingsDashboardPreviewCanvas, dashboardPreviewAppliedColoringInfoMark, dashboardPreviewBlurDimEffect, dashboardPreviewPanelRoot, dashboardPreviewWallpaper, panelSettingsDashboardPreviewCanvas);
    }
    // Only reached via break. The exception message carries the resource name of the first missing
    // child.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
