/*
 * Wraps the inflated panel_color_control_box layout and exposes its row container and a nested
 * title bar binding as typed fields. The layout's root is a PanelColorControlBox. Callers either
 * use the static inflate methods, which delegate to bind, or call bind on an existing view. bind
 * resolves every required child once, and the instance then only holds those references.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelColorControlBox;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PanelColorControlBoxBinding {
  @NonNull
  private final PanelColorControlBox rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final PanelColorControlBox colorControlBoxContainer;

  @NonNull
  public final LinearLayout colorControlBoxRowParent;

  /**
   * A nested binding built from the included title stick view, so its inner views are reached
   * through this field rather than through a raw View.
   */
  @NonNull
  public final QstarTitleStickBarBinding colorControlBoxTitleStick;

  @NonNull
  public static PanelColorControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelColorControlBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always called with attach false, so root only supplies layout parameters.
    // Attaching happens below under the caller's flag, which means a true flag needs a non-null
    // root.
    @NonNull View rootView = inflater.inflate(R.layout.panel_color_control_box, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public PanelColorControlBox getTypedRoot() {
    return rootView;
  }

  private PanelColorControlBoxBinding(@NonNull PanelColorControlBox rootView,
      @NonNull PanelColorControlBox colorControlBoxContainer,
      @NonNull LinearLayout colorControlBoxRowParent,
      @NonNull QstarTitleStickBarBinding colorControlBoxTitleStick) {
    this.rootView = rootView;
    this.colorControlBoxContainer = colorControlBoxContainer;
    this.colorControlBoxRowParent = colorControlBoxRowParent;
    this.colorControlBoxTitleStick = colorControlBoxTitleStick;
  }

  @NonNull
  public static PanelColorControlBoxBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of another type fails with
    // ClassCastException rather than the missing-view error.
    PanelColorControlBox colorControlBoxContainer = (PanelColorControlBox) rootView;
    int missingId;
    // Each failed lookup stores its id and breaks out of this labeled block. Only a complete set
    // of children reaches the return inside it.
    missingId: {
      @Nullable LinearLayout colorControlBoxRowParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.color_control_box_row_parent);
      if (colorControlBoxRowParent == null) {
        missingId = R.id.color_control_box_row_parent;
        break missingId;
      }
      @Nullable View colorControlBoxTitleStick = ViewBindings.findChildViewById(rootView, R.id.color_control_box_title_stick);
      if (colorControlBoxTitleStick == null) {
        missingId = R.id.color_control_box_title_stick;
        break missingId;
      }
      @NonNull QstarTitleStickBarBinding binding1_colorControlBoxTitleStick = QstarTitleStickBarBinding.bind(colorControlBoxTitleStick);
      return new PanelColorControlBoxBinding(colorControlBoxContainer, colorControlBoxContainer, colorControlBoxRowParent, binding1_colorControlBoxTitleStick);
    }
    // Reached only through a break. The stored id is turned into its resource name so the
    // exception message names the absent view.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
