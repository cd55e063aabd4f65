/*
 * Builds a table of QuickStar setting rows, each pairing an id prefixed "qstuner_prefs_" and a
 * name with a Callable that reads the live on/off value, and sends or prints those values for
 * analytics and diagnostics. The singleton fills the table once in its constructor: first a base
 * group, then one group per feature, where many rows are added only when a Rune capability check
 * passes at that moment. The base-class overrides then walk the table in insertion order:
 * updateValues runs every reader and caches the result, while sendSettingLogToServer and the two
 * print methods only read the cached values. Values are therefore only as fresh as the last
 * updateValues call, and every row reads false before the first one. Many readers return false
 * while the main switch preference (isFuseBoxValueOnPref) is off.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.manager.ImageCustomizingManager;
import com.samsung.android.qstuner.peace.manager.QStarColoringInfoListManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorSecureManager;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.manager.QStarNotificationManager;
import com.samsung.android.qstuner.rio.controller.themepark.ThemeParkSettingsManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds the application context and the AnalyticsInteractor in mContext and mActor, which the
 * constructor assigns and every reader and sender uses.
 */
public class QStarLoggingV2HelperImpl extends QStarLoggingHelperBase {
    /**
     * Separator that getDataString appends to each setting id before padding, so a printed id
     * reads like "qstuner_prefs_41:".
     */
    public static final String QSTAR_SA_LOGGING_TOKEN = ":";
    public static final String TAG = "[QuickStar]QStarLoggingV2HelperImpl";

    /**
     * Group bases: a row id is a base plus an offset, so LOG_ID_TIGER + 56 becomes "656" and then
     * the setting id "qstuner_prefs_656".
     */
    private static final int LOG_ID_TIGER = 600;
    private static final int LOG_ID_UTAH = 700;
    private static final int LOG_ID_VINCE = 800;
    private static final int LOG_ID_COOSA = 1100;

    /**
     * Created on the first getInst call and never replaced, so the table built at that point lasts
     * for the life of the process.
     */
    private static QStarLoggingV2HelperImpl sInstance;

    /**
     * Rows in insertion order; that order is the order used for sending and printing. Only
     * initLogDataTable writes to it.
     */
    private ArrayList<LogDataRow> mLogDataTable;

    /**
     * Each constant maps to one clock-position indicator key in isUsingClockPosition, which gives
     * rows 80 to 83.
     */
    private enum CLOCK_POSITOIN {
        LEFT,
        MIDDLE,
        RIGHT,
        HIDE
    }

    /**
     * Each constant maps to one carrier indicator key in hideNetworkInfo, which gives rows 84 to
     * 86.
     */
    private enum NETWORK_INFO {
        HOME,
        LOCK,
        PANEL
    }

    /**
     * The first call builds the instance from that caller's context; later calls ignore their
     * argument and return the same object. Capability-gated rows therefore reflect the Rune checks
     * made during that first call.
     */
    public static QStarLoggingV2HelperImpl getInst(Context context) {
        if (sInstance == null) {
            sInstance = new QStarLoggingV2HelperImpl(context);
        }
        return sInstance;
    }

