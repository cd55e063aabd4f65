/*
 * Connects a settings repository for the full-expanded quick settings gesture to a settings
 * screen. It copies the repository's on flag, area and position into a FullQsExpandedUiState, and
 * turns widget events from the image button, seek bar, switch and rows into repository writes. The
 * repository reports changes back through the ChangeListener handlers, which assign uiState
 * fields; each field's setter then pushes the new value and the values derived from it to every
 * registered UiStateChangeListener. Most derived state branches on whether Rune reports system UI
 * support for the gesture. Register a listener first, then call loadAll to push the complete
 * current state once.
 */
package com.samsung.android.qstuner.utah.manager.quicksetting

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.SeslSeekBar
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.manager.QStarMainManager
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource
import com.samsung.android.qstuner.utils.Rune

private const val TAG = "[QuickStar]FullQsExpandedViewModel"

class FullQsExpandedViewModel(private val context: Context) : FullQsExpandedRepository.ChangeListener {

    /**
     * The repository is built from a SharedPreferences source and a Settings source, and all
     * persisted values are read and written only through it.
     */
    private val repository = FullQsExpandedRepository.getInstance(
        context,
        FullQsExpandedSharedPreferencesDataSource.getInstance(context),
        FullQsExpandedSettingsDataSource.getInstance(context)
    )

