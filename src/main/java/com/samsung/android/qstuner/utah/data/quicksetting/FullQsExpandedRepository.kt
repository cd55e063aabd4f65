/*
 * Combines an app-local store and a system settings store into one view of the gesture's on state,
 * area and position. isOn is read from the system store when Rune reports the gesture as supported
 * by SystemUI, and from the local store otherwise. Area and position reads check the local value
 * and write corrected values back. Writes go to the local store and are copied to the system store
 * while the main switch is on, or reset it there when it is off. On Vince UX, area is flipped to
 * 100 minus the value while the split panel is reversed, and position comes from the reversed
 * flag. Callbacks from both stores are re-fired to repository listeners with freshly computed
 * values.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

import android.content.Context
import android.provider.Settings
import android.util.Log

import com.samsung.android.qstuner.utils.Rune

class FullQsExpandedRepository private constructor(
    private val context: Context,
    private val localDataSource: FullQsExpandedApplicationDataSource,
    private val systemDataSource: FullQsExpandedSystemDataSource
) {
    interface ChangeListener {
        fun onIsOnChanged(isOn: Boolean)
        fun onAreaChanged(area: Int)
        fun onPositionChanged(position: String?)
    }

    /**
     * A plain list, so a listener registered twice is called twice and must be removed twice.
     */
    private val listeners = mutableListOf<ChangeListener>()

    init {
        // The callbacks ignore the value passed in and re-read the repository property, so
        // listeners receive the checked and, if needed, flipped value rather than the raw stored
        // one.
        localDataSource.registerListener(object : FullQsExpandedApplicationDataSource.ChangeListener {
            override fun onIsOnChanged(isOn: Boolean) {
                // When SystemUI supports the gesture, isOn is read from the system store, so local
                // on-flag changes are not forwarded.
                if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
                    listeners.forEach {
                        it.onIsOnChanged(this@FullQsExpandedRepository.isOn)
                    }
                }
            }

            override fun onAreaChanged(area: Int) {
                listeners.forEach {
                    it.onAreaChanged(this@FullQsExpandedRepository.area)
                }
            }

            override fun onPositionChanged(position: String?) {
                listeners.forEach {
                    it.onPositionChanged(this@FullQsExpandedRepository.position)
                }
            }
        })

        // The system store is observed only in the mode where it is the source of isOn.
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
            systemDataSource.registerListener(object : FullQsExpandedSystemDataSource.ChangeListener {
                override fun onIsOnChanged(isOn: Boolean) {
                    listeners.forEach {
                        it.onIsOnChanged(this@FullQsExpandedRepository.isOn)
                    }
                }

                // A reversal changes both the derived position and how the stored area is read, so
                // both are re-fired, position first.
                override fun onReversedChanged() {
                    if (Rune.canSupportVinceUX(context)) {
                        listeners.forEach {
                            it.onPositionChanged(this@FullQsExpandedRepository.position)
                        }
                        listeners.forEach {
                            it.onAreaChanged(this@FullQsExpandedRepository.area)
                        }
                    }
                }
            })
        }
    }

    /**
     * @return true, mainFuseBox is on, else false.
     */
    private fun canWriteSystemData(): Boolean {
        return localDataSource.isMainOn
    }

    private fun toSettableArea(storedArea: Int): Int {
        // Converts a displayed area into the value the area setter expects: with Vince UX and the
        // panel reversed, 30 becomes 70, and the setter's own flip stores 30 again.
        return if (Rune.canSupportVinceUX(context) && isSplitQuickPanelReversed()) 100 - storedArea else storedArea
    }

    private fun isSplitQuickPanelReversed(): Boolean {
        // The setting counts as reversed only when it equals 1; an unset key defaults to 0 and
        // reads as not reversed.
        return Settings.Secure.getInt(context.contentResolver, DB_NAME_SPLIT_QUICK_PANEL_REVERSED, 0) == VALUE_SPLIT_QUICK_PANEL_NULL_INT
    }

    var isOn: Boolean
        get() {
            return if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
                systemDataSource.isOn
            } else {
                localDataSource.isOn
            }
        }
        set(isOn) {
            // With SystemUI support the on flag is owned by the system side and is not written
            // here, but area and position are still re-applied below.
            if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
                // Store to local
                localDataSource.isOn = isOn

                // Sync with system: on only while the main switch is on as well
                val isOnForSystem = localDataSource.isMainOn && isOn
                systemDataSource.isOn = isOnForSystem
            }
            // Reading and then assigning area and position reruns their setters, so the system
            // copies are written or reset to match the new on state and main switch. The area
            // value survives the round trip because the getter's flip and the setter's flip cancel
            // out.
            val area = area
            this.area = area

            // The position setter only logs a warning under Vince UX, so the re-apply is skipped
            // there.
            if (!Rune.canSupportVinceUX(context)) {
                // Position can't be set with Vince UX
                val position = position
                this.position = position
            }
        }

    val defaultArea: Int
        get() = if (Rune.canSupportVinceUX(context)) {
            VALUE_SPLIT_QUICK_PANEL_AREA_DEFAULT
        } else {
            VALUE_SWIPE_DIRECTLY_AREA_DEFAULT
        }

    val minArea: Int
        get() = if (Rune.canSupportVinceUX(context)) {
            VALUE_SPLIT_QUICK_PANEL_AREA_MIN
        } else {
            VALUE_SWIPE_DIRECTLY_AREA_MIN
        }

    val maxArea: Int
        get() = if (Rune.canSupportVinceUX(context)) {
            VALUE_SPLIT_QUICK_PANEL_AREA_MAX
        } else {
            VALUE_SWIPE_DIRECTLY_AREA_MAX
        }

    var area: Int
        get() {
            // Reading can write: an unset value (-1) is replaced with the default (80, or 70 under
            // Vince UX), and out-of-range values are clamped. Each correction is stored through
            // the setter. Example: Vince UX, reversed, stored 5 is clamped to 10; toSettableArea
            // turns this into 90, the setter flips it back and stores 10, and the getter returns
            // 90.
            var area = localDataSource.area
            if (area == VALUE_SWIPE_DIRECTLY_AREA_NULL) { // There is no valid settings for area yet
                area = defaultArea
                this.area = toSettableArea(area)
            } else if (area < minArea) {
                area = minArea
                this.area = toSettableArea(area)
            } else if (area > maxArea) {
                area = maxArea
                this.area = toSettableArea(area)
            }
            if (Rune.canSupportVinceUX(context)) {
                if (isSplitQuickPanelReversed()) {
                    area = 100 - area
                }
            }
            return area
        }
        set(area) {
            var newArea = area
            // Only Vince UX values are flipped and clamped to 10..90; otherwise the value is
            // stored as given. Example: reversed, area 25 is stored as 75.
            if (Rune.canSupportVinceUX(context)) {
                newArea = if (isSplitQuickPanelReversed()) {
                    (100 - area).coerceIn(minArea, maxArea)
                } else {
                    area.coerceIn(minArea, maxArea)
                }
            }

            // Store to local
            localDataSource.area = newArea

            // Sync with system
            if (canWriteSystemData()) {
                systemDataSource.area = newArea
            } else {
                // While the main switch is off, the system area is reset to -1 rather than left
                // stale.
                systemDataSource.resetArea()
            }
        }

    var position: String?
        get() {
            // Under Vince UX, position is not stored at all: reversed means left, otherwise right.
            return if (Rune.canSupportVinceUX(context)) {
                if (isSplitQuickPanelReversed()) {
                    VALUE_SWIPE_DIRECTLY_POSITION_LEFT
                } else {
                    VALUE_SWIPE_DIRECTLY_POSITION_RIGHT
                }
            } else {
                var position = localDataSource.position
                // A null or unknown local value becomes "right" and is written back, which also
                // pushes it to the system store or resets it there.
                if (position === VALUE_SWIPE_DIRECTLY_POSITION_NULL || !(position == VALUE_SWIPE_DIRECTLY_POSITION_LEFT || position == VALUE_SWIPE_DIRECTLY_POSITION_RIGHT)) {
                    position = VALUE_SWIPE_DIRECTLY_POSITION_RIGHT
                    this.position = position
                }
                position
            }
        }
        set(position) {
            if (Rune.canSupportVinceUX(context)) {
                Log.w(TAG, "position of full qs expanded is not supported in this OS")
                return
            }

            // Store to local
            localDataSource.position = position

            // Sync with system
            if (canWriteSystemData()) {
                systemDataSource.position = position
            } else {
                systemDataSource.resetPosition()
            }
        }

    /**
     * Listeners are kept until unregistered, and the repository is a singleton, so a listener that
     * is never removed stays referenced.
     */
    fun registerListener(listener: ChangeListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: ChangeListener) {
        listeners.remove(listener)
    }

    fun updateMainFuseBox(isOn: Boolean) {
        // Assigning isOn to its current value reruns the setter, which copies or resets the system
        // values according to localDataSource.isMainOn. The isOn parameter is not read.
        this.isOn = this.isOn
    }

    companion object {
        const val TAG = "FullQsExpandedRepository"

        private var INSTANCE: FullQsExpandedRepository? = null

        /**
         * The arguments from the first call are used; later calls return that instance and their
         * arguments have no effect.
         */
        fun getInstance(
            context: Context,
            localDataSource: FullQsExpandedApplicationDataSource,
            systemDataSource: FullQsExpandedSystemDataSource
        ): FullQsExpandedRepository {
            INSTANCE ?: run {
                INSTANCE = FullQsExpandedRepository(context.applicationContext, localDataSource, systemDataSource)
            }
            return INSTANCE!!
        }
    }
}
