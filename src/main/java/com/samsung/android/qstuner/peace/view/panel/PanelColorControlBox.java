/*
 * Builds a panel of five coloring rows (icon on, icon off, text, background color, background
 * alpha) inside a row container and gathers their current values into one QStarColoringUserInput.
 * initViews must run first. It finds the container, inflates each row, keeps a field for each and
 * collects them in mRowList. getUserInput then reads those fields. Each color row is set up from
 * its preference key, and the alpha row contributes its seek bar progress.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;

import java.util.ArrayList;

/**
 * The type Panel Color control box.
 */
public class PanelColorControlBox extends LinearLayout implements QStarAbsControlBox {

    private static final String TAG = "[QuickStar]" + PanelColorControlBox.class.getSimpleName();
    /**
     * Container that receives the inflated rows. It is found in initViews, so it is null until
     * then, and no rows are added while it stays null.
     */
    private ViewGroup mRowParent;

    private PanelSeekBarAmountRow mBGAlphaRow;
    private PanelColorPickerRow mBGRow;
    private PanelColorPickerRow mFontRow;
    private PanelColorPickerRow mOffRow;
    private PanelColorPickerRow mOnRow;
    /**
     * Rows in display order. initViews clears and refills it, so a second call does not append a
     * second set of entries.
     */
    private ArrayList<QStarRow> mRowList = new ArrayList<>();

    /**
     * Instantiates a new Panel Color control box.
     *
     * @param context the context
     */
    public PanelColorControlBox(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Panel Color control box.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public PanelColorControlBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Panel Color control box.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public PanelColorControlBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PanelSeekBarAmountRow addBackgroundAlphaRow() {
        PanelSeekBarAmountRow row = (PanelSeekBarAmountRow)
                LayoutInflater.from(getContext()).inflate(R.layout.panel_settings_seekbar_row, this, false);
        row.initRow("peace_coloring_background_alpha");
        row.setMainTitle(getResources().getString(R.string.qc_color_picker_row_main_title_panel_bg_alpha));
        // The seek bar progress, capped here, is passed unchanged as the alpha argument in
        // getUserInput.
        row.setMaxSeekBar(20);
        mRowParent.addView(row);
        mBGAlphaRow = row;
        return row;
    }

    private PanelColorPickerRow addBackgroundColorRow() {
        PanelColorPickerRow row = (PanelColorPickerRow)
                LayoutInflater.from(getContext()).inflate(R.layout.panel_color_picker_row, this, false);
        row.initRow("peace_coloring_background_color");
        mRowParent.addView(row);
        mBGRow = row;
        return row;
    }

    private PanelColorPickerRow addFontColorRow() {
        PanelColorPickerRow row = (PanelColorPickerRow)
                LayoutInflater.from(getContext()).inflate(R.layout.panel_color_picker_row, this, false);
        row.initRow("peace_coloring_text_color");
        mRowParent.addView(row);
        mFontRow = row;
        return row;
    }

    private PanelColorPickerRow addOffColorRow() {
        PanelColorPickerRow row = (PanelColorPickerRow)
                LayoutInflater.from(getContext()).inflate(R.layout.panel_color_picker_row, this, false);
        row.initRow("peace_coloring_icon_off_color");
        mRowParent.addView(row);
        mOffRow = row;
        return row;
    }

    private PanelColorPickerRow addOnColorRow() {
        PanelColorPickerRow row = (PanelColorPickerRow)
                LayoutInflater.from(getContext()).inflate(R.layout.panel_color_picker_row, this, false);
        row.initRow("peace_coloring_icon_color");
        // Only this row gets the first-child background. The other color rows keep mIsFirstChild
        // null, so on attach they get the plain ripple background.
        row.updateBackgroundDrawable(true);
        mRowParent.addView(row);
        mOnRow = row;
        return row;
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return null;
    }

    /**
     * get user input by all rows
     * @return user input
     */
    public QStarColoringUserInput getUserInput() {
        // Any null entry gives null instead of a partial input. The row fields are read directly
        // after this loop, so the method expects initViews to have run with the container found.
        for (QStarRow row : mRowList) {
            if (row == null) {
                return null;
            }
        }
        // Arguments go in the order on, off, text, background color, alpha, then a fixed true and
        // portrait orientation.
        return new QStarColoringUserInput(mOnRow.getSelectedColor(), mOffRow.getSelectedColor(),
                mFontRow.getSelectedColor(), mBGRow.getSelectedColor(), mBGAlphaRow.getSeekBarProgress(),
                true, Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void initViews() {
        QStarTitleStickBar title_stick = findViewById(R.id.color_control_box_title_stick);
        if (title_stick != null) {
            title_stick.setStickTitle(getResources().getString(R.string.qc_settings_color_control_stick_title));
        }
        mRowParent = findViewById(R.id.color_control_box_row_parent);
        if (mRowParent != null && mRowList != null) {
            mRowList.clear();
            // The on-color row is added first, which matches its first-child background.
            mRowList.add(addOnColorRow());
            mRowList.add(addOffColorRow());
            mRowList.add(addFontColorRow());
            mRowList.add(addBackgroundColorRow());
            mRowList.add(addBackgroundAlphaRow());
        }
    }

    /**
     * Nothing is refreshed here. The color rows redraw themselves in their own onAttachedToWindow.
     */
    @Override
    public void updateViews() {
    }
}
