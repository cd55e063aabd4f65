/*
 * Exposes the tuner's Quick Settings and indicator options to the GtsCell framework. It reports
 * whether the provider is active, builds the item supplier groups, names a private category, lists
 * which settings differ from their defaults, resets them and applies items sent back. onCreate
 * builds a settings helper, an item manager and a group manager in that order, and every callback
 * except getUserConfigItems reads those fields, so they rely on onCreate having run. Most output
 * depends on the main fuse box switch: when it is off, the group and user config lists come back
 * empty.
 */
package com.samsung.android.qstuner.gts;

import android.util.Log;

import com.samsung.android.gtscell.GtsCellProvider;
import com.samsung.android.gtscell.ResultCallback;
import com.samsung.android.gtscell.data.GtsConfiguration;
import com.samsung.android.gtscell.data.GtsItem;
import com.samsung.android.gtscell.data.GtsItemSupplierGroup;
import com.samsung.android.gtscell.data.cell.ResettableUserConfigItem;
import com.samsung.android.gtscell.data.cell.UserConfigItem;
import com.samsung.android.gtscell.data.result.GtsItemResult;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.manager.QStarNotificationManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QsTunerGtsCellProvider extends GtsCellProvider {
    private static final String TAG = "QsTunerGtsCellProvider";
    public static final String QSTUNER_PRIVATE_CATEGORY = "com.samsung.android.qstuner.category.QUICK_STAR";
    private QtGtsItemManager mItemManager;
    private QtGtsGroupManager mGroupManager;
    private QtGtsSettingsHelper mSettingsHelper;

    public QsTunerGtsCellProvider() {
    }

    @Override
    public boolean isActive() {
        // Whether the provider takes part at all is decided only by the Rune check for the current
        // context.
        return Rune.canSupportGts(getContext());
    }

    @Override
    public boolean onCreate() {
        Log.d(TAG, "onCreate " + getContext());
        // Each object takes the one built before it: the item manager needs the helper and the
        // group manager needs the item manager, so this order cannot change.
        mSettingsHelper = new QtGtsSettingsHelper(getContext());
        mItemManager = new QtGtsItemManager(getContext(), mSettingsHelper);
        mGroupManager = new QtGtsGroupManager(getContext(), mItemManager);
        return super.onCreate();
    }

    @Override
    public List<GtsItemSupplierGroup> getGtsItemGroups(String s) {
        Log.d(TAG, "getGtsItemGroups(s:" + s + ")");
        // Stays empty and is returned as an empty list, not null, when the main switch is off.
        List<GtsItemSupplierGroup> groupItemList = new ArrayList();
        // With the switch on, the indicator and panel groups are always added and two Rune flags
        // can add more, giving two to four groups in that fixed order.
        if (mSettingsHelper.isOnMainFuseBoxSwitch()) {
            groupItemList.add(mGroupManager.getIndicatorGroup());
            groupItemList.add(mGroupManager.getPanelGroup());
            if (Rune.supportNotiApplyWallpaperTheme()) {
                groupItemList.add(mGroupManager.getNotificationGroup());
            }
            if (Rune.canSupportBeniComposeUX(getContext())) {
                groupItemList.add(mGroupManager.getComposePanelGroup());
            }
        } else {
            Log.e(TAG, "QuickStar Fuse box main switch is OFF !!! ");
        }
        return groupItemList;
    }

    @Override
    public String getPrivateCategory(String s) {
        boolean mainSwitch = mSettingsHelper.isOnMainFuseBoxSwitch();
        boolean themeParkSwitch = mSettingsHelper.isOnThemeParkFuseBoxSwitch();
        Log.d(TAG, "getPrivateCategory(category:" + s + ")"
                + " main:" + mainSwitch + ", tp:" + themeParkSwitch);
        // Both switches must be on to get the category; if either is off the result is null.
        return (mainSwitch && themeParkSwitch) ? QSTUNER_PRIVATE_CATEGORY : null;
    }

    @Override
    public List<UserConfigItem> getUserConfigItems() {
        List<UserConfigItem> userConfigItems = new ArrayList();
        // Builds its own helper instead of using mSettingsHelper, so this method does not depend
        // on onCreate having set the field.
        QtGtsSettingsHelper settingsHelper = new QtGtsSettingsHelper(getContext());
        if (settingsHelper.isOnMainFuseBoxSwitch()) {
            // Each entry is a resettable item titled by a localized string, one per setting area
            // found customized.
            if (shouldIncludeIndicatorIconUserConfig(settingsHelper)) {
                userConfigItems.add(new ResettableUserConfigItem(
                        getContext().getResources().getString(
                                R.string.sindi_dashboard_box_main_title_icon_visibility)));
            }
            // The clock value goes through the same default-stripping check as the icon value, so
            // only non-default content adds the clock entry.
            if (isIconBlacklistOn(settingsHelper.getIndicatorClockValue())) {
                userConfigItems.add(new ResettableUserConfigItem(
                        getContext().getResources().getString(R.string.sindi_clock_position_main_title)));
            }
            if (Rune.supportNotiApplyWallpaperTheme()
                    && QStarNotificationManager.getInstance(
                        getContext()).isNotificationApplyWallpaperThemeOn()) {
                userConfigItems.add(new ResettableUserConfigItem(
                        getContext().getResources().getString(
                                R.string.noti_apply_wallpaper_theme_dashboard_box_main_title)));
            }
            if (Rune.isSupportedQsTileLayoutCustomMatrix(getContext())
                    && QsTileLayoutCustomMatrixManagerImpl.getInstance(
                        getContext()).isOnPrefValue()) {
                userConfigItems.add(new ResettableUserConfigItem(
                        getContext().getResources().getString(
                                R.string.qs_tile_layout_custom_matrix_dashboard_box_utah_main_title)));
            }
            if (Rune.isSupportedFullExpandedQsGesture(getContext())) {
                FullQsExpandedSharedPreferencesDataSource sharedPreferencesDataSource =
                        FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(getContext());
                FullQsExpandedSettingsDataSource settingsDataSource =
                        FullQsExpandedSettingsDataSource.Companion.getInstance(getContext());
                FullQsExpandedRepository repository = FullQsExpandedRepository.Companion
                        .getInstance(getContext(), sharedPreferencesDataSource, settingsDataSource);
                // Counts as customized only when the feature is on and either the area or the
                // position differs from the defaults. For example, on with the default area and
                // position "right" adds nothing, while position "left" adds the entry. Comparing
                // with "right".equals also treats a null position as customized.
                if (repository.isOn() && (repository.getArea() != repository.getDefaultArea()
                        || !"right".equals(repository.getPosition()))) {
                    userConfigItems.add(new ResettableUserConfigItem(
                            getContext().getResources().getString(
                                    R.string.full_qs_expanded_dashboard_box_main_title)));
                }
            }
        }
        return userConfigItems;
    }

    @Override
    public void resetUserConfigItems(ResultCallback resultCallback) {
        try {
            // Turns off the stored fuse box preference and then the fuse box itself. ResetPass is
            // sent only if both calls return; any exception from either is reported as a FATAL
            // ResetError.
            QStarMainManager.getInstance(getContext()).setFuseBoxValueOnPref(false);
            QStarMainManager.getInstance(getContext()).setFuseBox(false);
            resultCallback.onResult(GtsItemResult.ResetPass.INSTANCE);
        } catch (Exception e) {
            resultCallback.onResult(new GtsItemResult.ResetError(GtsItemResult.ErrorReason.FATAL));
        }
    }

    @Override
    public void setGtsItem(
            String category,
            GtsItem item,
            GtsConfiguration configuration,
            ResultCallback resultCallback) {
        Log.d(TAG, "setGtsItem(s:" + category + ", Key:" + item.getKey() + ")");
        // Maps the manager's result to a callback. SUCCESS gives Pass and UNSUPPORTED gives an
        // UNSUPPORTED_ONE_UI error. Any other result gives an error with reason NONE, always keyed
        // by the item's key.
        QtGtsItemManager.Result result = mItemManager.updateItem(item);
        if (result == QtGtsItemManager.Result.SUCCESS) {
            resultCallback.onResult(new GtsItemResult.Pass(item.getKey()));
        } else if (result == QtGtsItemManager.Result.UNSUPPORTED) {
            resultCallback.onResult(new GtsItemResult.Error(item.getKey()
                    , GtsItemResult.ErrorReason.UNSUPPORTED_ONE_UI, "QuickStar QsTuner"));
        } else {
            resultCallback.onResult(new GtsItemResult.Error(item.getKey()
                    , GtsItemResult.ErrorReason.NONE, "QuickStar QsTuner"));
        }
    }

    /**
     * True if the icon list keeps anything beyond the defaults or the secure extras differ from
     * their defaults; the second check is skipped when the first is true.
     */
    private boolean shouldIncludeIndicatorIconUserConfig(QtGtsSettingsHelper settingsHelper) {
        return isIconBlacklistOn(settingsHelper.getIndicatorIconValue())
                || settingsHelper.isIndicatorSecureExtrasCustomizedFromDefaults();
    }

    // Removes the default entries; anything left means the user customized the value.
    private boolean isIconBlacklistOn(String iconBlacklistPref) {
        // replaceAll reads each entry as a regular expression, and entries are removed in list
        // order. "rotate,headset" must go before the lone "," or its comma would be stripped first
        // and the pair would no longer match. For example, "rotate,headset,fuseboxon" becomes
        // ",fuseboxon", then ",", then "", which is blank and gives false.
        List<String> blackList = new ArrayList<String>(Arrays.asList(
                "rotate,headset", "fuseboxon", "left_clock_position", ","
        ));
        blackList.addAll(ClockDateFormatPrefAndSettingUtilKt.getGTS_VALUE());

        for (String blacklistedItem : blackList) {
            iconBlacklistPref = iconBlacklistPref.replaceAll(blacklistedItem, "");
        }
        // isBlank also treats a value left with only whitespace as default.
        return iconBlacklistPref.isBlank() ? false : true;
    }
}
