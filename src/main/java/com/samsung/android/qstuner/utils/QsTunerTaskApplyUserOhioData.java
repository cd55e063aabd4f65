/*
 * Re-applies the user's saved Ohio settings. Each update method schedules its work 50 ms later on
 * a Handler bound to the constructing thread's Looper. Notification multi-window copies an int
 * preference into Settings.Global. QS coloring delegates to QSColoringSettings. The slim indicator
 * builds an icon blacklist string and broadcasts it to system UI. mSettingDB and mPrefDB carry the
 * slim indicator values from updateSlimIndicator to mRunnableSendBR.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.ohio.coloring.QSColoringSettings;

public class QsTunerTaskApplyUserOhioData extends QsTunerBackgroundControlDataTaskBase {

  private final static String TAG = "[QuickStar]" + "QsTunerTaskApplyUserOhioData";
  private Handler mHandler = new Handler();

  private String mSettingDB = null;
  private String mPrefDB = null;

  public QsTunerTaskApplyUserOhioData(Context context) {
    super(context);
  }

  /**
   * Returns false, not defValue, when the name or key is empty.
   */
  private boolean readBooleanPreference(String name, String key, boolean defValue) {

    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
      return false;
    }

    return mContext.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
  }

  private int readIntPreferences(String name, String key, int defValue) {
    return mContext.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defValue);
  }

  private String readStringPreferences(String name, String key, String defValue) {
    return mContext.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
  }

  @Override
  protected void updateNotiMultiWindow() {
    Log.d(TAG, "updateNotiMultiWindow()");

    mHandler.postDelayed(
        () -> {
          // Copies the stored int into the Global setting of the same key, writing 0 when the
          // preference is absent.
          int enabled = readIntPreferences("notification_multi_window", "notification_freeform_menuitem", 0);
          Settings.Global.putInt(mContext.getContentResolver(), "notification_freeform_menuitem", enabled);
        },50);
  }

  @Override
  protected void updateQSColoring() {
    Log.d(TAG, "updateQSColoring()");
    mHandler.postDelayed(
        () -> {
          QSColoringSettings qsColorSettings = new QSColoringSettings(mContext);
          qsColorSettings.applyColoringforApplicationUpdated();
        }, 50);

  }

  @Override
  protected void updateSlimIndicator() {
    Log.d(TAG, "updateSlimIndicator()");
    // Every result starts from the base list "rotate,headset".
    StringBuilder sb = new StringBuilder("rotate,headset");

    mPrefDB = readStringPreferences("pref_icon_blacklist", "pref_icon_blacklist",
          "rotate,headset");

    // The saved string is appended only if it contains "fuseboxon": a pref of
    // "rotate,headset,fuseboxon" gives "rotate,headset,rotate,headset,fuseboxon", and any other
    // pref leaves just "rotate,headset".
    if (!TextUtils.isEmpty(mPrefDB)) {
      if (mPrefDB.contains("fuseboxon")) {
          sb.append("," + mPrefDB);
      }
    }
    mSettingDB = sb.toString();

    // Removing the pending runnable first turns rapid repeated calls into one broadcast that
    // carries the latest mSettingDB.
    mHandler.removeCallbacks(mRunnableSendBR);
    mHandler.postDelayed(mRunnableSendBR, 50);
  }

  /**
   * Reads mSettingDB and mPrefDB when it runs, not when it is posted.
   */
  protected Runnable mRunnableSendBR = () -> {
    Intent intent = new Intent("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR");
    intent.setPackage("com.android.systemui");
    intent.putExtra("iconblacklist", mSettingDB);
    mContext.sendBroadcast(intent);
    Log.d(TAG, "Send Broadcast From Receiver To Mother (DB:" + mSettingDB
        + ", Pref:" + mPrefDB + ")");
  };
}