    /**
     * Lays out the whole table: base rows for ids 41 to 87, then the Queen, Rio, Tiger, Utah,
     * Vince, Compose Beni and Coosa groups in that fixed order. Readers are only stored here, and
     * none of them runs until updateValues.
     */
    private void initLogDataTable() {
        if (mLogDataTable == null) {
            mLogDataTable = new ArrayList<LogDataRow>();
        }
        if (mLogDataTable == null) return;

        Log.d(TAG, "initLogDataTable() prepare logging list and update logic.");

        // Clearing first means a second call rebuilds the table instead of adding duplicate rows
        // with the same ids.
        mLogDataTable.clear();

        mLogDataTable.add(new LogDataRow("41", "peace_main_switch", () -> {
            return QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        }));

        mLogDataTable.add(new LogDataRow("42", "peace_app_device", () -> {
            return Rune.canSupportPeaceUX(mContext);
        }));

        // When the coloring UX is blocked, ids 50 to 63 are not in the table at all, so no value
        // is sent for them, not even false.
        if (!Rune.blockQSColoringUX(mContext)) {
            // Row 50 reports whether the working coloring info is a preloaded preset. Rows 51 to
            // 59 report which preset is active.
            mLogDataTable.add(new LogDataRow("50", "peace_coloring_is_preload_set", () -> {
                return isPreloadColoringInfo();
            }));
            // Preset rows map id 5x to preset index x - 1. For example, row "53" calls
            // isPreloadColoringInfo(2) and is true only when mPrimaryIndex equals 2.
            mLogDataTable.add(new LogDataRow("51", "peace_coloring_preload_01_set", () -> {
                return isPreloadColoringInfo(0);
            }));
            mLogDataTable.add(new LogDataRow("52", "peace_coloring_preload_02_set", () -> {
                return isPreloadColoringInfo(1);
            }));
            mLogDataTable.add(new LogDataRow("53", "peace_coloring_preload_03_set", () -> {
                return isPreloadColoringInfo(2);
            }));
            mLogDataTable.add(new LogDataRow("54", "peace_coloring_preload_04_set", () -> {
                return isPreloadColoringInfo(3);
            }));
            mLogDataTable.add(new LogDataRow("55", "peace_coloring_preload_05_set", () -> {
                return isPreloadColoringInfo(4);
            }));
            mLogDataTable.add(new LogDataRow("56", "peace_coloring_preload_06_set", () -> {
                return isPreloadColoringInfo(5);
            }));
            mLogDataTable.add(new LogDataRow("57", "peace_coloring_preload_07_set", () -> {
                return isPreloadColoringInfo(6);
            }));
            mLogDataTable.add(new LogDataRow("58", "peace_coloring_preload_08_set", () -> {
                return isPreloadColoringInfo(7);
            }));
            mLogDataTable.add(new LogDataRow("59", "peace_coloring_preload_09_set", () -> {
                return isPreloadColoringInfo(8);
            }));

            // Background rows 60, 62 and 63 come from the same working coloring info. Opaque and
            // transparent are read directly, and semi-transparent is derived as neither of the
            // two.
            mLogDataTable.add(new LogDataRow("60", "peace_coloring_transparent_background", () -> {
                return isColoringTransparentBackground();
            }));
            mLogDataTable.add(new LogDataRow("61", "peace_coloring_enable_blur_effect", () -> {
                return isColoringBlurEffect();
            }));
            mLogDataTable.add(new LogDataRow("62", "peace_coloring_semi_transparent_background", () -> {
                return isColoringSemiTransparentBackground();
            }));
            mLogDataTable.add(new LogDataRow("63", "peace_coloring_opaque_background", () -> {
                return isColoringOpaqueBackground();
            }));
        }

        // The id comes from QStarNotificationManager.LOG_ID. The Rio and Tiger notification rows
        // add offsets to that same constant.
        mLogDataTable.add(new LogDataRow(String.valueOf(QStarNotificationManager.LOG_ID), "peace_noti_popup_window", () -> {
            return QStarNotificationManager.getInstance(mContext).isUsingNotificationPopupWindow();
        }));

        // When the main switch is off, row 80 (left) reads true and rows 81 to 83 read false, so
        // left counts as the position while the feature is off.
        mLogDataTable.add(new LogDataRow("80", "peace_sindi_clock_left_position", () -> {
            return isUsingClockPosition(CLOCK_POSITOIN.LEFT);
        }));

        mLogDataTable.add(new LogDataRow("81", "peace_sindi_clock_middle_position", () -> {
            return isUsingClockPosition(CLOCK_POSITOIN.MIDDLE);
        }));

        mLogDataTable.add(new LogDataRow("82", "peace_sindi_clock_right_position", () -> {
            return isUsingClockPosition(CLOCK_POSITOIN.RIGHT);
        }));

        mLogDataTable.add(new LogDataRow("83", "peace_sindi_clock_hide", () -> {
            return isUsingClockPosition(CLOCK_POSITOIN.HIDE);
        }));

        // Carrier rows go through hideNetworkInfo, which does not check the main switch. These
        // rows can be true even while the main switch is off.
        mLogDataTable.add(new LogDataRow("84", "peace_sindi_hide_home_carrier", () -> {
            return hideNetworkInfo(NETWORK_INFO.HOME);
        }));

        mLogDataTable.add(new LogDataRow("85", "peace_sindi_hide_lock_carrier", () -> {
            return hideNetworkInfo(NETWORK_INFO.LOCK);
        }));

        mLogDataTable.add(new LogDataRow("86", "peace_sindi_hide_panel_carrier", () -> {
            return hideNetworkInfo(NETWORK_INFO.PANEL);
        }));

        mLogDataTable.add(new LogDataRow("87", "peace_sindi_hide_battery_icon_drawable", () -> {
            return isHiddenBatteryIconDrawable();
        }));

        // This call order fixes where each group's rows sit in the list. It does not affect ids,
        // because each group builds its ids from its own base.
        initLogDataTableForQueen();
        initLogDataTableForRio();
        initLogDataTableForTiger();
        initLogDataTableForUtah();
        initLogDataTableForVince();
        initLogDataTableForComposeBeni();
        initLogDataTableForCoosa();
    }

