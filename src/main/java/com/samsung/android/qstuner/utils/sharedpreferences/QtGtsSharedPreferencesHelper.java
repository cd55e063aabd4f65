/*
 * Mirrors quick-panel settings values, which arrive as strings, into several SharedPreferences
 * files so that the app's own switches match them. The two blacklist updaters first store the
 * whole blacklist string and may raise the main switch when the string carries a marker token.
 * They then walk every string resource id in the indicator model's key table and write one boolean
 * per matching key into the same file. Each of the other public updaters parses a numeric string
 * and stores nonzero as true under a fixed file and key. All reads and writes go through private
 * helpers that open the named file in private mode and do nothing when a name is empty.
 */
package com.samsung.android.qstuner.utils.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.utils.QStarThemeParkUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

public class QtGtsSharedPreferencesHelper {
    private static final String TAG = "QtGtsSharedPreferencesHelper";
    /**
     * Supplies every preferences file and resource string used here, for the helper's whole
     * lifetime.
     */
    private Context mContext;

    public QtGtsSharedPreferencesHelper(Context context) {
        mContext = context;
    }

    /**
     * StringTokenizer drops empty tokens, so "a,,b," yields [a, b] and an empty string yields an
     * empty list. Tokens are not trimmed, so " b" stays distinct from "b".
     */
    private ArrayList<String> getArrayListFromStringWithToken(String iconBlackListString) {
        ArrayList<String> arrayList = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(iconBlackListString, ",");

        while (stringTokenizer.hasMoreTokens()) {
            arrayList.add(stringTokenizer.nextToken());
        }

        return arrayList;
    }

