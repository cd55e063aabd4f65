/*
 * Builds the indicator clock's extra-settings panel and fills it with up to three switch rows
 * (AM/PM, date, seconds) under mRowParent, depending on what Rune reports the device supports.
 * Each row gets a QStarIndicatorModel database key index and a check delegate that asks
 * QStarIndicatorManager whether that key is in its blacklist. The AM/PM row also writes the
 * 12-hour value into the system "time_12_24" setting when its switch changes. initViews runs from
 * onFinishInflate, so the rows exist as soon as the layout is inflated. Created rows are kept both
 * in mRows, returned by getRows(), and in their own fields, which updateViews() refreshes.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.peace.view.indicator.SindiIconSettingsRow;
import com.samsung.android.qstuner.utah.view.clock.SindiClockDateFormatSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class SindiClockAmpmBox extends LinearLayout implements QStarAbsControlBox {
    /**
     * Value written to and compared against the system "time_12_24" setting; a stored value of
     * anything else, or no value, counts as not 12-hour.
     */
    private static final String SETTINGS_VALUE_TIME_12_FORMAT = "12";

    private static final String TAG = "[QuickStar]SindiClockAmpmBox";

    /**
     * Each row field stays null when initViews skips that row for the device's feature set, which
     * is why updateViews null-checks each one.
     */
    private SindiIconSettingsRow mAmPmRow;

    private SindiIconSettingsRow mDateRow;

    /**
     * Assigned in initViews before any add*Row call; every add*Row method dereferences it, so
     * calling one earlier throws NullPointerException.
     */
    private ViewGroup mRowParent;

    /**
     * Rows in the order they were added, which is also their on-screen order inside mRowParent.
     */
    private ArrayList<QStarSettingsRow> mRows = new ArrayList<>();

    private SindiIconSettingsRow mSecondsRow;

    public SindiClockAmpmBox(Context context) {
        super(context);
    }

    public SindiClockAmpmBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SindiClockAmpmBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The row is inflated with attachToRoot false so that it can be added to mRowParent rather
     * than directly to this layout.
     */
    private SindiIconSettingsRow addClockAmPmRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setOnCheckDelegate(() -> needToBeOnAmPmRow());
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_AMPM);
        // The runnable takes no checked state, so every switch change, on or off, writes "12"; any
        // exception from reading or writing the setting is logged and swallowed, leaving the
        // setting as it was.
        row.addRunnableOnSwitchCheckedChangeListener(() -> {
            String str = "time_12_24";
            try {
                Log.d(TAG, "TIME_12_24 (" + Settings.System.getString(getContext().getContentResolver(), str) + " >> " + SETTINGS_VALUE_TIME_12_FORMAT);
                Settings.System.putString(getContext().getContentResolver(), str, SETTINGS_VALUE_TIME_12_FORMAT);
            } catch (Exception e) {
                Log.e(TAG, "SwitchCheckedChangeListener Error : " + e);
            }
        }, null);
        this.mRowParent.addView(row);
        this.mRows.add(row);
        return row;
    }

    private SindiIconSettingsRow addClockDateRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setOnCheckDelegate(() -> needToBeOnDateRow());
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE);
        // A new-window runnable is attached only when date-format settings are supported, and even
        // then the activity opens only while Rune.isPassSpecialModeToBlock returns true.
        if (Rune.supportIndicatorClockDateFormat(getContext())) {
            row.setRunnableStartNewWindow(() -> {
                if (Rune.isPassSpecialModeToBlock(getContext())) {
                    getContext().startActivity(
                            new Intent(getContext(), SindiClockDateFormatSettingsActivity.class));
                }
            });
        }
        this.mRowParent.addView(row);
        this.mRows.add(row);
        return row;
    }

    private SindiIconSettingsRow addClockSecondsRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(
                getContext()).inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setOnCheckDelegate(() -> needToBeOnSecondsRow());
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_SECONDS);
        this.mRowParent.addView(row);
        this.mRows.add(row);
        return row;
    }

    /**
     * Returns true only when both conditions hold: the system setting equals "12" and the AM/PM
     * key is blacklisted. For example, with "24" stored, or with no value stored (equals(null) is
     * false), the result is false whatever the blacklist says. Any exception also yields false.
     */
    private boolean needToBeOnAmPmRow() {
        boolean needToBeOn = false;
        try {
            boolean isTimeFormatSettingsValueTwelve = SETTINGS_VALUE_TIME_12_FORMAT.equals(
                    Settings.System.getString(getContext().getContentResolver(), "time_12_24"));
            boolean isTimeFormatItemInBlackList = QStarIndicatorManager.getInstance(getContext()).isItemInBlacklist(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_AMPM);
            if (isTimeFormatSettingsValueTwelve && isTimeFormatItemInBlackList) {
                needToBeOn = true;
            }
            return needToBeOn;
        } catch (Exception e) {
            Log.e(TAG, "needToBeOnAmPmRow() Error : " + e);
        }
        return false;
    }

    /**
     * Unlike the AM/PM check, the date and seconds checks depend only on the blacklist.
     */
    private boolean needToBeOnDateRow() {
        return QStarIndicatorManager.getInstance(getContext()).isItemInBlacklist(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_DATE);
    }

    private boolean needToBeOnSecondsRow() {
        return QStarIndicatorManager.getInstance(getContext()).isItemInBlacklist(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_SECONDS);
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public ArrayList<QStarSettingsRow> getRows() {
        return this.mRows;
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void initViews() {
        QStarTitleStickBar title = findViewById(R.id.clock_show_ampm_title_stick);
        if (title != null) {
            title.setStickTitle(getContext().getString(R.string.sindi_clock_additional_settings_stick_title));
        }
        this.mRowParent = findViewById(R.id.clock_show_ampm_parent);
        // Three cases. Seconds and date both supported gives date, AM/PM, seconds. Seconds only
        // gives AM/PM, seconds. Otherwise, including date-only support, AM/PM alone is added.
        // Fields for rows not added stay null.
        if (!Rune.supportShowClockSeconds(getContext()) || !Rune.supportShowClockDate(getContext())) {
            if (Rune.supportShowClockSeconds(getContext())) {
                this.mAmPmRow = addClockAmPmRow();
                this.mSecondsRow = addClockSecondsRow();
            } else {
                this.mAmPmRow = addClockAmPmRow();
            }
        } else {
            this.mDateRow = addClockDateRow();
            this.mAmPmRow = addClockAmPmRow();
            this.mSecondsRow = addClockSecondsRow();
        }
        // Runs after every row has been added, so corner rounding is applied to the final row
        // list.
        roundCornersOfRows();
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        // super.onFinishInflate runs first so the XML children (title stick and row parent) exist
        // before initViews looks them up.
        initViews();
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void updateViews() {
        if (this.mAmPmRow != null) {
            this.mAmPmRow.updateAllViews();
        }
        if (this.mDateRow != null) {
            this.mDateRow.updateAllViews();
        }
        if (this.mSecondsRow != null) {
            this.mSecondsRow.updateAllViews();
        }
    }
}
