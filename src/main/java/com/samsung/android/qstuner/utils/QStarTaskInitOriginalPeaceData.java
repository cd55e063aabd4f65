/*
 * Resets the quick-panel customizations to System UI defaults through the same three background
 * hooks. It asks System UI to restore the default quick panel, clears the icon blacklist, resets
 * two indicator flags and turns the notification popup-button setting off.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

public class QStarTaskInitOriginalPeaceData extends QsTunerBackgroundControlDataTaskBase {
    private static final String TAG = "[QuickStar]QStarTaskInitOriginalPeaceData";

    @Override
    protected void updateNotiMultiWindow() {
        Log.d(TAG, "init Notification Popup Window Button");
        try {
            Settings.Global.putInt(this.mContext.getContentResolver(), "notification_freeform_menuitem", 0);
        } catch (Exception e) {
            Log.e(TAG, "updateNotiMultiWindow() error - ", e);
        }
    }

    @Override
    protected void updateQSColoring() {
        Log.d(TAG, "init Coloring Panel");
        // Unlike the apply task, nothing is written to settings here; only the broadcast is sent,
        // and it is limited to System UI only when the Rune check asks for that.
        Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE");
        if (Rune.sendBrOnlyToSystemUI()) {
            intent.setPackage("com.android.systemui");
        }
        this.mContext.sendBroadcast(intent);
    }

    @Override
    protected void updateSlimIndicator() {
        Log.d(TAG, "init Simple Indicator");
        try {
            // A failure here is logged and stops the remaining writes in this method, but not
            // updateNotiMultiWindow, which the base task runs next.
            Settings.Secure.putString(this.mContext.getContentResolver(), "icon_blacklist", null);
            Settings.Secure.putInt(this.mContext.getContentResolver(), "quickstar_indicator_show_netspeed", 0);
            Settings.Secure.putInt(this.mContext.getContentResolver(), "quickstar_indicator_hide_ongoing_chip", 1);
        } catch (Exception e) {
            Log.e(TAG, "updateSlimIndicator() error - ", e);
        }
    }

    public QStarTaskInitOriginalPeaceData(Context context) {
        super(context);
    }
}
