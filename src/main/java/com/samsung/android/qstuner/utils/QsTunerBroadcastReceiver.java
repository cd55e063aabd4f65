/*
 * Reacts to package add, change, replace and remove broadcasts for the tuner, GoodLock and
 * LockStar packages. On Rio-capable devices, only a replacement of the tuner or GoodLock has an
 * effect: six settings are restored through QStarRestoreUserRioData. Otherwise a change or
 * replacement re-applies user data, and for LockStar that happens after a ten-second delay.
 * Removing GoodLock outright resets the defaults, while removing LockStar re-applies user data.
 * The Rune check and the restorer use the constructor's context, whereas the task manager gets the
 * context passed to onReceive.
 */
package com.samsung.android.qstuner.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public class QsTunerBroadcastReceiver extends BroadcastReceiver {

  public static final String PACKAGE_QSTUNER = "com.samsung.android.qstuner";
  public static final String PACKAGE_GOODLOCK = "com.samsung.android.goodlock";
  public static final String PACKAGE_LOCKSTAR = "com.samsung.systemui.lockstar";

  private static final String TAG = "[QuickStar]QsTunerBroadcastReceiver";
  /**
   * Delay in milliseconds, so 10000 means the LockStar re-apply runs ten seconds after the
   * broadcast.
   */
  private static final int DELAY_LOCKSTAR_UPDATED = 10000;

  /**
   * new Handler() binds to the Looper of the thread that constructs this receiver, and the delayed
   * work runs there.
   */
  private Handler mHandler = new Handler();
  private Context mContext = null;
  private QStarRestoreUserRioData mRestoreUserRioData = null;

  public QsTunerBroadcastReceiver(Context context) {
    mContext = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null || intent == null) {
      return;
    }

    String action = intent.getAction();
    // Package broadcasts carry a "package:" URI, so "package:com.samsung.android.goodlock" yields
    // "com.samsung.android.goodlock".
    String pkgName = intent.getData().getSchemeSpecificPart();

    // This check only gates logging; every branch below compares the package name again.
    if (PACKAGE_QSTUNER.equals(pkgName) || PACKAGE_GOODLOCK.equals(pkgName)
        || PACKAGE_LOCKSTAR.equals(pkgName)) {
      Log.d(TAG, "onReceive - action:" + action + ",  pkgName: " + pkgName);
    }

    if (Rune.canSupportRioUX(mContext)) {
      if (Intent.ACTION_PACKAGE_REPLACED.equals(action) && (PACKAGE_QSTUNER.equals(pkgName)
          || PACKAGE_GOODLOCK.equals(pkgName))) {

        // A fresh restorer is built for each matching broadcast, and its six restores run in this
        // fixed order.
        mRestoreUserRioData = new QStarRestoreUserRioData(mContext);
        mRestoreUserRioData.restoreSlimIndicator();
        mRestoreUserRioData.restoreNotiSortOrder();
        mRestoreUserRioData.restoreQsTileLayoutCustomMatrix();
        mRestoreUserRioData.restoreFullQsExpanded();
        mRestoreUserRioData.restoreNotiApplyWallpaperTheme();
        mRestoreUserRioData.restoreIndicatorClockDateFormat();
      }
    } else {
      if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
          || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {

        if (PACKAGE_QSTUNER.equals(pkgName) || PACKAGE_GOODLOCK.equals(pkgName)) {
          QsTunerBackgroundControlDataTaskManager.getIns(context).applyUserData();
        }

        if (PACKAGE_LOCKSTAR.equals(pkgName)) {
          // The lambda captures action, pkgName and context, and uses the cached manager once the
          // delay ends.
          mHandler.postDelayed(() -> {
            Log.d(TAG, "mHandler.postDelayed - action:" + action + ",  pkgName: " + pkgName
                + " LOCKSTAR UPDATED and mApplyUserDataTask.execute();");
            QsTunerBackgroundControlDataTaskManager.getIns(context).applyUserData();
          }, DELAY_LOCKSTAR_UPDATED);
        }
      } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
        // EXTRA_REPLACING is true when the removal is part of an update that is followed by a
        // REPLACED broadcast, so defaults are reset only when GoodLock is really uninstalled.
        if (PACKAGE_GOODLOCK.equals(pkgName)
            && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
          QsTunerBackgroundControlDataTaskManager.getIns(context).goToOriginalData();
        } else if (PACKAGE_LOCKSTAR.equals(pkgName)) {
          QsTunerBackgroundControlDataTaskManager.getIns(context).applyUserData();
        } else if (PACKAGE_QSTUNER.equals(pkgName)) {
        }
      }
    }
  }
}
