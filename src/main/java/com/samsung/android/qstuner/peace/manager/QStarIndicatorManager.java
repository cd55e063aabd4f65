/*
 * Turns per-icon boolean preferences into a comma-separated icon list, stores it in a preferences
 * string and sends a blacklist string to the SystemUI package by broadcast.
 * applyRowValuesToManager drives the flow. getViewsPrefStringBuilder collects the icon keys once,
 * and that list is then shaped two ways: with a fusebox token for storage by the preferences
 * helper, and as the broadcast payload sent by the broadcast helper. The preferences helper caches
 * the last string it read or wrote, and isItemInBlacklist checks against that cache. clearCache
 * forces a reload on the next lookup.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.Rune;

/* This is Manager class for PEACE UX. Mainly for SystemUI
 * It has a couple of Helper class inside to abstract logic of the Manager */

public class QStarIndicatorManager {
    private static final String TAG = "[QuickStar]QStarIndicatorManager";
    /**
     * Created on the first getInstance call; later calls return the same object and ignore their
     * context argument.
     */
    private static QStarIndicatorManager sInstance;
    /**
     * Fixed at construction; applyRowValuesToManager and the broadcast helper both do nothing when
     * it is false.
     */
    private final boolean mIsPEACE;
    private Context mContext;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this singleton; it
     * is used only to delay the broadcast.
     */
    private Handler mHandler = new Handler();
    private BroadcastHelper mBroadcastHelper = new BroadcastHelper();
    private SendToMomPreferencesHelper mPrefHelper = new SendToMomPreferencesHelper();

    private QStarIndicatorManager(Context context) {
        // The long-lived singleton keeps the application context rather than whatever context the
        // first caller passed in.
        mContext = context.getApplicationContext();
        mIsPEACE = Rune.canSupportPeaceUX(context);
    }

