/*
 * Binds the qs_coloring_dashboard_preview_qstile_layout tree to typed fields for four preview
 * tiles, each made of a divider view, an icon and a label. inflate builds the tree and passes it
 * to bind. bind runs twelve required lookups in a fixed order (bluetooth, then rotate, sound and
 * wifi) and stops at the first miss. A complete set of views yields an immutable holder, and a
 * partial tree never produces an instance.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import androidx.viewbinding.ViewBindings;

public final class QsColoringDashboardPreviewQstileLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Dividers are typed as plain View, so bind casts nothing for them and any widget carrying the
   * id is accepted.
   */
  public final View dashboardBluetoothDivider;

  public final ImageView dashboardBluetoothIcon;

  public final TextView dashboardBluetoothLabel;

  public final View dashboardRotateDivider;

  public final ImageView dashboardRotateIcon;

  public final TextView dashboardRotateLabel;

  public final View dashboardSoundDivider;

  public final ImageView dashboardSoundIcon;

  public final TextView dashboardSoundLabel;

  public final View dashboardWifiDivider;

  public final ImageView dashboardWifiIcon;

  public final TextView dashboardWifiLabel;

  /**
   * Private, and reached only through bind once all twelve child views are known to be non-null.
   */
  private QsColoringDashboardPreviewQstileLayoutBinding(LinearLayout rootView,
      View dashboardBluetoothDivider, ImageView dashboardBluetoothIcon,
      TextView dashboardBluetoothLabel, View dashboardRotateDivider,
      ImageView dashboardRotateIcon, TextView dashboardRotateLabel,
      View dashboardSoundDivider, ImageView dashboardSoundIcon,
      TextView dashboardSoundLabel, View dashboardWifiDivider,
      ImageView dashboardWifiIcon, TextView dashboardWifiLabel) {
    this.rootView = rootView;
    this.dashboardBluetoothDivider = dashboardBluetoothDivider;
    this.dashboardBluetoothIcon = dashboardBluetoothIcon;
    this.dashboardBluetoothLabel = dashboardBluetoothLabel;
    this.dashboardRotateDivider = dashboardRotateDivider;
    this.dashboardRotateIcon = dashboardRotateIcon;
    this.dashboardRotateLabel = dashboardRotateLabel;
    this.dashboardSoundDivider = dashboardSoundDivider;
    this.dashboardSoundIcon = dashboardSoundIcon;
    this.dashboardSoundLabel = dashboardSoundLabel;
    this.dashboardWifiDivider = dashboardWifiDivider;
    this.dashboardWifiIcon = dashboardWifiIcon;
    this.dashboardWifiLabel = dashboardWifiLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QsColoringDashboardPreviewQstileLayoutBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against a container, and
    // the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  public static QsColoringDashboardPreviewQstileLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.qs_coloring_dashboard_preview_qstile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QsColoringDashboardPreviewQstileLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set just
    // before each lookup, so at the jump it names the view that returned null.
    missingId: {
      id = R.id.dashboard_bluetooth_divider;
      View dashboardBluetoothDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBluetoothDivider == null) {
        break missingId;
      }

      id = R.id.dashboard_bluetooth_icon;
      // Icons and labels are cast to ImageView and TextView. A view of another type under one of
      // these ids throws ClassCastException, not the missing-view error.
      ImageView dashboardBluetoothIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_bluetooth_label;
      TextView dashboardBluetoothLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardBluetoothLabel == null) {
        break missingId;
      }

      id = R.id.dashboard_rotate_divider;
      View dashboardRotateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRotateDivider == null) {
        break missingId;
      }

      id = R.id.dashboard_rotate_icon;
      ImageView dashboardRotateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardRotateIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_rotate_label;
      TextView dashboardRotateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardRotateLabel == null) {
        break missingId;
      }

      id = R.id.dashboard_sound_divider;
      View dashboardSoundDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSoundDivider == null) {
        break missingId;
      }

      id = R.id.dashboard_sound_icon;
      ImageView dashboardSoundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardSoundIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_sound_label;
      TextView dashboardSoundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardSoundLabel == null) {
        break missingId;
      }

      // For example, if only the wifi views were absent, nine lookups succeed and this one returns
      // null. The message then names dashboard_wifi_divider, and the wifi icon and label are never
      // looked up.
      id = R.id.dashboard_wifi_divider;
      View dashboardWifiDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWifiDivider == null) {
        break missingId;
      }

      id = R.id.dashboard_wifi_icon;
      ImageView dashboardWifiIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardWifiIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_wifi_label;
      TextView dashboardWifiLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardWifiLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new QsColoringDashboardPreviewQstileLayoutBinding((LinearLayout) rootView,
          dashboardBluetoothDivider, dashboardBluetoothIcon, dashboardBluetoothLabel,
          dashboardRotateDivider, dashboardRotateIcon, dashboardRotateLabel, dashboardSoundDivider,
          dashboardSoundIcon, dashboardSoundLabel, dashboardWifiDivider, dashboardWifiIcon,
          dashboardWifiLabel);
    }
    // Turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
