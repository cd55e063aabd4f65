package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.R;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Set;

/**
 * Snapshot of QuickStar preferences and settings. updateValues fills the fields, which are then
 * logged or sent with the key "qstuner_prefs_" + id.
 */
public class QsTunerLoggingHelper extends QStarLoggingHelperBase {

  private static final String PREF_NAME_10 = "systemui_qpanel_coloring_pref";
  private static final String PREF_KEY_10 = "coloring_enabled";
  private static final String SETTING_NAME_10 = "qs_coloring_enabled";
  private static final String SETTING_ID_10 = "01";

  private static final String PREF_NAME_11 = "pref_normal_coloring";
  private static final String PREF_KEY_11 = "key_normal_coloring_list";
  private static final String SETTING_NAME_11 = "qs_key_normal_coloring_list";
  private static final String SETTING_ID_11 = "02";

  /**
   * PREF_NAME_11, PREF_NAME_12 and PREF_NAME_15 are the same preference file with different keys.
   */
  private static final String PREF_NAME_12 = "pref_normal_coloring";
  private static final String PREF_KEY_12 = "key_normal_coloring_applied";
  private static final String SETTING_NAME_12 = "qs_key_normal_coloring_applied";
  private static final String SETTING_ID_12 = "03";

  private static final String PREF_NAME_13 = "pref_icon_blacklist";
  private static final String PREF_KEY_13 = "pref_icon_blacklist";
  private static final String SETTING_NAME_13 = "si_icon_blacklist";
  private static final String SETTING_ID_13 = "04";

  /**
   * Read as a Settings.Global key, not as a preference file name.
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
   * mValue13.
   */
  private static final String SETTING_NAME_21 = "qstuner_si_fusebox_on";
  private static final String SETTING_ID_21 = "21";

  private static final String SETTING_NAME_22 = "qstuner_slimindicator_lock_carrier";
  private static final String SETTING_ID_22 = "22";

  private static final String SETTING_NAME_23 = "qstuner_slimindicator_home_carrier";
  private static final String SETTING_ID_23 = "23";

  private boolean mValue10 = false;
  private Set<String> mValueRow11 = null;
  private ArrayList<String> mValue11 = null;
  private String mValue12 = null;
  private String mValue13 = null;
  private int mValue14 = 0;
  /**
   * Holds -1 when the key is absent.
   */
  private int mValue15;

  private boolean mValue21 = false;
  private boolean mValue22 = false;
  private boolean mValue23 = false;

  private static QsTunerLoggingHelper sInstance = null;

  private QsTunerLoggingHelper(Context context) {
    mContext = context;
    mActor = new AnalyticsInteractor(mContext);
  }

  /**
   * Not synchronized. The first caller's context is kept.
   */
  public static QsTunerLoggingHelper getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new QsTunerLoggingHelper(context);
    }
    return sInstance;
  }

  @Override
  protected void printDebugLogs() {
    // Debug and dump output cover only values 10 to 15. Values 21 to 23 are sent but never
    // printed.
    Log.d("[QuickStar]QStarLoggingHelperBase", "QUICKSTAR (APP VERSION INFO)          V" + Rune.getAppQsTunerVersionName(mContext));
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_10 + "                : " + mValue10);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_11 + "        : " + mValue11);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_12 + "     : " + mValue12);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_13 + "                  : " + mValue13);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_14 + " : " + mValue14);
    Log.d("[QuickStar]QStarLoggingHelperBase", "   " + SETTING_NAME_15 + "       : " + mValue15);
  }

  @Override
  protected void printDumpStateLogs(PrintWriter pw) {
    pw.println(
        "QUICKSTAR (APP VERSION INFO)          V" + Rune.getAppQsTunerVersionName(mContext));
    pw.println("   " + SETTING_NAME_10 + "                  : " + mValue10);
    pw.println("   " + SETTING_NAME_11 + "          : " + mValue11);
    pw.println("   " + SETTING_NAME_12 + "       : " + mValue12);
    pw.println("   " + SETTING_NAME_13 + "                    : " + mValue13);
    pw.println("   " + SETTING_NAME_14 + "   : " + mValue14);
    pw.println("   " + SETTING_NAME_15 + "         : " + mValue15);
  }

  @Override
  public void printLogs() {
    printDebugLogs();
  }

  @Override
  public void sendSALogs() {
    Log.d("[QuickStar]QStarLoggingHelperBase", "sendSALogs()");

    super.sendSALogs();
    printLogs();
  }

  @Override
  protected void sendSettingLogToServer() {
    // Ids do not follow the constant suffix: SETTING_ID_10 "01" gives "qstuner_prefs_01", and
    // SETTING_ID_15 gives "qstuner_prefs_10".
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_10, SETTING_NAME_10, mValue10);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_11, SETTING_NAME_11, mValue11);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_12, SETTING_NAME_12, mValue12);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_13, SETTING_NAME_13, mValue13);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_14, SETTING_NAME_14, mValue14);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_15, SETTING_NAME_15, mValue15);

    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_21, SETTING_NAME_21, mValue21);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_22, SETTING_NAME_22, mValue22);
    mActor.sendSettingLog("qstuner_prefs_" + SETTING_ID_23, SETTING_NAME_23, mValue23);
  }

  @Override
  protected void updateValues() {
    mValue10 = mContext.getSharedPreferences(PREF_NAME_10, 0).getBoolean(PREF_KEY_10, false);

    mValueRow11 = mContext.getSharedPreferences(PREF_NAME_11, 0).
        getStringSet(PREF_KEY_11, null);
    // A missing set leaves mValue11 null.
    if (mValueRow11 != null) {
      mValue11 = new ArrayList<>(mValueRow11);
    } else {
      mValue11 = null;
    }

    mValue12 = mContext.getSharedPreferences(PREF_NAME_12, 0).getString(PREF_KEY_12, null);
    // Falls back to "rotate,headset", which contains none of the tokens checked below, so values
    // 21 to 23 read false.
    mValue13 = mContext.getSharedPreferences(PREF_NAME_13, 0).
        getString(PREF_KEY_13, "rotate,headset");

    if (mContext.getContentResolver() != null) {
      mValue14 = Settings.Global
          .getInt(mContext.getContentResolver(), PREF_NAME_14, 0);
    }

    mValue15 = mContext.getSharedPreferences(PREF_NAME_15, 0).getInt(PREF_KEY_15, -1);

    // Plain substring matches. A token is found even inside a longer entry.
    mValue21 = !TextUtils.isEmpty(mValue13) && mValue13.contains("fuseboxon");

    mValue22 = !TextUtils.isEmpty(mValue13) && mValue13.contains(
        mContext.getString(R.string.si_db_key_lock_carrier));

    mValue23 = !TextUtils.isEmpty(mValue13) && mValue13.contains(
        mContext.getString(R.string.si_db_key_home_carrier));
  }
}
