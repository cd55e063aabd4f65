/*
 * Hosts the quick-settings advanced options screen. onCreate sets the layout and applies
 * system-bar window insets to the root view when it is present. initViews installs the toolbar as
 * the action bar with an up button. It reveals and initializes the compose control box only when
 * Rune.canSupportBeniComposeUX is true. onResume refreshes that box under the same check, and
 * always refreshes the notification and quick-settings control boxes.
 */
package com.samsung.android.qstuner.peace.view.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;
import com.samsung.android.qstuner.utils.Rune;

public class QuickSettingsAdvancedSettingsActivity extends QStarSettingsAbsActivity {
    private static final String TAG = "[QuickStar]QuickSettingsComposeSettingsActivity";

    @Override // com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
    protected void initViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.action_bar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getApplicationContext().getString(R.string.qs_compose_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // When the check fails, the compose box is neither shown nor initialized and keeps
        // whatever visibility the layout gives it.
        if (Rune.canSupportBeniComposeUX(getApplicationContext())) {
            findViewById(R.id.qstar_main_quick_settings_compose_control_box).setVisibility(View.VISIBLE);
            ((QStarAbsControlBox) findViewById(R.id.qstar_main_quick_settings_compose_control_box)).initViews();
        }
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_settings_advanced_settings_activity);
        // The insets are applied only when the layout contains the root id; if it is absent, they
        // are silently skipped.
        View root = findViewById(R.id.qstuner_activity_root);
        if (root != null) {
            ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(root);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/up finishes the activity and consumes the event; any other item is delegated to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same support check as initViews, so updateViews is only called on the compose
        // box when it was initialized; the other two boxes are cast and refreshed unconditionally.
        if (Rune.canSupportBeniComposeUX(getApplicationContext())) {
            ((QStarAbsControlBox) findViewById(R.id.qstar_main_quick_settings_compose_control_box)).updateViews();
        }
        ((QStarAbsControlBox) findViewById(R.id.qstar_main_noti_settings_control_box)).updateViews();
        ((QStarAbsControlBox) findViewById(R.id.qstar_main_quick_settings_control_box)).updateViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
