/*
 * Gives typed access to a row layout whose root is an ImageCustomizingSettingsRow holding an
 * image, a label, an edit image and a divider. inflate creates the tree and passes it to bind,
 * which finds the four children by id or throws, naming the first missing one. Each lookup
 * searches only under the given root, so the ids button_image and button_text can also appear in
 * other layouts without clashing.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.ImageCustomizingSettingsRow;

import androidx.viewbinding.ViewBindings;

public final class ImageCustomizingSettingsRowBinding {
  @NonNull
  private final ImageCustomizingSettingsRow rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView editButton;

  /**
   * The divider is typed as a plain View, so any view class under row_divider is accepted.
   */
  @NonNull
  public final View rowDivider;

  private ImageCustomizingSettingsRowBinding(@NonNull ImageCustomizingSettingsRow rootView,
      @NonNull ImageView buttonImage, @NonNull TextView buttonText, @NonNull ImageView editButton,
      @NonNull View rowDivider) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.editButton = editButton;
    this.rowDivider = rowDivider;
  }

  @NonNull
  public ImageCustomizingSettingsRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCustomizingSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params from the layout file have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCustomizingSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached afterwards so the inflated
    // root is returned, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.image_customizing_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCustomizingSettingsRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      // The children are checked in the order image, text, edit button, divider. When several are
      // missing, the earliest in that order is the one named.
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      // The root must really be an ImageCustomizingSettingsRow, or this cast throws
      // ClassCastException before the holder is built.
      return new ImageCustomizingSettingsRowBinding((ImageCustomizingSettingsRow) rootView,
          buttonImage, buttonText, editButton, rowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
