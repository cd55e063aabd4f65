/*
 * Holds one preset as values fixed at construction, with checked as the only mutable state.
 * checked can be reached directly or through isChecked and setChecked. Every value comes in
 * through the single constructor and is read back through a getter; nothing is derived or
 * validated.
 */
package com.samsung.android.qstuner;

/**
 * One recommended Theme Park preset: eight day colours, the same eight for night, blur level,
 * index and title. checked marks a preset already installed in the theme app.
 */
public class ThemeParkRecommendInfo {
    /**
     * Day set: body, body text, notification and notification text colours, then quick-tile on and
     * off colours, each followed by its icon colour. The Night fields below repeat the same eight
     * in the same order.
     */
    private final int mBodyColor;
    private final int mBodyTextColor;
    private final int mNotiColor;
    private final int mNotiTextColor;
    private final int mQtileOnColor;
    private final int mQtileIconOnColor;
    private final int mQtileOffColor;
    private final int mQtileIconOffColor;
    private final int mBodyColorNight;
    private final int mBodyTextColorNight;
    private final int mNotiColorNight;
    private final int mNotiTextColorNight;
    private final int mQtileOnColorNight;
    private final int mQtileIconOnColorNight;
    private final int mQtileOffColorNight;
    private final int mQtileIconOffColorNight;
    /**
     * Stored as given; no range is enforced here.
     */
    private final int mBlurLevel;
    /**
     * Returned by getId; the class comment calls it the preset's index.
     */
    private final int mId;
    private final String mTitle;
    /**
     * Public, so callers can toggle it directly. setChecked does the same with no notification to
     * anyone.
     */
    public boolean checked;

    /**
     * Parameter order matches field order. Because sixteen ints follow one another, swapping two
     * arguments still compiles and silently swaps those colours. Nothing checks title for null.
     */
    public ThemeParkRecommendInfo(int bodyColor, int bodyTextColor, int notiColor, int notiTextColor,
            int qtileOnColor, int qtileIconOnColor, int qtileOffColor, int qtileIconOffColor,
            int bodyColorNight, int bodyTextColorNight, int notiColorNight, int notiTextColorNight,
            int qtileOnColorNight, int qtileIconOnColorNight, int qtileOffColorNight,
            int qtileIconOffColorNight, int blurLevel, int id, String title, boolean checked) {
        mBodyColor = bodyColor;
        mBodyTextColor = bodyTextColor;
        mNotiColor = notiColor;
        mNotiTextColor = notiTextColor;
        mQtileOnColor = qtileOnColor;
        mQtileIconOnColor = qtileIconOnColor;
        mQtileOffColor = qtileOffColor;
        mQtileIconOffColor = qtileIconOffColor;
        mBodyColorNight = bodyColorNight;
        mBodyTextColorNight = bodyTextColorNight;
        mNotiColorNight = notiColorNight;
        mNotiTextColorNight = notiTextColorNight;
        mQtileOnColorNight = qtileOnColorNight;
        mQtileIconOnColorNight = qtileIconOnColorNight;
        mQtileOffColorNight = qtileOffColorNight;
        mQtileIconOffColorNight = qtileIconOffColorNight;
        mBlurLevel = blurLevel;
        mId = id;
        mTitle = title;
        this.checked = checked;
    }

    public int getBodyColor() { return mBodyColor; }
    public int getBodyTextColor() { return mBodyTextColor; }
    public int getNotiColor() { return mNotiColor; }
    public int getNotiTextColor() { return mNotiTextColor; }
    public int getQtileOnColor() { return mQtileOnColor; }
    public int getQtileIconOnColor() { return mQtileIconOnColor; }
    public int getQtileOffColor() { return mQtileOffColor; }
    public int getQtileIconOffColor() { return mQtileIconOffColor; }
    public int getBodyColorNight() { return mBodyColorNight; }
    public int getBodyTextColorNight() { return mBodyTextColorNight; }
    public int getNotiColorNight() { return mNotiColorNight; }
    public int getNotiTextColorNight() { return mNotiTextColorNight; }
    public int getQtileOnColorNight() { return mQtileOnColorNight; }
    public int getQtileIconOnColorNight() { return mQtileIconOnColorNight; }
    public int getQtileOffColorNight() { return mQtileOffColorNight; }
    public int getQtileIconOffColorNight() { return mQtileIconOffColorNight; }
    public int getBlurLevel() { return mBlurLevel; }
    public int getId() { return mId; }
    public String getTitle() { return mTitle; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
