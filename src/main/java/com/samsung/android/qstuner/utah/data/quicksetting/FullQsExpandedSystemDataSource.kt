/*
 * Declares a store for a position, an area and an on flag, with resets for area and position and
 * listeners told about reversal and on-state changes.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

interface FullQsExpandedSystemDataSource {

    interface ChangeListener {
        fun onReversedChanged()

        fun onIsOnChanged(isOn: Boolean)
    }

    fun registerListener(changeListener: ChangeListener)
    fun unregisterListener(changeListener: ChangeListener)

    fun resetArea()

    fun resetPosition()

    var position: String?

    var area: Int

    var isOn: Boolean
}
