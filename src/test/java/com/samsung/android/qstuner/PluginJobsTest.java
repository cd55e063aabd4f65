package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.qstuner.host.SystemUiHostExample;
import com.samsung.android.qstuner.host.SystemUiHostExample.RecordingCallback;
import com.samsung.android.qstuner.ohio.coloring.PluginQSColoringImpl;
import com.samsung.android.qstuner.ohio.slimindicator.SlimIndicatorBox;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.QsTunerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** J19 settings provider, J20 colouring plug-in, J21 slim-indicator plug-in and its receiver. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private QsTunerContentProvider provider;

    @Before
    public void setUp() {
        HostStandIns.install(11000);
        provider = SystemUiHostExample.provider();
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
        app.getSharedPreferences("pref_icon_blacklist", 0).edit()
                .putString("pref_icon_blacklist", "fuseboxon,wifi").commit();
    }

    @Test
    public void providerAnswersHostAndRefusesOtherCallers() {
        ContentResolver host = SystemUiHostExample.hostContext().getContentResolver();
        assertEquals("fuseboxon,wifi", host.call(QsTunerContentProvider.CONTENT_URI, "getSIValue()", null, null)
                .getString("return getSIValue()"));
        shadowOf(provider).setCallingPackage("com.example.other");
        assertNull(host.call(QsTunerContentProvider.CONTENT_URI, "getSIValue()", null, null));
    }

    @Test
    public void slimIndicatorRestoresSavedSettingsOnConnectAndRollsBackOnDestroy() {
        app.getSharedPreferences("notification_sort_order_rio", 0).edit()
                .putBoolean("notification_sort_order_switch_rio", true)
                .putInt("notification_sort_order_criteria_rio", 2).commit();
        app.getSharedPreferences("quick_panel_compose_pref", 0).edit()
                .putBoolean("quick_panel_landscape_edit_pref_key", true).commit();
        app.getSharedPreferences("quickstar_indicator_secure_pref", 0).edit()
                .putBoolean("quickstar_indicator_show_netspeed", true).commit();
        ContentResolver settings = app.getContentResolver();

        SlimIndicatorBox box = SystemUiHostExample.connectSlimIndicator();
        assertEquals("rotate,headset,fuseboxon,wifi", Settings.Secure.getString(settings, "icon_blacklist"));
        assertEquals(2, Settings.Global.getInt(settings, "notification_sort_order", 0));
        assertEquals(1, Settings.Secure.getInt(settings, "quick_panel_landscape_edit", 0));
        assertEquals(1, Settings.Secure.getInt(settings, "quickstar_indicator_show_netspeed", 0));

        box.onDestroy();
        assertEquals("rotate,headset", Settings.Secure.getString(settings, "icon_blacklist"));
        assertEquals(0, Settings.Global.getInt(settings, "notification_sort_order", -1));
    }

    @Test
    public void coloringBroadcastReachesHostCallbackWithSavedColours() {
        HostStandIns.setPlatformLevel(2003);
        int on = 0xFF2196F3;
        int font = 0xFFFFFFFF;
        app.getSharedPreferences("systemui_qpanel_coloring_pref", 0).edit().putString("paece_applied_coloring_info",
                QStarColoringInfo.convertInfoToString(new QStarColoringInfo(on, 0xFF9E9E9E, font, 0xFF000000, 0, false, 0)))
                .commit();
        RecordingCallback callback = new RecordingCallback();

        PluginQSColoringImpl coloring = SystemUiHostExample.connectColoring(callback);
        assertTrue(callback.calls.toString(), callback.calls.contains("applyNotificationColoring(true)"));
        assertEquals("applyColoring(true)", callback.calls.get(callback.calls.size() - 1));
        assertEquals(font, coloring.getQSColoringColor(1));
        assertEquals(on, coloring.getQSColoringColor(2));
    }

    @Test
    public void removingLauncherHostAppResetsSettingsThroughReceiver() {
        HostStandIns.setPlatformLevel(2003);
        app.getSharedPreferences("notification_multi_window_peace", 0).edit()
                .putBoolean("notification_freeform_menuitem_peace", true).commit();
        ContentResolver settings = app.getContentResolver();
        SystemUiHostExample.connectSlimIndicator();
        assertEquals(1, Settings.Global.getInt(settings, "notification_freeform_menuitem", 0));

        HostStandIns.uninstall(HostStandIns.GOODLOCK);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + HostStandIns.GOODLOCK)));
        SystemUiHostExample.settle();
        assertNull(Settings.Secure.getString(settings, "icon_blacklist"));
        assertEquals(0, Settings.Global.getInt(settings, "notification_freeform_menuitem", -1));
    }
}
