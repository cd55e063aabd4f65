/*
 * Covers app launch routing and the main dashboard at platform level 11000. launch builds the
 * launcher activity, requires it to be finishing right after setup and returns the intent it
 * started, or null when it started none; the routing tests pair that with the toast shown. Other
 * tests click dashboard items and check the started screen or toast, the analytics records sent
 * when the dashboard is destroyed, and the fuse box master switch's stored state and delayed
 * broadcasts.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.samsung.android.goodlock.AnalyticsProvider;
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsAdvancedSettingsActivity;
import com.samsung.android.qstuner.peace.view.themepark.QuickSettingsDashboardBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

/** Launch routing (the older level's route: OhioJobsTest) and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
    }

    private Intent launch() {
        ActivityController<QsTunerActivity> launcher = Robolectric.buildActivity(QsTunerActivity.class).setup();
        // The launcher never stays open; it must be finishing after setup whichever route it took.
        assertTrue(launcher.get().isFinishing());
        // null here means no screen was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherOpensDashboardAtNewestLevel() {
        assertEquals(QStarMainDashboardActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherWithoutLauncherHostAppShowsToastAndOpensNothing() {
        // With the launcher host app removed, nothing opens and the not-found toast is shown.
        HostStandIns.uninstall(HostStandIns.GOODLOCK);
        assertNull(launch());
        assertEquals(app.getString(R.string.unplugged_toast_text_goodlock_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherWithFailedPluginShowsToastAndOpensNothing() {
        // all_splugin_load_failed is a comma-separated list of package names; listing this app's
        // package after another entry, x, makes the launcher stop with the plugin version toast.
        Settings.Secure.putString(app.getContentResolver(), "all_splugin_load_failed", "x," + app.getPackageName());
        assertNull(launch());
        assertEquals(app.getString(R.string.unplugged_toast_text_plugin_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewItemWithNoStoreShowsErrorToast() {
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        // checkActivities(true) makes starting an activity that nothing resolves throw, so the
        // menu item clicked next ends in the error toast.
        shadowOf(app).checkActivities(true);
        shadowOf(dashboard).clickMenuItem(R.id.qstuner_review_page);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.toast_error_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingDashboardSendsSettingLogsToLauncherHostApp() {
        // Destroying the dashboard right after setup triggers the log send; records() is then
        // searched for an SA.SettingPrefBuilder entry whose data has a SettingID.
        Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().destroy();
        assertTrue(AnalyticsProvider.records().stream().anyMatch(r -> r.first.equals("SA.SettingPrefBuilder")
                && r.second.getString("SettingID") != null));
    }

    @Test
    public void belowRioQuickSettingsBoxStillOpensAdvancedScreen() {
        // Lowers the platform level to 3003 after install; the compose row must still be shown and
        // open the advanced screen.
        HostStandIns.setPlatformLevel(3003);
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        View row = dashboard.getWindow().getDecorView().findViewWithTag(QuickSettingsDashboardBox.QUICK_SETTINGS_COMPOSE_ROW_TAG);
        assertTrue(row.isShown());
        row.performClick();
        assertEquals(QuickSettingsAdvancedSettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void masterSwitchStoresStateAndPushesFeaturesAfterDelay() {
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        FuseBoxSwitchRow fuseBox = dashboard.findViewById(R.id.fusebox);
        // The switch starts off, since this class never stores the master switch as on.
        assertFalse(fuseBox.isChecked());
        shadowOf(app).clearBroadcastIntents();

        // Clicking stores true at once, but the feature broadcast is delayed: none after 200 ms,
        // one by 400 ms, so the delay lies in (200, 400] ms.
        fuseBox.performClick();
        assertTrue(app.getSharedPreferences("quickstar_peace_pref", 0).getBoolean("quickstar_peace_key", false));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR", sent.get(0).getAction());
        // With the switch on, the blacklist extra carries fuseboxon.
        assertTrue(sent.get(0).getStringExtra("iconblacklist").contains("fuseboxon"));

        // Turning it off stores false at once.
        fuseBox.performClick();
        assertFalse(app.getSharedPreferences("quickstar_peace_pref", 0).getBoolean("quickstar_peace_key", true));
        // Another 400 ms covers the delay; the last intent is checked because the list still holds
        // the earlier one.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        List<Intent> after = shadowOf(app).getBroadcastIntents();
        assertFalse(after.get(after.size() - 1).getStringExtra("iconblacklist").contains("fuseboxon"));
    }
}
