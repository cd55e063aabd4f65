/*
 * Builds a quick settings dashboard panel as a LinearLayout. Attaching to a window posts
 * initViews, which clears and rebuilds the rows. A tile-layout matrix row and a full expanded
 * panel row are each added only when the Rune capability checks allow it. initViews then registers
 * a listener with a FullQsExpandedViewModel. The view model pushes state into the full expanded
 * row, seek bar, labels and guide gesture through that listener's callbacks, while user input goes
 * back through listeners the view model supplies. Detaching unregisters the listener and removes
 * the guide gesture, and every setEnabled call reloads all view model state.
 */
package com.samsung.android.qstuner.peace.view.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;
import com.samsung.android.qstuner.rio.view.panel.FullQsExpandedGuideGesture;
import com.samsung.android.qstuner.rio.view.panel.QStarQsTileLayoutSettingsRow;
import com.samsung.android.qstuner.utah.manager.quicksetting.FullQsExpandedViewModel;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class QuickSettingsDashboardBox extends LinearLayout implements QStarAbsControlBox {
    /**
     * Set as the view tag on the full expanded row.
     */
    public final static String FULL_QS_EXPANDED_ROW_TAG = "full_qs_expanded_row";
    /**
     * Set as the view tag on the matrix row.
     */
    public final static String QS_TILE_LAYOUT_CUSTOM_MATRIX_ROW_TAG = "qs_tile_layout_custom_matrix_row";
    private Context mContext;
    private FullQsExpandedViewModel mViewModel;
    private LinearLayout mFullQsExpandedLayout;
    private QStarSettingsRow mFullQsExpandedRow;
    private FullQsExpandedGuideGesture mFullQsExpandedGuideGesture;
    /**
     * Rows currently added to mRowContainer, in the order they were added. initViews empties both
     * together, and getRows returns this live list itself.
     */
    private ArrayList<QStarSettingsRow> mRows = new ArrayList<>();
    private LinearLayout mRowContainer;
    private QsTileLayoutCustomMatrixManager mMatrixManager;
    private QStarQsTileLayoutSettingsRow mMatrixRow;
    /**
     * The view model invokes these callbacks as its UI state changes, and each one writes a value
     * into the views. onAlphaChanged, onContainerClickListenerChanged and
     * onRowClickListenerChanged use the full expanded row and layout without checks, so they
     * depend on addFullQsExpanded having run first.
     */
    private final FullQsExpandedViewModel.UiStateChangeListener mListener =
            new FullQsExpandedViewModel.UiStateChangeListener() {
                @Override
                public void onAlphaChanged(float alpha) {
                    // Fades the row and its seek bar container together, so both always show the
                    // same alpha.
                    mFullQsExpandedRow.setAlpha(alpha);
                    mFullQsExpandedLayout.setAlpha(alpha);
                }

                @Override
                public void onContainerClickListenerChanged(OnClickListener newListener) {
                    mFullQsExpandedLayout.setOnClickListener(newListener);
                }

                @Override
                public void onIsButtonViewEnabledChanged(boolean enabled) {
                    // The button is looked up by ID on each call rather than cached.
                    findViewById(R.id.image_view_change_icon).setEnabled(enabled);
                }

                @Override
                public void onIsContainerEnabledChanged(boolean enabled) {
                    // Changes the enabled state of every descendant of the seek bar container.
                    // onIsEnabledChanged, by contrast, touches only the row and the container
                    // themselves.
                    setEnabledFullQsExpandedSeekbarContainer(enabled);
                }

                @Override
                public void onIsEnabledChanged(boolean enabled) {
                    setEnabledFullQsExpanded(enabled);
                }

                @Override
                public void onIsExpandedChanged(boolean isExpanded) {
                    // GONE removes the container from layout entirely, so the space it took up
                    // collapses instead of staying blank.
                    mFullQsExpandedLayout.setVisibility(isExpanded ? VISIBLE : GONE);
                }

                @Override
                public void onIsShowingGuideGestureChanged(boolean isShowing) {
                    // The guide gesture exists only after addFullQsExpanded has run, so this and
                    // the other gesture callbacks skip it until then.
                    if (mFullQsExpandedGuideGesture != null) {
                        if (isShowing) {
                            mFullQsExpandedGuideGesture.showGuideGesture();
                        } else {
                            mFullQsExpandedGuideGesture.hideGuideGesture();
                        }
                    }
                }

                @Override
                public void onIsSwitchOnChanged(boolean isOn) {
                    if (mFullQsExpandedRow != null) {
                        mFullQsExpandedRow.getSwitch().setChecked(isOn);
                    }
                }

                @Override
                public void onLeftPercentTextChanged(String text) {
                    ((TextView) findViewById(R.id.left_area_percent)).setText(text);
                }

                @Override
                public void onLeftPositionTextChanged(String text) {
                    ((TextView) findViewById(R.id.left_area_position)).setText(text);
                }

                @Override
                public void onPositionChanged(String position) {
                    if (mFullQsExpandedGuideGesture != null) {
                        mFullQsExpandedGuideGesture.setGuideGesturePosition(position);
                    }
                }

                @Override
                public void onRightPercentTextChanged(String text) {
                    ((TextView) findViewById(R.id.right_area_percent)).setText(text);
                }

                @Override
                public void onRightPositionTextChanged(String text) {
                    ((TextView) findViewById(R.id.right_area_position)).setText(text);
                }

                @Override
                public void onRowClickListenerChanged(OnClickListener newListener) {
                    mFullQsExpandedRow.setOnClickListener(newListener);
                }

                @Override
                public void onSeekBarProgressChanged(int progress) {
                    if (mFullQsExpandedGuideGesture != null) {
                        // The gesture size uses the progress passed to this callback. The seek bar
                        // below is set from the progress stored in the view model's UI state
                        // instead.
                        mFullQsExpandedGuideGesture.setGuideGestureSize(mViewModel.seekBarProgressToArea(progress));
                    }
                    SeslSeekBar seekBar = findViewById(R.id.full_expand_amount_seekbar);
                    seekBar.setProgress(mViewModel.getUiState().getSeekBarProgress());
                }
            };

    public QuickSettingsDashboardBox(Context context) {
        this(context, null);
    }

    public QuickSettingsDashboardBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSettingsDashboardBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Each box creates its own view model from the context.
        mViewModel = new FullQsExpandedViewModel(context);
    }

    /**
     * Called only from initViews, after mRowContainer is set, because the new row is added to that
     * container. The guide gesture object is created once and kept across rebuilds, while the row
     * is inflated anew on each call.
     */
    private QStarSettingsRow addFullQsExpanded() {
        mFullQsExpandedLayout = findViewById(R.id.qstar_full_expand_main_container);
        if (mFullQsExpandedGuideGesture == null) {
            mFullQsExpandedGuideGesture = new FullQsExpandedGuideGesture(mContext);
        }

        // Inflated with this view as the parent only to get layout params. It is not attached
        // here, but added to mRowContainer below.
        mFullQsExpandedRow = (QStarSettingsRow) LayoutInflater.from(mContext).inflate(R.layout.qstar_settings_row, this, false);
        mFullQsExpandedRow.setMainTitle(getResources().getString(R.string.full_qs_expanded_dashboard_box_main_title));
        mFullQsExpandedRow.setSubText(getResources().getString(R.string.full_qs_expanded_dashboard_box_sub_text));
        mFullQsExpandedRow.setVisibilitySwitchContainer(mViewModel.getSwitchVisible());
        mFullQsExpandedRow.setOnClickListener(mViewModel.getUiState().getRowClickListener());
        mFullQsExpandedRow.getSwitch().setOnCheckedChangeListener(mViewModel.getSwitchCheckedChangeListener());
        ImageView imageViewChangeIcon = findViewById(R.id.image_view_change_icon);
        // When canSupportVinceUX is true, the change-icon button is hidden and gets no click
        // listener.
        if (Rune.canSupportVinceUX(mContext)) {
            imageViewChangeIcon.setVisibility(GONE);
        } else {
            imageViewChangeIcon.setOnClickListener(mViewModel.getImageButtonClickListener());
        }
        SeslSeekBar seekBar = findViewById(R.id.full_expand_amount_seekbar);
        // The maximum comes from the same view model that later converts progress into an area for
        // the guide gesture.
        seekBar.setMax(mViewModel.getSeekBarMax());
        seekBar.setMode(5);
        seekBar.setOnSeekBarChangeListener(mViewModel.getSeekBarListener());

        mFullQsExpandedRow.setTag(FULL_QS_EXPANDED_ROW_TAG);
        mRowContainer.addView(mFullQsExpandedRow);
        mRows.add(mFullQsExpandedRow);

        return mFullQsExpandedRow;
    }

    /**
     * Builds the matrix row. Its switch is tied to a named preference and key, and the switch's
     * starting state and seek bar visibility come from the manager's stored preference value.
     */
    private void addQsTileLayoutCustomMatrixRow() {
        mMatrixManager = QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext);
        mMatrixRow = (QStarQsTileLayoutSettingsRow) LayoutInflater.from(mContext).inflate(R.layout.qstar_qs_tile_layout_settings_row, this, false);
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
            mMatrixRow.setMainTitle(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_utah_main_title));
            mMatrixRow.setSubText(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_utah_sub_text));
        } else {
            mMatrixRow.setMainTitle(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_main_title));
            mMatrixRow.setSubText(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_sub_text));
        }
        mMatrixRow.setVisibilitySwitchContainer(true);
        mMatrixRow.setSwitchPreference("quickstar_qs_tile_layout_custom_matrix_pref_name",
                "quickstar_qs_tile_layout_custom_matrix_pref_key");
        // With no manager instance the switch starts unchecked. The same applies to seek bar
        // visibility below.
        mMatrixRow.setSwitchChecked(mMatrixManager != null && mMatrixManager.isOnPrefValue());
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
            // The seek bar is shown only when button width is supported and the stored preference
            // is on.
            boolean isVisible = mMatrixManager != null && mMatrixManager.isOnPrefValue() ? true : false;
            mMatrixRow.setSeekBarVisible(isVisible);
        }

        mMatrixRow.getSwitch().setOnCheckedChangeListener((view, checked) -> {
            // Only when isPassSpecialModeToBlock returns true are the preference and the setting
            // written and the seek bar toggled. Otherwise nothing is stored, although the switch
            // has already changed on screen.
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                if (mMatrixManager != null) {
                    mMatrixManager.writePrefValue(checked);
                    mMatrixManager.writeSettingValue(checked);
                }
                if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
                    mMatrixRow.setSeekBarVisible(checked);
                }
            }
        });

        mMatrixRow.setTag(QS_TILE_LAYOUT_CUSTOM_MATRIX_ROW_TAG);
        mRowContainer.addView(mMatrixRow);
        mRows.add(mMatrixRow);
    }

    /**
     * Sets the enabled state depth-first on all descendants but not on the parent itself. For
     * example, a container holding a LinearLayout with two TextViews gets three setEnabled calls.
     * A null parent returns at once, which covers the case where no full expanded layout exists.
     */
    private void setEnabledAll(ViewGroup parent, boolean value) {
        if (parent == null) return;
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            child.setEnabled(value);
            if (child instanceof ViewGroup) {
                setEnabledAll((ViewGroup) child, value);
            }
        }

    }

    /**
     * Changes only the row and the container views themselves, and their children keep their own
     * enabled state. Either one may still be null before addFullQsExpanded runs.
     */
    private void setEnabledFullQsExpanded(boolean value) {
        if (mFullQsExpandedRow != null) {
            mFullQsExpandedRow.setEnabled(value);
        }
        if (mFullQsExpandedLayout != null) {
            mFullQsExpandedLayout.setEnabled(value);
        }
    }

    private void setEnabledFullQsExpandedSeekbarContainer(boolean value) {
        setEnabledAll(mFullQsExpandedLayout, value);
    }

    /**
     * Re-reads the stored preference into the switch and, when button width is supported, into
     * seek bar visibility. Does nothing before the matrix row exists or when there is no manager.
     */
    private void updateQsTileLayoutCustomMatrix() {
        if (mMatrixRow != null) {
            if (mMatrixManager != null) {
                mMatrixRow.setSwitchChecked(mMatrixManager.isOnPrefValue());
                if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(mContext)) {
                    mMatrixRow.setSeekBarVisible(mMatrixManager.isOnPrefValue());
                }
            }
        }
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return mRows;
    }

    @Override
    public void initViews() {
        // Rows added earlier are removed first, so that repeated calls (each attach posts one) do
        // not stack duplicates. The matrix row is then added before the full expanded row, which
        // sets their order on screen.
        mRowContainer = findViewById(R.id.qstar_quick_settings_dashboard_row_container);
        for (QStarSettingsRow row : mRows) {
            mRowContainer.removeView(row);
        }
        mRows.clear();
        if (Rune.canSupportRioUX(mContext)) {
            if (Rune.isSupportedQsTileLayoutCustomMatrix(mContext)) {
                addQsTileLayoutCustomMatrixRow();
            }

            if (Rune.isSupportedFullExpandedQsGesture(mContext)) {
                addFullQsExpanded();
            }
        } else {
            // Without Rio UX the container is hidden and no rows are added, so mRows stays empty.
            mRowContainer.setVisibility(GONE);
        }

        roundCornersOfRows();

        // Registered only after the rows exist, because the callbacks write into them.
        mViewModel.registerUiStateChangeListener(mListener);
        // Apply the current enabled state to the newly added rows
        setEnabled(isEnabled());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the rebuild until the message queue reaches it. The gesture is created
        // afterwards, so the instance made by addFullQsExpanded already exists when
        // createGuideGesture is called.
        post(() -> {
            initViews();
            if (mFullQsExpandedGuideGesture != null) {
                mFullQsExpandedGuideGesture.createGuideGesture();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops view model callbacks from writing into a detached view, and removes the gesture to
        // match the createGuideGesture call made on attach.
        mViewModel.unregisterUiStateChangeListener(mListener);
        if (mFullQsExpandedGuideGesture != null) {
            mFullQsExpandedGuideGesture.removeGuideGesture();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Children are updated only once initViews has added a row. Every call also
        // reloads all view model state.
        if (mMatrixRow != null || mFullQsExpandedRow != null) setChildrenEnabled(enabled);
        // Skips the reload while mViewModel is still null. Once the listener is registered, the
        // reload pushes fresh values back into the views.
        if (mViewModel != null) mViewModel.loadAll();
    }

    @Override
    public void updateViews() {
        // Refreshes only the matrix row. The full expanded row is kept current through the view
        // model listener instead.
        updateQsTileLayoutCustomMatrix();
    }
}
