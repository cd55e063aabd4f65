/*
 * Shared constants: markers for unset values, an area range of 0 to 100 (default 80) in
 * swipe-directly mode, 10 to 90 (default 70) in split quick panel mode, and the accepted position
 * strings.
 */
@file:JvmName("FullQsExpandedRepositoryKt")

package com.samsung.android.qstuner.utah.data.quicksetting

internal const val VALUE_SWIPE_DIRECTLY_NULL_INT = 0
internal const val VALUE_SWIPE_DIRECTLY_NULL_BOOLEAN = false
internal const val VALUE_SWIPE_DIRECTLY_AREA_NULL = -1
internal const val VALUE_SWIPE_DIRECTLY_AREA_MIN = 0
internal const val VALUE_SWIPE_DIRECTLY_AREA_DEFAULT = 80
internal const val VALUE_SWIPE_DIRECTLY_AREA_MAX = 100
@JvmField
internal val VALUE_SWIPE_DIRECTLY_POSITION_NULL: String? = null
internal const val VALUE_SWIPE_DIRECTLY_POSITION_LEFT = "left"
internal const val VALUE_SWIPE_DIRECTLY_POSITION_RIGHT = "right"
internal const val VALUE_SWIPE_DIRECTLY_POSITION_DEFAULT = "right"

/**
 * Used both as the default when the split quick panel on flag is unset and as the value meaning
 * reversed.
 */
internal const val VALUE_SPLIT_QUICK_PANEL_NULL_INT = 1
internal const val VALUE_SPLIT_QUICK_PANEL_AREA_MIN = 10
internal const val VALUE_SPLIT_QUICK_PANEL_AREA_DEFAULT = 70
internal const val VALUE_SPLIT_QUICK_PANEL_AREA_MAX = 90

const val LOG_ID = 60
