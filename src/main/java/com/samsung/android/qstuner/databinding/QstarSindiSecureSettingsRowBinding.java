/*
 * Gives typed, final access to the views of the qstar_sindi_secure_settings_row layout, whose root
 * is a SindiSecureSettingsRow. inflate builds the tree and passes it to bind. bind checks nine
 * required descendants in order, including a divider looked up as sindi_row_divider. It either
 * throws for the first absent view or returns a holder with every field set once. Unlike a row
 * binding that aliases its root, this class exposes the root only through getRoot.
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
import com.samsung.android.qstuner.peace.view.indicator.SindiSecureSettingsRow;

public final class QstarSindiSecureSettingsRowBinding implements ViewBinding {
  /**
   * This is the root in its custom type. It is cast once, when bind calls the constructor, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final SindiSecureSettingsRow rootView;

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
   * This reference is typed as the project's switch class. Because bind's lookup infers this type,
   * a different view class under settings_row_switch fails with ClassCastException at assignment.
   */
  @NonNull
  public final QStarSettingsSwitch settingsRowSwitch;

  @NonNull
  public final LinearLayout settingsRowSwitchContainer;

  /**
   * This field is filled from the sindi_row_divider id, not row_divider, so the layout must define
   * that exact id or bind throws.
   */
  @NonNull
  public final View sindiRowDivider;

  @NonNull
  public final TextView subText;

  private QstarSindiSecureSettingsRowBinding(@NonNull SindiSecureSettingsRow rootView,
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
  public SindiSecureSettingsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarSindiSecureSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut inflates detached, without parent-derived layout params. The caller then adds
    // the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarSindiSecureSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates unattached and attaches only through the explicit addView below.
    // That path needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qstar_sindi_secure_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarSindiSecureSettingsRowBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the block leaves id naming the
    // missing view.
    int id;
    missingId: {
      id = R.id.clickable_divider;
      // findChildViewById searches only below the root and returns null if no descendant has this
      // id. The first null skips all later lookups.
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

      // The root is cast only here, after all nine lookups have succeeded. A root that is not a
      // SindiSecureSettingsRow therefore fails with ClassCastException only once every child has
      // been found.
      return new QstarSindiSecureSettingsRowBinding((SindiSecureSettingsRow) rootView,
          clickableDivider, helpIconImageImageview, helpIconImageImageviewContainer, mainTitle,
          rowTitleContainer, settingsRowSwitch, settingsRowSwitchContainer, sindiRowDivider,
          subText);
    }
    // For example, if sindi_row_divider is absent, the seven earlier lookups succeed and id holds
    // R.id.sindi_row_divider. getResourceName then turns it into the full name that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
