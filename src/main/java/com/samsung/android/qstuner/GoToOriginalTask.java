/*
 * Restores system defaults in three steps: a broadcast asks the system UI to apply the default
 * quick panel coloring, the icon_blacklist secure setting is cleared to null, and the notification
 * freeform menu item is set to 0. doInBackground runs the steps in that order within one try, so
 * an exception in one step skips the rest and is only logged.
 */
package com.samsung.android.qstuner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

public class GoToOriginalTask extends AsyncTask {
    private static final String TAG = "GoToOriginalTask";
    private Context mContext;

    public GoToOriginalTask(Context context) {
        mContext = context;
    }

    private void updateNotiMultiWindow() {
        Settings.Global.putInt(mContext.getContentResolver(), "notification_freeform_menuitem", 0);
    }

    private void updateQSColoring() {
        Log.d(TAG, "updateQSColoring() mContext is null ? " + (mContext == null));
        Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE");
        intent.setPackage("com.android.systemui");
        mContext.sendBroadcast(intent);
    }

    private void updateSlimIndicator() {
        Settings.Secure.putString(mContext.getContentResolver(),"icon_blacklist", null);
    }

    protected Object doInBackground(Object[] params) {
        try {
            updateQSColoring();
            updateSlimIndicator();
            updateNotiMultiWindow();
        } catch (Exception e) {
            Log.e(TAG, "GoToOriginalTask - " + e);
        }
        return null;
    }
}
