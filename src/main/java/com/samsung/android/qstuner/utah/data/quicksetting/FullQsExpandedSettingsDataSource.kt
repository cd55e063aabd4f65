/*
 * Implements the system data source on top of Android Settings. Under Vince UX it reads Secure
 * split quick panel keys; otherwise it reads Global swipe-directly keys. Writes happen only when
 * Rune reports the plugin connected and Rune.isInstalledGoodLock holds. Content observers are
 * registered once, from getInstance, and forward changes to listeners, which re-read the values. A
 * single instance is kept.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.samsung.android.qstuner.utils.Rune

class FullQsExpandedSettingsDataSource private constructor(private val context: Context) :
    FullQsExpandedSystemDataSource {
    /**
     * Set once the observers are in place; they are never unregistered.
     */
    private var isSettingsObserverRegistered = false

    private fun registerSettingsObserver() {
        // Handler() with no arguments binds to the current thread's looper, so registration waits
        // for a getInstance call on a looper thread. Because getInstance tries again on every
        // call, a later call from such a thread completes it.
        if (Looper.myLooper() != null && !isSettingsObserverRegistered) {
            if (Rune.canSupportVinceUX(context)) {
                context.contentResolver.registerContentObserver(
                    Settings.Secure.getUriFor(DB_NAME_SPLIT_QUICK_PANEL),
                    false,
                    object : ContentObserver(Handler()) {
                        // The changed URI is ignored, and the current isOn is re-read and passed
                        // on.
                        override fun onChange(selfChange: Boolean, uri: Uri?) {
                            listeners.forEach {
                                it.onIsOnChanged(isOn)
                            }
                        }
                    })

                context.contentResolver.registerContentObserver(
                    Settings.Secure.getUriFor(DB_NAME_SPLIT_QUICK_PANEL_REVERSED),
                    false,
                    object : ContentObserver(Handler()) {
                        // No value is passed on; the repository recomputes position and area
                        // itself.
                        override fun onChange(selfChange: Boolean, uri: Uri?) {
                            listeners.forEach {
                                it.onReversedChanged()
                            }
                        }
                    })
            } else {
                context.contentResolver.registerContentObserver(
                    Settings.Global.getUriFor(DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING),
                    false,
                    object : ContentObserver(Handler()) {
                        override fun onChange(selfChange: Boolean, uri: Uri?) {
                            listeners.forEach {
                                it.onIsOnChanged(isOn)
                            }
                        }
                    })
            }
            isSettingsObserverRegistered = true
        }
    }

    override var isOn: Boolean
        get() {
            // Under Vince UX an unset key defaults to 1 and reads as on, and any non-zero value
            // counts as on. Otherwise the default is 0 and only exactly 1 counts as on.
            return if (Rune.canSupportVinceUX(context)) {
                Settings.Secure.getInt(
                    context.contentResolver,
                    DB_NAME_SPLIT_QUICK_PANEL,
                    VALUE_SPLIT_QUICK_PANEL_NULL_INT
                ) != 0
            } else {
                Settings.Global.getInt(
                    context.contentResolver,
                    DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING, VALUE_SWIPE_DIRECTLY_NULL_INT
                ) == 1
            }
        }
        set(isOn) {
            // Writes only when SystemUI does not support the gesture, and always to the Global
            // key, as 1 or 0.
            if (Rune.isPluginConnected(context) && Rune.isInstalledGoodLock(context) && !Rune.isFullExpandedQsGestureSupportedBySystemUI(
                    context
                )
            ) {
                Settings.Global.putInt(
                    context.contentResolver,
                    DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING,
                    if (isOn) 1 else 0
                )
            }
        }

    /**
     * Goes through the area setter, so the same plugin checks apply.
     */
    override fun resetArea() {
        area = VALUE_SWIPE_DIRECTLY_AREA_NULL
    }

    override var area: Int
        get() {
            // Both keys read -1 when unset, matching VALUE_SWIPE_DIRECTLY_AREA_NULL.
            return if (Rune.canSupportVinceUX(context)) {
                Settings.Secure.getInt(
                    context.contentResolver,
                    DB_NAME_SPLIT_QUICK_PANEL_RATIO, -1
                )
            } else {
                Settings.Global.getInt(
                    context.contentResolver,
                    DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, -1
                )
            }
        }
        set(area) {
            if (Rune.isPluginConnected(context) && Rune.isInstalledGoodLock(context)) {
                if (Rune.canSupportVinceUX(context)) {
                    // Under Vince UX the ratio is stored as -1 while isOn reads false. Example:
                    // area 70 with the panel off stores -1.
                    Settings.Secure.putInt(
                        context.contentResolver,
                        DB_NAME_SPLIT_QUICK_PANEL_RATIO,
                        if (!isOn) -1 else area
                    )
                } else {
                    Settings.Global.putInt(
                        context.contentResolver,
                        DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA,
                        area
                    )
                }
            }
        }

    override fun resetPosition() {
        // Passes null through the position setter, so the same checks apply and nothing is written
        // under Vince UX.
        position = VALUE_SWIPE_DIRECTLY_POSITION_NULL
    }

    override var position: String?
        get() {
            // Under Vince UX this always reads "right", whatever the reversed flag; otherwise a
            // missing key also reads "right".
            return if (Rune.canSupportVinceUX(context)) {
                VALUE_SWIPE_DIRECTLY_POSITION_RIGHT
            } else {
                Settings.Global.getString(
                    context.contentResolver,
                    DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION
                ) ?: VALUE_SWIPE_DIRECTLY_POSITION_RIGHT
            }
        }
        set(position) {
            if (Rune.isPluginConnected(context) && Rune.isInstalledGoodLock(context)) {
                if (!Rune.canSupportVinceUX(context)) {
                    Settings.Global.putString(
                        context.contentResolver,
                        DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION,
                        position
                    )
                }
            }
        }

    /**
     * Filled at construction; observers that use it are only registered afterwards from
     * getInstance.
     */
    private val listeners: MutableList<FullQsExpandedSystemDataSource.ChangeListener> =
        mutableListOf()

    override fun registerListener(listener: FullQsExpandedSystemDataSource.ChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: FullQsExpandedSystemDataSource.ChangeListener) {
        listeners.remove(listener)
    }

    companion object {

        private var INSTANCE: FullQsExpandedSettingsDataSource? = null

        /**
         * The first context is kept as its application context, and each call retries observer
         * registration.
         */
        fun getInstance(context: Context): FullQsExpandedSettingsDataSource {
            INSTANCE ?: run {
                INSTANCE = FullQsExpandedSettingsDataSource(context.applicationContext)
            }
            INSTANCE!!.registerSettingsObserver()
            return INSTANCE!!
        }
    }
}
