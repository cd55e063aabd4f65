/*
 * Declares the app-side store for the gesture's on flag, area and position, plus a read-only main
 * switch and listeners notified of changes.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

interface FullQsExpandedApplicationDataSource {
    val isMainOn: Boolean
    var isOn: Boolean
    var area: Int
    var position: String?
    fun registerListener(listener: ChangeListener)
    fun unregisterListener(listener: ChangeListener)

    interface ChangeListener {
        fun onIsOnChanged(isOn: Boolean)
        fun onAreaChanged(area: Int)
        fun onPositionChanged(position: String?)
    }
}
