/*
 * Re-applies the user's stored tuning choices from private SharedPreferences files to the system:
 * quick panel coloring, the status bar icon list and the notification freeform menu item.
 * doInBackground runs these three steps in that order inside one try, so an exception in an
 * earlier step skips the later ones. The icon-list step does not broadcast directly. It posts a
 * delayed Runnable on mHandler that sends the values saved in mSettingDB and mPrefDB.
 */
package com.samsung.android.qstuner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.coloring.QSColoringSettings;

public class ApplyUserDataTask extends AsyncTask {
    private static final String TAG = "ApplyUserDataTask";

    private Context mContext;
    /**
     * This Handler is bound to the Looper of the thread that constructs the task, so the broadcast
     * Runnable runs there and not on the background thread.
     */
    private Handler mHandler = new Handler();
    private String mSettingDB = null;
    private String mPrefDB = null;

    public ApplyUserDataTask(Context context) {
        mContext = context;
    }

    private void applyNotiMultiWindow() {
        // Copies the stored int, or 0 if unset, into the global setting of the same name.
        int value = readIntPreferences("notification_multi_window", "notification_freeform_menuitem", 0);
        Settings.Global.putInt(mContext.getContentResolver(), "notification_freeform_menuitem", value);
    }

    private void applyQSColoringData() {
        QSColoringSettings quickPanelSettings = new QSColoringSettings(mContext);
        quickPanelSettings.applyColoringforApplicationUpdated();
    }

    private void applySIData() {
        Log.d(TAG, "updateSISettings");
        String enabledSystemIndicators = readStringPreferences("pref_icon_blacklist",
                "rotate,headset");
        StringBuilder enableSystemIndicatorsBuilder = new StringBuilder("rotate,headset");
        mPrefDB = enabledSystemIndicators;
        // The stored list is appended to the fixed base only if it contains fuseboxon. For
        // example, fuseboxon,wifi yields rotate,headset,fuseboxon,wifi, while wifi alone or the
        // default yields rotate,headset.
        if (!TextUtils.isEmpty(mPrefDB) && mPrefDB.contains("fuseboxon")) {
            enableSystemIndicatorsBuilder.append(",").append(mPrefDB);
        }
        mSettingDB = enableSystemIndicatorsBuilder.toString();
        // Removing any pending post first means repeated calls within 50 ms send only one
        // broadcast, carrying the newest mSettingDB.
        mHandler.removeCallbacks(mRunnableSendBR);
        mHandler.postDelayed(mRunnableSendBR, 50L);
    }

    private int readIntPreferences(String prefName, String itemName, int defaultVal) {
        SharedPreferences preferences = mContext.getSharedPreferences(prefName, 0);
        int val = preferences.getInt(itemName, defaultVal);
        return val;
    }

    private String readStringPreferences(String itemName, String defaultVal) {
        return readStringPreferences(itemName, itemName, defaultVal);
    }

    private String readStringPreferences(String prefName, String itemName, String defaultVal) {
        SharedPreferences preferences = mContext.getSharedPreferences(prefName, 0);
        String val = preferences.getString(itemName, defaultVal);
        return val;
    }

    private Runnable mRunnableSendBR = new Runnable() {
        public void run() {
            Intent intent = new Intent("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
            intent.setPackage("com.android.systemui");
            intent.putExtra("iconblacklist", mSettingDB);
            mContext.sendBroadcast(intent);
            Log.d(TAG, "Send Broadcast From Receiver To Mother (DB:" + mSettingDB + ", Pref:" + mPrefDB + ")");
        }
    };

    protected Object doInBackground(Object[] params) {
        try {
            applyQSColoringData();
            applySIData();
            applyNotiMultiWindow();
        } catch (Exception e) {
            Log.e(TAG, "ApplyUserDataTask - " + e);
        }
        return null;
    }
}
