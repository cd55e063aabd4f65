/*
 * Contract and shared constants for a custom tile-layout matrix feature: an on/off flag and a
 * button width kept in SharedPreferences and mirrored into system settings. Implementations read
 * and write the preference values, then push them to settings through updateMainFuseBox and the
 * write*SettingValue methods.
 */
package com.samsung.android.qstuner.rio.controller.tiles;

import android.content.Context;

import com.samsung.android.qstuner.utils.Rune;

public interface QsTileLayoutCustomMatrixManager {

    int LOG_ID = 80;
    String TAG = "QuickStar_QsTileLayoutCustomMatrixManager";

    String DB_NAME_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix";
    String DB_NAME_TILE_CUSTOM_LAYOUT_WIDTH = "quickstar_qs_tile_layout_custom_matrix_width";

    String PREF_NAME_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix_pref_name";
    String PREF_KEY_TILE_CUSTOM_LAYOUT = "quickstar_qs_tile_layout_custom_matrix_pref_key";
    String PREF_KEY_TILE_CUSTOM_LAYOUT_WIDTH = "quickstar_qs_tile_layout_custom_matrix_width_pref_key";

    boolean PREF_VALUE_TILE_CUSTOM_LAYOUT_NULL = false;
    int PREF_VALUE_TILE_CUSTOM_LAYOUT_NULL_INT = 0;
    int PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT = 7;
    int PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT_TABLET = 5;
    int PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT_FOLD = 6;
    int PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_INT_COMPOSE = 3;

    /**
     * Width written to settings when the feature is off or its preference is false.
     */
    int DB_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT = -1;

    int TILE_CUSTOM_LAYOUT_MAX_PROGRESS = 10;
    int TILE_CUSTOM_LAYOUT_MAX_PROGRESS_COMPOSE = 7;
    int TILE_CUSTOM_LAYOUT_STEP_SIZE = 1;

    /**
     * Checks in a fixed order, with compose UX first, then tablet, then fold. For example, a fold
     * device without compose UX gets 6, and a device matching none of them gets 7.
     */
    static int getDefaultButtonWidth(Context context) {
        return Rune.canSupportBeniComposeUX(context) ? PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_INT_COMPOSE : Rune.isTablet() ? PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT_TABLET : Rune.isFoldDevice() ? PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT_FOLD : PREF_VALUE_TILE_CUSTOM_LAYOUT_WIDTH_NULL_INT;
    }

    int getButtonWidthPrefValue();

    boolean isNarrowerThanDefaultForSALogging();

    boolean isOnPrefValue();

    boolean isOnValueForSALogging();

    void updateMainFuseBox(boolean newValue);

    void writeButtonWidthPrefValue(int newValue);

    void writeButtonWidthSettingValue(int newValue);

    void writePrefValue(boolean newValue);

    void writeSettingValue(boolean newValue);
}
