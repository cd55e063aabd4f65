/*
 * Sends analytics records to a separate app's content provider through ContentResolver.call. The
 * method string names the kind of record, and the extras Bundle carries its fields. Each public
 * method builds a new Bundle under fixed key names and hands it to sendData, which discards the
 * result and swallows any failure. Callers therefore get no confirmation and never see an
 * exception from logging.
 */
package com.samsung.android.qstuner.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class AnalyticsInteractor {
  /**
   * Only the authority part identifies the receiving provider; the URI is parsed again on every
   * send.
   */
  private static final String GOODLOCK_ANALYTICS_PROVIDER_URI =
      "content://com.samsung.android.goodlock.analyticsprovider";
  /**
   * Passed as the method argument of the call, so the provider chooses a builder by these exact
   * strings; event, screen-view, setting and setting-removal records each use one.
   */
  private static final String METHOD_EVENT_BUILDER = "SA.EventBuilder";
  private static final String METHOD_SCREEN_VIEW_BUILDER = "SA.ScreenViewBuilder";
  private static final String METHOD_SETTING_PREF_BUILDER = "SA.SettingPrefBuilder";
  private static final String METHOD_SETTING_PREF_BUILDER_REMOVE =
      "SA.SettingPrefBuilder.Remove";

  private static final String BUNDLE_EVENT_NAME = "EventName";
  private static final String BUNDLE_EVENT_DETAIL = "EventDetail";
  private static final String BUNDLE_EVENT_VALUE = "EventValue";

  private static final String BUNDLE_SCREEN_ID = "ScreenID";
  private static final String BUNDLE_SCREEN_NAME = "ScreenName";

  private static final String BUNDLE_SETTING_ID = "SettingID";
  private static final String BUNDLE_SETTING_NAME = "SettingName";
  /**
   * Each value type has its own key, so the receiver can tell the type from the key alone. The
   * sendSettingLog overload, and with it the key, is picked by the argument's static Java type.
   * For example, a literal 3 goes to SettingValueInt and 3L goes to SettingValueLong.
   */
  private static final String BUNDLE_SETTING_VALUE_BOOLEAN = "SettingValueBoolean";
  private static final String BUNDLE_SETTING_VALUE_INT = "SettingValueInt";
  private static final String BUNDLE_SETTING_VALUE_LONG = "SettingValueLong";
  private static final String BUNDLE_SETTING_VALUE_FLOAT = "SettingValueFloat";
  private static final String BUNDLE_SETTING_VALUE_STRING = "SettingValueString";
  private static final String BUNDLE_SETTING_VALUE_STRING_SET = "SettingValueStringSet";
  /**
   * Used only to reach the ContentResolver at send time, so it must still be valid whenever a log
   * is sent.
   */
  Context mContext;

  public AnalyticsInteractor(Context context) {
    mContext = context;
  }

  /**
   * This overload leaves the EventValue key out of the Bundle entirely instead of sending a
   * default number.
   */
  public void sendEventLog(String eventName, String eventDetail) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_EVENT_NAME, eventName);
    extras.putString(BUNDLE_EVENT_DETAIL, eventDetail);
    sendData(METHOD_EVENT_BUILDER, extras);
  }

  public void sendEventLog(String eventName, String eventDetail, long eventValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_EVENT_NAME, eventName);
    extras.putString(BUNDLE_EVENT_DETAIL, eventDetail);
    extras.putLong(BUNDLE_EVENT_VALUE, eventValue);
    sendData(METHOD_EVENT_BUILDER, extras);
  }

  public void sendScreenLog(String screenID, String screenName) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SCREEN_ID, screenID);
    extras.putString(BUNDLE_SCREEN_NAME, screenName);
    sendData(METHOD_SCREEN_VIEW_BUILDER, extras);
  }

  public void sendSettingLog(String settingID, String settingName, boolean settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putBoolean(BUNDLE_SETTING_VALUE_BOOLEAN, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  public void sendSettingLog(String settingID, String settingName, int settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putInt(BUNDLE_SETTING_VALUE_INT, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  public void sendSettingLog(String settingID, String settingName, long settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putLong(BUNDLE_SETTING_VALUE_LONG, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  public void sendSettingLog(String settingID, String settingName, float settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putFloat(BUNDLE_SETTING_VALUE_FLOAT, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  public void sendSettingLog(String settingID, String settingName, String settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putString(BUNDLE_SETTING_VALUE_STRING, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  /**
   * The list is stored under the StringSet key even though the value is an ArrayList, so order and
   * duplicates go to the receiver unchanged.
   */
  public void sendSettingLog(
      String settingID, String settingName, ArrayList<String> settingValue) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingID);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    extras.putStringArrayList(BUNDLE_SETTING_VALUE_STRING_SET, settingValue);
    sendData(METHOD_SETTING_PREF_BUILDER, extras);
  }

  /**
   * Sends only the id and name, with no value key, under the removal method.
   */
  public void removeSettingLog(String settingId, String settingName) {
    Bundle extras = new Bundle();
    extras.putString(BUNDLE_SETTING_ID, settingId);
    extras.putString(BUNDLE_SETTING_NAME, settingName);
    sendData(METHOD_SETTING_PREF_BUILDER_REMOVE, extras);
  }

  /**
   * Every exception is caught and ignored, including the one ContentResolver raises when no
   * provider is installed for the authority. Logging therefore has no effect on the caller beyond
   * the attempt.
   */
  private void sendData(String method, Bundle data) {
    try {
      mContext
          .getContentResolver()
          .call(Uri.parse(GOODLOCK_ANALYTICS_PROVIDER_URI), method, null, data);
    } catch (Exception ignored) {
    }
  }
}
