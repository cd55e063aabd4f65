/*
 * Builds a dashboard box that, once inflated from XML, puts at most one settings row into its row
 * container: a link to the theme park interface, or nothing, with the container hidden, when that
 * interface is not supported. onFinishInflate calls initViews, which looks up the row container
 * child, so the box must come from a layout that contains it. Tapping the row shows an update
 * dialog or opens the theme park settings activity. setEnabled also passes its state on through
 * setChildrenEnabled.
 */
package com.samsung.android.qstuner.peace.view.themepark;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity;
import com.samsung.android.qstuner.utils.QStarThemeParkUtil;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class ThemeParkSettingsDashboardBox extends LinearLayout implements QStarAbsControlBox {
    private Context mContext;
    private LinearLayout mRowContainer;
    /**
     * Filled only by addInterfaceWithThemePark and returned as-is by getRows, so callers get this
     * same list object.
     */
    private ArrayList<QStarSettingsRow> mSettingsRows = new ArrayList<>();

    public ThemeParkSettingsDashboardBox(Context context) {
        this(context, null);
    }

    public ThemeParkSettingsDashboardBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThemeParkSettingsDashboardBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
    }

    private QStarSettingsRow addInterfaceWithThemePark() {
        // Inflated with this box as parent but not attached, so it gets layout params from the box
        // yet is added to mRowContainer explicitly below; mRowContainer must already be set, which
        // initViews guarantees.
        QStarSettingsRow qStarSettingsRow = (QStarSettingsRow) LayoutInflater.from(this.mContext).inflate(R.layout.qstar_settings_row, this, false);
        qStarSettingsRow.setSettingsRowChanged(true);
        qStarSettingsRow.setMainTitle(getResources().getString(R.string.qs_interface_with_theme_park_dashboard_box_main_title));
        qStarSettingsRow.setRunnableStartNewWindow(new Runnable() {

            public void run() {
                // The tap does nothing unless this check returns true; only then does the update
                // check choose between the dialog and the activity.
                if (Rune.isPassSpecialModeToBlock(ThemeParkSettingsDashboardBox.this.getContext())) {
                    if (QStarThemeParkUtil.isThemeParkUpdateNeeded(ThemeParkSettingsDashboardBox.this.mContext)) {
                        QStarThemeParkUtil.showDialog(ThemeParkSettingsDashboardBox.this.getContext());
                    } else {
                        ThemeParkSettingsDashboardBox.this.getContext().startActivity(new Intent(ThemeParkSettingsDashboardBox.this.getContext(), ThemeParkSettingsActivity.class));
                    }
                }
            }
        });
        // The row hides its switch container and acts only as a link to a new window.
        qStarSettingsRow.setVisibilitySwitchContainer(false);
        this.mRowContainer.addView(qStarSettingsRow);
        this.mSettingsRows.add(qStarSettingsRow);
        return qStarSettingsRow;
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public ArrayList<QStarSettingsRow> getRows() {
        return this.mSettingsRows;
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void initViews() {
        // Must run before addInterfaceWithThemePark, which adds the row to this container.
        this.mRowContainer = findViewById(R.id.qstar_themepark_settings_dashboard_row_container);
        if (Rune.isSupportedInterfaceWithThemePark(this.mContext)) {
            addInterfaceWithThemePark();
        } else {
            // When unsupported, no row is added and getRows() stays empty.
            this.mRowContainer.setVisibility(View.GONE);
        }
        roundCornersOfRows();
        // Re-applies the current enabled state so the newly added row matches the box.
        setEnabled(isEnabled());
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void updateViews() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here because findViewById only sees the inflated children after inflation finishes.
        initViews();
    }

    @Override // android.view.View, com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(enabled);
    }
}
