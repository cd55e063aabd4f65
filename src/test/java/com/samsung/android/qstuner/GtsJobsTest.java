/*
 * One end-to-end test of the GTS provider calls, made through the host example's gtsCall and
 * gtsSetItem helpers. It seeds a preference and two secure settings, then reads every item group
 * and picks out two items by key. Next it sets one item and checks both places it is written.
 * Finally it resets and checks that the seeded quickstar_peace_key flag reads back as false.
 */
package com.samsung.android.qstuner;

import static com.samsung.android.qstuner.host.GtsAndBackupHostExample.gtsCall;
import static com.samsung.android.qstuner.host.GtsAndBackupHostExample.gtsSetItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The GTS app's requests to the GTS cell provider. */
@RunWith(RobolectricTestRunner.class)
public class GtsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
    }

    @Test
    public void groupsShowSavedValuesSetItemWritesSettingResetTurnsMainOff() {
        // commit writes synchronously, so the value is settled before the provider reads it.
        app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("quickstar_peace_key", true).commit();
        Settings.Secure.putInt(app.getContentResolver(), "quick_panel_percent_text", 1);
        // The expected value below gains a trailing comma, so the provider does not hand this
        // setting back verbatim.
        Settings.Secure.putString(app.getContentResolver(), "icon_blacklist", "rotate,headset");

        List<String> titles = new ArrayList<>();
        String percentText = null;
        String icons = null;
        // If a groups or items list is missing, the for-each loop throws a NullPointerException
        // and the test fails.
        for (Bundle group : gtsCall("getGtsItemGroups", null).<Bundle>getParcelableArrayList("groups")) {
            titles.add(group.getString("title"));
            for (Bundle item : group.<Bundle>getParcelableArrayList("items")) {
                // Matched by key, so an item's position inside its group does not matter; if a key
                // appears twice, the last value wins.
                if ("qstuner_gts_key_percent_text".equals(item.getString("key"))) {
                    percentText = item.getString("value");
                } else if ("qstuner_gts_key_indicator_icon".equals(item.getString("key"))) {
                    icons = item.getString("value");
                }
            }
        }
        // Exactly three group titles, in this order.
        assertEquals(List.of(app.getString(R.string.sindi_dashboard_box_stick_title),
                app.getString(R.string.qc_color_dashboard_stick_title),
                app.getString(R.string.qs_compose_main_title)), titles);
        assertEquals("1", percentText);
        // Only the default icons are hidden, so the value carries no main-switch marker.
        assertEquals("rotate,headset,", icons);

        // Setting landscape edit must update both the secure setting and the compose preference;
        // checking only one would miss a half-applied write.
        assertEquals("Pass", gtsSetItem("qstuner_gts_key_landscape_edit", "1").getString("result"));
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "quick_panel_landscape_edit", 0));
        assertTrue(app.getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE)
                .getBoolean("quick_panel_landscape_edit_pref_key", false));

        // Reset answers ResetPass, not the Pass of a single set. The default of true in getBoolean
        // means a key removed by the reset still reads true, so the check passes only if the flag
        // is written as false.
        assertEquals("ResetPass", gtsCall("resetUserConfigItems", null).getString("result"));
        assertFalse(app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE)
                .getBoolean("quickstar_peace_key", true));
    }
}
