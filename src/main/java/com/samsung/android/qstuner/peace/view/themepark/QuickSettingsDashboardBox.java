/*
 * Builds a settings card of tappable rows that open Quick Settings related screens. Once inflation
 * finishes, initViews looks up the row container and appends up to three rows in a fixed order:
 * the theme park row and the image customizing row, each only when its Rune check passes, then the
 * compose row, which is always added. Each row is inflated from the same layout, kept both in the
 * container and in mSettingsRows, and given a click runnable. That runnable starts its activity
 * only when Rune.isPassSpecialModeToBlock returns true.
 */
package com.samsung.android.qstuner.peace.view.themepark;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.notification.ImageCustomizingSettingsActivity;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsAdvancedSettingsActivity;
import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity;
import com.samsung.android.qstuner.utils.QStarThemeParkUtil;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class QuickSettingsDashboardBox extends LinearLayout implements QStarAbsControlBox {

    /**
     * These tags are set on the compose and image rows so other code can find those rows by tag;
     * the theme park row gets no tag.
     */
    public static final String QUICK_SETTINGS_COMPOSE_ROW_TAG = "quick_settings_compose_row";
    public static final String IMAGE_CUSTOMIZING_ROW_TAG = "image_customizing_row";

    private Context mContext;
    private LinearLayout mRowContainer;
    /**
     * Holds the rows in the order they were added, which matches their order in mRowContainer.
     */
    private ArrayList<QStarSettingsRow> mSettingsRows = new ArrayList<>();
    private QStarSettingsRow mQuickSettingsComposeRow;
    private QStarSettingsRow mImageCustomizingRow;

    public QuickSettingsDashboardBox(Context context) {
        this(context, null);
    }

    public QuickSettingsDashboardBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSettingsDashboardBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here because findViewById can only find the row container after the box's own
        // children have been inflated.
        initViews();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the same state on to the child rows, so disabling the box also disables each row.
        setChildrenEnabled(enabled);
    }

    @Override
    public void initViews() {
        // Must be resolved before any add method runs, since each one calls addView on this
        // container.
        mRowContainer = findViewById(R.id.qstar_quick_settings_dashboard_row_container);
        if (Rune.isSupportedInterfaceWithThemePark(mContext)) {
            addInterfaceWithThemePark();
        }
        if (Rune.canSupportBeniComposeUX(mContext)) {
            addImageCustomizingRow();
        }
        // Added last, so it is always the bottom row.
        addQuickSettingsComposeRow();
        // Called only after every row is added, so it works on the final row list.
        roundCornersOfRows();
        // Re-applies the current enabled state so that the rows just added match the box.
        setEnabled(isEnabled());
    }

    @Override
    public void updateViews() {

    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns the live list, not a copy, so changes made by a caller also change this box's
        // list.
        return mSettingsRows;
    }

    private QStarSettingsRow addInterfaceWithThemePark() {
        // Passing this with attachToRoot false gives the row layout params without attaching it;
        // the row is added to mRowContainer a few lines later.
        QStarSettingsRow row = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);

        row.setMainTitle(getResources().getString(R.string.qs_interface_with_theme_park_main_title));
        row.setSubText(getResources().getString(R.string.qs_interface_with_theme_park_sub_text));
        row.setRunnableStartNewWindow(
                () -> {
                    if (Rune.isPassSpecialModeToBlock(getContext())) {
                        // When a theme park update is needed, a dialog is shown instead of the
                        // settings activity.
                        if (QStarThemeParkUtil.isThemeParkUpdateNeeded(mContext)) {
                            QStarThemeParkUtil.showDialog(getContext());
                        } else {
                            Intent intent = new Intent(getContext(), ThemeParkSettingsActivity.class);
                            getContext().startActivity(intent);
                        }
                    }
                }
        );
        // These rows only open a new window, so the switch container is hidden.
        row.setVisibilitySwitchContainer(false);
        mRowContainer.addView(row);
        mSettingsRows.add(row);
        return row;
    }

    private QStarSettingsRow addQuickSettingsComposeRow() {
        mQuickSettingsComposeRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);

        mQuickSettingsComposeRow.setMainTitle(getContext().getString(R.string.qs_compose_main_title));
        // Joins two titles with a bullet, for example "Landscape" and "More" give "Landscape •
        // More".
        mQuickSettingsComposeRow.setSubText(getContext().getString(R.string.qs_compose_landscape_edit_title) +
                " \u2022 " + getContext().getString(R.string.qs_compose_edit_more_title));
        mQuickSettingsComposeRow.setVisibilitySwitchContainer(false);
        mQuickSettingsComposeRow.setRunnableStartNewWindow(
                () -> {
                    if (Rune.isPassSpecialModeToBlock(getContext())) {
                        Intent intent = new Intent(getContext(), QuickSettingsAdvancedSettingsActivity.class);
                        getContext().startActivity(intent);
                    }
                });
        mQuickSettingsComposeRow.setTag(QUICK_SETTINGS_COMPOSE_ROW_TAG);
        mRowContainer.addView(mQuickSettingsComposeRow);
        mSettingsRows.add(mQuickSettingsComposeRow);
        return mQuickSettingsComposeRow;
    }

    private void addImageCustomizingRow() {
        mImageCustomizingRow = (QStarSettingsRow) LayoutInflater.from(mContext)
                .inflate(R.layout.qstar_settings_row, this, false);

        mImageCustomizingRow.setMainTitle(getContext().getString(R.string.qs_image_custom_main_title));
        mImageCustomizingRow.setSubText(getContext().getString(R.string.qs_image_custom_sub_title));
        mImageCustomizingRow.setVisibilitySwitchContainer(false);
        mImageCustomizingRow.setRunnableStartNewWindow(
                () -> {
                    if (Rune.isPassSpecialModeToBlock(getContext())) {
                        Intent intent = new Intent(getContext(), ImageCustomizingSettingsActivity.class);
                        getContext().startActivity(intent);
                    }
                });
        mImageCustomizingRow.setTag(IMAGE_CUSTOMIZING_ROW_TAG);
        mRowContainer.addView(mImageCustomizingRow);
        mSettingsRows.add(mImageCustomizingRow);
    }

}
