/*
 * Row view used by QStarRadioGroup; the only behavior it adds is showing or hiding its divider
 * child.
 */
package com.samsung.android.qstuner.utah.view.clock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.samsung.android.qstuner.R

class QStarRadioRow : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    /**
     * Does nothing when the row has no row_divider child; GONE also frees the divider's layout
     * space.
     */
    fun setDividerVisibility(visible: Boolean) {
        findViewById<View>(R.id.row_divider)?.run {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
