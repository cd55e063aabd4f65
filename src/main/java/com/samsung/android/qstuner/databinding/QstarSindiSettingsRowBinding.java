/*
 * Gives typed, final access to the views of the qstar_sindi_settings_row layout, whose root is a
 * SindiIconSettingsRow. inflate builds the tree and passes it to bind. bind checks nine required
 * descendants in a fixed order, with the divider under sindi_row_divider. Either the first absent
 * view raises NullPointerException naming its resource, or a holder is returned. The root is
 * exposed only through getRoot, and the constructor sets every field once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;
import com.samsung.android.qstuner.peace.view.indicator.SindiIconSettingsRow;

public final class QstarSindiSettingsRowBinding implements ViewBinding {
  /**
   * This is the root in its custom type, set from the cast bind makes when it calls the
   * constructor.
   */
  @NonNull
  private final SindiIconSettingsRow rootView;

  @NonNull
  public final View clickableDivider;

  @NonNull
  public final ImageView helpIconImageImageview;

  @NonNull
  public final LinearLayout helpIconImageImageviewContainer;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout rowTitleContainer;

  /**
   * This reference is typed as the project's switch class. Since bind's lookup infers this type,
   * another view class under settings_row_switch fails with ClassCastException at assignment.
   */
  @NonNull
  public final QStarSettingsSwitch settingsRowSwitch;

  @NonNull
  public final LinearLayout settingsRowSwitchContainer;

  /**
   * This field is bound from the sindi_row_divider id, so a layout that names its divider
   * differently makes bind throw.
   */
  @NonNull
  public final View sindiRowDivider;

  @NonNull
  public final TextView subText;

  private QstarSindiSettingsRowBinding(@NonNull SindiIconSettingsRow rootView,
      @NonNull View clickableDivider, @NonNull ImageView helpIconImageImageview,
      @NonNull LinearLayout helpIconImageImageviewContainer, @NonNull TextView mainTitle,
      @NonNull LinearLayout rowTitleContainer, @NonNull QStarSettingsSwitch settingsRowSwitch,
      @NonNull LinearLayout settingsRowSwitchContainer, @NonNull View sindiRowDivider,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.clickableDivider = clickableDivider;
    this.helpIconImageImageview = helpIconImageImageview;
    this.helpIconImageImageviewContainer = helpIconImageImageviewContainer;
    this.mainTitle = mainTitle;
    this.rowTitleContainer = rowTitleContainer;
    this.settingsRowSwitch = settingsRowSwitch;
    this.settingsRowSwitchContainer = settingsRowSwitchContainer;
    this.sindiRowDivider = sindiRowDivider;
    this.subText = subText;
  }

  @Override
  @NonNull
  public SindiIconSettingsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarSindiSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut inflates with no parent, so no parent-derived layout params are applied and the
    // root is left detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarSindiSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates unattached regardless of the flag, and attaching happens only through the
    // explicit addView. That addView throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.qstar_sindi_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarSindiSettingsRowBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.clickable_divider;
      // findChildViewById searches the descendants of the root and returns null when no view has
      // this id. Any null ends the labeled block immediately.
      View clickableDivider = ViewBindings.findChildViewById(rootView, id);
      if (clickableDivider == null) {
        break missingId;
      }

      id = R.id.help_icon_image_imageview;
      ImageView helpIconImageImageview = ViewBindings.findChildViewById(rootView, id);
      if (helpIconImageImageview == null) {
        break missingId;
      }

      id = R.id.help_icon_image_imageview_container;
      LinearLayout helpIconImageImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpIconImageImageviewContainer == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.row_title_container;
      LinearLayout rowTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleContainer == null) {
        break missingId;
      }

      id = R.id.settings_row_switch;
      QStarSettingsSwitch settingsRowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowSwitch == null) {
        break missingId;
      }

      id = R.id.settings_row_switch_container;
      LinearLayout settingsRowSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowSwitchContainer == null) {
        break missingId;
      }

      id = R.id.sindi_row_divider;
      View sindiRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (sindiRowDivider == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeeded, and the root is cast only
      // here. A root of another type therefore throws ClassCastException after the children are
      // confirmed.
      return new QstarSindiSettingsRowBinding((SindiIconSettingsRow) rootView, clickableDivider,
          helpIconImageImageview, helpIconImageImageviewContainer, mainTitle, rowTitleContainer,
          settingsRowSwitch, settingsRowSwitchContainer, sindiRowDivider, subText);
    }
    // For example, if main_title is absent, the three lookups before it succeed and id holds
    // R.id.main_title. getResourceName gives its full name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
