package com.samsung.android.qstuner;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.samsung.android.themedesigner.ThemeManagerService;
import com.samsung.android.themedesigner.ThemeProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The theme app com.samsung.android.themedesigner as a plain stand-in: its package (version code,
 * a launcher activity), its theme provider and, for the older levels, its theme-manager service.
 */
public final class ThemeAppStandIn {
    public static final String PACKAGE = "com.samsung.android.themedesigner";
    /** A version the app supports (Rune.QSTUNER_SUPPORT_THEMEPARK_VERSION or later). */
    public static final long SUPPORTED_VERSION = 110000000L;

    /**
     * Null until install runs, and replaced on each install.
     */
    private static ThemeManagerService sService;

    private ThemeAppStandIn() {
    }

    public static void install(long versionCode) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        // Tests pass a version just below the supported one to reach the update dialog path.
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(PACKAGE, PACKAGE + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // Registers the provider so that resolver queries on its authority reach this instance.
        Robolectric.setupContentProvider(ThemeProvider.class, ThemeProvider.AUTHORITY);

        sService = Robolectric.setupService(ThemeManagerService.class);
        // The bind is matched by action and package, and the reply pairs the service's component
        // name with the binder from onBind.
        Intent bind = new Intent(ThemeParkWrapper.THEME_MANAGER_ACTION).setPackage(ThemeParkWrapper.THEME_MANAGER_PACKAGE);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(PACKAGE, ThemeManagerService.class.getName()), sService.onBind(bind));
    }

    /** The theme-manager service of the installed stand-in. */
    public static ThemeManagerService service() {
        return sService;
    }
}
