/*
 * Builds the list of status-bar system icon settings rows and keeps it in sync with stored values.
 * initViews looks up the secure manager, sets the title, and finds the row container, then
 * inflates one row per icon in a fixed order; some rows are added only when a Rune check passes.
 * Each add helper puts its row both into mRowParent and into mRows, so the two stay in the same
 * order. roundCornersOfRows then gives each row a background shape based on its position in mRows.
 * updateViews refreshes every row afterwards.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorSecureManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.peace.view.indicator.SindiIconSettingsRow;
import com.samsung.android.qstuner.peace.view.indicator.SindiSecureSettingsRow;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class SindiSysIconsControlBox extends LinearLayout implements QStarAbsControlBox {
    private ViewGroup mRowParent;
    /**
     * Holds the rows in the order they were added to mRowParent, and that order decides each row's
     * corner shape. The secure ongoing-chip row is stored here too, which compiles only because
     * SindiSecureSettingsRow is a SindiIconSettingsRow.
     */
    private ArrayList<SindiIconSettingsRow> mRows = new ArrayList<SindiIconSettingsRow>();
    /**
     * Set in initViews before any row is added; the ongoing-chip row's lambdas read it only when
     * they are invoked, so it must be assigned by then.
     */
    private QStarIndicatorSecureManager mSecureManager;

    /**
     * None of the constructors build views; rows are created only when initViews is called.
     */
    public SindiSysIconsControlBox(Context context) {
        super(context);
    }

    public SindiSysIconsControlBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SindiSysIconsControlBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addAirplaneRow() {
        // Passing this with attachToRoot false gives the row layout params from this layout
        // without attaching it; the row is then added to mRowParent instead, which must already be
        // set by initViews.
        SindiIconSettingsRow airplaneNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        // Picks the QStarIndicatorModel key that this row is tied to; each helper uses a different
        // key.
        airplaneNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_AIRPLANE);
        airplaneNotifyT.setHelpImageIcon(R.drawable.stat_sys_airplane_mode);
        mRowParent.addView(airplaneNotifyT);
        mRows.add(airplaneNotifyT);
    }

    private void addAlarmRow() {
        SindiIconSettingsRow statSysAlarmNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysAlarmNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_ALARM_CLOCK);
        statSysAlarmNotifyT.setHelpImageIcon(R.drawable.stat_sys_alarm);
        mRowParent.addView(statSysAlarmNotifyT);
        mRows.add(statSysAlarmNotifyT);
    }

    private void addBatteryIconRow() {
        SindiIconSettingsRow batteryIconNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        batteryIconNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_BATTERY_ICON);
        // The battery preview image depends on the Vince UX check. The same check also decides
        // below whether the power-saving row is shown at all.
        if (Rune.canSupportVinceUX(getContext())) {
            batteryIconNotifyT.setHelpImageIcon(R.drawable.samsung_battery_meter_drawable_vince);
        } else {
            batteryIconNotifyT.setHelpImageIcon(R.drawable.samsung_battery_meter_drawable);
        }
        mRowParent.addView(batteryIconNotifyT);
        mRows.add(batteryIconNotifyT);
    }

    private void addBluetoothRow() {
        SindiIconSettingsRow statSysDataBluetoothNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysDataBluetoothNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_BLUETOOTH);
        statSysDataBluetoothNotifyT.setHelpImageIcon(R.drawable.stat_sys_data_bluetooth);
        mRowParent.addView(statSysDataBluetoothNotifyT);
        mRows.add(statSysDataBluetoothNotifyT);
    }

    private void addDataSaverRow() {
        SindiIconSettingsRow statSysDataSaverT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysDataSaverT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_DATA_SAVER);
        statSysDataSaverT.setHelpImageIcon(R.drawable.stat_sys_data_saver);
        mRowParent.addView(statSysDataSaverT);
        mRows.add(statSysDataSaverT);
    }

    /**
     * Returns the new row as well as registering it; registration works the same as in the void
     * helpers.
     */
    private SindiIconSettingsRow addEnhancedProcessingRow() {
        SindiIconSettingsRow statSysDataEnhancedT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysDataEnhancedT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_ENHANCED_PROCESSING);
        statSysDataEnhancedT.setHelpImageIcon(R.drawable.stat_sys_enhanced_processing);
        mRowParent.addView(statSysDataEnhancedT);
        mRows.add(statSysDataEnhancedT);
        return statSysDataEnhancedT;
    }

    private void addIMSRow() {
        SindiIconSettingsRow statSysDataVolteNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysDataVolteNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_IMS_VOLTE);
        statSysDataVolteNotifyT.setHelpImageIcon(R.drawable.stat_sys_data_volte);
        mRowParent.addView(statSysDataVolteNotifyT);
        mRows.add(statSysDataVolteNotifyT);
    }

    private void addLocationRow() {
        SindiIconSettingsRow statSysLocationNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysLocationNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_LOCATION);
        statSysLocationNotifyT.setHelpImageIcon(R.drawable.stat_sys_location);
        mRowParent.addView(statSysLocationNotifyT);
        mRows.add(statSysLocationNotifyT);
    }

    private void addMobileHotspotRow() {
        SindiIconSettingsRow statSysMobileHotspotT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysMobileHotspotT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_MOBILE_HOTSPOT);
        statSysMobileHotspotT.setHelpImageIcon(R.drawable.stat_sys_mobile_hotspot);
        mRowParent.addView(statSysMobileHotspotT);
        mRows.add(statSysMobileHotspotT);
    }

    private void addMobileRow() {
        SindiIconSettingsRow statSysSignal5level4T = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysSignal5level4T.setDBKeyIndex(QStarIndicatorModel.DB_KEY_MOBILE);
        statSysSignal5level4T.setHelpImageIcon(R.drawable.stat_sys_signal_5level_4);
        // roundCornersOfRows later resets every shape by position. For this row the result is
        // still FIRST: it sits at index 0, or at index 1 behind the ongoing-chip row, and it
        // always starts the group.
        statSysSignal5level4T.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
        mRowParent.addView(statSysSignal5level4T);
        mRows.add(statSysSignal5level4T);
    }

    private SindiIconSettingsRow addModeRow() {
        SindiIconSettingsRow statSysRoutinesIcBedNotifyT = (SindiIconSettingsRow) LayoutInflater
                .from(this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysRoutinesIcBedNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_MODE);
        statSysRoutinesIcBedNotifyT.setHelpImageIcon(R.drawable.stat_sys_routines_ic_bed);
        mRowParent.addView(statSysRoutinesIcBedNotifyT);
        mRows.add(statSysRoutinesIcBedNotifyT);
        return statSysRoutinesIcBedNotifyT;
    }

    private void addNFCRow() {
        SindiIconSettingsRow statSysNFCNotifyT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysNFCNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_NFC);
        statSysNFCNotifyT.setHelpImageIcon(R.drawable.stat_sys_nfc);
        mRowParent.addView(statSysNFCNotifyT);
        mRows.add(statSysNFCNotifyT);
    }

    /**
     * Unlike the other rows, this one uses the secure row layout and has no DB key. Its titles are
     * set from strings, and its state comes from the secure manager's ongoing-chip preference.
     */
    private SindiSecureSettingsRow addOngoingChipRow() {
        SindiSecureSettingsRow row = (SindiSecureSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_secure_settings_row, this, false);
        row.setMainTitleAndSubText(getContext().getString(R.string.si_main_title_ongoing_chip),
                getContext().getString(R.string.si_sub_title_ongoing_chip));
        row.setHelpImageIcon(R.drawable.ic_sindi_ongoing_chip_row);
        row.setHelpImageIconPreserveColors(true);
        // The lambda asks mSecureManager each time the row reads its checked state, so the row
        // shows the current preference value rather than a copy taken during setup.
        row.setCheckedStateReader(() -> {
            return mSecureManager.isOngoingChipHiddenOnPref();
        });
        // The first action stores true and the second stores false in the ongoing-chip hidden
        // preference. The row decides when to run each one.
        row.setSecureActions(() -> {
            mSecureManager.setOngoingChipHiddenPrefValue(true);
        }, () -> {
            mSecureManager.setOngoingChipHiddenPrefValue(false);
        });
        mRowParent.addView(row);
        mRows.add(row);
        return row;
    }

    private SindiIconSettingsRow addPerformanceProfileRow() {
        SindiIconSettingsRow statSysVectorUxAdpfNotifyT = (SindiIconSettingsRow) LayoutInflater
                .from(this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysVectorUxAdpfNotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_PERFORMANCE_PROFILE);
        statSysVectorUxAdpfNotifyT.setHelpImageIcon(R.drawable.stat_sys_performance_profile);
        mRowParent.addView(statSysVectorUxAdpfNotifyT);
        mRows.add(statSysVectorUxAdpfNotifyT);
        return statSysVectorUxAdpfNotifyT;
    }

    private void addPowerSavingRow() {
        SindiIconSettingsRow statSysPowerSaverT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysPowerSaverT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_POWER_SAVER);
        // The power saver preview image changes when Utah UX is supported; otherwise the default
        // drawable is used.
        if (Rune.canSupportUtahUX(getContext())) {
            statSysPowerSaverT.setHelpImageIcon(R.drawable.stat_sys_power_saver_utah);
        } else {
            statSysPowerSaverT.setHelpImageIcon(R.drawable.stat_sys_power_saver);
        }
        mRowParent.addView(statSysPowerSaverT);
        mRows.add(statSysPowerSaverT);
    }

    private SindiIconSettingsRow addRCSRow() {
        SindiIconSettingsRow statSysNotifyRcsT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysNotifyRcsT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_RCS);
        statSysNotifyRcsT.setHelpImageIcon(R.drawable.stat_sys_notify_rcs);
        mRowParent.addView(statSysNotifyRcsT);
        mRows.add(statSysNotifyRcsT);
        return statSysNotifyRcsT;
    }

    private void addTwoPhoneAvatarRow() {
        SindiIconSettingsRow twoPhoneAvatarRowT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        // This row uses the lockscreen key DB_KEY_LOCKSCREEN_MUM, not a two-phone key, even though
        // it sits next to the two-phone mode row.
        twoPhoneAvatarRowT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_LOCKSCREEN_MUM);
        twoPhoneAvatarRowT.setHelpImageIcon(R.drawable.two_phone_avatar);
        mRowParent.addView(twoPhoneAvatarRowT);
        mRows.add(twoPhoneAvatarRowT);
    }

    private void addTwoPhoneModeRow() {
        SindiIconSettingsRow statSysTwoPhoneBModeRowT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysTwoPhoneBModeRowT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_TWOPHONE_MODE);
        statSysTwoPhoneBModeRowT.setHelpImageIcon(R.drawable.stat_sys_twophone_b_mode);
        mRowParent.addView(statSysTwoPhoneBModeRowT);
        mRows.add(statSysTwoPhoneBModeRowT);
    }

    private SindiIconSettingsRow addVPNRow() {
        SindiIconSettingsRow statSysBrandedVpnT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysBrandedVpnT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_VPN);
        statSysBrandedVpnT.setHelpImageIcon(R.drawable.stat_sys_branded_vpn);
        // The VPN row is always added last, so roundCornersOfRows sets it to LAST again; this
        // earlier LAST has no lasting effect on the final shape.
        statSysBrandedVpnT.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.LAST);
        mRowParent.addView(statSysBrandedVpnT);
        mRows.add(statSysBrandedVpnT);
        return statSysBrandedVpnT;
    }

    private void addVibrateRow() {
        SindiIconSettingsRow statSysRingerVibrateT = (SindiIconSettingsRow) LayoutInflater.from(
                this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysRingerVibrateT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_VOLUME);
        statSysRingerVibrateT.setHelpImageIcon(R.drawable.stat_sys_ringer_vibrate);
        mRowParent.addView(statSysRingerVibrateT);
        mRows.add(statSysRingerVibrateT);
    }

    private void addWIFIRow() {
        SindiIconSettingsRow statSysWifiSignal3NotifyT = (SindiIconSettingsRow) LayoutInflater
                .from(this.getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        statSysWifiSignal3NotifyT.setDBKeyIndex(QStarIndicatorModel.DB_KEY_WIFI);
        statSysWifiSignal3NotifyT.setHelpImageIcon(R.drawable.stat_sys_wifi_signal_3);
        mRowParent.addView(statSysWifiSignal3NotifyT);
        mRows.add(statSysWifiSignal3NotifyT);
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // The raw cast returns the mRows object itself, not a copy. Changes made through the
        // returned list therefore change mRows and the rounding order.
        return (ArrayList) mRows;
    }

    @Override
    public void initViews() {
        // Must run before addOngoingChipRow, because that row's lambdas call into mSecureManager.
        mSecureManager = QStarIndicatorSecureManager.getInstance(getContext());

        QStarTitleStickBar titleStick = (QStarTitleStickBar) this
                .findViewById(R.id.sysicons_control_box_title_stick);
        // The title bar is optional in the layout; if it is not found, no title is set.
        if (titleStick != null) {
            titleStick.setStickTitle(getContext().getString(
                    R.string.sindi_sysicon_settings_stick_title_icons));
        }

        mRowParent = this.findViewById(R.id.sysicons_control_box_row_parent);
        // Clearing mRows means it lists only the rows added by this call to initViews.
        mRows.clear();

        // The ongoing-chip row is added first so that it lands at index 0. roundCornersOfRows
        // checks exactly that index with instanceof to keep it out of the rounded group.
        if (Rune.canSupportCoosaUX(getContext())) {
            this.addOngoingChipRow();
        }

        this.addMobileRow();
        this.addIMSRow();
        this.addAlarmRow();
        this.addVibrateRow();

        this.addAirplaneRow();
        this.addWIFIRow();
        this.addBatteryIconRow();

        this.addNFCRow();
        this.addBluetoothRow();
        this.addDataSaverRow();
        this.addLocationRow();

        // The two-phone avatar row needs both the two-phone hide function and Vince UX. The mode
        // row needs only the first check.
        if (Rune.isSupportedTwoPhoneModeHideFunction(getContext())) {
            this.addTwoPhoneModeRow();
            if (Rune.canSupportVinceUX(getContext())) {
                this.addTwoPhoneAvatarRow();
            }
        }
        // Power saving is shown only without Vince UX, the inverse of the avatar condition above.
        if (!Rune.canSupportVinceUX(getContext())) {
            this.addPowerSavingRow();
        }
        if (Rune.isSupportedChineseRcsImsIcon(getContext())) {
            this.addRCSRow();
        }
        if (Rune.isSupportedModeIcon(getContext())) {
            this.addModeRow();
        }
        if (Rune.isSupportedEnhancedProcessingIcon()) {
            this.addEnhancedProcessingRow();
        }
        if (Rune.isSupportedPerformanceProfileIcon()) {
            this.addPerformanceProfileRow();
        }
        // Hotspot and VPN are added unconditionally after all gated rows, so VPN always ends the
        // list.
        this.addMobileHotspotRow();
        this.addVPNRow();

        // Must run after every row is added, because shapes depend on the final size and order of
        // mRows.
        roundCornersOfRows();
    }

    /**
     * An ongoing-chip row at index 0 is drawn ALONE. The remaining rows form one rounded group, and
     * the last row never shows a divider. For example, with 5 rows led by the ongoing-chip row: 0 is
     * ALONE, 1 is FIRST, 2 and 3 are MIDDLE, and 4 is LAST.
     */
    @Override
    public void roundCornersOfRows() {
        ArrayList<QStarSettingsRow> rows = getRows();
        if (rows == null || rows.isEmpty()) {
            return;
        }

        // Index 0 is set to ALONE first. If it is not the secure row, groupStart is 0 and the code
        // below overwrites this with FIRST or ALONE.
        rows.get(0).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.ALONE);

        // With a single row, ALONE is its final shape and its divider is hidden.
        if (rows.size() == 1) {
            rows.get(0).setDividerVisibility(false);
            return;
        }

        int theLastIndex = rows.size() - 1;
        // Example: ongoing chip plus 17 more rows gives size 18, groupStart 1 and theLastIndex 17.
        // Index 1 becomes FIRST, indices 2 to 16 become MIDDLE, and index 17 becomes LAST.
        int groupStart = (rows.get(0) instanceof SindiSecureSettingsRow) ? 1 : 0;
        // A group with one member is drawn ALONE instead of FIRST.
        if (rows.size() - groupStart == 1) {
            // Example: the chip row plus exactly one other row gives size 2 and groupStart 1.
            // Index 1 is drawn ALONE, just like the chip row.
            rows.get(groupStart).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.ALONE);
        } else {
            rows.get(groupStart).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
            // This loop is skipped when the group has two members: FIRST and LAST.
            for (int i = groupStart + 1; i < theLastIndex; i++) {
                rows.get(i).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.MIDDLE);
            }
            rows.get(theLastIndex).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.LAST);
        }
        // Only the final row's divider is turned off here; the other rows keep whatever divider
        // visibility they already had.
        rows.get(rows.size() - 1).setDividerVisibility(false);
    }

    @Override
    public void updateViews() {
        // Safe to call before initViews: with an empty mRows the loop does nothing. Each row
        // reloads its own views through updateAllViews, and null entries are skipped.
        for (SindiIconSettingsRow row : mRows) {
            if (row == null) {
                continue;
            }
            row.updateAllViews();
        }
    }

}
