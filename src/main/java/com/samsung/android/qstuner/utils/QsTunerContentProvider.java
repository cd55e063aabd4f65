/*
 * Serves settings stored in SharedPreferences to SystemUI through `ContentProvider.call()`, and
 * accepts preference writes through `insert()`. `call()` first checks the calling package, then
 * matches the method string against a fixed chain of names and hands off to one private helper.
 * Most helpers read one preference, often only when a `Rune` feature check passes, and return a
 * `Bundle` holding a single entry keyed "return " plus the method name. `insert()` stores a string
 * preference and, for values containing "fuseboxon", also stores one boolean per indicator icon.
 * `grantUriPermissions` parses a JSON tile list and grants SystemUI read access to each custom
 * image URI; the table methods `query`, `update`, `delete` and `getType` do nothing.
 */
package com.samsung.android.qstuner.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.qstuner.data.ButtonInfo;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepositoryKt;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

/**
 * Holds no instance fields, so all state lives in the named SharedPreferences files of the
 * provider's context. Each call therefore reads whatever those files hold at that moment.
 */
public class QsTunerContentProvider extends ContentProvider {
    /**
     * The only package that `call()` accepts. `insert()` also accepts this app's own package name.
     */
    public static final String ALLOW_CALLING_PACKAGE = "com.android.systemui";
    public static final String AUTHORITY = "com.samsung.android.qstuner.provider";
    public static final Uri CONTENT_URI;
    public static final String DB_NAME_NOTIFICATION_SORT_ORDER = "notification_sort_order";
    public static final String DB_NAME_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix";
    /**
     * A `call()` method argument must equal one of these strings exactly, parentheses included.
     * The result key is `RETURN_TAG` followed by the same string, for example "return
     * getCDFValue()".
     */
    public static final String METHOD_GET_CDF_VALUE = "getCDFValue()";
    public static final String METHOD_GET_MS_VALUE = "getMSValue()";
    public static final String METHOD_GET_NAW_VALUE = "getNAWValue()";
    public static final String METHOD_GET_NETWORK_SPEED_VALUE = "getNetworkSpeedValue()";
    public static final String METHOD_GET_NMW_VALUE = "getNMWValue()";
    public static final String METHOD_GET_NSO_VALUE = "getNSOValue()";
    public static final String METHOD_GET_ONGOING_CHIP_HIDDEN_VALUE = "getOngoingChipHiddenValue()";
    public static final String METHOD_GET_QC_VALUE = "getQCValue()";
    public static final String METHOD_GET_QSM_VALUE = "getQSMValue()";
    public static final String METHOD_GET_QSM_WIDTH_VALUE = "getQSMWidthValue()";
    public static final String METHOD_GET_QSS_AREA_VALUE = "getQSSAreaValue()";
    public static final String METHOD_GET_QSS_POSITION_VALUE = "getQSSPositionValue()";
    public static final String METHOD_GET_QSS_VALUE = "getQSSValue()";
    public static final String METHOD_GET_SI_VALUE = "getSIValue()";
    public static final String METHOD_SET_QSM_PREF = "setQSMPref()";
    /**
     * Preference file and key names. Changing one makes the reads below miss any values already
     * stored under the old name.
     */
    public static final String PREF_CURRENT_QS_COLORING_KEY = "paece_applied_coloring_info";
    public static final String PREF_KEY_FUSE_BOX_SWITCH = "swipe_to_quick_setting_fuse_box_switch";
    public static final String PREF_KEY_NOTIFICATION_APPLY_WALLPAPER_THEME_SWITCH = "notification_apply_wallpaper_theme_pref_key";
    public static final String PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA = "notification_sort_order_criteria_rio";
    public static final String PREF_KEY_NOTIFICATION_SORT_ORDER_SWITCH = "notification_sort_order_switch_rio";
    public static final String PREF_KEY_SWIPE_DIRECTLY_AREA = "swipe_to_quick_setting_area";
    public static final String PREF_KEY_SWIPE_DIRECTLY_POSITION = "swipe_to_quick_setting_position";
    public static final String PREF_KEY_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix_pref_key";
    public static final String PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH = "quickstar_qs_tile_layout_custom_matrix_width_pref_key";
    public static final String PREF_MAIN_FUSEBOX_KEY = "quickstar_peace_key";
    public static final String PREF_MAIN_FUSEBOX_NAME = "quickstar_peace_pref";
    public static final String PREF_NAME = "swipe_to_quick_setting";
    public static final String PREF_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME = "notification_apply_wallpaper_theme_pref_name";
    public static final String PREF_NAME_NOTIFICATION_SORT_ORDER = "notification_sort_order_rio";
    public static final String PREF_NAME_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix_pref_name";
    public static final String PREF_QS_COLORING_NAME = "systemui_qpanel_coloring_pref";
    /**
     * Matches the prefix of every result key. The helpers spell their keys out in full rather than
     * building them from this constant.
     */
    public static final String RETURN_TAG = "return ";
    private static final String TAG = "QsTunerContentProvider";
    /**
     * Selectors passed to `getQSMValue` and `getQSSValue`. The QSM and QSS sets both start at 0
     * but are read by separate switch statements.
     */
    private static final int QSM_MAIN_VALUE = 0;
    private static final int QSM_WIDTH_VALUE = 1;
    private static final int QSS_MAIN_VALUE = 0;
    private static final int QSS_POSITION_VALUE = 1;
    private static final int QSS_AREA_VALUE = 2;

