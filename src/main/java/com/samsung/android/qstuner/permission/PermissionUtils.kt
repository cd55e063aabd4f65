/*
 * Stores a single consent flag as a boolean in a private SharedPreferences file. The public getter
 * and setter wrap private helpers that open the file on each call.
 */
package com.samsung.android.qstuner.permission

import android.content.Context
import android.content.SharedPreferences

object PermissionUtils {
    private fun getPrefValue(context: Context): Boolean {
        val pref = context.getSharedPreferences(PREF_NAME_PERMISSION_ALLOWED, Context.MODE_PRIVATE)
        // Defaults to false when never written, so a fresh install reads as not allowed.
        return pref.getBoolean(PREF_KEY_PERMISSION_ALLOWED, false)
    }

    private fun setPrefValue(context: Context, allowed: Boolean) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(PREF_NAME_PERMISSION_ALLOWED, Context.MODE_PRIVATE).edit()
        editor.putBoolean(PREF_KEY_PERMISSION_ALLOWED, allowed)
        // apply writes to disk in the background; readers in the same process see the new value at
        // once.
        editor.apply()
    }

    fun isPermissionAllowed(context: Context): Boolean {
        return getPrefValue(context)
    }

    fun setPermissionAllowed(context: Context, allowed: Boolean) {
        setPrefValue(context, allowed)
    }

    // Preference keys
    private const val PREF_NAME_PERMISSION_ALLOWED: String = "quickstar_permission"
    private const val PREF_KEY_PERMISSION_ALLOWED: String = "permission_allowed"
}
