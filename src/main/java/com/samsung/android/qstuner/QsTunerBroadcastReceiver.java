/*
 * Reacts to package change, replace and remove broadcasts for three packages by starting either
 * the task that re-applies stored settings or the task that restores defaults. Tasks are created
 * lazily and kept in fields. The Context from the latest broadcast is kept in mContext for the
 * tasks and for the delayed Runnable.
 */
package com.samsung.android.qstuner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public class QsTunerBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "QsTunerBroadcastReceiver";
    private static final String PACKAGE_QSTUNER = "com.samsung.android.qstuner";
    private static final String PACKAGE_GOODLOCK = "com.samsung.android.goodlock";
    private static final String PACKAGE_LOCKSTAR = "com.samsung.systemui.lockstar";

    private Context mContext;

    private ApplyUserDataTask mApplyUserDataTask = null;
    private GoToOriginalTask mGoToOriginalTask = null;

    private Handler mHandler = new Handler();

    /**
     * Wait in milliseconds (10 seconds) before re-applying after the lockstar package is changed
     * or replaced.
     */
    private static final int DELAY_LOCKSTAR_UPDATED = 10000;

    @Override
	public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        mContext = context;

		final String action = intent.getAction();
		// The package name is the scheme-specific part of the data URI, so package:com.example
		// gives com.example.
		final String pkgName = intent.getData().getSchemeSpecificPart();

		if (PACKAGE_QSTUNER.equals(pkgName) || PACKAGE_GOODLOCK.equals(pkgName) || PACKAGE_LOCKSTAR.equals(pkgName)) {
            Log.d(TAG, "onReceive - action:" + action + ",  pkgName: " + pkgName);
		}

		if (Intent.ACTION_PACKAGE_CHANGED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			if (PACKAGE_QSTUNER.equals(pkgName) || PACKAGE_GOODLOCK.equals(pkgName)) {
                if (mApplyUserDataTask == null) {
                    mApplyUserDataTask = new ApplyUserDataTask(mContext);
                }
                mApplyUserDataTask.execute();
			}
			// This package's update is re-applied only after DELAY_LOCKSTAR_UPDATED. action and
			// pkgName are final so the Runnable can still log them when it runs.
			if (PACKAGE_LOCKSTAR.equals(pkgName)) {
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        if (mApplyUserDataTask == null) {
                            mApplyUserDataTask = new ApplyUserDataTask(mContext);
                        }
                        Log.d(TAG, "mHandler.postDelayed - action:" + action + ",  pkgName: " + pkgName +" LOCKSTAR UPDATED and mApplyUserDataTask.execute();");
                        mApplyUserDataTask.execute();
                    }
                }, DELAY_LOCKSTAR_UPDATED);
			}
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			// A removal flagged EXTRA_REPLACING is part of an update and is followed by a replace
			// broadcast, so defaults are restored only on a real uninstall. A replacing removal of
			// this package matches no branch and does nothing.
			if (PACKAGE_GOODLOCK.equals(pkgName) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                if (mGoToOriginalTask == null) {
                    mGoToOriginalTask = new GoToOriginalTask(mContext);
                }
                mGoToOriginalTask.execute();
			} else if (PACKAGE_LOCKSTAR.equals(pkgName)) {
                if (mApplyUserDataTask == null) {
                    mApplyUserDataTask = new ApplyUserDataTask(mContext);
                }
                mApplyUserDataTask.execute();
			} else if (PACKAGE_QSTUNER.equals(pkgName)) {
            }
		}
	}
}
