/*
 * Tells whether the package in PACKAGE_NAME_THEMEPARK is installed at version code
 * VERSION_CODE_THEMEPARK2 or higher, and holds string names for a provider authority, its methods,
 * columns and overlay kinds. isSupport first checks installation through isRequiredAppInstalled,
 * then reads the version code and compares it.
 */
package com.samsung.android.qstuner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ThemeProviderHelper {

    public static String AUTHORITY = "com.samsung.android.themedesigner.ThemeProvider";
    public static String METHOD_APPLY = "apply";
    public static String METHOD_UNAPPLY = "unapply";
    public static String METHOD_DELETE = "delete";


    public static final String PACKAGE_NAME_THEMEPARK = "com.samsung.android.themedesigner";
    public static final int VERSION_CODE_THEMEPARK2 = 110000000;

    public static String TITLE = "title";
    public static String UID = "unique_id";
    public static String APPLIED = "applied";
    public static String PREVIEW = "preview";
    public static String PREVIEW_DARK = "preview_dark";

    public static String OVERLAY_HONEBOARD = "Keypad";
    public static String OVERLAY_QUICKSTAR = "NotificationPanel";
    public static String OVERLAY_VOLUME = "VolumePanel";

    /**
     * Built from the other fields when the class loads, so reassigning those public fields later
     * does not change this array.
     */
    public static String[] columns = {TITLE, UID, APPLIED, PREVIEW, PREVIEW_DARK};


    private static int getPackageVersionCode(Context c, String packageName) {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(packageName, 0);
            // A missing package falls through to 0, which is below any positive minimum version.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // package does not exist.
        }

        return 0;
    }

    private static boolean isPackageInstalled(String packageName, PackageManager manager) {
        try {
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // package does not exist.
        }

        return false;
    }

    /**
     * Returns false at the first package not found and true when all are present, including for an
     * empty array.
     */
    private static boolean isRequiredAppInstalled(String packages[], Context c) {
        PackageManager m = c.getPackageManager();

        for (String packagename : packages) {
            if (!isPackageInstalled(packagename, m)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks whether the Theme Park app is installed with a supported version code.
     */
    public static boolean isSupport(Context context) {
        boolean isRequiredInstalled = isRequiredAppInstalled(
                        new String[]{
                                        PACKAGE_NAME_THEMEPARK,
                        },
                        context
        );

        if (!isRequiredInstalled) {
            return false;
        }

        int versionCode = getPackageVersionCode(context, PACKAGE_NAME_THEMEPARK);
        // The minimum is inclusive: version code 110000000 passes, 109999999 fails.
        return VERSION_CODE_THEMEPARK2 <= versionCode;
    }
}
