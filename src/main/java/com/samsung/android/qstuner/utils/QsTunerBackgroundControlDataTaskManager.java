/*
 * Pushes quick panel tuner settings to the system, either the user's saved choices or the
 * defaults. The constructor uses Rune.canSupportPeaceUX to pick one pair of tasks, Peace or Ohio,
 * and keeps it for the object's lifetime. applyUserData and goToOriginalData run the three updates
 * on their task in the same order: slim indicator, QS coloring, then notification multi-window.
 * getIns hands out one cached instance, and getNewIns builds a separate one.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.util.Log;

public class QsTunerBackgroundControlDataTaskManager {

  private final String TAG = "[QuickStar]" + "QsTunerBackgroundControlDataTaskManager";
  private static QsTunerBackgroundControlDataTaskManager sInstance = null;
  private Context mContext;

  /**
   * Both task fields are assigned non-null in either constructor branch: the user task re-applies
   * saved choices and the init task restores defaults.
   */
  private QsTunerBackgroundControlDataTaskBase mUserDataTask = null;
  private QsTunerBackgroundControlDataTaskBase mInitDataTask = null;

  private QsTunerBackgroundControlDataTaskManager(Context context) {
    mContext = context;

    if (Rune.canSupportPeaceUX(mContext)) {
      mUserDataTask = new QStarTaskApplyUserPeaceData(mContext);
      mInitDataTask = new QStarTaskInitOriginalPeaceData(mContext);
    } else {
      mUserDataTask = new QsTunerTaskApplyUserOhioData(mContext);
      mInitDataTask = new QsTunerTaskInitOriginalOhioData(mContext);
    }
  }

  /**
   * Only the context of the first call is kept, and later callers get that instance whatever
   * context they pass.
   */
  public static QsTunerBackgroundControlDataTaskManager getIns(Context context) {
    if (sInstance == null) {
      sInstance = new QsTunerBackgroundControlDataTaskManager(context);
    }

    return sInstance;
  }

  /**
   * Builds an instance that is not cached, so sInstance is left as it was.
   */
  public static QsTunerBackgroundControlDataTaskManager getNewIns(Context context) {
    return new QsTunerBackgroundControlDataTaskManager(context);
  }

  public void applyUserData() {
    // Applying user data is also skipped when Rune reports GoodLock as not installed.
    if (mUserDataTask != null && Rune.isInstalledGoodLock(mContext)) {
      Log.d(TAG, " applyUserData ");
      mUserDataTask.updateSlimIndicator();
      mUserDataTask.updateQSColoring();
      mUserDataTask.updateNotiMultiWindow();
    }
  }

  public void goToOriginalData() {
    if (mInitDataTask != null) {
      Log.d(TAG, " goToOriginalData ");
      mInitDataTask.updateSlimIndicator();
      mInitDataTask.updateQSColoring();
      mInitDataTask.updateNotiMultiWindow();
    }
  }
}
