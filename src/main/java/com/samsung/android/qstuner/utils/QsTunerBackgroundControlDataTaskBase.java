/*
 * Runs three overridable hooks, coloring, slim indicator and notification popup button, in that
 * order on an AsyncTask background thread. Subclasses fill in the hooks and callers start the work
 * with executeTask.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public abstract class QsTunerBackgroundControlDataTaskBase extends AsyncTask {
    private static final String TAG = "QsTunerBackgroundControlDataTaskBase";
    protected Context mContext;

    @Override
    protected Object doInBackground(Object[] parameters) {
        // One exception aborts the hooks that follow it and is only logged.
        try {
            updateQSColoring();
            updateSlimIndicator();
            updateNotiMultiWindow();
            return null;
        } catch (Exception e) {
            Log.e(TAG, "doInBackground Exception !! " + e);
            return null;
        }
    }

    public void executeTask() {
        try {
            // AsyncTask throws if the same instance is executed a second time; that exception is
            // logged here instead of reaching the caller.
            execute();
        } catch (Exception e) {
            Log.e(TAG, "Exception executeTask()" + e);
        }
    }

    protected void updateNotiMultiWindow() {
    }

    protected void updateQSColoring() {
    }

    protected void updateSlimIndicator() {
    }

    public QsTunerBackgroundControlDataTaskBase(Context context) {
        this.mContext = context;
    }
}
