/*
 * Binds the panel_dashboard_box layout, rooted at a PanelDashboardBox. It exposes a nested title
 * bar binding, a button, and the parts of a horizontal preview gallery: a scroll view, two
 * LinearLayouts, and left and right image buttons. The static inflate calls feed into bind, which
 * resolves seven children in a fixed order and builds the instance only when all of them exist.
 * Otherwise it throws with the resource name of the first missing id. The title bar is bound
 * before the remaining lookups, so its binding work runs even when a later child turns out to be
 * missing.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelDashboardBox;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PanelDashboardBoxBinding {
  @NonNull
  private final PanelDashboardBox rootView;

  /**
   * A QstarTitleStickBarBinding wrapping the included title stick rather than a raw view, so the
   * bar's inner views are reached through this field.
   */
  @NonNull
  public final QstarTitleStickBarBinding coloringMainTitleStick;

  @NonNull
  public final Button panelDashboardMakeNewCanvasButton;

  /**
   * Distinct from panelDashboardPreviewGalleryWall. Both are LinearLayouts, but bind finds them
   * under separate ids.
   */
  @NonNull
  public final LinearLayout panelDashboardPreviewGallery;

  @NonNull
  public final ImageView panelDashboardPreviewGalleryScrollLeftButton;

  @NonNull
  public final ImageView panelDashboardPreviewGalleryScrollRightButton;

  /**
   * Typed as HorizontalScrollView, so the cast in bind fails if the layout places a different view
   * type under this id.
   */
  @NonNull
  public final HorizontalScrollView panelDashboardPreviewGalleryScrollWall;

  @NonNull
  public final LinearLayout panelDashboardPreviewGalleryWall;

  @NonNull
  public static PanelDashboardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed only for layout parameters, with attach false. Attaching is done by addView
    // below when the flag is set, so a null root must come with a false flag.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_box, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public PanelDashboardBox getTypedRoot() {
    return rootView;
  }

  private PanelDashboardBoxBinding(@NonNull PanelDashboardBox rootView,
      @NonNull QstarTitleStickBarBinding coloringMainTitleStick,
      @NonNull Button panelDashboardMakeNewCanvasButton,
      @NonNull LinearLayout panelDashboardPreviewGallery,
      @NonNull ImageView panelDashboardPreviewGalleryScrollLeftButton,
      @NonNull ImageView panelDashboardPreviewGalleryScrollRightButton,
      @NonNull HorizontalScrollView panelDashboardPreviewGalleryScrollWall,
      @NonNull LinearLayout panelDashboardPreviewGalleryWall) {
    this.rootView = rootView;
    this.coloringMainTitleStick = coloringMainTitleStick;
    this.panelDashboardMakeNewCanvasButton = panelDashboardMakeNewCanvasButton;
    this.panelDashboardPreviewGallery = panelDashboardPreviewGallery;
    this.panelDashboardPreviewGalleryScrollLeftButton = panelDashboardPreviewGalleryScrollLeftButton;
    this.panelDashboardPreviewGalleryScrollRightButton = panelDashboardPreviewGalleryScrollRightButton;
    this.panelDashboardPreviewGalleryScrollWall = panelDashboardPreviewGalleryScrollWall;
    this.panelDashboardPreviewGalleryWall = panelDashboardPreviewGalleryWall;
  }

  @NonNull
  public static PanelDashboardBoxBinding bind(@NonNull View rootView) {
    int missingId;
    // Labeled block: each null lookup stores its id and breaks to the error path that follows the
    // block.
    missingId: {
      @Nullable View coloringMainTitleStick = ViewBindings.findChildViewById(rootView, R.id.coloring_main_title_stick);
      if (coloringMainTitleStick == null) {
        missingId = R.id.coloring_main_title_stick;
        break missingId;
      }
      // Bound as soon as its view is found, before the next lookup. If
      // QstarTitleStickBarBinding.bind throws, that exception surfaces instead of any missing-view
      // error for the later ids.
      @NonNull QstarTitleStickBarBinding binding1_coloringMainTitleStick = QstarTitleStickBarBinding.bind(coloringMainTitleStick);
      @Nullable Button panelDashboardMakeNewCanvasButton = (Button) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_make_new_canvas_button);
      if (panelDashboardMakeNewCanvasButton == null) {
        missingId = R.id.panel_dashboard_make_new_canvas_button;
        break missingId;
      }
      @Nullable LinearLayout panelDashboardPreviewGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_preview_gallery);
      if (panelDashboardPreviewGallery == null) {
        missingId = R.id.panel_dashboard_preview_gallery;
        break missingId;
      }
      // Each lookup casts before its null check. A null result passes the cast, while a view of
      // the wrong type throws ClassCastException right here.
      @Nullable ImageView panelDashboardPreviewGalleryScrollLeftButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_preview_gallery_scroll_left_button);
      if (panelDashboardPreviewGalleryScrollLeftButton == null) {
        missingId = R.id.panel_dashboard_preview_gallery_scroll_left_button;
        break missingId;
      }
      @Nullable ImageView panelDashboardPreviewGalleryScrollRightButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_preview_gallery_scroll_right_button);
      if (panelDashboardPreviewGalleryScrollRightButton == null) {
        missingId = R.id.panel_dashboard_preview_gallery_scroll_right_button;
        break missingId;
      }
      @Nullable HorizontalScrollView panelDashboardPreviewGalleryScrollWall = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_preview_gallery_scroll_wall);
      if (panelDashboardPreviewGalleryScrollWall == null) {
        missingId = R.id.panel_dashboard_preview_gallery_scroll_wall;
        break missingId;
      }
      @Nullable LinearLayout panelDashboardPreviewGalleryWall = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_dashboard_preview_gallery_wall);
      if (panelDashboardPreviewGalleryWall == null) {
        missingId = R.id.panel_dashboard_preview_gallery_wall;
        break missingId;
      }
      // The root is cast last, after every child has been found and checked.
      return new PanelDashboardBoxBinding((PanelDashboardBox) rootView, binding1_coloringMainTitleStick, panelDashboardMakeNewCanvasButton, panelDashboardPreviewGallery, panelDashboardPreviewGalleryScrollLeftButton, panelDashboardPreviewGalleryScrollRightButton, panelDashboardPreviewGalleryScrollWall, panelDashboardPreviewGalleryWall);
    }
    // Converts the recorded id to its resource name for the exception text. This line is only
    // reachable via break.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
