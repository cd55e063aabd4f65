/*
 * Collects the tuner's settings for logging and analytics. updateValues reads them from
 * SharedPreferences and Settings.Global into fields and derives three flags from the icon
 * blacklist string. Those fields are then written to logcat by printDebugLogs, to a dump
 * PrintWriter by printDumpStateLogs, and to the AnalyticsInteractor by sendSettingLogToServer.
 * Each value there is keyed as "qstuner_prefs_" plus its id. Report methods show whatever
 * updateValues last read, or the field initializers before its first run. One instance is shared
 * through getInstance.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.R;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Set;

public class QsTunerLoggingHelper extends QStarLoggingHelperBase {

  /**
   * Each numbered group gives a preferences file, its key, the name used in logs and the analytics
   * id; groups 11, 12 and 15 share one preferences file.
   */
  private static final String PREF_NAME_10 = "systemui_qpanel_coloring_pref";
  private static final String PREF_KEY_10 = "coloring_enabled";
  private static final String SETTING_NAME_10 = "qs_coloring_enabled";
  private static final String SETTING_ID_10 = "01";

  private static final String PREF_NAME_11 = "pref_normal_coloring";
  private static final String PREF_KEY_11 = "key_normal_coloring_list";
  private static final String SETTING_NAME_11 = "qs_key_normal_coloring_list";
  private static final String SETTING_ID_11 = "02";

  private static final String PREF_NAME_12 = "pref_normal_coloring";
  private static final String PREF_KEY_12 = "key_normal_coloring_applied";
  private static final String SETTING_NAME_12 = "qs_key_normal_coloring_applied";
  private static final String SETTING_ID_12 = "03";

  private static final String PREF_NAME_13 = "pref_icon_blacklist";
  private static final String PREF_KEY_13 = "pref_icon_blacklist";
  private static final String SETTING_NAME_13 = "si_icon_blacklist";
  private static final String SETTING_ID_13 = "04";

  /**
   * Group 14 has no preference key because PREF_NAME_14 is read as a Settings.Global key in
   * updateValues.
   */
  private static final String PREF_NAME_14 = "notification_freeform_menuitem";
  private static final String SETTING_NAME_14 = "nmw_notification_freeform_menuitem";
  private static final String SETTING_ID_14 = "05";

  private static final String PREF_NAME_15 = "pref_normal_coloring";
  private static final String PREF_KEY_15 = "key_applied_coloring_type";
  private static final String SETTING_NAME_15 = "qs_key_applied_coloring_type";
  private static final String SETTING_ID_15 = "10";

  /**
   * Values 21 to 23 are not stored anywhere. They are derived from the icon blacklist string in
   * mIconBlacklist.
   */
  private static final String SETTING_NAME_21 = "qstuner_si_fusebox_on";
  /**
   * Unlike 10 to 15, ids 21 to 23 are sent to the analytics actor but printed by neither the debug
   * nor the dump output.
   */
  private static final String SETTING_ID_21 = "21";

  private static final String SETTING_NAME_22 = "qstuner_slimindicator_lock_carrier";
  private static final String SETTING_ID_22 = "22";

  private static final String SETTING_NAME_23 = "qstuner_slimindicator_home_carrier";
  private static final String SETTING_ID_23 = "23";

  private boolean mColoringEnabled = false;
  private Set<String> mNormalColoringSet = null;
  /**
   * A list copy of mNormalColoringSet, used for logging; its order is the set's iteration order.
   */
  private ArrayList<String> mNormalColoringList = null;
  private String mNormalColoringApplied = null;
  private String mIconBlacklist = null;
  private int mNotificationFreeformMenuItem = 0;
  /**
   * Holds -1 after updateValues when the key is absent, and 0 before updateValues first runs.
   */
  private int mAppliedColoringType;

  private boolean mFuseboxOn = false;
  private boolean mLockCarrier = false;
  private boolean mHomeCarrier = false;

  private static QsTunerLoggingHelper sInstance = null;

  /**
   * mContext and mActor are fields inherited from the base class; mActor is what
   * sendSettingLogToServer reports through.
   */
  private QsTunerLoggingHelper(Context context) {
    mContext = context;
    mActor = new AnalyticsInteractor(mContext);
  }

  /**
   * The first caller's context is kept for the lifetime of the process-wide instance.
   */
  public static QsTunerLoggingHelper getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new QsTunerLoggingHelper(context);
    }
    return sInstance;
  }

  @Override
  protected void printDebugLogs() {
    // Uses a fixed log tag and prefixes the version name with "V".
    Log.d("[QuickStar]QStarLoggingHelperBase", "QUICKSTAR (APP VERSION INFO)          V" + Rune.getAppQsTunerVersionName(mContext));
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_10 + "                : " + mColoringEnabled);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_11 + "        : " + mNormalColoringList);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_12 + "     : " + mNormalColoringApplied);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_13 + "                  : " + mIconBlacklist);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_14 + " : " + mNotificationFreeformMenuItem);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_15 + "       : " + mAppliedColoringType);
  }

  @Override
  protected void printDumpStateLogs(PrintWriter pw) {
    // Prints the same six values as printDebugLogs, with different padding, to the dump writer.
    pw.println(
        "QUICKSTAR (APP VERSION INFO)          V" + Rune.getAppQsTunerVersionName(mContext));
    pw.println("   " + SETTING_NAME_10 + "                  : " + mColoringEnabled);
    pw.println("   " + SETTING_NAME_11 + "          : " + mNormalColoringList);
    pw.println("   " + SETTING_NAME_12 + "       : " + mNormalColoringApplied);
    pw.println("   " + SETTING_NAME_13 + "                    : " + mIconBlacklist);
    pw.println("   " + SETTING_NAME_14 + "   : " + mNotificationFreeformMenuItem);
    pw.println("   " + SETTING_NAME_15 + "         : " + mAppliedColoringType);
  }

  @Override
  public void printLogs() {
    printDebugLogs();
  }

  @Override
  public void sendSALogs() {
    Log.d("[QuickStar]QStarLoggingHelperBase", "sendSALogs()");

    // The base class flow runs first, so the logcat lines show the field values as they stand
    // after it.
    super.sendSALogs();
    printLogs();
  }

  @Override
  protected void sendSettingLogToServer() {
    // The key for id 10 becomes "qstuner_prefs_01"; the value is passed with its own type
    // (boolean, list, String or int).
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_10, SETTING_NAME_10, mColoringEnabled);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_11, SETTING_NAME_11, mNormalColoringList);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_12, SETTING_NAME_12, mNormalColoringApplied);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_13, SETTING_NAME_13, mIconBlacklist);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_14, SETTING_NAME_14, mNotificationFreeformMenuItem);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_15, SETTING_NAME_15, mAppliedColoringType);

    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_21, SETTING_NAME_21, mFuseboxOn);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_22, SETTING_NAME_22, mLockCarrier);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_23, SETTING_NAME_23, mHomeCarrier);
  }

  @Override
  protected void updateValues() {
    // Yields false when the preference file or key is missing.
    mColoringEnabled = mContext.getSharedPreferences(PREF_NAME_10, Context.MODE_PRIVATE).getBoolean(PREF_KEY_10, false);

    mNormalColoringSet = mContext.getSharedPreferences(PREF_NAME_11, Context.MODE_PRIVATE).
        getStringSet(PREF_KEY_11, null);
    // A missing set leaves mNormalColoringList null.
    if (mNormalColoringSet != null) {
      mNormalColoringList = new ArrayList<>(mNormalColoringSet);
    } else {
      mNormalColoringList = null;
    }

    mNormalColoringApplied = mContext.getSharedPreferences(PREF_NAME_12, Context.MODE_PRIVATE).getString(PREF_KEY_12, null);
    // When the key is missing the string defaults to "rotate,headset", which contains none of the
    // derived markers tested below except through the resource strings.
    mIconBlacklist = mContext.getSharedPreferences(PREF_NAME_13, Context.MODE_PRIVATE).
        getString(PREF_KEY_13, "rotate,headset");

    // If the resolver is null, the previous value stays, which is 0 before the first successful
    // read.
    if (mContext.getContentResolver() != null) {
      mNotificationFreeformMenuItem = Settings.Global
          .getInt(mContext.getContentResolver(), PREF_NAME_14, 0);
    }

    mAppliedColoringType = mContext.getSharedPreferences(PREF_NAME_15, Context.MODE_PRIVATE).getInt(PREF_KEY_15, -1);

    // A plain substring test: "rotate,headset,fuseboxon" gives true, and so does any entry that
    // merely contains that text.
    mFuseboxOn = !TextUtils.isEmpty(mIconBlacklist) && mIconBlacklist.contains("fuseboxon");

    // The carrier keys are looked up from string resources on each call and matched as substrings
    // in the same way.
    mLockCarrier = !TextUtils.isEmpty(mIconBlacklist) && mIconBlacklist.contains(
        mContext.getString(R.string.si_db_key_lock_carrier));

    mHomeCarrier = !TextUtils.isEmpty(mIconBlacklist) && mIconBlacklist.contains(
        mContext.getString(R.string.si_db_key_home_carrier));
  }
}
