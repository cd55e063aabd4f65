/*
 * Holds one snapshot of quick-panel settings, together with which features the source device
 * offered, as a Serializable value carried in backup files. During backup, the receiver passes an
 * empty item to the prefs-and-settings helper to fill. During restore, it passes the deserialized
 * item back to that helper to apply. Every field is read and written only through plain accessors,
 * apart from the compose flag, which is stored inverted.
 */
package com.samsung.android.qstuner.utils.smartswitch;

import java.io.Serializable;

public class QtSmartSwitchItem implements Serializable {
    /**
     * Fixed so that files written with fewer fields still deserialize. Fields missing from an
     * older stream take Java defaults: false, 0 or null.
     */
    private static final long serialVersionUID = -512939303572494346L;
    private int mFullQsExpandedArea;
    /**
     * Null when never set, and also in items read from files written before this field existed.
     */
    private String mFullQsExpandedPosition;
    private boolean mIsBorderLine;
    private boolean mIsEditTileMore;
    private boolean mIsFullQsExpandedOn;
    private boolean mIsLandscapeEdit;
    private boolean mIsMainOn;
    private boolean mIsNotiApplyWallpaperThemeOn;
    private boolean mIsNotiSortOrderOn;
    private boolean mIsPercentText;
    private int mNotiSortOrderCriteria;
    /**
     * Set on a device without the compose panel. Files written before this field read back false,
     * so their compose options are still restored.
     */
    private boolean mNotSupportBeniComposeUX;
    /**
     * Each mSupport flag records whether the source device offered a feature, kept separate from
     * that feature's own on or off value.
     */
    private boolean mSupportFullQsExpanded;
    private boolean mSupportFullQsExpandedMainSwitch;
    private boolean mSupportNotiApplyWallpaperTheme;
    private boolean mSupportNotiSortOrder;

    /**
     * Because the stored field is inverted, its default of false reads as supported.
     */
    public boolean canSupportBeniComposeUX() {
        return !mNotSupportBeniComposeUX;
    }

    public boolean canSupportFullQsExpanded() {
        return mSupportFullQsExpanded;
    }

    public boolean canSupportFullQsExpandedMainSwitch() {
        return mSupportFullQsExpandedMainSwitch;
    }

    public boolean canSupportNotiApplyWallpaperTheme() {
        return mSupportNotiApplyWallpaperTheme;
    }

    public boolean canSupportNotiSortOrder() {
        return mSupportNotiSortOrder;
    }

    public int getFullQsExpandedArea() {
        return mFullQsExpandedArea;
    }

    public String getFullQsExpandedPosition() {
        return mFullQsExpandedPosition;
    }

    public int getNotiSortOrderCriteria() {
        return mNotiSortOrderCriteria;
    }

    public boolean isBorderLine() {
        return mIsBorderLine;
    }

    public boolean isEditTileMore() {
        return mIsEditTileMore;
    }

    public boolean isFullQsExpandedOn() {
        return mIsFullQsExpandedOn;
    }

    public boolean isLandscapeEdit() {
        return mIsLandscapeEdit;
    }

    public boolean isMainOn() {
        return mIsMainOn;
    }

    public boolean isNotiApplyWallpaperThemeOn() {
        return mIsNotiApplyWallpaperThemeOn;
    }

    public boolean isNotiSortOrderOn() {
        return mIsNotiSortOrderOn;
    }

    public boolean isPercentText() {
        return mIsPercentText;
    }

    public void setBorderLine(boolean borderLine) {
        mIsBorderLine = borderLine;
    }

    public void setEditTileMore(boolean editTileMore) {
        mIsEditTileMore = editTileMore;
    }

    public void setFullQsExpandedArea(int fullQsExpandedArea) {
        mFullQsExpandedArea = fullQsExpandedArea;
    }

    public void setFullQsExpandedOn(boolean fullQsExpandedOn) {
        mIsFullQsExpandedOn = fullQsExpandedOn;
    }

    public void setFullQsExpandedPosition(String fullQsExpandedPosition) {
        mFullQsExpandedPosition = fullQsExpandedPosition;
    }

    public void setLandscapeEdit(boolean landscapeEdit) {
        mIsLandscapeEdit = landscapeEdit;
    }

    public void setMainOn(boolean mainOn) {
        mIsMainOn = mainOn;
    }

    public void setNotiApplyWallpaperThemeOn(boolean notiApplyWallpaperThemeOn) {
        mIsNotiApplyWallpaperThemeOn = notiApplyWallpaperThemeOn;
    }

    public void setNotiSortOrderCriteria(int notiSortOrderCriteria) {
        mNotiSortOrderCriteria = notiSortOrderCriteria;
    }

    public void setNotiSortOrderOn(boolean notiSortOrderOn) {
        mIsNotiSortOrderOn = notiSortOrderOn;
    }

    public void setPercentText(boolean percentText) {
        mIsPercentText = percentText;
    }

    /**
     * Stores the negation: passing true stores false in mNotSupportBeniComposeUX.
     */
    public void setSupportBeniComposeUX(boolean supportBeniComposeUX) {
        mNotSupportBeniComposeUX = !supportBeniComposeUX;
    }

    public void setSupportFullQsExpanded(boolean supportFullQsExpanded) {
        mSupportFullQsExpanded = supportFullQsExpanded;
    }

    public void setSupportFullQsExpandedMainSwitch(boolean supportFullQsExpandedMainSwitch) {
        mSupportFullQsExpandedMainSwitch = supportFullQsExpandedMainSwitch;
    }

    public void setSupportNotiApplyWallpaperTheme(boolean supportNotiApplyWallpaperTheme) {
        mSupportNotiApplyWallpaperTheme = supportNotiApplyWallpaperTheme;
    }

    public void setSupportNotiSortOrder(boolean supportNotiSortOrder) {
        mSupportNotiSortOrder = supportNotiSortOrder;
    }

    @Override
    public String toString() {
        // Builds a one-line summary for logging, grouped by feature. For a fresh item it prints
        // switch=false, criteria=0, pos=null and area = 0.
        return String.format("main:[switch=%b], noti sort order:[switch=%b, criteria=%d], open qp directly=[canSupport=%b, canSupportMainSwitch=%b, switch=%b, pos=%s, area = %d], notification apply wallpaper theme=[canSupport=%b, switch=%b]compose panel options=[landscape=%b, percentText=%b, editTileMore=%b, borderLine=%b", Boolean.valueOf(mIsMainOn), Boolean.valueOf(mIsNotiSortOrderOn), Integer.valueOf(mNotiSortOrderCriteria), Boolean.valueOf(mSupportFullQsExpanded), Boolean.valueOf(mSupportFullQsExpandedMainSwitch), Boolean.valueOf(mIsFullQsExpandedOn), mFullQsExpandedPosition, Integer.valueOf(mFullQsExpandedArea), Boolean.valueOf(mSupportNotiApplyWallpaperTheme), Boolean.valueOf(mIsNotiApplyWallpaperThemeOn), Boolean.valueOf(mIsLandscapeEdit), Boolean.valueOf(mIsPercentText), Boolean.valueOf(mIsEditTileMore), Boolean.valueOf(mIsBorderLine));
    }
}
