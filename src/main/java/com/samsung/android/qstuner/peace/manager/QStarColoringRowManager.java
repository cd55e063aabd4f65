/*
 * Singleton that looks up, by row key, the string resource ids of a color picker row's main title
 * and sub text, taken from the rows of the QStarColoringRowModel created with the instance.
 */
package com.samsung.android.qstuner.peace.manager;

public class QStarColoringRowManager {

    private static QStarColoringRowManager sInstance = null;
    private QStarColoringRowModel mModel = new QStarColoringRowModel();

    private QStarColoringRowManager() {}

    public static QStarColoringRowManager getInstance() {
        if (sInstance == null) {
            sInstance = new QStarColoringRowManager();
        }
        return sInstance;
    }

    public int getColorPickerMainTitleRes(String key) {
        return mModel.mDBRows.get(key).mainTitleRes;
    }

    public int getColorPickerSubTextRes(String key) {
        return mModel.mDBRows.get(key).subTextRes;
    }

}
