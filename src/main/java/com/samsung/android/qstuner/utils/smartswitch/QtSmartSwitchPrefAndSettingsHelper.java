/*
 * Keeps the options of a QtSmartSwitchItem in step between the app's private SharedPreferences and
 * system Settings. readItemFromPref fills an item from preferences. For each feature it first sets
 * the item's support flag from Rune, then reads values only if the item then reports support.
 * writeItemToPrefAndSettings goes the other way: each supported feature stores the user's raw
 * choice in preferences and writes an effective value to Settings that is nonzero only while both
 * the main switch and that feature are on. The full QS expanded feature goes through
 * FullQsExpandedRepository instead of direct preference and Settings calls.
 */
package com.samsung.android.qstuner.utils.smartswitch;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utils.Rune;

class QtSmartSwitchPrefAndSettingsHelper {
    private final String TAG = "QtSmartSwitchPrefAndSettingsHelper";
    /**
     * Set once in the constructor and used for preference files, the content resolver and every
     * Rune check.
     */
    private Context mContext;

    public QtSmartSwitchPrefAndSettingsHelper(Context context) {
        mContext = context;
    }

    /**
     * An empty filename or key returns defValue without opening any preference file; a missing key
     * also yields defValue. The other pref readers and writers use the same guard, and the writers
     * silently do nothing in that case.
     */
    private boolean readBooleanPref(String filename, String key, boolean defValue) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return defValue;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key, defValue);
    }

    private int readIntPref(String filename, String key, int defValue) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return defValue;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sharedPref.getInt(key, defValue);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * disk failure is not reported to the caller.
     */
    private void writeBooleanPref(String filename, String key, boolean value) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Writes to Settings.Global only when Rune.isInstalledGoodLock passes. Any exception from
     * putInt is logged and turned into false, so a missing write permission does not crash the
     * caller. The callers in this class ignore the boolean result.
     */
    private boolean writeIntDB(String key, int value) {
        if (Rune.isInstalledGoodLock(mContext)) {
            try {
                Settings.Global.putInt(mContext.getContentResolver(), key, value);
            } catch (Exception ex) {
                Log.e(TAG, "ERROR update settings : " + key, ex);
                return false;
            }
            Log.d(TAG, "DONE update settings " + key + ":" + value);
            return true;
        } else {
            Log.d(TAG, "cannot update settings : " + key + " - GoodLock is not installed");
            return false;
        }
    }

    private void writeIntPref(String filename, String key, int value) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Same flow as writeIntDB, but the target is Settings.Secure, which the quick panel compose
     * options use.
     */
    private boolean writeIntSecureDB(String key, int value) {
        if (Rune.isInstalledGoodLock(mContext)) {
            try {
                Settings.Secure.putInt(mContext.getContentResolver(), key, value);
            } catch (Exception ex) {
                Log.e(TAG, "ERROR update settings : " + key, ex);
                return false;
            }
            Log.d(TAG, "DONE update settings " + key + ":" + value);
            return true;
        } else {
            Log.d(TAG, "cannot update settings : " + key + " - GoodLock is not installed");
            return false;
        }
    }

    /**
     * String counterpart of writeIntDB for Settings.Global, with the same install check and
     * exception handling.
     */
    private boolean writeStringDB(String key, String value) {
        if (Rune.isInstalledGoodLock(mContext)) {
            try {
                Settings.Global.putString(mContext.getContentResolver(), key, value);
            } catch (Exception ex) {
                Log.e(TAG, "ERROR update settings : " + key, ex);
                return false;
            }
            Log.d(TAG, "DONE update settings " + key + ":" + value);
            return true;
        } else {
            Log.d(TAG, "cannot update settings : " + key + " - GoodLock is not installed");
            return false;
        }
    }

    private void writeStringPref(String filename, String key, String value) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Reads 1 when no criteria has been stored yet.
     */
    public int getNotiSortOrderCriteria() {
        return readIntPref("notification_sort_order_rio", "notification_sort_order_criteria_rio", 1);
    }

    /**
     * Defaults to true, unlike the other compose options, which default to false.
     */
    public boolean isBorderLine() {
        return readBooleanPref("quick_panel_compose_pref", "quick_panel_border_pref_key", true);
    }

    public boolean isEditTileMore() {
        return readBooleanPref("quick_panel_compose_pref", "quick_panel_edit_more_pref_key", false);
    }

    public boolean isLandscapeEdit() {
        return readBooleanPref("quick_panel_compose_pref", "quick_panel_landscape_edit_pref_key", false);
    }

    public boolean isMainSwitchOn() {
        return readBooleanPref("quickstar_peace_pref", "quickstar_peace_key", false);
    }

    public boolean isNotiApplyWallpaperThemeOn() {
        return readBooleanPref("notification_apply_wallpaper_theme_pref_name", "notification_apply_wallpaper_theme_pref_key", false);
    }

    public boolean isNotiSortOrderOn() {
        return readBooleanPref("notification_sort_order_rio", "notification_sort_order_switch_rio", false);
    }

    public boolean isPercentText() {
        return readBooleanPref("quick_panel_compose_pref", "quick_panel_percent_text_pref_key", false);
    }

    /**
     * Each block sets the support flag before testing canSupport on the item. For an unsupported
     * feature, the item's value fields are left as they were.
     */
    public void readItemFromPref(QtSmartSwitchItem targetItem) {
        // Main ON/OFF
        boolean mainOn = isMainSwitchOn();
        targetItem.setMainOn(mainOn);

        // Notification Sort Order
        targetItem.setSupportNotiSortOrder(Rune.supportNotiSortOrder(mContext));
        if (targetItem.canSupportNotiSortOrder()) {
            targetItem.setNotiSortOrderOn(isNotiSortOrderOn());
            targetItem.setNotiSortOrderCriteria(getNotiSortOrderCriteria());
        }

        // Full QS Expanded
        targetItem.setSupportFullQsExpanded(Rune.isSupportedFullExpandedQsGesture(mContext));
        // The item's main switch for this feature is offered only when system UI does not already
        // support the gesture itself.
        targetItem.setSupportFullQsExpandedMainSwitch( !Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext));
        if (targetItem.canSupportFullQsExpanded()) {
            FullQsExpandedRepository repository = FullQsExpandedRepository.Companion.getInstance(mContext,
                    FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                    FullQsExpandedSettingsDataSource.Companion.getInstance(mContext));
            targetItem.setFullQsExpandedOn(repository.isOn());
            targetItem.setFullQsExpandedArea(repository.getArea());
            targetItem.setFullQsExpandedPosition(repository.getPosition());
        }

        // Notification Apply Wallpaper Theme
        targetItem.setSupportNotiApplyWallpaperTheme(Rune.supportNotiApplyWallpaperTheme());
        if (targetItem.canSupportNotiApplyWallpaperTheme()) {
            targetItem.setNotiApplyWallpaperThemeOn(isNotiApplyWallpaperThemeOn());
        }

        // Beni composeUX Properties
        targetItem.setSupportBeniComposeUX(Rune.canSupportBeniComposeUX(mContext));
        if (targetItem.canSupportBeniComposeUX()) {
            targetItem.setLandscapeEdit(isLandscapeEdit());
            targetItem.setPercentText(isPercentText());
            targetItem.setEditTileMore(isEditTileMore());
            targetItem.setBorderLine(isBorderLine());
        }
        // Logs the item through its toString after all fields are filled.
        Log.d(TAG, "read item from SharedPreferences : " + targetItem);
    }

    /**
     * Same guard and defaults as the private readers, but public, so callers outside this class
     * can read any string preference.
     */
    public String readStringPref(String filename, String key, String defValue) {
        if (TextUtils.isEmpty(filename) || TextUtils.isEmpty(key)) {
            return defValue;
        }
        SharedPreferences sharedPref = mContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
        return sharedPref.getString(key, defValue);
    }

    /**
     * The preference keeps the user's choice whatever the main switch says. Settings gets 1 only
     * when both flags are true. For example, mainOn false and on true stores true in the
     * preference and 0 in Settings. A later write with mainOn true then turns Settings to 1 from
     * the kept preference value. The other compose setters follow the same pattern.
     */
    public void setBorderLineOption(boolean mainOn, boolean on) {
        writeBooleanPref("quick_panel_compose_pref", "quick_panel_border_pref_key", on);
        int newValue = 0;
        if (mainOn && on) {
            newValue = 1;
        }
        writeIntSecureDB("quick_panel_border_visible", newValue);
    }

    public void setEditTileMoreOption(boolean mainOn, boolean on) {
        writeBooleanPref("quick_panel_compose_pref", "quick_panel_edit_more_pref_key", on);
        int newValue = 0;
        if (mainOn && on) {
            newValue = 1;
        }
        writeIntSecureDB("quick_panel_edit_more", newValue);
    }

    /**
     * Takes position before area, the reverse of the item getters' order. Both on and area are
     * always written.
     */
    public void setFullQsExpandedSettings(boolean on, String position, int area) {
        FullQsExpandedRepository repository = FullQsExpandedRepository.Companion.getInstance(mContext,
                FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                FullQsExpandedSettingsDataSource.Companion.getInstance(mContext));
        repository.setOn(on);
        repository.setArea(area);
        // When Rune.canSupportVinceUX is true, the stored position is left unchanged.
        if (!Rune.canSupportVinceUX(mContext)) {
            repository.setPosition(position);
        }
    }

    public void setLandscapeEditOption(boolean mainOn, boolean on) {
        writeBooleanPref("quick_panel_compose_pref", "quick_panel_landscape_edit_pref_key", on);
        int newValue = 0;
        if (mainOn && on) {
            newValue = 1;
        }
        writeIntSecureDB("quick_panel_landscape_edit", newValue);
    }

    /**
     * Writes only the preference. Settings values depend on the main switch only through the
     * mainOn argument passed to each feature setter, so turning the main switch on or off does not
     * change Settings until those setters run.
     */
    public void setMainSwitch(boolean on) {
        writeBooleanPref("quickstar_peace_pref", "quickstar_peace_key", on);
    }

    /**
     * Stores the raw choice in preferences. Settings.Global gets 1 only when mainOn and the theme
     * flag are both true, and the write is skipped if the install check fails.
     */
    public void setNotiApplyWallpaperTheme(boolean mainOn, boolean notiApplyWallpaperThemeOn) {
        writeBooleanPref("notification_apply_wallpaper_theme_pref_name", "notification_apply_wallpaper_theme_pref_key", notiApplyWallpaperThemeOn);
        int newValue = 0;
        if (mainOn && notiApplyWallpaperThemeOn) {
            newValue = 1;
        }
        writeIntDB("notification_apply_wallpaper_theme", newValue);
    }

    /**
     * The criteria is saved to preferences even when sorting is off, so it survives a later
     * switch-on.
     */
    public void setNotificationSortOrder(boolean mainOn, boolean notiSortOrderOn, int notiSortOrderCriteria) {
        writeBooleanPref("notification_sort_order_rio", "notification_sort_order_switch_rio", notiSortOrderOn);
        writeIntPref("notification_sort_order_rio", "notification_sort_order_criteria_rio", notiSortOrderCriteria);

        // Settings holds the criteria only while the main switch and the sort order switch are on;
        // otherwise it is forced to 0.
        if (mainOn && notiSortOrderOn) {
            // For example, mainOn true, notiSortOrderOn true and criteria 2 writes 2 to Settings.
            // If either flag is false, the next branch writes 0.
            writeIntDB("notification_sort_order", notiSortOrderCriteria);
        } else {
            writeIntDB("notification_sort_order", 0);
        }
    }

    public void setPercentTextOption(boolean mainOn, boolean on) {
        writeBooleanPref("quick_panel_compose_pref", "quick_panel_percent_text_pref_key", on);
        int newValue = 0;
        if (mainOn && on) {
            newValue = 1;
        }
        writeIntSecureDB("quick_panel_percent_text", newValue);
    }

    /**
     * The main switch preference is written first. Every feature setter after it receives
     * item.isMainOn() to decide its Settings value.
     */
    public void writeItemToPrefAndSettings(QtSmartSwitchItem item) {
        Log.d(TAG, "write item to SharedPreferences and Settings : " + item);
        // Main ON/OFF
        setMainSwitch(item.isMainOn());

        // Notification Sort Order
        if (Rune.supportNotiSortOrder(mContext) && item.canSupportNotiSortOrder()) {
            setNotificationSortOrder(item.isMainOn(), item.isNotiSortOrderOn(), item.getNotiSortOrderCriteria());
        }

        // Full QS Expanded
        if (Rune.isSupportedFullExpandedQsGesture(mContext) && item.canSupportFullQsExpanded()) {
            // Arguments follow setFullQsExpandedSettings' order: position comes before area.
            setFullQsExpandedSettings(item.isFullQsExpandedOn(), item.getFullQsExpandedPosition(), item.getFullQsExpandedArea());
        }

        // Notification Apply Wallpaper Theme
        if (Rune.supportNotiApplyWallpaperTheme() && item.canSupportNotiApplyWallpaperTheme()) {
            setNotiApplyWallpaperTheme(item.isMainOn(), item.isNotiApplyWallpaperThemeOn());
        }

        // Beni composeUX Properties
        if (Rune.canSupportBeniComposeUX(mContext) && item.canSupportBeniComposeUX()) {
            setLandscapeEditOption(item.isMainOn(), item.isLandscapeEdit());
            setPercentTextOption(item.isMainOn(), item.isPercentText());
            setEditTileMoreOption(item.isMainOn(), item.isEditTileMore());
            setBorderLineOption(item.isMainOn(), item.isBorderLine());
        }
    }
}
