/*
 * Builds a list of single-choice rows from item data and keeps their radio buttons in step with a
 * value read and written through QStarRadioGroupPrefHelper. init inflates one row per item, styles
 * it by position, and appends it to both this layout and rowList. A tap writes the row's value to
 * the helper, then notifyDataChanged re-reads the helper and checks each row whose value matches.
 * init must run before notifyDataChanged does any work.
 */
package com.samsung.android.qstuner.utah.view.clock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.samsung.android.qstuner.R

class QStarRadioGroup : LinearLayout {

    /**
     * Rows in the same order as rowItems, so one index names matching entries in both lists.
     */
    val rowList: ArrayList<QStarRadioRow> = arrayListOf()

    private val rowItems: ArrayList<QStarRadioRowItem> = arrayListOf()

    private lateinit var prefHelper: QStarRadioGroupPrefHelper

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    /**
     * The inflated layout's root must be a QStarRadioRow containing radio_button, or the cast or
     * the isChecked assignment fails.
     */
    fun init(itemList: List<QStarRadioRowItem>, prefHelper: QStarRadioGroupPrefHelper) {
        rowItems.addAll(itemList)
        this.prefHelper = prefHelper
        itemList.forEachIndexed { index, item ->
            (LayoutInflater.from(context).inflate(R.layout.qstar_radio_row, null) as QStarRadioRow).apply {
                findViewById<TextView>(R.id.main_title)?.run {
                    text = item.mainTitle
                }
                findViewById<TextView>(R.id.sub_text)?.run {
                    if (item.subText != null) {
                        text = item.subText
                    } else {
                        visibility = View.GONE
                    }
                }

                findViewById<RadioButton>(R.id.radio_button).apply {
                    isChecked = prefHelper.checked == item.prefValue
                }

                // Writing first and then refreshing every row unchecks the previous choice; rows
                // sharing a prefValue end up checked together.
                setOnClickListener {
                    prefHelper.checked = item.prefValue
                    notifyDataChanged()
                }

                // Background follows position: with three rows, index 0 gets the first shape, 1
                // the middle one and 2 the last, and only the last hides its divider.
                if (itemList.size == 1) {
                    background = context.resources.getDrawable(R.drawable.qstar_row_ripple_background_alone)
                    setDividerVisibility(false)
                } else if (index == 0) {
                    background = context.resources.getDrawable(R.drawable.qstar_row_ripple_background_first)
                    setDividerVisibility(true)
                } else if (index == itemList.size - 1) {
                    background = context.resources.getDrawable(R.drawable.qstar_row_ripple_background_last)
                    setDividerVisibility(false)
                } else {
                    background = context.resources.getDrawable(R.drawable.qstar_row_ripple_background)
                    setDividerVisibility(true)
                }

                this@QStarRadioGroup.addView(this)
                rowList.add(this)
            }
        }
    }

    fun notifyDataChanged() {
        // rowItems is empty before init, while prefHelper is still unset and reading it would
        // throw.
        if (rowItems.isEmpty()) {
            return
        }
        rowList.forEachIndexed { index, qSRadioRow ->
            qSRadioRow.findViewById<RadioButton>(R.id.radio_button).apply {
                isChecked = (rowItems.get(index).prefValue == prefHelper.checked)
            }
        }
    }
}
