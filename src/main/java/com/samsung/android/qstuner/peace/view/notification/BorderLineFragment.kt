/*
 * A page with one switch row that turns a border-line setting on or off through
 * QuickSettingsComposeManager, plus a Lottie animation played on each resume. onViewCreated gets
 * the manager, finds the row container and the animation view, and then builds the row; the
 * manager and container must be set first so the row shows the stored value and can be attached.
 * Each switch change is written back through the manager. onDestroyView stops the animation and
 * clears the animation and row references.
 */
package com.samsung.android.qstuner.peace.view.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.manager.QuickSettingsComposeManager
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow

class BorderLineFragment : Fragment() {

    // Qstar Settings Row
    private var showBorderLineRow: QStarSettingsRow? = null
    private var rowParent: ViewGroup? = null

    private var lottieAnimationView: LottieAnimationView? = null

    private var manager: QuickSettingsComposeManager? = null

    private val PREF_NAME = "quick_panel_compose_pref"
    private val PREF_KEY_BORDER_LINE = "quick_panel_border_pref_key"

    /**
     * Order matters: the switch is set from the manager's stored value before the change listener
     * is attached, so the initial load is not reported to this listener as a change.
     */
    private fun addShowBorderLineRow(): QStarSettingsRow? {
        val inflater = LayoutInflater.from(context)
        // The cast fails if the root of qstar_settings_row is not a QStarSettingsRow.
        showBorderLineRow = inflater.inflate(R.layout.qstar_settings_row, rowParent, false) as QStarSettingsRow
        showBorderLineRow?.setMainTitle(getString(R.string.qs_image_custom_border_title))
        showBorderLineRow?.setSubText(getString(R.string.qs_image_custom_border_warning_text))
        showBorderLineRow?.setVisibilitySwitchContainer(true)
        showBorderLineRow?.setSwitchPreference(PREF_NAME, PREF_KEY_BORDER_LINE)
        
        val managerRef = manager
        // With no manager, the switch keeps whatever state the row gives it.
        if (managerRef != null) {
            showBorderLineRow?.setSwitchChecked(managerRef.getBorderLinePrefValue())
        }
        
        // This is the only row in the container, so it is drawn ALONE with no divider.
        showBorderLineRow?.setDividerVisibility(false)
        showBorderLineRow?.updateBackgroundDrawable(
            QStarSettingsRow.EnumListSequence.ALONE
        )
        rowParent?.addView(showBorderLineRow)
        showBorderLineRow?.switch?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            manager?.writeBorderLinePrefValue(isChecked)
        }
        return showBorderLineRow
    }

    private fun initLottieAnimation(view: View) {
        lottieAnimationView = view.findViewById(R.id.edit_panel_control_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_border_line, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The animation view is found in onViewCreated, which runs before onResume, so each return
        // to this page replays the animation.
        lottieAnimationView?.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        manager = QuickSettingsComposeManager.getInstance(context)
        // The layout must contain this container, otherwise the cast to ViewGroup fails.
        rowParent = view.findViewById<View>(R.id.quick_settings_border_row_parent) as ViewGroup
        initLottieAnimation(view)
        addShowBorderLineRow()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels playback before the view reference is dropped, since the view is going away.
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView = null

        showBorderLineRow = null
    }

}
