/*
 * A contract for a box of settings rows. The implementer supplies the rows through getRows, and
 * the default methods round the outer rows' backgrounds and dim rows when the box is disabled.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.view.View;

import java.util.ArrayList;

public interface QStarAbsControlBox {

    ArrayList<QStarSettingsRow> getRows();

    void initViews();

    void updateViews();

    default void roundCornersOfRows() {
        // Example: a single row gets ALONE. With 3 rows, row 0 gets FIRST and row 2 gets LAST,
        // while row 1 keeps its background. A null or empty list returns before any change.
        ArrayList<QStarSettingsRow> settingsRowList = getRows();
        if (settingsRowList == null || settingsRowList.isEmpty()) {
            return;
        } else if (settingsRowList.size() == 1) {
            settingsRowList.get(0).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.ALONE);
        } else {
            settingsRowList.get(0).updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.FIRST);
            settingsRowList.get(settingsRowList.size() - 1)
                    .updateBackgroundDrawable(QStarSettingsRow.EnumListSequence.LAST);
        }
        // To hide the last divider
        settingsRowList.get(settingsRowList.size() - 1).setDividerVisibility(false);
    }

    default void setChildrenEnabled(boolean enabled) {
        ArrayList<QStarSettingsRow> settingsRowList = getRows();

        for (View view : settingsRowList) {
            // Full opacity when enabled, 0.4 when disabled; only alpha changes here.
            view.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }
}