    /**
     * Returns defaultValue without opening any file when either name is null or empty.
     */
    private boolean readBooleanPref(String qsTunerPrefName, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(qsTunerPrefName) || TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(qsTunerPrefName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * The file name and the key are the same string, so the raw blacklist sits inside the same
     * file that holds the per-key booleans written below.
     */
    private void updateBlackListEntireStringSharedPreferencesValue(String iconBlackListValue) {
        writeStringPreferences("pref_icon_blacklist",
                "pref_icon_blacklist",
                iconBlackListValue);
    }

    /**
     * This only ever sets the main switch to true. A blacklist without the marker leaves the
     * stored value as it was, and the test matches the marker anywhere in the string.
     */
    private void updateBlackListFuseBoxSharedPreferencesValue(String iconBlackListValue) {
        if (iconBlackListValue.contains("fuseboxon")) {
            writeBooleanPreferences("quickstar_peace_pref", "quickstar_peace_key", true);
        }
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk later, so a read through
     * readBooleanPref right after this already sees the new value.
     */
    private void writeBooleanPreferences(String qsTunerPrefName, String key, boolean value) {
        if (TextUtils.isEmpty(qsTunerPrefName) || TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(qsTunerPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Uses the same empty-name guard and apply() pattern as the boolean writer, but stores an int.
     */
    private void writeIntPreferences(String qsTunerPrefName, String key, int value) {
        if (TextUtils.isEmpty(qsTunerPrefName) || TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(qsTunerPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void writeStringPreferences(String qsTunerPreName, String key, String value) {
        if (TextUtils.isEmpty(qsTunerPreName) || TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(qsTunerPreName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean isOnMainFuseBoxSwitch() {
        return readBooleanPref("quickstar_peace_pref", "quickstar_peace_key", false);
    }

    /**
     * True when the theme-park helper reports that no update is needed. Unlike the main switch,
     * this is computed on each call and not read from preferences.
     */
    public boolean isOnThemeParkFuseBoxSwitch() {
        return !QStarThemeParkUtil.isThemeParkUpdateNeeded(mContext);
    }

    /**
     * A clock key is switched on when it appears in the list; icons use the opposite rule below.
     * Example: with "x,y", a clock key "x" is written true and a clock key "z" is written false.
     */
    public void updateBlackListClockSharedPreferencesValue(String clockBlackListValue) {
        updateBlackListFuseBoxSharedPreferencesValue(clockBlackListValue);
        updateBlackListEntireStringSharedPreferencesValue(clockBlackListValue);

        ArrayList<String> clockBlackList = getArrayListFromStringWithToken(clockBlackListValue);
        // The table's values are string resource ids, and each one is resolved to its key text
        // through getString.
        Collection<Integer> keyTableValue = QStarIndicatorModel.DB_KEY_TABLE.values();

        for (int checkDbKey : keyTableValue) {
            String dbValue = mContext.getString(checkDbKey);
            if (TextUtils.isEmpty(dbValue)) {
                continue;
            }

            if (QStarIndicatorModel.isClockPref(mContext, dbValue)) {
                // Compares whole tokens exactly, so a key "x" does not match a token "xy".
                boolean switchOn = clockBlackList.stream()
                        .anyMatch(clockData -> dbValue.equals(clockData));

                Log.d(TAG, "   updateBlackListClockSharedPreferencesValue()" +
                        " dbValue:" + dbValue +
                        " switchOn:" + switchOn);

                writeBooleanPreferences("pref_icon_blacklist", dbValue, switchOn);
            }
        }
    }

    /**
     * An icon key is written true when it is absent from the blacklist, so listing an icon turns
     * its switch off.
     */
    public void updateBlackListIconSharedPreferencesValue(String iconBlackListValue) {
        updateBlackListFuseBoxSharedPreferencesValue(iconBlackListValue);
        updateBlackListEntireStringSharedPreferencesValue(iconBlackListValue);

        Collection<Integer> keyTableValue = QStarIndicatorModel.DB_KEY_TABLE.values();

        for (int checkDbKey : keyTableValue) {
            String dbValue = mContext.getString(checkDbKey);
            if (TextUtils.isEmpty(dbValue)) {
                continue;
            }

            // A null blacklist skips every per-key write, so the stored switches keep their
            // previous values.
            if (QStarIndicatorModel.isIconPref(mContext, dbValue)
                    && iconBlackListValue != null) {
                // contains is a substring test on the whole string, not a token match. With
                // "ab,c", a key "b" also counts as listed and is written false.
                boolean switchOn = !iconBlackListValue.contains(dbValue);
                Log.d(TAG, "   updateBlackListIconSharedPreferencesValue()" +
                        " dbValue:" + dbValue +
                        " switchOn:" + switchOn);

                writeBooleanPreferences("pref_icon_blacklist", dbValue, switchOn);
            }
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, and nothing here
     * catches it. "0" stores false, and any other integer, such as "2" or "-1", stores true.
     */
    public void updateBorderLineSharedPreferencesValue(String borderLineValueString) {
        writeBooleanPreferences("quick_panel_compose_pref",
                "quick_panel_border_pref_key",
                Integer.valueOf(borderLineValueString) != 0);
    }

    /**
     * Follows the same nonzero rule and compose-panel file as the border-line updater.
     */
    public void updateEditMoreTileSharedPreferencesValue(String editMoreTileValueString) {
        writeBooleanPreferences("quick_panel_compose_pref",
                "quick_panel_edit_more_pref_key",
                (Integer.valueOf(editMoreTileValueString) != 0));
    }

    public void updateLandscapeEditSharedPreferencesValue(String landscapeEditValueString) {
        writeBooleanPreferences("quick_panel_compose_pref",
                "quick_panel_landscape_edit_pref_key",
                (Integer.valueOf(landscapeEditValueString) != 0));
    }

    /**
     * parseInt applies the same nonzero rule as valueOf without boxing the number.
     */
    public void updateNetworkSpeedSharedPreferencesValue(String networkSpeedValueString) {
        writeBooleanPreferences("quickstar_indicator_secure_pref",
                "quickstar_indicator_show_netspeed",
                (Integer.parseInt(networkSpeedValueString) != 0));
    }

    /**
     * The result goes to a preferences file of its own rather than the compose-panel file.
     */
    public void updateNotificationApplyWallpaperThemeSharedPreferencesValue(String applyWallpaperValueString) {
        writeBooleanPreferences("notification_apply_wallpaper_theme_pref_name",
                "notification_apply_wallpaper_theme_pref_key",
                Integer.valueOf(applyWallpaperValueString) != 0);
    }

    /**
     * Shares the indicator file with the network-speed flag; nonzero means the chip is hidden.
     */
    public void updateOngoingChipHiddenSharedPreferencesValue(String hideOngoingChipValueString) {
        writeBooleanPreferences("quickstar_indicator_secure_pref",
                "quickstar_indicator_hide_ongoing_chip",
                (Integer.parseInt(hideOngoingChipValueString) != 0));
    }

    public void updatePercentTextSharedPreferencesValue(String percentTextValueString) {
        writeBooleanPreferences("quick_panel_compose_pref",
                "quick_panel_percent_text_pref_key",
                Integer.valueOf(percentTextValueString) != 0);
    }
}
