/*
 * Builds a vertical list of quick-tile rows from a tile-spec string supplied by the view model,
 * and relays each row's button click to one outer listener. The host must call setViewModel, and
 * usually setOnButtonClickListener, before initViews, because initViews reads the view model to
 * fetch the specs. The specs are parsed as JSON or as the parenthesised legacy form, passed
 * through updateQuickTileList, and then one row is inflated per tile. rows mirrors the views added
 * to the row parent, so a rebuild can remove them, corner styling can be applied to the ends, and
 * updateViews can refresh them. getRows returns an empty list, so the rows are not exposed through
 * that interface method.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.data.ButtonInfo
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow
import com.samsung.android.qstuner.peace.viewmodel.QuickTileViewModel
import com.samsung.android.qstuner.utils.Rune

/**
 * QuickTile 컨트롤 박스 컴포넌트
 *
 * QuickTile 제어 박스 역할을 합니다.
 */
class QuickTileControlBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QStarAbsControlBox {

    companion object {
        private const val TAG = "[QuickStar]QuickTileControlBox"
    }

    // 클릭 이벤트 처리를 위한 리스너 인터페이스
    interface OnButtonClickListener {
        fun onButtonClicked(buttonInfo: ButtonInfo)
    }

    // private 변수 선언
    private var rowParent: ViewGroup? = null
    /**
     * Holds every row this box created, in display order; initViews takes them off rowParent
     * before clearing the list, so a rebuild does not leave stale views on screen.
     */
    private val rows = mutableListOf<ImageCustomizingSettingsRow>()
    private var viewModel: QuickTileViewModel? = null
    private var buttonClickListener: OnButtonClickListener? = null

    /**
     * QuickTile 아이템들을 동적으로 생성하여 추가
     */
    private fun addQuickTileRows() {
        // Without a view model there are no specs to read, so no rows are added and
        // roundCornersOfRows then returns early.
        val quickTileViewModel = viewModel ?: run {
            Log.w(TAG, "ViewModel is null, cannot add QuickTile rows")
            return
        }
        // Specs are parsed first, then handed to the view model's updateQuickTileList, and the
        // list it returns is what gets displayed.
        addQuickTileRowsInGrid(quickTileViewModel.updateQuickTileList(createTileButtonsFromSpecs()))
    }

    /**
     * Create and add Quick Tile rows in Grid
     *
     * @param tileButtons List of ButtonInfo for Quick Tiles
     */
    private fun addQuickTileRowsInGrid(tileButtons: List<ButtonInfo>) {
        // When Rune.canSupportCoosaUX is false, tiles whose spec contains SoundMode or UiModeNight
        // are dropped before positions are counted, so FIRST and LAST are based on the filtered
        // list.
        val visibleTileButtons = if (Rune.canSupportCoosaUX(context)) {
            tileButtons
        } else {
            tileButtons.filterNot(::shouldSkipQuickTileRow)
        }

        // Create and add all rows to the list

        visibleTileButtons.forEachIndexed { index, buttonInfo ->
            val row = createQuickTileRow(buttonInfo, index, visibleTileButtons.size)
            // A row that failed to inflate or configure comes back null and is skipped; the first
            // and last surviving rows are restyled afterwards by roundCornersOfRows.
            if (row != null) {
                rowParent?.addView(row)  // 화면에 표시
                rows.add(row)  // 메모리에 저장
            }
        }
    }

    /**
     * 개별 사용자 정의 Quick Tile 행 생성
     */
    private fun createQuickTileRow(
        buttonInfo: ButtonInfo,
        index: Int,
        totalCount: Int
    ): ImageCustomizingSettingsRow? {
        return try {
            val inflater = LayoutInflater.from(context)
            // The box is passed only to supply layout params, with attachToRoot false, because the
            // caller adds the row to rowParent; as? yields null if the layout root is not an
            // ImageCustomizingSettingsRow.
            val row = inflater.inflate(R.layout.image_customizing_settings_row, this, false) as? ImageCustomizingSettingsRow
            
            row?.apply {
                // 버튼 정보 설정
                setButtonInfo(buttonInfo)
                
                // ViewModel 설정
                this@QuickTileControlBox.viewModel?.let { setViewModel(it) }
                
                // 클릭 리스너 설정
                setButtonClickListener(object : ImageCustomizingSettingsRow.OnButtonClickListener {
                    // The outer listener is read at click time, so a listener set after the rows
                    // exist still receives clicks.
                    override fun onButtonClicked(buttonInfo: ButtonInfo) {
                        this@QuickTileControlBox.buttonClickListener?.onButtonClicked(buttonInfo)
                    }
                })
                
                // 배경 드로어블 업데이트 (위치에 따라)
                val backgroundType = when {
                    // With 3 tiles, indexes 0, 1 and 2 give FIRST, MIDDLE and LAST; with one tile,
                    // index 0 matches FIRST first, and roundCornersOfRows later changes it to
                    // ALONE.
                    index == 0 -> ImageCustomizingSettingsRow.EnumListSequence.FIRST
                    index == totalCount - 1 -> ImageCustomizingSettingsRow.EnumListSequence.LAST
                    else -> ImageCustomizingSettingsRow.EnumListSequence.MIDDLE
                }
                updateBackgroundDrawable(backgroundType)
                
                Log.d(TAG, "Added QuickTile row: ${buttonInfo.text}")
            }
        } catch (e: Exception) {
            // Any exception during inflation or setup is logged and only this tile is left out,
            // rather than aborting the whole list.
            Log.e(TAG, "Error creating QuickTile row for: ${buttonInfo.text}", e)
            null
        }
    }

