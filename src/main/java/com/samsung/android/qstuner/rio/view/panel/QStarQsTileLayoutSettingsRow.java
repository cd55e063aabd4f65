/*
 * Adds a seek bar to the tile-layout settings row for setting the button width of the custom tile
 * matrix. After inflation, on devices that support the feature, the seek bar's visibility follows
 * the stored switch state and the bar is initialised. Releasing a drag writes the chosen width to
 * both a preference and a setting. Hiding the bar writes -1 to the setting, and showing it or
 * calling updateRow reloads the stored width.
 */
package com.samsung.android.qstuner.rio.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;
import com.samsung.android.qstuner.utils.Rune;

public class QStarQsTileLayoutSettingsRow extends QStarSettingsRow {

    private static final String TAG = "[QuickStar]QStarQSTileLayoutSettingsRow";

    LinearLayout mRowContainer;
    /**
     * This field initializer runs after the superclass constructor returns, so it uses whatever
     * mContext the superclass set.
     */
    private QsTileLayoutCustomMatrixManager mMatrixManager = QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext);
    SeslSeekBar mSeekBar;
    View mSeekbarContainer;
    private int mSeekBarAmount;

    public QStarQsTileLayoutSettingsRow(Context context) {
        super(context);
    }

    public QStarQsTileLayoutSettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QStarQsTileLayoutSettingsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initSeekBar() {
        mSeekBar = findViewById(R.id.grid_slider);

        mSeekBar.setMode(8);

        mSeekBar.setOnSeekBarChangeListener(new SeslSeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the amount, so the programmatic setProgress in
                // updateSeekBar never overwrites it here.
                if (fromUser) {
                    mSeekBarAmount = progress * 1;
                }
            }

            public void onStartTrackingTouch(SeslSeekBar seekBar) {
            }

            // Values are stored only when the finger is lifted, not on every intermediate step.
            public void onStopTrackingTouch(SeslSeekBar seekBar) {
                updatePrefAndSettingValues(mSeekBarAmount);
            }

            private void updatePrefAndSettingValues(int amount) {
                mMatrixManager.writeButtonWidthPrefValue(amount);
                mMatrixManager.writeButtonWidthSettingValue(amount);
            }
        });

        // Returning false leaves every touch to the seek bar's own handling.
        mSeekBar.setOnTouchListener((view, event) -> false);

        updateSeekBar();
    }

    private void resetSeekBar() {
        // Only the setting is reset to -1. The preference keeps the last width, which
        // updateSeekBar restores when the bar is shown again.
        mMatrixManager.writeButtonWidthSettingValue(-1);
    }

    private void updateSeekBar() {
        // Nothing happens while the seek bar is not yet initialised or the row's switch is off.
        if (mSeekBar != null && isSwitchOn()) {
            // With compose UX the stored width is capped at 7, so a stored 9 becomes 7; otherwise
            // the stored value is used as is.
            mSeekBarAmount = Rune.canSupportBeniComposeUX(mContext) ?
                                Math.min(7, mMatrixManager.getButtonWidthPrefValue()) : mMatrixManager.getButtonWidthPrefValue();

            // The setting value is rewritten only while the main fuse-box preference is on.
            if (QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref()) {
                mMatrixManager.writeButtonWidthSettingValue(mSeekBarAmount);
            }

            mSeekBar.setProgress(mSeekBarAmount);
            // The max matches the cap above: 7 with compose UX, otherwise 10.
            mSeekBar.setMax(!Rune.canSupportBeniComposeUX(mContext) ? 10 : 7);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRowContainer = findViewById(R.id.qstar_qs_tile_layout_settings_row_container);
        mSeekbarContainer = findViewById(R.id.settings_row_seekbar_container);

        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
            // This runs before initSeekBar, so mSeekBar is still null and updateSeekBar does
            // nothing here. If the switch is off, however, the setting is still reset to -1.
            setSeekBarVisible(mSwitch.isPrefOnDB() ? true : false);
            initSeekBar();
        }
    }

    public void setSeekBarVisible(boolean visible) {
        // mSeekbarContainer comes from onFinishInflate, so this must not be called before
        // inflation finishes.
        mSeekbarContainer.setVisibility(visible ? VISIBLE : GONE);

        // Note: reset matrix value and update seekBar
        if (visible) {
            updateSeekBar();
        } else {
            resetSeekBar();
        }
    }

    @Override
    public void updateRow() {
        super.updateRow();

        // The seek bar refreshes only on devices that support custom button width, the same check
        // that decides whether it was initialised.
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext))
            updateSeekBar();
    }
}
