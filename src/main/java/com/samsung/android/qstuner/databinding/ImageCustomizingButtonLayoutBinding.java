/*
 * Gives typed access to a LinearLayout-rooted button layout made of an image and a label. inflate
 * builds the view tree and passes it to bind. bind finds the two children by id, or throws naming
 * the first id that is missing. The container field and the root are one and the same view.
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

import androidx.viewbinding.ViewBindings;

public final class ImageCustomizingButtonLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout customGridButtonContainer;

  private ImageCustomizingButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonImage, @NonNull TextView buttonText,
      @NonNull LinearLayout customGridButtonContainer) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.customGridButtonContainer = customGridButtonContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCustomizingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, so the caller
    // must set params before or while adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCustomizingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done separately so the
    // inflated root, not the parent, is handed to bind. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.image_customizing_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCustomizingButtonLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      // button_image is checked before button_text, so when both are missing only button_image is
      // reported.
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

      // The container is the root view itself, so no lookup is made and it can never be reported
      // missing. getRoot and this field return the same object, and the cast fails if the root is
      // not a LinearLayout.
      LinearLayout customGridButtonContainer = (LinearLayout) rootView;

      return new ImageCustomizingButtonLayoutBinding((LinearLayout) rootView, buttonImage,
          buttonText, customGridButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
