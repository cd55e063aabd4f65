/*
 * Reads and writes quick panel, notification and status bar indicator options as comma-separated
 * strings, moving values between that string form and Android Secure/Global settings, shared
 * preferences and a few repositories. Single switches are read through private helpers that yield
 * 0 when their feature check fails; the results are exposed both as booleans and as integer
 * strings. Their update methods write the shared preference first and then the setting. The clock
 * and icon indicator values share the one "icon_blacklist" Secure string: each getter filters it
 * down to its own category, and each update rebuilds it with the new entries first, then the
 * current entries of the other category.
 */
package com.samsung.android.qstuner.gts;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorSecureManager;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.qstuner.utils.sharedpreferences.QtGtsSharedPreferencesHelper;

public class QtGtsSettingsHelper {
    private static final String TAG = "QtGtsSettingsHelper";

    /**
     * Separator for every multi-value string here; blacklist strings built by this class end with
     * a trailing separator, as in "a,b,".
     */
    public static final String RESULT_TOKEN = ",";
    /**
     * Sentinel that readBlacklistSettingsValue returns only when the provider read throws.
     */
    private static final String RESULT_FAIL = "Result_fail";

    private Context mContext;

    private QtGtsSharedPreferencesHelper mSharedPreferencesHelper;

    public QtGtsSettingsHelper(Context context) {
        mContext = context;
        mSharedPreferencesHelper = new QtGtsSharedPreferencesHelper(mContext);
    }

    public boolean isOnMainFuseBoxSwitch() {
        return mSharedPreferencesHelper.isOnMainFuseBoxSwitch();
    }

    public boolean isOnThemeParkFuseBoxSwitch() {
        return mSharedPreferencesHelper.isOnThemeParkFuseBoxSwitch();
    }

    /**
     * Yields 0 when the context or resolver is missing or Compose UX is unsupported. Otherwise it
     * yields the stored value, defaulting to 1, so a supported device with nothing stored reads as
     * having the border line on; the other quick panel reads default to 0.
     */
    private int readICMBorderLine() {
        int settings_value = 0;
        if (mContext != null && mContext.getContentResolver() != null
                && Rune.canSupportBeniComposeUX(mContext)) {
            settings_value = Settings.Secure.getInt(
                    mContext.getContentResolver(), "quick_panel_border_visible", 1);
        }
        return settings_value;
    }

    public boolean isBorderLine() {
        // Only exactly 1 counts as on; any other stored number reads as off.
        return readICMBorderLine() == 1;
    }

    public String getBorderLineValue() {
        // The setting is queried twice, once for the log and once for the returned string.
        Log.d(TAG, "getBorderLineValue() " + readICMBorderLine());
        return Integer.toString(readICMBorderLine());
    }


    /**
     * Same gating as the border line read, but an unset value defaults to 0, so the option reads
     * as off until written.
     */
    private int readQSCEditMoreTile() {
        int settings_value = 0;
        if (mContext != null && mContext.getContentResolver() != null
                && Rune.canSupportBeniComposeUX(mContext)) {
            settings_value = Settings.Secure.getInt(
                    mContext.getContentResolver(), "quick_panel_edit_more", 0);
        }
        return settings_value;
    }

    public boolean isEditMoreTile() {
        return readQSCEditMoreTile() == 1;
    }

    public String getEditTileMoreValue() {
        Log.d(TAG, "getEditTileMoreValue() " + readQSCEditMoreTile());
        return Integer.toString(readQSCEditMoreTile());
    }

    /**
     * Gated by the Compose UX check; yields 0 when unsupported or unset.
     */
    private int readQSCLandscapeEdit() {
        int settings_value = 0;
        if (mContext != null && mContext.getContentResolver() != null
                && Rune.canSupportBeniComposeUX(mContext)) {
            settings_value = Settings.Secure.getInt(
                    mContext.getContentResolver(), "quick_panel_landscape_edit", 0);
        }
        return settings_value;
    }

    public boolean isLandscapeEdit() {
        return readQSCLandscapeEdit() == 1;
    }

    public String getLandscapeEditValue() {
        Log.d(TAG, "getLandscapeEditValue() " + readQSCLandscapeEdit());
        return Integer.toString(readQSCLandscapeEdit());
    }

