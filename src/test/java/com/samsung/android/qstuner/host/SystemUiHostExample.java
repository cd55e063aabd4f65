package com.samsung.android.qstuner.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.qstuner.HostStandIns;
import com.samsung.android.qstuner.ohio.coloring.PluginQSColoringImpl;
import com.samsung.android.qstuner.ohio.slimindicator.SlimIndicatorBox;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.QsTunerContentProvider;
import com.samsung.systemui.splugins.coloring.PluginQSColoring;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the plug-in host com.android.systemui (its program is not rebuilt) for this app's two
 * plug-ins: creates each, calls onCreate(hostContext, pluginContext), hands the colouring plug-in a
 * Callback that records what it tells the host, calls onPluginConnected(), reads the getters and
 * calls onDestroy(). Setting: -Dqstuner.platform.level=N (host level, default 11000; the colouring
 * plug-in stands aside from Rio 4003 on, so 2003 shows it at work).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemUiHostExample {

    /** The host's side of the colouring plug-in's Callback: keeps each call in order. */
    public static class RecordingCallback implements PluginQSColoring.Callback {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void applyColoring(boolean enabled) {
            calls.add("applyColoring(" + enabled + ")");
        }

        @Override
        public void applyColoringBlurEffect(boolean enabled, float amount) {
            calls.add("applyColoringBlurEffect(" + enabled + ", " + amount + ")");
        }

        @Override
        public void applyColoringDimEffect(boolean enabled, float amount) {
            calls.add("applyColoringDimEffect(" + enabled + ", " + amount + ")");
        }

        @Override
        public void applyNotificationColoring(boolean enabled) {
            calls.add("applyNotificationColoring(" + enabled + ")");
        }
    }

    /** The host's own context, in which it runs the plug-ins. */
    public static Context hostContext() {
        try {
            return RuntimeEnvironment.getApplication().createPackageContext(HostStandIns.SYSTEMUI, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plug-in's own package context. */
    public static Context pluginContext() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app's settings provider as the plug-ins reach it: they run inside the host, so every call
     * carries the host's package.
     */
    public static QsTunerContentProvider provider() {
        QsTunerContentProvider provider = Robolectric.setupContentProvider(
                QsTunerContentProvider.class, QsTunerContentProvider.AUTHORITY);
        shadowOf(provider).setCallingPackage(HostStandIns.SYSTEMUI);
        return provider;
    }

    /**
     * The app's saved state from an earlier session (not the host's part): master switch on, the
     * Wi-Fi icon hidden and one panel colouring applied (icon-on blue, label white).
     */
    public static void saveUserSession() {
        Context app = pluginContext();
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
        app.getSharedPreferences("pref_icon_blacklist", 0).edit()
                .putString("pref_icon_blacklist", "fuseboxon,wifi").commit();
        app.getSharedPreferences("systemui_qpanel_coloring_pref", 0).edit().putString("paece_applied_coloring_info",
                QStarColoringInfo.convertInfoToString(
                        new QStarColoringInfo(0xFF2196F3, 0xFF9E9E9E, 0xFFFFFFFF, 0xFF000000, 0, false, 0))).commit();
    }

    public static PluginQSColoringImpl connectColoring(PluginQSColoring.Callback callback) {
        PluginQSColoringImpl coloring = new PluginQSColoringImpl();
        coloring.onCreate(hostContext(), pluginContext());
        coloring.setCallback(callback);
        coloring.onPluginConnected();
        settle();
        return coloring;
    }

    public static SlimIndicatorBox connectSlimIndicator() {
        SlimIndicatorBox box = new SlimIndicatorBox();
        box.onCreate(hostContext(), pluginContext());
        box.onPluginConnected();
        settle();
        return box;
    }

    /** Lets the broadcasts and delayed work the plug-ins started run on the host's main thread. */
    public static void settle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        HostStandIns.install(Integer.getInteger("qstuner.platform.level", 11000));
        provider();
        saveUserSession();

        RecordingCallback callback = new RecordingCallback();
        PluginQSColoringImpl coloring = connectColoring(callback);
        SlimIndicatorBox box = connectSlimIndicator();

        System.out.println("[host] colouring plug-in v" + coloring.getVersion() + " told the host: " + callback.calls);
        StringBuilder colours = new StringBuilder();
        for (int type = 0; type <= 6; type++) {
            colours.append(String.format(" %d=#%08X", type, coloring.getQSColoringColor(type)));
        }
        System.out.println("[host] colouring enabled=" + coloring.isQSColoringEnabled()
                + " alpha=" + coloring.getQSColoringBackgroundAlpha() + " colours" + colours
                + " blur=" + coloring.isQSColoringBlurEffectEnabled() + "/" + coloring.getQSColoringBlurEffectAmount()
                + " dim=" + coloring.isQSColoringDimEffectEnabled() + "/" + coloring.getQSColoringDimEffectAmount()
                + " notification=" + coloring.isNotificationColoringEnabled()
                + " preferOpenTheme=" + coloring.isUserPreferOpenTheme());
        System.out.println("[host] slim-indicator plug-in v" + box.getVersion()
                + " blacklist=" + box.getBlackListDB() + " model=" + box.getModel()
                + "; Settings icon_blacklist=" + iconBlacklist());

        coloring.onDestroy();
        box.onDestroy();
        System.out.println("[host] both plug-ins destroyed; Settings icon_blacklist=" + iconBlacklist());
    }

    private static String iconBlacklist() {
        return Settings.Secure.getString(hostContext().getContentResolver(), "icon_blacklist");
    }
}
