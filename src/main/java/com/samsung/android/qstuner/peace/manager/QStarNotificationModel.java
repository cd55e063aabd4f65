/*
 * Stores notification options in two places: private SharedPreferences files hold the switch
 * states the screen shows, and Settings.Global integers hold the values other code reads. The read
 * and write methods are independent, so writing a preference never changes the matching global
 * setting; callers pair a writePref or writePrefValue call with a setSettingValue call to keep
 * both in step. Rune.blockNotificationPopupWindow forces the freeform menu item off in both
 * stores, and when Rune.supportNotiSortOrder is false the sort-criteria writes do nothing. The
 * only state kept is the application context; each call reopens its preference file by name.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.samsung.android.qstuner.utils.Rune;

public class QStarNotificationModel {
    /**
     * DB_NAME_* constants are Settings.Global keys, PREF_NAME_* are preference file names, and
     * PREF_KEY_* are keys inside those files.
     */
    public static final String DB_NAME_NFM = "notification_freeform_menuitem";
    public static final String DB_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME = "notification_apply_wallpaper_theme";
    public static final String DB_NAME_NOTIFICATION_SORT_ORDER = "notification_sort_order";
    public static final int DB_VALUE_NOTIFICATION_APPLY_WALLPAPER_THEME_OFF = 0;
    public static final int DB_VALUE_NOTIFICATION_APPLY_WALLPAPER_THEME_ON = 1;
    public static final String PREF_KEY_NFM = "notification_freeform_menuitem_peace";
    public static final String PREF_KEY_NOTIFICATION_APPLY_WALLPAPER_THEME_SWITCH = "notification_apply_wallpaper_theme_pref_key";
    public static final String PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA = "notification_sort_order_criteria_rio";
    public static final String PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA_TIME_SECTION_SWITCH = "notification_sort_order_criteria_time_section_switch_rio";
    public static final String PREF_KEY_NOTIFICATION_SORT_ORDER_SWITCH = "notification_sort_order_switch_rio";
    public static final String PREF_NAME_NFM = "notification_multi_window_peace";
    public static final String PREF_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME = "notification_apply_wallpaper_theme_pref_name";
    public static final String PREF_NAME_NOTIFICATION_SORT_ORDER = "notification_sort_order_rio";
    public static final boolean PREF_VALUE_NFM_NULL = false;
    public static final boolean PREF_VALUE_NOTIFICATION_APPLY_WALLPAPER_THEME_OFF = false;
    public static final int PREF_VALUE_NOTIFICATION_APPLY_WALLPAPER_THEME_OFF_INT = 0;
    /**
     * Sort criteria codes: 0 off, 1 time, 2 time with sections; readPrefSortOrderCriteria falls
     * back to 1 when nothing is stored.
     */
    public static final int PREF_VALUE_NOTIFICATION_SORT_ORDER_CRITERIA_OFF = 0;
    public static final int PREF_VALUE_NOTIFICATION_SORT_ORDER_CRITERIA_TIME = 1;
    public static final int PREF_VALUE_NOTIFICATION_SORT_ORDER_CRITERIA_TIME_SECTION = 2;
    private static final String TAG = "[QuickStar]QStarNotificationModel";
    private Context mContext;

    public QStarNotificationModel(Context context) {
        // Keeping the application context lets the model outlive any activity that created it.
        this.mContext = context.getApplicationContext();
    }

    public int getSettingValueFreeformMenuItem() {
        // Stays 0 when the read fails, so an unset key reads the same as off.
        int value = 0;
        try {
            // The getInt overload without a default throws SettingNotFoundException when the key
            // has never been written; the catch below turns that into 0.
            value = Settings.Global.getInt(this.mContext.getContentResolver(), DB_NAME_NFM);
        } catch (Exception e) {
            Log.e(TAG, "getSettingValueFreeformMenuItem() error - ", e);
        }
        return value;
    }

    public boolean isPrefOnFreeformMenuItem() {
        // When blocked, the method returns false whatever is stored, so the UI shows the item as
        // off.
        if (Rune.blockNotificationPopupWindow(this.mContext)) {
            return false;
        }
        return this.mContext.getSharedPreferences(PREF_NAME_NFM, Context.MODE_PRIVATE).getBoolean(PREF_KEY_NFM, false);
    }

    public boolean isPrefValueApplyWallpaperThemeOn() {
        // Defaults to false when the switch has never been saved.
        boolean value = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME, Context.MODE_PRIVATE).getBoolean(PREF_KEY_NOTIFICATION_APPLY_WALLPAPER_THEME_SWITCH, false);
        Log.d(TAG, "isPrefValueApplyWallpaperThemeOn() return:" + value);
        return value;
    }

    public boolean isPrefValueSortOrderSwitch() {
        boolean value = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_SORT_ORDER, Context.MODE_PRIVATE).getBoolean(PREF_KEY_NOTIFICATION_SORT_ORDER_SWITCH, false);
        Log.d(TAG, "isPrefValueSortOrderSwitch() return:" + value);
        return value;
    }

    public int readPrefSortOrderCriteria() {
        int criteria = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_SORT_ORDER, Context.MODE_PRIVATE).getInt(PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA, 1);
        Log.d(TAG, "readPrefSortOrderCriteria() return:" + criteria);
        return criteria;
    }

    public void setSettingValueApplyWallpaperTheme(int newValue) {
        Log.d(TAG, "setSettingValueApplyWallpaperTheme(newValue:" + newValue + ")");
        try {
            // Any exception, such as a SecurityException when the app may not write global
            // settings, is only logged; the caller gets no failure signal.
            Settings.Global.putInt(this.mContext.getContentResolver(), DB_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME, newValue);
        } catch (Exception e) {
            Log.e(TAG, "setSettingValueApplyWallpaperTheme(newValue:" + newValue + ") error - ", e);
        }
    }

    public void setSettingValueFreeformMenuItem(int value) {
        int newValue;
        // Blocking overrides the caller: for example, value 1 while blocked stores 0.
        if (Rune.blockNotificationPopupWindow(this.mContext)) {
            newValue = 0;
        } else {
            newValue = value;
        }
        Log.d(TAG, "setSettingValueFreeformMenuItem(value:" + value + ") newValue:" + newValue);
        try {
            Settings.Global.putInt(this.mContext.getContentResolver(), DB_NAME_NFM, newValue);
        } catch (Exception e) {
            Log.e(TAG, "setSettingValueFreeformMenuItem(newValue:" + newValue + ") error - ", e);
        }
    }

    public void setSettingValueSortOrderCriteria(int newValue) {
        // When sort order is unsupported, nothing is written and nothing is logged.
        if (Rune.supportNotiSortOrder(this.mContext)) {
            Log.d(TAG, "setSettingValueSortOrderCriteria(newValue:" + newValue + ")");
            try {
                Settings.Global.putInt(this.mContext.getContentResolver(), DB_NAME_NOTIFICATION_SORT_ORDER, newValue);
            } catch (Exception e) {
                Log.e(TAG, "setSettingValueSortOrderCriteria(newValue:" + newValue + ") error - ", e);
            }
        }
    }

    public void writePrefFreeformMenuItem(boolean value) {
        boolean newValue;
        // Only value true with no block gives true; false input or a block both store false.
        if (!value || Rune.blockNotificationPopupWindow(this.mContext)) {
            newValue = PREF_VALUE_NFM_NULL;
        } else {
            newValue = true;
        }
        Log.d(TAG, "writePrefFreeformMenuItem(value:" + value + ") newValue:" + newValue);
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_NFM, Context.MODE_PRIVATE).edit();
        // clear() drops every other key in this file before the put, so afterwards the file holds
        // only PREF_KEY_NFM.
        editor.clear();
        editor.putBoolean(PREF_KEY_NFM, newValue);
        editor.apply();
    }

    public void writePrefSortOrderCriteria(int value) {
        if (Rune.supportNotiSortOrder(this.mContext)) {
            Log.d(TAG, "writePrefNotificationSortOrder(viewValue:" + value + ")");
            SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_SORT_ORDER, Context.MODE_PRIVATE).edit();
            // The value is stored as given, with no check that it is one of the 0–2 criteria
            // codes.
            editor.putInt(PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA, value);
            editor.apply();
        }
    }

    public void writePrefValueApplyWallpaperTheme(boolean on) {
        Log.d(TAG, "writePrefValueApplyWallpaperTheme(on:" + on + ")");
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_NOTIFICATION_APPLY_WALLPAPER_THEME_SWITCH, on);
        editor.apply();
    }

    public void writePrefValueSortOrderSwitch(boolean on) {
        Log.d(TAG, "writePrefValueSortOrderSwitch(on:" + on + ")");
        SharedPreferences.Editor editor = this.mContext.getSharedPreferences(PREF_NAME_NOTIFICATION_SORT_ORDER, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_KEY_NOTIFICATION_SORT_ORDER_SWITCH, on);
        editor.apply();
    }
}
