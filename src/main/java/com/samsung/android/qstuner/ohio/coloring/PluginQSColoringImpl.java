/*
 * Implements a SystemUI quick-panel coloring plugin that holds a set of panel colors and blur, dim
 * and notification flags, and serves them to SystemUI through the getter overrides. The values
 * come from one of two modes, chosen once in onCreate. The PEACE mode reads an on/off flag plus a
 * serialized QStarColoringInfo, while the OHIO mode reads individual colors and flags. Both modes
 * load from Settings.Global at creation and are later replaced by APPLY_QSCOLORING broadcasts,
 * which push the new state to SystemUI through the Callback given to setCallback. A second
 * receiver watches package changes of the tuner and Good Lock apps to reapply or revert background
 * data. Each entry point returns early, or returns a neutral value, when Rune.blockQSColoringUX
 * reports the coloring UX blocked.
 */
package com.samsung.android.qstuner.ohio.coloring;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.QsTunerBackgroundControlDataTaskManager;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.qstuner.utils.SPluginLogicHelper;
import com.samsung.systemui.splugins.SPluginVersions;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.coloring.PluginQSColoring;

/**
 * The version declared here and the value returned by getVersion are both 3003; changing one
 * without the other leaves them out of step.
 */
@Requires(target = PluginQSColoring.class, version = 3003)
public class PluginQSColoringImpl implements PluginQSColoring {
    public static final String TAG = "[QuickStar]PluginQSColoringImpl";
    /**
     * Passed as the broadcast permission to registerReceiver, so the coloring receiver only gets
     * broadcasts from senders holding this permission.
     */
    public static final String SPLUGIN_PERMISSION = "com.samsung.systemui.permission.SPLUGIN";
    /**
     * Action that carries either new coloring values or only an on/off switch;
     * PluginQSColoringReceiver handles it.
     */
    public static final String APPLY_QSCOLORING =
            "com.samsung.systemui.coloring.APPLY_QSCOLORING";
    /**
     * Action that turns coloring off, tells SystemUI and resets the stored settings; it is matched
     * exactly as written, so senders must use the same literal.
     */
    public static final String APPLY_DEFAULT_QUICKPANEL =
            "com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE";
    /**
     * Intent extra keys read by the OHIO receive path; APPLY_COLORING, when true, limits a
     * broadcast to the on/off state, and the PEACE path reads it too.
     */
    public static final String APPLY_COLORING = "apply_coloring";
    public static final String COLORING = "enabled";
    public static final String ICON_COLOR = "icon_color";
    public static final String BG_COLOR = "bg_color";
    public static final String BLUR = "blur";
    public static final String DIM = "dim";
    public static final String TEXT_COLOR = "text_color";
    public static final String BLUR_AMOUNT = "blur_amount";
    public static final String BACKGROUND_PROGRESS = "bg_progress";
    public static final String NOTIFICATION_COLORING = "notification_coloring";
    public static final String INTENT_PACKAGE = "com.android.systemui";
    private PluginQSColoringReceiver mBroadcastHelper;
    private Context mSystemUIContext;
    private Context mPluginContext;
    /**
     * Set by setCallback and possibly still null when broadcasts or onPluginConnected run, so
     * every use is null-checked.
     */
    private Callback mQSColoringToSystemUICallbacks;
    private PluginQSColoringSettingsHelper mSettingsHelper;

    /**
     * OHIO-mode colors as packed ARGB ints, filled from Settings.Global or an APPLY_QSCOLORING
     * intent; the tile-off, brightness-bar and header colors are derived from the label and icon
     * colors rather than read directly.
     */
    private int mColoringBackgroundColor;
    private int mColoringTileLabelColor;
    private int mColoringTileIconOnDimColor;
    private int mColoringTileIconOffColor;
    private int mColoringHeaderIconColor;
    private int mColoringBrightnessBarBackgroundColor;
    private int mColoringBrightnessBarColor;

    private boolean mDimEffectEnabled;
    private boolean mBlurEffectEnabled;
    /**
     * Starts at the same default used when the setting or the intent extra lacks a blur amount.
     */
    private float mBlurEffectAmount =
            QSColoringSettings.QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[2];

