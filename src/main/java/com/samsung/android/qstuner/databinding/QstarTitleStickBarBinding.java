/*
 * Wraps the title stick bar layout, whose root is a QStarTitleStickBar holding one main text view.
 * Besides its own inflate methods, bind is called by other bindings on an included bar found in
 * their layouts, so its checks apply there too.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;

import androidx.viewbinding.ViewBindings;

public final class QstarTitleStickBarBinding {
  /**
   * Typed as QStarTitleStickBar rather than a plain layout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final QStarTitleStickBar rootView;

  @NonNull
  public final TextView titleStickBarMainText;

  private QstarTitleStickBarBinding(@NonNull QStarTitleStickBar rootView,
      @NonNull TextView titleStickBarMainText) {
    this.rootView = rootView;
    this.titleStickBarMainText = titleStickBarMainText;
  }

  @NonNull
  public QStarTitleStickBar getRoot() {
    return rootView;
  }

  @NonNull
  public static QstarTitleStickBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QstarTitleStickBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qstar_title_stick_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QstarTitleStickBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_stick_bar_main_text;
      TextView titleStickBarMainText = ViewBindings.findChildViewById(rootView, id);
      if (titleStickBarMainText == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, which callers binding an
      // included bar also receive.
      return new QstarTitleStickBarBinding((QStarTitleStickBar) rootView, titleStickBarMainText);
    }
    // Reached only when title_stick_bar_main_text is missing; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
