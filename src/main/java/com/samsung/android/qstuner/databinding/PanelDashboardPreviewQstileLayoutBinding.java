/*
 * Binds the panel_dashboard_preview_qstile_layout layout, whose root is a LinearLayout with no
 * required children. bind therefore only null-checks and casts the root, then stores it in both
 * fields.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

@SuppressWarnings("unused")
public final class PanelDashboardPreviewQstileLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout qsDashboardPreviewTileLayout;

  @NonNull
  public static PanelDashboardPreviewQstileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelDashboardPreviewQstileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false in this call. The manual addView below requires a non-null root whenever
    // attachToRoot is true.
    @NonNull View rootView = inflater.inflate(R.layout.panel_dashboard_preview_qstile_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  private PanelDashboardPreviewQstileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qsDashboardPreviewTileLayout) {
    this.rootView = rootView;
    this.qsDashboardPreviewTileLayout = qsDashboardPreviewTileLayout;
  }

  @NonNull
  public static PanelDashboardPreviewQstileLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard in bind. A null root throws here with
    // the message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout. The same reference then fills
    // both constructor parameters.
    LinearLayout qsDashboardPreviewTileLayout = (LinearLayout) rootView;

    return new PanelDashboardPreviewQstileLayoutBinding(qsDashboardPreviewTileLayout, qsDashboardPreviewTileLayout);
  }
}
