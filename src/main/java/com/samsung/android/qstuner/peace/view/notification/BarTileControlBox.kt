/*
 * A vertical control box that builds one image-customizing row per bar tile button and passes each
 * row's button clicks to a single listener. The owner must call setViewModel, and normally
 * setOnButtonClickListener, before initViews. initViews finds the row container, builds four
 * default ButtonInfo entries, lets the view model's updateBarTileList produce the final list,
 * inflates a row per entry and then fixes the end rows' backgrounds. The rows list and the
 * container's children stay in step, because a row is added to both or to neither. updateViews
 * later refreshes every row held in rows.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow
import com.samsung.android.qstuner.peace.viewmodel.BarTileViewModel
import com.samsung.android.qstuner.utils.Rune

class BarTileControlBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QStarAbsControlBox {

    companion object {
        private const val TAG = "[QuickStar]BarTileControlBox"
    }

    /**
     * Found in initViews, and null before that, so addView through the safe call does nothing
     * until then.
     */
    private var rowParent: ViewGroup? = null
    /**
     * Holds only rows actually added to rowParent, in display order, for updateViews and
     * roundCornersOfRows.
     */
    private val rows: ArrayList<ImageCustomizingSettingsRow> = ArrayList()
    /**
     * Without a view model, addBarTileRows returns early and the box stays empty.
     */
    private var viewModel: BarTileViewModel? = null

    fun setViewModel(viewModel: BarTileViewModel?) {
        this.viewModel = viewModel
    }

    /**
     * Read at click time by each row's forwarder, so replacing it after initViews still takes
     * effect.
     */
    private var buttonClickListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(buttonClickListener: OnButtonClickListener?) {
        this.buttonClickListener = buttonClickListener
    }

    /**
     * Returns a new empty list on each call, not the contents of rows.
     */
    override fun getRows(): ArrayList<QStarSettingsRow> {
        return ArrayList()
    }

    interface OnButtonClickListener {
        fun onButtonClicked(buttonInfo: ButtonInfo)
    }

    override fun initViews() {
        rowParent = findViewById(R.id.bartile_control_box_row_parent)

        // Check if rows are already added to prevent duplicate addition
        if (rowParent?.childCount ?: 0 > 0) {
            // Reached when the container already has children, for example on a second initViews
            // call; the existing rows and their backgrounds are left as they are.
            Log.d(TAG, "BarTile rows already added, skipping duplicate addition")
            return
        }

        // Clear existing rows to prevent duplicate addition
        rows.clear()
        
        // Add BarTile rows directly
        addBarTileRows()

        // Runs after every row is added, so it sees the real count: if the last of four entries
        // fails to inflate, the third row got MIDDLE by index and is changed to LAST here.
        roundCornersOfRows()
    }

    override fun updateViews() {
        for (row in rows) {
            row.updateAllViews()
        }
    }

    /**
     * With one row that row becomes ALONE, replacing the FIRST it got by index; with two or more
     * only the first and last are changed, and middle rows keep their earlier sequence.
     */
    override fun roundCornersOfRows() {
        if (rows.isEmpty()) return
        
        if (rows.size == 1) {
            rows[0].updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.ALONE)
        } else {
            rows[0].updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.FIRST)
            rows[rows.size - 1].updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.LAST)
        }
        // The last row's divider is hidden whether there is one row or many.
        rows[rows.size - 1].setDividerVisibility(false)
    }

    /**
     * Both branches give the same four labels and icon, and only the ids of the third and fourth
     * entries differ: the "WithTile" ids are used when canSupportCoosaUX is false.
     */
    private fun createNewBarTileButtons(): List<ButtonInfo> {
        return if (Rune.canSupportCoosaUX(context)) {
            listOf(
                ButtonInfo(context.getString(R.string.qs_image_custom_control_box), "QuickTileBox", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_media), "MediaPlayer", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_brightness), "BrightBar", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_volume), "VolumeBar", R.drawable.ic_empty_image)
            )
        } else {
            listOf(
                ButtonInfo(context.getString(R.string.qs_image_custom_control_box), "QuickTileBox", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_media), "MediaPlayer", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_brightness), "BrightBarWithTile", R.drawable.ic_empty_image),
                ButtonInfo(context.getString(R.string.qs_image_custom_control_volume), "VolumeBarWithTile", R.drawable.ic_empty_image)
            )
        }
    }

    private fun addBarTileRows() {
        if (viewModel == null) {
            Log.w(TAG, "ViewModel is null, cannot add BarTile rows")
            return
        }
        
        // Additional safety check to prevent multiple additions
        if (rows.isNotEmpty() || (rowParent?.childCount ?: 0) > 0) {
            // Repeats the initViews guard and also checks rows, so rows are never added twice even
            // if the container is empty.
            Log.d(TAG, "BarTile rows already added, skipping duplicate addition")
            return
        }
        
        // An exception from the view model's list update is logged and swallowed, leaving no rows.
        try {
            val barTileButtonInfoList: List<ButtonInfo> = createBarTileButtons()
            addBarTileRowsFromList(barTileButtonInfoList)
        } catch (e: Exception) {
            Log.e(TAG, "Error in addBarTileRows", e)
        }
    }

    /**
     * The view model's updateBarTileList decides the final entries and their order, given the four
     * defaults.
     */
    private fun createBarTileButtons(): List<ButtonInfo> {
        val vm = viewModel
        if (vm == null) {
            Log.w(TAG, "ViewModel is null, cannot get BarTile buttons")
            return listOf()
        }
        val aosBarTileList = createNewBarTileButtons()
        return vm.updateBarTileList(aosBarTileList)
    }

    private fun addBarTileRowsFromList(barTileButtonInfoList: List<ButtonInfo>) {
        // index counts every entry, including ones whose row failed, so each sequence follows the
        // entry's position in the list.
        var index = 0
        for (curItem in barTileButtonInfoList) {
            val row = createBarTileRow(curItem, index, barTileButtonInfoList.size)
            if (row != null) {
                rowParent?.addView(row)
                rows.add(row)
            }
            index++
        }
    }

    /**
     * Returns null when inflation throws or the layout root is not an ImageCustomizingSettingsRow;
     * the caller then skips that entry.
     */
    private fun createBarTileRow(buttonInfo: ButtonInfo, index: Int, totalCount: Int): ImageCustomizingSettingsRow? {
        return try {
            val inflater = LayoutInflater.from(context)
            // this is passed only so layout params can be made; the caller attaches the row to
            // rowParent.
            val view = inflater.inflate(R.layout.image_customizing_settings_row, this, false)
            if (view is ImageCustomizingSettingsRow) {
                view.setButtonInfo(buttonInfo)
                viewModel?.let { view.setViewModel(it) }
                // Forward row clicks to this control box's listener
                view.setButtonClickListener(object : ImageCustomizingSettingsRow.OnButtonClickListener {
                    override fun onButtonClicked(buttonInfo: ButtonInfo) {
                        // Reads the box's listener at click time; if none is set, the click is
                        // dropped.
                        buttonClickListener?.onButtonClicked(buttonInfo)
                    }
                })
                // For four entries, index 0 gets FIRST, 1 and 2 get MIDDLE and 3 gets LAST; for a
                // single entry, index 0 matches first and gets FIRST, which roundCornersOfRows
                // later changes to ALONE.
                val sequence = when {
                    index == 0 -> ImageCustomizingSettingsRow.EnumListSequence.FIRST
                    index == totalCount - 1 -> ImageCustomizingSettingsRow.EnumListSequence.LAST
                    else -> ImageCustomizingSettingsRow.EnumListSequence.MIDDLE
                }
                view.updateBackgroundDrawable(sequence)
                Log.d(TAG, "Added BarTile row: ${buttonInfo.text}")
                view
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating BarTile row for: ${buttonInfo.text}", e)
            null
        }
    }



}
