/*
 * Gives typed, final access to the ten views of the qstar_settings_row layout, rooted at a
 * QStarSettingsRow. inflate builds the tree and passes it to bind. bind checks nine required
 * descendants one at a time and, if one is absent, throws with that view's resource name.
 * Otherwise it returns the holder with every field set once. The root is reachable both through
 * getRoot and through qstarSettingsRowLayout, which are the same object.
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
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;

public final class QstarSettingsRowBinding implements ViewBinding {
  /**
   * This is the root, typed as the layout's custom class. The private constructor sets it to the
   * cast root that bind passes in.
   */
  @NonNull
  private final QStarSettingsRow rootView;

  @NonNull
  public final View clickableDivider;

  @NonNull
  public final ImageView helpIconImageImageview;

  @NonNull
  public final LinearLayout helpIconImageImageviewContainer;

  @NonNull
  public final TextView mainTitle;

  /**
   * This is the same instance as the root, produced by the cast in bind rather than found by id.
   */
  @NonNull
  public final QStarSettingsRow qstarSettingsRowLayout;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final LinearLayout rowTitleContainer;

  /**
   * This reference is typed as the project's switch class. The lookup's inferred return type makes
   * a different view class under settings_row_switch fail at assignment in bind.
   */
  @NonNull
  public final QStarSettingsSwitch settingsRowSwitch;

  @NonNull
  public final LinearLayout settingsRowSwitchContainer;

  @NonNull
  public final TextView subText;

  private QstarSettingsRowBinding(@NonNull QStarSettingsRow rootView, @NonNull View clickableDivider,
      @NonNull ImageView helpIconImageImageview,
      @NonNull LinearLayout helpIconImageImageviewContainer, @NonNull TextView mainTitle,
      @NonNull QStarSettingsRow qstarSettingsRowLayout, @NonNull View rowDivider,
      @NonNull LinearLayout rowTitleContainer, @NonNull QStarSettingsSwitch settingsRowSwitch,
      @NonNull LinearLayout settingsRowSwitchContainer, @NonNull TextView subText) {
    this.rootView = rootView;
    this.clickableDivider = clickableDivider;
    this.helpIconImageImageview = helpIconImageImageview;
    this.helpIconImageImageviewContainer = helpIconImageImageviewContainer;
    this.mainTitle = mainTitle;
    this.qstarSettingsRowLayout = qstarSettingsRowLayout;
    this.rowDivider = rowDivider;
    this.rowTitleContainer = rowTitleContainer;
    this.settingsRowSwitch = settingsRowSwitch;
    this.settingsRowSwitchContainer = settingsRowSwitchContainer;
    this.subText = subText;
  }

  @Override
  @NonNull
  public QStarSettingsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut inflates with no parent, so the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates unattached whatever the flag says, and attaches only through the explicit
    // addView below. That addView throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.qstar_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarSettingsRowBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break out of the labeled block it still
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.clickable_divider;
      // findChildViewById searches the root's descendants and returns null when none carries this
      // id. Any null ends the block at once, so the remaining lookups are skipped.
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

      // The root cannot be found by id because the search starts below it, so it is cast here.
      // This happens after four successful lookups, so a wrong root type fails with
      // ClassCastException before row_divider is checked.
      QStarSettingsRow qstarSettingsRowLayout = (QStarSettingsRow) rootView;

      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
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

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // This line runs only when all nine lookups succeeded. The second cast here is on the same
      // object that was already checked above.
      return new QstarSettingsRowBinding((QStarSettingsRow) rootView, clickableDivider,
          helpIconImageImageview, helpIconImageImageviewContainer, mainTitle,
          qstarSettingsRowLayout, rowDivider, rowTitleContainer, settingsRowSwitch,
          settingsRowSwitchContainer, subText);
    }
    // For example, if help_icon_image_imageview_container is absent, clickable_divider and
    // help_icon_image_imageview are found first. id then holds the container's id, and
    // getResourceName puts its full name into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
