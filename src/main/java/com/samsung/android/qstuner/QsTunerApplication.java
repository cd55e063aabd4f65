/*
 * Sets up process-wide logging and diagnostics when the application starts: the GLogger global
 * level goes to DEBUG first, then DiagMonitor gets a service id and is enabled.
 */
package com.samsung.android.qstuner;

import android.app.Application;
import android.util.Log;

import com.samsung.android.gtscell.log.GLogger;

import diagmon.DiagMonitor;

public class QsTunerApplication extends Application {

    private static final String TAG = "QsTunerApplication";
    private static final String DIAGMON_SERVICE_ID = "YOUR_DIAGMON_SERVICE_ID";

    private void setDiagmon() {
        // The service id is registered before enable is called.
        DiagMonitor.setServiceId(getApplicationContext(), DIAGMON_SERVICE_ID);
        DiagMonitor.enable(getApplicationContext());
    }

    private void setGtsLogLevel() {
        Log.d(TAG, "GLogger.getGlobal().setLevel(GLogger.Level.DEBUG).debug(onCreate)");
        GLogger.getGlobal().setLevel(GLogger.Level.DEBUG).debug("onCreate");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setGtsLogLevel();
        setDiagmon();
    }
}
