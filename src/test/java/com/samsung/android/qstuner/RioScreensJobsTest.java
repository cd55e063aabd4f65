/*
 * Opens two rio screens directly by explicit intent at host level 4003, with the master switch on,
 * and checks the global settings they write. The swipe screen first runs a three-step tour: each
 * step's marker must be visible before next is clicked. After the last step, once delayed tasks
 * have run, the tour's next button is gone and its first-run preference reads false.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.samsung.android.qstuner.rio.view.panel.FullQsExpandedSettingsActivity;
import com.samsung.android.qstuner.rio.view.tiles.QsTileLayoutCustomMatrixSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Rio screens started by explicit intent: swipe-to-full-QS with its tour, tile matrix. */
@RunWith(RobolectricTestRunner.class)
public class RioScreensJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(4003);
        // Master switch on, so the switches and sliders below write their settings.
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
    }

    @Test
    public void tourStepsThroughTargetsThenSwitchAndSliderWriteGlobal() {
        FullQsExpandedSettingsActivity screen = Robolectric.buildActivity(FullQsExpandedSettingsActivity.class,
                new Intent(app, FullQsExpandedSettingsActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = screen.getWindow().getDecorView();
        // Each turn checks that the step's marker is visible and then advances, so three clicks of
        // next finish the tour.
        int[] steps = {R.id.current_step0, R.id.current_step1, R.id.current_step2};
        for (int step : steps) {
            assertEquals(View.VISIBLE, decor.findViewById(step).getVisibility());
            decor.findViewById(R.id.next).performClick();
        }
        // Idling one second of main-looper time lets tasks posted with a delay run before the
        // tour's views are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Null means the next button was removed from the hierarchy, not merely hidden.
        assertNull(decor.findViewById(R.id.next));
        // The default of true means a false result can only come from a stored value.
        assertFalse(app.getSharedPreferences("swipe_to_quick_setting", 0)
                .getBoolean("swipe_to_quick_setting_qs_expanded_settings_activity_first_run", true));

        screen.findViewById(R.id.pane_setting_expand_setting_container).performClick();
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "swipe_directly_to_quick_setting", 0));
        ((SeekBar) screen.findViewById(R.id.bg_transparency_seekbar)).setProgress(30);
        assertEquals(30, Settings.Global.getInt(app.getContentResolver(), "swipe_directly_to_quick_setting_area", 0));
    }

    @Test
    public void tileMatrixSwitchWritesGlobal() {
        QsTileLayoutCustomMatrixSettingsActivity screen = Robolectric.buildActivity(
                QsTileLayoutCustomMatrixSettingsActivity.class,
                new Intent(app, QsTileLayoutCustomMatrixSettingsActivity.class)).setup().get();
        screen.findViewById(R.id.qs_tile_layout_custom_matrix_fusebox).performClick();
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "quickstar_qs_tile_layout_custom_matrix", 0));
    }
}
