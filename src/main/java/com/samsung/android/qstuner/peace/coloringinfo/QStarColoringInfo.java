/*
 * Holds a full set of panel colors worked out from seven user choices, and turns that set into a
 * delimited string and back again. Both constructors pass the user values to the parent class and
 * then call updateAllElementsFromParent, which fills every public color, alpha and effect field
 * from those values using private helpers and color routines in Rune. convertInfoToString and
 * convertStringToInfo write and read the user values plus mIsPreloadColoringInfo and
 * mPrimaryIndex. The static compare and equality helpers work on those strings or objects. A
 * reader never restores derived fields; it rebuilds them by running the constructor again.
 */
package com.samsung.android.qstuner.peace.coloringinfo;

import android.graphics.Color;
import android.text.TextUtils;

import com.samsung.android.qstuner.peace.manager.QStarColoringColorSet;
import com.samsung.android.qstuner.utils.Rune;

public class QStarColoringInfo extends QStarColoringUserInput {
    /**
     * Upper bound on the squared RGB distance in areSimilarColors; for example, a difference of 30
     * in every channel gives 900 * 3 = 2700, which still counts as similar.
     */
    private static final int COLOR_SIMILAR_GAP = 2700;
    /**
     * Hides the parent field of the same name, so strings written here begin and end with this
     * class's own marker.
     */
    protected static final String DB_TOKEN_TERMINAL = "[QStarColoringInfo]";
    private static final int OPAQUE_ALPHA = 255;
    public static final float QSTAR_COLORING_DIM_AMOUNT_DEFAULT_VALUE = 0.3f;
    public static final int STRING_INDEX_USER_PANEL_BG_COLOR = 4;
    private static final String TAG = "[QuickStar]QStarColoringInfo";
    public float mBlurEffectAmount;
    public int mBrightnessBarActiveColor;
    public int mBrightnessBarBGColor;
    public int mClockDateTextColor;
    public int mDetailViewHeaderBGColor;
    public int mDetailViewImageTintColor;
    public int mDetailViewSwitchThumbColor;
    public int mDetailViewSwitchTrackColor;
    public int mHeaderIconBadgeColor;
    public int mHeaderIconMainColor;
    public int mHeaderIconTintColor;
    public int mNSSLayoutBGColor;
    public int mNonAlphaNotiBGColor;
    public int mNotiBGColor;
    public int mPanelBGColor;
    /**
     * Sort key used by compareOrderOfPriorityForDisplay; it is not part of the user input, so it
     * only survives through the string form.
     */
    public int mPrimaryIndex = -1;
    public int mSysIconMainColor;
    public int mSysIconSubColor;
    public int mTileLabelTextColor;
    public int mTileOffIconColor;
    public int mTileOffRoundBGColor;
    public int mTileOnIconColor;
    public int mTileOnRoundBGColor;
    public boolean mIsPreloadColoringInfo = false;
    public float mPanelBGAlpha = 1.0f;
    public boolean mEnabledNotiBGColor = true;
    public boolean mEnabledDimEffect= true;
    public boolean mEnabledBlurEffect = true;

    public QStarColoringInfo(int iconOnColor, int iconOffColor, int fontColor, int panelBGColor, int panelBGAlphaSliderLevel, boolean isBlurEffectOn, int blurEffectAmountSliderLevel) {
        super(iconOnColor, iconOffColor, fontColor, panelBGColor, panelBGAlphaSliderLevel, isBlurEffectOn, blurEffectAmountSliderLevel);
        updateAllElementsFromParent();
    }

    public QStarColoringInfo(QStarColoringUserInput userInput) {
        super(userInput.mUserOnColor, userInput.mUserOffColor, userInput.mUserFontColor, userInput.mUserPanelBGColor, userInput.mUserPanelBGAlphaSliderLevel, userInput.mUserBlurEffectOn, userInput.mUserBlurAmountSliderLevel);
        updateAllElementsFromParent();
    }

