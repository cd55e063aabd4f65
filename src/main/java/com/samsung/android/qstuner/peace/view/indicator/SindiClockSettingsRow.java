/*
 * A radio button row that writes its checked state into the icon preferences. setChecked looks up
 * a string resource for mDBKeyIndex in QStarIndicatorModel.DB_KEY_TABLE and writes the checked
 * value under that key to "pref_icon_blacklist" before updating the button. Index 0 means the row
 * has no key.
 */
package com.samsung.android.qstuner.peace.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;

public class SindiClockSettingsRow extends RadioButton implements SindiSettingsRowInterface {

    /**
     * Stays 0 until setDBKeyIndex is called. A CompoundButton constructor may call setChecked
     * during inflation; this field is still 0 at that point, so nothing is written.
     */
    private int mDBKeyIndex = 0;

    public SindiClockSettingsRow(Context context) {
        super(context);
    }

    public SindiClockSettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SindiClockSettingsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void updateRow() {
    }

    @Override
    public int getDBKeyIndex() {
        return mDBKeyIndex;
    }

    @Override
    public void setDBKeyIndex(int index) {
        mDBKeyIndex = index;

    }

    @Override
    public boolean isSwitchOn() {
        return isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        // The write is skipped when the index is 0 or the table maps it to 0. For example, index 0
        // changes only the button.
        if (mDBKeyIndex != 0 && QStarIndicatorModel.DB_KEY_TABLE.get(mDBKeyIndex) != 0) {
            QStarIndicatorManager.getInstance(getContext())
                    .writeIconPreferences("pref_icon_blacklist",
                            getContext().getString(QStarIndicatorModel.DB_KEY_TABLE.get(mDBKeyIndex)),
                            checked);
        }
        super.setChecked(checked);
    }
}