    /**
     * Initial snapshot of the repository. position!! throws if the repository holds no position.
     * Progress is the area offset by minArea: with minArea 20 and area 50, progress is 30.
     */
    val uiState = FullQsExpandedUiState(
        isSwitchOn = repository.isOn,
        seekBarProgress = areaToSeekBarProgress(repository.area),
        position = repository.position!!
    )
    /**
     * Any value other than "left" switches to "left". Only the repository is written here;
     * uiState.position changes when the repository calls onPositionChanged back, which happens
     * only while this view model is registered with it.
     */
    val imageButtonClickListener = View.OnClickListener {
        if (uiState.position == "left") {
            updatePosition("right")
        } else {
            updatePosition("left")
        }
    }
    /**
     * While the thumb is dragged, each progress change updates uiState at once so the percent
     * texts follow it. The repository receives the area only once, when tracking stops.
     */
    val seekBarListener = object : SeslSeekBar.OnSeekBarChangeListener {
        // Last area reported while dragging; saved to the repository when tracking stops
        var area = 0

        override fun onProgressChanged(
            seekBar: SeslSeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            area = seekBarProgressToArea(progress)
            Log.d(TAG, "onProgressChanged() seekBarAmount:$area, progress:$progress, fromUser:$fromUser")
            // Calls this view model's own handler directly, not the repository, so nothing is
            // persisted during the drag.
            onAreaChanged(area)
        }

        override fun onStartTrackingTouch(seekBar: SeslSeekBar) {
            Log.d(TAG, "onStartTrackingTouch() seekBarAmount:$area")
            uiState.isShowingGuideGesture = true
            uiState.isButtonViewEnabled = false
        }

        override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
            Log.d(TAG, "onStopTrackingTouch() seekBarAmount:$area")
            // Writes the last area seen by onProgressChanged.
            updateArea(area)
            uiState.isShowingGuideGesture = false
            uiState.isButtonViewEnabled = true
        }
    }
    /**
     * Re-evaluated on every read. On the system UI path the switch gets no listener and is hidden
     * via switchVisible, so the on flag cannot be changed from it.
     */
    val switchCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
        get() = if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
            null
        } else {
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                updateIsOn(isChecked)
            }
        }
    val switchVisible: Boolean
        get() = !Rune.isFullExpandedQsGestureSupportedBySystemUI(context)
    /**
     * Progress runs from 0 to maxArea - minArea; with minArea 20 and maxArea 80, max is 60.
     */
    val seekBarMax: Int
        get() = repository.maxArea - repository.minArea
    /**
     * Used only on the system UI path while permission is missing. If the on flag is already set,
     * the missing piece can only be overlay permission on a Chinese model, so the settings dialog
     * opens; otherwise a toast explains how to turn the gesture on.
     */
    private val disabledElementClickListener = View.OnClickListener {
        if (repository.isOn) {
            showPermissionSettingsDialog()
        } else {
            Toast.makeText(context.getApplicationContext(), R.string.full_qs_expand_help_toast_text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dims to 0.4 only with system UI support and unless both the fuse box preference and the on
     * flag are set; otherwise the view is fully opaque.
     */
    private fun getAlpha() = if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)
        && !(QStarMainManager.getInstance(context).isFuseBoxValueOnPref() && repository.isOn)) {
        0.4f
    } else {
        1F
    }

    /**
     * A null return means no click handler is set on the container.
     */
    private fun getContainerClickListener(): View.OnClickListener? {
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context) && !isPermissionAllowed()) {
            return disabledElementClickListener
        }
        return null
    }

    /**
     * The left text shows the area itself and the right text its complement: area 30 gives "( 30 %
     * )" and "( 70 % )".
     */
    private fun getLeftPercentText() = makePercentText(seekBarProgressToArea(uiState.seekBarProgress))

    /**
     * The labels swap with position: "left" puts the quick setting label on the left and the
     * notification label on the right, and any other value reverses them.
     */
    private fun getLeftPositionText() = if (uiState.position == "left") {
        context.getString(R.string.full_qs_expanded_check_box_title_quick_setting)
    } else {
        context.getString(R.string.full_qs_expanded_check_box_title_notificaiton)
    }

    private fun getRightPercentText() = makePercentText(100 - seekBarProgressToArea(uiState.seekBarProgress))

    private fun getRightPositionText() = if (uiState.position == "left") {
        context.getString(R.string.full_qs_expanded_check_box_title_notificaiton)
    } else {
        context.getString(R.string.full_qs_expanded_check_box_title_quick_setting)
    }

    /**
     * Three outcomes: on the system UI path without permission, the disabled listener; on that
     * path with permission, null; otherwise a listener that clicks the row's switch, so tapping
     * anywhere on a QStarSettingsRow toggles it, and other view types are ignored.
     */
    private fun getRowClickListener(): View.OnClickListener? {
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
            if (!isPermissionAllowed()) {
                return disabledElementClickListener
            }
        } else {
            return View.OnClickListener { view ->
                if (view is QStarSettingsRow) {
                    view.getSwitch().performClick()
                }
            }
        }
        return null
    }

    private fun isContainerEnabled(): Boolean {
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
            return isPermissionAllowed()
        }
        return true
    }

    private fun isEnabled(): Boolean {
        val fuseBoxEnabled = QStarMainManager.getInstance(context).isFuseBoxValueOnPref()
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
            // With system UI gesture support, enabled only while the permission is not yet granted
            return !isPermissionAllowed() && fuseBoxEnabled
        }
        return fuseBoxEnabled
    }

    /**
     * Off the system UI path, expansion follows the on flag; on that path the view is always
     * expanded.
     */
    private fun isExpanded() = if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) true else repository.isOn

    /**
     * On Chinese models, permission also needs Settings.canDrawOverlays; elsewhere the on flag
     * alone counts.
     */
    private fun isPermissionAllowed(): Boolean {
        return if (Rune.isChineseModel()) {
            repository.isOn && Settings.canDrawOverlays(context)
        } else {
            repository.isOn
        }
    }

    private fun makePercentText(percent: Int) = "( $percent % )"

    /**
     * Retry reopens the settings dialog, so the user can cycle between the two dialogs until
     * choosing OK or Settings.
     */
    private fun showPermissionDisallowDialog() {
        AlertDialog.Builder(context)
            .setMessage(context.getResources().getString(R.string.permission_deny_description))
            .setPositiveButton(context.getResources().getString(R.string.ok_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(context.getResources().getString(R.string.retry_text)) { dialog, _ ->
                dialog.dismiss()
                showPermissionSettingsDialog()
            }
            .show()
    }

    /**
     * The Settings button opens the overlay permission screen for this package; Cancel leads to
     * the disallow dialog.
     */
    private fun showPermissionSettingsDialog() {
        AlertDialog.Builder(context)
            .setMessage(context.getResources().getString(R.string.permission_allow_description))
            .setPositiveButton(context.getResources().getString(R.string.settings_text)) { dialog, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()))
                context.startActivity(intent)
            }
            .setNegativeButton(context.getResources().getString(R.string.cancel_text)) { dialog, _ ->
                dialog.dismiss()
                showPermissionDisallowDialog()
            }
            .show()
    }

    private fun updatePosition(position: String) {
        repository.position = position
    }

    /**
     * These listeners receive every push from the uiState setters and from loadAll.
     */
    private val listeners = ArrayList<UiStateChangeListener>()

    /**
     * Each repository callback only assigns a uiState field; the field's setter fans the change
     * out to the UI listeners.
     */
    override fun onIsOnChanged(isOn: Boolean) {
        uiState.isSwitchOn = isOn
    }

    override fun onAreaChanged(area: Int) {
        uiState.seekBarProgress = areaToSeekBarProgress(area)
    }

    override fun onPositionChanged(position: String?) {
        // !! throws if the repository reports a null position.
        uiState.position = position!!
    }

    /**
     * This view model is registered with the repository on every call, so each call should be
     * paired with unregisterUiStateChangeListener.
     */
    fun registerUiStateChangeListener(listener: UiStateChangeListener) {
        repository.registerListener(this)
        listeners.add(listener)
    }

    fun unregisterUiStateChangeListener(listener: UiStateChangeListener) {
        repository.unregisterListener(this)
        listeners.remove(listener)
    }

    /**
     * Pushes every value once to each listener in this fixed order, whatever has changed, for
     * example right after registration.
     */
    fun loadAll() {
        listeners.forEach {
            it.onIsSwitchOnChanged(uiState.isSwitchOn)
            it.onIsEnabledChanged(uiState.isEnabled)
            it.onIsContainerEnabledChanged(uiState.isContainerEnabled)
            it.onIsExpandedChanged(uiState.isExpanded)
            it.onAlphaChanged(uiState.alpha)
            it.onRowClickListenerChanged(uiState.rowClickListener)
            it.onContainerClickListenerChanged(uiState.containerClickListener)
            it.onSeekBarProgressChanged(uiState.seekBarProgress)
            it.onLeftPercentTextChanged(uiState.leftPercentText)
            it.onRightPercentTextChanged(uiState.rightPercentText)
            it.onPositionChanged(uiState.position)
            it.onLeftPositionTextChanged(uiState.leftPositionText)
            it.onRightPositionTextChanged(uiState.rightPositionText)
            it.onIsShowingGuideGestureChanged(uiState.isShowingGuideGesture)
            it.onIsButtonViewEnabledChanged(uiState.isButtonViewEnabled)
        }
    }

    fun updateArea(area: Int) {
        repository.area = area
    }

    fun updateIsOn(isOn: Boolean) {
        repository.isOn = isOn
    }

    /**
     * Progress and area differ only by minArea, so this function and seekBarProgressToArea are
     * exact inverses.
     */
    fun areaToSeekBarProgress(area: Int) = area - repository.minArea

    fun seekBarProgressToArea(progress: Int) = repository.minArea + progress

    interface UiStateChangeListener {
        fun onIsSwitchOnChanged(isSwitchOn: Boolean)
        fun onIsEnabledChanged(isEnabled: Boolean)
        fun onIsContainerEnabledChanged(isContainerEnabled: Boolean)
        fun onIsExpandedChanged(isExpanded: Boolean)
        fun onAlphaChanged(alpha: Float)
        fun onRowClickListenerChanged(rowClickListener: View.OnClickListener?)
        fun onContainerClickListenerChanged(containerClickListener: View.OnClickListener?)
        fun onSeekBarProgressChanged(seekBarProgress: Int)
        fun onLeftPercentTextChanged(leftPercentText: String)
        fun onRightPercentTextChanged(rightPercentText: String)
        fun onPositionChanged(position: String)
        fun onLeftPositionTextChanged(leftPositionText: String)
        fun onRightPositionTextChanged(rightPositionText: String)
        fun onIsShowingGuideGestureChanged(isShowingGuideGesture: Boolean)
        fun onIsButtonViewEnabledChanged(isButtonViewEnabled: Boolean)
    }

    /**
     * Five fields are stored: isSwitchOn, seekBarProgress, position, isShowingGuideGesture and
     * isButtonViewEnabled. Every other property is recomputed from the view model on each read, so
     * it reflects current permission and preference state.
     */
    inner class FullQsExpandedUiState(isSwitchOn: Boolean, seekBarProgress: Int, position: String) {
        var isSwitchOn = isSwitchOn
            set(value) {
                field = value
                // Sends everything derived from the on flag. On the system UI path the switch
                // value itself is not sent, but alpha, both click listeners and the button state
                // are, because only there do they depend on the on flag.
                listeners.forEach {
                    if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
                        it.onIsSwitchOnChanged(value)
                    }
                    it.onIsEnabledChanged(isEnabled)
                    it.onIsContainerEnabledChanged(isContainerEnabled)
                    it.onIsExpandedChanged(isExpanded)
                    if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context)) {
                        it.onAlphaChanged(alpha)
                        it.onRowClickListenerChanged(rowClickListener)
                        it.onContainerClickListenerChanged(containerClickListener)
                        it.onIsButtonViewEnabledChanged(isButtonViewEnabled)
                    }
                }
            }
        val isEnabled get() = this@FullQsExpandedViewModel.isEnabled()
        val isContainerEnabled get() = this@FullQsExpandedViewModel.isContainerEnabled()
        val isExpanded get() = this@FullQsExpandedViewModel.isExpanded()
        val alpha get() = this@FullQsExpandedViewModel.getAlpha()
        val rowClickListener get() = this@FullQsExpandedViewModel.getRowClickListener()
        val containerClickListener get() = this@FullQsExpandedViewModel.getContainerClickListener()
        var seekBarProgress = seekBarProgress
            set(value) {
                field = value
                // The percent texts are derived from progress, so they are resent together with
                // it.
                listeners.forEach {
                    it.onSeekBarProgressChanged(value)
                    it.onLeftPercentTextChanged(leftPercentText)
                    it.onRightPercentTextChanged(rightPercentText)
                }
            }
        val leftPercentText get() = this@FullQsExpandedViewModel.getLeftPercentText()
        val rightPercentText get() = this@FullQsExpandedViewModel.getRightPercentText()
        var position = position
            set(value) {
                field = value
                // The position labels depend on position, so they are resent with it.
                listeners.forEach {
                    it.onPositionChanged(value)
                    it.onLeftPositionTextChanged(leftPositionText)
                    it.onRightPositionTextChanged(rightPositionText)
                }
            }
        val leftPositionText get() = this@FullQsExpandedViewModel.getLeftPositionText()
        val rightPositionText get() = this@FullQsExpandedViewModel.getRightPositionText()
        var isShowingGuideGesture = false
            set(value) {
                field = value
                listeners.forEach {
                    it.onIsShowingGuideGestureChanged(value)
                }
            }
        var isButtonViewEnabled = true
            get() {
                // On the system UI path an off flag forces false, whatever value is stored.
                if (Rune.isFullExpandedQsGestureSupportedBySystemUI(context) && !repository.isOn) return false
                return field
            }
            set(value) {
                field = value
                listeners.forEach {
                    // Sends the getter's result, so listeners can receive false even when true was
                    // assigned.
                    it.onIsButtonViewEnabledChanged(isButtonViewEnabled)
                }
            }
    }
}