    /**
     * Gated by the Compose UX check; yields 0 when unsupported or unset.
     */
    private int readQSCPercentText() {
        int settings_value = 0;
        if (mContext != null && mContext.getContentResolver() != null
                && Rune.canSupportBeniComposeUX(mContext)) {
            settings_value = Settings.Secure.getInt(
                    mContext.getContentResolver(), "quick_panel_percent_text", 0);
        }
        return settings_value;
    }

    public boolean isPercentText() {
        return readQSCPercentText() == 1;
    }

    public String getPercentTextValue() {
        Log.d(TAG, "getPercentTextValue() " + readQSCPercentText());
        return Integer.toString(readQSCPercentText());
    }

    /**
     * Reads the Global table rather than Secure, and the gate is a device-level check that takes
     * no context.
     */
    private int readNAWSettingsGlobal() {
        int settings_value = 0;
        if (mContext != null && mContext.getContentResolver() != null
                && Rune.supportNotiApplyWallpaperTheme()) {
            settings_value = Settings.Global.getInt(
                    mContext.getContentResolver(), "notification_apply_wallpaper_theme", 0);
        }
        return settings_value;
    }

    public boolean isSwitchOnAboutNotiApplyWallpaperTheme() {
        // Unlike the quick panel switches, any positive value counts as on, so a stored 2 reads as
        // on here.
        return readNAWSettingsGlobal() > 0;
    }

    public String getNotiApplyWallpaperThemeValue() {
        Log.d(TAG, "getNotiApplyWallpaperThemeValue() " + readNAWSettingsGlobal());
        return Integer.toString(readNAWSettingsGlobal());
    }

    /**
     * False when Coosa UX is unsupported. Otherwise true when network speed is on or the ongoing
     * chip is shown, which are the two departures from the "0,1" default that
     * getIndicatorSecureExtrasValue reports.
     */
    public boolean isIndicatorSecureExtrasCustomizedFromDefaults() {
        if (!Rune.canSupportCoosaUX(mContext)) {
            return false;
        }

        QStarIndicatorSecureManager qstarSecureManager = QStarIndicatorSecureManager.getInstance(mContext);
        return qstarSecureManager.isNetworkSpeedOnPref() || !qstarSecureManager.isOngoingChipHiddenOnPref();
    }

    public boolean isSwitchOnAboutPanelExpandOnce() {
        // The repository is obtained on each call from its getInstance with a preferences data
        // source and a settings data source.
        FullQsExpandedRepository dataRepository = FullQsExpandedRepository.Companion
                .getInstance(mContext,
                        FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                        FullQsExpandedSettingsDataSource.Companion.getInstance(mContext)
                );

        return dataRepository.isOn();
    }

    public String getPanelExpandOnceValue() {
        FullQsExpandedRepository dataRepository = FullQsExpandedRepository.Companion
                .getInstance(mContext,
                        FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                        FullQsExpandedSettingsDataSource.Companion.getInstance(mContext)
                );

        // Produces "on,position,area" with the on flag as 1 or 0, which is the layout
        // updatePanelExpandOnceSettingsValue parses.
        StringBuilder settings_values = new StringBuilder();
        settings_values.append(dataRepository.isOn() ? 1 : 0)
                .append(RESULT_TOKEN)
                .append(dataRepository.getPosition())
                .append(RESULT_TOKEN)
                .append(dataRepository.getArea());

        Log.d(TAG, "getPanelExpandOnceValue() " + settings_values);

        return settings_values.toString();
    }

    /**
     * There is no feature gate on the write. A non-numeric value makes parseInt throw out of this
     * method after the preference write, leaving the preference updated and the setting unchanged.
     * On success it returns true.
     */
    public boolean updateBorderLineSettingsValue(String gtsValues) {
        Log.d(TAG, "START updateBorderLineSettingsValue(gtsValues:" + gtsValues + ")" + " " + readICMBorderLine());
        mSharedPreferencesHelper.updateBorderLineSharedPreferencesValue(gtsValues);
        Settings.Secure.putInt(mContext.getContentResolver(), "quick_panel_border_visible", Integer.parseInt(gtsValues));
        Log.d(TAG, "DONE updateBorderLineSettingsValue(gtsValues:" + gtsValues + ")" + " " + readICMBorderLine());

        return true;
    }

