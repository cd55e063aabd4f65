/*
 * Builds a settings box of toggle rows keyed by QStarIndicatorModel.DB_KEY_HOME_CARRIER,
 * DB_KEY_LOCK_CARRIER and DB_KEY_PANEL_CARRIER, plus a network speed row when
 * Rune.canSupportCoosaUX reports true. initViews must run before updateViews or getRows, because
 * it fetches the secure manager, finds the row parent and fills mRows. updateViews later asks each
 * row to refresh itself. getRows hands the same row list to callers of the QStarAbsControlBox
 * interface.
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

public class SindiChunoControlBox extends LinearLayout implements QStarAbsControlBox {
    /**
     * Set in initViews and read later by the network speed row's lambdas, so those lambdas depend
     * on initViews having run first.
     */
    private QStarIndicatorSecureManager mSecureManager;

    /**
     * Holds every row added by initViews, in display order; updateViews and getRows both walk this
     * list.
     */
    private ArrayList<SindiIconSettingsRow> mRows = new ArrayList();
    private ViewGroup mRowParent;

    public SindiChunoControlBox(Context context) {
        super(context);
    }

    public SindiChunoControlBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SindiChunoControlBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        mSecureManager = QStarIndicatorSecureManager.getInstance(getContext());

        QStarTitleStickBar stickBar = findViewById(R.id.chuno_control_box_title_stick);
        if (stickBar != null) {
            stickBar.setStickTitle(getContext().getString(R.string.sindi_sysicon_settings_stick_title_network));
        }
        // Rows are added to this inner container, not to the box itself, so it must be found
        // before any add method runs. Each inflate passes this box only for layout params and does
        // not attach to it.
        mRowParent = findViewById(R.id.chuno_control_box_row_parent);

        // Empties the list before rows are added, so it holds only the rows from this pass.
        mRows.clear();

        addHomeChunoRow();
        addLockChunoRow();
        addPanelChunoRow();

        if (Rune.canSupportCoosaUX(getContext())) {
            addNetworkSpeedRow();
        }

        // Runs after every row is added, so the full list is present when corners are rounded.
        roundCornersOfRows();
    }

    private void addHomeChunoRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_HOME_CARRIER);
        mRowParent.addView(row);
        mRows.add(row);
    }

    private void addLockChunoRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_LOCK_CARRIER);
        mRowParent.addView(row);
        mRows.add(row);
    }

    private SindiIconSettingsRow addPanelChunoRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.setDBKeyIndex(QStarIndicatorModel.DB_KEY_PANEL_CARRIER);
        mRowParent.addView(row);
        mRows.add(row);
        return row;
    }

    private SindiSecureSettingsRow addNetworkSpeedRow() {
        SindiSecureSettingsRow row = (SindiSecureSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_secure_settings_row, this, false);
        row.setMainTitleAndSubText(getContext().getString(R.string.si_main_title_network_speed),
                getContext().getString(R.string.si_sub_title_network_speed));

        // The row reads its checked state through this supplier and writes it back through the two
        // actions, so the value lives in the secure manager, not in the row. Checking calls
        // setNetworkSpeedPrefValue(true) and unchecking calls it with false.
        row.setCheckedStateReader(() -> mSecureManager.isNetworkSpeedOnPref());
        row.setSecureActions(() -> mSecureManager.setNetworkSpeedPrefValue(true),
                () -> mSecureManager.setNetworkSpeedPrefValue(false));
        mRowParent.addView(row);
        mRows.add(row);
        return row;
    }

    @Override
    public void updateViews() {
        // Skips null entries and calls updateAllViews on each remaining row; the host activity
        // calls this from its onResume.
        for (SindiIconSettingsRow row : mRows) {
            if (row == null) {
                continue;
            }
            row.updateAllViews();
        }
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns mRows itself through a raw cast, not a copy, so later changes to the list show
        // through to the caller.
        return (ArrayList) mRows;
    }
}
