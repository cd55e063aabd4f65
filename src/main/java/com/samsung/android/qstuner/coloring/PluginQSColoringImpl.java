/*
 * Feeds quick-panel coloring values to a plugin host. onCreate records the host context and
 * version, registers a receiver for two broadcast actions, and loads saved colors and flags from
 * global settings. The receiver either toggles coloring alone or replaces every color and effect
 * flag from intent extras, then pushes the new state to the registered callback. The host reads
 * the same fields back through the getters. The reset broadcast and onDestroy write default values
 * back to global settings, and fields added at version 1001 are read or written only when the
 * recorded host version is at least 1001.
 */
package com.samsung.android.qstuner.coloring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;

import com.samsung.android.qstuner.SPluginLogicHelper;
import com.samsung.systemui.splugins.SPluginVersions;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.coloring.PluginQSColoring;

/**
 * Declares that the host's coloring interface must be at version 1001 for this implementation to
 * load.
 */
@Requires(target = PluginQSColoring.class, version = 1001)
public class PluginQSColoringImpl implements PluginQSColoring {
    /**
     * Passed to registerReceiver, so only broadcasts from senders holding this permission reach
     * the receiver.
     */
    public static final String SPLUGIN_PERMISSION = "com.samsung.systemui.permission.SPLUGIN";
    public static final String TAG = "PluginQSColoringImpl";
    public static final String APPLY_QSCOLORING = "com.samsung.systemui.coloring.APPLY_QSCOLORING";
    public static final String APPLY_COLORING = "apply_coloring";
    public static final String COLORING = "enabled";
    public static final String BACKGROUND_PROGRESS = "bg_progress";
    public static final String BG_COLOR = "bg_color";
    public static final String TEXT_COLOR = "text_color";
    public static final String ICON_COLOR = "icon_color";
    public static final String BLUR = "blur";
    public static final String DIM = "dim";
    public static final String NOTIFICATION_COLORING = "notification_coloring";
    public static final String APPLY_DEFAULT_QUICKPANLE = "com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE";
    /**
     * Set only at the end of onCreate; onDestroy returns early while it is false.
     */
    private boolean mIsCreated = false;

