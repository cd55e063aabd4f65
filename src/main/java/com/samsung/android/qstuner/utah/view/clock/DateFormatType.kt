/*
 * Date format choices, each stored as its integer value.
 */
package com.samsung.android.qstuner.utah.view.clock

enum class DateFormatType(val value: Int) {
    DEFAULT(0),
    SHORT_MONTH_DAY(1),
    LONG_MONTH_DAY(2),
    DAY_WEEKDAY(3),
    WEEKDAY(4),
    SHORT_DATE_WEEKDAY(5)
}
