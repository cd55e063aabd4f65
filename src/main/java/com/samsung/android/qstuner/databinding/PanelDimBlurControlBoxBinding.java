/*
 * Wraps the inflated panel_dim_blur_control_box layout so callers get typed references to its
 * views without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * casts that root to PanelDimBlurControlBox, finds the row parent and the title stick bar by id,
 * and wraps the stick bar in its own QstarTitleStickBarBinding. The root is stored twice, as the
 * private root and as dimBlurControlBoxContainer, so both names refer to the same object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelDimBlurControlBox;

import androidx.viewbinding.ViewBindings;

/**
 *  PanelDimBlurControlBoxBinding mirrors panel_dim_blur_control_box.xml
 *  Root is the PanelDimBlurControlBox itself, also exposed as dimBlurControlBoxContainer
 */
public final class PanelDimBlurControlBoxBinding {
  /**
   * Same object as dimBlurControlBoxContainer; this is what getRoot returns.
   */
  @NonNull
  private final PanelDimBlurControlBox rootView;

  @NonNull
  public final PanelDimBlurControlBox dimBlurControlBoxContainer;

  @NonNull
  public final LinearLayout dimBlurControlBoxRowParent;

  /**
   * A nested binding built from the included stick bar view, not the raw View.
   */
  @NonNull
  public final QstarTitleStickBarBinding dimBlurControlBoxTitleStick;

  private PanelDimBlurControlBoxBinding(@NonNull PanelDimBlurControlBox rootView,
      @NonNull PanelDimBlurControlBox dimBlurControlBoxContainer,
      @NonNull LinearLayout dimBlurControlBoxRowParent,
      @NonNull QstarTitleStickBarBinding dimBlurControlBoxTitleStick) {
    this.rootView = rootView;
    this.dimBlurControlBoxContainer = dimBlurControlBoxContainer;
    this.dimBlurControlBoxRowParent = dimBlurControlBoxRowParent;
    this.dimBlurControlBoxTitleStick = dimBlurControlBoxTitleStick;
  }

  @NonNull
  public PanelDimBlurControlBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDimBlurControlBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root, and
    // it returns the layout root itself rather than parent, so bind receives the right view; the
    // root is attached by hand afterwards.
    var root = inflater.inflate(R.layout.panel_dim_blur_control_box, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDimBlurControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDimBlurControlBoxBinding bind(@NonNull View root) {
    // Throws ClassCastException if root is not a PanelDimBlurControlBox, for example when bind is
    // handed a view from another layout.
    var rootView = (PanelDimBlurControlBox) root;
    var dimBlurControlBoxContainer = rootView;
    var i = R.id.dim_blur_control_box_row_parent;
    var rowParent = (LinearLayout) ViewBindings.findChildViewById(root, i);
    if (rowParent == null) {
      // The message names the full resource in package:id/entry form, so the first missing child
      // is identified; later lookups are not reached.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    i = R.id.dim_blur_control_box_title_stick;
    var titleStick = ViewBindings.findChildViewById(root, i);
    if (titleStick == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    // The stick bar view is wrapped only after both required children have been found.
    return new PanelDimBlurControlBoxBinding(rootView, dimBlurControlBoxContainer, rowParent, QstarTitleStickBarBinding.bind(titleStick));
  }
}