    private boolean mNotificationColoringEnabled;
    private boolean mQSColoringEnabled;
    /**
     * Used by getQSColoringBackgroundAlpha in OHIO mode, where 0 gives full alpha and 100 gives
     * none.
     */
    private int mColoringBackgroundProgress;
    /**
     * Compared against 1001 to decide whether background progress and notification coloring are
     * read, written and pushed.
     */
    private int mSystemUIVersion;
    /**
     * Set at the end of onCreate and cleared by onDestroy, so a destroy without a completed create
     * does nothing.
     */
    private boolean mIsCreated = false;
    private GoodLockPkgRemoveReceiver mGoodLockPackageReceiver;

    public static final String PACKAGE_QSTUNER = "com.samsung.android.qstuner";
    public static final String PACKAGE_GOODLOCK = "com.samsung.android.goodlock";

    /**
     * Picks the PEACE or OHIO path for loading, resetting, receiving and reading values; it is set
     * only in onCreate.
     */
    private boolean mIsSupportPeaceUX = false;

    private static final String PEACE_COLORING_ENABLED = "peace_coloring_enabled";
    private static final String PEACE_COLORING_INFO_ALL_TEST = "peace_coloring_info_all_test";
    /**
     * Parsed PEACE values; while this is null, every getter falls back to the OHIO fields even in
     * PEACE mode.
     */
    private QStarColoringInfo mQStarColoringInfo;

    /**
     * Dim amount reported to SystemUI whenever dim is on; no per-user dim amount is stored.
     */
    private static final float DIM_EFFECT_DEFAULT = 0.3f;

    public PluginQSColoringImpl() {
        SPluginLogicHelper.callMeInConstructor("com.samsung.systemui.coloring.PLUGIN_QSCOLORING");
    }

    @Override
    public boolean isUserPreferOpenTheme() {
        return false;
    }

    @Override
    public int getVersion() {
        return 3003;
    }

    @Override
    public void onCreate(Context sysuiContext, Context pluginContext) {
        // The platform constant is copied into a field so that all the version gates compare
        // against one value.
        mSystemUIVersion = SPluginVersions.PLATFORM_VERSION_QSCOLORING;
        Log.d(TAG, "onCreate() : " + SPluginVersions.PLATFORM_VERSION_QSCOLORING + ", "
                + mSystemUIVersion);

        mSystemUIContext = sysuiContext;
        mPluginContext = pluginContext;

        // Computed before the settings helper loads values, because getResourcesFromSettings
        // branches on this flag.
        mIsSupportPeaceUX = Rune.canSupportPeaceUX(mPluginContext)
                && !Rune.blockQSColoringUX(mPluginContext);

        // Both receivers are registered before the first settings load; their register methods
        // skip registration when the coloring UX is blocked.
        mBroadcastHelper = new PluginQSColoringReceiver();
        mBroadcastHelper.register();

        mGoodLockPackageReceiver = new GoodLockPkgRemoveReceiver();
        mGoodLockPackageReceiver.register();

        mSettingsHelper = new PluginQSColoringSettingsHelper();
        Rune.setIsUsedNewNSSLBackgroundDrawing(sysuiContext);

        // Loads the initial state from Settings.Global; this does nothing when the SystemUI
        // context or its resolver is null, or when the UX is blocked.
        mSettingsHelper.getResourcesFromSettings();
        // Set even if a register call skipped registration, so onDestroy will still run its
        // cleanup.
        mIsCreated = true;
    }

    @Override
    public void onPluginConnected() {
        Log.d(TAG, "onPluginConnected()");
        // With the UX blocked neither branch below runs and SystemUI is not told anything.
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return;
        }
        Intent intent = new Intent();
        // This explicit component is used only to check whether the tuner's dashboard activity can
        // be resolved.
        intent.setComponent(new ComponentName(PACKAGE_QSTUNER,
                "com.samsung.android.qstuner.peace.QStarMainDashboardActivity"));

