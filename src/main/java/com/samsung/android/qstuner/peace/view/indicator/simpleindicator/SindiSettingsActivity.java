/*
 * Simple indicator settings screen. onCreate sets the sindi_settings_activity layout. initViews
 * then finds the fuse box and three control boxes in that layout and has each box build its own
 * rows, so it needs the content view in place first. The fuse box stores its switch state in
 * PREF_NAME under PREF_KEY and is given the sindi_content area.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.os.Bundle;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;

public class SindiSettingsActivity extends QStarSettingsAbsActivity {

    /**
     * Pref Name & Key definitions.
     */
    final static public String PREF_NAME = "pref_icon_blacklist";
    /**
     * Name and key share one string, used by the fuse box. The clock box rows use PREF_NAME with
     * their own keys.
     */
    final static public String PREF_KEY = "pref_icon_blacklist";

    private FuseBoxSwitchRow mFuseBox;
    private QStarAbsControlBox mChunoController;
    private QStarAbsControlBox mClockController;

    private QStarAbsControlBox mSysIconsController;
    
    @Override
    protected void initViews() {
        // getActionBar returns null when the theme has no action bar, so the title and up button
        // are set only when one exists.
        if(this.getActionBar() != null) {
            this.getActionBar().setTitle("Simple Indicator");
            this.getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mFuseBox = this.findViewById(R.id.sindi_fusebox);
        mFuseBox.setPrefDB(PREF_NAME, PREF_KEY);
        mFuseBox.setControlArea((QStarFuseBoxControllableArea)this.findViewById(R.id.sindi_content));
        // The fuse box is switched on each time initViews runs.
        mFuseBox.setChecked(true);
        // These views must implement QStarAbsControlBox, or the assignment throws
        // ClassCastException.
        mChunoController = this.findViewById(R.id.sindi_choose_tray);
        mClockController = this.findViewById(R.id.sindi_clock);
        mSysIconsController = findViewById(R.id.sindi_sysicons);
        mChunoController.initViews();
        mClockController.initViews();
        mSysIconsController.initViews();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sindi_settings_activity);

    }


}
