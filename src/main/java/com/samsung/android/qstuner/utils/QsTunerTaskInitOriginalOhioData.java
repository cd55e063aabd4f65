/*
 * Resets the three areas to defaults right away, without a Handler. It writes 0 to the Global
 * freeform menu setting, broadcasts the default quick panel action, and clears the Secure
 * icon_blacklist. Both settings writes are wrapped so a failing write is logged rather than
 * thrown; the broadcast is not wrapped.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

public class QsTunerTaskInitOriginalOhioData extends QsTunerBackgroundControlDataTaskBase {
  private static final String TAG = "[QuickStar]" + "QsTunerTaskInitOriginalOhioData";

  public QsTunerTaskInitOriginalOhioData(Context context) {
    super(context);
  }

  @Override
  protected void updateNotiMultiWindow() {
    try {
      Settings.Global
          .putInt(mContext.getContentResolver(), "notification_freeform_menuitem", 0);
    } catch (Exception e) {
      Log.e(TAG, "updateNotiMultiWindow() error - ", e);
    }
  }

  @Override
  protected void updateQSColoring() {
    Log.d(TAG, "updateQSColoring() mContext is null ? " + (mContext == null));

    Intent i = new Intent("com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE");
    // The broadcast is restricted to the system UI package only when Rune.sendBrOnlyToSystemUI()
    // returns true.
    if (Rune.sendBrOnlyToSystemUI()) {
      i.setPackage("com.android.systemui");
    }
    mContext.sendBroadcast(i);
  }

  @Override
  protected void updateSlimIndicator() {
    try {
      // Writes null as the value of icon_blacklist rather than a list of names.
      Settings.Secure.putString(mContext.getContentResolver(), "icon_blacklist", null);
    } catch (Exception e) {
      Log.e(TAG, "updateSlimIndicator() error - ", e);
    }
  }
}
