/*
 * Gives typed, final access to the views of the qstar_radio_row layout, whose root is a
 * QStarRadioRow. inflate builds the tree and passes it to bind. bind checks six required
 * descendants in order and either throws for the first absent one or returns a populated holder.
 * The root is exposed twice, through getRoot and through qstarRadioRowLayout, and both refer to
 * the same object.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utah.view.clock.QStarRadioRow;

public final class QstarRadioRowBinding implements ViewBinding {
  @NonNull
  private final QStarRadioRow rootView;

  @NonNull
  public final TextView mainTitle;

  /**
   * This is the same object as the private root. bind obtains it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final QStarRadioRow qstarRadioRowLayout;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final LinearLayout radioButtonContainer;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final LinearLayout rowTitleContainer;

  @NonNull
  public final TextView subText;

  private QstarRadioRowBinding(@NonNull QStarRadioRow rootView, @NonNull TextView mainTitle,
      @NonNull QStarRadioRow qstarRadioRowLayout, @NonNull AppCompatRadioButton radioButton,
      @NonNull LinearLayout radioButtonContainer, @NonNull View rowDivider,
      @NonNull LinearLayout rowTitleContainer, @NonNull TextView subText) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.qstarRadioRowLayout = qstarRadioRowLayout;
    this.radioButton = radioButton;
    this.radioButtonContainer = radioButtonContainer;
    this.rowDivider = rowDivider;
    this.rowTitleContainer = rowTitleContainer;
    this.subText = subText;
  }

  @Override
  @NonNull
  public QStarRadioRow getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarRadioRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent shortcut inflates detached and without parent-derived layout params. The
    // caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarRadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call inflates unattached whatever the flag says, so attaching happens only through the
    // explicit addView. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qstar_radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarRadioRowBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by id and is
      // cast instead. This cast runs after main_title has been found but before the other lookups.
      // A root of another type therefore fails here with ClassCastException.
      QStarRadioRow qstarRadioRowLayout = (QStarRadioRow) rootView;

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_container;
      LinearLayout radioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonContainer == null) {
        break missingId;
      }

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

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new QstarRadioRowBinding((QStarRadioRow) rootView, mainTitle, qstarRadioRowLayout,
          radioButton, radioButtonContainer, rowDivider, rowTitleContainer, subText);
    }
    // For example, if radio_button is absent, main_title is found and the cast passes. Then id
    // holds R.id.radio_button, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
