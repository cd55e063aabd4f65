/*
 * Control box with one radio row per DateFormatType, each titled with today's date rendered in
 * that format, storing the choice through readClockDateFormat and writeClockDateFormat.
 * getRowItems builds the items while the box is constructed, and getDateFormat picks and localizes
 * each pattern. initViews, run from onFinishInflate, hands the items to the QStarRadioGroup.
 * setEnabled dims the rows, and updateViews re-syncs their checks.
 */
package com.samsung.android.qstuner.utah.view.clock

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout

import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow
import com.samsung.android.qstuner.utah.manager.clock.readClockDateFormat
import com.samsung.android.qstuner.utah.manager.clock.writeClockDateFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SindiClockDateFormatSettingsDashboardBox : LinearLayout, QStarAbsControlBox {

    /**
     * Built during construction, so titles show the date at that moment and do not change
     * afterward.
     */
    private val items: ArrayList<QStarRadioRowItem> = getRowItems()

    private var radioGroup: QStarRadioGroup? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    /**
     * No QStarSettingsRow rows are exposed; the radio group holds all content.
     */
    override fun getRows(): ArrayList<QStarSettingsRow> {
        return arrayListOf()
    }

    override fun initViews() {
        radioGroup = findViewById<QStarRadioGroup>(R.id.sindi_clock_date_format_dashboard_radio_group)

        // Each access goes straight to storage, with no cached value.
        val prefHelper = object: QStarRadioGroupPrefHelper {
            override var checked: Int
                get() = context.readClockDateFormat()
                set(value) = context.writeClockDateFormat(value)
        }

        radioGroup?.init(items, prefHelper)

        // Reapplying the current state lets the setEnabled override dim the rows just created.
        isEnabled = isEnabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only alpha changes: disabled rows show at 0.4, and their click listeners stay set.
        radioGroup?.rowList?.forEach {radioRow ->
            radioRow.alpha = if (enabled) 1f else 0.4f
        }
    }

    override fun updateViews() {
        radioGroup?.notifyDataChanged()
    }

    private fun getRowItems(): ArrayList<QStarRadioRowItem> {
        val items = arrayListOf<QStarRadioRowItem>()

        val date = Date()
        date.time = System.currentTimeMillis()
        // Rows follow enum declaration order, and each prefValue is the enum's value, so WEEKDAY
        // stores 4.
        for (formatValue in DateFormatType.values()) {
            val item = QStarRadioRowItem(DateFormat.format(
                getDateFormat(formatValue), date).toString(), null, formatValue.value)
            items.add(item)
        }

        return items
    }

    private fun getDateFormat(formatValue: DateFormatType): String {
        var dateFormat: String = when (formatValue) {
            DateFormatType.SHORT_MONTH_DAY ->
                getShorterDatePattern()
            DateFormatType.LONG_MONTH_DAY ->
                context.getString(R.string.quickstar_short_date_pattern_month_day)
            DateFormatType.DAY_WEEKDAY ->
                context.getString(R.string.quickstar_short_date_pattern_day_weekday)
            DateFormatType.WEEKDAY->
                context.getString(R.string.quickstar_short_date_pattern_weekday)
            DateFormatType.SHORT_DATE_WEEKDAY ->
                context.getString(R.string.quick_panel_day_to_weekday_pattern)
            else ->
                context.getString(R.string.quick_panel_shorten_date_pattern)
        }

        // The locale's own short pattern is already used here, so it skips the localization below.
        if (formatValue == DateFormatType.SHORT_MONTH_DAY) {
            return dateFormat
        }

        // Do not touch Korean date pattern !!
        if (formatValue == DateFormatType.SHORT_DATE_WEEKDAY) {
            if (isKoreanLanguage()) {
                return dateFormat
            }
        }

        // If anything below throws, dateFormat keeps the raw resource string.
        try {
            // The resource string is localized as a skeleton, then trimmed at both ends of
            // characters at or below a space; " d MMM " gives start 1, end 5 and "d MMM".
            var pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), dateFormat)
            var start = 0
            var end = pattern.length - 1
            var findStart = false

            // Start first moves past leading blanks, then end moves back past trailing ones; an
            // all-blank or empty pattern leaves start past end and an empty result.
            while (start <= end) {
                val startCondition = if (findStart) pattern[end] > ' ' else pattern[start] > ' '

                if (!findStart) {
                    if (!startCondition) {
                        start++
                    } else {
                        findStart = true
                    }
                    continue
                }

                if (startCondition) {
                    break
                }

                end--
            }
            dateFormat = pattern.subSequence(start, end + 1).toString()
        } catch (t: Throwable) {
        }
        return dateFormat
    }

    private fun getShorterDatePattern(): String {
        val dateString = SimpleDateFormat.getDateInstance(
            SimpleDateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat
        // Drops year letters plus at most one non-word character on each side, so M/d/yy becomes
        // M/d.
        return dateString.toPattern().replace("\\W?[Yy]+\\W?".toRegex(), "")
    }

    /**
     * True only when the default locale equals Locale.KOREA exactly.
     */
    private fun isKoreanLanguage() = Locale.KOREA == Locale.getDefault()
}