    /**
     * Build ButtonInfo list from systemui_tile_specs
     */
    private fun createTileButtonsFromSpecs(): List<ButtonInfo> {
        val raw = viewModel?.getSystemUITileSpecsList()
        // A null value (no view model) and an empty string both yield no tiles.
        if (raw.isNullOrEmpty()) {
            Log.w(TAG, "Tile specs is null or empty")
            return emptyList()
        }
        Log.d(TAG, "Tile specs: $raw")
        return parseTileSpecs(raw).also {
            Log.d(TAG, "Created ${it.size} tile buttons")
        }
    }

    /**
     * Parse tile specs as JSON, else as the comma-separated format: (spec1,label1),(spec2,label2)
     */
    private fun parseTileSpecs(tileSpecs: String): List<ButtonInfo> {
        // JSON is tried first; an empty result, whether from a parse failure, an empty array or
        // only blank specs, falls back to the legacy parser on the same string.
        val jsonButtons = parseTileSpecsJson(tileSpecs)
        if (jsonButtons.isNotEmpty()) {
            return jsonButtons
        }

        // Example: "(wifi,Wi-Fi),(bt,Bluetooth)" becomes "wifi,Wi-Fi),(bt,Bluetooth" and splits
        // into "wifi,Wi-Fi" and "bt,Bluetooth"; each item is then cut at its first comma, so a
        // label may itself contain commas.
        return tileSpecs.removeSurrounding("(", ")")
            .split("),(")
            .mapNotNull { item ->
                val atIndex = item.indexOf(',')
                // An item with no comma has no label part and is dropped.
                if (atIndex == -1) null
                else {
                    val tileSpec = item.substring(0, atIndex).trim()
                    val label = item.substring(atIndex + 1).trim().replace("\n", " ")
                    // Every tile gets the same placeholder drawable, whichever parser produced it.
                    val emptyDrawable = R.drawable.ic_empty_image
                    ButtonInfo(label, tileSpec, emptyDrawable)
                }
            }
    }

    private fun parseTileSpecsJson(tileSpecs: String): List<ButtonInfo> {
        // Any exception here, including on a string that is not a JSON array, is caught, logged,
        // and turned into an empty list.
        return runCatching {
            val listType = object : TypeToken<List<TileSpecInfo>>() {}.type
            // A null result from Gson is treated as no tiles.
            val tiles: List<TileSpecInfo> = Gson().fromJson(tileSpecs, listType) ?: emptyList()
            tiles.mapNotNull { tile ->
                val tileSpec = tile.tileSpec.trim()
                // Entries whose spec is blank after trimming are dropped; the label is kept
                // untrimmed, with only its newlines replaced.
                if (tileSpec.isEmpty()) {
                    null
                } else {
                    ButtonInfo(
                        tile.label.replace("\n", " "),
                        tileSpec,
                        R.drawable.ic_empty_image
                    )
                }
            }
        }.onFailure {
            Log.d(TAG, "parseTileSpecsJson() failed, fallback to legacy format")
        }.getOrDefault(emptyList())
    }

    private fun shouldSkipQuickTileRow(buttonInfo: ButtonInfo): Boolean {
        val tileSpec = buttonInfo.tileSpec
        // The match is a case-insensitive substring test, so any spec containing either word is
        // hidden.
        if (tileSpec.contains("SoundMode", ignoreCase = true)) return true
        if (tileSpec.contains("UiModeNight", ignoreCase = true)) return true
        return false
    }

    /**
     * Returns a new empty list on each call; this box styles and refreshes its own rows instead.
     */
    override fun getRows(): ArrayList<QStarSettingsRow> {
        // 빈 리스트 반환
        return ArrayList()
    }

    /**
     * Initialize views
     */
    override fun initViews() {
        // The row parent is looked up again on every init, so it must exist in the inflated layout
        // before the first call.
        rowParent = findViewById(R.id.quicktile_control_box_row_parent)

        // Clear existing rows, taking their views off the screen too
        rows.forEach { rowParent?.removeView(it) }
        rows.clear()

        // Add QuickTile rows dynamically
        addQuickTileRows()

        // Runs after all rows are added because it needs the final row count.
        roundCornersOfRows()
    }

    override fun roundCornersOfRows() {
        // Apply corner radius to rows
        if (rows.isEmpty()) {
            return
        }

        // With one row, ALONE replaces the FIRST set during creation; with two or more, both ends
        // are reset and the middle rows keep their MIDDLE background.
        when(rows.size) {
            1 -> rows[0].updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.ALONE)
            else -> {
                rows[0].updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.FIRST)
                rows.last().updateBackgroundDrawable(ImageCustomizingSettingsRow.EnumListSequence.LAST)
            }
        }
        // Only the last row's divider is hidden here; the other rows' dividers are left as they
        // are.
        rows.last().setDividerVisibility(false)
    }

    /**
     * Set button click listener
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        this.buttonClickListener = listener
    }

    /**
     * Set ViewModel for QuickTile functionality control
     * @param viewModel QuickTileViewModel instance
     */
    fun setViewModel(viewModel: QuickTileViewModel?) {
        // Takes effect at the next initViews; rows already built keep the view model they were
        // given at creation.
        this.viewModel = viewModel
    }

    /**
     * Update views based on current data
     */
    override fun updateViews() {
        // 모든 QuickTile 행들의 뷰들을 업데이트
        rows.forEach { it.updateAllViews() }
    }

    /**
     * Gson target for each JSON entry, for example [{"tileSpec":"wifi","label":"Wi-Fi"}].
     */
    private data class TileSpecInfo(
        val tileSpec: String,
        val label: String,
    )
}
