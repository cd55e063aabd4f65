package com.samsung.android.qstuner.peace.view.common;

/**
 * A row that can refresh its own display through updateRow.
 */
public interface QStarRow {
    void updateRow();
}
