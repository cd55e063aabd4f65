/*
 * Checks the indicator screens reached from the dashboard: status bar icon hiding, clock position
 * and AM/PM, and the clock date format list. Each test first confirms which screen a dashboard
 * indicator row starts, then builds that screen on its own, without the started intent, and clicks
 * its rows. Icon and clock rows are looked up through row, which matches a SindiIconSettingsRow by
 * DB key index rather than by child position. Results are read back from shared preferences,
 * Settings.Secure, System and Global, and from a broadcast the icon screen sends after a short
 * delay.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.peace.view.indicator.SindiClockSettingsRow;
import com.samsung.android.qstuner.peace.view.indicator.SindiIconSettingsRow;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiClockSettingsActivity;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiIconSettingsActivity;
import com.samsung.android.qstuner.utah.view.clock.QStarRadioGroup;
import com.samsung.android.qstuner.utah.view.clock.SindiClockDateFormatSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Status-bar icons, the clock and the clock date format. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test here runs at the Rune Coosa platform level.
        HostStandIns.install(Rune.DEVICE_PLATFORM_COOSA_VERSION);
        // master switch on: these screens close while it is off
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
    }

    /** Clicks dashboard indicator row {@code index} and returns the screen it starts. */
    private String openFromDashboard(int index) {
        // Returns only the class name of the started screen; the intent itself is dropped, so
        // callers build the screen separately.
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        ViewGroup rows = dashboard.findViewById(R.id.qstar_indicator_settings_dashboard_row_container);
        rows.getChildAt(index).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Scans the children of parentId and returns the first whose getDBKeyIndex equals dbKeyIndex;
     * every child is cast to SindiIconSettingsRow, so another child type fails with
     * ClassCastException, and no match fails with an AssertionError naming the index.
     */
    private static SindiIconSettingsRow row(Activity activity, int parentId, int dbKeyIndex) {
        ViewGroup parent = activity.findViewById(parentId);
        for (int i = 0; i < parent.getChildCount(); i++) {
            SindiIconSettingsRow row = (SindiIconSettingsRow) parent.getChildAt(i);
            if (row.getDBKeyIndex() == dbKeyIndex) return row;
        }
        throw new AssertionError("no row " + dbKeyIndex);
    }

    @Test
    public void hidingAnIconStoresItAndBroadcastsTheBlacklist() {
        assertEquals(SindiIconSettingsActivity.class.getName(), openFromDashboard(0));
        SindiIconSettingsActivity screen = Robolectric.buildActivity(SindiIconSettingsActivity.class).setup().get();
        // Drops broadcasts sent while the screen was set up so only those caused by the click are
        // counted.
        shadowOf(app).clearBroadcastIntents();

        row(screen, R.id.sysicons_control_box_row_parent, 36).performClick(); // wifi off
        // The hidden icon is stored as false under the wifi key string; the default true makes an
        // absent key fail the check.
        assertFalse(app.getSharedPreferences("pref_icon_blacklist", 0).getBoolean(app.getString(R.string.si_db_key_wifi), true));
        // Nothing is broadcast at the click itself; idling the main looper by 50 ms lets the
        // delayed send run.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR", sent.get(0).getAction());
        assertEquals("com.android.systemui", sent.get(0).getPackage());
        // The exact extra pins the order of tokens, with the newly hidden wifi last.
        assertEquals("rotate,headset,fuseboxon,rotate,headset,wifi", sent.get(0).getStringExtra("iconblacklist"));

        // Coosa: the network speed row writes Settings.Secure
        ViewGroup network = screen.findViewById(R.id.chuno_control_box_row_parent);
        // The last row in the network box is the network speed row; clicking it sets the secure
        // flag to 1.
        network.getChildAt(network.getChildCount() - 1).performClick();
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "quickstar_indicator_show_netspeed", 0));
    }

    @Test
    public void clockPositionIsExclusiveAndAmPmWritesTime12() {
        assertEquals(SindiClockSettingsActivity.class.getName(), openFromDashboard(1));
        SindiClockSettingsActivity screen = Robolectric.buildActivity(SindiClockSettingsActivity.class).setup().get();
        SindiClockSettingsRow left = screen.findViewById(R.id.clock_position_left_radio_button);
        SindiClockSettingsRow right = screen.findViewById(R.id.clock_position_right_radio_button);
        // Left is the position checked before any click.
        assertTrue(left.isChecked());

        // The two position rows act as a radio pair: checking right unchecks left, and the right
        // position token is added to the blacklist string in preferences.
        right.performClick();
        assertTrue(right.isChecked());
        assertFalse(left.isChecked());
        assertTrue(app.getSharedPreferences("pref_icon_blacklist", 0).getString("pref_icon_blacklist", "")
                .contains(app.getString(R.string.si_db_key_right_clock_position)));

        // The row with DB key index 55 is the AM/PM row; clicking it writes 12 to the system
        // time_12_24 setting.
        row(screen, R.id.clock_show_ampm_parent, 55).performClick();
        assertEquals("12", Settings.System.getString(app.getContentResolver(), "time_12_24"));

        // Row 57 toggles nothing; it starts the date format screen.
        row(screen, R.id.clock_show_ampm_parent, 57).performClick();
        assertEquals(SindiClockDateFormatSettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingADateFormatWritesPrefAndGlobalSetting() {
        // Built directly, not through the dashboard.
        SindiClockDateFormatSettingsActivity screen =
                Robolectric.buildActivity(SindiClockDateFormatSettingsActivity.class).setup().get();
        QStarRadioGroup group = screen.findViewById(R.id.sindi_clock_date_format_dashboard_radio_group);
        // The group offers six formats.
        assertEquals(6, group.getRowList().size());

        // Choosing row index 3 stores 3 in both the preference and the global setting, so the
        // stored value equals the row index, and only that row's radio button stays checked.
        group.getRowList().get(3).performClick();
        assertEquals(3, app.getSharedPreferences("sindi_date_format", 0).getInt("sindi_date_format", 0));
        assertEquals(3, Settings.Global.getInt(app.getContentResolver(), "quickstar_indicator_clock_date_format", 0));
        assertTrue(((RadioButton) group.getRowList().get(3).findViewById(R.id.radio_button)).isChecked());
        assertFalse(((RadioButton) group.getRowList().get(0).findViewById(R.id.radio_button)).isChecked());
    }
}
