/*
 * Dashboard box for panel settings. After inflation, onFinishInflate stores a runnable that opens
 * PanelSettingsActivity, then calls initViews to set the header title and show a "+" button, and
 * then updateViews to attach listeners to the rows of panel_settings_rows. The button, the first
 * row's click and long press, and the long press of any other row all run that runnable. A click
 * on any other row only shows a toast.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;

import java.util.ArrayList;

public class PanelSettingsDashboardBox extends LinearLayout
    implements QStarAbsControlBox {
    ViewGroup mRowContainer;

    public PanelSettingsDashboardBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanelSettingsDashboardBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelSettingsDashboardBox(Context context) {
        super(context);
    }

    /**
     * Null until onFinishInflate, so every listener that runs it needs inflation to have finished
     * first.
     */
    Runnable mStartColoringSettingsActivity;

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        // Returns null rather than a list, so callers cannot get this box's rows through the
        // interface.
        return null;
    }

    @Override
    public void initViews() {
        ViewGroup dashboard = this.findViewById(R.id.dash_box);
        TextView txt = dashboard.findViewById(R.id.dashboard_txt);
        if(txt != null) {
            txt.setText("Panel Settings");
        }
        Button btn = dashboard.findViewById(R.id.dash_addbtn);
        // The add button is made visible here, and its label and click handler are set here too.
        btn.setVisibility(View.VISIBLE);
        btn.setText("+");
        btn.setOnClickListener(v -> onAddButtonClick(v));
    }

    void startPanelSettingsActivity() {
        // PanelSettingsDashboardBox.this is the same object as this, since the method is not
        // inside a lambda or inner class.
        Context context = PanelSettingsDashboardBox.this.getContext();
        Intent intent = new Intent(context, PanelSettingsActivity.class);
        context.startActivity(intent);
    }

    void onAddButtonClick(View view) {
        mStartColoringSettingsActivity.run();
    }

    void onColoringRowClick(View v) {
        mStartColoringSettingsActivity.run();
    }

    boolean onColoringRowLongClick(View v) {
        mStartColoringSettingsActivity.run();
        // Returning true consumes the long press, so releasing it does not also deliver the
        // row's click.
        return true;
    }

    void showColoringDoneToast(View view) {
        Toast.makeText(this.getContext(), "I'm done to apply your coloring !",
            Toast.LENGTH_SHORT).show();
    }

    boolean onOtherRowLongClick(View view) {
        mStartColoringSettingsActivity.run();
        // Returning true consumes the long press, as with the coloring row.
        return true;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set before initViews and updateViews so that the runnable exists before any listener
        // they attach can fire.
        mStartColoringSettingsActivity = () -> startPanelSettingsActivity();
        mRowContainer = this.findViewById(R.id.panel_row_container);
        initViews();
        updateViews();
    }

    @Override
    public void updateViews() {
        ViewGroup container = this.findViewById(R.id.panel_settings_rows);
        // The child index picks the handler; with three children, child 0 opens the activity on
        // click or long press, while children 1 and 2 show the toast on click and open the
        // activity on long press.
        for(int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (row != null) {
                if(i == 0) {
                    //case : coloring
                    row.setOnClickListener(v -> onColoringRowClick(v));
                    row.setOnLongClickListener(v -> onColoringRowLongClick(v));
                } else {
                    //case : other rows
                    row.setOnClickListener(v -> showColoringDoneToast(v));
                    row.setOnLongClickListener(v -> onOtherRowLongClick(v));
                }
            }
        }
    }

}