    public static QStarIndicatorManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QStarIndicatorManager(context);
        }
        return sInstance;
    }

    // checks whether the battery icon key (item 41) is part of the given pref string
    public static boolean hasBatteryIconInPref(Context context, String pref) {
        boolean result = false;

        // A null context or an empty string gives false; the test is a substring match, so any
        // longer key containing the battery key also counts.
        if (!TextUtils.isEmpty(pref) && context != null) {
            String strBatteryKey = context.getString(QStarIndicatorModel.DB_KEY_TABLE.get(QStarIndicatorModel.DB_KEY_BATTERY_ICON));
            result = pref.contains(strBatteryKey);
        }
        return result;
    }

    /**
     * Substring test for the fusebox token that getEntirePrefStringBuilder appends to the stored
     * string when the fusebox is on.
     */
    public static boolean hasFuseboxOnInPref(String pref) {
        boolean result = false;
        if (!TextUtils.isEmpty(pref)) {
            result = pref.contains(SendToMomPreferencesHelper.DB_KEY_FUSEBOX_ON);
        }
        return result;
    }

    //method for adjust matrix in every main switch on/off event
    public void applyRowValuesToManager() {
        if (!mIsPEACE) {
            Log.d(TAG, "applyRowValuesToManager() but, disable PEACE UX !");
            return;
        }

        // build the icon list and store it in preferences
        boolean isFuseBoxOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        // The view list is built once and reused for both the stored and the broadcast strings, so
        // the two always derive from the same preference reads.
        StringBuilder sbView = getViewsPrefStringBuilder();
        StringBuilder sbPref = getEntirePrefStringBuilder(sbView, isFuseBoxOn);
        // Skipped inside the helper when the string equals the cached one.
        mPrefHelper.writePreferences(sbPref.toString());
        // send the icon blacklist to SystemUI
        StringBuilder sbBroadcast = getBroadcastStringBuilder(sbView, isFuseBoxOn);
        // Actually sent 50 ms later through mHandler.
        mBroadcastHelper.sendBroadcastToSystemUI(sbBroadcast.toString());

        Log.d(TAG, "applyRowValuesToManager() isFuseBoxOn:" + isFuseBoxOn);
        Log.d(TAG, " - View:" + sbView.toString());
        Log.d(TAG, " - Pref:" + sbPref.toString());
        Log.d(TAG, " - Bcst:" + sbBroadcast.toString());
    }

    /**
     * The next isItemInBlacklist call then rereads the stored string.
     */
    public void clearCache() {
        mPrefHelper.clearCache();
    }

    /**
     * With the fusebox off the result is only DB_KEY_NULL and the view list is ignored. With it
     * on, a view list "rotate,headset,A" becomes "rotate,headset,fuseboxon,rotate,headset,A",
     * because the view list already starts with DB_KEY_NULL.
     */
    protected StringBuilder getBroadcastStringBuilder(StringBuilder rootDB, boolean isFuseBoxOn) {
        StringBuilder newRootDB = new StringBuilder(SendToMomPreferencesHelper.DB_KEY_NULL);

        if (isFuseBoxOn) {
            newRootDB.append("," + SendToMomPreferencesHelper.DB_KEY_FUSEBOX_ON);
            newRootDB.append("," + rootDB.toString());
        }
        return newRootDB;
    }

    /**
     * The table maps item types to string resource IDs; an ID of 0 yields "", which makes the
     * preference read fall back to its default and makes the blacklist lookup return false.
     */
    public String getDBKey(int itemType) {
        int keyStrID = QStarIndicatorModel.DB_KEY_TABLE.get(itemType);
        return (keyStrID != 0) ? mContext.getString(keyStrID) : "";
    }

    /**
     * Works on a copy, so rootDB is left unchanged; for example "rotate,headset,A" becomes
     * "rotate,headset,A,fuseboxon" when the fusebox is on.
     */
    protected StringBuilder getEntirePrefStringBuilder(StringBuilder rootDB, boolean isFuseBoxOn) {
        StringBuilder newRootDB = new StringBuilder(rootDB.toString());
        if (isFuseBoxOn) {
            newRootDB.append("," + SendToMomPreferencesHelper.DB_KEY_FUSEBOX_ON);
        }
        return newRootDB;
    }

    /**
     * Starts from DB_KEY_NULL and appends one key per table entry in the order the table's key set
     * yields. Each entry reads its boolean from the preferences file named PREF_KEY, keyed by the
     * icon's string, and the model decides from that value whether the key joins the list.
     */
    protected StringBuilder getViewsPrefStringBuilder() {
        StringBuilder sb = new StringBuilder(SendToMomPreferencesHelper.DB_KEY_NULL);
        for (int itemType : QStarIndicatorModel.DB_KEY_TABLE.keySet()) {
            String iconName = getDBKey(itemType);
            boolean defVal = QStarIndicatorModel.getDefaultPrefBooleanValue(itemType);
            boolean isItemOn = readIconBooleanPref(SendToMomPreferencesHelper.PREF_KEY, iconName, defVal);
            boolean shouldShow = QStarIndicatorModel.shouldBeAddedToTheList(itemType, isItemOn);
            if (shouldShow) {
                sb.append("," + iconName);
            }
        }
        return sb;
    }

    //method for checking blacklist in order to change current column visibility
    public boolean isItemInBlacklist(int iconItem) {
        boolean result = mPrefHelper.isItemInBlacklist(iconItem);
        return result;
    }

    //add a line for read preference values in matrix
    public boolean readIconBooleanPref(String prefName, String key, boolean defValue) {
        // An empty file name or key returns the default without opening any preferences file.
        boolean value = defValue;
        if (!TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key)) {
            value = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getBoolean(key, defValue);
        }
        return value;
    }

    //read actual pref of each icon item in the specific matrix
    public String readPrefStringOfIndicator() {
        String value = null;
        if (mPrefHelper != null) {
            // readPreferences also refreshes the helper's cache as a side effect.
            value = mPrefHelper.readPreferences();
        }
        return value;
    }

    public void writeIconPreferences(String prefName, String key, boolean value) {
        // An empty name or key makes this a silent no-op; apply commits to memory at once and
        // writes to disk asynchronously.
        if (!TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Inner, non-static class: it uses the outer mIsPEACE, mHandler and mContext.
     */
    public class BroadcastHelper {
        public static final String INTENT_PACKAGE = "com.android.systemui";
        public static final String SPLUGIN_PERMISSION = "com.samsung.systemui.permission.SPLUGIN";
        public static final String INTENT_ACTION = "com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR";
        public static final String INTENT_EXTRA = "iconblacklist";

        public void sendBroadcastToSystemUI(String msg) {
            if (!mIsPEACE) return;
            final Intent intent = new Intent(INTENT_ACTION);
            // Restricts delivery to the SystemUI package only.
            intent.setPackage(INTENT_PACKAGE);
            intent.putExtra(INTENT_EXTRA, msg);
            // The intent is built now and sent 50 ms later on mHandler's looper, so the log line
            // prints before the send happens.
            mHandler.postDelayed(() -> mContext.sendBroadcast(intent), 50);
            Log.d(TAG, "sendBroadcastToSystemUI");
        }
    }

    /**
     * Inner helper that owns the stored blacklist string and a cached copy of it.
     */
    public class SendToMomPreferencesHelper {
        public static final String PREF_NAME = "pref_icon_blacklist";
        public static final String PREF_KEY = "pref_icon_blacklist";
        public static final String DB_KEY_NULL = "rotate,headset";
        public static final String DB_KEY_FUSEBOX_ON = "fuseboxon";
        /**
         * Mirrors the last string read or written by this helper; it is null until the first read
         * or write.
         */
        private String mCachedPref = null;

        public void clearCache() {
            mCachedPref = null;
        }

        public boolean isItemInBlacklist(int iconItem) {
            boolean isInBlacklist = false;

            // A null or empty cache triggers a load, which falls back to DB_KEY_NULL when nothing
            // is stored.
            if (TextUtils.isEmpty(mCachedPref)) {
                readPreferences();
            }

            String[] items = mCachedPref.split(",");
            String currentDBKey = getDBKey(iconItem);
            String ims_volte_s_btrick = mContext.getString(R.string.si_db_token_ims_volte);
            String nfc_s_btrick = mContext.getString(R.string.si_db_token_nfc);
            String bluetooth_s_btrick = mContext.getString(R.string.si_db_token_bluetooth);
            String volume_s_btrick = mContext.getString(R.string.si_db_token_volume);

            // An empty key for the item means the item is reported as not blacklisted.
            if (!TextUtils.isEmpty(currentDBKey)) {
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        // An exact key match is tried first; otherwise an item still matches when
                        // both it and the current key contain the same one of the four resource
                        // tokens.
                        if (item.equals(currentDBKey)) {
                            isInBlacklist = true;
                            break;
                        }

                        // these icons match by token, not by the whole key
                        if (currentDBKey.contains(ims_volte_s_btrick) && item.contains(ims_volte_s_btrick)) {
                            isInBlacklist = true;
                            break;
                        } else if (currentDBKey.contains(nfc_s_btrick) && item.contains(nfc_s_btrick)) {
                            isInBlacklist = true;
                            break;
                        } else if (currentDBKey.contains(bluetooth_s_btrick) && item.contains(bluetooth_s_btrick)) {
                            isInBlacklist = true;
                            break;
                        } else if (currentDBKey.contains(volume_s_btrick) && item.contains(volume_s_btrick)) {
                            isInBlacklist = true;
                            break;
                        }

                    }
                }
            }
            return isInBlacklist;
        }

        public String readPreferences() {
            mCachedPref = mContext
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY, DB_KEY_NULL);
            return mCachedPref;
        }

        public void writePreferences(String value) {
            // Avoids a redundant write; a null cache never equals a non-null value, so the first
            // write always goes through.
            if (TextUtils.equals(mCachedPref, value)) {
                return;
            }

            SharedPreferences.Editor editor = mContext
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(PREF_KEY, value);
            editor.apply();
            // Updated right after apply, so lookups in this process see the new string without
            // reading it back.
            mCachedPref = value;
        }
    }
}
