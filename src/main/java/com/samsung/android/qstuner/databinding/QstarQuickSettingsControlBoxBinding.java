/*
 * Gives typed, final access to the views of the qstar_quick_settings_control_box layout, so
 * callers do not need repeated id lookups. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree built elsewhere. bind looks up eight required
 * descendants in a fixed order and stops at the first one that is absent. It then throws, or it
 * hands every reference to the private constructor. The constructor sets each field once, so the
 * references stay fixed for as long as the binding lives.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsControlBox;

public final class QstarQuickSettingsControlBoxBinding implements ViewBinding {
  /**
   * The layout root, typed as its custom class. bind produces it by casting the view it was given,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final QuickSettingsControlBox rootView;

  @NonNull
  public final SeslSeekBar fullExpandAmountSeekbar;

  @NonNull
  public final ImageButton imageViewChangeIcon;

  @NonNull
  public final TextView leftAreaPercent;

  @NonNull
  public final TextView leftAreaPosition;

  @NonNull
  public final LinearLayout qstarFullExpandMainContainer;

  @NonNull
  public final LinearLayout qstarQuickSettingsControlRowContainer;

  @NonNull
  public final TextView rightAreaPercent;

  @NonNull
  public final TextView rightAreaPosition;

  private QstarQuickSettingsControlBoxBinding(@NonNull QuickSettingsControlBox rootView,
      @NonNull SeslSeekBar fullExpandAmountSeekbar, @NonNull ImageButton imageViewChangeIcon,
      @NonNull TextView leftAreaPercent, @NonNull TextView leftAreaPosition,
      @NonNull LinearLayout qstarFullExpandMainContainer,
      @NonNull LinearLayout qstarQuickSettingsControlRowContainer,
      @NonNull TextView rightAreaPercent, @NonNull TextView rightAreaPosition) {
    this.rootView = rootView;
    this.fullExpandAmountSeekbar = fullExpandAmountSeekbar;
    this.imageViewChangeIcon = imageViewChangeIcon;
    this.leftAreaPercent = leftAreaPercent;
    this.leftAreaPosition = leftAreaPosition;
    this.qstarFullExpandMainContainer = qstarFullExpandMainContainer;
    this.qstarQuickSettingsControlRowContainer = qstarQuickSettingsControlRowContainer;
    this.rightAreaPercent = rightAreaPercent;
    this.rightAreaPosition = rightAreaPosition;
  }

  @Override
  @NonNull
  public QuickSettingsControlBox getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarQuickSettingsControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent shortcut inflates the tree detached. The inflater gets no parent to build
    // layout params from, so the caller must size and add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarQuickSettingsControlBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attach set to false. The parent only supplies layout params
    // here, and the view is attached explicitly below. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qstar_quick_settings_control_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarQuickSettingsControlBoxBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup breaks out of the labeled block, id still
    // names the view that was not found, and the code after the block uses it.
    int id;
    missingId: {
      id = R.id.full_expand_amount_seekbar;
      // findChildViewById searches below the root. A null result means no descendant carries this
      // id. Because the result type is inferred from the variable, a view of a different class
      // under this id fails at the assignment with ClassCastException.
      SeslSeekBar fullExpandAmountSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fullExpandAmountSeekbar == null) {
        break missingId;
      }

      id = R.id.image_view_change_icon;
      ImageButton imageViewChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChangeIcon == null) {
        break missingId;
      }

      id = R.id.left_area_percent;
      TextView leftAreaPercent = ViewBindings.findChildViewById(rootView, id);
      if (leftAreaPercent == null) {
        break missingId;
      }

      id = R.id.left_area_position;
      TextView leftAreaPosition = ViewBindings.findChildViewById(rootView, id);
      if (leftAreaPosition == null) {
        break missingId;
      }

      id = R.id.qstar_full_expand_main_container;
      LinearLayout qstarFullExpandMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (qstarFullExpandMainContainer == null) {
        break missingId;
      }

      id = R.id.qstar_quick_settings_control_row_container;
      LinearLayout qstarQuickSettingsControlRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (qstarQuickSettingsControlRowContainer == null) {
        break missingId;
      }

      id = R.id.right_area_percent;
      TextView rightAreaPercent = ViewBindings.findChildViewById(rootView, id);
      if (rightAreaPercent == null) {
        break missingId;
      }

      id = R.id.right_area_position;
      TextView rightAreaPosition = ViewBindings.findChildViewById(rootView, id);
      if (rightAreaPosition == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded. The root is cast only here, so a
      // wrong root type is reported after the children have been checked.
      return new QstarQuickSettingsControlBoxBinding((QuickSettingsControlBox) rootView,
          fullExpandAmountSeekbar, imageViewChangeIcon, leftAreaPercent, leftAreaPosition,
          qstarFullExpandMainContainer, qstarQuickSettingsControlRowContainer, rightAreaPercent,
          rightAreaPosition);
    }
    // For example, if left_area_percent is absent, the first three lookups succeed and id is left
    // holding R.id.left_area_percent. getResourceName turns that id into its full resource name,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
