/*
 * Holds only string constants, the keys that identify each GTS item, grouped by settings area:
 * indicator, notification theme, panel and compose panel. Every key is a distinct string starting
 * with "qstuner_gts_key_", so an item can be identified by its key alone, as in the result
 * callbacks, which report under item.getKey().
 */
package com.samsung.android.qstuner.gts;

public class QtGtsInfo {
    // Indicator
    public static final String ITEM_KEY_INDICATOR_ICON = "qstuner_gts_key_indicator_icon";
    public static final String ITEM_KEY_INDICATOR_CLOCK = "qstuner_gts_key_indicator_clock";
    public static final String ITEM_KEY_INDICATOR_SECURE_EXTRAS =
            "qstuner_gts_key_indicator_secure_extras";

    // Notification apply wallpaper theme
    public static final String ITEM_KEY_NOTI_THEME =
            "qstuner_gts_key_noti_apply_wallpaper_theme";

    // Panel
    public static final String ITEM_KEY_PANEL_EXPAND =
            "qstuner_gts_key_panel_expand";

    // Compose panel
    public static final String ITEM_KEY_LANDSCAPE_EDIT = "qstuner_gts_key_landscape_edit";
    public static final String ITEM_KEY_PERCENT_TEXT = "qstuner_gts_key_percent_text";
    public static final String ITEM_KEY_EDIT_MORE = "qstuner_gts_key_edit_more";
    public static final String ITEM_KEY_BORDER_LIEN = "qstuner_gts_key_border_line";
}
