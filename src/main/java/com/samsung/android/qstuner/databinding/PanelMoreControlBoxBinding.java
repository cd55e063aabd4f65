/*
 * Wraps the inflated panel_more_control_box layout, giving typed access to its root
 * PanelMoreControlBox and its title stick bar. inflate creates the tree and passes the root to
 * bind. bind casts the root, finds the stick bar by id, and wraps that view in a nested
 * QstarTitleStickBarBinding. The root is held twice, privately for getRoot and publicly as
 * moreControlBoxContainer.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelMoreControlBox;

import androidx.viewbinding.ViewBindings;

/**
 *  PanelMoreControlBoxBinding mirrors panel_more_control_box.xml
 *  Root is the PanelMoreControlBox itself, also exposed as moreControlBoxContainer
 */
public final class PanelMoreControlBoxBinding {
  @NonNull
  private final PanelMoreControlBox rootView;

  @NonNull
  public final PanelMoreControlBox moreControlBoxContainer;

  @NonNull
  public final QstarTitleStickBarBinding moreControlBoxTitleStick;

  private PanelMoreControlBoxBinding(@NonNull PanelMoreControlBox rootView,
      @NonNull PanelMoreControlBox moreControlBoxContainer,
      @NonNull QstarTitleStickBarBinding moreControlBoxTitleStick) {
    this.rootView = rootView;
    this.moreControlBoxContainer = moreControlBoxContainer;
    this.moreControlBoxTitleStick = moreControlBoxTitleStick;
  }

  @NonNull
  public PanelMoreControlBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMoreControlBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params derived from parent, yet it returns
    // the root itself, which bind needs; attaching is done below.
    var root = inflater.inflate(R.layout.panel_more_control_box, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMoreControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMoreControlBoxBinding bind(@NonNull View root) {
    // A view that is not a PanelMoreControlBox fails here with ClassCastException before any child
    // lookup runs.
    var rootView = (PanelMoreControlBox) root;
    var moreControlBoxContainer = rootView;
    var i = R.id.more_control_box_title_stick;
    var titleStick = ViewBindings.findChildViewById(root, i);
    if (titleStick == null) {
      // Only one child is required, so a layout lacking more_control_box_title_stick is the only
      // way to reach this exception.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
    return new PanelMoreControlBoxBinding(rootView, moreControlBoxContainer, QstarTitleStickBarBinding.bind(titleStick));
  }
}
