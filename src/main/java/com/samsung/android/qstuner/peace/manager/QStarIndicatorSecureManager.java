/*
 * Stores two indicator options, network speed shown and ongoing chip hidden, in a private
 * SharedPreferences file and mirrors them into Settings.Secure as 1 or 0. The setters always write
 * the local value but mirror it only while the main fusebox preference is on. updateMainFuseBox
 * pushes the stored values into Settings.Secure when the fusebox turns on and pushes the defaults
 * when it turns off. A failed secure write is logged and otherwise ignored.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * This is a secure preference manager class for COOSA UX.
 */
public class QStarIndicatorSecureManager {

    private static final String TAG = "[QuickStar]QStarIndicatorSecureManager";
    /**
     * Created lazily by getInstance; later calls ignore their context argument.
     */
    private static QStarIndicatorSecureManager sInstance = null;

    private final Context mContext;

    public static final String PREF_NAME = "quickstar_indicator_secure_pref";
    /**
     * Each of these strings serves as both the local preference key and the Settings.Secure key.
     */
    public static final String INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED = "quickstar_indicator_show_netspeed";
    public static final String INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP = "quickstar_indicator_hide_ongoing_chip";
    /**
     * These defaults apply when a preference is missing and are what Settings.Secure is reset to
     * when the fusebox turns off.
     */
    private static final boolean DEFAULT_NETWORK_SPEED_ON = false;
    private static final boolean DEFAULT_ONGOING_CHIP_HIDDEN = true;

    private QStarIndicatorSecureManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static QStarIndicatorSecureManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QStarIndicatorSecureManager(context);
        }
        return sInstance;
    }

    private boolean readPrefValue(String key, boolean defaultValue) {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    private void writePrefValue(String key, boolean newValue) {
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, newValue).apply();
    }

    /**
     * Writes 1 for true and 0 for false. Any exception, such as a missing secure-settings
     * permission, is caught and logged, so the local preference stays written and the caller
     * carries on.
     */
    private void writeSecureValue(String key, boolean newValue) {
        try {
            Settings.Secure.putInt(mContext.getContentResolver(), key,
                    newValue ? 1 : 0);
        } catch (Exception e) {
            Log.e(TAG, "writeSecureValue() failed. key:" + key + ", value:" + newValue, e);
        }
    }

    public boolean isNetworkSpeedOnPref() {
        return readPrefValue(INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED, DEFAULT_NETWORK_SPEED_ON);
    }

    public boolean isOngoingChipHiddenOnPref() {
        return readPrefValue(INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP, DEFAULT_ONGOING_CHIP_HIDDEN);
    }

    /**
     * The local write comes first and always happens, so a change made while the fusebox is off is
     * kept and pushed to Settings.Secure later by updateMainFuseBox(true).
     */
    public void setNetworkSpeedPrefValue(boolean newValue) {
        writePrefValue(INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED, newValue);
        if (QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref()) {
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED, newValue);
        }
    }

    public void setOngoingChipHiddenPrefValue(boolean newValue) {
        writePrefValue(INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP, newValue);
        if (QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref()) {
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP, newValue);
        }
    }

    /**
     * Example: if the network speed preference is true, turning the fusebox off writes 0 to
     * Settings.Secure and turning it on writes 1; the local preferences are not touched either
     * way.
     */
    public void updateMainFuseBox(boolean isFuseBoxOn) {
        if (isFuseBoxOn) {
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED, isNetworkSpeedOnPref());
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP, isOngoingChipHiddenOnPref());
        } else {
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_NETWORK_SPEED, DEFAULT_NETWORK_SPEED_ON);
            writeSecureValue(INDEX_QUICKSTAR_INDICATOR_ONGOING_CHIP, DEFAULT_ONGOING_CHIP_HIDDEN);
        }
    }
}
