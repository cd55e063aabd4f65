/*
 * Answers feature-gating questions for the rest of the app and supplies a few color and
 * display-cutout helpers. Most gates combine two checks: canThisDeviceSupportYourUX compares a
 * platform integer against a threshold, and canThisAppSupportYourUX compares this app's four-part
 * version name against a dotted version constant. The platform integer is read by reflection from
 * the system UI package and cached in a static field on first use. Other predicates read system
 * properties, floating features, settings or framework resources directly. Two static fields, the
 * platform cache and the NSSL drawing flag, are mutable state shared by every caller.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.feature.SemCarrierFeature;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.gtscell.utils.GtsCellUtils;
import com.samsung.android.qstuner.R;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Rune {
    /**
     * Platform thresholds, each compared with the cached device value using >=, so a device
     * qualifies for every threshold at or below its own value; the two Ohio entries share 1003 and
     * are interchangeable in any comparison.
     */
    public static final int DEVICE_PLATFORM_SINDI_OHIO_VERSION = 1003;
    public static final int DEVICE_PLATFORM_SINDI_OHIO81_VERSION = 1003;
    public static final int DEVICE_PLATFORM_SINDI_PEACE_VERSION = 2003;
    public static final int DEVICE_PLATFORM_QUEEN_VERSION = 3003;
    public static final int DEVICE_PLATFORM_RIO_VERSION = 4003;
    public static final int DEVICE_PLATFORM_SOLO_VERSION = 5003;
    public static final int DEVICE_PLATFORM_TIGER_VERSION = 6004;
    public static final int DEVICE_PLATFORM_UTAH_VERSION = 7004;
    public static final int DEVICE_PLATFORM_SUPPORT_CLOCK_DATE_FORMAT = 7005;
    public static final int DEVICE_PLATFORM_VINCE_VERSION = 8000;
    public static final int DEVICE_PLATFORM_BENI_VERSION = 9000;
    public static final int DEVICE_PLATFORM_BENI_COMPOSE_VERSION = 10000;
    public static final int DEVICE_PLATFORM_COOSA_VERSION = 11000;

    /**
     * Dotted app-version constants for canThisAppSupportYourUX, which needs at least four
     * dot-separated numeric parts and compares only the first four.
     */
    public static final String LAUNCHING_1ST_VERSION = "V 1.1.00.4";
    public static final String QSTUNER_OPEN_QUEEN_CODE = "3.1.00.0";
    public static final String QSTUNER_OPEN_RIO_CODE = "4.0.00.0";
    public static final String QSTUNER_OPEN_SOLO_CODE = "5.0.00.0";
    public static final String QSTUNER_OPEN_TIGER_CODE = "6.1.00.0";
    public static final String QSTUNER_OPEN_SMARTSWITCH = "6.3.06.29";
    public static final String QSTUNER_OPEN_GTS = "5.5.00.0";
    public static final String QSTUNER_OPEN_PEACE_CODE = "2.1.00.0";
    public static final String QSTUNER_2ND_SECURITY_ANALYSIS = "2.1.00.0";

    public static final String QSTUNER_PREPARE_QUEEN_CODE = "2.5.00.0";
    /**
     * Alias of the first platform threshold, 1003.
     */
    public static final int INIT_LAUNCHING_VERSION = DEVICE_PLATFORM_SINDI_OHIO_VERSION;

    /* PREPARE */
    public static final String QSTUNER_PREPARE_PEACE_CODE = "1.2.00.1";

    public static final String QSTUNER_PREPARE_SMARTSWITCH = "6.2.05.28";

    public static final String QSTUNER_PREPARE_GTS = "5.4.00.0";

    public static final String QSTUNER_PREPARE_THEMEPARK_NO_PACKAGE_INSTALL = "6.4.09.46";

    public static final boolean QSTUNER_DISABLE_DEX = true;
    public static final String QSTUNER_DISABLE_DEX_VERSION = "1.1.00.7";

    public static final String QSTUNER_PREPARE_TIGER_CODE = "6.0.00.0";
    public static final String QSTUNER_PREPARE_UTAH_CODE = "7.0.00.1";
    public static final String QSTUNER_PREPARE_VINCE_CODE = "8.0.00.0";
    public static final String QSTUNER_PREPARE_BENI_CODE = "9.0.00.0";
    public static final String QSTUNER_PREPARE_BENI_COMPOSE_CODE = "10.0.00.0";
    public static final String QSTUNER_PREPARE_COOSA_CODE = "11.0.00.0";

    /**
     * Both flags are true only when the build type is exactly "eng", and they are fixed once when
     * the class is initialized.
     */
    public static final boolean QSTUNER_ENABLE_OPTION_MENU = Build.TYPE.equals("eng") ? true : false;

    public static final boolean QSTUNER_ALLOW_LAUNCH_WITHOUT_GOODLOCK = Build.TYPE.equals("eng") ? true : false;

    public static final boolean SI_SYSTEMUI_LATE_START_BUG_FIX = true;
    public static final boolean SI_VOC_FOTA_BUG_FIX = true;
    public static final boolean SI_VOC_HOME_CARRIER_BUG_FIX = false;
    public static final boolean SI_ENABLE_2DEPTH_DEVELOPERS_EXPANDABLE_LIST = false;

    public static final boolean QSTUNER_ENABLE_PROGUARD = true;

    public static final boolean QSTUNER_ENABLE_AUTO_COLORING = true;

    public static final boolean PROFILE_SUPPORT = false;

    public static final int PROFILE_SUPPORT_VERSION_PATCH = 3;
    public static final int PROFILE_APPLIED_CODE_VERSION_PATCH = 2;

    /**
     * Minimum accepted by supportThemeParkVersion, compared with >=.
     */
    public static final long QSTUNER_SUPPORT_THEMEPARK_VERSION = 100806000;

    private static final String SYSTEMUI_PACKAGE = "com.android.systemui";
    private static final String NSSL_CLASS = "com.android.systemui.statusbar.notification.stack.NotificationStackScrollLayout";

    private static final int MAX_COLOR_LEVEL = 255;
    private static final int DEEP_COLOR_POINT = 200;

    private static final String TAG = "[QuickStar]Rune";

    private static final String TWO_PHONE_ACCOUNT = "two_account";

    private static final String FEATURE_NAME_ICON_BRANDING_CSC = "CscFeature_SystemUI_ConfigOpBrandingForIndicatorIcon";
    private static final String FEATURE_NAME_ICON_BRANDING_CARRIER = "CarrierFeature_SystemUI_ConfigOpBrandingForIndicatorIcon";
    private static final String CHINA_NETWORK_COUNTRY_ISO_CODE = "CN";
    /**
     * Branding codes matched by exact equality against the upper-cased feature strings read in
     * isSupportedChineseRcsImsIcon.
     */
    private static final ArrayList<String> CHINA_ICON_BRANDING = new ArrayList<String>(Arrays.asList("CHC", "CHM", "CHU", "CTC"));


    /**
     * Starts at 0 and becomes 1 only in setIsUsedNewNSSLBackgroundDrawing; only the value 1 reads
     * as true, and nothing in this class sets it back to 0.
     */
    private static int IS_USED_NEW_NSSL_BACKGROUND_DRAWING = 0;
    /**
     * Framework resource names looked up as strings in the "android" package; the main name is
     * used when isMain is true, the sub name otherwise.
     */
    private static String IDENTIFIER_MAIN_NAME = "config_mainBuiltInDisplayCutout";
    private static String IDENTIFIER_SUB_NAME = "config_subBuiltInDisplayCutout";
    private static String IDENTIFIER_TYPE = "string";
    private static String IDENTIFIER_DEFAULT_PACKAGE = "android";
    /**
     * A cutout spec ending with either suffix is excluded from the centered-cutout test; any other
     * non-empty spec counts as centered.
     */
    private static String SPEC_LEFT = "@left";
    private static String SPEC_RIGHT = "@right";

    /**
     * Cached platform version, where 0 means not loaded. While it stays 0, for example after a
     * failed reflective read, every device check calls initPlatformVersion again.
     */
    private static int DEVICE_PLATFORM_SINDI_MY_VERSION = 0;

    /**
     * Inverts the color at full opacity; the input's alpha is ignored.
     */
    public static int getReverseColor(int color) {
        return getReverseColor(MAX_COLOR_LEVEL, color);
    }

    /**
     * Each channel is subtracted from 255 and the given alpha replaces the input's alpha, e.g.
     * alpha 255 with color 0xFF204060 (32,64,96) gives (223,191,159).
     */
    public static int getReverseColor(int alpha, int color) {
        return Color.argb(alpha,
                MAX_COLOR_LEVEL - Color.red(color),
                MAX_COLOR_LEVEL - Color.green(color),
                MAX_COLOR_LEVEL - Color.blue(color));
    }

    public static boolean isCenterDisplayCutOutDevice(Resources resources) {
        return isCenterDisplayCutOutDevice(resources, true);
    }

    public static boolean isDisplayCutoutDevice(Resources resources) {
        return isDisplayCutoutDevice(resources, true);
    }

    public static boolean isPassSpecialModeToBlock(Context context) {
        return isPassSpecialModeToBlock(context, false);
    }

    /**
     * A device counts as center-cutout when the spec is non-empty and ends with neither side
     * suffix. A null Resources, a missing resource or any exception during lookup yields false,
     * and the exception is logged.
     */
    public static boolean isCenterDisplayCutOutDevice(Resources resources, boolean isMain) {
        boolean isCutOutDevice = false;
        if (resources == null) {
            return isCutOutDevice;
        }

        try {
            final String displayCutoutSpec = getDisplayCutoutSpec(resources, isMain);
            if (displayCutoutSpec != null
                    && !TextUtils.isEmpty(displayCutoutSpec)
                    && !displayCutoutSpec.endsWith(SPEC_LEFT)
                    && !displayCutoutSpec.endsWith(SPEC_RIGHT)) {
                isCutOutDevice = true;
            }
        } catch (Exception ex) {
            Log.w(TAG, "isCenterDisplayCutOutModel() Can not update - " + ex.toString());
        }

        return isCutOutDevice;
    }

    /**
     * Any non-empty cutout spec counts, whatever its position suffix; a missing resource gives a
     * null spec and therefore false.
     */
    public static boolean isDisplayCutoutDevice(Resources resources, boolean isMain) {
        boolean isCutOutDevice = false;
        if (resources == null) {
            return isCutOutDevice;
        }

        try {
            final String displayCutoutSpec = getDisplayCutoutSpec(resources, isMain);
            if (!TextUtils.isEmpty(displayCutoutSpec)) {
                isCutOutDevice = true;
            }
        } catch (Exception ex) {
            Log.w(TAG, "isDisplayCutoutModel() Can not update - " + ex.toString());
        }

        return isCutOutDevice;
    }

    /**
     * Returns true only for a non-null context that is not in desktop mode and not in split
     * window. Each blocking case shows a toast before returning false, and desktop mode is checked
     * before split window.
     */
    public static boolean isPassSpecialModeToBlock(Context context, boolean isSplitWindow) {
        boolean isPassSpecialMode = false;
        if (context != null) {
            if (isDesktopMode(context)) {
                isPassSpecialMode = false;
                // The empty string only reaches the log; the toast text is a fixed resource.
                makeDexMessage(context, "");
                Log.e(TAG, "isPassSpecialModeToBlock() dex");
            } else {
                isPassSpecialMode = true;
                if (isSplitWindow) {
                    isPassSpecialMode = false;
                    Toast.makeText(context,
                            R.string.toast_warining_text_disable_split_screen,
                            Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "isPassSpecialModeToBlock() split window");
                }
            }
        }

        return isPassSpecialMode;
    }

    /**
     * Both block helpers return the Rio gate directly, so "block" is true exactly when the Rio
     * platform and app-version checks pass.
     */
    public static boolean blockNotificationPopupWindow(Context context) {
        return canSupportRioUX(context);
    }

    public static boolean blockQSColoringUX(Context context) {
        return canSupportRioUX(context);
    }

    /**
     * Each UX gate checks the device threshold first and the app version second, and && stops at
     * the first false. The device check is the one that may trigger the one-time reflective
     * platform read.
     */
    public static boolean canSupportBeniComposeUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_BENI_COMPOSE_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_BENI_COMPOSE_CODE);
    }

    public static boolean canSupportBeniUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_BENI_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_VINCE_CODE);
    }

    public static boolean canSupportCoosaUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_COOSA_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_COOSA_CODE);
    }

    public static boolean canSupportGts(Context context) {
        return context != null && GtsCellUtils.isGtsAvailable(context)
                && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_SOLO_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_GTS);
    }

    /**
     * Reads the system property with default 0, so when the property is absent any positive
     * requested version gives false.
     */
    public static boolean canSupportOneUI(int version) {
        int oneUIVersion = SemSystemProperties.getInt("ro.build.version.oneui", 0);

        return oneUIVersion >= version;
    }

    /**
     * Also true for a null context, because canSupportPeaceUX returns false on null.
     */
    public static boolean canSupportOnlyOhioUX(Context context) {
        return !canSupportPeaceUX(context);
    }

    public static boolean canSupportPeaceUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_SINDI_PEACE_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_OPEN_PEACE_CODE);
    }

    public static boolean canSupportQueenUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_QUEEN_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_QUEEN_CODE);
    }

    public static boolean canSupportRioUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_RIO_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_OPEN_RIO_CODE);
    }

    public static boolean canSupportSmartSwitch(Context context) {
        return context != null && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_SOLO_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_OPEN_SMARTSWITCH);
    }

    public static boolean canSupportSoloUX(Context context) {
        return context != null && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_SOLO_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_OPEN_SOLO_CODE);
    }

    public static boolean canSupportTigerUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_TIGER_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_TIGER_CODE);
    }

    public static boolean canSupportUtahUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_UTAH_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_UTAH_CODE);
    }

    public static boolean canSupportVinceUX(Context context) {
        if (context == null) return false;

        return canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_VINCE_VERSION)
                && canThisAppSupportYourUX(context, QSTUNER_PREPARE_UTAH_CODE);
    }

    public static boolean canThisAppSupportYourUX(Context context, String yourUXVersion) {
        boolean canSupport = false;
        if (TextUtils.isEmpty(yourUXVersion)) return canSupport;

        String appVersion = Rune.getAppQsTunerVersionName(context);
        if (TextUtils.isEmpty(appVersion)) return canSupport;

        // Split uses the escaped regex "\\." so each literal dot separates the parts; parts after
        // the fourth are ignored.
        String parseAppVersion[] = appVersion.split("\\.");
        if (parseAppVersion == null || parseAppVersion.length < 4) {
            Log.e(TAG, "appVersion:" + appVersion);
            return canSupport;
        }

        int appMajor = Integer.valueOf(parseAppVersion[0]);
        int appMinor = Integer.valueOf(parseAppVersion[1]);
        int appPatch = Integer.valueOf(parseAppVersion[2]);
        int appBuild = Integer.valueOf(parseAppVersion[3]);

        String uxVersion[] = yourUXVersion.split("\\.");

        if (uxVersion == null || uxVersion.length < 4) {
            Log.e(TAG, "yourUXVersion:" + yourUXVersion);
            return canSupport;
        }

        int uxMajor = Integer.valueOf(uxVersion[0]);
        int uxMinor = Integer.valueOf(uxVersion[1]);
        int uxPatch = Integer.valueOf(uxVersion[2]);
        int uxBuild = Integer.valueOf(uxVersion[3]);

        if (appMajor > uxMajor) {
            canSupport = true;
            return canSupport;
        } else if (appMajor == uxMajor) {
            if (appMinor > uxMinor) {
                canSupport = true;
                return canSupport;
            } else if (appMinor == uxMinor) {
                if (appPatch > uxPatch) {
                    canSupport = true;
                    return canSupport;
                } else if (appPatch == uxPatch) {
                    if (appBuild >= uxBuild) canSupport = true;
                }
            }
        }

        return canSupport;
    }

    /**
     * Loads the platform value lazily on first use, then compares with >=; if loading fails the
     * cached value stays 0 and this returns false for every positive threshold.
     */
    public static boolean canThisDeviceSupportYourUX(Context context, int platformVersion) {
        if (DEVICE_PLATFORM_SINDI_MY_VERSION == 0) initPlatformVersion(context);

        return DEVICE_PLATFORM_SINDI_MY_VERSION >= platformVersion;
    }

    /**
     * Returns "" when the lookup fails, including for a null context, since the resulting
     * NullPointerException is caught by the generic handler. A null versionName from the package
     * info is passed through, and TextUtils.isEmpty treats it as empty downstream.
     */
    public static String getAppQsTunerVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppVersionPatch() - " + e);
        } catch (Exception e) {
            Log.e(TAG, "getAppVersionPatch() - " + e);
        }
        return versionName;
    }

    /**
     * Picks white text for darker colors and black for lighter ones. The channel average is
     * reduced by 30 when any channel exceeds 200, then compared with 200. For example,
     * (250,250,250) gives 250-30=220, so black; (210,100,100) gives about 136.7-30=106.7, so
     * white; (190,190,190) has no channel above 200, so it keeps 190 and gives white.
     */
    public static int getContrastingWhiteOrBlackColor(int color) {
        float darkness = 0.0f;
        int blackColor = Color.BLACK;
        int whiteColor = Color.WHITE;

        float average = (Color.red(color) + Color.green(color) + Color.blue(color)) / (3.0f);
        if (Color.red(color) > DEEP_COLOR_POINT
                || Color.green(color) > DEEP_COLOR_POINT
                || Color.blue(color) > DEEP_COLOR_POINT) {
            darkness = 30.0f;
        }
        average = average - darkness;

        return average < DEEP_COLOR_POINT ? whiteColor : blackColor;
    }

    /**
     * getIdentifier returns 0 when the resource does not exist, so the result stays null and
     * callers treat it as no cutout.
     */
    private static String getDisplayCutoutSpec(Resources resources, boolean isMain) {
        String displayCutoutSpec = null;
        if (resources == null) {
            return displayCutoutSpec;
        }

        int resData = resources.getIdentifier((isMain ? IDENTIFIER_MAIN_NAME : IDENTIFIER_SUB_NAME), IDENTIFIER_TYPE, IDENTIFIER_DEFAULT_PACKAGE);
        if (resData > 0) {
            displayCutoutSpec = resources.getString(resData);
        }

        return displayCutoutSpec;
    }

    /**
     * Averages each channel and truncates toward zero, dropping alpha so the result is opaque; for
     * example, red 255 and red 0 give (255+0)/2.0=127.5, stored as 127.
     */
    public static int getMedianColor(int color1, int color2) {
        final int red = (int) ((Color.red(color1) + Color.red(color2)) / 2.0);
        final int green = (int) ((Color.green(color1) + Color.green(color2)) / 2.0);
        final int blue = (int) ((Color.blue(color1) + Color.blue(color2)) / 2.0);

        return Color.rgb(red, green, blue);
    }

    /**
     * Returns the primary color of the strictly largest channel, and ties fall to the later
     * branches. For example, (100,100,50) gives GREEN because red is not greater than green,
     * (200,50,200) gives BLUE because red is not greater than blue, and equal channels give BLUE.
     */
    public static int getNearestColor(int color) {
        int nearestColor = Color.RED;
        if (Color.red(color) > Color.green(color)) {
            if (Color.red(color) > Color.blue(color)) {
                nearestColor = Color.RED;
            } else {
                nearestColor = Color.BLUE;
            }
        } else if (Color.green(color) > Color.blue(color)) {
            nearestColor = Color.GREEN;
        } else {
            nearestColor = Color.BLUE;
        }
        return nearestColor;
    }

    /**
     * Opens the system UI package's APK in a separate class loader and reads a static int field
     * reflectively. On a reflection failure the stack trace is printed and the cache stays 0, so
     * the next device check retries.
     */
    private static void initPlatformVersion(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(SYSTEMUI_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The parent is the system class loader, so the class must come from the system UI APK and
        // cannot resolve against this app's own classes.
        ClassLoader classLoader = new PathClassLoader(applicationInfo.sourceDir, ClassLoader.getSystemClassLoader());
        Class<?> classVersions = null;
        try {
            classVersions = Class.forName("com.samsung.systemui.splugins.SPluginVersions", true, classLoader);
            Field fieldVersion = classVersions.getDeclaredField("VERSION_SLIMINDICATOR");
            fieldVersion.setAccessible(true);
            // A null receiver is passed because the field is static.
            DEVICE_PLATFORM_SINDI_MY_VERSION = fieldVersion.getInt(null);
            Log.d(TAG, "DEVICE_PLATFORM_SINDI_MY_VERSION:" + DEVICE_PLATFORM_SINDI_MY_VERSION);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static boolean isChineseModel() {
        String countryIso = SemSystemProperties.getCountryIso();
        // Accepts either spelling of the country code, case-insensitively; a null property simply
        // fails both comparisons.
        return "CHINA".equalsIgnoreCase(countryIso) || "CN".equalsIgnoreCase(countryIso);
    }

    public static boolean isDesktopMode(Context context) {
        SemDesktopModeManager dexManager =
                (SemDesktopModeManager) context.getSystemService("desktopmode");

        // Desktop mode is reported only when the service exists and reports a connected device; a
        // missing service gives false.
        return dexManager != null ? dexManager.isDeviceConnected() : false;
    }

    public static boolean isFoldDevice() {
        boolean isFoldDevice = false;
        try {
            isFoldDevice = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
        } catch (Exception e) {
            Log.e(TAG, "isFoldDevice() " + e);
        }

        return isFoldDevice;
    }

    /**
     * Checks only the device threshold and skips the app-version check used by the UX gates.
     */
    public static boolean isFullExpandedQsGestureSupportedBySystemUI(Context context) {
        return context != null && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_UTAH_VERSION);
    }

    /**
     * Only whether getPackageInfo throws matters; the returned info is discarded, and a null
     * context or PackageManager gives false.
     */
    public static boolean isInstalledGoodLock(Context context) {
        if (context == null) return false;

        final String GOOD_LOCK_PACKAGE_NAME = "com.samsung.android.goodlock";

        PackageManager packageManager = context.getPackageManager();

        if (packageManager == null) return false;

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(GOOD_LOCK_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Goodlock app is not installed.");
            return false;
        }

        return true;
    }

    public static boolean isMultiFoldDevice() {
        boolean isMultiFoldDevice = false;
        try {
            isMultiFoldDevice = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_MULTI_FOLD");
        } catch (Exception e) {
            Log.e(TAG, "isMultiFoldDevice() " + e);
        }

        return isMultiFoldDevice;
    }

    /**
     * For a non-null context, returns false only when the secure setting is non-empty and contains
     * this app's package name as a substring. A missing or empty setting counts as connected, and
     * a null context gives false.
     */
    public static boolean isPluginConnected(Context context) {
        if (context != null) {
            String value = Settings.Secure.getString(context.getContentResolver(), "all_splugin_load_failed");
            if (value != null && !value.isEmpty()) {
                return !value.contains(context.getPackageName());
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires the Rio gate, then tries three sources in order and returns true on the first
     * match: the network country ISO equal to "CN", then the CSC branding feature, then the
     * carrier branding feature. Any exception, for example a null country ISO before upper-casing,
     * is logged and gives false.
     */
    public static boolean isSupportedChineseRcsImsIcon(Context context) {
        if (context != null && canSupportRioUX(context)) {
            try {
                String networkCountryIso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getNetworkCountryIso().toUpperCase(Locale.ROOT);
                Log.d(TAG, "getNetworkCountryIso:" + networkCountryIso);
                if (CHINA_NETWORK_COUNTRY_ISO_CODE.equals(networkCountryIso))
                    return true;

                String cscFeatureConfigOpBrandingForIndicatorIcon = SemCscFeature.getInstance()
                        .getString(FEATURE_NAME_ICON_BRANDING_CSC, "").toUpperCase(Locale.ROOT);
                Log.d(TAG, "cscFeatureConfigOpBrandingForIndicatorIcon:" + cscFeatureConfigOpBrandingForIndicatorIcon);
                if (CHINA_ICON_BRANDING.contains(cscFeatureConfigOpBrandingForIndicatorIcon))
                    return true;

                String carrierFeatureConfigOpBrandingForIndicatorIcon = SemCarrierFeature.getInstance()
                        .getString(0, FEATURE_NAME_ICON_BRANDING_CARRIER, "", false)
                        .toUpperCase(Locale.ROOT);
                Log.d(TAG, "carrierFeatureConfigOpBrandingForIndicatorIcon:" + carrierFeatureConfigOpBrandingForIndicatorIcon);
                if (CHINA_ICON_BRANDING.contains(carrierFeatureConfigOpBrandingForIndicatorIcon))
                    return true;

            } catch (Exception e) {
                Log.e(TAG, "isSupportedChineseRcsImsIcon catch minor exception - " + e);
            }
        }

        return false;
    }

    /**
     * Like the other floating-feature reads here, any exception is logged and treated as
     * unsupported.
     */
    public static boolean isSupportedEnhancedProcessingIcon() {
        boolean isEnhancedSupported = false;
        try {
            isEnhancedSupported = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_SYSTEM_SUPPORT_ENHANCED_PROCESSING");
        } catch (Exception e) {
            Log.e(TAG, "isSupportedEnhancedProcessingIcon() " + e);
        }

        return isEnhancedSupported;
    }

    /**
     * Equivalent to canSupportRioUX; the same holds for the two similar methods below.
     */
    public static boolean isSupportedFullExpandedQsGesture(Context context) {
        if (!canSupportRioUX(context)) return false;

        return true;
    }

    public static boolean isSupportedInterfaceWithThemePark(Context context) {
        if (!canSupportRioUX(context)) return false;

        return true;
    }

    public static boolean isSupportedModeIcon(Context context) {
        return canSupportTigerUX(context);
    }

    public static boolean isSupportedPerformanceProfileIcon() {
        boolean isSupportedODCIcon = false;
        try {
            isSupportedODCIcon = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_SYSTEM_SUPPORT_LOW_HEAT_MODE");
        } catch (Exception e) {
            Log.e(TAG, "isSupportedPerformanceProfileIcon() " + e);
        }

        return isSupportedODCIcon;
    }

    public static boolean isSupportedQsTileLayoutCustomMatrix(Context context) {
        if (!canSupportRioUX(context)) return false;

        return true;
    }

    /**
     * Device-only threshold check with no app-version check.
     */
    public static boolean isSupportedQsTileLayoutCustomMatrixButtonWidth(Context context) {
        return context != null && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_UTAH_VERSION);
    }

    /**
     * Equivalent to canSupportUtahUX.
     */
    public static boolean isSupportedThemeParkWithoutPM(Context context) {
        if (!canSupportUtahUX(context)) return false;

        return true;
    }

    /**
     * Needs a non-null context and the Rio gate, then reads a global setting with default 0; any
     * non-zero value means enabled.
     */
    public static boolean isSupportedTwoPhoneModeHideFunction(Context context) {
        if (context == null) return false;
        if (!canSupportRioUX(context)) return false;

        int value = Settings.Global.getInt(context.getContentResolver(), TWO_PHONE_ACCOUNT, 0);

        return value != 0;
    }

    /**
     * A missing property defaults to "phone"; any characteristics string containing "tablet" as a
     * substring counts.
     */
    public static boolean isTablet() {
        String deviceType = SemSystemProperties.get("ro.build.characteristics", "phone");

        return deviceType.contains("tablet");
    }

    /**
     * Both conditions must hold: the product name contains "f2", and the sub display (isMain
     * false) has a centered cutout.
     */
    public static boolean isTopDevice(Resources resources) {
        return SemSystemProperties.get("ro.product.name", "").contains("f2")
                && isCenterDisplayCutOutDevice(resources, false);
    }

    /**
     * Reflects the flag set by setIsUsedNewNSSLBackgroundDrawing, so it stays false until that
     * method has found a match.
     */
    public static boolean isUsedNewNSSLBackground() {
        return IS_USED_NEW_NSSL_BACKGROUND_DRAWING == 1;
    }

    public static boolean isWinnerDevice() {
        return SemSystemProperties.get("ro.product.name", "").contains("winner");
    }

    /**
     * The toast always shows the fixed resource text, and dexStrings only appears in the log line.
     */
    public static void makeDexMessage(Context context, String dexStrings) {
        Toast.makeText(context, R.string.qt_dex_help_toast_text, Toast.LENGTH_SHORT).show();
        Log.e(TAG, "makeDexMessage() " + context.getString(R.string.qt_dex_help_toast_text) + ", message:" + dexStrings);
    }

    public static boolean sendBrOnlyToSystemUI() {
        return false;
    }

    /**
     * Does nothing when blockQSColoringUX is true, that is when the Rio gate passes, so the flag
     * can become 1 only on setups below that gate. Otherwise it loads the system UI class and sets
     * the flag on the first declared method whose name contains the probe text. Load failures are
     * printed and leave the flag unchanged.
     */
    public static void setIsUsedNewNSSLBackgroundDrawing(Context context) {
        if (blockQSColoringUX(context)) return;

        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(SYSTEMUI_PACKAGE, 0);
            // Unlike initPlatformVersion, this loader uses the app's own class loader as its
            // parent.
            ClassLoader classLoader = new PathClassLoader(applicationInfo.sourceDir, context.getClassLoader());
            Class<?> classForCheck = Class.forName(NSSL_CLASS, true, classLoader);
            Method[] declaredMethods = classForCheck.getDeclaredMethods();
            for (Method declaredMethod : declaredMethods) {
                if (declaredMethod.getName().contains("getNSSLRoundedBoundary")) {
                    IS_USED_NEW_NSSL_BACKGROUND_DRAWING = 1;
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the feature is off or the lookup throws.
     */
    public static boolean supportBlurEffect() {
        boolean checkBlurEffect = false;
        try {
            checkBlurEffect = SemFloatingFeature.getInstance()
                    .getBoolean("SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_3D_SURFACE_TRANSITION_FLAG");
        } catch (Exception e) {
            Log.e(TAG, "supportBlurEffect() " + e);
        }

        return checkBlurEffect;
    }

    /**
     * All three must hold: a non-null context, clock date shown (Tiger gate and not a tablet), and
     * a device at or above the clock-date-format threshold 7005.
     */
    public static boolean supportIndicatorClockDateFormat(Context context) {
        return context != null && supportShowClockDate(context)
                && canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_SUPPORT_CLOCK_DATE_FORMAT);
    }

    /**
     * Passes a fixed value to canSupportOneUI, so the result depends only on the build property.
     */
    public static boolean supportNotiApplyWallpaperTheme() {
        return canSupportOneUI(50101);
    }

    public static boolean supportNotiSortOrder(Context context) {
        // True only when the Rio gate passes and the device is below the Utah threshold. For
        // example, a cached value of 6004 passes the device part and 7004 does not; the app
        // version must also reach the Rio code.
        return canSupportRioUX(context) && !canThisDeviceSupportYourUX(context, DEVICE_PLATFORM_UTAH_VERSION);
    }

    /**
     * Adds a tablet exclusion on top of the Tiger gate.
     */
    public static boolean supportShowClockDate(Context context) {
        return canSupportTigerUX(context) && !isTablet();
    }

    public static boolean supportShowClockSeconds(Context context) {
        return canSupportTigerUX(context);
    }

    public static boolean supportThemePark2(Context context) {
        return canSupportUtahUX(context);
    }

    /**
     * Inclusive lower bound, so 100806000 itself is supported.
     */
    public static boolean supportThemeParkVersion(long version) {
        return version >= QSTUNER_SUPPORT_THEMEPARK_VERSION;
    }
}
