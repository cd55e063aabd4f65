/*
 * Builds at construction a fixed list of seven preset coloring infos from color and integer
 * resources and marks each one as a preload. The list is handed out as is, and
 * QStarColoringInfoListManager seeds its saved list with it when storage is empty.
 * getEmptyColoringInfo separately builds one info from the empty-state resources without needing
 * an instance.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;

import java.util.ArrayList;

public class QStarColoringPreloadInfoSetter {
    private static final String TAG = "[QuickStar]" + "QStarColoringPreloadInfoSetter";

    private Context mContext;

    /**
     * Owned by this instance, but getPreloadList returns it directly. The list manager adopts it
     * as its live saved list, so edits made there also change this list.
     */
    private ArrayList<QStarColoringInfo> mPreloadInfoList = new ArrayList<>();

    public QStarColoringPreloadInfoSetter(Context context) {
        mContext = context;
        preparePreloadColoringInfoList();
    }

    /**
     * Context.getColor resolves against the context's current theme.
     */
    private int loadColor(int id) {
        return mContext.getColor(id);
    }

    /**
     * Static, so any context can build it without creating the preset list; it uses the same
     * trailing 0, true, 2 as most presets.
     */
    public static QStarColoringInfo getEmptyColoringInfo(Context context) {
        return new QStarColoringInfo(
                context.getColor(R.color.qc_recommand_coloring_info_tile_round_on_color_empty),
                context.getColor(R.color.qc_recommand_coloring_info_tile_round_off_color_empty),
                context.getColor(R.color.qc_recommand_coloring_info_text_color_empty),
                context.getColor(R.color.qc_recommand_coloring_info_background_color_empty),
                0, true, 2);
    }

    /**
     * The insertion order (a, 9, 2, 4, 0, 8, 6) is the order in which the manager first saves the
     * presets, giving them primary indices 0 through 6. Presets a, 9 and 8 read an alpha level
     * from integer resources and pass 1, 4 and 1 as their last argument. The other four pass 0 and
     * 2.
     */
    private void preparePreloadColoringInfoList() {
        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_a),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_a),
                loadColor(R.color.qc_recommand_coloring_info_text_color_a),
                loadColor(R.color.qc_recommand_coloring_info_background_color_a),
                mContext.getResources().getInteger(R.integer.qc_recommand_coloring_info_background_alpha_level_a), true, 1));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_9),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_9),
                loadColor(R.color.qc_recommand_coloring_info_text_color_9),
                loadColor(R.color.qc_recommand_coloring_info_background_color_9),
                mContext.getResources().getInteger(R.integer.qc_recommand_coloring_info_background_alpha_level_9), true, 4));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_2),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_2),
                loadColor(R.color.qc_recommand_coloring_info_text_color_2),
                loadColor(R.color.qc_recommand_coloring_info_background_color_2),
                0, true,
                2
        ));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_4),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_4),
                loadColor(R.color.qc_recommand_coloring_info_text_color_4),
                loadColor(R.color.qc_recommand_coloring_info_background_color_4),
                0, true, 2));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_0),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_0),
                loadColor(R.color.qc_recommand_coloring_info_text_color_0),
                loadColor(R.color.qc_recommand_coloring_info_background_color_0),
                0, true, 2));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_8),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_8),
                loadColor(R.color.qc_recommand_coloring_info_text_color_8),
                loadColor(R.color.qc_recommand_coloring_info_background_color_8),
                mContext.getResources().getInteger(R.integer.qc_recommand_coloring_info_background_alpha_level_8),
                true, 1));

        mPreloadInfoList.add(new QStarColoringInfo(
                loadColor(R.color.qc_recommand_coloring_info_tile_round_on_color_6),
                loadColor(R.color.qc_recommand_coloring_info_tile_round_off_color_6),
                loadColor(R.color.qc_recommand_coloring_info_text_color_6),
                loadColor(R.color.qc_recommand_coloring_info_background_color_6),
                0,
                true,
                2
        ));

        // The preload flag is set after construction, so every entry above is marked; the null
        // check only guards the loop.
        for (QStarColoringInfo info : mPreloadInfoList) {
            if (info != null) {
                info.mIsPreloadColoringInfo = true;
            }
        }

    }

    /**
     * Returns the live list and not a copy.
     */
    public ArrayList<QStarColoringInfo> getPreloadList() {
        return mPreloadInfoList;
    }
}
