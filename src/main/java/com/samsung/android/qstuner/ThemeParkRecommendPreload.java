/*
 * Builds one fixed list of six recommended color presets from app resources and hands it to
 * callers, normally through getInstance. The constructor resolves every color and blur resource at
 * once, so readers get plain values with no further lookups. Each preset passes eight day colors,
 * the same eight for night, a blur level, its list index, a name tag and false, in that order.
 * Every caller shares the same list, because getRecommendInfoList returns it directly.
 */
package com.samsung.android.qstuner;

import android.content.Context;

import java.util.ArrayList;

public class ThemeParkRecommendPreload {

    /**
     * Application context, so the object does not keep the caller's activity or other short-lived
     * context reachable.
     */
    private Context mContext;

    /**
     * Created on the first getInstance call; later calls reuse it.
     */
    private static ThemeParkRecommendPreload sInstance;

    /**
     * Position i holds the preset whose resources end in _i and whose index argument is i.
     */
    private ArrayList<ThemeParkRecommendInfo> mRecommendInfoList = new ArrayList<ThemeParkRecommendInfo>();

    public static ThemeParkRecommendPreload getInstance(Context context) {
        // Only the first call's context is used; later calls ignore their argument and return the
        // existing instance.
        if (sInstance == null) {
            sInstance = new ThemeParkRecommendPreload(context);
        }
        return sInstance;
    }

    /**
     * Public, so code can bypass getInstance; each such object resolves and holds its own copy of
     * the list.
     */
    public ThemeParkRecommendPreload(Context context) {
        mContext = context.getApplicationContext();
        // Must run after mContext is set, because every entry reads its colors and blur level
        // through it.
        preloadRecommendInfoList();
    }

    /**
     * Appends the six presets in index order; a second call would append another six, and only the
     * constructor calls it.
     */
    private void preloadRecommendInfoList() {
        // Entry 0, tag QS_Christmas: the first eight colors are body, body_text, noti, noti_text,
        // qtile_on, qtile_icon_on, qtile_off and qtile_icon_off; the next eight repeat that order
        // with the _night resources.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_0),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_0),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_0),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_0),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_0),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_0),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_0),
                        0, "QS_Christmas", false));

        // Entry 1, tag QS_ColorOf2021; the blur level is an integer resource, so it is read with
        // getResources().getInteger rather than getColor.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_1),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_1),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_1),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_1),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_1),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_1),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_1),
                        1, "QS_ColorOf2021", false));

        // Entry 2, tag QS_ClassicBlue; the int after the blur level is 2, matching both the
        // resource suffix and this entry's position in the list.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_2),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_2),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_2),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_2),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_2),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_2),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_2),
                        2, "QS_ClassicBlue", false));

        // Entry 3, tag QS_SolidWood; a missing _3 resource throws Resources.NotFoundException
        // here, which aborts construction and leaves sInstance unset.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_3),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_3),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_3),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_3),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_3),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_3),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_3),
                        3, "QS_SolidWood", false));

        // Entry 4, tag QS_WarmSpring; like all the others, it passes false as the last argument.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_4),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_4),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_4),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_4),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_4),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_4),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_4),
                        4, "QS_WarmSpring", false));

        // Entry 5, tag QS_SweetCandy, is the last; a new preset needs a _6 resource set and index
        // 6 appended after it, so that positions and indexes stay aligned.
        mRecommendInfoList.add(new ThemeParkRecommendInfo(
                        mContext.getColor(R.color.qstar_theme_park_body_color_5),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_5),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_5),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_5),
                        mContext.getColor(R.color.qstar_theme_park_body_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_body_text_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_noti_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_noti_text_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_on_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_on_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_off_color_night_5),
                        mContext.getColor(R.color.qstar_theme_park_qtile_icon_off_color_night_5),
                        mContext.getResources().getInteger(R.integer.qstar_theme_park_blur_level_5),
                        5, "QS_SweetCandy", false));
    }


    /**
     * Returns the stored list itself, not a copy, so an add or remove by one caller changes what
     * every other holder of this object sees.
     */
    public ArrayList<ThemeParkRecommendInfo> getRecommendInfoList() {
        return mRecommendInfoList;
    }
}
