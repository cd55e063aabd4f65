/*
 * Stores the swipe-to-quick-settings area, position and switch state in a private
 * SharedPreferences file and passes changes on to registered ChangeListeners. getInstance returns
 * one shared instance, which registers a single preference-change callback on that file when it is
 * built. Each setter saves with apply(). The callback then reads the new value back through the
 * matching getter and hands it to every listener in the order they were registered. Listeners are
 * held in a plain list, so a listener added twice is notified twice, and each unregister removes
 * one copy. isMainOn is read-only and comes from a separate preferences file.
 */
package com.samsung.android.qstuner.utah.data.quicksetting

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class FullQsExpandedSharedPreferencesDataSource private constructor(
    private val context: Context
) : FullQsExpandedApplicationDataSource {

    /**
     * Kept in a field so the callback stays referenced while it is registered. Each known key maps
     * to one listener method, and the value passed on is read again through the getter rather than
     * from prefs. Any other key is ignored.
     */
    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            when (key) {
                PREF_KEY_SWIPE_DIRECTLY_AREA -> listeners.forEach {
                    it.onAreaChanged(area)
                }
                PREF_KEY_SWIPE_DIRECTLY_POSITION -> listeners.forEach {
                    it.onPositionChanged(position)
                }

                PREF_KEY_FUSE_BOX_SWITCH -> listeners.forEach {
                    it.onIsOnChanged(isOn)
                }
            }
        }

    /**
     * Registers on PREF_NAME, the same file the getters and setters use, so any write to that file
     * in this process reaches the callback.
     */
    init {
        context.applicationContext.getSharedPreferences(
            PREF_NAME,
            Context.MODE_PRIVATE
        ).registerOnSharedPreferenceChangeListener(listener)
    }

    companion object {
        private var instance: FullQsExpandedSharedPreferencesDataSource? = null

        /**
         * The first call builds the instance from the application context, so the Activity or
         * Service passed in is not kept. Later calls ignore their argument and return the same
         * object.
         */
        fun getInstance(context: Context): FullQsExpandedSharedPreferencesDataSource {
            if (instance == null) {
                instance = FullQsExpandedSharedPreferencesDataSource(
                    context.applicationContext
                )
            }
            return instance!!
        }
    }

    private val listeners = ArrayList<FullQsExpandedApplicationDataSource.ChangeListener>()

    override fun registerListener(listener: FullQsExpandedApplicationDataSource.ChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: FullQsExpandedApplicationDataSource.ChangeListener) {
        listeners.remove(listener)
    }

    override var area: Int
        get() {
            // Returns -1 when no area has been stored.
            val ret = context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            ).getInt(PREF_KEY_SWIPE_DIRECTLY_AREA, -1)
            Log.d(TAG, "getArea():$ret")
            return ret
        }
        set(area) {
            Log.d(TAG, "setArea() >> $area")
            val editor = context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            ).edit()
            editor.putInt(
                PREF_KEY_SWIPE_DIRECTLY_AREA,
                area
            )
            editor.putInt(PREF_KEY_SWIPE_DIRECTLY_AREA, area)
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a following get already sees the new area before the change callback runs.
            editor.apply()
        }

    override var position: String?
        get() {
            // Falls back to VALUE_SWIPE_DIRECTLY_POSITION_NULL when the key is absent. Storing
            // null through the setter removes the key, so the getter then returns that fallback.
            val ret = context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            ).getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, VALUE_SWIPE_DIRECTLY_POSITION_NULL)
            Log.d(TAG, "getPosition():$ret")
            return ret
        }
        set(position) {
            Log.d(TAG, "setPosition() >> $position")
            val prefs = context.getSharedPreferences(
                PREF_NAME,
                Context.MODE_PRIVATE
            )
            val editor = prefs.edit()
            editor.putString(
                PREF_KEY_SWIPE_DIRECTLY_POSITION,
                position
            )
            editor.putString(PREF_KEY_SWIPE_DIRECTLY_POSITION, position)
            editor.apply()
        }

    override val isMainOn: Boolean
        get() {
            // Reads a different preferences file, so changes to this value never go through the
            // change callback. Returns false when unset.
            val ret = context.getSharedPreferences(
                "quickstar_peace_pref",
                Context.MODE_PRIVATE
            ).getBoolean(
                "quickstar_peace_key",
                false
            )
            Log.d(TAG, "isMainOn()=$ret")
            return ret
        }

    override var isOn: Boolean
        get() {
            // Returns false until a value has been written.
            val ret = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE
            ).getBoolean(PREF_KEY_FUSE_BOX_SWITCH, false)
            Log.d(TAG, "isOn()=$ret")
            return ret
        }
        set(isOn) {
            Log.d(TAG, "setOn() >> $isOn")
            val editor = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean(
                PREF_KEY_FUSE_BOX_SWITCH, isOn
            )
            editor.putBoolean(PREF_KEY_FUSE_BOX_SWITCH, isOn)
            editor.apply()
        }
}
