/*
 * Persists coloring state in a private SharedPreferences file. The applied info is stored as one
 * string and the saved list as a string set. The applied info is also mirrored into
 * Settings.Global together with the mediator's enabled flag, under the same keys that the
 * broadcast helper uses as intent extras. Preference writes use apply(), so they reach disk
 * asynchronously. One editor field is reused and replaced by a fresh edit() on every save.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class QStarColoringDBHelper {
    private static final String TAG = "[QuickStar]" + "QStarColoringDBHelper";

    /**
     * Stored data is found under these exact strings; changing any of them leaves previously saved
     * values unread.
     */
    public static final String PREF_NAME_COLORING = "systemui_qpanel_coloring_pref";
    public static final String PREF_KEY_COLORING_INFO_LIST = "peace_coloring_info_list";
    public static final String PREF_KEY_APPLIED_COLORING_INFO = "paece_applied_coloring_info";

    private Context mContext;
    private SharedPreferences mQSColoringSharedPreferences;
    private SharedPreferences.Editor mQSColoringSharedPreferencesEditor;

    public QStarColoringDBHelper(Context context) {
        mContext = context;
        mQSColoringSharedPreferences =
                context.getSharedPreferences(PREF_NAME_COLORING, Context.MODE_PRIVATE);
    }

    public String loadAppliedColoringInfoFromPref() {
        // Returns null when no applied info has been stored, or after it was cleared with null.
        return mQSColoringSharedPreferences.getString(PREF_KEY_APPLIED_COLORING_INFO, null);
    }

    public ArrayList<String> loadSavedColoringInfoListFromPref() {
        // A string set keeps no order and holds no duplicates, which is why the list manager sorts
        // the result after loading.
        Set<String> set = mQSColoringSharedPreferences.getStringSet(PREF_KEY_COLORING_INFO_LIST, null);
        if (set != null) {
            // Copied into a new list, so callers can sort or edit it without touching the set that
            // the preferences hand out.
            return new ArrayList<>(set);
        } else {
            return null;
        }
    }

    public void saveAppliedColoringInfoInPref(String info) {
        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        // Passing null removes the entry, which is how the list manager clears the applied info.
        mQSColoringSharedPreferencesEditor.putString(PREF_KEY_APPLIED_COLORING_INFO, info);
        mQSColoringSharedPreferencesEditor.apply();
    }

    public void saveAppliedColoringInfoInSettings(String info) {
        // The enabled flag is read from the view mediator at save time and stored as 1 or 0 next
        // to the info string.
        boolean isFuseBoxOn =  QStarColoringViewMediator.getIns(mContext).coloringFuseBoxOn();
        Settings.Global.putInt(mContext.getContentResolver(),
                QStarColoringBroadcastHelper.INTENT_EXTRA_NAME_ENABLED,
                isFuseBoxOn ? 1 : 0);
        Settings.Global.putString(mContext.getContentResolver(),
                QStarColoringBroadcastHelper.INTENT_EXTRA_NAME_COLORING_INFO_ALL_TEST,
                info);
    }

    public void saveColoringInfoListInPref(ArrayList<String> prefInfoList) {
        // A null list leaves the stored set untouched, while an empty list stores an empty set.
        if (prefInfoList == null) {
            return;
        }

        mQSColoringSharedPreferencesEditor = mQSColoringSharedPreferences.edit();
        // Identical strings collapse into one entry here, so the stored count can be smaller than
        // the list size.
        Set<String> set = new HashSet<>(prefInfoList);
        mQSColoringSharedPreferencesEditor.putStringSet(PREF_KEY_COLORING_INFO_LIST, set);
        mQSColoringSharedPreferencesEditor.apply();
    }
}
