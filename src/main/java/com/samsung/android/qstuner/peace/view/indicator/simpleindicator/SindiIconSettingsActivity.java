/*
 * Shows the status bar icon settings screen by hosting two control boxes from the layout, the
 * Chuno box and the system icons box. onCreate sets the layout and insets, and initViews builds
 * both boxes and aligns the warning text. onResume asks each box to refresh its rows, and onStop
 * clears QStarIndicatorManager's cache.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;

public class SindiIconSettingsActivity extends QStarSettingsAbsActivity {
    private QStarAbsControlBox mChunoController;
    private QStarAbsControlBox mSysIconsController;

    @Override
    protected void initViews() {
        final Toolbar toolbar = findViewById(R.id.action_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getApplicationContext().getString(R.string.sindi_sysicon_settings_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Both views are used as QStarAbsControlBox without null checks, so both ids must exist in
        // this layout and their views must implement that interface.
        mChunoController = findViewById(R.id.chuno_control_box_container);
        mSysIconsController = findViewById(R.id.sysicons_control_box_container);

        mChunoController.initViews();
        mSysIconsController.initViews();

        updateWarningText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sindi_icon_settings_activity);

        View rootView = findViewById(R.id.qstuner_activity_root);
        if (rootView != null) {
            ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(rootView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guards the refresh calls in case initViews has not assigned these fields.
        if (mChunoController != null) {
            mChunoController.updateViews();
        }

        if (mSysIconsController != null) {
            mSysIconsController.updateViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        QStarIndicatorManager.getInstance(SindiIconSettingsActivity.this)
                .clearCache();
    }

    /**
     * Sets the warning guide's gravity from the layout direction: CENTER_VERTICAL combined with
     * END in RTL and with START otherwise. For example, an RTL locale gives CENTER_VERTICAL | END.
     */
    private void updateWarningText() {
        Context context = getApplicationContext();
        boolean isRtL = context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
        int gravity = Gravity.CENTER_VERTICAL |
                (isRtL ? Gravity.END : Gravity.START);

        TextView warningTextView = findViewById(R.id.sindi_sysicons_warning_guide);
        warningTextView.setGravity(gravity);
    }
}
