/*
 * Keeps the indicator clock date format as an int in private preferences and copies it into
 * Settings.Global. Writes reach both stores only when Rune reports support, and updateMainFuseBox
 * pushes the stored choice into the global setting or resets it to 0.
 */
package com.samsung.android.qstuner.utah.manager.clock

import android.content.Context
import android.provider.Settings
import com.samsung.android.qstuner.utils.Rune

const val PREF_NAME = "sindi_date_format"
const val PREF_KEY = "sindi_date_format"
const val PREF_VALUE_DEFAULT = 0

const val DB_NAME = "quickstar_indicator_clock_date_format"
const val LOG_ID = 58

val GTS_VALUE = arrayListOf(
    "format_default", "format_short_month_day",
    "format_long_month_day", "format_day_weekday", "format_weekday", "format_short_date_weekday"
)

fun readPref(context: Context): Int =
    context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREF_KEY, PREF_VALUE_DEFAULT)

fun writePref(context: Context, clockStyle: Int) {
    val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
    editor.putInt(PREF_KEY, clockStyle)
    editor.apply()
}

fun readSettings(context: Context): Int =
    Settings.Global.getInt(context.contentResolver, DB_NAME, PREF_VALUE_DEFAULT)

fun writeSettings(context: Context, clockStyle: Int) {
    Settings.Global.putInt(context.contentResolver, DB_NAME, clockStyle)
}

fun updateMainFuseBox(context: Context, isOn: Boolean) {
    // If the switch is on, a stored choice of 3 becomes global 3. If it is off, global becomes 0
    // but the preference keeps 3, so switching back on restores 3.
    when (isOn) {
        true -> writeSettings(context, readPref(context))
        else -> writeSettings(context, PREF_VALUE_DEFAULT)
    }
}

fun Context.readClockDateFormat(): Int = readPref(this)

/**
 * Without support, neither store changes.
 */
fun Context.writeClockDateFormat(clockStyle: Int) = when {
    Rune.supportIndicatorClockDateFormat(this) -> {
        writePref(this, clockStyle)
        writeSettings(this, clockStyle)
    }
    else -> {
    }
}

/**
 * Returns true for any stored value other than 0. An absent key reads as 0 and gives false.
 */
fun isClockDateFormatChanged(context: Context): Boolean =
    (PREF_VALUE_DEFAULT != readPref(context))
