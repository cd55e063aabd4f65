/*
 * Keeps notification options in two layers: the model's preference values hold the user's choice,
 * and its setting values hold what is applied. Most update methods write a nonzero setting only
 * while QStarMainManager reports the fuse-box preference on and the matching preference is on.
 * updateNotificationManager copies preferences into settings when the fuse box is on and zeroes
 * them when it is off. For sort order, criterion 2 is written when the with-section switch is on,
 * 1 when it is off, and 0 whenever sorting is turned off. One lazily built instance is shared by
 * all callers.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.util.Log;

import com.samsung.android.qstuner.utils.Rune;

public class QStarNotificationManager {
    private static final String TAG = "[QuickStar]QStarNotificationManager";
    public static int LOG_ID = 70;
    private static QStarNotificationManager sInstance = null;
    private Context mContext;
    private QStarNotificationModel mModel;

    /**
     * The model must be built before checkRuneValid runs, because that check may call
     * writeFreeformMenuItem, which writes through mModel.
     */
    private QStarNotificationManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.mModel = new QStarNotificationModel(this.mContext);
        checkRuneValid();
    }

    private void checkRuneValid() {
        // When Rune blocks the popup window, construction forces the freeform menu item off in
        // both the preference and the setting, overriding any stored choice.
        if (Rune.blockNotificationPopupWindow(this.mContext)) {
            writeFreeformMenuItem(false);
        }
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static QStarNotificationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QStarNotificationManager(context);
        }
        return sInstance;
    }

    public boolean isNotificationApplyWallpaperThemeOn() {
        return this.mModel.isPrefValueApplyWallpaperThemeOn();
    }

    public boolean isNotificationApplyWallpaperThemeOnForSALogging() {
        // Unlike isNotificationApplyWallpaperThemeOn, this also requires the fuse-box preference
        // to be on, and returns false instead of reading the model when it is null.
        if (!QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() || this.mModel == null || !this.mModel.isPrefValueApplyWallpaperThemeOn()) {
            return false;
        }
        return true;
    }

    public boolean isNotificationSortOrderValue() {
        // This reads only preferences and ignores the fuse box, unlike
        // isOnSortTimeOrderWithoutSection, which checks the same criterion 1 only after checking
        // the fuse-box preference.
        return this.mModel.isPrefValueSortOrderSwitch() && this.mModel.readPrefSortOrderCriteria() == 1;
    }

    public boolean isOnFreeformMenuItem() {
        return this.mModel.isPrefOnFreeformMenuItem();
    }

    public boolean isOnSortOrderMainSwitch() {
        // This is true for criterion 1 or 2 when the switch and the fuse box are on. A criterion
        // of 0, left by updateNotificationSortOrderValue(false), keeps it false even after the
        // switch is turned back on.
        return QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() && this.mModel.isPrefValueSortOrderSwitch() && this.mModel.readPrefSortOrderCriteria() != 0;
    }

    public boolean isOnSortTimeOrderWithSection() {
        return QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() && this.mModel.isPrefValueSortOrderSwitch() && this.mModel.readPrefSortOrderCriteria() == 2;
    }

    public boolean isOnSortTimeOrderWithoutSection() {
        return QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() && this.mModel.isPrefValueSortOrderSwitch() && this.mModel.readPrefSortOrderCriteria() == 1;
    }

    public boolean isUsingNotificationPopupWindow() {
        // This reads the applied setting rather than the preference, so it reflects whatever
        // writeFreeformMenuItem or updateNotificationManager last wrote.
        return QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref() && this.mModel != null && this.mModel.getSettingValueFreeformMenuItem() > 0;
    }

    public void updateNotificationApplyWallpaperTheme(boolean wallpaperThemeSwitch) {
        boolean mainFuseBoxOn = QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref();
        this.mModel.writePrefValueApplyWallpaperTheme(wallpaperThemeSwitch);
        // The preference is saved unconditionally, while the setting becomes 1 only when both the
        // fuse box and the switch are on; for example, fuse box off and switch true gives a
        // preference of true and a setting of 0.
        this.mModel.setSettingValueApplyWallpaperTheme(mainFuseBoxOn && wallpaperThemeSwitch ? 1 : 0);
    }

    public void updateNotificationManager(boolean mainFuseBoxOn) {
        Log.d(TAG, "updateNotificationManager(mainFuseBoxOn:" + mainFuseBoxOn + ")");
        // The sort and wallpaper settings are touched only when Rune reports support, so on
        // unsupported devices both branches leave those settings unchanged.
        if (mainFuseBoxOn) {
            this.mModel.setSettingValueFreeformMenuItem(isOnFreeformMenuItem() ? 1 : 0);
            if (Rune.supportNotiSortOrder(this.mContext)) {
                if (this.mModel.isPrefValueSortOrderSwitch()) {
                    this.mModel.setSettingValueSortOrderCriteria(this.mModel.readPrefSortOrderCriteria());
                } else {
                    this.mModel.setSettingValueSortOrderCriteria(0);
                }
            }
            if (Rune.supportNotiApplyWallpaperTheme()) {
                this.mModel.setSettingValueApplyWallpaperTheme(this.mModel.isPrefValueApplyWallpaperThemeOn() ? 1 : 0);
                return;
            }
            return;
        }
        this.mModel.setSettingValueFreeformMenuItem(0);
        if (Rune.supportNotiSortOrder(this.mContext)) {
            this.mModel.setSettingValueSortOrderCriteria(0);
        }
        if (Rune.supportNotiApplyWallpaperTheme()) {
            this.mModel.setSettingValueApplyWallpaperTheme(0);
        }
    }

    public void updateNotificationSortOrderSwitch(boolean timeOrderSwitch) {
        boolean mainFuseBoxOn = QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref();
        this.mModel.writePrefValueSortOrderSwitch(timeOrderSwitch);
        // The applied criterion is the stored one: with the fuse box on, the switch true and
        // stored criterion 2, the setting becomes 2. Turning the switch off writes 0 to the
        // setting but keeps the stored criterion.
        this.mModel.setSettingValueSortOrderCriteria((!mainFuseBoxOn || !timeOrderSwitch) ? 0 : this.mModel.readPrefSortOrderCriteria());
    }

    public void updateNotificationSortOrderTimeWithSectionModel(boolean timeWithSectionSwitch) {
        // The criterion preference is written even while sorting or the fuse box is off, so it is
        // ready when updateNotificationSortOrderSwitch or updateNotificationManager applies it.
        int sortOrder = timeWithSectionSwitch ? 2 : 1;
        this.mModel.writePrefSortOrderCriteria(sortOrder);
        boolean mainFuseBoxOn = QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref();
        boolean isSortOrderSwitchOn = this.mModel.isPrefValueSortOrderSwitch();
        Log.d(TAG, "updateNotificationSortOrderTimeWithSectionModel(timeSectionSwitch:" + timeWithSectionSwitch + ") mainFuseBoxOn:" + mainFuseBoxOn + ", isPrefValueSortOrderSwitch:" + isSortOrderSwitchOn);
        this.mModel.setSettingValueSortOrderCriteria((!mainFuseBoxOn || !isSortOrderSwitchOn) ? 0 : sortOrder);
    }

    public void updateNotificationSortOrderValue(boolean value) {
        this.mModel.writePrefValueSortOrderSwitch(value);
        // This path writes the preference and the setting together without consulting the fuse
        // box, and turning sorting off also resets the stored criterion to 0.
        if (value) {
            this.mModel.writePrefSortOrderCriteria(1);
            this.mModel.setSettingValueSortOrderCriteria(1);
            return;
        }
        this.mModel.writePrefSortOrderCriteria(0);
        this.mModel.setSettingValueSortOrderCriteria(0);
    }

    public void writeFreeformMenuItem(boolean on) {
        boolean mainFuseBoxOn = QStarMainManager.getInstance(this.mContext).isFuseBoxValueOnPref();
        Log.d(TAG, "writeFreeformMenuItem(on:" + on + ") mainFuseBoxOn:" + mainFuseBoxOn);
        // The pref keeps the user's choice even while the fuse box is off, so
        // updateNotificationManager can apply it later.
        this.mModel.writePrefFreeformMenuItem(on);
        // The setting becomes 1 only when the item is on and the fuse box is on; for example, on
        // true with the fuse box off gives 0.
        this.mModel.setSettingValueFreeformMenuItem((!on || !mainFuseBoxOn) ? 0 : 1);
    }
}
