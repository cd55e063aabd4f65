package com.samsung.android.qstuner.peace.view.indicator;

/**
 * A contract for indicator rows: refresh, binding to a DB key index, and reading the switch state.
 */
public interface SindiSettingsRowInterface {

    void updateRow();

    void setDBKeyIndex(int index);

    int getDBKeyIndex();

    boolean isSwitchOn();
}
