/*
 * Binds the panel_color_picker_row layout, rooted at a PanelColorPickerRow, to typed references
 * for its preview button, divider, title container and two text views. The static inflate
 * overloads inflate the layout and hand the result to bind. bind looks up all five children in a
 * fixed order and throws on the first absent one, so a constructed instance never holds a null
 * child.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.panel.PanelColorPickerRow;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class PanelColorPickerRowBinding {
  @NonNull
  private final PanelColorPickerRow rootView;

  @NonNull
  public final ImageView colorPickerPreviewButton;

  /**
   * Kept as a plain View that bind never casts, so a view of any type under that id is accepted.
   */
  @NonNull
  public final View coloringRowDivider;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout rowTitleContainer;

  @NonNull
  public final TextView subText;

  @NonNull
  public static PanelColorPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public static PanelColorPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attach false lets the inflater derive layout parameters from the parent.
    // The add below stays under the caller's flag, and root must be non-null when attachToRoot is
    // true.
    @NonNull View rootView = inflater.inflate(R.layout.panel_color_picker_row, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public PanelColorPickerRow getTypedRoot() {
    return rootView;
  }

  private PanelColorPickerRowBinding(@NonNull PanelColorPickerRow rootView,
      @NonNull ImageView colorPickerPreviewButton, @NonNull View coloringRowDivider,
      @NonNull TextView mainTitle, @NonNull LinearLayout rowTitleContainer,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.colorPickerPreviewButton = colorPickerPreviewButton;
    this.coloringRowDivider = coloringRowDivider;
    this.mainTitle = mainTitle;
    this.rowTitleContainer = rowTitleContainer;
    this.subText = subText;
  }

  @NonNull
  public static PanelColorPickerRowBinding bind(@NonNull View rootView) {
    int missingId;
    // Lookups run in this order: preview button, divider, title, title container, sub text. If
    // several children are absent, the message names only the first of them in that order.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so a
      // matching id on the root does not satisfy the lookup.
      @Nullable ImageView colorPickerPreviewButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.color_picker_preview_button);
      if (colorPickerPreviewButton == null) {
        missingId = R.id.color_picker_preview_button;
        break missingId;
      }
      @Nullable View coloringRowDivider = ViewBindings.findChildViewById(rootView, R.id.coloring_row_divider);
      if (coloringRowDivider == null) {
        missingId = R.id.coloring_row_divider;
        break missingId;
      }
      @Nullable TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.main_title);
      if (mainTitle == null) {
        missingId = R.id.main_title;
        break missingId;
      }
      @Nullable LinearLayout rowTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_title_container);
      if (rowTitleContainer == null) {
        missingId = R.id.row_title_container;
        break missingId;
      }
      @Nullable TextView subText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_text);
      if (subText == null) {
        missingId = R.id.sub_text;
        break missingId;
      }
      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new PanelColorPickerRowBinding((PanelColorPickerRow) rootView, colorPickerPreviewButton, coloringRowDivider, mainTitle, rowTitleContainer, subText);
    }
    // Reached only through a break. The resource name of the missing id goes into the
    // NullPointerException message.
    @NonNull String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