    static {
        Uri parse = Uri.parse("content://" + AUTHORITY);
        CONTENT_URI = parse;
    }

    @Override // android.content.ContentProvider
    public Bundle call(String method, String arg, Bundle extras) {
        String callingPackage = getCallingPackage();
        // A null calling package also fails this equality test, so such a call gets null before
        // any preference is read.
        if (ALLOW_CALLING_PACKAGE.equals(callingPackage)) {
            Log.d(TAG, "call() callingPackage good ! My bride is only SystemUI.");
        } else {
            Log.e(TAG, "call() callingPackage:" + callingPackage + ", method:" + method);
            return null;
        }
        // Dispatch runs in order and returns at the first match, so at most one helper runs per
        // call. An unknown method name falls through to the final `return null`.
        if (METHOD_GET_SI_VALUE.equals(method)) {
            return getSIValue();
        }
        if (METHOD_GET_NMW_VALUE.equals(method)) {
            return getNMWValue();
        }
        if (METHOD_GET_MS_VALUE.equals(method)) {
            return getMSValue();
        }
        if (METHOD_GET_QC_VALUE.equals(method)) {
            return getQCValue();
        }
        if (METHOD_GET_NSO_VALUE.equals(method)) {
            return getNSOValue();
        }
        if (METHOD_GET_QSM_VALUE.equals(method)) {
            // The main and width queries share one helper and differ only by selector; the QSS
            // queries below work the same way.
            return getQSMValue(QSM_MAIN_VALUE);
        }
        if (METHOD_GET_QSM_WIDTH_VALUE.equals(method)) {
            return getQSMValue(QSM_WIDTH_VALUE);
        }
        if (METHOD_GET_QSS_VALUE.equals(method)) {
            return getQSSValue(QSS_MAIN_VALUE);
        }
        if (METHOD_GET_QSS_POSITION_VALUE.equals(method)) {
            return getQSSValue(QSS_POSITION_VALUE);
        }
        if (METHOD_GET_QSS_AREA_VALUE.equals(method)) {
            return getQSSValue(QSS_AREA_VALUE);
        }
        if (METHOD_GET_NAW_VALUE.equals(method)) {
            return getNAWValue();
        }
        if (METHOD_GET_CDF_VALUE.equals(method)) {
            return getCDFValue();
        }
        if (METHOD_GET_NETWORK_SPEED_VALUE.equals(method)) {
            return getNetworkSpeedValue();
        }
        if (METHOD_GET_ONGOING_CHIP_HIDDEN_VALUE.equals(method)) {
            return getOngoingChipHiddenValue();
        }
        // These names have no constants, so callers must use the exact literal strings.
        if ("getONEUIVersion()".equals(method)) {
            return getONEUIVersion();
        }
        if ("getQSCLandscapeEditValue()".equals(method)) {
            return getQSCLandscapeEditValue();
        }
        if ("getQSCPercentTextValue()".equals(method)) {
            return getQSCPercentTextValue();
        }
        if ("getQSCEditMoreValue()".equals(method)) {
            return getQSCEditMoreValue();
        }
        if ("getICMButtonInfoListValue()".equals(method)) {
            return getICMButtonInfoListValue();
        }
        if ("getICMBorderLineListValue()".equals(method)) {
            return getICMBorderLineListValue();
        }
        // The only branch that uses `extras`; no branch reads `arg`.
        if ("grantUriPermissions()".equals(method)) {
            return grantUriPermissions(extras);
        }
        // The only `call()` branch that writes preferences rather than reading them.
        if (METHOD_SET_QSM_PREF.equals(method)) {
            return setQSMPref();
        }
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        String callingPackage = getCallingPackage();
        // Lets the call through when the caller is SystemUI, or when a context exists and the
        // caller is this app itself; anything else is logged and gets null.
        if (!ALLOW_CALLING_PACKAGE.equals(callingPackage) && (getContext() == null || !getContext().getPackageName().equals(callingPackage))) {
            Log.e(TAG, "insert() callingPackage:" + callingPackage);
            return null;
        }
        // All three of "name", "key" and "value" must be present. Otherwise nothing is written and
        // null is returned.
        if (values != null && values.containsKey("name") && values.containsKey("key") && values.containsKey("value")) {
            String prefName = values.getAsString("name");
            String key = values.getAsString("key");
            String value = values.getAsString("value");
            // `apply()` queues the write asynchronously, so a read right after `insert()` in the
            // same process sees the in-memory value even before it reaches disk.
            getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
            // Derives per-icon switches from the stored string. For each resource id in
            // `DB_KEY_TABLE`, the resolved key is switched off when the value contains it as a
            // substring. For example, with value "fuseboxon,alpha", key "alpha" becomes false and
            // key "beta" becomes true.
            if (value.contains("fuseboxon")) {
                Collection<Integer> indicatorNames = QStarIndicatorModel.DB_KEY_TABLE.values();
                for (Integer resId : indicatorNames) {
                    int dbValue = resId.intValue();
                    String dbkey = getContext().getString(dbValue);
                    // Only keys that `isIconPref` accepts get a boolean. Other table entries are
                    // skipped and keep any earlier value.
                    if (!TextUtils.isEmpty(dbkey) && QStarIndicatorModel.isIconPref(getContext(), dbkey)) {
                        boolean switchOn = !value.contains(dbkey);
                        Log.d(TAG, " updateBlackListIconSharedPreferencesValue() dbValue:" + dbkey + " switchOn:" + switchOn);
                        if (TextUtils.isEmpty(prefName) || TextUtils.isEmpty(dbkey)) {
                            return null;
                        }
                        // The booleans go into the same file as the string written above, so that
                        // file ends up holding both kinds of entry.
                        getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(dbkey, switchOn).apply();
                    }
                }
            }
            // Success returns the caller's own uri, whether or not any icon booleans were written.
            return uri;
        }
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return false;
    }

