package com.samsung.android.qstuner.utils;

import android.content.Context;

import java.io.PrintWriter;

/**
 * QStarLoggingHelperBase provides abstract methods for logging, which need to inherit from PEACE
 * App and the other.
 */
public abstract class QStarLoggingHelperBase {
  public static final String TAG = "[QuickStar]QStarLoggingHelperBase";
  public static final String QSTUNER_SETTING_ID = "qstuner_prefs_";

  public Context mContext;
  public AnalyticsInteractor mActor;

  /**
   * Returns the V2 helper when Peace UX is supported, otherwise the older helper.
   */
  public static QStarLoggingHelperBase getInst(Context context) {
    if (Rune.canSupportPeaceUX(context)) {
      return QStarLoggingV2HelperImpl.getInst(context);
    } else {
      return QsTunerLoggingHelper.getInstance(context);
    }
  }

  /** Update values for logging. */
  protected abstract void updateValues();

  /** Print logs for debugging */
  protected abstract void printDebugLogs();

  /** Print dump state logs */
  protected abstract void printDumpStateLogs(PrintWriter pw);

  /** Send SA logs */
  protected abstract void sendSettingLogToServer();

  /**
   * Each public entry point refreshes the values first, so the output reflects the current state
   * rather than a stale one.
   */
  public void printDumpLogs(PrintWriter pw) {
    updateValues();
    printDumpStateLogs(pw);
  }

  public void printLogs() {
    updateValues();
    printDebugLogs();
  }

  public void sendSALogs() {
    updateValues();
    sendSettingLogToServer();
  }
}
