/*
 * Names the preferences file, its three keys and the log tag used by
 * FullQsExpandedSharedPreferencesDataSource.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

internal const val TAG = "[QuickStar]FullQsExpandedLocalDataSource"

internal const val PREF_NAME = "swipe_to_quick_setting"
internal const val PREF_KEY_SWIPE_DIRECTLY_POSITION = "swipe_to_quick_setting_position"
internal const val PREF_KEY_SWIPE_DIRECTLY_AREA = "swipe_to_quick_setting_area"
internal const val PREF_KEY_FUSE_BOX_SWITCH = "swipe_to_quick_setting_fuse_box_switch"