    /**
     * The order of steps matters: mPanelBGAlpha must be set before any calculatePanelBGColor call,
     * the tile colors before the notification colors, and mNotiBGColor before
     * mNonAlphaNotiBGColor.
     */
    public void updateAllElementsFromParent() {
        // Slider level 0 gives alpha 1.0, level 5 gives 0.75 and level 20 gives 0.0, so a higher
        // level means a more see-through panel.
        this.mPanelBGAlpha = ((float) (20 - this.mUserPanelBGAlphaSliderLevel)) / 20.0f;
        this.mPanelBGColor = calculatePanelBGColor(this.mUserPanelBGColor);

        this.mTileOnRoundBGColor = this.mUserOnColor;
        this.mTileOffRoundBGColor = this.mUserOffColor;
        this.mTileOnIconColor = getSimilarColorWithHighVisible(this.mTileOnRoundBGColor);
        this.mTileOffIconColor = getSimilarColorWithHighVisible(this.mTileOffRoundBGColor);
        this.mTileLabelTextColor = this.mUserFontColor;

        this.mClockDateTextColor = this.mUserFontColor;

        this.mHeaderIconMainColor = this.mUserFontColor;
        this.mHeaderIconTintColor = this.mUserFontColor;
        this.mHeaderIconBadgeColor = this.mUserOnColor;

        this.mSysIconMainColor = this.mUserFontColor;
        this.mSysIconSubColor = Rune.getReverseColor(this.mUserFontColor);

        this.mBrightnessBarActiveColor = this.mUserOnColor;
        this.mBrightnessBarBGColor = this.mUserOffColor;

        this.mDetailViewHeaderBGColor = calculateDetailViewHeaderBGColor();
        this.mDetailViewSwitchThumbColor = this.mUserFontColor;
        this.mDetailViewSwitchTrackColor = this.mTileOnRoundBGColor;
        this.mDetailViewImageTintColor = this.mUserFontColor;

        this.mEnabledNotiBGColor = true;
        if (Rune.isUsedNewNSSLBackground()) {
            this.mNSSLayoutBGColor = this.mPanelBGColor;
            // The notification background reuses the panel alpha but takes its RGB from the
            // off-tile color.
            this.mNotiBGColor = calculatePanelBGColor(this.mTileOffRoundBGColor);
        } else {
            // Only a fully opaque panel (slider level 0) gives the layout a background color; at
            // any other level it stays 0.
            this.mNSSLayoutBGColor = isEntireOpaquePanelBgColor() ? this.mPanelBGColor : 0;
            this.mNotiBGColor = this.mPanelBGColor;
        }

        this.mEnabledBlurEffect = this.mUserBlurEffectOn;
        // The slider level indexes a table of five entries, so it must be 0 to 4; level 2 gives
        // 0.15, and turning blur off gives 0 whatever the level.
        this.mBlurEffectAmount = this.mEnabledBlurEffect ? QSTAR_COLORING_BLUR_AMOUNT_SLIDER_VALUE_TABLE[this.mUserBlurAmountSliderLevel] : 0.0f;
        this.mEnabledDimEffect = true;

        this.mNonAlphaNotiBGColor = calculateNonAlphaPanelBGColor(this.mNotiBGColor, this.mUserFontColor);
    }

    private int calculateDetailViewHeaderBGColor() {
        QStarColoringColorSet colorSet = new QStarColoringColorSet(this.mUserOnColor);
        return Rune.getMedianColor(colorSet.on, this.mUserPanelBGColor);
    }

    /**
     * The parameter is only the RGB source; the alpha always comes from mPanelBGAlpha, so at 0.75
     * it becomes (int) 191.25 = 191.
     */
    private int calculatePanelBGColor(int fontColor) {
        // At slider level 20 the chosen color is replaced by a mix of the on color and Rune's
        // white-or-black contrast of the font color, although the alpha at that level is 0.
        if (isTransparentBackgroundPanelColor()) {
            fontColor = Rune.getMedianColor(this.mUserOnColor, Rune.getContrastingWhiteOrBlackColor(this.mUserFontColor));
        }
        return Color.argb((int) (this.mPanelBGAlpha * OPAQUE_ALPHA), Color.red(fontColor), Color.green(fontColor), Color.blue(fontColor));
    }

    /**
     * Returns an opaque color for the notification background that stays readable against the font
     * color, trying three choices in turn.
     */
    private int calculateNonAlphaPanelBGColor(int originPanelBGColor, int fontColor) {
        // The alpha this produces is replaced below; only the RGB, which may be the
        // transparent-mode substitute, is kept.
        int alphaPanelBGColor = calculatePanelBGColor(originPanelBGColor);
        if (!areSimilarColors(alphaPanelBGColor, fontColor)) {
            return Color.argb(OPAQUE_ALPHA, Color.red(alphaPanelBGColor), Color.green(alphaPanelBGColor), Color.blue(alphaPanelBGColor));
        }
        // When the panel is mostly see-through (level 16 or more) and the colors clash, a fixed
        // opaque color from this constant is used.
        if (((double) this.mUserPanelBGAlphaSliderLevel) >= 16.0d) {
            return Color.argb(OPAQUE_ALPHA, Color.red(-16777206), Color.green(-16777206), Color.blue(-16777206));
        }
        int nonAlphaNotiBGColor = Rune.getMedianColor(this.mUserOnColor, Rune.getContrastingWhiteOrBlackColor(fontColor));
        // If the mixed color is still too close to the font, the plain contrast color is returned
        // as the last choice.
        if (areSimilarColors(nonAlphaNotiBGColor, fontColor)) {
            return Rune.getContrastingWhiteOrBlackColor(fontColor);
        }
        return nonAlphaNotiBGColor;
    }

    private boolean areSimilarColors(int firstColor, int secondColor) {
       return ((Color.red(firstColor) - Color.red(secondColor)) * (Color.red(firstColor) - Color.red(secondColor))) 
                                + ((Color.green(firstColor) - Color.green(secondColor)) * (Color.green(firstColor) - Color.green(secondColor))) 
                                + ((Color.blue(firstColor) - Color.blue(secondColor)) * (Color.blue(firstColor) - Color.blue(secondColor))) 
                                <= COLOR_SIMILAR_GAP;
    }

