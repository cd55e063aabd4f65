/*
 * Screen for the clock date setting: a switch row tied to the clock-date key in the indicator
 * manager's icon blacklist, above a dashboard box of date format choices. onCreate inflates the
 * layout and applies system bar insets, and initViews sets up the toolbar and the switch. onResume
 * re-syncs the switch and the box with stored values, and onStop drops the manager's cache.
 */
package com.samsung.android.qstuner.utah.view.clock

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

import com.samsung.android.qstuner.R
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
import com.samsung.android.qstuner.utils.ActivityInsetsUtils

class SindiClockDateFormatSettingsActivity : QStarSettingsAbsActivity() {

    /**
     * Kept so onResume can re-sync it; null until initViews runs, or if the layout has no
     * date_fusebox.
     */
    private var fuseBox: FuseBoxSwitchRow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sindi_clock_date_format_activity)

        findViewById<View>(R.id.qstuner_activity_root)?.let {
            ActivityInsetsUtils.applySystemBarWindowInsets(it)
        }
    }

    override fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.action_bar))
        if (supportActionBar != null) {
            supportActionBar?.title = getString(R.string.si_main_title_show_clock_date)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        fuseBox = findViewById<FuseBoxSwitchRow>(R.id.date_fusebox)
        fuseBox?.run {
            setControlArea(this@SindiClockDateFormatSettingsActivity
                .findViewById<QStarFuseBoxControllableArea>(R.id.sindi_clock_date_controllable_area))
            setParentContainer(this@SindiClockDateFormatSettingsActivity
                .findViewById<ViewGroup>(R.id.date_fusebox_container))
            // The switch reflects whether item 57 (DB_KEY_SHOW_CLOCK_DATE) is in the blacklist.
            // The listener writes the same key back, so both must use it.
            setChecked(QStarIndicatorManager.getInstance(this@SindiClockDateFormatSettingsActivity)
                .isItemInBlacklist(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE))
            // Each toggle writes the checked state for the resource string mapped to the
            // clock-date key under pref_icon_blacklist, and only after that write calls
            // applyRowValuesToManager.
            setOnCheckedChangeListener { _, isChecked ->
                QStarIndicatorManager.getInstance(this@SindiClockDateFormatSettingsActivity)
                    .writeIconPreferences("pref_icon_blacklist",
                        QStarIndicatorModel.DB_KEY_TABLE[QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE]?.let {
                            getString(it)
                        }, isChecked)
                QStarIndicatorManager.getInstance(this@SindiClockDateFormatSettingsActivity).applyRowValuesToManager()
            };
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The switch and the radio rows are re-read from storage, so they show changes made while
        // this screen was not visible.
        fuseBox?.setChecked(QStarIndicatorManager.getInstance(this).isItemInBlacklist(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE))
        findViewById<SindiClockDateFormatSettingsDashboardBox>(R.id.sindi_date_control_box)?.updateViews()
    }

    override fun onStop() {
        super.onStop()
        // Drops the manager's cached data each time the screen stops.
        QStarIndicatorManager.getInstance(this).clearCache()
    }
}
