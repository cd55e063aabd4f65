/*
 * Keeps six recommendation background colors read from resources, and turns a single base color
 * into a complete coloring info. The colors come from QStarColoringColorSet, which derives on,
 * off, font and background shades from the base. They are then wrapped in a QStarColoringInfo with
 * the same fixed trailing arguments that the empty preset uses. Each instance loads its own copy
 * of the color list when it is constructed.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;
import java.util.Iterator;

public class QStarColoringAutoRecommender {
    private static final String TAG = "[QuickStar]" + "QStarColoringAutoRecommender";

    private Context mContext;

    /**
     * Filled by the constructor with background colors 0 through 5, kept in that order so that
     * index n holds resource color n.
     */
    ArrayList<Integer> mRecentColorList = new ArrayList<>();
    private int mLastPickMainColor =
            Rune.getMedianColor(Color.YELLOW, Color.RED);

    public QStarColoringAutoRecommender(Context context) {
        mContext = context;
        if (mRecentColorList != null) {
            // Colors are resolved with a null theme, so the raw resource values are used and no
            // theme attributes are applied.
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_0, null));
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_1, null));
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_2, null));
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_3, null));
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_4, null));
            mRecentColorList.add(mContext.getResources().getColor(R.color.qc_recommand_coloring_info_background_color_5, null));
        }
    }

    public void makeAutoColorsAndStartPanelSettings() {

    }

    // Copies the list into an array in reverse order
    private int[] convertIntegers(ArrayList<Integer> integers) {
        int[] ret = new int[integers.size()];
        int i = integers.size() - 1;
        // The index starts at the last slot and counts down while the iterator moves forward; for
        // [a, b, c] the writes go ret[2]=a, ret[1]=b, ret[0]=c, giving [c, b, a]. An empty list
        // gives a zero-length array and the loop body never runs.
        for (Iterator<Integer> iterator = integers.iterator(); iterator.hasNext(); i--) {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }

    /**
     * All four colors come from one base, so they stay in a single hue family; the trailing 0,
     * true, 2 match what getEmptyColoringInfo and several presets pass.
     */
    private QStarColoringInfo makeAutoColoringInfo(int basicColor) {
        QStarColoringColorSet colors = new QStarColoringColorSet(basicColor);
        Log.d(TAG, "makeAutoColoringInfo(" + colors.toStringColors() + ")");
        return new QStarColoringInfo(colors.on,
                colors.off, colors.font, colors.bg,
                0,
                true,
                2
        );
    }
}
