/*
 * Restores saved quick-panel customizations by reading each value from the app's content provider
 * and pushing it to System UI, either as a broadcast or as a Settings.Global write. Each restore
 * method cancels and reposts one of six Runnables on a Handler with a 50 ms delay, and each
 * Runnable re-reads the provider when it runs, so repeated restore calls within that window
 * collapse into one apply. restoreSlimIndicator sets mIndicatorPrefInfo, which every other restore
 * method reads for the "fuseboxon" marker, so it has to be called before them.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixSettingsHelper;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepositoryKt;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;

public class QStarRestoreUserRioData {
    private static final String QSTUNER_PROVIDER = "com.samsung.android.qstuner.provider";
    private static final String TAG = "[QuickStar]QStarTaskApplyUserRioData";
    private Context mContext;
    private Handler mHandler;
    /**
     * Stored slim-indicator value from the provider; set only by restoreSlimIndicator and tested
     * by every other restore method for "fuseboxon" to decide whether anything is restored.
     */
    private String mIndicatorPrefInfo;
    /**
     * Icon list that mRunnableSlimIndicator broadcasts; it always starts with "rotate,headset".
     */
    private String mIndicatorSettingInfo;
    private Runnable mRunnableSlimIndicator;
    private Runnable mRunnableNotiSortOrder;
    private Runnable mRunnableQsTileLayoutCustomMatrix;
    private Runnable mRunnableFullQsExpanded;
    private Runnable mRunnableNotiApplyWallpaperTheme;
    private Runnable mRunnableIndicatorClockDateFormat;

    /**
     * Returns -1 when the provider can't be reached, unlike the other int getters here, which fall
     * back to 0; both branches of mRunnableFullQsExpanded pass this value on unchanged.
     */
    private int getPrefFullQsExpandedArea(Context context) {
        // Each getter passes a method name to the provider and reads the answer from the returned
        // Bundle under the key "return " followed by that same name.
        Bundle provider = getProvider(context, "getQSSAreaValue()");
        if (provider != null) {
            return provider.getInt("return getQSSAreaValue()");
        }
        return -1;
    }

    private int getPrefFullQsExpandedMain(Context context) {
        Bundle provider = getProvider(context, "getQSSValue()");
        if (provider != null) {
            return provider.getInt("return getQSSValue()");
        }
        return 0;
    }

    private String getPrefFullQsExpandedPosition(Context context) {
        Bundle provider = getProvider(context, "getQSSPositionValue()");
        if (provider != null) {
            return provider.getString("return getQSSPositionValue()");
        }
        return FullQsExpandedRepositoryKt.VALUE_SWIPE_DIRECTLY_POSITION_NULL;
    }

    private int getPrefIndicatorClockDateFormat(Context context) {
        Bundle provider = getProvider(context, "getCDFValue()");
        if (provider != null) {
            return provider.getInt("return getCDFValue()");
        }
        return 0;
    }

    private int getPrefNotiApplyWallpaperTheme(Context context) {
        Bundle provider = getProvider(context, "getNAWValue()");
        if (provider != null) {
            return provider.getInt("return getNAWValue()");
        }
        return 0;
    }

    private int getPrefNotiSortOrderInfo(Context context) {
        Bundle provider = getProvider(context, "getNSOValue()");
        if (provider != null) {
            return provider.getInt("return getNSOValue()");
        }
        return 0;
    }

    private int getPrefQsTileLayoutCustomMatrixInfo(Context context) {
        Bundle provider = getProvider(context, "getQSMValue()");
        if (provider != null) {
            return provider.getInt("return getQSMValue()");
        }
        return 0;
    }

    private int getPrefQsTileLayoutCustomMatrixWidth(Context context) {
        Bundle provider = getProvider(context, "getQSMWidthValue()");
        if (provider != null) {
            return provider.getInt("return getQSMWidthValue()");
        }
        // Without a provider answer, the width falls back to the default button width from
        // QsTileLayoutCustomMatrixManager.
        return QsTileLayoutCustomMatrixManager.getDefaultButtonWidth(this.mContext);
    }

    private String getPrefSlimIndicatorInfo(Context context) {
        Bundle provider = getProvider(context, "getSIValue()");
        if (provider != null) {
            // The two-argument getString also yields "rotate,headset" when the Bundle holds no
            // value for the key, so a reachable provider never makes this return null.
            return provider.getString("return getSIValue()", "rotate,headset");
        }
        return "rotate,headset";
    }

    /**
     * Returns null instead of throwing when the context or resolver is missing or the provider
     * call fails for any reason, so callers need only a null check before using their fallback
     * value.
     */
    private Bundle getProvider(Context context, String method) {
        if (context == null || context.getContentResolver() == null) {
            return null;
        }
        try {
            return context.getContentResolver().call("com.samsung.android.qstuner.provider", method, null, null);
        } catch (Exception e) {
            Log.e(TAG, "getProvider() Exception !!" + e);
            return null;
        }
    }

    protected void restoreFullQsExpanded() {
        Log.d(TAG, "restoreFullQsExpanded() for restore quick panel directly");
        // mIndicatorPrefInfo is null until restoreSlimIndicator has run, so this check depends on
        // that call coming first.
        if (this.mIndicatorPrefInfo.contains("fuseboxon")) {
            // Removing the pending Runnable before reposting keeps at most one copy queued, so
            // several calls within 50 ms apply the setting once.
            this.mHandler.removeCallbacks(this.mRunnableFullQsExpanded);
            this.mHandler.postDelayed(this.mRunnableFullQsExpanded, 50);
        }
    }

    protected void restoreIndicatorClockDateFormat() {
        if (Rune.supportIndicatorClockDateFormat(this.mContext) && this.mIndicatorPrefInfo.contains("fuseboxon")) {
            Log.d(TAG, "restoreIndicatorClockDateFormat() for restore indicator clock date format");
            this.mHandler.removeCallbacks(this.mRunnableIndicatorClockDateFormat);
            this.mHandler.postDelayed(this.mRunnableIndicatorClockDateFormat, 50);
        }
    }

    protected void restoreNotiApplyWallpaperTheme() {
        if (Rune.supportNotiApplyWallpaperTheme() && this.mIndicatorPrefInfo.contains("fuseboxon")) {
            Log.d(TAG, "restoreNotiApplyWallpaperTheme() for restore apply color palette to notification icon");
            this.mHandler.removeCallbacks(this.mRunnableNotiApplyWallpaperTheme);
            this.mHandler.postDelayed(this.mRunnableNotiApplyWallpaperTheme, 50);
        }
    }

    protected void restoreNotiSortOrder() {
        Log.d(TAG, "restoreNotiSortOrder() for restore notification by last update");
        // Unlike restoreFullQsExpanded, both a device check and the fuse-box marker must hold
        // here, while the log line is written either way.
        if (Rune.supportNotiSortOrder(this.mContext) && this.mIndicatorPrefInfo.contains("fuseboxon")) {
            this.mHandler.removeCallbacks(this.mRunnableNotiSortOrder);
            this.mHandler.postDelayed(this.mRunnableNotiSortOrder, 50);
        }
    }

    protected void restoreQsTileLayoutCustomMatrix() {
        Log.d(TAG, "restoreQsTileLayoutCustomMatrix() for restore quick button grid");
        if (this.mIndicatorPrefInfo.contains("fuseboxon")) {
            this.mHandler.removeCallbacks(this.mRunnableQsTileLayoutCustomMatrix);
            this.mHandler.postDelayed(this.mRunnableQsTileLayoutCustomMatrix, 50);
        }
    }

    protected void restoreSlimIndicator() {
        Log.d(TAG, "restoreSlimIndicator() for restore indicator icons & clock settings");
        StringBuilder builder = new StringBuilder();
        builder.append("rotate,headset");
        this.mIndicatorPrefInfo = getPrefSlimIndicatorInfo(this.mContext);
        // Example: a stored value "fuseboxon,wifi" gives "rotate,headset,fuseboxon,wifi"; a value
        // without "fuseboxon", or the fallback "rotate,headset", leaves just "rotate,headset".
        if (!TextUtils.isEmpty(this.mIndicatorPrefInfo) && this.mIndicatorPrefInfo.contains("fuseboxon")) {
            builder.append("," + this.mIndicatorPrefInfo);
        }
        // The Runnable reads this field when it fires, so a second call before the 50 ms delay
        // replaces what gets broadcast.
        this.mIndicatorSettingInfo = builder.toString();
        // Unlike the other restore methods, this one posts its Runnable whether or not the marker
        // is present, so the base list is sent in every case.
        this.mHandler.removeCallbacks(this.mRunnableSlimIndicator);
        this.mHandler.postDelayed(this.mRunnableSlimIndicator, 50);
    }

    public QStarRestoreUserRioData(Context context) {
        // new Handler() binds to the Looper of the constructing thread, so every Runnable below
        // runs on that thread and the constructor has to be called on a thread that has a Looper.
        this.mHandler = new Handler();
        this.mRunnableSlimIndicator = () -> {
            Intent intent = new Intent("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
            intent.setPackage("com.android.systemui");
            intent.putExtra("iconblacklist", this.mIndicatorSettingInfo);
            // Sent only to the System UI package and only to receivers holding the SPLUGIN
            // permission; the extra carries the list built in restoreSlimIndicator.
            this.mContext.sendBroadcast(intent, "com.samsung.systemui.permission.SPLUGIN");
            Log.d(TAG, "mIndicatorPrefInfo : " + this.mIndicatorPrefInfo
                    + " mIndicatorSettingInfo : " + this.mIndicatorSettingInfo);
        };
        this.mRunnableNotiSortOrder = () -> {
            int prefNotiSortOrderInfo = getPrefNotiSortOrderInfo(this.mContext);
            Settings.Global.putInt(this.mContext.getContentResolver(), "notification_sort_order", prefNotiSortOrderInfo);
            Log.d(TAG, "notiSortOrderPrefInfo : " + prefNotiSortOrderInfo);
        };

        this.mRunnableQsTileLayoutCustomMatrix = () -> {
            int prefQsTileLayoutCustomMatrixInfo = getPrefQsTileLayoutCustomMatrixInfo(this.mContext);
            QsTileLayoutCustomMatrixSettingsHelper.putLayout(this.mContext.getContentResolver(), this.mContext, prefQsTileLayoutCustomMatrixInfo);
            Log.d(TAG, "qsTileLayoutPrefInfo : " + prefQsTileLayoutCustomMatrixInfo);
            // The layout value is always written first; the button width follows only on devices
            // that support a custom width.
            if (Rune.isSupportedQsTileLayoutCustomMatrixButtonWidth(this.mContext)) {
                int prefQsTileLayoutCustomMatrixWidth = getPrefQsTileLayoutCustomMatrixWidth(this.mContext);
                QsTileLayoutCustomMatrixSettingsHelper.putWidth(this.mContext.getContentResolver(), this.mContext, prefQsTileLayoutCustomMatrixWidth);
                Log.d(TAG, "qsTileLayoutPrefWidth : " + prefQsTileLayoutCustomMatrixWidth);
            }
        };

        this.mRunnableFullQsExpanded = () -> {
            int prefFullQsExpandedMain;
            // When System UI handles the full-expand gesture itself, the main switch is neither
            // read nor written, and the 0 only appears in the log.
            if (Rune.isFullExpandedQsGestureSupportedBySystemUI(this.mContext)) {
                prefFullQsExpandedMain = 0;
            } else {
                prefFullQsExpandedMain = getPrefFullQsExpandedMain(this.mContext);
                Settings.Global.putInt(this.mContext.getContentResolver(), "swipe_directly_to_quick_setting", prefFullQsExpandedMain);
            }
            // On Vince UX devices the area goes through FullQsExpandedSettingsDataSource and is
            // applied only if that source reports the feature on; otherwise position and area are
            // written straight to Settings.Global.
            if (Rune.canSupportVinceUX(this.mContext)) {
                int prefFullQsExpandedArea = getPrefFullQsExpandedArea(this.mContext);
                FullQsExpandedSettingsDataSource instance = FullQsExpandedSettingsDataSource.Companion.getInstance(this.mContext);
                if (instance.isOn()) {
                    instance.setArea(prefFullQsExpandedArea);
                }
                Log.d(TAG, "fullQsExpandedMain : " + prefFullQsExpandedMain
                        + " fullQsExpandedArea : " + prefFullQsExpandedArea);
            } else {
                String prefFullQsExpandedPosition = getPrefFullQsExpandedPosition(this.mContext);
                Settings.Global.putString(this.mContext.getContentResolver(), "swipe_directly_to_quick_setting_position", prefFullQsExpandedPosition);
                int prefFullQsExpandedArea = getPrefFullQsExpandedArea(this.mContext);
                Settings.Global.putInt(this.mContext.getContentResolver(), "swipe_directly_to_quick_setting_area", prefFullQsExpandedArea);
                Log.d(TAG, "fullQsExpandedMain : " + prefFullQsExpandedMain
                        + " fullQsExpandedPosition : " + prefFullQsExpandedPosition
                        + " fullQsExpandedArea : " + prefFullQsExpandedArea);
            }
        };
        this.mRunnableNotiApplyWallpaperTheme = () -> {
            int prefNotiApplyWallpaperTheme = getPrefNotiApplyWallpaperTheme(this.mContext);
            Settings.Global.putInt(this.mContext.getContentResolver(), "notification_apply_wallpaper_theme", prefNotiApplyWallpaperTheme);
            Log.d(TAG, "notiApplyWallpaperTheme : " + prefNotiApplyWallpaperTheme);
        };
        this.mRunnableIndicatorClockDateFormat = () -> {
            int prefIndicatorClockDateFormat = getPrefIndicatorClockDateFormat(this.mContext);
            // The clock date format is handed to writeSettings rather than being written to a
            // single Global key here.
            ClockDateFormatPrefAndSettingUtilKt.writeSettings(this.mContext, prefIndicatorClockDateFormat);
            Log.d(TAG, "indicatorClockDateFormat : " + prefIndicatorClockDateFormat);
        };
        // The lambdas above capture this rather than the context and read mContext only when they
        // execute, so assigning it last still gives them the context.
        this.mContext = context;
    }
}
