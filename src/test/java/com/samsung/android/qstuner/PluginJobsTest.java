package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.qstuner.host.SystemUiHostExample;
import com.samsung.android.qstuner.host.SystemUiHostExample.RecordingCallback;
import com.samsung.android.qstuner.ohio.coloring.PluginQSColoringImpl;
import com.samsung.android.qstuner.ohio.slimindicator.SlimIndicatorBox;
import com.samsung.android.qstuner.utils.QsTunerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings provider, the colouring plug-in, the slim-indicator plug-in and its receiver. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    /**
     * The Robolectric application whose shared preferences and content resolver the plug-ins read
     * and write in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private QsTunerContentProvider provider;

    @Before
    public void setUp() {
        HostStandIns.install(11000);
        provider = SystemUiHostExample.provider();
        SystemUiHostExample.saveUserSession();
    }

    @Test
    public void providerAnswersHostAndRefusesOtherCallers() {
        ContentResolver host = SystemUiHostExample.hostContext().getContentResolver();
        // The returned Bundle is keyed by the name of the called method; for the host caller it
        // carries the saved value as one comma-joined string.
        assertEquals("fuseboxon,wifi", host.call(QsTunerContentProvider.CONTENT_URI, "getSIValue()", null, null)
                .getString("return getSIValue()"));
        // Once the provider sees a different calling package, the same call yields null instead of
        // a Bundle.
        shadowOf(provider).setCallingPackage("com.example.other");
        assertNull(host.call(QsTunerContentProvider.CONTENT_URI, "getSIValue()", null, null));
    }

    @Test
    public void slimIndicatorRestoresSavedSettingsOnConnectAndRollsBackOnDestroy() {
        // Saved preferences the plug-in should copy on connect: date format 2 lands in a global
        // key, and each boolean true arrives as a secure int of 1.
        app.getSharedPreferences("sindi_date_format", 0).edit().putInt("sindi_date_format", 2).commit();
        app.getSharedPreferences("quick_panel_compose_pref", 0).edit()
                .putBoolean("quick_panel_landscape_edit_pref_key", true).commit();
        app.getSharedPreferences("quickstar_indicator_secure_pref", 0).edit()
                .putBoolean("quickstar_indicator_show_netspeed", true).commit();
        ContentResolver settings = app.getContentResolver();

        SlimIndicatorBox box = SystemUiHostExample.connectSlimIndicator();
        // onDestroy below leaves only the first two entries, so connecting appended the two saved
        // entries after those already present.
        assertEquals("rotate,headset,fuseboxon,wifi", Settings.Secure.getString(settings, "icon_blacklist"));
        assertEquals(2, Settings.Global.getInt(settings, "quickstar_indicator_clock_date_format", 0));
        assertEquals(1, Settings.Secure.getInt(settings, "quick_panel_landscape_edit", 0));
        assertEquals(1, Settings.Secure.getInt(settings, "quickstar_indicator_show_netspeed", 0));

        box.onDestroy();
        assertEquals("rotate,headset", Settings.Secure.getString(settings, "icon_blacklist"));
        // The default of -1 shows the key was set back to 0 rather than removed.
        assertEquals(0, Settings.Global.getInt(settings, "quickstar_indicator_clock_date_format", -1));
    }

    @Test
    public void coloringBroadcastReachesHostCallbackWithSavedColours() {
        // The host level is raised before connecting, so the colouring checks below run at this
        // level.
        HostStandIns.setPlatformLevel(2003);
        RecordingCallback callback = new RecordingCallback();

        PluginQSColoringImpl coloring = SystemUiHostExample.connectColoring(callback);
        // Passing the recorded list as the message makes a failing run show every call the plug-in
        // made.
        assertTrue(callback.calls.toString(), callback.calls.contains("applyNotificationColoring(true)"));
        // Whatever came before, applyColoring(true) must be the last call recorded.
        assertEquals("applyColoring(true)", callback.calls.get(callback.calls.size() - 1));
        // Slots 1 and 2 read back the colours that connecting delivered.
        assertEquals(0xFFFFFFFF, coloring.getQSColoringColor(1));
        assertEquals(0xFF2196F3, coloring.getQSColoringColor(2));
    }

    @Test
    public void removingLauncherHostAppResetsSettingsThroughReceiver() {
        HostStandIns.setPlatformLevel(2003);
        // Saved freeform menu choice that connecting the slim indicator turns into the global
        // value 1.
        app.getSharedPreferences("notification_multi_window_peace", 0).edit()
                .putBoolean("notification_freeform_menuitem_peace", true).commit();
        ContentResolver settings = app.getContentResolver();
        SystemUiHostExample.connectSlimIndicator();
        assertEquals(1, Settings.Global.getInt(settings, "notification_freeform_menuitem", 0));

        // An update sends a removal flagged as replacing before the replaced broadcast: nothing resets.
        RecordingCallback callback = new RecordingCallback();
        PluginQSColoringImpl coloring = SystemUiHostExample.connectColoring(callback);
        // EXTRA_REPLACING true marks this removal as part of an update; settle gives the receiver
        // its turn to run.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + HostStandIns.GOODLOCK))
                .putExtra(Intent.EXTRA_REPLACING, true));
        SystemUiHostExample.settle();
        // Nothing was reset: there was no applyColoring(false), slot 2 keeps its colour, and the
        // global value stays 1.
        assertFalse(callback.calls.contains("applyColoring(false)"));
        assertEquals(0xFF2196F3, coloring.getQSColoringColor(2));
        assertEquals(1, Settings.Global.getInt(settings, "notification_freeform_menuitem", 0));

        // Uninstalling first makes the package really absent when the unflagged removal broadcast
        // arrives.
        HostStandIns.uninstall(HostStandIns.GOODLOCK);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + HostStandIns.GOODLOCK)));
        SystemUiHostExample.settle();
        // After a real removal the icon list is deleted and the freeform setting goes back to 0.
        assertNull(Settings.Secure.getString(settings, "icon_blacklist"));
        assertEquals(0, Settings.Global.getInt(settings, "notification_freeform_menuitem", -1));
    }
}
