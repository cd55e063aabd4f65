/*
 * Plugin entry point loaded by the system UI through the slim-indicator plugin interface at
 * version 1003. onCreate stores both contexts, builds the callback and model, and watches the
 * global setting "notification_freeform_menuitem". onDestroy undoes this only after a successful
 * onCreate. It clears the secure "icon_blacklist" setting, sets that global setting to 0 and
 * unregisters the observer.
 */
package com.samsung.android.qstuner.slimindicator;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.samsung.android.qstuner.SPluginLogicHelper;
import com.samsung.systemui.splugins.annotations.Requires;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBox;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorBoxCallback;
import com.samsung.systemui.splugins.slimindicator.SPluginSlimIndicatorModel;

/**
 * This version must equal the one returned by getVersion.
 */
@Requires(target = SPluginSlimIndicatorBox.class, version = 1003)
public class SlimIndicatorBox implements SPluginSlimIndicatorBox {
    private static final String TAG = "SlimIndicatorBox";

    private Context mPluginContext;
    private SlimIndicatorModel mBoxModel;
    private SlimIndicatorBoxCallback mBoxCallback;

    Context mSysUIContext;

    private boolean mIsCreated = false;

    Handler mHandler = new Handler();
    /**
     * Built in the field initializer, which depends on mHandler being declared above so that it is
     * non-null here.
     */
    private ContentObserver mNMWObserver = new SlimIndicatorBoxObserver(this, mHandler);

    public SlimIndicatorBox() {
        SPluginLogicHelper.callMeInConstructor("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
    }

    @Override
    public String getBlackListDB() {
        return null;
    }

    @Override
    public SPluginSlimIndicatorBoxCallback getBoxCallback() {
        return null;
    }

    @Override
    public SPluginSlimIndicatorModel getModel() {
        return null;
    }

    @Override
    public int getVersion() {
        return 1003;
    }

    @Override
    public void onCreate(Context sysUIContext, Context pluginContext) {
        Log.d(TAG, "onCreate()");

        mSysUIContext = sysUIContext;
        mPluginContext = pluginContext;

        mBoxCallback = new SlimIndicatorBoxCallback();
        mBoxModel = new SlimIndicatorModel();

        // Observer
        if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
            mSysUIContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor("notification_freeform_menuitem"), false, mNMWObserver);
        }

        mIsCreated = true;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() mIsCreated:"+mIsCreated);

        // Guards against a second call to onDestroy and against one made before onCreate.
        if (mIsCreated == false) return;

        // Any exception from the three resets is logged, and mIsCreated is still cleared
        // afterwards.
        try {
            if (mSysUIContext != null && mSysUIContext.getContentResolver() != null) {
                // 1. Rollback SlimIndicator DB
                Log.d(TAG, "ROLLBACK SlimIndicator And NotiMultiWindow DB!");
                Settings.Secure.putString(mSysUIContext.getContentResolver(), "icon_blacklist", null);

                // 2. Rollback NotificationMultiWindow DB
                Settings.Global.putInt(mSysUIContext.getContentResolver(), "notification_freeform_menuitem", 0x0);

                // 3. Unregister Observer
                mSysUIContext.getContentResolver().unregisterContentObserver(mNMWObserver);
            }
        } catch (Exception e) {
            Log.e(TAG, "SlimIndicator onDestory - " + e);
        }



        mIsCreated = false;
    }
}