    public int getSliderLevel(String settingName) {
        if (TextUtils.isEmpty(settingName)) {
            return 0;
        }
        if ("peace_coloring_background_alpha".equals(settingName)) {
            return this.mUserPanelBGAlphaSliderLevel;
        }
        if ("peace_coloring_blur_effect_amount".equals(settingName)) {
            return this.mUserBlurAmountSliderLevel;
        }
        return 0;
    }

    public static QStarColoringInfo convertStringToInfo(String dbString) {
        if (dbString == null) {
            return null;
        }
        // A written string splits into the leading marker at index 0, the nine values at indexes 1
        // to 9 and the closing marker at index 10.
        String[] infoToken = dbString.split(DB_TOKEN_MIDDLE);
        for (String token : infoToken) {
            if (token == null) {
                return null;
            }
        }
        // Too few tokens or a number that will not parse throws, and any exception gives null;
        // Boolean.valueOf turns any text other than "true" into false.
        try {
            QStarColoringInfo resultInfo = new QStarColoringInfo(Integer.valueOf(infoToken[1]).intValue(), Integer.valueOf(infoToken[2]).intValue(), Integer.valueOf(infoToken[3]).intValue(), Integer.valueOf(infoToken[4]).intValue(), Integer.valueOf(infoToken[5]).intValue(), Boolean.valueOf(infoToken[6]).booleanValue(), Integer.valueOf(infoToken[7]).intValue());
            resultInfo.mIsPreloadColoringInfo = Boolean.valueOf(infoToken[8]);
            resultInfo.mPrimaryIndex = Integer.valueOf(infoToken[9]);
            return resultInfo;
        } catch (Exception e) {
            return null;
        }
    }

    public static String convertInfoToString(QStarColoringInfo info) {
        String dbToken = DB_TOKEN_TERMINAL;
        if (info == null) {
            return DB_TOKEN_TERMINAL;
        }
        return dbToken + DB_TOKEN_MIDDLE + (info.mUserOnColor + DB_TOKEN_MIDDLE) + (info.mUserOffColor + DB_TOKEN_MIDDLE) + (info.mUserFontColor + DB_TOKEN_MIDDLE) + (info.mUserPanelBGColor + DB_TOKEN_MIDDLE) + (info.mUserPanelBGAlphaSliderLevel + DB_TOKEN_MIDDLE) + (info.mUserBlurEffectOn + DB_TOKEN_MIDDLE) + (info.mUserBlurAmountSliderLevel + DB_TOKEN_MIDDLE) + (info.mIsPreloadColoringInfo + DB_TOKEN_MIDDLE) + (info.mPrimaryIndex + DB_TOKEN_MIDDLE) + DB_TOKEN_TERMINAL;
    }

    /**
     * When both strings parse, infos are ordered by mPrimaryIndex, lower first; otherwise it falls
     * back to plain string order, and a null string compares as equal.
     */
    public static int compareOrderOfPriorityForDisplay(String info1String, String info2String) {
        QStarColoringInfo info1 = convertStringToInfo(info1String);
        QStarColoringInfo info2 = convertStringToInfo(info2String);
        if ((info1 != null) & (info2 != null)) {
            return info1.mPrimaryIndex - info2.mPrimaryIndex;
        }
        if (info1String == null || info2String == null) {
            return 0;
        }
        return info1String.compareTo(info2String);
    }

    /**
     * Null on either side gives false. The blur setting is compared through the derived
     * mBlurEffectAmount rather than the slider level, and the preload flag and primary index are
     * ignored.
     */
    public static boolean hasSameColors(QStarColoringInfo colorInfo, QStarColoringInfo otherColorInfo) {
        if (!((colorInfo != null) & (otherColorInfo != null))) {
            return false;
        }
        if (colorInfo.mUserOnColor != otherColorInfo.mUserOnColor || colorInfo.mUserOffColor != otherColorInfo.mUserOffColor || colorInfo.mUserFontColor != otherColorInfo.mUserFontColor || colorInfo.mUserPanelBGColor != otherColorInfo.mUserPanelBGColor || colorInfo.mUserPanelBGAlphaSliderLevel != otherColorInfo.mUserPanelBGAlphaSliderLevel || colorInfo.mUserBlurEffectOn != otherColorInfo.mUserBlurEffectOn || colorInfo.mBlurEffectAmount != otherColorInfo.mBlurEffectAmount) {
            return false;
        }

        return true;
    }

    /**
     * Gives the tile icon color from its round background. When the contrast color equals -1, the
     * result is pulled two steps toward that contrast color. Otherwise the nearest color is mixed
     * with the contrast color and then with the original color.
     */
    private int getSimilarColorWithHighVisible(int fontColor) {
        int contrastingWhiteOrBlackColor = Rune.getContrastingWhiteOrBlackColor(fontColor);
        if (contrastingWhiteOrBlackColor == -1) {
            return Rune.getMedianColor(Rune.getMedianColor(contrastingWhiteOrBlackColor, fontColor), contrastingWhiteOrBlackColor);
        }
        return Rune.getMedianColor(Rune.getMedianColor(Rune.getNearestColor(fontColor), contrastingWhiteOrBlackColor), fontColor);
    }
}
