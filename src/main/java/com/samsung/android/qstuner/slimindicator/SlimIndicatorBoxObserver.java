/*
 * Watches the setting for the box and, on each change, logs the current global
 * "notification_freeform_menuitem" value, read with a default of 0. It reads box.mSysUIContext.
 * The box registers the observer only when that context is non-null.
 */
package com.samsung.android.qstuner.slimindicator;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

final class SlimIndicatorBoxObserver extends ContentObserver {
    final SlimIndicatorBox box;
    SlimIndicatorBoxObserver(SlimIndicatorBox slimindicatorbox, Handler handler) {
        super(handler);
        box = slimindicatorbox;
    }

    @Override
    public void onChange(boolean flag) {
        super.onChange(flag);

        // Posts to the box's handler, so the read and log run later on that handler's thread, not
        // inside the change callback.
        box.mHandler.post(new Runnable() {
            public void run() {
            Log.d("SlimIndicatorBox", new StringBuilder().append("nmw settings - ").append(Settings.Global.getInt(box.mSysUIContext.getContentResolver(), "notification_freeform_menuitem", 0x0)).toString());
            }
        });
    }
}
