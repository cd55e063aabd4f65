/*
 * One radio row: title, optional subtitle, and the value it selects.
 */
package com.samsung.android.qstuner.utah.view.clock

data class QStarRadioRowItem(val mainTitle: String, val subText: String?, val prefValue: Int)