    /**
     * Base for ids 1000 to 1008. Rows from 1002 up exist only on devices that passed
     * canSupportBeniComposeUX when the table was built.
     */
    private static final int LOG_ID_COMPOSE_BENI = 1000;

    /**
     * Rows 1000 and 1001 are always present. Row 1000 is constantly true, and row 1001 re-checks
     * support on every update. The rest depend on the build-time support check.
     */
    private void initLogDataTableForComposeBeni() {
        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI), "compose_beni_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 1), "compose_beni_app_device_version", () -> {
            return Rune.canSupportBeniComposeUX(mContext);
        }));

        // This gate is evaluated once at build time. The reader for row 1001 evaluates the same
        // check again on each updateValues.
        if (Rune.canSupportBeniComposeUX(mContext)) {
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 2), "compose_beni_edit_panel_controls_style_changed", () -> {
                return ImageCustomizingManager.getInstance(mContext).hasCustomBarTileImage();
            }));

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 3), "compose_beni_edit_panel_buttons_style_changed", () -> {
                return ImageCustomizingManager.getInstance(mContext).hasCustomQuickTileImage();
            }));

            // The border setting defaults to 1, so a missing Secure value counts as on. The three
            // advanced settings below default to 0 and count as off when missing.
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 4), "compose_beni_edit_panel_border_visible", () -> {
                return readComposeBeniSecureInt("quick_panel_border_visible", 1) == 1;
            }));

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 5), "compose_beni_advanced_landscape_edit_on", () -> {
                return readComposeBeniSecureInt("quick_panel_landscape_edit", 0) == 1;
            }));

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 6), "compose_beni_advanced_show_bar_levels_on", () -> {
                return readComposeBeniSecureInt("quick_panel_percent_text", 0) == 1;
            }));

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 7), "compose_beni_advanced_resize_panel_items_on", () -> {
                return readComposeBeniSecureInt("quick_panel_edit_more", 0) == 1;
            }));

            // Row 1008 needs both Compose Beni support and custom-matrix button width support. It
            // shares its reader call with Rio row 480.
            if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COMPOSE_BENI + 8), "compose_beni_button_spacing_switch_on", () -> {
                    return QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext).isOnValueForSALogging();
                }));
            }
        }
    }

    /**
     * Coosa rows 1100 and 1101 are always present. Rows 1102 and 1103 are added only when
     * canSupportCoosaUX is true at build time.
     */
    private void initLogDataTableForCoosa() {
        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COOSA), "coosa_quickstar_all", () -> {
            return alwaysTrue();
        }));
        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COOSA + 1), "coosa_app_device_version", () -> {
            return Rune.canSupportCoosaUX(mContext);
        }));
        if (Rune.canSupportCoosaUX(mContext)) {
            // The manager is fetched once and captured by both lambdas. Most other rows call
            // getInstance again on each read.
            final QStarIndicatorSecureManager manager = QStarIndicatorSecureManager.getInstance(mContext);
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COOSA + 2), "coosa_indicator_network_speed_on", () -> {
                return manager.isNetworkSpeedOnPref();
            }));
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_COOSA + 3), "coosa_indicator_ongoing_chip", () -> {
                return manager.isOngoingChipHiddenOnPref();
            }));
        }

    }

    /**
     * Queen rows use offsets 31 to 42 and 44. Offset 43 is not used in this group.
     */
    private static final int LOG_ID_QUEEN = 300;

    /**
     * Every Queen row is added without a capability gate. Apart from rows 300 and 301, each reads
     * an indicator blacklist entry through isSlimIndicatorHidden, which is false while the main
     * switch is off.
     */
    private void initLogDataTableForQueen() {
        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN), "queen_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 1), "queen_app_device_version", () -> {
            return Rune.canSupportQueenUX(mContext);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 31), "queen_sindi_hide_mobile", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_MOBILE);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 32), "queen_sindi_hide_ims_volte", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_IMS_VOLTE);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 33), "queen_sindi_hide_alarm_clock", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_ALARM_CLOCK);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 34), "queen_sindi_hide_volume", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_VOLUME);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 35), "queen_sindi_hide_airplane", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_AIRPLANE);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 36), "queen_sindi_hide_wifi", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_WIFI);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 37), "queen_sindi_hide_power_saver", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_POWER_SAVER);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 38), "queen_sindi_hide_nfc", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_NFC);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 39), "queen_sindi_hide_bluetooth", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_BLUETOOTH);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 40), "queen_sindi_hide_data_saver", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_DATA_SAVER);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 41), "queen_sindi_hide_battery_icon", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_BATTERY_ICON);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 42), "queen_sindi_hide_location", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_LOCATION);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_QUEEN + 44), "queen_sindi_hide_vpn", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_VPN);
        }));
    }

    private static final int LOG_ID_RIO = 400;

    /**
     * Rows 400 to 402 are always present. Everything below, from 443 up, is added only when
     * canSupportRioUX is true at build time.
     */
    private void initLogDataTableForRio() {
        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO), "rio_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 1), "rio_app_device_version", () -> {
            return Rune.canSupportRioUX(mContext);
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 2), "rio_use_twophone_kt", () -> {
            return Rune.isSupportedTwoPhoneModeHideFunction(mContext);
        }));

        if (Rune.canSupportRioUX(mContext)) {
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 43), "rio_sindi_hide_twophone", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_TWOPHONE_MODE);
            }));

            // Row 455 reports whether the AM/PM key is in the indicator blacklist with the main
            // switch on. That is the same test the hide rows use.
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 55), "rio_sindi_clock_show_ampm", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_AMPM);
            }));

            // The repository is built once here and captured by rows 460 and 461, so both read
            // through the same instance.
            FullQsExpandedRepository fullQsExpandedRepository = FullQsExpandedRepository.Companion.getInstance(
                    mContext,
                    FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                    FullQsExpandedSettingsDataSource.Companion.getInstance(mContext));
            // Row 460 is added only when SystemUI does not support the full-expanded gesture
            // itself. Row 461 is added only on non-Vince devices. The two gates are independent.
            if (!Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext)) {
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 60), "rio_swipe_directly_to_quick_setting", () -> {
                    return fullQsExpandedRepository.isOn();
                }));
            }
            if (!Rune.canSupportVinceUX(mContext)) {
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 61), "rio_swipe_directly_to_quick_setting_position_left", () -> {
                    // The position is compared by exact string, so any value other than "left"
                    // reads false. If the call throws, update keeps the row's previous value.
                    return fullQsExpandedRepository.getPosition().equals("left");
                }));
            }

            // These ids are LOG_ID_RIO + QStarNotificationManager.LOG_ID + 1 to 3, which places
            // them relative to the notification base row.
            if (Rune.supportNotiSortOrder(mContext)) {
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + QStarNotificationManager.LOG_ID + 1), "rio_notification_sort_order", () -> {
                    return QStarNotificationManager.getInstance(mContext).isOnSortOrderMainSwitch();
                }));
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + QStarNotificationManager.LOG_ID + 2), "rio_notification_sort_order_time_without_section", () -> {
                    return QStarNotificationManager.getInstance(mContext).isOnSortTimeOrderWithoutSection();
                }));
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + QStarNotificationManager.LOG_ID + 3), "rio_notification_sort_order_time_with_section", () -> {
                    return QStarNotificationManager.getInstance(mContext).isOnSortTimeOrderWithSection();
                }));
            }

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 80), "rio_quickstar_qs_tile_layout_custom_matrix", () -> {
                return QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext).isOnValueForSALogging();
            }));

            // Row 490 is always present under Rio, but its gate runs at each read. It reads false
            // unless ThemePark is supported and the device is not Vince.
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_RIO + 90), "rio_quickstar_qs_theme_park_layout", () -> {
                if (Rune.isSupportedInterfaceWithThemePark(mContext) && !Rune.canSupportVinceUX(mContext)) {
                    return ThemeParkSettingsManager.getInstance(mContext).readPrefValue();
                } else {
                    return false;
                }
            }));
        }
    }

    /**
     * Rows 600 and 601 are always present. The remaining Tiger rows need canSupportTigerUX at
     * build time, and the wallpaper-theme row also needs supportNotiApplyWallpaperTheme.
     */
    private void initLogDataTableForTiger() {

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER), "tiger_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 1), "tiger_app_device_version", () -> {
            return Rune.canSupportTigerUX(mContext);
        }));

        if (Rune.canSupportTigerUX(mContext)) {
            // The clock seconds and date rows, 656 and 657, report whether those keys are in the
            // indicator blacklist with the main switch on.
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 56), "tiger_sindi_clock_show_seconds", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_SECONDS);
            }));

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 57), "tiger_sindi_clock_show_date", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE);
            }));


            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 45), "tiger_sindi_hide_rcs_ims_message", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_RCS);
            }));

            if (Rune.supportNotiApplyWallpaperTheme()) {
                // The id is LOG_ID_TIGER + QStarNotificationManager.LOG_ID + 4, which continues
                // the offsets 1 to 3 used by the Rio sort-order rows.
                mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + QStarNotificationManager.LOG_ID + 4), "tiger_noti_apply_wallpaper_theme", () -> {
                    return QStarNotificationManager.getInstance(mContext).isNotificationApplyWallpaperThemeOnForSALogging();
                }));
            }

            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 46), "tiger_sindi_hide_mode", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_MODE);
            }));
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 47), "tiger_sindi_hide_enhanced_processing", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_ENHANCED_PROCESSING);
            }));
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_TIGER + 48), "tiger_sindi_hide_performance_profile", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_PERFORMANCE_PROFILE);
            }));
        }
    }

    /**
     * Rows 700, 701 and 749 are always present. Row 781 needs custom-matrix button width support,
     * and row 758 needs clock date format support, both checked at build time.
     */
    private void initLogDataTableForUtah() {

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_UTAH), "utah_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_UTAH + 1), "utah_app_device_version", () -> {
            return Rune.canSupportUtahUX(mContext);
        }));

        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_UTAH + 81), "utah_quickstar_qs_tile_layout_custom_matrix_width", () -> {
                return QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext).isNarrowerThanDefaultForSALogging();
            }));
        }

        // Row 758 is true only when the date key is in the blacklist with the main switch on and
        // the format has changed. The && skips the format check when the first test fails.
        if (Rune.supportIndicatorClockDateFormat(mContext)) {
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_UTAH + 58), "utah_quickstar_indicator_clock_date_format", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE)
                        && ClockDateFormatPrefAndSettingUtilKt.isClockDateFormatChanged(mContext);
            }));
        }

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_UTAH + 49), "utah_sindi_hide_mobile_hotspot", () -> {
            return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_MOBILE_HOTSPOT);
        }));
    }

    /**
     * Rows 800 and 801 are always present. Row 891 is added only when canSupportVinceUX is true at
     * build time.
     */
    private void initLogDataTableForVince() {

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_VINCE), "vince_quickstar_all", () -> {
            return alwaysTrue();
        }));

        mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_VINCE + 1), "vince_app_device_version", () -> {
            return Rune.canSupportVinceUX(mContext);
        }));

        if (Rune.canSupportVinceUX(mContext)) {
            mLogDataTable.add(new LogDataRow(String.valueOf(LOG_ID_VINCE + 91), "vince_sindi_hide_lockscreen_mum", () -> {
                return isSlimIndicatorHidden(QStarIndicatorModel.DB_KEY_LOCKSCREEN_MUM);
            }));
        }
    }

    /**
     * Backs every "_quickstar_all" row, so each group sends one row that is constantly true once
     * updated.
     */
    private boolean alwaysTrue() {
        return true;
    }

    /**
     * Reads the carrier key straight from the indicator blacklist with no main-switch check. A
     * null argument returns false.
     */
    private boolean hideNetworkInfo(NETWORK_INFO hideNetworkInfo) {
        if (hideNetworkInfo != null) {
            switch (hideNetworkInfo) {
                case HOME:
                    return QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_HOME_CARRIER);
                case LOCK:
                    return QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_LOCK_CARRIER);
                case PANEL:
                    return QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_PANEL_CARRIER);
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * With the main switch on, each position reads its own blacklist key. With it off, LEFT
     * returns true and the others return false. A null position returns false without reading the
     * main switch.
     */
    private boolean isUsingClockPosition(CLOCK_POSITOIN position) {
        boolean isExist = false;
        if (position != null) {
            boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
            switch (position) {
                case HIDE:
                    isExist = isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_CLOCK) : false;
                    break;
                case LEFT:
                    isExist = isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_LEFT_CLOCK_POSITION) : true;
                    break;
                case MIDDLE:
                    isExist = isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_MIDDLE_CLOCK_POSITION) : false;
                    break;
                case RIGHT:
                    isExist = isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_RIGHT_CLOCK_POSITION) : false;
                    break;
            }
        }
        return isExist;
    }

    /**
     * Reads the same key and main-switch rule as Queen row 341, so rows 87 and 341 always carry
     * the same value.
     */
    private boolean isHiddenBatteryIconDrawable() {
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(QStarIndicatorModel.DB_KEY_BATTERY_ICON) : false;
    }

    /**
     * Starts from true and clears it when the info is missing, the main switch is off, or the
     * background is opaque or transparent. For example, with the main switch on and neither flag
     * set, it returns true.
     */
    private boolean isColoringSemiTransparentBackground() {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringInfo coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        boolean isOn = true;
        if (coloringInfo != null && isMainOn) {
            if (coloringInfo.isEntireOpaquePanelBgColor() || coloringInfo.isTransparentBackgroundPanelColor()) {
                isOn = false;
            }
        } else {
            isOn = false;
        }
        return isOn;
    }

    /**
     * The working info is held through its QStarColoringUserInput type here. The method returns
     * false when the info is missing or the main switch is off.
     */
    private boolean isColoringOpaqueBackground() {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringUserInput coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return (coloringInfo != null && isMainOn)
                ? coloringInfo.isEntireOpaquePanelBgColor()
                : false;
    }

    /**
     * Mirrors isColoringOpaqueBackground but reads the transparent-background flag. Row 60 and row
     * 63 can therefore never both be driven by the same flag.
     */
    private boolean isColoringTransparentBackground() {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringUserInput coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return (coloringInfo != null && isMainOn)
                ? coloringInfo.isTransparentBackgroundPanelColor()
                : false;
    }

    /**
     * Reads the blur field straight from the working info. It is false when the info is missing or
     * the main switch is off.
     */
    private boolean isColoringBlurEffect() {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringInfo coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return (coloringInfo != null && isMainOn) ? coloringInfo.mEnabledBlurEffect : false;
    }

    /**
     * Shared reader for most indicator rows: true only when the main switch is on and the key is
     * in the indicator blacklist.
     */
    private boolean isSlimIndicatorHidden(int indicatorItem) {
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return isMainOn ? QStarIndicatorManager.getInstance(mContext).isItemInBlacklist(indicatorItem) : false;
    }

    /**
     * True when the working coloring info is marked as a preloaded preset. It is false when the
     * info is missing or the main switch is off.
     */
    private boolean isPreloadColoringInfo() {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringInfo coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return (coloringInfo != null && isMainOn) ? coloringInfo.mIsPreloadColoringInfo : false;
    }

    /**
     * Compares mPrimaryIndex with presetIndex. With the main switch on and mPrimaryIndex 4, only
     * row 55 (index 4) reads true among rows 51 to 59.
     */
    private boolean isPreloadColoringInfo(int presetIndex) {
        QStarColoringInfoListManager colorInfoMgr = QStarColoringInfoListManager.getIns(mContext);
        QStarColoringInfo coloringInfo = colorInfoMgr.getWorkingColoringInfo();
        boolean isMainOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        return (coloringInfo != null && isMainOn) ? coloringInfo.mPrimaryIndex == presetIndex : false;
    }

    /**
     * mContext must be set before initLogDataTable, because the build-time Rune gates and the
     * captured managers read it. The application context outlives the caller's context.
     */
    private QStarLoggingV2HelperImpl(Context context) {
        mContext = context.getApplicationContext();
        mActor = new AnalyticsInteractor(context);
        initLogDataTable();
    }

    /**
     * Returns defaultValue both when the Secure setting is missing and when reading it throws. The
     * failure is logged with the setting name.
     */
    private int readComposeBeniSecureInt(String name, int defaultValue) {
        int value = defaultValue;
        try {
            value = Settings.Secure.getInt(mContext.getContentResolver(), name, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "readComposeBeniSecureInt(" + name + ") error - ", e);
        }
        return value;
    }

    /**
     * Prints the cached isOn values without refreshing them, preceded by the row count.
     */
    @Override
    protected void printDebugLogs() {
        if (mLogDataTable == null) return;
        Log.d(TAG, "printDebugLogs() ================ size:" + mLogDataTable.size());
        for (LogDataRow dataRow : mLogDataTable) {
            if (dataRow != null) {
                Log.d(TAG, "     " + dataRow.getDataString());
            }
        }
    }

    @Override
    protected void printDumpStateLogs(PrintWriter pw) {
        Log.d(TAG, "printDumpStateLogs() " + (mLogDataTable != null));
        if (mLogDataTable == null) return;

        // The dump begins with the app version name, then one getDataString line per row, using
        // cached values.
        pw.println(TAG + " (APP VERSION INFO)          V" + Rune.getAppQsTunerVersionName(mContext));
        for (LogDataRow dataRow : mLogDataTable) {
            if (dataRow != null) {
                pw.println("     " + dataRow.getDataString());
            }
        }
    }

    /**
     * Sends each row's cached isOn under its setting id and name. It does not call update, so
     * updateValues must run first to send current values.
     */
    @Override
    protected void sendSettingLogToServer() {
        Log.d(TAG, "sendSettingLogToServer() " + (mLogDataTable != null));

        if (mLogDataTable == null) return;

        for (LogDataRow dataRow : mLogDataTable) {
            if (dataRow != null) {
                mActor.sendSettingLog(dataRow.settingId, dataRow.settingName, dataRow.isOn);
            }
        }
    }

    /**
     * Refreshes every row by running its reader. A reader that throws leaves only that row
     * unchanged, and the rest still update.
     */
    @Override
    protected void updateValues() {
        if (mLogDataTable == null) return;

        Log.d(TAG, "updateValues()");
        for (LogDataRow dataRow : mLogDataTable) {
            if (dataRow != null) {
                dataRow.update();
            }
        }
    }

    /**
     * One logged setting: a fixed id and name, plus a lambda that produces the current on/off
     * value. isOn holds the last value produced.
     */
    private class LogDataRow {
        /**
         * Built as "qstuner_prefs_" + logId, so Compose Beni offset 3 gives "qstuner_prefs_1003".
         */
        public String settingId;
        public String settingName;
        public boolean isOn = false;
        /**
         * Holds the reader given at construction. update skips a null reader and leaves isOn as it
         * was.
         */
        public Callable<Boolean> valueReader = null;

        public LogDataRow(String logId, String settingName, Callable<Boolean> valueReader) {
            this.settingId = "qstuner_prefs_" + logId;
            this.settingName = settingName;
            this.valueReader = valueReader;
        }

        /**
         * Right-aligns the id and separator in 20 columns; for example, "qstuner_prefs_41:" (17
         * characters) gets three leading spaces. Longer ids are not cut. The value column follows
         * as " (V)" for on or "  - " for off.
         */
        public String getDataString() {
            StringBuilder sb = new StringBuilder();
            String text = String.format("%20s", settingId + QSTAR_SA_LOGGING_TOKEN);
            sb.append(text);
            sb.append(isOn ? " (V)" : "  - ");
            sb.append(" " + settingName);
            return sb.toString();
        }

        /**
         * Runs the row's lambda and caches the result in isOn. If the lambda throws, the exception
         * is logged without detail and isOn keeps its previous value, which starts as false.
         */
        public void update() {
            if (valueReader != null) {
                try {
                    isOn = valueReader.call();
                } catch (Exception e) {
                    Log.e(TAG, "LogDataRow() Exception:");
                }
            }
        }
    };
};
