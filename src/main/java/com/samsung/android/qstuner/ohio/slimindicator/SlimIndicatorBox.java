/*
 * Runs as a SystemUI slim-indicator plugin that keeps a set of system settings in step with
 * preferences held by a content provider at CONTENT_URI. onCreate stores the SystemUI and plugin
 * contexts and registers ContentObservers, which only log the changed setting, plus a
 * package-change receiver; every reader and guarded writer below needs those contexts and falls
 * back to a default, or does nothing, while they are null. onPluginConnected checks whether the
 * build version crossed a threshold since the last connection, records the current version through
 * the provider, and then calls getBoxCallback. getBoxCallback reads each preference through
 * ContentResolver.call, with the result under RETURN_TAG plus the method name, compares it with
 * the matching Settings.Global or Settings.Secure value, and writes the preference into settings
 * under per-feature Rune checks. onDestroy writes default values back into those settings and
 * unregisters what onCreate registered, using the same Rune conditions.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SemSystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixSettingsHelper;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepositoryKt;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;
import com.samsung.android.qstuner.utils.QsTunerBroadcastReceiver;
import com.samsung.android.qstuner.utils.QsTunerContentProvider;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.qstuner.utils.SPluginLogicHelper;
import com.samsung.systemui.splugins.SPluginVersions;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBox;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBoxCallback;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorModel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * Declares the required SPluginSlimIndicatorBox version 11000, the same number getVersion returns,
 * so a change to one should be mirrored in the other.
 */
@Requires(target = SPluginSlimIndicatorBox.class, version = 11000)
public class SlimIndicatorBox implements SPluginSlimIndicatorBox {

    private static final String TAG = "QsTuner_SlimIndicatorBox";

    public static final String AUTHORITY = "com.samsung.android.qstuner.provider";
    /**
     * Prefix of every result key in a provider call's Bundle: a call made with
     * METHOD_GET_NMW_VALUE is read back under "return getNMWValue()", so the same constant both
     * names the call and forms the key.
     */
    public static final String RETURN_TAG = "return ";
    /**
     * Each of these strings is passed as the method argument of ContentResolver.call and, prefixed
     * with RETURN_TAG, is also the Bundle key of its result; the readers use the one constant in
     * both places, so renaming it changes both at once.
     */
    public static final String METHOD_GET_ONEUI_VER = "getONEUIVersion()";
    public static final String METHOD_GET_SI_VALUE = "getSIValue()";
    public static final String METHOD_GET_NMW_VALUE = "getNMWValue()";
    public static final String METHOD_GET_NSO_VALUE = "getNSOValue()";
    public static final String METHOD_GET_QSM_VALUE = "getQSMValue()";
    public static final String METHOD_GET_QSS_VALUE = "getQSSValue()";
    public static final String METHOD_GET_QSS_POSITION_VALUE = "getQSSPositionValue()";
    public static final String METHOD_GET_QSM_WIDTH_VALUE = "getQSMWidthValue()";
    public static final String METHOD_GET_QSS_AREA_VALUE = "getQSSAreaValue()";
    public static final String METHOD_GET_NAW_VALUE = "getNAWValue()";
    public static final String METHOD_GET_CDF_VALUE = "getCDFValue()";
    public static final String METHOD_GET_QSC_LANDSCAPE_EDIT_VALUE = "getQSCLandscapeEditValue()";
    public static final String METHOD_GET_QSC_PERCENT_TEXT_VALUE = "getQSCPercentTextValue()";
    public static final String METHOD_GET_QSC_EDIT_MORE_VALUE = "getQSCEditMoreValue()";
    public static final String METHOD_GET_ICM_BUTTON_INFO_LIST_VALUE = "getICMButtonInfoListValue()";
    public static final String METHOD_GET_ICM_BORDER_LINE_VALUE = "getICMBorderLineListValue()";
    public static final String METHOD_GET_NETWORK_SPEED_VALUE = "getNetworkSpeedValue()";
    public static final String METHOD_GET_ONGOING_CHIP_HIDDEN_VALUE = "getOngoingChipHiddenValue()";

    /**
     * Unlike the getters above, this method name is sent to QsTunerContentProvider.CONTENT_URI,
     * with the button list JSON in the extras, by reGrantUriPermissionsForButtonInfoList.
     */
    public static final String METHOD_GRANT_URI_PERMISSIONS = "grantUriPermissions()";

    public static final String DB_KEY_HOME_CARRIER = "slimindicator_home_carrier";

    /**
     * Set in onPluginConnected by FOTAChecked just before getBoxCallback runs; while it is true,
     * getBoxCallback resets the tile matrix layout to 0 and the width to 3. Only the constructor
     * and onPluginConnected assign it, so any later getBoxCallback call before the next connection
     * repeats that reset.
     */
    private boolean FOTAToOverBeniCompose;

    /**
     * Created in onCreate with the plugin context and registered on the SystemUI context for
     * package add, remove, replace and change events; onDestroy unregisters it.
     */
    private QsTunerBroadcastReceiver mQsTunerBroadcastReceiver;

    /**
     * Created during field initialization on the constructing thread's Looper. The observer fields
     * below are built with it, so it must stay declared above them: Java runs field initializers
     * in textual order, and a later declaration would hand them null.
     */
    private Handler mHandler = new Handler();

    /**
     * Both contexts are assigned in onCreate. Settings and provider traffic goes through
     * mSysUIContext's ContentResolver, while Rune checks and the tile matrix helpers take
     * mPluginContext.
     */
    private Context mPluginContext;
    private Context mSysUIContext;
    /**
     * True only between a completed onCreate and the next onDestroy; onDestroy returns early while
     * it is false, so a destroy without a create neither rolls back settings nor unregisters
     * anything.
     */
    private boolean mIsCreated = false;

    /**
     * Created in onCreate, but getModel and getBoxCallback return null rather than these
     * instances.
     */
    private SlimIndicatorModel mBoxModel;
    private SlimIndicatorBoxCallback mBoxCallback;

    /**
     * Holds the icon_blacklist setting as getBoxCallback read it at its start, before that call's
     * own writes; it is not refreshed when those writes change the setting.
     */
    public String mSIBlackList;

