/*
 * A vertical box that, once initViews runs, titles itself and appends two settings rows whose taps
 * open alert dialogs with fixed text. The rows are inflated from the shared settings-row layout
 * and added in a fixed order, button grid first. No selection from the dialogs is stored anywhere,
 * getRows returns null and updateViews does nothing, so there is no state to refresh. initViews
 * looks up the title bar by id, so it must run after the layout is inflated; calling it twice
 * appends the rows twice.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;

import java.util.ArrayList;

public class PanelMoreControlBox extends LinearLayout implements QStarAbsControlBox {

    public PanelMoreControlBox(Context context) {
        super(context);
    }

    public PanelMoreControlBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelMoreControlBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns null instead of a list, so callers get no rows from this box.
        return null;
    }

    @Override
    public void initViews() {
        QStarTitleStickBar stickBar = findViewById(R.id.more_control_box_title_stick);
        // A missing title bar only skips the title; the rows below are still added.
        if (stickBar != null) {
            stickBar.setStickTitle("More Panel Settings");
        }

        addButtonGridRow();
        addOtherPanelSettingsRow();
    }

    private void addButtonGridRow() {
        // Inflated with attachToRoot false so this box supplies the layout params and addView
        // below attaches the row exactly once.
        QStarSettingsRow row = (QStarSettingsRow) LayoutInflater.from(getContext()).inflate(R.layout.qstar_settings_row, this, false);
        row.setMainTitle("Quick Tile Button Grid");
        row.setSubText("You can select the Button Grid of the quick panel tiles.");
        // The dialog lists three grid sizes as plain message text; it has no buttons or choices,
        // so nothing is selected or saved.
        row.setRunnableStartNewWindow(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Button Grid").setMessage("3x3\n4x4\n5x5");
            builder.show();
        });
        addView(row);
    }

    private void addOtherPanelSettingsRow() {
        QStarSettingsRow row = (QStarSettingsRow) LayoutInflater.from(getContext()).inflate(R.layout.qstar_settings_row, this, false);
        row.setMainTitle("Others");
        row.setSubText("other settings.");
        // Shows a dialog with a title and message only; tapping this row changes no setting.
        row.setRunnableStartNewWindow(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Others").setMessage("What do you want ?");
            builder.show();
        });
        addView(row);
    }

    /**
     * Left empty, so calls made after initViews change nothing in this box.
     */
    @Override
    public void updateViews() {

    }
}
