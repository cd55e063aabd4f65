/*
 * Binds the quick-settings tile preview: a LinearLayout root holding four tiles, bluetooth,
 * rotate, sound and wifi, each with a divider, an icon and a label. The inflate overloads build
 * qs_coloring_preview_qstile_layout and pass the root to bind. bind checks all twelve children in
 * a nested chain, tile by tile, and divider, icon, label within each tile. It builds the binding
 * only when every one is present. The first missing child ends the chain with a
 * NullPointerException naming its resource, so later children are not searched.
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

public final class QsColoringPreviewQstileLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Each tile contributes three fields in divider, icon, label order, matching both the
   * constructor parameters and the lookup order in bind.
   */
  public final View bluetoothDivider;

  public final ImageView bluetoothIcon;

  public final TextView bluetoothLabel;

  public final View rotateDivider;

  public final ImageView rotateIcon;

  public final TextView rotateLabel;

  public final View soundDivider;

  public final ImageView soundIcon;

  public final TextView soundLabel;

  public final View wifiDivider;

  public final ImageView wifiIcon;

  public final TextView wifiLabel;

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return this.rootView;
  }

  private QsColoringPreviewQstileLayoutBinding(LinearLayout rootView,
      View bluetoothDivider, ImageView bluetoothIcon,
      TextView bluetoothLabel, View rotateDivider, ImageView rotateIcon,
      TextView rotateLabel, View soundDivider, ImageView soundIcon,
      TextView soundLabel, View wifiDivider, ImageView wifiIcon,
      TextView wifiLabel) {
    this.rootView = rootView;
    this.bluetoothDivider = bluetoothDivider;
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothLabel = bluetoothLabel;
    this.rotateDivider = rotateDivider;
    this.rotateIcon = rotateIcon;
    this.rotateLabel = rotateLabel;
    this.soundDivider = soundDivider;
    this.soundIcon = soundIcon;
    this.soundLabel = soundLabel;
    this.wifiDivider = wifiDivider;
    this.wifiIcon = wifiIcon;
    this.wifiLabel = wifiLabel;
  }

  /**
   * Worked case: with every bluetooth and rotate child present but sound_divider absent, seven
   * lookups run. id ends at R.id.sound_divider, and the exception names that resource.
   */
  public static QsColoringPreviewQstileLayoutBinding bind(View view) {
    int id = R.id.bluetooth_divider;
    // Dividers are fetched as plain View with no cast, while icons are cast to ImageView and
    // labels to TextView. A child of the wrong class throws ClassCastException.
    View bluetoothDivider = ViewBindings.findChildViewById(view, id);
    if (bluetoothDivider != null) {
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (bluetoothIcon != null) {
        id = R.id.bluetooth_label;
        TextView bluetoothLabel = (TextView)ViewBindings.findChildViewById(view, id);
        if (bluetoothLabel != null) {
          id = R.id.rotate_divider;
          View rotateDivider = ViewBindings.findChildViewById(view, id);
          if (rotateDivider != null) {
            id = R.id.rotate_icon;
            ImageView rotateIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (rotateIcon != null) {
              id = R.id.rotate_label;
              TextView rotateLabel = (TextView)ViewBindings.findChildViewById(view, id);
              if (rotateLabel != null) {
                id = R.id.sound_divider;
                View soundDivider = ViewBindings.findChildViewById(view, id);
                if (soundDivider != null) {
                  id = R.id.sound_icon;
                  ImageView soundIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (soundIcon != null) {
                    id = R.id.sound_label;
                    TextView soundLabel = (TextView)ViewBindings.findChildViewById(view, id);
                    if (soundLabel != null) {
                      id = R.id.wifi_divider;
                      View wifiDivider = ViewBindings.findChildViewById(view, id);
                      if (wifiDivider != null) {
                        id = R.id.wifi_icon;
                        ImageView wifiIcon = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (wifiIcon != null) {
                          id = R.id.wifi_label;
                          TextView wifiLabel = (TextView)ViewBindings.findChildViewById(view, id);
                          // Only when wifi_label, the twelfth child, is found does the root get
                          // cast and the binding built. A root of another type then throws
                          // ClassCastException.
                          if (wifiLabel != null)
                            return new QsColoringPreviewQstileLayoutBinding((LinearLayout)view, bluetoothDivider, bluetoothIcon, bluetoothLabel, rotateDivider, rotateIcon, rotateLabel, soundDivider, soundIcon, soundLabel, wifiDivider, wifiIcon, wifiLabel);
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // id still names the lookup that returned null, because each branch sets id before searching.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left for the caller
   * to attach.
   */
  public static QsColoringPreviewQstileLayoutBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static QsColoringPreviewQstileLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // With a parent given, attachToParent true adds the view through addView here, which needs a
    // non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.qs_coloring_preview_qstile_layout, viewGroup, false);
    if (attachToParent)
      viewGroup.addView(view); 
    return bind(view);
  }
}
