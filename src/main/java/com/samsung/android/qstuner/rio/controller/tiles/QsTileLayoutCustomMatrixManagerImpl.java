/*
 * Singleton implementation that keeps the layout flag and button width in one private
 * SharedPreferences file and copies them into system settings through
 * QsTileLayoutCustomMatrixSettingsHelper. updateMainFuseBox combines the caller's flag with the
 * stored preference and writes the layout setting; it also writes the width setting where Rune
 * reports width support. The ForSALogging methods derive booleans from the main fuse box
 * preference of QStarMainManager and from the stored values. Each accessor catches exceptions,
 * logs them and falls back to a default.
 */
package com.samsung.android.qstuner.rio.controller.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.utils.Rune;

public class QsTileLayoutCustomMatrixManagerImpl implements QsTileLayoutCustomMatrixManager {

    /**
     * Created lazily, and the first Context passed supplies the application context kept for the
     * process.
     */
    private static QsTileLayoutCustomMatrixManager sInstance = null;

    private Context mContext;

    private QsTileLayoutCustomMatrixManagerImpl(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static QsTileLayoutCustomMatrixManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QsTileLayoutCustomMatrixManagerImpl(context);
        }
        return sInstance;
    }

    public int getButtonWidthPrefValue() {
        SharedPreferences perf = this.mContext.getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE);
        // Computed before the read, so the same default serves both an absent key and the failure
        // path.
        int defaultValue = QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(mContext);
        try {
            return perf.getInt(PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "getButtonWidthPrefValue() error - ", e);
            return defaultValue;
        }
    }

    public boolean isNarrowerThanDefaultForSALogging() {
        boolean result = false;
        try {
            if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext) && isOnValueForSALogging()) {
                // Only a wider stored value counts: a stored 8 against a default of 7 gives true,
                // while a stored 7 or an unset key gives false.
                result = getButtonWidthPrefValue() > QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(mContext);
            }
        } catch (Exception e) {
            Log.e(TAG, "isOnValueForSALogging() error - ", e);
            return false;
        }
        return result;
    }

    public boolean isOnPrefValue() {
        SharedPreferences pref = this.mContext.getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE);
        boolean result = PREF_VALUE_TILE_CUSTOM_LAYOUT_NULL;
        try {
            return pref.getBoolean(PREF_KEY_TILE_CUSTOM_LAYOUT, result);
        } catch (Exception e) {
            Log.e(TAG, "isOnPrefValue() error - ", e);
            return result;
        }
    }

    public boolean isOnValueForSALogging() {
        boolean result = false;
        try {
            // True only when both the main fuse box preference and this feature's own flag are on.
            if (QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() && isOnPrefValue()) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            Log.e(TAG, "isOnValueForSALogging() error - ", e);
            return false;
        }
    }

    public void updateMainFuseBox(boolean newValue) {
        // The setting turns on only when the caller's flag and the stored preference are both
        // true, so newValue true with the preference false writes 0.
        writeSettingValue(newValue && isOnPrefValue());
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
            if (newValue && isOnPrefValue()) {
                writeButtonWidthSettingValue(getButtonWidthPrefValue());
            } else {
                // Every off case writes -1 rather than leaving an earlier width in settings.
                writeButtonWidthSettingValue(DB_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT);
            }
        }
    }

    public void writeButtonWidthPrefValue(int newValue) {
        try {
            SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE).edit();
            editor.putInt(PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH, newValue);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "writeButtonWidthPrefValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writeButtonWidthSettingValue(int newValue) {
        Log.d(TAG, "writeButtonWidthSettingValue(newValue:" + newValue + ")");
        try {
            QsTileLayoutCustomMatrixSettingsHelper.putWidth(this.mContext.getContentResolver(), this.mContext, newValue);
        } catch (Exception e) {
            Log.e(TAG, "writeButtonWidthSettingValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writePrefValue(boolean newValue) {
        try {
            SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE).edit();
            editor.putBoolean(PREF_KEY_TILE_CUSTOM_LAYOUT, newValue);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "writePrefValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writeSettingValue(boolean newValue) {
        Log.d(TAG, "writeSettingValue(newValue:" + newValue + ")");
        try {
            // The boolean is stored as the integer 1 or 0 because the setting is written with
            // putInt.
            QsTileLayoutCustomMatrixSettingsHelper.putLayout(this.mContext.getContentResolver(), this.mContext, newValue ? 1 : 0);
        } catch (Exception e) {
            Log.e(TAG, "writeSettingValue(newValue:" + newValue + ") error - ", e);
        }
    }
}
