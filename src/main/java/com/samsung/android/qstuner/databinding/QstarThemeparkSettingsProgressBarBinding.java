/*
 * Wraps the inflated progress layout that carries a loading image, a title and a message text.
 * bind checks the three children in the order loading, message, title, and builds the binding only
 * when all three exist; the first absent one is named in the thrown NullPointerException. inflate
 * creates the tree and delegates to bind, so both entry points share the same checks.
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

public final class QstarThemeparkSettingsProgressBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogProgressLoading;

  @NonNull
  public final TextView dialogProgressMessage;

  @NonNull
  public final TextView dialogProgressTitle;

  /**
   * Private; bind is its only caller, after every lookup returned non-null.
   */
  private QstarThemeparkSettingsProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogProgressLoading, @NonNull TextView dialogProgressMessage,
      @NonNull TextView dialogProgressTitle) {
    this.rootView = rootView;
    this.dialogProgressLoading = dialogProgressLoading;
    this.dialogProgressMessage = dialogProgressMessage;
    this.dialogProgressTitle = dialogProgressTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarThemeparkSettingsProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarThemeparkSettingsProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; the optional addView below attaches
    // the tree and then requires a non-null parent.
    View root = inflater.inflate(R.layout.qstar_themepark_settings_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarThemeparkSettingsProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_progress_loading;
      ImageView dialogProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressLoading == null) {
        break missingId;
      }

      id = R.id.dialog_progress_message;
      TextView dialogProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressMessage == null) {
        break missingId;
      }

      id = R.id.dialog_progress_title;
      TextView dialogProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressTitle == null) {
        break missingId;
      }

      return new QstarThemeparkSettingsProgressBarBinding((LinearLayout) rootView,
          dialogProgressLoading, dialogProgressMessage, dialogProgressTitle);
    }
    // For example, a layout with no dialog_progress_message view leaves id at that resource when
    // the second check breaks, so the title is never looked up and the message ends with
    // id/dialog_progress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