        // When the QsTuner package and Good Lock are installed and fusebox is on, apply QsTunerData
        if (intent.resolveActivity(mSystemUIContext.getPackageManager()) != null
                && Rune.isInstalledGoodLock(mSystemUIContext) && isFuseBoxOn(mPluginContext)) {
            // Forces coloring on and persists the PEACE flag, so a later
            // getResourcesFromSettingsForPEACE also sees it enabled.
            mQSColoringEnabled = true;
            Settings.Global.putInt(mPluginContext.getContentResolver(),
                    PEACE_COLORING_ENABLED, mQSColoringEnabled ? 1 : 0);
            // applyUserData runs before SystemUI is told to apply coloring, so the user data is in
            // place first.
            QsTunerBackgroundControlDataTaskManager.getIns(mPluginContext).applyUserData();
            if (mQSColoringToSystemUICallbacks != null) {
                mQSColoringToSystemUICallbacks.applyColoring(true);
            }
            return;
        }
        // Reached when the tuner, Good Lock or fusebox check failed; only a missing Good Lock in
        // PEACE mode reverts to original data, and other failures leave the state untouched.
        if (mIsSupportPeaceUX && !Rune.isInstalledGoodLock(mSystemUIContext)) {
            // when Good Lock is not installed
            Log.d(TAG, "onPluginConnected() call goToOriginalData()"
                    + " because Goodlock app is not installed.");
            QsTunerBackgroundControlDataTaskManager.getNewIns(mSystemUIContext)
                    .goToOriginalData();
            if (mQSColoringToSystemUICallbacks != null) {
                mQSColoringToSystemUICallbacks.applyColoring(false);
            }
        }
    }

    @Override
    public void onPluginDisconnected() {
        Log.d(TAG, "onPluginDisconnected()");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() mSystemUIContext is null ? " + (mSystemUIContext == null)
                + ", mIsCreated:" + mIsCreated);
        // Without a completed onCreate the helpers may be null and the receivers not registered,
        // so nothing is cleaned up.
        if (!mIsCreated) {
            return;
        }
        try {
            if (mSettingsHelper != null) {
                // Stored settings are reset before unregistering, so the next onCreate loads the
                // defaults rather than the last user values.
                mSettingsHelper.initSettingValues();
            }

            if (mBroadcastHelper != null) {
                mBroadcastHelper.unregister();
            }
            if (mGoodLockPackageReceiver != null) {
                mGoodLockPackageReceiver.unregister();
            }
            // Only reached when no step threw; after an exception mIsCreated stays true and a
            // later onDestroy retries the whole sequence.
            mIsCreated = false;
        } catch (Exception e) {
            Log.e(TAG, "Exception onDestory - " + e);
        }
    }

    @Override
    public void onPluginConfigurationChanged() {
        Log.d(TAG, "onPluginConfigurationChanged()");
    }

    @Override
    public void setCallback(Callback callback) {
        // Replaces any earlier callback; passing null stops all pushes to SystemUI, because each
        // use checks for null.
        mQSColoringToSystemUICallbacks = callback;
    }

    /**
     * Asks the tuner's content provider through ContentResolver.call and reads the boolean result
     * from the returned Bundle; any exception, including a missing provider or a null Bundle, is
     * caught and yields false.
     */
    private boolean isFuseBoxOn(Context context) {
        boolean isFuseBoxOn = false;
        try {
            String authority = "com.samsung.android.qstuner.provider";
            ContentResolver cr = context.getContentResolver();
            Bundle retBundle = cr.call(authority, "getMSValue()", null, null);
            isFuseBoxOn = retBundle.getBoolean("return getMSValue()");
        } catch (Exception ex) {
            Log.e(TAG, "isFuseBoxOn() Exception !!" + ex);
        }
        return isFuseBoxOn;
    }

    /**
     * Reads and resets the persisted coloring state in Settings.Global, writing straight into the
     * outer plugin's fields; the public methods choose the PEACE or OHIO variant.
     */
    private class PluginQSColoringSettingsHelper {
        private void getResourcesFromSettingsForOHIO() {

            // Every other OHIO value is read only when this flag is on, so with coloring off those
            // fields keep their earlier values.
            mQSColoringEnabled = Settings.Global.getInt(
                    mSystemUIContext.getContentResolver(), "coloring_enabled", 0) != 0;
            Log.d(TAG, "getResourcesFromSettingsForOHIO() mQSColoringEnabled:" + mQSColoringEnabled
            );

            if (mQSColoringEnabled) {
                mColoringBackgroundColor = Settings.Global.getInt(
                        mSystemUIContext.getContentResolver(),
                        "coloring_background_color", 0);
                mColoringTileLabelColor = Settings.Global.getInt(
                        mSystemUIContext.getContentResolver(),
                        "coloring_text_color", 0);
                mColoringTileIconOnDimColor = Settings.Global.getInt(
                        mSystemUIContext.getContentResolver(),
                        "coloring_icon_color", 0);
                // The tile-off color is the label color's RGB with alpha fixed at 102 of 255,
                // about 40 percent; for example, a label of 0xFFFF0000 gives 0x66FF0000.
                mColoringTileIconOffColor = Color.argb(102,
                        Color.red(mColoringTileLabelColor),
                        Color.green(mColoringTileLabelColor),
                        Color.blue(mColoringTileLabelColor));
                // The brightness-bar background shares the faded tile-off color, and the bar and
                // header icons share the icon color.
                mColoringBrightnessBarBackgroundColor = mColoringTileIconOffColor;
                mColoringBrightnessBarColor = mColoringTileIconOnDimColor;
                mColoringHeaderIconColor = mColoringTileIconOnDimColor;
                mBlurEffectEnabled = Settings.Global.getInt(
                        mSystemUIContext.getContentResolver(),
                        "coloring_blur_effect_enabled", 0) != 0;
                mBlurEffectAmount = Settings.Global.getFloat(
                        mSystemUIContext.getContentResolver(),
                        "coloring_blur_effect_amount",
                        QSColoringSettings.QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[2]);
                // Dim defaults to on (1) when the key is absent, while blur defaults to off.
                mDimEffectEnabled = Settings.Global.getInt(
                        mSystemUIContext.getContentResolver(),
                        "coloring_dim_effect_enabled", 1) != 0;
                // SystemUI versions below 1001 neither read nor receive these two values.
                if (1001 <= mSystemUIVersion) {
                    mColoringBackgroundProgress = Settings.Global.getInt(
                            mSystemUIContext.getContentResolver(),
                            "coloring_background_progress", 0);
                    // Notification coloring defaults to enabled when the key is missing.
                    mNotificationColoringEnabled = Settings.Global.getInt(
                            mSystemUIContext.getContentResolver(),
                            "coloring_notification_enabled", 1) != 0;
                }
            }
        }

        private void getResourcesFromSettingsForPEACE() {
            // In PEACE mode only the on/off flag and one serialized string are persisted; the
            // individual colors live inside QStarColoringInfo.
            mQSColoringEnabled = Settings.Global.getInt(mSystemUIContext.getContentResolver(),
                    PEACE_COLORING_ENABLED, 0) != 0;
            Log.d(TAG, "getResourcesFromSettingsForPEACE() mQSColoringEnabled:"
                    + mQSColoringEnabled);
            if (mQSColoringEnabled) {
                String coloringInfo = Settings.Global.getString(
                        mSystemUIContext.getContentResolver(),
                        PEACE_COLORING_INFO_ALL_TEST);
                Log.d(TAG, "getResourcesFromSettingsForPEACE() coloringInfo:"
                        + coloringInfo);
                // An empty or missing string keeps any earlier parsed info instead of clearing it.
                if (!TextUtils.isEmpty(coloringInfo)) {
                    mQStarColoringInfo = QStarColoringInfo.convertStringToInfo(coloringInfo);
                }

            }
        }

        /**
         * Writes the defaults back with coloring_enabled at 0, so the next OHIO load reads only
         * the flag and leaves the rest unread.
         */
        private void initSettingValuesForOHIO() {
            Log.d(TAG, "initSettingValuesForOHIO()");
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_enabled", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    "coloring_background_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    "coloring_text_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    "coloring_icon_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    "coloring_blur_effect_enabled", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    "coloring_dim_effect_enabled", 1);
            Settings.Global.putFloat(mSystemUIContext.getContentResolver(),
                    "coloring_blur_effect_amount",
                    QSColoringSettings.QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[2]);
            // Uses the same version gate as the load path, so only the keys that path reads are
            // rewritten.
            if (1001 <= mSystemUIVersion) {
                Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                        "coloring_background_progress", 0);
                Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                        "coloring_notification_enabled", 1);
            }

        }

        /**
         * Clears only the enabled flag; the stored info string stays as it is and is simply not
         * read while the flag is off.
         */
        private void initSettingValuesForPEACE() {
            Log.d(TAG, "initSettingValuesForPEACE()");
            mQSColoringEnabled = false;
            Settings.Global.putInt(mSystemUIContext.getContentResolver(),
                    PEACE_COLORING_ENABLED, mQSColoringEnabled ? 1 : 0);
        }

        /**
         * Checks for a missing SystemUI context and a blocked UX before choosing the mode-specific
         * loader.
         */
        public void getResourcesFromSettings() {
            if (mSystemUIContext == null
                    || mSystemUIContext.getContentResolver() == null) {
                return;
            }

            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }

            if (mIsSupportPeaceUX) {
                getResourcesFromSettingsForPEACE();
            } else {
                getResourcesFromSettingsForOHIO();
            }
        }

        /**
         * Same checks as getResourcesFromSettings; it is called from onDestroy and on
         * APPLY_DEFAULT_QUICKPANEL.
         */
        public void initSettingValues() {
            if (mSystemUIContext == null
                    || mSystemUIContext.getContentResolver() == null) {
                return;
            }

            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }

            if (mIsSupportPeaceUX) {
                initSettingValuesForPEACE();
            } else {
                initSettingValuesForOHIO();
            }
        }
    }

    /**
     * Receives APPLY_QSCOLORING and APPLY_DEFAULT_QUICKPANEL on the SystemUI context, updates the
     * outer fields and pushes the change to SystemUI through the callback.
     */
    private class PluginQSColoringReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            String action = intent.getAction();
            if (APPLY_QSCOLORING.equals(action)) {
                if (mIsSupportPeaceUX) {
                    onReceiveApplyQsColoringForPEACE(intent);
                } else {
                    onReceiveApplyQsColoringForOHIO(intent);
                }
            } else if (APPLY_DEFAULT_QUICKPANEL.equals(action)) {
                // SystemUI is told coloring is off first; the stored settings are then reset so
                // the next load also starts disabled.
                mQSColoringEnabled = false;
                if (mQSColoringToSystemUICallbacks != null) {
                    mQSColoringToSystemUICallbacks.applyColoring(false);
                }
                mSettingsHelper.initSettingValues();
            }
        }

        private void onReceiveApplyQsColoringForPEACE(Intent intent) {
            // The enabled flag is read from the extra on both branches and defaults to false when
            // absent.
            mQSColoringEnabled = intent.getBooleanExtra(PEACE_COLORING_ENABLED, false);

            // if true, only apply the coloring on/off state
            if (intent.getBooleanExtra(APPLY_COLORING, false)) {
                Log.d(TAG, "onReceiveApplyQsColoringForPEACE(APPLY_COLORING is true)"
                        + " mQSColoringEnabled:" + mQSColoringEnabled);
                if (mQSColoringToSystemUICallbacks != null) {
                    mQSColoringToSystemUICallbacks.applyColoring(mQSColoringEnabled);
                }
            } else {
                // The full info string travels in the intent, so this path does not reread
                // Settings.Global; an empty string keeps the earlier info.
                String coloringInfo = intent.getStringExtra(PEACE_COLORING_INFO_ALL_TEST);
                Log.d(TAG, "onReceiveApplyQsColoringForPEACE() coloringInfo:"
                        + coloringInfo);
                if (!TextUtils.isEmpty(coloringInfo)) {
                    mQStarColoringInfo = QStarColoringInfo.convertStringToInfo(coloringInfo);
                }

                // Effects and notification state are pushed through the getters, which already
                // apply PEACE rules such as blur counting only while coloring is enabled;
                // applyColoring is pushed last.
                if (mQSColoringToSystemUICallbacks != null) {
                    mQSColoringToSystemUICallbacks.applyColoringBlurEffect(
                            isQSColoringBlurEffectEnabled(),
                            getQSColoringBlurEffectAmount());
                    mQSColoringToSystemUICallbacks.applyColoringDimEffect(
                            isQSColoringDimEffectEnabled(),
                            getQSColoringDimEffectAmount());
                    mQSColoringToSystemUICallbacks.applyNotificationColoring(
                            isNotificationColoringEnabled());
                    mQSColoringToSystemUICallbacks.applyColoring(mQSColoringEnabled);
                }
            }
        }

        private void onReceiveApplyQsColoringForOHIO(Intent intent) {
            // if true, only apply the coloring on/off state
            if (intent.getBooleanExtra(APPLY_COLORING, false)) {
                // This on/off-only branch changes nothing but the flag and leaves colors and
                // effects at their earlier values.
                mQSColoringEnabled = intent.getBooleanExtra(COLORING, false);
                if (mQSColoringToSystemUICallbacks != null) {
                    mQSColoringToSystemUICallbacks.applyColoring(mQSColoringEnabled);
                }
            } else {
                mQSColoringEnabled = intent.getBooleanExtra(COLORING, false);
                // Missing color extras become 0, so a broadcast without them sets those colors to
                // 0.
                mColoringBackgroundColor = intent.getIntExtra(BG_COLOR, 0);
                mColoringTileLabelColor = intent.getIntExtra(TEXT_COLOR, 0);
                mColoringTileIconOnDimColor = intent.getIntExtra(ICON_COLOR, 0);
                // Same derivation as the settings load: the label's RGB with alpha 102.
                mColoringTileIconOffColor = Color.argb(102,
                        Color.red(mColoringTileLabelColor),
                        Color.green(mColoringTileLabelColor),
                        Color.blue(mColoringTileLabelColor));
                mColoringBrightnessBarBackgroundColor = mColoringTileIconOffColor;
                mColoringHeaderIconColor = mColoringBrightnessBarColor = mColoringTileIconOnDimColor;

                mBlurEffectEnabled = intent.getBooleanExtra(BLUR, false);
                // Dim and notification coloring default to true when their extras are absent,
                // matching the settings defaults.
                mDimEffectEnabled = intent.getBooleanExtra(DIM, true);
                mBlurEffectAmount = intent.getFloatExtra(BLUR_AMOUNT,
                        QSColoringSettings.QSCOLORING_OTHER_SETTINGS_BLUR_EFFECT_AMOUNT[2]);
                if (1001 <= mSystemUIVersion) {
                    mColoringBackgroundProgress = intent.getIntExtra(
                            BACKGROUND_PROGRESS, 0);
                    mNotificationColoringEnabled = intent
                            .getBooleanExtra(NOTIFICATION_COLORING, true);
                    Log.d(TAG, "onReceive() mQSColoringEnabled:" + mQSColoringEnabled + ", blur?"
                            + mBlurEffectEnabled + ", dim?" + mDimEffectEnabled + ", Noti?"
                            + mNotificationColoringEnabled);
                } else {
                    Log.d(TAG, "onReceive() mQSColoringEnabled:" + mQSColoringEnabled + ", blur?"
                            + mBlurEffectEnabled + ", dim?" + mDimEffectEnabled + ", OHIO no Noti!");
                }

                // Here applyColoring is pushed before the effects, and the dim amount passed is
                // always DIM_EFFECT_DEFAULT, with the dim flag passed separately.
                if (mQSColoringToSystemUICallbacks != null) {
                    mQSColoringToSystemUICallbacks.applyColoring(mQSColoringEnabled);
                    mQSColoringToSystemUICallbacks.applyColoringBlurEffect(mBlurEffectEnabled,
                            mBlurEffectAmount);
                    mQSColoringToSystemUICallbacks.applyColoringDimEffect(mDimEffectEnabled,
                            DIM_EFFECT_DEFAULT);
                    if (1001 <= mSystemUIVersion) {
                        mQSColoringToSystemUICallbacks.applyNotificationColoring(
                                mNotificationColoringEnabled);
                    }
                }
            }
        }

        /**
         * Registered on the SystemUI context with SPLUGIN_PERMISSION, so only senders holding that
         * permission reach onReceive.
         */
        public void register() {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            if (mSystemUIContext != null) {
                //Register apply QS Panel coloring color.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(APPLY_QSCOLORING);
                intentFilter.addAction(APPLY_DEFAULT_QUICKPANEL);
                mSystemUIContext.registerReceiver(this,
                        intentFilter, SPLUGIN_PERMISSION, null);
            }
        }

        /**
         * Skips unregistering when the UX is blocked, in the same case where register skipped
         * registering.
         */
        public void unregister() {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            if (mSystemUIContext != null) {
                mSystemUIContext.unregisterReceiver(mBroadcastHelper);
            }
        }
    }

    /**
     * Not gated by the blocked check; it returns the field as last set by a load, a broadcast or
     * onPluginConnected.
     */
    @Override
    public boolean isQSColoringEnabled() {
        return mQSColoringEnabled;
    }

    /**
     * Returns an alpha from 0 to 255, or 0 when the UX is blocked.
     */
    @Override
    public int getQSColoringBackgroundAlpha() {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return 0;
        }
        // PEACE scales a fractional alpha by 255 and truncates, so 0.5 gives 127; OHIO maps
        // progress linearly, so progress 0 gives 255, 50 gives 127 and 100 gives 0.
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            return (int) (255 * mQStarColoringInfo.mPanelBGAlpha);
        } else {
            return (int) ((100 - mColoringBackgroundProgress) * 2.55f);
        }
    }

    /**
     * Maps a numbered slot to an OHIO field; any other slot returns 0.
     */
    private int getQSColoringColorOHIO(int type) {
        int qsColoringColor = 0;

        switch (type) {
            case 0: // background
                qsColoringColor = mColoringBackgroundColor;
                break;
            case 1: // tile label
                qsColoringColor = mColoringTileLabelColor;
                break;
            case 2: // tile icon on
                qsColoringColor = mColoringTileIconOnDimColor;
                break;
            case 3: // tile icon off
                qsColoringColor = mColoringTileIconOffColor;
                break;
            case 4: // header icon
                qsColoringColor = mColoringHeaderIconColor;
                break;
            case 5: // brightness bar
                qsColoringColor = mColoringBrightnessBarColor;
                break;
            case 6: // brightness bar background
                qsColoringColor = mColoringBrightnessBarBackgroundColor;
                break;
        }

        return qsColoringColor;
    }

    /**
     * Returns -1 whenever coloring is off. Otherwise the slot picks a field of mQStarColoringInfo,
     * several slots share a field (2, 11 and 102 all give the tile-on background), and any other
     * slot returns 0. Callers must first check that mQStarColoringInfo is non-null.
     */
    private int getQSColoringColorPEACE(int type) {
        int qsColoringColor = 0;

        if (!mQSColoringEnabled) {
            return -1;
        }

        switch (type) {
            // in Panel
            case 0:
                qsColoringColor = mQStarColoringInfo.mPanelBGColor;
                break;
            case 1:
                qsColoringColor = mQStarColoringInfo.mTileLabelTextColor;
                break;
            case 2:
                qsColoringColor = mQStarColoringInfo.mTileOnRoundBGColor;
                break;
            case 3:
                qsColoringColor = mQStarColoringInfo.mTileOffRoundBGColor;
                break;
            case 11:
                qsColoringColor = mQStarColoringInfo.mTileOnRoundBGColor;
                break;
            case 12:
                qsColoringColor = mQStarColoringInfo.mTileOnIconColor;
                break;
            case 21:
                qsColoringColor = mQStarColoringInfo.mTileOffRoundBGColor;
                break;
            case 22:
                qsColoringColor = mQStarColoringInfo.mTileOffIconColor;
                break;
            case 4:
                qsColoringColor = mQStarColoringInfo.mHeaderIconMainColor;
                break;
            case 41:
                qsColoringColor = mQStarColoringInfo.mHeaderIconTintColor;
                break;
            case 42:
                qsColoringColor = mQStarColoringInfo.mHeaderIconBadgeColor;
                break;
            case 5:
                qsColoringColor = mQStarColoringInfo.mBrightnessBarActiveColor;
                break;
            case 6:
                qsColoringColor = mQStarColoringInfo.mBrightnessBarBGColor;
                break;
            case 31:
                qsColoringColor = mQStarColoringInfo.mSysIconMainColor;
                break;
            case 32:
                qsColoringColor = mQStarColoringInfo.mSysIconSubColor;
                break;
            // in Detail panel
            case 51:
                qsColoringColor = mQStarColoringInfo.mDetailViewHeaderBGColor;
                break;
            case 52:
                qsColoringColor = mQStarColoringInfo.mDetailViewSwitchThumbColor;
                break;
            case 53:
                qsColoringColor = mQStarColoringInfo.mDetailViewSwitchTrackColor;
                break;
            case 54:
                qsColoringColor = mQStarColoringInfo.mDetailViewImageTintColor;
                break;
            // in Notification area
            case 101:
                qsColoringColor = mQStarColoringInfo.mNSSLayoutBGColor;
                break;
            case 102:
                qsColoringColor = mQStarColoringInfo.mTileOnRoundBGColor;
                break;
            case 103:
                qsColoringColor = mQStarColoringInfo.mTileLabelTextColor;
                break;
            case 104:
                qsColoringColor = mQStarColoringInfo.mNotiBGColor;
                break;
            case 105:
                qsColoringColor = mQStarColoringInfo.mNonAlphaNotiBGColor;
                break;
        }

        return qsColoringColor;
    }

    /**
     * A blocked UX returns 0; PEACE values are used only when the parsed info exists, and
     * otherwise the OHIO fields answer even in PEACE mode.
     */
    @Override
    public int getQSColoringColor(int type) {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return 0;
        }
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            return getQSColoringColorPEACE(type);
        } else {
            return getQSColoringColorOHIO(type);
        }
    }

    @Override
    public boolean isQSColoringBlurEffectEnabled() {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return false;
        }
        // In PEACE, blur also requires coloring to be on; in OHIO the stored flag stands alone.
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            return isQSColoringEnabled() && mQStarColoringInfo.mEnabledBlurEffect;
        } else {
            return mBlurEffectEnabled;
        }
    }

    @Override
    public float getQSColoringBlurEffectAmount() {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return 0f;
        }
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            // Goes through isQSColoringBlurEffectEnabled, so in PEACE a disabled blur reports
            // amount 0, while OHIO returns the stored amount even when blur is off.
            return isQSColoringBlurEffectEnabled() ? mQStarColoringInfo.mBlurEffectAmount : 0f;
        } else {
            return mBlurEffectAmount;
        }
    }

    @Override
    public boolean isQSColoringDimEffectEnabled() {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return false;
        }
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            // As with blur, PEACE dim counts only while coloring is on.
            return isQSColoringEnabled() && mQStarColoringInfo.mEnabledDimEffect;
        } else {
            return mDimEffectEnabled;
        }
    }

    @Override
    public float getQSColoringDimEffectAmount() {
        // Relies on isQSColoringDimEffectEnabled for the blocked check, so a blocked UX also gives
        // 0.
        return isQSColoringDimEffectEnabled() ? DIM_EFFECT_DEFAULT : 0f;
    }

    @Override
    public boolean isNotificationColoringEnabled() {
        if (Rune.blockQSColoringUX(mPluginContext)) {
            return false;
        }
        if (mIsSupportPeaceUX && mQStarColoringInfo != null) {
            // Unlike blur and dim, the PEACE notification flag is not tied to the coloring on/off
            // state.
            return mQStarColoringInfo.mEnabledNotiBGColor;
        } else {
            return mNotificationColoringEnabled;
        }
    }

    /**
     * Watches removal, change and replacement of the tuner and Good Lock packages to reapply or
     * revert background control data.
     */
    private class GoodLockPkgRemoveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            String action = intent.getAction();
            // Package broadcasts carry a package: URI, whose scheme-specific part is the package
            // name.
            String pkg = intent.getData().getSchemeSpecificPart();

            Log.d(TAG, " RECEIVED - " + action + "  pkg : " + pkg);

            if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
                    || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                // A change or replacement of either package reapplies user data only when fusebox
                // is on.
                if (PACKAGE_QSTUNER.equals(pkg) || PACKAGE_GOODLOCK.equals(pkg)) {
                    // goto data
                    if (isFuseBoxOn(mPluginContext)) {
                        QsTunerBackgroundControlDataTaskManager.getIns(context).applyUserData();
                    }
                }
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                // Only a full removal of Good Lock reverts to original data; a removal with
                // EXTRA_REPLACING set is part of an update, which the replaced action handles.
                if (PACKAGE_GOODLOCK.equals(pkg) && mSystemUIContext != null
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    // goto original
                    QsTunerBackgroundControlDataTaskManager.getIns(mSystemUIContext)
                            .goToOriginalData();
                }
            }
        }

        /**
         * Registered on the plugin context, not the SystemUI context, with the package data scheme
         * that package broadcasts need in order to match.
         */
        public void register() {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            if (mPluginContext != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                intentFilter.addDataScheme("package");
                mPluginContext.registerReceiver(this, intentFilter);
            }
        }

        public void unregister() {
            if (Rune.blockQSColoringUX(mPluginContext)) {
                return;
            }
            if (mPluginContext != null) {
                mPluginContext.unregisterReceiver(mGoodLockPackageReceiver);
            }
        }
    }

}
