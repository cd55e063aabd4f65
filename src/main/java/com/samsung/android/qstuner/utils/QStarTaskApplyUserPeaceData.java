/*
 * Applies the user's saved coloring, slim-indicator and notification popup-button settings from
 * the app's content provider to System UI, as the three hooks that the base AsyncTask runs in
 * order on a background thread. updateQSColoring acts at once, while updateSlimIndicator and
 * updateNotiMultiWindow only cancel and repost Runnables on mHandler with a 50 ms delay; those run
 * on the Looper thread that created this object. The fuse-box switch read through isFuseBoxOn
 * decides whether coloring and the popup button take the saved value or are turned off.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringInfoListManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorSecureManager;

public class QStarTaskApplyUserPeaceData extends QsTunerBackgroundControlDataTaskBase {
    private static final String QSTUNER_PROVIDER = "com.samsung.android.qstuner.provider";
    private static final String TAG = "[QuickStar]QStarTaskApplyUserPeaceData";
    private Handler mHandler;
    /**
     * Raw slim-indicator value from the provider; it may be null, since getCurrentSIInfo passes a
     * missing string straight through.
     */
    private String mIndicatorPrefDB;
    /**
     * List that mRunnableIndicator broadcasts; it is rebuilt on each updateSlimIndicator call.
     */
    private String mIndicatorSettingDB;
    private Runnable mRunnableIndicator;
    private Runnable mRunnableNotificationPopupButton;

    private String getCurrentColoringInfo(Context context) {
        Bundle provider = getProvider(context, "getQCValue()");
        if (provider != null) {
            return provider.getString("return getQCValue()");
        }
        // An empty string is what convertStringToInfo receives when the provider is unreachable.
        return "";
    }

    private int getCurrentNMWInfo(Context context) {
        Bundle provider = getProvider(context, "getNMWValue()");
        if (provider != null) {
            return provider.getInt("return getNMWValue()");
        }
        return 0;
    }

    private String getCurrentSIInfo(Context context) {
        Bundle provider = getProvider(context, "getSIValue()");
        if (provider != null) {
            return provider.getString("return getSIValue()");
        }
        return "rotate,headset";
    }

    /**
     * Same provider wrapper as in the restore helper: null on a missing context or resolver, or on
     * any exception from the call.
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

    private boolean isFuseBoxOn(Context context) {
        Bundle provider = getProvider(context, "getMSValue()");
        if (provider != null) {
            return provider.getBoolean("return getMSValue()");
        }
        // An unreachable provider counts as switched off, which sends updateQSColoring down the
        // disable path and makes the popup Runnable write 0.
        return false;
    }

    @Override
    protected void updateNotiMultiWindow() {
        Log.d(TAG, "updateNotiMultiWindow() update notification popup button.");
        this.mHandler.removeCallbacks(this.mRunnableNotificationPopupButton);
        this.mHandler.postDelayed(this.mRunnableNotificationPopupButton, 50);
    }

    @Override
    protected void updateQSColoring() {
        // Without a context, coloring is neither applied nor disabled.
        if (this.mContext == null) {
            return;
        }
        boolean isFuseBoxOn = isFuseBoxOn(this.mContext);
        Log.d(TAG, "updateQSColoring() update Coloring Concept. enable:" + isFuseBoxOn);
        if (isFuseBoxOn) {
            // When the switch is on, the stored coloring string is parsed and handed to the list
            // manager, which applies it, and the disable broadcast and setting below are skipped.
            QStarColoringInfo convertStringToInfo = QStarColoringInfoListManager.getIns(this.mContext)
                    .convertStringToInfo(getCurrentColoringInfo(this.mContext));
            QStarColoringInfoListManager.getIns(this.mContext)
                    .applyColoringInfoToSystemUI(convertStringToInfo);
            return;
        }
        Intent intent = new Intent("com.samsung.systemui.coloring.APPLY_QSCOLORING");
        // The package restriction depends on Rune.sendBrOnlyToSystemUI(); without it the broadcast
        // reaches any receiver of the action.
        if (Rune.sendBrOnlyToSystemUI()) {
            intent.setPackage("com.android.systemui");
        }
        intent.putExtra("peace_coloring_enabled", false);
        this.mContext.sendBroadcast(intent);
        // The Global flag is set to 0 alongside the broadcast, so the disabled state is stored as
        // well as announced.
        Settings.Global.putInt(this.mContext.getContentResolver(), "peace_coloring_enabled", 0);
    }

    @Override
    protected void updateSlimIndicator() {
        Log.d(TAG, "updateSlimIndicator() update Simple Indicator Concept.");
        StringBuilder builder = new StringBuilder();
        builder.append("rotate,headset");
        // isFuseBoxOn is true only for a non-empty stored value containing "fuseboxon". The same flag
        // drives both the list suffix and updateMainFuseBox.
        this.mIndicatorPrefDB = getCurrentSIInfo(this.mContext);
        boolean isFuseBoxOn = !TextUtils.isEmpty(this.mIndicatorPrefDB) && this.mIndicatorPrefDB.contains("fuseboxon");
        if (isFuseBoxOn) {
            builder.append("," + this.mIndicatorPrefDB);
        }
        // On Coosa UX devices the fuse-box flag is also passed to QStarIndicatorSecureManager; the
        // broadcast below is sent either way.
        if (Rune.canSupportCoosaUX(this.mContext)) {
            QStarIndicatorSecureManager.getInstance(this.mContext).updateMainFuseBox(isFuseBoxOn);
        }

        this.mIndicatorSettingDB = builder.toString();
        this.mHandler.removeCallbacks(this.mRunnableIndicator);
        this.mHandler.postDelayed(this.mRunnableIndicator, 50);
    }

    public QStarTaskApplyUserPeaceData(Context context) {
        super(context);
        this.mHandler = new Handler();
        this.mIndicatorSettingDB = null;
        this.mIndicatorPrefDB = null;
        this.mRunnableIndicator = () -> {
            Intent intent = new Intent("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
            intent.setPackage("com.android.systemui");
            intent.putExtra("iconblacklist", this.mIndicatorSettingDB);
            // Goes only to System UI receivers holding the SPLUGIN permission and carries whatever
            // list updateSlimIndicator last built when the Runnable fires.
            this.mContext.sendBroadcast(intent, "com.samsung.systemui.permission.SPLUGIN");
            Log.d(TAG, "Send Broadcast From Receiver To Mother (DB:" + this.mIndicatorSettingDB
                    + ", Pref:" + this.mIndicatorPrefDB + ")");
        };
        this.mRunnableNotificationPopupButton = () -> {
            // isFuseBoxOn is queried again when the Runnable runs on the handler's thread; if the
            // switch is off the setting is forced to 0, otherwise the saved value is written (0 if
            // the provider is unreachable).
            Settings.Global.putInt(this.mContext.getContentResolver(),
                    "notification_freeform_menuitem", isFuseBoxOn(this.mContext) ? getCurrentNMWInfo(this.mContext) : 0);
        };
    }
}