    /**
     * Registered with a null scheduler, so onReceive runs on the main thread of the host context.
     */
    private BroadcastReceiver mPluginQSColoringReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (APPLY_QSCOLORING.equals(action)) {
                // A true value makes this a toggle: only the enabled flag changes, and every color
                // and effect field keeps its previous value.
                boolean applyColoring = intent.getBooleanExtra(APPLY_COLORING, false);
                if (applyColoring) {
                    mQSColoringEnabled = intent.getBooleanExtra(COLORING, false);
                    if (mQSColoringCallbacks != null) {
                        mQSColoringCallbacks.applyColoring(mQSColoringEnabled);
                    }
                } else {
                    mQSColoringEnabled = intent.getBooleanExtra(COLORING, false);
                    // Missing color extras default to 0, which is fully transparent black.
                    mColoringBackgroundColor = intent.getIntExtra(BG_COLOR, 0);
                    mColoringTileLabelColor = intent.getIntExtra(TEXT_COLOR, 0);
                    // Off-state icons use the label color at 40% alpha
                    mColoringTileIconOffColor = Color.argb(102, Color.red(mColoringTileLabelColor), Color.green(mColoringTileLabelColor), Color.blue(mColoringTileLabelColor));
                    mColoringBrightnessBarBackgroundColor = mColoringTileIconOffColor;

                    // One icon color is shared by on and dim tile icons, header icons and the
                    // brightness bar.
                    mColoringTileIconOnDimColor = intent.getIntExtra(ICON_COLOR, 0);
                    mColoringHeaderIconColor = mColoringTileIconOnDimColor;
                    mColoringBrightnessBarColor = mColoringTileIconOnDimColor;

                    mBlurEffectEnabled = intent.getBooleanExtra(BLUR, false);
                    // The defaults here (blur off, dim on) match the values initQSColoringSettings
                    // writes.
                    mDimEffectEnabled = intent.getBooleanExtra(DIM, true);

                    // Older hosts get neither the background progress nor the notification flag,
                    // and no notification push below.
                    if (1001 <= mSystemUIVersion) {
                        mColoringBackgroundProgress = intent.getIntExtra(BACKGROUND_PROGRESS, 0);
                        mNotificationColoringEnabled = intent.getBooleanExtra(NOTIFICATION_COLORING, true);
                        Log.d(TAG, mQSColoringEnabled + ", " + mBlurEffectEnabled + ", " + mDimEffectEnabled + ", " + mNotificationColoringEnabled);
                    } else {
                        Log.d(TAG, mQSColoringEnabled + ", " + mBlurEffectEnabled + ", " + mDimEffectEnabled);
                    }

                    if (mQSColoringCallbacks != null) {
                        mQSColoringCallbacks.applyColoring(mQSColoringEnabled);
                        // The 0.3f amounts pushed here equal the constants returned by the two
                        // amount getters.
                        mQSColoringCallbacks.applyColoringBlurEffect(mBlurEffectEnabled, 0.3f);
                        mQSColoringCallbacks.applyColoringDimEffect(mDimEffectEnabled, 0.3f);
                        if (1001 <= mSystemUIVersion) {
                            mQSColoringCallbacks.applyNotificationColoring(mNotificationColoringEnabled);
                        }
                    }
                }
            } else if (APPLY_DEFAULT_QUICKPANLE.equals(action)) {
                if (mQSColoringCallbacks != null) {
                    mQSColoringCallbacks.applyColoring(false);
                }
                initQSColoringSettings();
            }
        }
    };
    /**
     * State shared by the receiver, initResources and the getters; the receiver writes it and the
     * host reads it.
     */
    boolean mBlurEffectEnabled;
    int mColoringBackgroundColor;
    int mColoringBackgroundProgress;
    int mColoringBrightnessBarBackgroundColor;
    int mColoringBrightnessBarColor;
    int mColoringHeaderIconColor;
    int mColoringTileIconOffColor;
    int mColoringTileIconOnDimColor;
    int mColoringTileLabelColor;
    boolean mDimEffectEnabled;
    Callback mQSColoringCallbacks;
    boolean mQSColoringEnabled;
    boolean mNotificationColoringEnabled;
    private Context mPluginContext;
    private Context mSystemUIContext;
    /**
     * Holds the platform constant copied in onCreate and gates every field added at version 1001.
     */
    int mSystemUIVersion;

    public PluginQSColoringImpl() {
        SPluginLogicHelper.callMeInConstructor("com.samsung.systemui.coloring.PLUGIN_QSCOLORING");

    }

    /**
     * Writes default values only to global settings and changes no field; used by both the reset
     * broadcast and onDestroy.
     */
    final void initQSColoringSettings() {
        Log.d(TAG, "onDestroy() mSystemUIContext.getContentResolver() is null ? " + (mSystemUIContext.getContentResolver() == null));
        if (mSystemUIContext.getContentResolver() != null) {
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_enabled", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_background_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_text_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_icon_color", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_blur_effect_enabled", 0);
            Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_dim_effect_enabled", 1);

            // Keys added at version 1001 are written only on hosts that understand them.
            if (1001 <= mSystemUIVersion) {
                Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_background_progress", 0);
                Settings.Global.putInt(mSystemUIContext.getContentResolver(), "coloring_notification_enabled", 1);
            }
        }
    }

    /**
     * Loads saved settings into the fields and returns without changes when no content resolver is
     * available.
     */
    private void initResources() {
        if (mSystemUIContext.getContentResolver() == null) {
            return;
        }

        mQSColoringEnabled = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_enabled", 0) != 0;
        // When coloring is saved as disabled, every other field keeps its current value, which on
        // first creation is Java's default (0 or false), so dim and notification coloring read
        // false.
        if (mQSColoringEnabled) {
            mColoringBackgroundColor = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_background_color", 0);
            mColoringTileLabelColor = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_text_color", 0);
            // Off-state icons use the label color at 40% alpha
            mColoringTileIconOffColor = Color.argb(102, Color.red(mColoringTileLabelColor), Color.green(mColoringTileLabelColor), Color.blue(mColoringTileLabelColor));
            mColoringBrightnessBarBackgroundColor = mColoringTileIconOffColor;

            mColoringTileIconOnDimColor = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_icon_color", 0);
            mColoringHeaderIconColor = mColoringTileIconOnDimColor;
            mColoringBrightnessBarColor = mColoringTileIconOnDimColor;

            mBlurEffectEnabled = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_blur_effect_enabled", 0) != 0;
            mDimEffectEnabled = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_dim_effect_enabled", 1) != 0;

            if (1001 <= mSystemUIVersion) {
                mColoringBackgroundProgress = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_background_progress", 0);
                mNotificationColoringEnabled = Settings.Global.getInt(mSystemUIContext.getContentResolver(), "coloring_notification_enabled", 1) != 0;
            }
        }
    }

    @Override
    public int getQSColoringBackgroundAlpha() {
        // Maps background progress 0–100 onto an alpha of 255–0: progress 0 gives 255, and
        // progress 100 gives 0.
        return (int) ((100 - mColoringBackgroundProgress) * 2.55f);
    }

    @Override
    public float getQSColoringBlurEffectAmount() {
        return 0.30f;
    }

    /**
     * Types 0–6 select background, tile label, icon on/dim, icon off, header icon, brightness bar
     * and brightness-bar background; any other value yields 0.
     */
    @Override
    public int getQSColoringColor(int type) {
        switch (type) {
            case 0:
                return mColoringBackgroundColor;
            case 1:
                return mColoringTileLabelColor;
            case 2:
                return mColoringTileIconOnDimColor;
            case 3:
                return mColoringTileIconOffColor;
            case 4:
                return mColoringHeaderIconColor;
            case 5:
                return mColoringBrightnessBarColor;
            case 6:
                return mColoringBrightnessBarBackgroundColor;
            default:
                return 0;
        }
    }

    @Override
    public float getQSColoringDimEffectAmount() {
        return 0.30f;
    }

    @Override
    public int getVersion() {
        return 1001;
    }

    @Override
    public boolean isNotificationColoringEnabled() {
        return mNotificationColoringEnabled;
    }

    @Override
    public boolean isQSColoringBlurEffectEnabled() {
        return mBlurEffectEnabled;
    }

    @Override
    public boolean isQSColoringDimEffectEnabled() {
        return mDimEffectEnabled;
    }

    @Override
    public boolean isQSColoringEnabled() {
        return mQSColoringEnabled;
    }

    @Override
    public boolean isUserPreferOpenTheme() {
        return false;
    }

    @Override
    public void onCreate(Context SysUIContext, Context pluginContext) {
        // The version comes from the platform constant and is not queried from the host context.
        mSystemUIVersion = SPluginVersions.PLATFORM_VERSION_QSCOLORING;
        Log.d(TAG, "onCreate() : " + SPluginVersions.PLATFORM_VERSION_QSCOLORING + ", " + mSystemUIVersion);
        mSystemUIContext = SysUIContext;
        mPluginContext = pluginContext;

        IntentFilter filter = new IntentFilter();
        filter.addAction(APPLY_QSCOLORING);
        filter.addAction(APPLY_DEFAULT_QUICKPANLE);
        // With no host context, the receiver is not registered and no broadcasts arrive.
        if (mSystemUIContext != null) {
            mSystemUIContext.registerReceiver(mPluginQSColoringReceiver, filter, SPLUGIN_PERMISSION, null);
        }
        // Runs after registration, so saved settings are loaded before the host first calls any
        // getter.
        initResources();
        // Set only after initResources returns, so if loading throws, onDestroy skips cleanup.
        mIsCreated = true;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() mSystemUIContext is null ? " + (mSystemUIContext == null) + ", " + "mIsCreated:" + mIsCreated);
        if (!mIsCreated) {
            return;
        }
        try {
            if (mSystemUIContext != null) {
                // Settings are reset before the receiver is removed. An exception from either
                // call, such as unregisterReceiver rejecting a receiver that is not registered, is
                // logged and does not propagate.
                initQSColoringSettings();
                mSystemUIContext.unregisterReceiver(mPluginQSColoringReceiver);
            }
        } catch(Exception e) {
            Log.e(TAG, "Exception onDestory - " + e);
        }
    }

    @Override
    public void setCallback(Callback qsColoringCallbacks) {
        // Replaces any earlier callback. Passing null stops the receiver's pushes, because each
        // push checks for null first.
        mQSColoringCallbacks = qsColoringCallbacks;
    }

}
