/*
 * Builds the blur section of the panel coloring screen and reports its values. initViews adds a
 * blur effect switch row and a blur amount seek bar row only when Rune.supportBlurEffect is true;
 * otherwise it hides the title bar and the row parent. The switch row calls back through
 * mUpdateCallback into updateViews, which fades the amount row and toggles the divider to match
 * the switch. getUserInput turns the current row values into a QStarColoringUserInput that carries
 * only the blur fields.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.peace.view.indicator.SindiIconSettingsRow;
import com.samsung.android.qstuner.utils.QStarTransitionSetUtil;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class PanelDimBlurControlBox extends LinearLayout implements QStarAbsControlBox {

    private ViewGroup mRowParent;
    /**
     * Handed to the blur effect row, so each change it reports re-runs updateViews here.
     */
    private QStarSettingsRow.UpdateParentCallback mUpdateCallback = new QStarSettingsRow.UpdateParentCallback() {
        @Override
        public void updateParent() {
            updateViews();
        }
    };

    private QStarSettingsRow mBlurEffectRow;
    private PanelSeekBarAmountRow mBlurAmountRow;

    public PanelDimBlurControlBox(Context context) {
        super(context);
    }

    public PanelDimBlurControlBox(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelDimBlurControlBox(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflated unattached and added after the effect row. The maximum of 4 bounds the amount the
     * user can pick, which getUserInput reads back through getSeekBarProgress.
     */
    private void addBlurAmountRow() {
        PanelSeekBarAmountRow row = (PanelSeekBarAmountRow) LayoutInflater.from(getContext())
                .inflate(R.layout.panel_settings_seekbar_row, this, false);
        row.initRow("peace_coloring_blur_effect_amount");
        row.setMainTitle(getContext().getString(R.string.qspanel_coloring_detail_blur_amount_setting));
        row.setMaxSeekBar(4);
        mRowParent.addView(row);
        mBlurAmountRow = row;
    }

    /**
     * Added first, so it takes the FIRST background and the amount row sits below it.
     */
    private void addBlurEffectRow() {
        SindiIconSettingsRow row = (SindiIconSettingsRow) LayoutInflater.from(getContext())
                .inflate(R.layout.qstar_sindi_settings_row, this, false);
        row.initBlurEffectState();
        row.setMainTitle(getContext().getString(R.string.qspanel_coloring_detail_blur_effect_setting));
        row.setSubText(getContext().getString(R.string.qspanel_coloring_detail_blur_effect_summary));
        row.setSwitchPreference("systemui_qpanel_coloring_pref", "peace_coloring_blur_effect_enabled");
        row.setUpdateParentCallback(mUpdateCallback);
        row.updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
        mRowParent.addView(row);
        mBlurEffectRow = row;
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns a fresh empty list on each call, so the blur rows are never exposed through
        // getRows.
        return new ArrayList<>();
    }

    public QStarColoringUserInput getUserInput() {
        // Defaults apply when a row was never created, as when blur is unsupported: amount 2 with
        // the effect on.
        int blurAmount = 2;
        boolean isBlurEffectOn = true;

        if (mBlurAmountRow != null) {
            blurAmount = mBlurAmountRow.getSeekBarProgress();
        }
        if (mBlurEffectRow != null) {
            isBlurEffectOn = mBlurEffectRow.isSwitchOn();
        }
        // Only the blur values are provided here; color fields are left at zero.
        return new QStarColoringUserInput(
                0,
                0,
                0,
                0,
                0,
                isBlurEffectOn, blurAmount);
    }

    @Override
    public void initViews() {
        QStarTitleStickBar sticBar = findViewById(R.id.dim_blur_control_box_title_stick);
        if (sticBar != null) {
            if (Rune.supportBlurEffect()) {
                sticBar.setStickTitle(getResources().getString(R.string.qc_settings_blur_effect_stick_title));
            } else {
                sticBar.setVisibility(View.GONE);
            }
        }

        mRowParent = findViewById(R.id.dim_blur_control_box_row_parent);
        if (mRowParent != null) {
            if (Rune.supportBlurEffect()) {
                addBlurEffectRow();
                addBlurAmountRow();
            } else {
                // With no rows created, updateViews does nothing and getUserInput returns its
                // defaults.
                mRowParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateViews() {
        // Both rows must exist. The amount row fades in while the switch is on and fades out when
        // it is off.
        if (mBlurEffectRow != null
                && mBlurAmountRow != null
                && Rune.supportBlurEffect()) {
            QStarTransitionSetUtil.beginFadeInOutTransition(mBlurAmountRow, mBlurEffectRow.isSwitchOn());
        }
        if (mBlurEffectRow != null) {
            View divider = mBlurEffectRow.getDivider();
            if (divider != null) {
                // The divider shows only while the switch is on and blur is supported, matching
                // the amount row beneath it.
                divider.setVisibility(mBlurEffectRow.isSwitchOn() && Rune.supportBlurEffect()
                        ? View.VISIBLE : View.GONE);
            }
        }
    }
}
