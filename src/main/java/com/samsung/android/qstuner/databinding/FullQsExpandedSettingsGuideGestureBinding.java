/*
 * Gives typed access to a layout rooted in a RelativeLayout that holds two image views and two
 * text views, so callers need not look them up by id. Both inflate overloads inflate the layout
 * and pass the root to bind, and bind can also be called directly on a view that already holds
 * this layout. bind looks up the four children in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The holder keeps no other state, because every
 * field is final and is set once in the private constructor.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

/**
 * The four public child fields and the private root are filled only after bind has found each one,
 * so none of them is null once an instance exists.
 */
public final class FullQsExpandedSettingsGuideGestureBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullQsExpandedSettingsGestureLeft;

  @NonNull
  public final ImageView fullQsExpandedSettingsGestureRight;

  @NonNull
  public final TextView fullQsExpandedSettingsGestureTextLeft;

  @NonNull
  public final TextView fullQsExpandedSettingsGestureTextRight;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * each argument for null.
   */
  private FullQsExpandedSettingsGuideGestureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullQsExpandedSettingsGestureLeft,
      @NonNull ImageView fullQsExpandedSettingsGestureRight,
      @NonNull TextView fullQsExpandedSettingsGestureTextLeft,
      @NonNull TextView fullQsExpandedSettingsGestureTextRight) {
    this.rootView = rootView;
    this.fullQsExpandedSettingsGestureLeft = fullQsExpandedSettingsGestureLeft;
    this.fullQsExpandedSettingsGestureRight = fullQsExpandedSettingsGestureRight;
    this.fullQsExpandedSettingsGestureTextLeft = fullQsExpandedSettingsGestureTextLeft;
    this.fullQsExpandedSettingsGestureTextRight = fullQsExpandedSettingsGestureTextRight;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullQsExpandedSettingsGuideGestureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent from which to build layout params for the
    // root, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullQsExpandedSettingsGuideGestureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here and done by hand below, so this call returns the inflated root instead of
    // the parent. Passing attachToParent as true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.full_qs_expanded_settings_guide_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullQsExpandedSettingsGuideGestureBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // The checks run in a fixed order. If both gesture_left and gesture_text_right are missing,
    // the message names gesture_left.
    missingId: {
      id = R.id.full_qs_expanded_settings_gesture_left;
      ImageView fullQsExpandedSettingsGestureLeft = ViewBindings.findChildViewById(rootView, id);
      if (fullQsExpandedSettingsGestureLeft == null) {
        break missingId;
      }

      id = R.id.full_qs_expanded_settings_gesture_right;
      ImageView fullQsExpandedSettingsGestureRight = ViewBindings.findChildViewById(rootView, id);
      if (fullQsExpandedSettingsGestureRight == null) {
        break missingId;
      }

      id = R.id.full_qs_expanded_settings_gesture_text_left;
      TextView fullQsExpandedSettingsGestureTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (fullQsExpandedSettingsGestureTextLeft == null) {
        break missingId;
      }

      id = R.id.full_qs_expanded_settings_gesture_text_right;
      TextView fullQsExpandedSettingsGestureTextRight = ViewBindings.findChildViewById(rootView, id);
      if (fullQsExpandedSettingsGestureTextRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, so bind
      // suits only views that carry this layout's root type.
      return new FullQsExpandedSettingsGuideGestureBinding((RelativeLayout) rootView,
          fullQsExpandedSettingsGestureLeft, fullQsExpandedSettingsGestureRight,
          fullQsExpandedSettingsGestureTextLeft, fullQsExpandedSettingsGestureTextRight);
    }
    // This line is reached only through a break. At that point id still holds the missing id, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
