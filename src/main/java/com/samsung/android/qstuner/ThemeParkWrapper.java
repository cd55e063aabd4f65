/*
 * Binds the theme app's service by action and explicit package with BIND_AUTO_CREATE, wraps the
 * returned binder as IThemeManager and hands it to the listener through a main-looper Handler.
 * mServiceConnection is non-null only between a successful bind and disconnect, so disconnect is
 * harmless after a failed bind or a second call.
 */
package com.samsung.android.qstuner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.samsung.android.thememanager.IThemeManager;

/**
 * Binds the theme app's theme-manager service and hands the interface to an
 * OnThemeManagerConnectedListener on the main thread. One wrapper serves one connection; disconnect
 * unbinds it.
 */
public class ThemeParkWrapper {
    private static final String TAG = "ThemeParkWrapper";
    public static final String THEME_MANAGER_PACKAGE = "com.samsung.android.themedesigner";
    public static final String THEME_MANAGER_ACTION = IThemeManager.DESCRIPTOR;

    public interface OnThemeManagerConnectedListener {
        void onConnected(IThemeManager themeManager);
    }

    private final Activity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection mServiceConnection;

    public ThemeParkWrapper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Binding goes through the application context, so it is not tied to the activity's lifetime.
     * unbindService must use that same context.
     */
    public void connect(OnThemeManagerConnectedListener listener) {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                IThemeManager themeManager = IThemeManager.Stub.asInterface(service);
                // Posted rather than called in place, so the listener runs later as a separate
                // message on the main thread.
                mMainHandler.post(() -> listener.onConnected(themeManager));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected " + name);
            }
        };
        Intent intent = new Intent(THEME_MANAGER_ACTION).setPackage(THEME_MANAGER_PACKAGE);
        if (!mActivity.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            Log.w(TAG, "theme manager service not found");
            // Cleared so disconnect does not pass unbindService a connection that was never bound,
            // which Android rejects with an IllegalArgumentException.
            mServiceConnection = null;
        }
    }

    public void disconnect(OnThemeManagerConnectedListener listener) {
        if (mServiceConnection != null) {
            mActivity.getApplicationContext().unbindService(mServiceConnection);
            mServiceConnection = null;
        }
    }
}
