/*
 * Builds a control box of quick-panel compose switches: landscape edit (skipped on tablets),
 * percent text and edit more. Each switch is bound to a key in the "quick_panel_compose_pref"
 * preference file through setSwitchPreference, and its changes are written through
 * QuickSettingsComposeManager. initViews must be called from outside (the advanced settings
 * activity does so) to fetch the manager, reset mRows and add the rows. updateViews then shows
 * each stored value only while QStarMainManager's fuse-box preference is on, and shows every
 * switch unchecked otherwise.
 */
package com.samsung.android.qstuner.peace.view.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.manager.QuickSettingsComposeManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class QuickSettingsComposeControlBox extends LinearLayout implements QStarAbsControlBox {
    /**
     * Preference file name and per-row keys passed to setSwitchPreference; the three keys are
     * distinct, so each switch maps to its own entry in the same file.
     */
    private static final String PREF_KEY_EDIT_MORE = "quick_panel_edit_more_pref_key";

    private static final String PREF_KEY_LANDSCAPE_EDIT = "quick_panel_landscape_edit_pref_key";

    private static final String PREF_KEY_PERCENT_TEXT = "quick_panel_percent_text_pref_key";

    private static final String PREF_NAME = "quick_panel_compose_pref";

    private static final String TAG = "[QuickStar]QuickSettingsComposeControlBox";

    private QStarSettingsRow mEditMoreRow;

    private QStarSettingsRow mLandscapeEditRow;

    /**
     * Assigned at the start of initViews, before any switch listener is attached, so the listeners
     * always find it set; updateViews dereferences it only for rows that exist.
     */
    private QuickSettingsComposeManager mManager;

    private QStarSettingsRow mPercentTextRow;

    private ViewGroup mRowParent;

    private ArrayList<QStarSettingsRow> mRows = new ArrayList<>();

    public QuickSettingsComposeControlBox(Context context) {
        super(context);
    }

    public QuickSettingsComposeControlBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickSettingsComposeControlBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Edit more is added last by initViews, so its background is set to the LAST list position.
     */
    private QStarSettingsRow addEditMoreRow() {
        this.mEditMoreRow = (QStarSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_settings_row, this, false);
        this.mEditMoreRow.setMainTitle(
                getContext().getString(R.string.qs_compose_edit_more_title));
        this.mEditMoreRow.setSubText(getContext().getString(R.string.qs_compose_edit_more_subtitle));
        this.mEditMoreRow.setVisibilitySwitchContainer(true);
        this.mEditMoreRow.setSwitchPreference(PREF_NAME, PREF_KEY_EDIT_MORE);
        this.mEditMoreRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.LAST);
        // If the row exposes no switch, no listener is attached and toggling it writes nothing
        // through the manager.
        if (this.mEditMoreRow.getSwitch() != null) {
            this.mEditMoreRow.getSwitch()
                    .setOnCheckedChangeListener((compound, isChecked) -> {
                        this.mManager.writeEditMorePrefValue(isChecked);
                    });
        }
        this.mRowParent.addView(this.mEditMoreRow);
        this.mRows.add(this.mEditMoreRow);
        return this.mEditMoreRow;
    }

    private QStarSettingsRow addLandscapeEditRow() {
        this.mLandscapeEditRow = (QStarSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_settings_row, this, false);
        this.mLandscapeEditRow.setMainTitle(
                getContext().getString(R.string.qs_compose_landscape_edit_title));
        this.mLandscapeEditRow.setSubText(
                getContext().getString(R.string.qs_compose_landscape_edit_subtitle));
        this.mLandscapeEditRow.setVisibilitySwitchContainer(true);
        this.mLandscapeEditRow.setSwitchPreference(PREF_NAME, PREF_KEY_LANDSCAPE_EDIT);
        // Landscape edit is the first row when present, hence FIRST. On tablets it is omitted, and
        // the percent-text row, which sets no sequence itself, then comes first.
        this.mLandscapeEditRow.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
        if (this.mLandscapeEditRow.getSwitch() != null) {
            this.mLandscapeEditRow.getSwitch()
                    .setOnCheckedChangeListener((compound, isChecked) -> {
                        this.mManager.writeLandscapeEditPrefValue(isChecked);
                    });
        }
        this.mRowParent.addView(this.mLandscapeEditRow);
        this.mRows.add(this.mLandscapeEditRow);
        return this.mLandscapeEditRow;
    }

    private QStarSettingsRow addPercentTextRow() {
        this.mPercentTextRow = (QStarSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_settings_row, this, false);
        this.mPercentTextRow.setMainTitle(
                getContext().getString(R.string.qs_compose_percent_text_title));
        this.mPercentTextRow.setSubText(
                getContext().getString(R.string.qs_compose_percent_text_subtitle));
        this.mPercentTextRow.setVisibilitySwitchContainer(true);
        this.mPercentTextRow.setSwitchPreference(PREF_NAME, PREF_KEY_PERCENT_TEXT);
        // The percent-text row gets no explicit background sequence because its position depends
        // on whether the landscape row exists.
        if (this.mPercentTextRow.getSwitch() != null) {
            this.mPercentTextRow.getSwitch().setOnCheckedChangeListener((compound, isChecked) -> {
                this.mManager.writePercentTextPrefValue(isChecked);
            });
        }
        this.mRowParent.addView(this.mPercentTextRow);
        this.mRows.add(this.mPercentTextRow);
        return this.mPercentTextRow;
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public ArrayList<QStarSettingsRow> getRows() {
        return this.mRows;
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void initViews() {
        this.mManager = QuickSettingsComposeManager.getInstance(getContext());
        QStarTitleStickBar titleStick = findViewById(R.id.quick_settings_compose_title_stick);
        if (titleStick != null) {
            titleStick.setStickTitle(getContext().getString(R.string.qs_compose_stick_title));
        }
        this.mRowParent = findViewById(R.id.quick_settings_compose_row_parent);
        // Emptied before the rows are added, so mRows lists only the rows created by this call.
        this.mRows.clear();
        // On a tablet the rows become [percent text, edit more]; on other devices they are
        // [landscape edit, percent text, edit more].
        if (!Rune.isTablet()) {
            addLandscapeEditRow();
        }
        addPercentTextRow();
        addEditMoreRow();
        // Called after all rows are added so rounding sees the final row list.
        roundCornersOfRows();
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void updateViews() {
        // Read once per refresh and applied to all three rows. For example, with the fuse box off,
        // every row shows unchecked even if the manager holds true; with it on, each row shows its
        // manager getter's value.
        boolean isFuseBoxValueOn = QStarMainManager.getInstance(
                getContext()).isFuseBoxValueOnPref();
        // Null on tablets or before initViews has run, in which case the landscape row is skipped.
        if (this.mLandscapeEditRow != null) {
            if (isFuseBoxValueOn) {
                this.mLandscapeEditRow.setSwitchChecked(
                        this.mManager.getLandscapeEditPrefValue());
            } else {
                this.mLandscapeEditRow.setSwitchChecked(false);
            }
        }
        if (this.mPercentTextRow != null) {
            if (isFuseBoxValueOn) {
                this.mPercentTextRow.setSwitchChecked(
                        this.mManager.getPercentTextPrefValue());
            } else {
                this.mPercentTextRow.setSwitchChecked(false);
            }
        }
        if (this.mEditMoreRow != null) {
            if (isFuseBoxValueOn) {
                this.mEditMoreRow.setSwitchChecked(this.mManager.getEditMorePrefValue());
            } else {
                this.mEditMoreRow.setSwitchChecked(false);
            }
        }
    }
}
