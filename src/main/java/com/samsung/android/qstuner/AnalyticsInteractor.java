/*
 * Forwards analytics records to an external content provider by packing each record into a Bundle
 * and calling the provider method named for the record kind. Every public method builds a fresh
 * Bundle with fixed keys and hands it to sendData, which makes the one ContentResolver.call. No
 * state is shared between calls beyond the construction Context, so calls may come in any order.
 */
package com.samsung.android.qstuner;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class AnalyticsInteractor {
    /**
     * The URI is parsed on every send, and if no installed provider holds this authority the call
     * fails quietly inside sendData.
     */
    private static final String GOODLOCK_ANALYTICS_PROVIDER_URI = "content://com.samsung.android.goodlock.analyticsprovider";
    /**
     * Each method string selects a kind of record on the provider side, and each public method
     * below passes exactly one of them.
     */
    private static final String METHOD_SCREEN_VIEW_BUILDER = "SA.ScreenViewBuilder";
    private static final String METHOD_SETTING_PREF_BUILDER = "SA.SettingPrefBuilder";
    private static final String METHOD_SETTING_PREF_BUILDER_REMOVE = "SA.SettingPrefBuilder.Remove";
    private static final String METHOD_EVENT_BUILDER = "SA.EventBuilder";

    /**
     * These are the keys the provider reads. Screen, setting and event records each have their own
     * ID and name pair, and setting values use one key per Java type so the receiver can tell the
     * types apart.
     */
    private static final String BUNDLE_SCREEN_ID = "ScreenID";
    private static final String BUNDLE_SCREEN_NAME = "ScreenName";
    private static final String BUNDLE_SETTING_ID = "SettingID";
    private static final String BUNDLE_SETTING_NAME = "SettingName";
    private static final String BUNDLE_EVENT_NAME = "EventName";
    private static final String BUNDLE_EVENT_DETAIL = "EventDetail";
    private static final String BUNDLE_SETTING_VALUE_STRING = "SettingValueString";
    private static final String BUNDLE_SETTING_VALUE_LONG = "SettingValueLong";
    private static final String BUNDLE_SETTING_VALUE_BOOLEAN = "SettingValueBoolean";
    private static final String BUNDLE_SETTING_VALUE_FLOAT = "SettingValueFloat";
    private static final String BUNDLE_SETTING_VALUE_STRING_SET = "SettingValueStringSet";
    private static final String BUNDLE_SETTING_VALUE_INT = "SettingValueInt";
    private static final String BUNDLE_EVENT_VALUE = "EventValue";

    /**
     * Used only to reach a ContentResolver.
     */
    Context mContext;

    public AnalyticsInteractor(Context context) {
        mContext = context;
    }

    /**
     * str is the provider method name and bundle its extras; the arg is null, so all data travels
     * in the bundle. Every exception is dropped, including the IllegalArgumentException raised for
     * an unknown authority, so a send never reaches the caller as an error and never reports
     * failure.
     */
    private void sendData(String str, Bundle bundle) {
        try {
            this.mContext.getContentResolver().call(Uri.parse(GOODLOCK_ANALYTICS_PROVIDER_URI), str, null, bundle);
        } catch (IllegalArgumentException unused) {
        } catch (Exception unused2) {
        }
    }

    public void sendEventLog(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EVENT_NAME, str);
        bundle.putString(BUNDLE_EVENT_DETAIL, str2);
        sendData(METHOD_EVENT_BUILDER, bundle);
    }

    /**
     * Same as the two-argument form, plus a numeric value under the event value key.
     */
    public void sendEventLog(String str, String str2, long j) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EVENT_NAME, str);
        bundle.putString(BUNDLE_EVENT_DETAIL, str2);
        bundle.putLong(BUNDLE_EVENT_VALUE, j);
        sendData(METHOD_EVENT_BUILDER, bundle);
    }

    /**
     * Sends only the ID and name to the remove method, with no value key.
     */
    public void removeSettingLog(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        sendData(METHOD_SETTING_PREF_BUILDER_REMOVE, bundle);
    }

    public void sendScreenLog(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SCREEN_ID, str);
        bundle.putString(BUNDLE_SCREEN_NAME, str2);
        sendData(METHOD_SCREEN_VIEW_BUILDER, bundle);
    }

    /**
     * The sendSettingLog overloads differ only in the value key. Java picks the overload by the
     * static argument type, so sendSettingLog(id, name, 5) stores an int, 5L stores a long and 5f
     * stores a float, each under a different key.
     */
    public void sendSettingLog(String str, String str2, float f) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putFloat(BUNDLE_SETTING_VALUE_FLOAT, f);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }

    public void sendSettingLog(String str, String str2, int i) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putInt(BUNDLE_SETTING_VALUE_INT, i);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }

    public void sendSettingLog(String str, String str2, long j) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putLong(BUNDLE_SETTING_VALUE_LONG, j);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }

    public void sendSettingLog(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putString(BUNDLE_SETTING_VALUE_STRING, str3);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }

    /**
     * The list goes under the string-set key as a string array list, in its given order.
     */
    public void sendSettingLog(String str, String str2, ArrayList<String> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putStringArrayList(BUNDLE_SETTING_VALUE_STRING_SET, arrayList);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }

    public void sendSettingLog(String str, String str2, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_SETTING_ID, str);
        bundle.putString(BUNDLE_SETTING_NAME, str2);
        bundle.putBoolean(BUNDLE_SETTING_VALUE_BOOLEAN, z);
        sendData(METHOD_SETTING_PREF_BUILDER, bundle);
    }
}
