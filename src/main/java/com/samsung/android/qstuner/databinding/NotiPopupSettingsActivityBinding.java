/*
 * Gives typed access to a LinearLayout-rooted settings layout holding a FuseBoxSwitchRow, a
 * LinearLayout container and a help image. inflate creates the tree and passes it to bind. bind
 * checks the three children in a fixed order and either builds the holder or throws, naming the
 * first missing id. All fields are final and set once.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;

import androidx.viewbinding.ViewBindings;

public final class NotiPopupSettingsActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuseBoxSwitchRow notipopupFusebox;

  @NonNull
  public final LinearLayout notipopupFuseboxContainer;

  @NonNull
  public final ImageView notipopupHelpImageview;

  private NotiPopupSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FuseBoxSwitchRow notipopupFusebox,
      @NonNull LinearLayout notipopupFuseboxContainer, @NonNull ImageView notipopupHelpImageview) {
    this.rootView = rootView;
    this.notipopupFusebox = notipopupFusebox;
    this.notipopupFuseboxContainer = notipopupFuseboxContainer;
    this.notipopupHelpImageview = notipopupHelpImageview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiPopupSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiPopupSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment is done afterwards so the inflated
    // root is returned, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.noti_popup_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiPopupSettingsActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      // The lookup's result type comes from this variable. If the view under notipopup_fusebox is
      // not a FuseBoxSwitchRow, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.notipopup_fusebox;
      FuseBoxSwitchRow notipopupFusebox = ViewBindings.findChildViewById(rootView, id);
      if (notipopupFusebox == null) {
        break missingId;
      }

      // The container is looked up by its own id and is a separate view from the root, unlike
      // layouts whose container field is the root itself.
      id = R.id.notipopup_fusebox_container;
      LinearLayout notipopupFuseboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (notipopupFuseboxContainer == null) {
        break missingId;
      }

      id = R.id.notipopup_help_imageview;
      ImageView notipopupHelpImageview = ViewBindings.findChildViewById(rootView, id);
      if (notipopupHelpImageview == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout. The three children are passed in the
      // same order as the constructor's parameters.
      return new NotiPopupSettingsActivityBinding((LinearLayout) rootView, notipopupFusebox,
          notipopupFuseboxContainer, notipopupHelpImageview);
    }
    // id still holds whichever of the three lookups broke out first, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