    /**
     * Base URI for the preference provider: the readers call() it and writePrefByContentResolver
     * inserts into it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Starts with the version-threshold flag cleared, so getBoxCallback makes no reset before
     * onPluginConnected has run FOTAChecked, then hands the slim indicator action string to
     * SPluginLogicHelper.callMeInConstructor.
     */
    public SlimIndicatorBox() {
        FOTAToOverBeniCompose = false;
        SPluginLogicHelper.callMeInConstructor("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
    }

    /**
     * Compares the current version passed in with the version the provider stored on the previous
     * connection. The result is true only when the current version reaches the base while the
     * stored one lies strictly between 10 and the base. With base 805, current 805 and stored 801
     * give true; stored 805 gives false, so the reset is not repeated on the next connection; the
     * provider default "00000" parses to 0 and also gives false.
     */
    private boolean FOTAChecked(int currentOneUIVer, int baseOneUIVer) {
        int prevOneUIVer = Integer.parseInt(readOneUIVersionByContentResolver());
        Log.d(TAG, "systemui ver - current : " + currentOneUIVer
                + ", prev : " + prevOneUIVer);

        return currentOneUIVer >= baseOneUIVer
                && prevOneUIVer > 10 && prevOneUIVer < baseOneUIVer ? true : false;
    }

    /**
     * Works for its side effects and returns null. It reads every preference from the provider and
     * the matching system setting, logs the pairs, and then, only when Rune.isInstalledGoodLock
     * reports the package installed, copies preferences into settings. All reads happen before any
     * write, so the comparisons use the values as they were on entry, except for the tile matrix
     * values the reset block overrides.
     */
    @Override
    public SPluginSlimIndicatorBoxCallback getBoxCallback() {
        boolean isGoodLockInstalled = Rune.isInstalledGoodLock(mSysUIContext);

        // Both the preference and the current setting are kept: the preference is what gets
        // restored, and the setting decides whether a restore is needed at all.
        String prefBlackList = readSIBlockIconPrefByContentResolver();
        String settingsBlackList = readSISettingsSecure();
        mSIBlackList = settingsBlackList;

        int prefNmw = readNMWPrefByContentResolver();
        int settingsNmw = readNMWSettingsGlobal();
        int prefNso = readNSOPrefByContentResolver();
        int settingsNso = readNSOSettingsGlobal();
        int prefQsm = readQSMPrefByContentResolver();
        int settingsQsm = readQSMSettingsGlobal();
        int prefQsmWidth = readQSMWidthPrefByContentResolver();
        int settingsQsmWidth = readQSMWidthSettingsGlobal();

        // After an update past the Beni Compose version, reset the tile matrix layout and width
        if (FOTAToOverBeniCompose) {
            // Forces the stored layout to 0 and the width to 3, asks the provider to update its
            // own QSM preference, and overwrites the local prefQsm and prefQsmWidth. Setting
            // prefQsm to 0 makes the later restore test settingsQsm == 0 && prefQsm != 0 false, so
            // the old layout read a moment ago is not written back over the reset.
            writeQSMSettingsGlobal(0);
            prefQsmWidth = 3;
            writeQSMWidthSettingsGlobal(3);
            writeQSMPrefFotaBeniComposeViaProvider();
            prefQsm = 0;
        }

        int prefQss = readQSSPrefByContentResolver();
        int settingsQss = readQSSSettingsGlobal();
        String prefQssPosition = readQSSPositionPrefByContentResolver();
        String settingsQssPosition = readQSSPositionSettingsGlobal();
        int prefQssArea = readQSSAreaPrefByContentResolver();
        int settingsQssArea = readQSSAreaSettingsGlobal();
        int prefNaw = readNAWPrefByContentResolver();
        int settingsNaw = readNAWSettingsGlobal();
        int prefCdf = readCDFPrefByContentResolver();
        int settingsCdf = readCDFSettingsGlobal();
        boolean prefQscLandscapeEdit = readQSCLandscapeEditPrefByContentResolver();
        int settingsQscLandscapeEdit = readQSCLandscapeEditSettingsSecure();
        boolean prefQscPercentText = readQSCPercentTextPrefByContentResolver();
        int settingsQscPercentText = readQSCPercentTextSettingsSecure();
        boolean prefQscEditMore = readQSCEditMorePrefByContentResolver();
        int settingsQscEditMore = readQSCEditMoreSettingsSecure();
        String prefButtonInfoList = readICMButtonInfoListPrefByContentResolver();
        String settingsButtonInfoList = readICMButtonInfoListSettingsSecure();
        boolean prefBorderLine = readICMBorderLinePrefByContentResolver();
        int settingsBorderLine = readICMBorderLineSettingsSecure();
        boolean prefNetworkSpeed = readNetworkSpeedPrefByContentResolver();
        int settingsNetworkSpeed = readNetworkSpeedSettingsSecure();
        boolean prefOngoingChipHidden = readOngoingChipHiddenPrefByContentResolver();
        int settingsOngoingChipHidden = readOngoingChipHiddenSettingsSecure();

        // Plain substring test on the whole stored list, so any token containing fuseboxon counts:
        // "battery,fuseboxon" gives true and a null preference gives false. The restore block
        // below runs only when this is true.
        boolean hasFuseboxOn = prefBlackList != null && prefBlackList.contains("fuseboxon");

        // Logs each preference, tagged -p, beside its setting, tagged -s, before any write
        // happens.
        Log.d(TAG, "getBoxCallback() (1)prefBlacklist (2)settingBlacklist (3)prefNmw (4)settingNmw, isGoodLockInstalled:"
                + isGoodLockInstalled);
        Log.d(TAG, "  (si-p)  " + prefBlackList);
        Log.d(TAG, "  (si-s)  " + settingsBlackList);
        Log.d(TAG, "  (nmw-p) " + prefNmw);
        Log.d(TAG, "  (nmw-s) " + settingsNmw);
        Log.d(TAG, "  (nso-p) " + prefNso);
        Log.d(TAG, "  (nso-s) " + settingsNso);
        Log.d(TAG, "  (qsm-p) " + prefQsm);
        Log.d(TAG, "  (qsm-s) " + settingsQsm);
        Log.d(TAG, "  (qsm-width-p) " + prefQsmWidth);
        Log.d(TAG, "  (qsm-width-s) " + settingsQsmWidth);
        Log.d(TAG, "  (qss-p) " + prefQss);
        Log.d(TAG, "  (qss-s) " + settingsQss);
        Log.d(TAG, "  (qss_position-p) " + prefQssPosition);
        Log.d(TAG, "  (qss_position-s) " + settingsQssPosition);
        Log.d(TAG, "  (qss-area-p) " + prefQssArea);
        Log.d(TAG, "  (qss-area-s) " + settingsQssArea);
        Log.d(TAG, "  (naw-p) " + prefNaw);
        Log.d(TAG, "  (naw-s) " + settingsNaw);
        Log.d(TAG, "  (cdf-p) " + prefCdf);
        Log.d(TAG, "  (cdf-s) " + settingsCdf);
        Log.d(TAG, "  (qsc-landscape-edit-p) " + prefQscLandscapeEdit);
        Log.d(TAG, "  (qsc-landscape-edit-s) " + settingsQscLandscapeEdit);
        Log.d(TAG, "  (qsc-percent-text-p) " + prefQscPercentText);
        Log.d(TAG, "  (qsc-percent-text-s) " + settingsQscPercentText);
        Log.d(TAG, "  (qsc-edit-more-p) " + prefQscEditMore);
        Log.d(TAG, "  (qsc-edit-more-s) " + settingsQscEditMore);
        Log.d(TAG, "  (icm-button-info-list-p) " + prefButtonInfoList);
        Log.d(TAG, "  (icm-button-info-list-s) " + settingsButtonInfoList);
        Log.d(TAG, "  (icm-border-line-p) " + prefBorderLine);
        Log.d(TAG, "  (icm-border-line-s) " + settingsBorderLine);
        Log.d(TAG, "  (network-speed-p) " + prefNetworkSpeed);
        Log.d(TAG, "  (network-speed-s) " + settingsNetworkSpeed);
        Log.d(TAG, "  (ongoing-chip-hidden-p) " + prefOngoingChipHidden);
        Log.d(TAG, "  (ongoing-chip-hidden-s) " + settingsOngoingChipHidden);

        // Restore the stored preferences into the system settings
        if (isGoodLockInstalled && hasFuseboxOn) {
            // The blacklist is restored only when the setting is unset or still the bare
            // "rotate,headset" default and the preference holds something else, so a list already
            // customized in settings is left alone. For example, a setting of "rotate,headset" and
            // a preference of "battery,fuseboxon" become "rotate,headset,battery,fuseboxon"; the
            // written string always starts with the two default tokens.
            if ((TextUtils.isEmpty(settingsBlackList) || "rotate,headset".equals(settingsBlackList))
                    && !TextUtils.isEmpty(prefBlackList)
                    && !"rotate,headset".equals(prefBlackList)) {
                writeSISettingsSecure("rotate,headset," + prefBlackList);
            }

            // Zero in the setting is treated as unset and zero in the preference as nothing to
            // restore, so this only fills a setting that is at 0; a non-zero setting that differs
            // from the preference is kept.
            if (settingsNmw == 0 && prefNmw != 0) {
                writeNMWSettingsGlobal(prefNmw);
            }

            // The sort order is restored only where Rune.supportNotiSortOrder holds, the same
            // check onCreate uses to register mNSOObserver.
            if (Rune.supportNotiSortOrder(mPluginContext) && settingsNso == 0 && prefNso != 0) {
                writeNSOSettingsGlobal(prefNso);
            }

            // The width is written only together with a layout restore and only when the custom
            // width is supported; a layout already set in settings keeps its current width too.
            if (settingsQsm == 0 && prefQsm != 0) {
                writeQSMSettingsGlobal(prefQsm);
                if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mPluginContext)) {
                    writeQSMWidthSettingsGlobal(prefQsmWidth);
                }
            }

            // Exactly one branch runs. On Vince UX only the area is written, through the data
            // source writeQSSAreaSettingsGlobal uses; with the full-expanded gesture supported,
            // position and area are written every time, whatever their current values; otherwise
            // all three are written only when the swipe setting is 0 and the preference is not.
            // For example, settingsQss 0 and prefQss 1 on the last branch write 1, the stored
            // position and the stored area.
            if (Rune.canSupportVinceUX(mPluginContext)) {
                writeQSSAreaSettingsGlobal(prefQssArea);
            } else if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mPluginContext)) {
                writeQSSPositionSettingsGlobal(prefQssPosition);
                writeQSSAreaSettingsGlobal(prefQssArea);
            } else if (settingsQss == 0 && prefQss != 0) {
                writeQSSSettingsGlobal(prefQss);
                writeQSSPositionSettingsGlobal(prefQssPosition);
                writeQSSAreaSettingsGlobal(prefQssArea);
            }

            // The wallpaper theme follows the same fill-when-zero rule, gated by
            // Rune.supportNotiApplyWallpaperTheme, which unlike the other checks takes no context.
            if (Rune.supportNotiApplyWallpaperTheme() && settingsNaw == 0 && prefNaw != 0) {
                writeNAWSettingsGlobal(prefNaw);
            }

            // The clock date format is written whenever the two values differ, not only when the
            // setting is 0, so here a preference of 0 does overwrite a non-zero setting.
            if (Rune.supportIndicatorClockDateFormat(mPluginContext) && prefCdf != settingsCdf) {
                writeCDFSettingsGlobal(prefCdf);
            }

            if (Rune.canSupportCoosaUX(mPluginContext)) {
                // Preferences here are booleans and settings are ints; only a setting of exactly 1
                // counts as on. Preference true with setting 0 writes 1, preference false with
                // setting 1 writes 0, and matching values cause no write, so both directions are
                // synced, unlike in the Beni Compose block below.
                if (prefNetworkSpeed != (settingsNetworkSpeed == 1)) {
                    writeNetworkSpeedSettingsSecure(prefNetworkSpeed);
                }
                if (prefOngoingChipHidden != (settingsOngoingChipHidden == 1)) {
                    writeOngoingChipHiddenSettingsSecure(prefOngoingChipHidden);
                }
            }

            if (Rune.canSupportBeniComposeUX(mPluginContext)) {
                // These three toggles are only ever switched on here: a setting of 0 with a true
                // preference writes 1, while a setting already on is never turned off by a false
                // preference.
                if (settingsQscLandscapeEdit == 0 && prefQscLandscapeEdit) {
                    writeQSCLandscapeEditSettingsSecure(prefQscLandscapeEdit);
                }
                if (settingsQscPercentText == 0 && prefQscPercentText) {
                    writeQSCPercentTextSettingsSecure(prefQscPercentText);
                }
                if (settingsQscEditMore == 0 && prefQscEditMore) {
                    writeQSCEditMoreSettingsSecure(prefQscEditMore);
                }
                // readICMButtonInfoListSettingsSecure turns a missing setting into an empty
                // string, so TextUtils.isEmpty covers the unset case; a non-empty stored list is
                // never replaced.
                if ((TextUtils.isEmpty(settingsButtonInfoList) || "".equals(settingsButtonInfoList))
                        && !TextUtils.isEmpty(prefButtonInfoList)) {
                    // This writer first asks the provider to grant URI permissions for the list
                    // and then stores it.
                    writeICMButtonInfoListSettingsSecure(prefButtonInfoList);
                }
                // Border line is the reverse case: both sides default to visible, so only a
                // setting still at 1 with a preference of false is written, which turns the border
                // off.
                if (settingsBorderLine == 1 && !prefBorderLine) {
                    writeICMBorderLineSettingsSecure(prefBorderLine);
                }
            }
        }

        // Runs whenever the package is installed, independent of the fusebox restore above, and
        // uses settingsBlackList as read on entry rather than any value the restore block wrote.
        // When both the preference and the setting contain fuseboxon and a battery icon, as judged
        // by QStarIndicatorManager, the setting is rewritten as the two defaults, the preference
        // and the current time in milliseconds.
        if (isGoodLockInstalled) {
            if (mPluginContext != null && Rune.canSupportPeaceUX(mPluginContext)
                    && !TextUtils.isEmpty(prefBlackList)
                    && !TextUtils.isEmpty(settingsBlackList)
                    && QStarIndicatorManager.hasFuseboxOnInPref(prefBlackList)
                    && QStarIndicatorManager.hasBatteryIconInPref(mPluginContext, prefBlackList)
                    && QStarIndicatorManager.hasFuseboxOnInPref(settingsBlackList)
                    && QStarIndicatorManager.hasBatteryIconInPref(mPluginContext, settingsBlackList)) {
                // The trailing millisecond value makes each write a different string from the one
                // stored, so the setting changes every time this runs, even when the preference
                // did not.
                writeSISettingsSecure("rotate,headset," + prefBlackList + ","
                        + Calendar.getInstance().getTimeInMillis());
            }
        }

        // Returns null; mBoxCallback is not handed out.
        return null;
    }

    /**
     * Returns null; mBoxModel is not handed out.
     */
    @Override
    public SPluginSlimIndicatorModel getModel() {
        return null;
    }

    @Override
    public int getVersion() {
        return 11000;
    }

    /**
     * Must run before anything else here uses the contexts. Each observer is registered with
     * notifyForDescendants false, so only its exact setting URI notifies it, and each Rune
     * condition here matches the one onDestroy uses to unregister; changing one side without the
     * other leaves an observer registered after destroy.
     */
    @Override
    public void onCreate(Context sysUiContext, Context pluginContext) {
        Log.d(TAG, "onCreate() SPluginVersions.PLATFORM_VERSION_SLIMINDICATOR:"
                + SPluginVersions.PLATFORM_VERSION_SLIMINDICATOR);

        mSysUIContext = sysUiContext;
        mPluginContext = pluginContext;

        mBoxCallback = new SlimIndicatorBoxCallback();
        mBoxModel = new SlimIndicatorModel();

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            mSysUIContext.getContentResolver()
                    .registerContentObserver(
                            Settings.Global.getUriFor("notification_freeform_menuitem"),
                            false, mNMWObserver);

            if (Rune.supportNotiSortOrder(mPluginContext)) {
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Global.getUriFor("notification_sort_order"),
                                false, mNSOObserver);
            }

            // The tile matrix URI is taken from QsTileLayoutCustomMatrixSettingsHelper, the same
            // helper the QSM reader and writer go through, rather than being named here.
            mSysUIContext.getContentResolver()
                    .registerContentObserver(
                            QsTileLayoutCustomMatrixSettingsHelper
                                    .getLayoutSettingsUri(mPluginContext),
                            false, mQSMObserver);

            // The swipe setting is observed only when SystemUI does not support the full-expanded
            // gesture; writeQSSSettingsGlobal returns early under the opposite condition.
            if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(mPluginContext)) {
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Global.getUriFor(
                                        "swipe_directly_to_quick_setting"),
                                false, mQSSObserver);

            }
            if (Rune.supportNotiApplyWallpaperTheme()) {
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Global.getUriFor(
                                        "notification_apply_wallpaper_theme"),
                                false, mNAWObserver);
            }
            if (Rune.supportIndicatorClockDateFormat(mPluginContext)) {
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Global.getUriFor(
                                        "quickstar_indicator_clock_date_format"),
                                false, mCDFObserver);
            }
            // All five Beni Compose settings are Settings.Secure keys, unlike the Global keys
            // above, and onDestroy unregisters them as a group under the same Rune check.
            if (Rune.canSupportBeniComposeUX(mPluginContext)) {
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Secure.getUriFor(
                                        "quick_panel_landscape_edit"),
                                false, mQSCLandscapeEditObserver);
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Secure.getUriFor(
                                        "quick_panel_percent_text"),
                                false, mQSCPercentTextObserver);
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Secure.getUriFor(
                                        "quick_panel_edit_more"),
                                false, mQSCEditMoreObserver);
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Secure.getUriFor(
                                        "quickstar_button_info_list"),
                                false, mICMButtonInfoListObserver);
                mSysUIContext.getContentResolver()
                        .registerContentObserver(
                                Settings.Secure.getUriFor(
                                        "quick_panel_border_visible"),
                                false, mICMBorderLineObserver);
            }
        }

        mQsTunerBroadcastReceiver = new QsTunerBroadcastReceiver(mPluginContext);

        // Listens for package add, remove, replace and change broadcasts, which carry a package:
        // URI, for three exact package names. The 0 passed with each name is
        // PatternMatcher.PATTERN_LITERAL, so no prefix or pattern matching applies.
        IntentFilter packageChangedFilter = new IntentFilter();
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageChangedFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packageChangedFilter.addDataScheme("package");
        packageChangedFilter.addDataSchemeSpecificPart(
                "com.samsung.android.goodlock", 0);
        packageChangedFilter.addDataSchemeSpecificPart(
                "com.samsung.android.qstuner", 0);
        packageChangedFilter.addDataSchemeSpecificPart(
                "com.samsung.systemui.lockstar", 0);
        mSysUIContext.registerReceiver(mQsTunerBroadcastReceiver, packageChangedFilter);

        // Set last, so onDestroy rolls back only after every registration above has been made.
        mIsCreated = true;
    }

    /**
     * Undoes onCreate in two halves inside one try: first it writes default values into the
     * settings, then it unregisters the observers. An exception in either half is logged and skips
     * the rest of the try, but the receiver is still unregistered and mIsCreated cleared
     * afterwards.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() mIsCreated:" + mIsCreated);

        if (!mIsCreated) {
            return;
        }

        try {
            if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
                Log.d(TAG, "ROLLBACK SlimIndicator And NotiMultiWindow DB!");

                // Rollback values: the bare "rotate,headset" blacklist, 0 for the integer toggles,
                // the no-position constant for the position and -1 for the area.
                writeSISettingsSecure("rotate,headset");
                writeNMWSettingsGlobal(0);

                if (Rune.supportNotiSortOrder(mPluginContext)) {
                    writeNSOSettingsGlobal(0);
                }

                writeQSMSettingsGlobal(0);

                // Guarded like the registration; writeQSSSettingsGlobal would return early under
                // the opposite condition anyway.
                if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(mPluginContext)) {
                    writeQSSSettingsGlobal(0);
                }

                writeQSSPositionSettingsGlobal(
                        FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL);

                // -1 is the readers' default for the area; on Vince UX writeQSSAreaSettingsGlobal
                // turns it into dataSource.resetArea() instead of storing it.
                writeQSSAreaSettingsGlobal(-1);

                if (Rune.supportNotiApplyWallpaperTheme()) {
                    writeNAWSettingsGlobal(0);
                }

                if (Rune.supportIndicatorClockDateFormat(mPluginContext)) {
                    writeCDFSettingsGlobal(0);
                }

                // The Beni Compose Secure settings are unregistered but not reset here, so their
                // values stay as last written.
                if (Rune.canSupportBeniComposeUX(mPluginContext)) {
                    mSysUIContext.getContentResolver()
                            .unregisterContentObserver(mQSCLandscapeEditObserver);

                    mSysUIContext.getContentResolver()
                            .unregisterContentObserver(mQSCPercentTextObserver);

                    mSysUIContext.getContentResolver()
                            .unregisterContentObserver(mQSCEditMoreObserver);

                    mSysUIContext.getContentResolver()
                            .unregisterContentObserver(mICMButtonInfoListObserver);

                    mSysUIContext.getContentResolver()
                            .unregisterContentObserver(mICMBorderLineObserver);
                }

                mSysUIContext.getContentResolver().unregisterContentObserver(mNMWObserver);
                if (Rune.supportNotiSortOrder(mPluginContext)) {
                    mSysUIContext.getContentResolver().unregisterContentObserver(mNSOObserver);
                }
                mSysUIContext.getContentResolver().unregisterContentObserver(mQSMObserver);

                if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(mPluginContext)) {
                    mSysUIContext.getContentResolver().unregisterContentObserver(mQSSObserver);
                }

                if (Rune.supportNotiApplyWallpaperTheme()) {
                    mSysUIContext.getContentResolver().unregisterContentObserver(mNAWObserver);
                }

                if (Rune.supportIndicatorClockDateFormat(mPluginContext)) {
                    mSysUIContext.getContentResolver().unregisterContentObserver(mCDFObserver);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "SlimIndicator onDestory - " + e);
        }

        // Placed outside the try, so it runs even when a rollback or unregister step threw.
        mSysUIContext.unregisterReceiver(mQsTunerBroadcastReceiver);

        mIsCreated = false;
    }

    @Override
    public void onPluginConfigurationChanged() {
        Log.d(TAG, "onPluginConfigurationChanged()");
    }

    /**
     * The order matters: FOTAChecked reads the version stored by the previous connection, so it
     * must run before the current version overwrites it, and getBoxCallback must come after so it
     * sees the flag this call just set.
     */
    @Override
    public void onPluginConnected() {
        Log.d(TAG, "onPluginConnected()");

        // Integer division drops the last two digits of the build property, so 80500 gives 805; a
        // missing property gives 0, which stays below any positive base.
        int oneUIVer =
                SemSystemProperties.getInt("ro.build.version.oneui", 0)
                        / 100;

        FOTAToOverBeniCompose = FOTAChecked(oneUIVer, 805);

        // Stored through the provider under name version_info and key one_ui_version, after the
        // check, so the check still sees the earlier value.
        writePrefByContentResolver("version_info",
                "one_ui_version", String.valueOf(oneUIVer));

        // Called for its reads and writes; the null it returns is discarded.
        getBoxCallback();
    }

    @Override
    public void onPluginDisconnected() {
        Log.d(TAG, "onPluginDisconnected()");
    }

    /**
     * Returns the stored icon blacklist preference, or "rotate,headset" when there is no context,
     * the provider returns no bundle, or the call throws.
     */
    @Override
    public String getBlackListDB() {
        return readSIBlockIconPrefByContentResolver();
    }


    /**
     * These static accessors take the instance explicitly; each observer's Runnable passes
     * SlimIndicatorBox.this to reach the handler or to re-read its setting.
     */
    static Handler getHandler(SlimIndicatorBox s) {
        return s.mHandler;
    }

    static int readQscEditMoreSettingsForLog(SlimIndicatorBox s) {
        return s.readQSCEditMoreSettingsSecure();
    }
    static String readIcmButtonInfoListSettingsForLog(SlimIndicatorBox s) {
        return s.readICMButtonInfoListSettingsSecure();
    }

    static int readQscPercentTextSettingsForLog(SlimIndicatorBox s) {
        return s.readQSCPercentTextSettingsSecure();
    }

    static int readIcmBorderLineSettingsForLog(SlimIndicatorBox s) {
        return s.readICMBorderLineSettingsSecure();
    }

    static int readQscLandscapeEditSettingsForLog(SlimIndicatorBox s) {
        return s.readQSCLandscapeEditSettingsSecure();
    }

    static int readNawSettingsForLog(SlimIndicatorBox s) {
        return s.readNAWSettingsGlobal();
    }
    static int readCdfSettingsForLog(SlimIndicatorBox s) {
        return s.readCDFSettingsGlobal();
    }

    static int readNmwSettingsForLog(SlimIndicatorBox s) {
        return s.readNMWSettingsGlobal();
    }

    static int readNsoSettingsForLog(SlimIndicatorBox s) {
        return s.readNSOSettingsGlobal();
    }

    static int readQsmSettingsForLog(SlimIndicatorBox s) {
        return s.readQSMSettingsGlobal();
    }

    static int readQssSettingsForLog(SlimIndicatorBox s) {
        return s.readQSSSettingsGlobal();
    }

    /**
     * Every observer has this shape: onChange arrives on mHandler and posts a Runnable back onto
     * the same handler, so the setting is re-read on a later message and only logged. No observer
     * writes a setting, so a write made by this class does not feed back into another write.
     */
    private ContentObserver mNMWObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int nmwSettings = readNmwSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "nmw settings - " + nmwSettings);
                }
            });
        }
    };

    /**
     * Registered in onCreate only when Rune.supportNotiSortOrder holds.
     */
    private ContentObserver mNSOObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int nsoSettings = readNsoSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "nso settings - " + nsoSettings);
                }
            });
        }
    };

    /**
     * Watches the URI supplied by QsTileLayoutCustomMatrixSettingsHelper; readQSMSettingsGlobal
     * reads through the same helper with default 0.
     */
    private ContentObserver mQSMObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int qsmSettings = readQsmSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "qsm settings - " + qsmSettings);
                }
            });
        }
    };

    /**
     * Registered only when the full-expanded gesture is not supported, so with that gesture on it
     * never fires.
     */
    private ContentObserver mQSSObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int qssSettings = readQssSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "qss settings - " + qssSettings);
                }
            });
        }
    };

    /**
     * Registered only when Rune.supportNotiApplyWallpaperTheme holds.
     */
    private ContentObserver mNAWObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int nawSettings = readNawSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "naw settings - " + nawSettings);
                }
            });
        }
    };

    /**
     * Reads back through ClockDateFormatPrefAndSettingUtilKt rather than from Settings.Global
     * directly.
     */
    private ContentObserver mCDFObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int cdfSettings = readCdfSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "cdf settings - " + cdfSettings);
                }
            });
        }
    };

    /**
     * This observer and the next four Secure-setting observers are registered and unregistered
     * together under Rune.canSupportBeniComposeUX.
     */
    private ContentObserver mQSCLandscapeEditObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int settings = readQscLandscapeEditSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "qsc landscape edit settings - " + settings);
                }
            });
        }
    };

    private ContentObserver mQSCPercentTextObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int settings = readQscPercentTextSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "qsc percent text settings - " + settings);
                }
            });
        }
    };

    private ContentObserver mQSCEditMoreObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int settings = readQscEditMoreSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "qsc edit more settings - " + settings);
                }
            });
        }
    };

    /**
     * Logs the whole list string, which is empty when the setting is unset.
     */
    private ContentObserver mICMButtonInfoListObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    String settings = readIcmButtonInfoListSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "icm button info list settings - " + settings);
                }
            });
        }
    };

    /**
     * Logs 1 when the setting is unset, the reader's default.
     */
    private ContentObserver mICMBorderLineObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {
                    int settings = readIcmBorderLineSettingsForLog(SlimIndicatorBox.this);
                    Log.d(TAG, "icm border line settings - " + settings);
                }
            });
        }
    };

    private ContentObserver mSIObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            getHandler(SlimIndicatorBox.this).post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };

    /**
     * Shorthand for the common case where a preference's name and key are the same string.
     */
    private void writePrefByContentResolver(String name, String data) {
        writePrefByContentResolver(name, name, data);
    }

    /**
     * Inserts one row of name, key and value into the provider. It dereferences mSysUIContext
     * directly, so it must only run after onCreate has set it.
     */
    private void writePrefByContentResolver(String name, String key, String data) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("key", key);
        values.put("value", data);

        mSysUIContext.getContentResolver().insert(CONTENT_URI, values);
    }

    /**
     * Fetches the operator logo view from SystemUI by reflection and makes it fully opaque; a null
     * field value leaves nothing to change. Any reflection failure reaches the caller as one of
     * the declared exceptions.
     */
    private void callUpdateOperatorLogoIconAlpha() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        View operatorLogoIconForHome =
                (View) getOperatorLogoIconForHomeInStatusbar();
        if (operatorLogoIconForHome != null) {
            operatorLogoIconForHome.setAlpha(1f);
        }
    }

    // Reaches the SystemUI class loader through the plugin class loader's parent
    private ClassLoader getSystemUIClassLoader() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        Log.d(TAG, "getSystemUIClassLoader()");
        // Starts from the loader that VMStack.getCallingClassLoader returns, reads its private
        // parent field, then reads mBase from that object's class and returns the result as
        // SystemUI's loader. Each step depends on a private member name, and a missing one
        // surfaces to the caller as NoSuchFieldException or NoSuchMethodException.
        Method methodGetCallingClassLoader =
                Class.forName("dalvik.system.VMStack").getDeclaredMethod(
                        "getCallingClassLoader");
        ClassLoader thisClassLoader =
                (ClassLoader) methodGetCallingClassLoader.invoke(null);

        Field fieldClassLoaderParent =
                ClassLoader.class.getDeclaredField("parent");
        fieldClassLoaderParent.setAccessible(true);
        ClassLoader pluginClassLoader =
                (ClassLoader) fieldClassLoaderParent.get(thisClassLoader);

        Field fieldSystemUiClassLoaderBase =
                pluginClassLoader.getClass().getDeclaredField("mBase");
        fieldSystemUiClassLoaderBase.setAccessible(true);
        ClassLoader systemUiClassLoader =
                (ClassLoader) fieldSystemUiClassLoaderBase.get(pluginClassLoader);

        return systemUiClassLoader;
    }

    /**
     * Loads StatusBar through SystemUI's loader with initialization requested, opens its private
     * mOperatorLogoIconForHome field, and reads it with the Class object as the target argument,
     * which Field.get ignores for a static field.
     */
    private Object getOperatorLogoIconForHomeInStatusbar() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        Log.d(TAG, "getOperatorLogoIconForHomeInStatusbar()");
        ClassLoader systemUiClassLoader = getSystemUIClassLoader();
        Class<?> classStatusBar =
                Class.forName(
                        "com.android.systemui.statusbar.phone.StatusBar",
                        true, systemUiClassLoader);
        Field fieldOperatorLogoIconForHome =
                classStatusBar
                        .getDeclaredField("mOperatorLogoIconForHome");
        fieldOperatorLogoIconForHome.setAccessible(true);

        Log.d(TAG, " Before get operatorLogoIconForHome");

        Object operatorLogoIconForHome = fieldOperatorLogoIconForHome.get(classStatusBar);

        Log.d(TAG, " After  get operatorLogoIconForHome");
        return operatorLogoIconForHome;
    }

    /**
     * Resolves the NetworkController implementation by calling SystemUI's static Dependency.get
     * with the NetworkController interface class, with both classes loaded through SystemUI's
     * loader.
     */
    private Object getNetworkControllerImpl() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        Log.d(TAG, "getNetworkControllerImpl()");
        ClassLoader systemUiClassLoader = getSystemUIClassLoader();
        Class<?> classDependency =
                Class.forName("com.android.systemui.Dependency",
                        true, systemUiClassLoader);
        Class<?> classNetworkController =
                Class.forName("com.android.systemui.statusbar.policy.NetworkController",
                        true, systemUiClassLoader);
        Method methodGet = classDependency.getMethod("get", Class.class);
        Object networkControllerImpl = methodGet.invoke(null, classNetworkController);
        return networkControllerImpl;
    }

    /**
     * Reads the controller's current mOperatorLogoIconVisible value and passes it straight to its
     * callback handler's setOperatorLogoIconVisible, so listeners are told the visibility the
     * controller already holds, without changing it.
     */
    private void callUpdateOperatorLogoIconVisibility() throws ClassNotFoundException,
            IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        Log.d(TAG, "callUpdateOperatorLogoIconVisibility()");
        Object networkControllerImpl = getNetworkControllerImpl();
        Field fieldOperatorLogoIconVisible =
                networkControllerImpl.getClass().getDeclaredField("mOperatorLogoIconVisible");
        fieldOperatorLogoIconVisible.setAccessible(true);
        boolean isOperatorLogoIconVisible =
                (boolean) fieldOperatorLogoIconVisible.get(networkControllerImpl);
        Field fieldCallbackHandler =
                networkControllerImpl.getClass().getDeclaredField("mCallbackHandler");
        fieldCallbackHandler.setAccessible(true);
        Object callbackHandler =
                fieldCallbackHandler.get(networkControllerImpl);
        Method methodSetOperatorLogoIconVisible =
                callbackHandler.getClass().getDeclaredMethod("setOperatorLogoIconVisible", boolean.class);
        methodSetOperatorLogoIconVisible.setAccessible(true);
        methodSetOperatorLogoIconVisible.invoke(callbackHandler, isOperatorLogoIconVisible);
    }

    /**
     * Returns early for an empty or null list and when the context or resolver is missing. Any
     * failure of the provider call is logged and swallowed, so
     * writeICMButtonInfoListSettingsSecure still stores the list even when the grant did not
     * happen.
     */
    private void reGrantUriPermissionsForButtonInfoList(String buttonInfoListJson) {
        if (TextUtils.isEmpty(buttonInfoListJson)) {
            return;
        }

        if (mSysUIContext == null || mSysUIContext.getContentResolver() == null) {
            Log.e(TAG, "Cannot grant URI permissions: Context or ContentResolver is null");
            return;
        }

        try {
            Bundle extras = new Bundle();
            extras.putString("button_info_list_json", buttonInfoListJson);

            mSysUIContext.getContentResolver().call(
                    QsTunerContentProvider.CONTENT_URI,
                    METHOD_GRANT_URI_PERMISSIONS,
                    null,
                    extras
            );
        } catch (Exception e) {
            Log.e(TAG, "Error calling ContentProvider for URI permissions", e);
        }
    }

    /**
     * Pattern shared by every provider reader below: start from the default, call the provider
     * with the method name, read the result under RETURN_TAG plus that name with the same default,
     * and on any exception log it and keep the default. A missing context, a null bundle or an
     * absent key therefore all yield 0 here.
     */
    private int readNMWPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_NMW_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_NMW_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readNMWPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readNMWPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * Returns the same default as its preference counterpart, 0, so an unset value on both sides
     * compares equal and causes no restore.
     */
    private int readNMWSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp = Settings.Global.getInt(mSysUIContext.getContentResolver(),
                    "notification_freeform_menuitem", 0);
        }

        return temp;
    }

    private int readNSOPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_NSO_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_NSO_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readNSOPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readNSOPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readNSOSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp = Settings.Global.getInt(mSysUIContext.getContentResolver(),
                    "notification_sort_order", 0);
        }

        return temp;
    }

    private int readQSMPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSM_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_QSM_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSMPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSMPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * The layout is read through QsTileLayoutCustomMatrixSettingsHelper with the plugin context
     * and default 0, the value getBoxCallback treats as unset.
     */
    private int readQSMSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp =
                    QsTileLayoutCustomMatrixSettingsHelper
                            .getLayout(mSysUIContext.getContentResolver(), mPluginContext, 0);
        }

        return temp;
    }

    private int readQSSPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSS_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_QSS_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSSPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSSPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readQSSSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp = Settings.Global.getInt(mSysUIContext.getContentResolver(),
                    "swipe_directly_to_quick_setting", 0);
        }

        return temp;
    }

    /**
     * Defaults to FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL, the same value
     * onDestroy writes back, so an unset preference restores the rolled-back position.
     */
    private String readQSSPositionPrefByContentResolver() {
        String temp =
                FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSS_POSITION_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getString(RETURN_TAG + METHOD_GET_QSS_POSITION_VALUE,
                            FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSSPositionPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSSPositionPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * Settings.Global.getString returns null for an absent key, so with a context present the
     * no-position constant is replaced and this can return null; getBoxCallback only logs it.
     */
    private String readQSSPositionSettingsGlobal() {
        String temp =
                FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp =
                    Settings.Global.getString(mSysUIContext.getContentResolver(),
                            "swipe_directly_to_quick_setting_position");
        }

        return temp;
    }

    /**
     * The default width comes from QsTileLayoutCustomMatrixManager.getDefaultButtonWidth and is
     * used both when no call is made and when the bundle lacks the key.
     */
    private int readQSMWidthPrefByContentResolver() {
        int temp = QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(mPluginContext);

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSM_WIDTH_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_QSM_WIDTH_VALUE,
                            QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(mPluginContext));
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSMWidthPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSMWidthPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readQSMWidthSettingsGlobal() {
        // The default width is passed to the helper as its fallback, so an unset width reads the
        // same as an unset preference.
        int temp =  QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(mPluginContext);

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp =
                    QsTileLayoutCustomMatrixSettingsHelper
                            .getWidth(mSysUIContext.getContentResolver(), mPluginContext,
                                    temp);
        }

        return temp;
    }

    /**
     * The area uses -1 as its unset value rather than 0; writeQSSAreaSettingsGlobal treats -1 as a
     * reset on Vince UX.
     */
    private int readQSSAreaPrefByContentResolver() {
        int temp = -1;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSS_AREA_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_QSS_AREA_VALUE, -1);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSSAreaPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSSAreaPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readQSSAreaSettingsGlobal() {
        int temp = -1;

        // On Vince UX the area comes from FullQsExpandedSharedPreferencesDataSource with the
        // SystemUI context, while writeQSSAreaSettingsGlobal stores it through
        // FullQsExpandedSettingsDataSource with the plugin context; elsewhere it is a Global
        // integer defaulting to -1.
        if (Rune.canSupportVinceUX(mPluginContext)) {
            temp =
                    FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mSysUIContext)
                            .getArea();
            } else {
                if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
                    temp =
                            Settings.Global.getInt(mSysUIContext.getContentResolver(),
                                    "swipe_directly_to_quick_setting_area", -1);
                }
        }

        return temp;
    }

    private int readNAWPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_NAW_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_NAW_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readNAWPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readNAWPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readNAWSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp = Settings.Global.getInt(mSysUIContext.getContentResolver(),
                    "notification_apply_wallpaper_theme", 0);
        }

        return temp;
    }

    private int readCDFPrefByContentResolver() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_CDF_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getInt(RETURN_TAG + METHOD_GET_CDF_VALUE, 0);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readCDFPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readCDFPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readCDFSettingsGlobal() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            // Delegates to ClockDateFormatPrefAndSettingUtilKt.readSettings with the SystemUI
            // context; the 0 default applies only when the context is missing.
            temp = ClockDateFormatPrefAndSettingUtilKt.readSettings(mSysUIContext);
        }

        return temp;
    }

    private String readSIBlockIconPrefByContentResolver() {
        // "rotate,headset" is the default list here, the same string onDestroy writes back and the
        // restore treats as not customized.
        String temp = "rotate,headset";

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_SI_VALUE, null, null);

                if (bundle != null) {
                    temp = bundle.getString(RETURN_TAG + METHOD_GET_SI_VALUE,
                            "rotate,headset");
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readSIBlockIconPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readSIBlockIconPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * Settings.Secure.getString returns null when icon_blacklist is unset, and getBoxCallback
     * tests the result with TextUtils.isEmpty, which covers null. The initial value is returned
     * only when there is no context.
     */
    private String readSISettingsSecure() {
        String temp = "icon_blacklist";

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            temp = Settings.Secure.getString(mSysUIContext.getContentResolver(),
                    "icon_blacklist");
        }

        return temp;
    }

    private boolean readQSCLandscapeEditPrefByContentResolver() {
        boolean temp = false;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSC_LANDSCAPE_EDIT_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_QSC_LANDSCAPE_EDIT_VALUE,
                                    false);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSCLandscapeEditPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSCLandscapeEditPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * Secure readers wrap getInt in a try; any exception is logged and the default 0 is returned.
     */
    private int readQSCLandscapeEditSettingsSecure() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quick_panel_landscape_edit", 0);
            } catch (Exception e) {
                Log.e(TAG, "readQSCLandscapeEditSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private boolean readQSCPercentTextPrefByContentResolver() {
        boolean temp = false;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSC_PERCENT_TEXT_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_QSC_PERCENT_TEXT_VALUE,
                                    false);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSCPercentTextPrefByContentResolver() IllegalArgumentException - "
                        + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSCPercentTextPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readQSCPercentTextSettingsSecure() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quick_panel_percent_text", 0);
            } catch (Exception e) {
                Log.e(TAG, "readQSCPercentTextSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private boolean readQSCEditMorePrefByContentResolver() {
        boolean temp = false;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_QSC_EDIT_MORE_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_QSC_EDIT_MORE_VALUE,
                                    false);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readQSCEditMorePrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readQSCEditMorePrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readQSCEditMoreSettingsSecure() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quick_panel_edit_more", 0);
            } catch (Exception e) {
                Log.e(TAG, "readQSCEditMoreSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private String readICMButtonInfoListPrefByContentResolver() {
        String temp = "";

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_ICM_BUTTON_INFO_LIST_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getString(RETURN_TAG + METHOD_GET_ICM_BUTTON_INFO_LIST_VALUE,
                                    "");
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readICMButtonInfoListPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readICMButtonInfoListPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * A null setting becomes the empty string, so callers never see null.
     */
    private String readICMButtonInfoListSettingsSecure() {
        String temp = "";

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                String buttonInfoListSettings =
                        Settings.Secure.getString(mSysUIContext.getContentResolver(),
                                "quickstar_button_info_list");

                if (buttonInfoListSettings != null) {
                    temp = buttonInfoListSettings;
                }
            } catch (Exception e) {
                Log.e(TAG, "readICMButtonInfoListSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private boolean readICMBorderLinePrefByContentResolver() {
        // Defaults to true to match the setting default of 1, so with nothing stored both sides
        // mean the border is visible and getBoxCallback writes nothing.
        boolean temp = true;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_ICM_BORDER_LINE_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_ICM_BORDER_LINE_VALUE,
                                    true);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readICMBorderLinePrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readICMBorderLinePrefByContentResolver() Exception - " + e);
            }
        }

        return temp;
    }

    private int readICMBorderLineSettingsSecure() {
        // Defaults to 1 both when the key is unset and when reading fails.
        int temp = 1;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quick_panel_border_visible", 1);
            } catch (Exception e) {
                Log.e(TAG, "readICMBorderLineSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private boolean readNetworkSpeedPrefByContentResolver() {
        // Defaults to false to match the setting default of 0; getBoxCallback maps the setting to
        // a boolean with == 1 before comparing.
        boolean temp = false;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_NETWORK_SPEED_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_NETWORK_SPEED_VALUE,
                                    false);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readNetworkSpeedPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readNetworkSpeedPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readNetworkSpeedSettingsSecure() {
        int temp = 0;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quickstar_indicator_show_netspeed", 0);
            } catch (Exception e) {
                Log.e(TAG, "readNetworkSpeedSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private boolean readOngoingChipHiddenPrefByContentResolver() {
        // Defaults to true, paired with a setting default of 1, so an unset preference and an
        // unset setting compare equal and cause no write.
        boolean temp = true;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_ONGOING_CHIP_HIDDEN_VALUE, null, null);

                if (bundle != null) {
                    temp =
                            bundle.getBoolean(RETURN_TAG + METHOD_GET_ONGOING_CHIP_HIDDEN_VALUE,
                                    true);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readOngoingChipHiddenPrefByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readOngoingChipHiddenPrefByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    private int readOngoingChipHiddenSettingsSecure() {
        int temp = 1;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                temp = Settings.Secure.getInt(mSysUIContext.getContentResolver(),
                        "quickstar_indicator_hide_ongoing_chip", 1);
            } catch (Exception e) {
                Log.e(TAG, "readOngoingChipHiddenSettingsSecure() error - ", e);
            }
        }

        return temp;
    }

    private String readOneUIVersionByContentResolver() {
        // The default "00000" is what FOTAChecked parses when nothing is stored; Integer.parseInt
        // gives 0, below the lower bound of 10.
        String temp = "00000";

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                Bundle bundle =
                        mSysUIContext.getContentResolver().call(CONTENT_URI,
                                METHOD_GET_ONEUI_VER, null, null);

                if (bundle != null) {
                    temp = bundle.getString(RETURN_TAG + METHOD_GET_ONEUI_VER, "00000");
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "readOneUIVersionByContentResolver() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "readOneUIVersionByContentResolver() Exception - " + e);
            }
        }
        return temp;
    }

    /**
     * Drops every token whose trimmed text equals name and rejoins the rest with commas, keeping
     * their original spacing; the preference pref_icon_blacklist is written only when something
     * was dropped. For "rotate, battery,wifi" and name battery the result is "rotate,wifi" and a
     * write; with no match the rejoined list is returned without a write. String.split discards
     * trailing empty tokens, so a trailing comma is lost in the result.
     */
    private String resetBatteryIcon(String blackList, String name) {
        StringBuilder sb = new StringBuilder();
        boolean writeFlag = false;
        String[] tokens = blackList.split(",");

        for (String token : tokens) {
            if (token.trim().equals(name)) {
                writeFlag = true;
            } else {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(token);
            }
        }

        if (writeFlag) {
            writePrefByContentResolver("pref_icon_blacklist",
                    sb.toString());
        }

        return sb.toString();
    }

    /**
     * Every blacklist write passes through here, with the full list logged first; errors from
     * putString are logged and not rethrown.
     */
    private void writeSISettingsSecure(String blackList) {
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeSISettingsSecure() data:" + blackList);

            try {

                Settings.Secure.putString(mSysUIContext.getContentResolver(),
                        "icon_blacklist", blackList);
            } catch (Exception e) {
                Log.e(TAG, "writeSISettingsSecure(" + blackList + ") error - ", e);
            }
        }
    }

    private void writeNMWSettingsGlobal(int value) {
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                Settings.Global.putInt(mSysUIContext.getContentResolver(),
                        "notification_freeform_menuitem", value);
            } catch (Exception e) {
                Log.e(TAG, "writeNMWSettingsGlobal(" + value + ") error - ", e);
            }
        }
    }

    /**
     * The writers repeat their feature check, so a call on an unsupported device does nothing even
     * if a caller skips its own check.
     */
    private void writeNSOSettingsGlobal(int sortOrder) {
        if (!Rune.supportNotiSortOrder(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                Settings.Global.putInt(mSysUIContext.getContentResolver(),
                        "notification_sort_order", sortOrder);
            } catch (Exception e) {
                Log.e(TAG, "writeNSOSettingsGlobal(" + sortOrder + ") error - ", e);
            }
        }
    }

    /**
     * The layout is stored through QsTileLayoutCustomMatrixSettingsHelper with the plugin context,
     * the same helper that provides the observed URI.
     */
    private void writeQSMSettingsGlobal(int value) {
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                QsTileLayoutCustomMatrixSettingsHelper
                        .putLayout(mSysUIContext.getContentResolver(), mPluginContext, value);
            } catch (Exception e) {
                Log.e(TAG, "writeQSMSettingsGlobal(" + value + ") error - ", e);
            }
        }
    }

    /**
     * Returns without writing when SystemUI supports the full-expanded gesture, the same condition
     * under which mQSSObserver is not registered.
     */
    private void writeQSSSettingsGlobal(int value) {
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mPluginContext)) {
            return;
        }

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                Settings.Global.putInt(mSysUIContext.getContentResolver(),
                        "swipe_directly_to_quick_setting", value);
            } catch (Exception e) {
                Log.e(TAG, "writeQSSSettingsGlobal(" + value + ") error - ", e);
            }
        }
    }

    private void writeQSSPositionSettingsGlobal(String dragPosition) {
        // No feature check applies here; callers decide when the position is written.
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                Settings.Global.putString(mSysUIContext.getContentResolver(),
                        "swipe_directly_to_quick_setting_position", dragPosition);
            } catch (Exception e) {
                Log.e(TAG, "writeQSSPositionSettingsGlobal(" + dragPosition + ") error - ", e);
            }
        }
    }

    /**
     * On Vince UX -1 resets the data source's area and any other value is stored through it;
     * elsewhere the number, -1 included, is written to the Global setting.
     */
    private void writeQSSAreaSettingsGlobal(int area) {
        if (Rune.canSupportVinceUX(mPluginContext)) {
            FullQsExpandedSettingsDataSource dataSource =
                    FullQsExpandedSettingsDataSource.Companion.getInstance(mPluginContext);
            if (area == -1) {
                dataSource.resetArea();
            } else {
                dataSource.setArea(area);
            }
        } else {
            if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
                try {

                    Settings.Global.putInt(mSysUIContext.getContentResolver(),
                            "swipe_directly_to_quick_setting_area", area);
                } catch (Exception e) {
                    Log.e(TAG, "writeQSSAreaSettingsGlobal(" + area + ") error - ", e);
                }
            }
        }
    }

    /**
     * The width goes through QsTileLayoutCustomMatrixSettingsHelper.putWidth; getBoxCallback calls
     * this only after the version reset or when the custom width is supported.
     */
    private void writeQSMWidthSettingsGlobal(int buttonWidth) {
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                QsTileLayoutCustomMatrixSettingsHelper
                        .putWidth(mSysUIContext.getContentResolver(), mPluginContext, buttonWidth);
            } catch (Exception e) {
                Log.e(TAG, "writeQSMWidthSettingsGlobal(" + buttonWidth + ") error - ", e);
            }
        }
    }

    /**
     * Writes through ClockDateFormatPrefAndSettingUtilKt.writeSettings, mirroring
     * readCDFSettingsGlobal.
     */
    private void writeCDFSettingsGlobal(int clockDateFormat) {
        if (!Rune.supportIndicatorClockDateFormat(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                ClockDateFormatPrefAndSettingUtilKt.writeSettings(mSysUIContext, clockDateFormat);
            } catch (Exception e) {
                Log.e(TAG, "writeCDFSettingsGlobal(" + clockDateFormat + ") error - ", e);
            }
        }
    }

    /**
     * Boolean toggles are stored as 1 for true and 0 for false, the encoding the readers' == 1
     * comparisons and defaults assume.
     */
    private void writeQSCLandscapeEditSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportBeniComposeUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeQSCLandscapeEditSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quick_panel_landscape_edit", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeQSCLandscapeEditSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    private void writeQSCPercentTextSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportBeniComposeUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeQSCPercentTextSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quick_panel_percent_text", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeQSCPercentTextSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    private void writeQSCEditMoreSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportBeniComposeUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeQSCEditMoreSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quick_panel_edit_more", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeQSCEditMoreSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    /**
     * Grants are requested before the list is stored; the grant helper swallows its own errors, so
     * this catch only sees failures from putString.
     */
    private void writeICMButtonInfoListSettingsSecure(String buttonInfoList) {
        if (!Rune.canSupportBeniComposeUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeICMButtonInfoListSettingsSecure() value:" + buttonInfoList);

            try {
                reGrantUriPermissionsForButtonInfoList(buttonInfoList);

                Settings.Secure.putString(mSysUIContext.getContentResolver(),
                        "quickstar_button_info_list", buttonInfoList);
            } catch (Exception e) {
                Log.e(TAG, "writeICMButtonInfoListSettingsSecure(" + buttonInfoList + ") error - ", e);
            }
        }
    }

    private void writeICMBorderLineSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportBeniComposeUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeICMBorderLineSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quick_panel_border_visible", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeICMBorderLineSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    /**
     * Gated by Rune.canSupportCoosaUX, the same check getBoxCallback uses before syncing this
     * value.
     */
    private void writeNetworkSpeedSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportCoosaUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeNetworkSpeedSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quickstar_indicator_show_netspeed", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeNetworkSpeedSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    private void writeOngoingChipHiddenSettingsSecure(boolean isEnabled) {
        if (!Rune.canSupportCoosaUX(mPluginContext)) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            Log.d(TAG, "writeOngoingChipHiddenSettingsSecure() value:" + isEnabled);

            try {

                Settings.Secure.putInt(mSysUIContext.getContentResolver(),
                        "quickstar_indicator_hide_ongoing_chip", isEnabled ? 1 : 0);
            } catch (Exception e) {
                Log.e(TAG, "writeOngoingChipHiddenSettingsSecure(" + isEnabled + ") error - ", e);
            }
        }
    }

    /**
     * The int is written as given: getBoxCallback passes the stored preference and onDestroy
     * passes 0.
     */
    private void writeNAWSettingsGlobal(int enabled) {
        if (!Rune.supportNotiApplyWallpaperTheme()) return;

        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {

                Settings.Global.putInt(mSysUIContext.getContentResolver(),
                        "notification_apply_wallpaper_theme", enabled);
            } catch (Exception e) {
                Log.e(TAG, "writeNAWSettingsGlobal(" + enabled + ") error - ", e);
            }
        }
    }

    /**
     * Asks the provider to run setQSMPref() after the version reset; the returned Bundle is
     * ignored and failures are only logged.
     */
    private void writeQSMPrefFotaBeniComposeViaProvider() {
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            try {
                mSysUIContext.getContentResolver().call(CONTENT_URI,
                        "setQSMPref()", null, null);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "writeQSMPrefFotaBeniComposeViaProvider() IllegalArgumentException - " + e);
            } catch (Exception e) {
                Log.e(TAG, "writeQSMPrefFotaBeniComposeViaProvider() Exception - " + e);
            }
        }
    }
}
