/*
 * Settings keys: Global keys for the swipe-directly on flag, area and position, and Secure keys
 * for the split quick panel on flag, reversed flag and ratio.
 */
@file:JvmName("FullQsExpandedSettingsDataSourceKt")

package com.samsung.android.qstuner.utah.data.quicksetting

internal const val DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING = "swipe_directly_to_quick_setting"
internal const val DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA =
    "swipe_directly_to_quick_setting_area"
internal const val DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION =
    "swipe_directly_to_quick_setting_position"

// Databases for Split quick panel
internal const val DB_NAME_SPLIT_QUICK_PANEL = "split_quick_panel"
internal const val DB_NAME_SPLIT_QUICK_PANEL_REVERSED = "split_quick_panel_reversed"
internal const val DB_NAME_SPLIT_QUICK_PANEL_RATIO = "split_quick_panel_ratio"
