/*
 * Shows the settings screen for notification sort order. It binds a master fuse-box switch and an
 * optional criteria switch to stored preference keys, and forwards each toggle to the shared
 * notification manager. onCreate inflates the layout and gets the manager, which the switch
 * listeners set up in initViews read on every toggle. onPostResume re-reads the stored master
 * value and corrects the switch if the two have drifted apart.
 */
package com.samsung.android.qstuner.rio.view.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarNotificationManager;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;

public class NotiSortOrderSettingsActivity extends QStarSettingsAbsActivity {
    public static final String TAG = "QuickStar_NotiSortOrderSettingsActivity";
    private QStarNotificationManager mManager;
    private FuseBoxSwitchRow mFuseBox;

    @Override
    protected void initViews() {
        Context context = getApplicationContext();
        // Without an application context nothing is bound and mFuseBox stays null, which is why
        // onPostResume checks it for null.
        if (context == null) return;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(context.getString(R.string.noti_sort_order_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mFuseBox = findViewById(R.id.noti_sort_order_fusebox);
        // Both switches use the same preference group "notification_sort_order_rio" but separate
        // keys, so each keeps its own stored state.
        mFuseBox.setPrefDB("notification_sort_order_rio",
                "notification_sort_order_switch_rio");
        // The stored state is restored before the listener is attached, so this restore does not
        // push a redundant update to the manager.
        mFuseBox.setChecked(mFuseBox.isPrefOnDB());
        mFuseBox.setParentContainer((ViewGroup) findViewById(R.id.noti_sort_order_fusebox_container));
        mFuseBox.setControlArea((QStarFuseBoxControllableArea) findViewById(R.id.qstar_noti_sort_order_criteria_container));
        // Every user toggle is passed straight to the manager, so mManager must already be set by
        // onCreate when this fires.
        mFuseBox.setOnCheckedChangeListener((buttonView, isChecked) -> mManager.updateNotificationSortOrderSwitch(isChecked));

        QStarSettingsSwitch criteriaSectionSwitch = findViewById(R.id.qstar_noti_sort_order_criteria_section_switch);
        // The criteria switch may be absent from the layout, and then the text alignment below is
        // skipped as well.
        if (criteriaSectionSwitch != null) {
            criteriaSectionSwitch.setPrefDB("notification_sort_order_rio", "notification_sort_order_criteria_time_section_switch_rio");
            criteriaSectionSwitch.setChecked(criteriaSectionSwitch.isPrefOnDB());
            criteriaSectionSwitch.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> mManager.updateNotificationSortOrderTimeWithSectionModel(isChecked));

            TextView criteriaSectionText = findViewById(R.id.qstar_noti_sort_order_criteria_section_text);
            TextView helpText = findViewById(R.id.noti_sort_order_help_text);
            boolean isLayoutDirectionRTL = getApplicationContext().getResources().getConfiguration().
                    getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Both labels stay vertically centred; only the horizontal gravity changes, END for
            // right-to-left layouts and START otherwise.
            if(isLayoutDirectionRTL){
                criteriaSectionText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                helpText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            else{
                criteriaSectionText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                helpText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.noti_sort_order_settings_activity);
        // The manager is fetched from the application context, so it is not tied to this activity
        // instance.
        mManager = QStarNotificationManager.getInstance(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the toolbar up arrow is handled here; it closes the screen and returns true to
        // consume the event.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // When mFuseBox is null, both values are false and nothing changes; otherwise the switch
        // is reset only when it differs from the stored value.
        boolean curOn = mFuseBox != null && mFuseBox.isPrefOnDB();
        boolean preOn = mFuseBox != null && mFuseBox.isChecked();
        if (curOn != preOn) {
            mFuseBox.setChecked(curOn);
        }
    }
}
