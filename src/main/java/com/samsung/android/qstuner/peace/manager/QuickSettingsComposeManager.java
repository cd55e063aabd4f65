/*
 * Singleton that mirrors four quick panel options between one preference file and Settings.Secure
 * integers, with 1 for on and 0 for off. Each write*PrefValue method saves the preference. It then
 * writes the secure setting too, but only while QStarMainManager reports the main switch on. The
 * matching write*Value method writes the secure setting directly. updateMainFuseBox replays the
 * stored preferences into Settings.Secure when the main switch turns on, and zeroes the settings
 * when it turns off. The border line option defaults to true, while the other three default to
 * false.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

public class QuickSettingsComposeManager {
    public static final String DB_NAME_BORDER_LINE = "quick_panel_border_visible";
    public static final String DB_NAME_EDIT_MORE = "quick_panel_edit_more";
    public static final String DB_NAME_LANDSCAPE_EDIT = "quick_panel_landscape_edit";
    public static final String DB_NAME_PERCENT_TEXT = "quick_panel_percent_text";
    public static final String PREF_KEY_BORDER_LINE = "quick_panel_border_pref_key";
    public static final String PREF_KEY_EDIT_MORE = "quick_panel_edit_more_pref_key";
    public static final String PREF_KEY_LANDSCAPE_EDIT = "quick_panel_landscape_edit_pref_key";
    public static final String PREF_KEY_PERCENT_TEXT = "quick_panel_percent_text_pref_key";
    public static final String PREF_NAME_COMPOSE_PANEL = "quick_panel_compose_pref";
    private static final String TAG = "[QuickStar]QuickSettingsComposeManager";
    /**
     * Created on the first getInstance call from that call's context; contexts passed on later
     * calls are ignored.
     */
    private static QuickSettingsComposeManager sInstance = null;
    private Context mContext;

    private QuickSettingsComposeManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    private void applySettingsToSystem() {
        Log.d(TAG, "applySettingsToSystem");
        // Each stored preference is copied into its secure setting.
        writeLandscapeEditValue(getLandscapeEditPrefValue());
        writePercentTextValue(getPercentTextPrefValue());
        writeEditMoreValue(getEditMorePrefValue());
        // Uses the preference writer, not writeBorderLineValue, so it rewrites the same preference
        // and pushes the secure value only if the main switch preference already reads on.
        writeBorderLinePrefValue(getBorderLinePrefValue());
    }

    private void disableAllSettings() {
        Log.d(TAG, "disableAllSettings");
        // Only three settings are zeroed; the border line secure value keeps whatever it last had.
        writeLandscapeEditValue(false);
        writePercentTextValue(false);
        writeEditMoreValue(false);
    }

    public static QuickSettingsComposeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QuickSettingsComposeManager(context);
        }
        return sInstance;
    }

    public boolean getBorderLinePrefValue() {
        // Unlike the other three options, the border line defaults to true when never saved.
        return this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).getBoolean(PREF_KEY_BORDER_LINE, true);
    }

    public boolean getEditMorePrefValue() {
        return this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).getBoolean(PREF_KEY_EDIT_MORE, false);
    }

    public boolean getLandscapeEditPrefValue() {
        return this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).getBoolean(PREF_KEY_LANDSCAPE_EDIT, false);
    }

    public boolean getPercentTextPrefValue() {
        return this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).getBoolean(PREF_KEY_PERCENT_TEXT, false);
    }

    public void updateMainFuseBox(boolean on) {
        Log.d(TAG, "updateMainFuseBox: " + on);
        if (on) {
            applySettingsToSystem();
        } else {
            disableAllSettings();
        }
    }

    public void writeBorderLinePrefValue(boolean on) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_BORDER_LINE, on);
        editor.apply();
        // While the main switch is off, only the preference changes; the secure value catches up
        // later through applySettingsToSystem.
        if (QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref()) {
            writeBorderLineValue(on);
        }
    }

    public void writeBorderLineValue(boolean newValue) {
        // Starts at 1 and drops to 0 for false, so true maps to 1 and false to 0.
        int value = 1;
        Log.d(TAG, "writeSwitch4SettingValue(newValue:" + newValue + ")");
        try {
            if (!newValue) {
                value = 0;
            }
            // Writing secure settings needs a system permission; any exception is logged and the
            // preference stays as written.
            Settings.Secure.putInt(this.mContext.getContentResolver(), DB_NAME_BORDER_LINE, value);
        } catch (Exception e) {
            Log.e(TAG, "writeSwitch4SettingValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writeEditMorePrefValue(boolean on) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_EDIT_MORE, on);
        editor.apply();
        // Same guard as the border line writer, so edits made while the main switch is off are
        // only stored.
        if (QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref()) {
            writeEditMoreValue(on);
        }
    }

    public void writeEditMoreValue(boolean newValue) {
        int value = 1;
        Log.d(TAG, "writeSwitch3SettingValue(newValue:" + newValue + ")");
        try {
            if (!newValue) {
                value = 0;
            }
            // Failure leaves the setting unchanged, and the only trace is the log line below.
            Settings.Secure.putInt(this.mContext.getContentResolver(), DB_NAME_EDIT_MORE, value);
        } catch (Exception e) {
            Log.e(TAG, "writeSwitch3SettingValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writeLandscapeEditPrefValue(boolean on) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_LANDSCAPE_EDIT, on);
        editor.apply();
        // Secure value changes only while the main switch preference is on.
        if (QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref()) {
            writeLandscapeEditValue(on);
        }
    }

    public void writeLandscapeEditValue(boolean newValue) {
        int value = 1;
        Log.d(TAG, "writeSwitch1SettingValue(newValue:" + newValue + ")");
        try {
            if (!newValue) {
                value = 0;
            }
            Settings.Secure.putInt(this.mContext.getContentResolver(), DB_NAME_LANDSCAPE_EDIT, value);
        } catch (Exception e) {
            Log.e(TAG, "writeSwitch1SettingValue(newValue:" + newValue + ") error - ", e);
        }
    }

    public void writePercentTextPrefValue(boolean on) {
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_COMPOSE_PANEL, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_PERCENT_TEXT, on);
        editor.apply();
        // Secure value changes only while the main switch preference is on.
        if (QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref()) {
            writePercentTextValue(on);
        }
    }

    public void writePercentTextValue(boolean newValue) {
        int value = 1;
        Log.d(TAG, "writeSwitch2SettingValue(newValue:" + newValue + ")");
        try {
            if (!newValue) {
                value = 0;
            }
            // Stores 1 or 0 under the percent text key; failure is only logged.
            Settings.Secure.putInt(this.mContext.getContentResolver(), DB_NAME_PERCENT_TEXT, value);
        } catch (Exception e) {
            Log.e(TAG, "writeSwitch2SettingValue(newValue:" + newValue + ") error - ", e);
        }
    }
}
