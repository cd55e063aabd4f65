/*
 * Stores the seven values a user picks for panel coloring: on, off, font and panel background
 * colors, the panel alpha slider level, the blur switch and the blur slider level. It also gives
 * access to those values by preference name and by slider thresholds. QStarColoringInfo extends it
 * and uses these fields and helpers to work out its display colors.
 */
package com.samsung.android.qstuner.peace.coloringinfo;

import android.text.TextUtils;

public class QStarColoringUserInput {
    /**
     * Separator between the fields of the string form used by QStarColoringInfo.
     */
    public static final String DB_TOKEN_MIDDLE = ";;";
    public static final String DB_TOKEN_TERMINAL = "[QStarColoringUserInput]";
    public static final int QSTAR_COLORING_BLUR_AMOUNT_DEFAULT_SLIDER_INDEX = 2;
    public static final int QSTAR_COLORING_BLUR_AMOUNT_SLIDER_MAX_VALUE = 4;
    public static final int QSTAR_COLORING_PANEL_BG_SLIDER_MAX_VALUE = 20;
    /**
     * One entry per blur slider position 0 to 4; the default index 2 selects 0.15.
     */
    public static final float[] QSTAR_COLORING_BLUR_AMOUNT_SLIDER_VALUE_TABLE = {0.05f, 0.1f, 0.15f, 0.2f, 0.25f}; 
    public int mUserOnColor;
    public int mUserOffColor;
    public int mUserFontColor;
    public int mUserPanelBGColor;
    public int mUserPanelBGAlphaSliderLevel;
    public boolean mUserBlurEffectOn;
    public int mUserBlurAmountSliderLevel;

    public QStarColoringUserInput(int userOnColor, int userOffColor, int userFontColor, int userPanelBGColor, int userPanelBGAlphaSliderLevel, boolean userBlurEffectOn, int userBlurAmountSliderLevel) {
        this.mUserOnColor = userOnColor;
        this.mUserOffColor = userOffColor;
        this.mUserFontColor = userFontColor;
        this.mUserPanelBGColor = userPanelBGColor;
        this.mUserPanelBGAlphaSliderLevel = userPanelBGAlphaSliderLevel;
        this.mUserBlurEffectOn = userBlurEffectOn;
        this.mUserBlurAmountSliderLevel = userBlurAmountSliderLevel;
    }

    /**
     * An empty name gives 0, and any name not listed gets the panel background color.
     */
    public int getSettingsRowColorByPrefName(String colorNameFromPreference) {
        if (TextUtils.isEmpty(colorNameFromPreference)) {
            return 0;
        }
        if ("peace_coloring_icon_color".equals(colorNameFromPreference)) {
            return this.mUserOnColor;
        }
        if ("peace_coloring_icon_off_color".equals(colorNameFromPreference)) {
            return this.mUserOffColor;
        }
        if ("peace_coloring_text_color".equals(colorNameFromPreference)) {
            return this.mUserFontColor;
        }
        if ("peace_coloring_background_color".equals(colorNameFromPreference)) {
            return this.mUserPanelBGColor;
        }
        return this.mUserPanelBGColor;
    }

    /**
     * The alpha slider runs from 0 to QSTAR_COLORING_PANEL_BG_SLIDER_MAX_VALUE; at 20 or more the
     * derived panel alpha reaches 0 or below.
     */
    public boolean isTransparentBackgroundPanelColor() {
        return this.mUserPanelBGAlphaSliderLevel >= 20;
    }

    public boolean isEntireOpaquePanelBgColor() {
        return this.mUserPanelBGAlphaSliderLevel == 0;
    }
}