    /**
     * `query`, `update`, `delete` and `getType` return null or 0 without touching storage; only
     * `call` and `insert` act on preferences.
     */
    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Both branches read the same file and key with the same default. The `canSupportPeaceUX`
     * check changes only whether a debug line is logged.
     */
    private Bundle getSIValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        String retValue = "";
        if (Rune.canSupportPeaceUX(getContext())) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("pref_icon_blacklist", Context.MODE_PRIVATE);
            retValue = sharedPreferences.getString("pref_icon_blacklist", "rotate,headset");
            Log.d(TAG, "getSIValue(PEACE) data:" + retValue);
        } else {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("pref_icon_blacklist", Context.MODE_PRIVATE);
            retValue = sharedPreferences.getString("pref_icon_blacklist", "rotate,headset");
        }
        retMSG.putString("return getSIValue()", retValue);
        return retMSG;
    }

    /**
     * The Peace branch reads a boolean from a different file and maps it to 1 or 0. The other
     * branch reads a stored int, so callers receive an int either way.
     */
    private Bundle getNMWValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        int retValue = 0;
        if (Rune.canSupportPeaceUX(getContext())) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("notification_multi_window_peace", Context.MODE_PRIVATE);
            retValue = sharedPreferences.getBoolean("notification_freeform_menuitem_peace", false) ? 1 : 0;
            Log.d(TAG, "getNMWValue(PEACE) data:" + retValue);
        } else {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("notification_multi_window", Context.MODE_PRIVATE);
            retValue = sharedPreferences.getInt("notification_freeform_menuitem", 0);
        }
        retMSG.putInt("return getNMWValue()", retValue);
        return retMSG;
    }

    /**
     * Returns false without reading storage unless `canSupportPeaceUX` passes.
     */
    private Bundle getMSValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        boolean retValue = false;
        if (Rune.canSupportPeaceUX(getContext())) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(PREF_MAIN_FUSEBOX_NAME, Context.MODE_PRIVATE);
            retValue = sharedPreferences.getBoolean(PREF_MAIN_FUSEBOX_KEY, false);
            Log.d(TAG, "getMSValue(PEACE) data:" + retValue);
        }
        retMSG.putBoolean("return getMSValue()", retValue);
        return retMSG;
    }

    /**
     * Returns an empty string unless `canSupportPeaceUX` passes. Otherwise it returns the stored
     * coloring string as is.
     */
    private Bundle getQCValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        String retValue = "";
        if (Rune.canSupportPeaceUX(getContext())) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(PREF_QS_COLORING_NAME, Context.MODE_PRIVATE);
            retValue = sharedPreferences.getString(PREF_CURRENT_QS_COLORING_KEY, "");
            Log.d(TAG, "getQCValue(PEACE) data:" + retValue);
        }
        retMSG.putString("return getQCValue()", retValue);
        return retMSG;
    }

    /**
     * Returns 0 when Rio is unsupported or the switch is off. With the switch on, it returns the
     * stored criterion, defaulting to 1, so a stored criterion of 0 looks the same as "off" to the
     * caller.
     */
    private Bundle getNSOValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        int retValue = 0;
        if (Rune.canSupportRioUX(getContext())) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(PREF_NAME_NOTIFICATION_SORT_ORDER, Context.MODE_PRIVATE);
            boolean isSwitchOn = sharedPreferences.getBoolean(PREF_KEY_NOTIFICATION_SORT_ORDER_SWITCH, false);
            if (isSwitchOn) {
                retValue = sharedPreferences.getInt(PREF_KEY_NOTIFICATION_SORT_ORDER_CRITERIA, 1);
            }
        }
        retMSG.putInt("return getNSOValue()", retValue);
        return retMSG;
    }

    /**
     * Selector 0 gives the custom layout flag as 1 or 0, under Rio only. Selector 1 gives the
     * button width. Any other selector leaves the bundle empty.
     */
    private Bundle getQSMValue(int key) {
        int retValue;
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        switch (key) {
            case QSM_MAIN_VALUE:
                retValue = 0;
                if (Rune.canSupportRioUX(getContext())) {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE);
                    retValue = sharedPreferences.getBoolean(PREF_KEY_TILE_CUSTOM_LAYOUT, false) ? 1 : 0;
                }
                retMSG.putInt("return getQSMValue()", retValue);
                break;
            case QSM_WIDTH_VALUE:
                // The default width is computed first so that it serves two cases: the answer when
                // width customisation is unsupported, and the `getInt` fallback when nothing is
                // stored.
                int defaultWidth = QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(getContext());
                retValue = defaultWidth;
                if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(getContext())) {
                    retValue = getContext().getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE).getInt(PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH, defaultWidth);
                }
                retMSG.putInt("return getQSMWidthValue()", retValue);
                break;
        }
        return retMSG;
    }

    /**
     * Under `canSupportBeniComposeUX`, resets the layout flag to false and the width to 3.
     * Otherwise `apply()` commits an empty edit. It always returns an empty bundle.
     */
    private Bundle setQSMPref() {
        Bundle bundle = new Bundle();
        Context context = getContext();
        if (context == null) {
            return bundle;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_NAME_TILE_CUSTOM_LAYOUT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (Rune.canSupportBeniComposeUX(context)) {
            editor.putBoolean(PREF_KEY_TILE_CUSTOM_LAYOUT, false);
            editor.putInt(PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH, 3);
        }
        editor.apply();
        return bundle;
    }

    /**
     * The Vince check comes first and excludes the Rio branch. Under Vince only the area selector
     * produces a value, so the main and position queries return an empty bundle there.
     */
    private Bundle getQSSValue(int key) {
        int area;
        Bundle retMSG = new Bundle();
        Context context = getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (getContext() == null) {
            return retMSG;
        }
        if (Rune.canSupportVinceUX(getContext())) {
            switch (key) {
                case QSS_AREA_VALUE:
                    FullQsExpandedSharedPreferencesDataSource expandedSharedPrefManager = FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(getContext());
                    int storedArea = expandedSharedPrefManager.getArea();
                    // clamp to 10..90, -1 passes through unchanged
                    if (storedArea == -1 || storedArea >= 10) {
                        area = Math.min(storedArea, 90);
                    } else {
                        area = 10;
                    }
                    retMSG.putInt("return getQSSAreaValue()", area);
                    break;
            }
        } else if (Rune.canSupportRioUX(getContext())) {
            switch (key) {
                case QSS_MAIN_VALUE:
                    // 1 when the fuse box switch is on, 0 when it is off or missing.
                    int retValue = 0;
                    boolean isSwitchOn = sharedPreferences.getBoolean(PREF_KEY_FUSE_BOX_SWITCH, false);
                    if (isSwitchOn) {
                        retValue = 1;
                    }
                    retMSG.putInt("return getQSSValue()", retValue);
                    break;
                case QSS_POSITION_VALUE:
                    // A missing position falls back to the repository's constant rather than to
                    // null.
                    String position = sharedPreferences.getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL);
                    retMSG.putString("return getQSSPositionValue()", position);
                    break;
                case QSS_AREA_VALUE:
                    // Unlike the Vince branch, this path returns the stored area unclamped, with
                    // -1 when nothing is stored.
                    retMSG.putInt("return getQSSAreaValue()", sharedPreferences.getInt(PREF_KEY_SWIPE_DIRECTLY_AREA, -1));
                    break;
            }
        }
        return retMSG;
    }

    /**
     * Returns 1 only when the feature is supported and its switch is stored as true. Unlike the
     * other checks, `supportNotiApplyWallpaperTheme` takes no context.
     */
    private Bundle getNAWValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        int retValue = 0;
        if (Rune.supportNotiApplyWallpaperTheme()) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(PREF_NAME_NOTIFICATION_APPLY_WALLPAPER_THEME, Context.MODE_PRIVATE);
            boolean isSwitchOn = sharedPreferences.getBoolean(PREF_KEY_NOTIFICATION_APPLY_WALLPAPER_THEME_SWITCH, false);
            if (isSwitchOn) {
                retValue = 1;
            }
        }
        retMSG.putInt("return getNAWValue()", retValue);
        return retMSG;
    }

    /**
     * Returns 0 when the clock date format feature is unsupported. Otherwise it returns whatever
     * `readClockDateFormat` produces.
     */
    private Bundle getCDFValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        int retValue = 0;
        if (Rune.supportIndicatorClockDateFormat(getContext())) {
            retValue = ClockDateFormatPrefAndSettingUtilKt.readClockDateFormat(getContext());
        }
        retMSG.putInt("return getCDFValue()", retValue);
        return retMSG;
    }

    /**
     * When Coosa is unsupported, the bundle is empty rather than holding false, so the caller's
     * lookup falls back to its own default.
     */
    private Bundle getNetworkSpeedValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null || !Rune.canSupportCoosaUX(getContext())) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quickstar_indicator_secure_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quickstar_indicator_show_netspeed", false);
        retMSG.putBoolean("return getNetworkSpeedValue()", retValue);
        return retMSG;
    }

    /**
     * The stored default is true, but an unsupported device gets an empty bundle. There,
     * `Bundle.getBoolean` without a default yields false, so the two cases can read differently.
     */
    private Bundle getOngoingChipHiddenValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null || !Rune.canSupportCoosaUX(getContext())) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quickstar_indicator_secure_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quickstar_indicator_hide_ongoing_chip", true);
        retMSG.putBoolean("return getOngoingChipHiddenValue()", retValue);
        return retMSG;
    }

    /**
     * Not gated by any feature check; it returns "00000" when no version has been stored.
     */
    private Bundle getONEUIVersion() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("version_info", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("one_ui_version", "00000");
        Log.d(TAG, "getOneUIVer data:" + data);
        retMSG.putString("return getONEUIVersion()", data);
        return retMSG;
    }

    /**
     * This method and the two after it read booleans from the same compose preference file, each
     * defaulting to false.
     */
    private Bundle getQSCLandscapeEditValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quick_panel_landscape_edit_pref_key", false);
        retMSG.putBoolean("return getQSCLandscapeEditValue()", retValue);
        return retMSG;
    }

    private Bundle getQSCPercentTextValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quick_panel_percent_text_pref_key", false);
        retMSG.putBoolean("return getQSCPercentTextValue()", retValue);
        return retMSG;
    }

    private Bundle getQSCEditMoreValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quick_panel_edit_more_pref_key", false);
        retMSG.putBoolean("return getQSCEditMoreValue()", retValue);
        return retMSG;
    }

    /**
     * Returns the stored merge string unparsed, with an empty string when absent. Only
     * `grantUriPermissions` decodes button info JSON.
     */
    private Bundle getICMButtonInfoListValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("qs_custom_image_tiles_pref", Context.MODE_PRIVATE);
        String retValue = sharedPreferences.getString("qs_custom_image_merge", "");
        retMSG.putString("return getICMButtonInfoListValue()", retValue);
        return retMSG;
    }

    /**
     * Reads the same compose file as the QSC methods, but its default is true.
     */
    private Bundle getICMBorderLineListValue() {
        Bundle retMSG = new Bundle();
        if (getContext() == null) {
            return retMSG;
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE);
        boolean retValue = sharedPreferences.getBoolean("quick_panel_border_pref_key", true);
        retMSG.putBoolean("return getICMBorderLineListValue()", retValue);
        return retMSG;
    }

    /**
     * Returns `granted_count` only when the JSON decodes to a non-empty list. A missing context,
     * missing extras, an empty string or malformed JSON all yield an empty bundle. For example, a
     * three-entry list with one blank URI and one failing grant gives `granted_count` 1.
     */
    private Bundle grantUriPermissions(Bundle extras) {
        Bundle result = new Bundle();
        if (getContext() != null && extras != null) {
            try {
                String jsonButtonInfoList = extras.getString("button_info_list_json");
                if (TextUtils.isEmpty(jsonButtonInfoList)) {
                    Log.w(TAG, "grantUriPermissions: empty button info list");
                    return result;
                }
                Gson gson = new Gson();
                // The anonymous `TypeToken` subclass keeps the generic element type at runtime, so
                // Gson builds `ButtonInfo` objects instead of generic maps.
                Type listType = new TypeToken<List<ButtonInfo>>() {
                }.getType();
                List<ButtonInfo> buttonInfoList = gson.fromJson(jsonButtonInfoList, listType);
                if (buttonInfoList != null && !buttonInfoList.isEmpty()) {
                    int grantedCount = 0;
                    // Entries with an empty image URI are skipped without counting. A failure on
                    // one entry is caught inside the loop, so later entries are still processed.
                    for (ButtonInfo buttonInfo : buttonInfoList) {
                        String customImageUriString = buttonInfo.getCustomImageUriInfo();
                        if (!TextUtils.isEmpty(customImageUriString)) {
                            try {
                                Uri customImageUri = Uri.parse(customImageUriString);
                                // Grants read access to that URI only, for the same package that
                                // `ALLOW_CALLING_PACKAGE` names. The count rises only after the
                                // grant returns without throwing.
                                getContext().grantUriPermission("com.android.systemui", customImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                grantedCount++;
                                Log.d(TAG, "Granted URI permission: " + customImageUri + " for tile: " + buttonInfo.getTileSpec());
                            } catch (Exception e) {
                                Log.e(TAG, "Failed to grant URI permission: " + customImageUriString, e);
                            }
                        }
                    }
                    result.putInt("granted_count", grantedCount);
                    Log.i(TAG, "grantUriPermissions completed - Granted: " + grantedCount);
                } else {
                    Log.d(TAG, "grantUriPermissions: no button info to grant");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in grantUriPermissions", e);
            }
        }
        return result;
    }
}