    /**
     * Same order as the border line update: preference first, then the Secure integer; a parse
     * failure propagates after the preference is written.
     */
    public boolean updateEditMoreTileSettingsValue(String gtsValues) {
        Log.d(TAG, "START updateEditMoreTileSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCEditMoreTile());
        mSharedPreferencesHelper.updateEditMoreTileSharedPreferencesValue(gtsValues);
        Settings.Secure.putInt(mContext.getContentResolver(), "quick_panel_edit_more", Integer.parseInt(gtsValues));
        Log.d(TAG, "DONE updateEditMoreTileSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCEditMoreTile());

        return true;
    }

    /**
     * Preference first, then the Secure integer; on a non-numeric value, parseInt throws after the
     * preference is written.
     */
    public boolean updateLandscapeEditSettingsValue(String gtsValues) {
        Log.d(TAG, "START updateLandscapeEditSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCLandscapeEdit());
        mSharedPreferencesHelper.updateLandscapeEditSharedPreferencesValue(gtsValues);
        Settings.Secure.putInt(mContext.getContentResolver(), "quick_panel_landscape_edit", Integer.parseInt(gtsValues));
        Log.d(TAG, "DONE updateLandscapeEditSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCLandscapeEdit());

        return true;
    }

    /**
     * Preference first, then the Secure integer; on a non-numeric value, parseInt throws after the
     * preference is written.
     */
    public boolean updatePercentTextSettingsValue(String gtsValues) {
        Log.d(TAG, "START updatePercentTextSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCPercentText());
        mSharedPreferencesHelper.updatePercentTextSharedPreferencesValue(gtsValues);
        Settings.Secure.putInt(mContext.getContentResolver(), "quick_panel_percent_text", Integer.parseInt(gtsValues));
        Log.d(TAG, "DONE updatePercentTextSettingsValue(gtsValues:" + gtsValues + ")" + " " + readQSCPercentText());

        return true;
    }

    /**
     * Writes the Global table, matching readNAWSettingsGlobal, with the same
     * preference-then-setting order.
     */
    public boolean updateNotificationApplyWallpaperThemeSettingsValue(String gtsValues) {
        Log.d(TAG, "START updateNotificationApplyWallpaperThemeSettingsValue(gtsValues:" + gtsValues + ")" + " " + readNAWSettingsGlobal());
        mSharedPreferencesHelper.updateNotificationApplyWallpaperThemeSharedPreferencesValue(gtsValues);
        Settings.Global.putInt(mContext.getContentResolver(), "notification_apply_wallpaper_theme", Integer.parseInt(gtsValues));
        Log.d(TAG, "DONE updateNotificationApplyWallpaperThemeSettingsValue(gtsValues:" + gtsValues + ")" + " " + readNAWSettingsGlobal());

        return true;
    }

    public boolean updatePanelExpandOnceSettingsValue(String gtsValues) {
        FullQsExpandedRepository dataRepository = FullQsExpandedRepository.Companion
                .getInstance(mContext,
                        FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                        FullQsExpandedSettingsDataSource.Companion.getInstance(mContext)
                );

        Log.d(TAG, "START updatePanelExpandOnceSettingsValue(gtsValues:" + gtsValues + ")" + " "
                + dataRepository.isOn() + ","
                + dataRepository.getPosition() + ","
                + dataRepository.getArea());

        try {
            // Field 0 equal to "1" turns the feature on, and anything else turns it off. Field 2
            // must be an integer. A short input such as "1,top" sets on, then fails reading field
            // 2; the exception is caught and false returned, with the on flag already changed.
            String[] valArray = gtsValues.split(",");

            dataRepository.setOn(valArray[0].equals("1"));

            // On Vince UX devices the position field is ignored, but it must still be present
            // because the area is read from index 2.
            if (!Rune.canSupportVinceUX(mContext)) {
                dataRepository.setPosition(valArray[1]);
            }
            dataRepository.setArea(Integer.valueOf(valArray[2]));

        } catch (Exception e) {
            Log.e(TAG, "ERROR " + "updatePanelExpandOnceSettingsValue(gtsValues:" + gtsValues + ") ", e);
            return false;
        }

        Log.d(TAG, "DONE updatePanelExpandOnceSettingsValue "
                + dataRepository.isOn() + ","
                + dataRepository.getPosition() + ","
                + dataRepository.getArea());

        return true;
    }

    public boolean updateIndicatorSecureExtrasSettingsValue(String gtsValues) {
        if (!Rune.canSupportCoosaUX(mContext)) {
            return false;
        }

        Log.d(TAG, "START updateIndicatorSecureExtrasSettingsValue(gtsValues:" + gtsValues + ")");
        try {
            // The limit of -1 keeps trailing empty fields, so "1," yields {"1",""}. That passes
            // the length check, but parseInt("") then throws after both preferences were written,
            // returning false.
            String[] valArray = gtsValues.split(RESULT_TOKEN, -1);
            // Input with no separator, such as "1", is rejected before anything is written.
            if (valArray.length < 2) {
                return false;
            }

            mSharedPreferencesHelper.updateNetworkSpeedSharedPreferencesValue(valArray[0]);
            mSharedPreferencesHelper.updateOngoingChipHiddenSharedPreferencesValue(valArray[1]);

            QStarIndicatorSecureManager qstarSecureManager = QStarIndicatorSecureManager.getInstance(mContext);
            // Any nonzero integer counts as true. For example, "1,0" turns network speed on and
            // leaves the ongoing chip shown.
            qstarSecureManager.setNetworkSpeedPrefValue(Integer.parseInt(valArray[0]) != 0);
            qstarSecureManager.setOngoingChipHiddenPrefValue(Integer.parseInt(valArray[1]) != 0);

        } catch (Exception e) {
            Log.e(TAG, "ERROR " + "updateIndicatorSecureExtrasSettingsValue(gtsValues:" + gtsValues + ") ", e);
            return false;
        }

        Log.d(TAG, "DONE updateIndicatorSecureExtrasSettingsValue");
        return true;
    }

    /**
     * Returns RESULT_FAIL only when the read throws. Otherwise it returns whatever the provider
     * holds for the key, or "" when the key is unset (the reset tasks write null).
     */
    private String readBlacklistSettingsValue() {
        String settings_values = RESULT_FAIL;
        try {
            settings_values = Settings.Secure.getString(mContext.getContentResolver(),
                    "icon_blacklist");

        } catch (Exception e) {
            Log.e(TAG, "ERROR " + "readBlacklistSettingsValue " + e);
        }
        return settings_values != null ? settings_values : "";
    }

    /**
     * Replaces the whole blacklist string; a provider exception is logged and reported as false.
     * The read-back afterwards is only for the log.
     */
    private boolean updateBlackListIconSettingsValue(String gtsValues) {
        Log.d(TAG, "updateBlackListIconSettingsValue() " + gtsValues);
        try {
            Settings.Secure.putString(mContext.getContentResolver(),
                    "icon_blacklist", gtsValues);

        } catch (Exception e) {
            Log.e(TAG, "ERROR updateBlackListIconSettingsValue" + "(gtsValues:" + gtsValues + ") ", e);
            return false;
        }

        Log.d(TAG, "DONE updateBlackListIconSettingsValue() " + readBlacklistSettingsValue());
        return true;
    }

    /**
     * Keeps the entries that QStarIndicatorModel classifies as clock preferences, each followed by
     * the separator; an empty or unmatched input gives "". The null branch is not reached from
     * this class, because readBlacklistSettingsValue maps null to "".
     */
    private String extractOnlyClockValues(String resultValues) {
        if (resultValues == null) {
            return null;
        }

        String[] valArray = resultValues.split(RESULT_TOKEN);
        StringBuilder mergedResults = new StringBuilder();
        for (String result_value : valArray) {
            if (QStarIndicatorModel.isClockPref(mContext, result_value)) {
                mergedResults.append(result_value)
                        .append(RESULT_TOKEN);
            }
        }
        return mergedResults.toString();
    }

    /**
     * The icon counterpart of extractOnlyClockValues: it keeps entries classified as icon
     * preferences, each followed by the separator.
     */
    private String extractOnlyIconValues(String resultValues) {
        if (resultValues == null) {
            return null;
        }

        String[] valArray = resultValues.split(RESULT_TOKEN);
        StringBuilder mergedResults = new StringBuilder();
        for (String result_value : valArray) {
            if (QStarIndicatorModel.isIconPref(mContext, result_value)) {
                mergedResults.append(result_value)
                        .append(RESULT_TOKEN);
            }
        }
        return mergedResults.toString();
    }

    /**
     * If any clock entries are present, the "fuseboxon," marker is appended after them. When the
     * device supports the date format, the GTS_VALUE entry at the stored format index is appended
     * last. For example, a blacklist with one clock entry c gives "c,fuseboxon," followed by that
     * format token and a separator.
     */
    public String getIndicatorClockValue() {
        StringBuilder settings_values = new StringBuilder(extractOnlyClockValues(readBlacklistSettingsValue()));
        if (!TextUtils.isEmpty(settings_values.toString())) {
            settings_values
                    .append("fuseboxon")
                    .append(QtGtsSettingsHelper.RESULT_TOKEN);
        }

        if (Rune.supportIndicatorClockDateFormat(mContext)) {
            int clockFormatValue = ClockDateFormatPrefAndSettingUtilKt.readClockDateFormat(mContext);
            settings_values.append(ClockDateFormatPrefAndSettingUtilKt.getGTS_VALUE().get(clockFormatValue)).append(QtGtsSettingsHelper.RESULT_TOKEN);
        }

        Log.d(TAG, "getIndicatorClockValue() " + settings_values.toString());

        return settings_values.toString();
    }

    public String getIndicatorIconValue() {
        StringBuilder settings_values = new StringBuilder(extractOnlyIconValues(readBlacklistSettingsValue()));
        if (!TextUtils.isEmpty(settings_values.toString())) {
            // The comparison is exact and order-sensitive: "rotate,headset," skips the marker, but
            // "headset,rotate," or a set with any further icon entry gets it.
            if (!("rotate,headset" + RESULT_TOKEN).equals(settings_values.toString())) {
                    settings_values
                            .append("fuseboxon")
                            .append(QtGtsSettingsHelper.RESULT_TOKEN);
            }
            // If the final value is rotate,headset, don't have to add fuseboxon.
        }

        Log.d(TAG, "getIndicatorIconValue() " + settings_values.toString());

        return settings_values.toString();
    }

    public String getIndicatorSecureExtrasValue() {
        // On unsupported devices it reports the defaults, network speed off and ongoing chip
        // hidden.
        if (!Rune.canSupportCoosaUX(mContext)) {
            return new StringBuilder()
                    .append("0,1")
                    .toString();
        }
        QStarIndicatorSecureManager qstarSecureManager = QStarIndicatorSecureManager.getInstance(mContext);

        // The second field is 1 when the chip is hidden, the same meaning
        // updateIndicatorSecureExtrasSettingsValue gives it on write.
        StringBuilder settings_values = new StringBuilder()
                .append(qstarSecureManager.isNetworkSpeedOnPref() ? 1 : 0)
                .append(QtGtsSettingsHelper.RESULT_TOKEN)
                .append(!qstarSecureManager.isOngoingChipHiddenOnPref() ? 0 : 1);

        Log.d(TAG, "getIndicatorSecureExtrasValue() " + settings_values.toString());
        return settings_values.toString();
    }

    /**
     * Any format string not found in GTS_VALUE is written as index 0, so the write proceeds with
     * the first format instead of failing. Only an exception from the lookup or the write returns
     * false.
     */
    private boolean updateClockDateFormatPrefAndSettingsValue(String gtsValue) {
        try {
            int datePosValue = clockDateFormatStringToInt(gtsValue);
            ClockDateFormatPrefAndSettingUtilKt.writeClockDateFormat(mContext, datePosValue);
        } catch (Exception e) {
            Log.e(TAG, "ERROR " + "updateClockDateFormatSettingsValue(gtsValues:" + gtsValue + ") ", e);
            return false;
        }
        return true;
    }

    private int clockDateFormatStringToInt(String gtsValue) {
        int datePosValue = ClockDateFormatPrefAndSettingUtilKt.getGTS_VALUE().indexOf(gtsValue);
        if (datePosValue == -1) {
            datePosValue = 0;
        }
        return datePosValue;
    }

    /**
     * This membership test decides, entry by entry, which incoming value is treated as the date
     * format rather than as a blacklist entry.
     */
    private boolean isClockDateFormatValue(String gtsValue) {
        return ClockDateFormatPrefAndSettingUtilKt.getGTS_VALUE().contains(gtsValue);
    }

    /**
     * Returns {format, remaining}. When several entries are format values the last one wins, and
     * when none is, the format slot stays null. For example, "a,F,b" with F a format value gives
     * {F, "a,b,"}, with the separator-terminated form that the blacklist update expects.
     */
    private String[] splitClockDateFormatAndIconBlacklist(String gtsValues) {
        String remainedValue;
        String gtsClockValue = null;
        StringBuilder iconBlackListValue = new StringBuilder();
        String[] splitValues = gtsValues.split(RESULT_TOKEN);

        for (String iconValue : splitValues) {
            if (isClockDateFormatValue(iconValue)) {
                gtsClockValue = iconValue;
            } else {
                iconBlackListValue.append(iconValue).append(RESULT_TOKEN);
            }
        }

        remainedValue = iconBlackListValue.toString();
        return new String[] { gtsClockValue, remainedValue };
    }

    /**
     * The date format is written first. Because of the short-circuit, a failed format write leaves
     * the blacklist untouched.
     */
    public boolean updateClockSettingsValue(String gtsValues) {
        String[] splitValue = splitClockDateFormatAndIconBlacklist(gtsValues);
        return updateClockDateFormatPrefAndSettingsValue(splitValue[0]) && updateIndicatorClockSettingsValue(splitValue[1]);
    }

    /**
     * Rebuilds the blacklist as the incoming clock entries followed by every current entry that is
     * not a clock preference. The kept entries are appended directly after gtsValues, so callers
     * pass a string that already ends with the separator, as splitClockDateFormatAndIconBlacklist
     * does.
     */
    public boolean updateIndicatorClockSettingsValue(String gtsValues) {
        String settings_values = readBlacklistSettingsValue();
        Log.d(TAG, "START updateIndicatorClockSettingsValue" + "(gtsValues:" + gtsValues + ") into " + settings_values);
        String[] gtsValueSpace = gtsValues.split(QtGtsSettingsHelper.RESULT_TOKEN);
        String leftClockKey = mContext.getResources().getString(R.string.si_db_key_left_clock_position);
        String middleClockKey = mContext.getResources().getString(R.string.si_db_key_middle_clock_position);
        // Only the first incoming field is checked. On a center cutout device, a middle clock
        // position there is swapped for the left one, and the list is re-joined with a trailing
        // separator to keep the precondition above.
        if (gtsValueSpace[0].equals(middleClockKey) && Rune.isCenterDisplayCutOutDevice(mContext.getResources())) {
            gtsValueSpace[0] = leftClockKey;
            gtsValues = TextUtils.join(",", gtsValueSpace) + RESULT_TOKEN;
        }

        String[] setting_valArray = settings_values.split(RESULT_TOKEN);
        StringBuilder result_values = new StringBuilder(gtsValues);
        for (String sys_value : setting_valArray) {
            if (!QStarIndicatorModel.isClockPref(mContext, sys_value)) {
                result_values.append(sys_value)
                        .append(RESULT_TOKEN);
            }
        }

        // The preference receives the whole merged string, icon entries included, which is the
        // same text written to the setting.
        mSharedPreferencesHelper.updateBlackListClockSharedPreferencesValue(result_values.toString());
        return updateBlackListIconSettingsValue(result_values.toString());
    }

    /**
     * Mirrors the clock update for icon entries: the incoming icons come first, then the current
     * entries that are not icon preferences. gtsValues must likewise end with the separator.
     */
    public boolean updateIndicatorIconSettingsValue(String gtsValues) {
        String settings_values = readBlacklistSettingsValue();

        Log.d(TAG, "START updateIndicatorIconSettingsValue" + "(gtsValues:" + gtsValues + ") into " + settings_values);

        String[] setting_valArray = settings_values.split(RESULT_TOKEN);
        StringBuilder result_values = new StringBuilder(gtsValues);
        for (String sys_value : setting_valArray) {
            if (!QStarIndicatorModel.isIconPref(mContext, sys_value)) {
                result_values.append(sys_value)
                        .append(RESULT_TOKEN);
            }
        }

        // Like the clock path, the full merged string goes to both the preference and the Secure
        // setting, and the result reflects only the setting write.
        mSharedPreferencesHelper.updateBlackListIconSharedPreferencesValue(result_values.toString());
        return updateBlackListIconSettingsValue(result_values.toString());
    }
}
