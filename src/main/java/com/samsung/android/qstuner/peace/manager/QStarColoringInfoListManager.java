/*
 * Single shared manager for quick panel coloring. It keeps the in-memory saved list and the
 * applied info, writes both through QStarColoringDBHelper, and pushes changes to the system UI
 * through QStarColoringBroadcastHelper. On first construction it loads the stored strings, sorts
 * them by display priority and parses them; if nothing usable is stored, it saves the preload
 * list. Every save renumbers mPrimaryIndex in list order and rewrites the whole stored set. List
 * saves and log dumps are skipped while Rune.blockQSColoringUX is true.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;
import java.util.Collections;

public class QStarColoringInfoListManager {
    private static final String TAG = "[QuickStar]QStarColoringInfoListManager";

    /**
     * Because this is true, each `DEBUG &&` guard reduces to the Rune.blockQSColoringUX check.
     */
    private static final boolean DEBUG = true;

    /**
     * Created by the first getIns call and reused after that; the context from that first call is
     * the one kept.
     */
    private static QStarColoringInfoListManager sInstance = null;

    private Context mContext;

    private QStarColoringPreloadInfoSetter mPreloadSetter;
    private QStarColoringDBHelper mDBHelper;
    private QStarColoringBroadcastHelper mBRHelper;

    private ArrayList<QStarColoringInfo> mSavedColoringInfoList = new ArrayList<>();
    private QStarColoringInfo mAppliedColoringInfo;

    private QStarColoringInfoListManager(Context context) {
        mContext = context;
        mBRHelper = new QStarColoringBroadcastHelper(context);
        mDBHelper = new QStarColoringDBHelper(context);
        mPreloadSetter = new QStarColoringPreloadInfoSetter(context);
        // This load fills mSavedColoringInfoList; if it is still empty, for example on first
        // launch or when only empty strings are stored, the presets are saved as the list.
        if (loadSavedColoringInfoList() == null || mSavedColoringInfoList.size() <= 0) {
            saveColoringInfoListInDB(mPreloadSetter.getPreloadList());
        }
        printLogColoringInfoList();
    }

    public static QStarColoringInfoListManager getIns(Context ctx) {
        if (sInstance == null) {
            sInstance = new QStarColoringInfoListManager(ctx);
        }

        return sInstance;
    }

    private void printLogColoringInfoList() {
        if (DEBUG && Rune.blockQSColoringUX(mContext)) {
            return;
        }
        if (mSavedColoringInfoList != null) {
            Log.d(TAG, "printLogColoringInfoList() Saved Coloring Info ***");
            for (int i = 0; i < mSavedColoringInfoList.size(); i++) {
                if (mSavedColoringInfoList.get(i) != null) {
                    Log.d(TAG, "    " + i + " " +
                            convertInfoToString(mSavedColoringInfoList.get(i)));
                }
            }
        }
    }

    /**
     * Sorts the given list in place and returns that same list; null passes through unchanged.
     */
    private ArrayList<String> sortColoringInfoPrefStringList(ArrayList<String> prefInfoList) {
        if (prefInfoList == null) {
            return null;
        }

        Collections.sort(prefInfoList, (o1,o2) -> {
            return QStarColoringInfo.compareOrderOfPriorityForDisplay(o1, o2);
        });

        return prefInfoList;
    }

    /**
     * A null info is treated as a request to clear. Otherwise the steps run in order: memory,
     * preferences, Settings.Global, and then the broadcast.
     */
    public void applyColoringInfoToSystemUI(QStarColoringInfo newInfo) {
        if (newInfo == null) {
            clearColoringInfoToSystemUI();
            return;
        }

        mAppliedColoringInfo = newInfo;

        mDBHelper.saveAppliedColoringInfoInPref(convertInfoToString(newInfo));
        mDBHelper.saveAppliedColoringInfoInSettings(convertInfoToString(newInfo));

        mBRHelper.sendApplyBroadcastToSystemUI(newInfo);

        Log.d(TAG, "applyColoringInfoToSystemUI( END ) newInfo:" + convertInfoToString(newInfo));
    }

    public void clearColoringInfoToSystemUI() {
        mAppliedColoringInfo = null;

        mDBHelper.saveAppliedColoringInfoInPref(null);
        // The preference entry is removed, while Settings.Global receives whatever
        // convertInfoToString returns for null.
        mDBHelper.saveAppliedColoringInfoInSettings(convertInfoToString(null));

        mBRHelper.sendClearBroadcastToSystemUI();

        Log.d(TAG, "clearColoringInfoToSystemUI( END )");
    }

    public String convertInfoToString(QStarColoringInfo info) {
        return QStarColoringInfo.convertInfoToString(info);
    }

    public QStarColoringInfo convertStringToInfo(String str) {
        return QStarColoringInfo.convertStringToInfo(str);
    }

    public QStarColoringInfo getWorkingColoringInfo() {
        return mAppliedColoringInfo;
    }

    /**
     * Matches by colors alone through hasSameColors and skips null entries; an empty list gives
     * false.
     */
    public boolean isThereSameContent(QStarColoringInfo info) {
        for (QStarColoringInfo info_ : mSavedColoringInfoList) {
            if (info_ != null && QStarColoringInfo.hasSameColors(info, info_)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The returned list is the live field and not a copy. When no set is stored, the list is
     * returned unchanged from its current contents.
     */
    public ArrayList<QStarColoringInfo> loadSavedColoringInfoList() {
        ArrayList<String> prefInfoList = mDBHelper.loadSavedColoringInfoListFromPref();
        if (prefInfoList != null) {
            prefInfoList = sortColoringInfoPrefStringList(prefInfoList);

            mSavedColoringInfoList.clear();
            for (String str : prefInfoList) {
                // Empty strings are skipped, so the parsed list can be shorter than the stored
                // set.
                if (!TextUtils.isEmpty(str)) {
                    mSavedColoringInfoList.add(convertStringToInfo(str));
                }
            }
        }

        Log.d(TAG, "loadSavedColoringInfoList( END )");
        return mSavedColoringInfoList;
    }

    public QStarColoringInfo loadWorkingColoringInfo() {
        String appliedInfoStr = mDBHelper.loadAppliedColoringInfoFromPref();
        // When nothing is stored, the current in-memory value, possibly null, is kept and
        // returned.
        if (!TextUtils.isEmpty(appliedInfoStr)) {
            mAppliedColoringInfo = convertStringToInfo(appliedInfoStr);
        }

        Log.d(TAG, "loadWorkingColoringInfo( END ) appliedInfo:" + appliedInfoStr);
        return mAppliedColoringInfo;
    }

    public void removeColoringInfoInDB(QStarColoringInfo info) {
        // Matching relies on the list's contains and remove, which compare by equals; an info that
        // is not in the list is ignored.
        if (info == null || !mSavedColoringInfoList.contains(info)) {
            return;
        }

        mSavedColoringInfoList.remove(info);
        saveColoringInfoListInDB(mSavedColoringInfoList);
    }

    public void saveColoringInfoInDB(QStarColoringInfo info) {
        if (info == null) {
            return;
        }
        if (DEBUG && Rune.blockQSColoringUX(mContext)) {
            return;
        }

        if (DEBUG) Log.d(TAG, "saveColoringInfoInDB()");

        // The new info is appended at the end, and the full save then gives it the next primary
        // index.
        mSavedColoringInfoList.add(info);
        saveColoringInfoListInDB(mSavedColoringInfoList);
    }

    public void saveColoringInfoListInDB(ArrayList<QStarColoringInfo> infos) {
        if (infos == null) {
            return;
        }
        if (DEBUG && Rune.blockQSColoringUX(mContext)) {
            return;
        }

        // The passed list itself becomes the live list, so later changes through either reference
        // affect both.
        mSavedColoringInfoList = infos;

        ArrayList<String> savingList = new ArrayList<>();
        int primaryIndex = 0;
        // Null entries stay in the list but are not numbered or saved; [A, null, B] gives A index
        // 0, B index 1 and two stored strings.
        for (QStarColoringInfo info : mSavedColoringInfoList) {
            if (info != null) {
                info.mPrimaryIndex = primaryIndex;
                savingList.add(convertInfoToString(info));
                primaryIndex++;
            }
        }

        mDBHelper.saveColoringInfoListInPref(savingList);

        printLogColoringInfoList();
        Log.d(TAG, "saveColoringInfoListInDB( END )");
    }
}
