/*
 * A dashboard box holding two rows, each of which opens an indicator settings screen.
 * onFinishInflate calls initViews. initViews finds the row container, then inflates and appends
 * the icon-visibility row followed by the clock-position row. It then rounds the first and last
 * rows and applies the current enabled state, which sets the rows' alpha. Each row is added both
 * to the container and to mSettingsRows, and getRows exposes that list to the default methods of
 * QStarAbsControlBox. updateViews asks every row to refresh itself.
 */
package com.samsung.android.qstuner.peace.view.indicator;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiClockSettingsActivity;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiIconSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class QStarIndicatorSettingsDashboardBox extends LinearLayout implements QStarAbsControlBox {

    private Context mContext;
    private LinearLayout mRowContainer;
    /**
     * Insertion order matters: roundCornersOfRows takes index 0 as FIRST and the last index as
     * LAST.
     */
    private ArrayList<QStarSettingsRow> mSettingsRows = new ArrayList<>();

    public QStarIndicatorSettingsDashboardBox(Context context) {
        this(context, null);
    }

    public QStarIndicatorSettingsDashboardBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QStarIndicatorSettingsDashboardBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return mSettingsRows;
    }

    @Override
    public void initViews() {
        // The container must be found before the add methods run, because they add rows into it.
        // Each call to initViews appends two more rows.
        mRowContainer = findViewById(R.id.qstar_indicator_settings_dashboard_row_container);
        addSimpleIndicatorRow();
        addClockPositionRow();

        roundCornersOfRows();
        // Sends the current state through the overridden setEnabled, so rows inflated into a
        // disabled box start at 0.4 alpha.
        setEnabled(isEnabled());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void addSimpleIndicatorRow() {
        // The row is inflated with this box as parent but not attached, which gives it layout
        // params; it is then added to mRowContainer instead.
        QStarSettingsRow settingsRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);
        settingsRow.setSettingsRowChanged(true);
        settingsRow.setMainTitle(
                getContext().getString(R.string.sindi_dashboard_box_main_title_icon_visibility));
        settingsRow.setSubText(getContext().getString(R.string.sindi_dashboard_box_sub_title_icon_visibility));
        settingsRow.setRunnableStartNewWindow(() -> {
            // The activity starts only when Rune.isPassSpecialModeToBlock returns true; otherwise
            // the click does nothing.
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                getContext().startActivity(new Intent(getContext(), SindiIconSettingsActivity.class));
            }
        });
        settingsRow.setVisibilitySwitchContainer(false);
        mRowContainer.addView(settingsRow);
        mSettingsRows.add(settingsRow);
    }

    private QStarSettingsRow addClockPositionRow() {
        // Built the same way as the icon row but opens SindiClockSettingsActivity. It is appended
        // second, so it becomes the LAST row.
        QStarSettingsRow settingsRow = (QStarSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_settings_row, this, false);
        settingsRow.setSettingsRowChanged(true);
        settingsRow.setMainTitle(
                getContext().getString(R.string.sindi_dashboard_box_main_title_clock_position));
        settingsRow.setSubText(getContext().getString(R.string.sindi_dashboard_box_sub_title_clock_position));
        settingsRow.setRunnableStartNewWindow(() -> {
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                getContext().startActivity(new Intent(getContext(), SindiClockSettingsActivity.class));
            }
        });
        settingsRow.setVisibilitySwitchContainer(false);
        mRowContainer.addView(settingsRow);
        mSettingsRows.add(settingsRow);
        return settingsRow;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // After the box's own state changes, the rows' alpha is set to 1.0 or 0.4 to match.
        setChildrenEnabled(enabled);
    }

    @Override
    public void updateViews() {
        // Iterating the list as QStarRow compiles only because QStarSettingsRow is a QStarRow.
        for (QStarRow row : mSettingsRows) {
            row.updateRow();
        }
    }
}
