/*
 * Builds the quick settings control box: when Rio UX is supported it adds a custom tile matrix row
 * and a full-QS-expanded row to a row container, and it keeps the full-expanded views in step with
 * a FullQsExpandedViewModel. User input from the switch, the icon button and the seek bar goes to
 * listeners supplied by the view model, and the view model reports state back through mListener,
 * which writes each value into a view. On first attach a posted task runs initViews. Detaching
 * unregisters the listener and removes the guide gesture, and a later attach registers it again
 * and recreates the gesture.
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

public class QuickSettingsControlBox extends LinearLayout implements QStarAbsControlBox {
    /**
     * Set as the view tag of the full-expanded row in addFullQsExpanded; the matrix row gets the
     * tag below.
     */
    public static final String FULL_QS_EXPANDED_ROW_TAG = "full_qs_expanded_row";
    public static final String QS_TILE_LAYOUT_CUSTOM_MATRIX_ROW_TAG = "qs_tile_layout_custom_matrix_row";

    private FullQsExpandedGuideGesture mFullQsExpandedGuideGesture;
    /**
     * Found by id in this view's own hierarchy rather than inflated, so the layout must already
     * contain it.
     */
    private LinearLayout mFullQsExpandedLayout;
    private QStarSettingsRow mFullQsExpandedRow;
    private QsTileLayoutCustomMatrixManager mMatrixManager;
    private QStarQsTileLayoutSettingsRow mMatrixRow;
    private LinearLayout mRowContainer;
    /**
     * Rows in the order they were added, so the matrix row, when present, comes before the
     * full-expanded row.
     */
    private ArrayList<QStarSettingsRow> mRows;

    private Context mContext;
    private FullQsExpandedViewModel mViewModel;
    /**
     * Several callbacks use the row or container without a null check, which is why initViews and
     * onAttachedToWindow register this listener only once mFullQsExpandedRow exists.
     */
    private FullQsExpandedViewModel.UiStateChangeListener mListener = new FullQsExpandedViewModel.UiStateChangeListener() {
        public void onAlphaChanged(float alpha) {
            getFullQsExpandedRow().setAlpha(alpha);
            getFullQsExpandedLayout().setAlpha(alpha);
        }

        public void onContainerClickListenerChanged(View.OnClickListener listener) {
            getFullQsExpandedLayout().setOnClickListener(listener);
        }

        public void onIsButtonViewEnabledChanged(boolean enabled) {
            // The icon view is looked up by id on every call instead of being cached; the text
            // callbacks below do the same.
            QuickSettingsControlBox.this.findViewById(R.id.image_view_change_icon).setEnabled(enabled);
        }

        public void onIsContainerEnabledChanged(boolean enabled) {
            QuickSettingsControlBox.this.setEnabledFullQsExpandedSeekbarContainer(enabled);
        }

        public void onIsEnabledChanged(boolean enabled) {
            QuickSettingsControlBox.this.setEnabledFullQsExpanded(enabled);
        }

        public void onIsExpandedChanged(boolean expanded) {
            // GONE rather than INVISIBLE, so a collapsed container takes no space in the layout.
            getFullQsExpandedLayout().setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        public void onIsShowingGuideGestureChanged(boolean isShowing) {
            // The guide gesture is null until addFullQsExpanded creates it, so gesture updates
            // before that are dropped.
            if (getGuideGesture() != null) {
                if (isShowing) {
                    getGuideGesture().showGuideGesture();
                } else {
                    getGuideGesture().hideGuideGesture();
                }
            }
        }

        public void onIsSwitchOnChanged(boolean isOn) {
            if (getFullQsExpandedRow() != null) {
                getFullQsExpandedRow().getSwitch().setChecked(isOn);
            }
        }

        public void onLeftPercentTextChanged(String text) {
            ((TextView) QuickSettingsControlBox.this.findViewById(R.id.left_area_percent)).setText(text);
        }

        public void onLeftPositionTextChanged(String text) {
            ((TextView) QuickSettingsControlBox.this.findViewById(R.id.left_area_position)).setText(text);
        }

        public void onPositionChanged(String position) {
            if (getGuideGesture() != null) {
                getGuideGesture().setGuideGesturePosition(position);
            }
        }

        public void onRightPercentTextChanged(String text) {
            ((TextView) QuickSettingsControlBox.this.findViewById(R.id.right_area_percent)).setText(text);
        }

        public void onRightPositionTextChanged(String text) {
            ((TextView) QuickSettingsControlBox.this.findViewById(R.id.right_area_position)).setText(text);
        }

        public void onRowClickListenerChanged(View.OnClickListener listener) {
            getFullQsExpandedRow().setOnClickListener(listener);
        }

        public void onSeekBarProgressChanged(int progress) {
            if (getGuideGesture() != null) {
                // The view model converts the progress value to an area before the guide gesture
                // is resized.
                getGuideGesture().setGuideGestureSize(getViewModel().seekBarProgressToArea(progress));
            }
            ((SeslSeekBar) QuickSettingsControlBox.this.findViewById(R.id.full_expand_amount_seekbar)).setProgress(getViewModel().getUiState().getSeekBarProgress());
        }
    };

    public QuickSettingsControlBox(Context context) {
        this(context, null);
    }

    public QuickSettingsControlBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSettingsControlBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mRows = new ArrayList<>();
        this.mContext = context;
        // One view model per box, created before any views are looked up, so setEnabled can call
        // loadAll at any later time.
        this.mViewModel = new FullQsExpandedViewModel(this.mContext);
    }

    private FullQsExpandedGuideGesture getGuideGesture() {
        return this.mFullQsExpandedGuideGesture;
    }

    private LinearLayout getFullQsExpandedLayout() {
        return this.mFullQsExpandedLayout;
    }

    private QStarSettingsRow getFullQsExpandedRow() {
        return this.mFullQsExpandedRow;
    }

    private FullQsExpandedViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Needs mRowContainer to be set first, so it runs only from initViews. The guide gesture is
     * created only once and kept on later calls, while the row itself is inflated again each time.
     */
    private QStarSettingsRow addFullQsExpanded() {
        this.mFullQsExpandedLayout = findViewById(R.id.qstar_full_expand_main_container);
        if (this.mFullQsExpandedGuideGesture == null) {
            this.mFullQsExpandedGuideGesture = new FullQsExpandedGuideGesture(this.mContext);
        }
        // Inflated with attachToRoot false so the layout params are built for this parent, then
        // added to mRowContainer by hand below.
        this.mFullQsExpandedRow = (QStarSettingsRow) LayoutInflater.from(this.mContext).inflate(R.layout.qstar_settings_row, this, false);
        this.mFullQsExpandedRow.setMainTitle(getResources().getString(R.string.full_qs_expanded_dashboard_box_main_title));
        this.mFullQsExpandedRow.setSubText(getResources().getString(R.string.full_qs_expanded_dashboard_box_sub_text));
        this.mFullQsExpandedRow.setVisibilitySwitchContainer(this.mViewModel.getSwitchVisible());
        this.mFullQsExpandedRow.setOnClickListener(this.mViewModel.getUiState().getRowClickListener());
        this.mFullQsExpandedRow.getSwitch().setOnCheckedChangeListener(this.mViewModel.getSwitchCheckedChangeListener());
        ImageView imageView = findViewById(R.id.image_view_change_icon);
        // With Vince UX the change icon is hidden and gets no click listener; otherwise its clicks
        // go to the view model.
        if (Rune.canSupportVinceUX(this.mContext)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setOnClickListener(this.mViewModel.getImageButtonClickListener());
        }
        SeslSeekBar seslSeekBar = findViewById(R.id.full_expand_amount_seekbar);
        // The maximum comes from the view model, and progress is later written through
        // onSeekBarProgressChanged.
        seslSeekBar.setMax(this.mViewModel.getSeekBarMax());
        seslSeekBar.setMode(5);
        seslSeekBar.setOnSeekBarChangeListener(this.mViewModel.getSeekBarListener());
        this.mFullQsExpandedRow.setTag(FULL_QS_EXPANDED_ROW_TAG);
        this.mRowContainer.addView(this.mFullQsExpandedRow);
        this.mRows.add(this.mFullQsExpandedRow);
        return this.mFullQsExpandedRow;
    }

    private void addQsTileLayoutCustomMatrixRow() {
        // A shared manager instance; a null result is treated as "off" in the checks below.
        this.mMatrixManager = QsTileLayoutCustomMatrixManagerImpl.getInstance(this.mContext);
        this.mMatrixRow = (QStarQsTileLayoutSettingsRow) LayoutInflater.from(this.mContext).inflate(R.layout.qstar_qs_tile_layout_settings_row, this, false);
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
            this.mMatrixRow.setMainTitle(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_utah_main_title));
            this.mMatrixRow.setSubText(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_utah_sub_text));
        } else {
            this.mMatrixRow.setMainTitle(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_main_title));
            this.mMatrixRow.setSubText(getResources().getString(R.string.qs_tile_layout_custom_matrix_dashboard_box_sub_text));
        }
        this.mMatrixRow.setVisibilitySwitchContainer(true);
        this.mMatrixRow.setSwitchPreference("quickstar_qs_tile_layout_custom_matrix_pref_name", "quickstar_qs_tile_layout_custom_matrix_pref_key");
        // The switch starts from the stored preference, so a null manager or a false preference
        // both leave it unchecked.
        this.mMatrixRow.setSwitchChecked(this.mMatrixManager != null && this.mMatrixManager.isOnPrefValue());
        if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
            // The seek bar is shown only when button width is supported and the preference is on.
            this.mMatrixRow.setSeekBarVisible(this.mMatrixManager != null && this.mMatrixManager.isOnPrefValue());
        }
        this.mMatrixRow.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Preference and setting are written, and the seek bar toggled, only when
            // isPassSpecialModeToBlock returns true; otherwise the switch moves but nothing is
            // stored.
            if (Rune.isPassSpecialModeToBlock(getContext())) {
                if (this.mMatrixManager != null) {
                    this.mMatrixManager.writePrefValue(isChecked);
                    this.mMatrixManager.writeSettingValue(isChecked);
                }
                if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
                    this.mMatrixRow.setSeekBarVisible(isChecked);
                }
            }
        });
        this.mMatrixRow.setTag(QS_TILE_LAYOUT_CUSTOM_MATRIX_ROW_TAG);
        this.mRowContainer.addView(this.mMatrixRow);
        this.mRows.add(this.mMatrixRow);
    }

    /**
     * Walks the tree depth-first and sets only the descendants, never viewGroup itself; a null
     * group does nothing.
     */
    private void setEnabledAll(ViewGroup viewGroup, boolean enabled) {
        if (viewGroup == null) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setEnabled(enabled);
            if ((childAt instanceof ViewGroup)) {
                setEnabledAll((ViewGroup) childAt, enabled);
            }
        }
    }

    /**
     * Only the row and the container themselves change here; their children are handled by
     * setEnabledFullQsExpandedSeekbarContainer.
     */
    private void setEnabledFullQsExpanded(boolean enabled) {
        if (this.mFullQsExpandedRow != null) {
            this.mFullQsExpandedRow.setEnabled(enabled);
        }
        if (this.mFullQsExpandedLayout != null) {
            this.mFullQsExpandedLayout.setEnabled(enabled);
        }
    }

    private void setEnabledFullQsExpandedSeekbarContainer(boolean enabled) {
        setEnabledAll(this.mFullQsExpandedLayout, enabled);
    }

    /**
     * Recreates the guide gesture, then reloads the matrix switch and seek bar from the stored
     * preference, so changes made elsewhere show up.
     */
    private void updateQsTileLayoutCustomMatrix() {
        if (this.mFullQsExpandedGuideGesture != null) {
            this.mFullQsExpandedGuideGesture.createGuideGesture();
        }
        if (this.mMatrixRow != null && this.mMatrixManager != null) {
            this.mMatrixRow.setSwitchChecked(this.mMatrixManager.isOnPrefValue());
            if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
                this.mMatrixRow.setSeekBarVisible(this.mMatrixManager.isOnPrefValue());
            }
        }
    }

    public ArrayList<QStarSettingsRow> getRows() {
        return this.mRows;
    }

    /**
     * Rows are added before roundCornersOfRows so the corners are applied to the final list.
     */
    public void initViews() {
        this.mRowContainer = findViewById(R.id.qstar_quick_settings_control_row_container);
        if (Rune.canSupportRioUX(this.mContext)) {
            if (Rune.isSupportedQsTileLayoutCustomMatrix(this.mContext)) {
                addQsTileLayoutCustomMatrixRow();
            }
            if (Rune.isSupportedFullExpandedQsGesture(this.mContext)) {
                addFullQsExpanded();
            }
        } else {
            // Without Rio UX no rows are added, so mRows stays empty and no listener is
            // registered (its callbacks need the full-expanded row).
            this.mRowContainer.setVisibility(View.GONE);
        }
        roundCornersOfRows();
        if (this.mFullQsExpandedRow != null) {
            // The listener is registered before setEnabled, which calls loadAll, so it is already
            // in place when the view model loads.
            this.mViewModel.registerUiStateChangeListener(this.mListener);
        }
        setEnabled(isEnabled());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted, so the work runs on a later main-thread message rather than inside the attach
        // call itself.
        post(() -> {
            // A null container means initViews has never run. On later attaches only the listener,
            // which detach removed, is registered again, and the enabled state is reapplied.
            if (this.mRowContainer == null) {
                initViews();
            } else {
                if (this.mFullQsExpandedRow != null) {
                    this.mViewModel.registerUiStateChangeListener(this.mListener);
                }
                setEnabled(isEnabled());
            }
            if (this.mFullQsExpandedGuideGesture != null) {
                // Runs on every attach, matching removeGuideGesture in onDetachedFromWindow.
                this.mFullQsExpandedGuideGesture.createGuideGesture();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Called on every detach, even when no listener was registered because no full-expanded
        // row exists.
        this.mViewModel.unregisterUiStateChangeListener(this.mListener);
        if (this.mFullQsExpandedGuideGesture != null) {
            this.mFullQsExpandedGuideGesture.removeGuideGesture();
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Children are updated only once at least one row exists. The view model reloads on every
        // call, including the ones made from initViews and on attach.
        if (this.mMatrixRow != null || this.mFullQsExpandedRow != null) {
            setChildrenEnabled(enabled);
        }
        if (this.mViewModel != null) {
            this.mViewModel.loadAll();
        }
    }

    /**
     * Refreshes only the guide gesture and the matrix row; the full-expanded row gets its updates
     * through mListener.
     */
    public void updateViews() {
        updateQsTileLayoutCustomMatrix();
    }
}
