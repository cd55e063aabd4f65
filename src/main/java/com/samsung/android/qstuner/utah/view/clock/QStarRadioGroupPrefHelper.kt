/*
 * Gets and sets the integer value a radio group shows checked.
 */
package com.samsung.android.qstuner.utah.view.clock

interface QStarRadioGroupPrefHelper {

    var checked: Int
}
