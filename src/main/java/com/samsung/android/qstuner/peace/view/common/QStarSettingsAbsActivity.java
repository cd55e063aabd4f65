/*
 * A base activity for settings screens. It builds the views in onPostCreate through the initViews
 * hook. On every resume it closes itself if Rune reports desktop mode or the fuse box preference
 * is off. It reports multi-window changes to QStarMainManager.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.utils.Rune;

public abstract class QStarSettingsAbsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart and any state restore, so subclasses build views once
        // the activity is fully created.
        initViews();
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Rune.isDesktopMode(getApplicationContext())) {
            finish();
        }

        // Checked on every resume, so turning the fuse box preference off elsewhere closes this
        // screen when the user returns.
        if (!QStarMainManager.getInstance(getApplicationContext()).isFuseBoxValueOnPref()) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        QStarMainManager.getInstance(getApplicationContext())
                .setMultiWindowState(isInMultiWindowMode);
    }
}
