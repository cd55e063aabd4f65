/*
 * Central entry point through which control boxes apply, save, remove and clear coloring infos,
 * with the actual work delegated to QStarColoringInfoListManager. Operations that change the
 * system coloring refuse to run in desktop mode and show a message instead. Applying an info is
 * also refused when the coloring UX is blocked. After an apply, clear or remove goes through,
 * every registered control box is told to refresh through updateViews, using the callback list
 * kept by the single shared instance.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class QStarColoringViewMediator {
    private static final String TAG = "[QuickStar]QStarColoringViewMediator";
    private static QStarColoringViewMediator sInstance = null;
    private Context mContext;;
    /**
     * Control boxes to refresh after a change. Duplicates are kept, so a box added twice is
     * refreshed twice, and remove drops only one entry.
     */
    private ArrayList<QStarAbsControlBox> mUpdateViewList = new ArrayList<>();

    public QStarColoringViewMediator(Context context) {
        mContext = context;
    }

    public static QStarColoringViewMediator getIns(Context context) {
        if (sInstance == null) {
            sInstance = new QStarColoringViewMediator(context);
        }
        return sInstance;
    }

    private void notifyUpdateCallback() {
        if (mUpdateViewList != null) {
            for (QStarAbsControlBox item : mUpdateViewList) {
                if (item == null) { continue; }
                item.updateViews();
            }
        }
    }

    public void addUpdateCallback(QStarAbsControlBox callback) {
        if (callback == null) { return; }
        mUpdateViewList.add(callback);
    }

    /**
     * Checks desktop mode first and then the block; only when both checks pass is the info sent to
     * the system UI and the callbacks notified.
     */
    public void applyColoringInfo(QStarColoringInfo coloringInfo) {
        if (Rune.isDesktopMode(mContext)) {
            Rune.makeDexMessage(mContext, TAG + " applyColoringInfo()");
            return;
        }
        if (Rune.blockQSColoringUX(mContext)) {
            Log.e(TAG, "User can not use this API - applyColoringInfo()");
            return;
        }

        QStarColoringInfoListManager.getIns(mContext).applyColoringInfoToSystemUI(coloringInfo);
        notifyUpdateCallback();
    }

    /**
     * Only desktop mode is checked here before clearing.
     */
    public void clearColoringInfo() {
        if (Rune.isDesktopMode(mContext)) {
            Rune.makeDexMessage(mContext, TAG + " clearColoringInfo()");
            return;
        }

        QStarColoringInfoListManager.getIns(mContext).clearColoringInfoToSystemUI();
        notifyUpdateCallback();
    }

    /**
     * Asks the provider for the fuse box state. If the provider returns no Bundle, the getBoolean
     * call throws NullPointerException and the value stored in preferences is used instead.
     */
    public boolean coloringFuseBoxOn() {
        boolean fuseBoxOn = false;
        try {
            Bundle response = mContext.getContentResolver().call("com.samsung.android.qstuner.provider",
                    "getMSValue()", null, null);
            fuseBoxOn = response.getBoolean("return getMSValue()");
        } catch (NullPointerException e) {
            fuseBoxOn = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        }
        return fuseBoxOn;
    }

    public ArrayList<QStarColoringInfo> loadSavedColoringInfoList() {
        return QStarColoringInfoListManager.getIns(mContext).loadSavedColoringInfoList();
    }

    public QStarColoringInfo loadWorkingColoringInfo() {
        return QStarColoringInfoListManager.getIns(mContext).loadWorkingColoringInfo();
    }

    /**
     * Re-applies the current working info, so it passes through the same desktop and block checks
     * as applyColoringInfo.
     */
    public void notifyUpdatedMainFuseBox(boolean on) {
        applyColoringInfo(loadWorkingColoringInfo());
    }

    public void removeColoringInfo(QStarColoringInfo coloringInfo) {
        if (Rune.isDesktopMode(mContext)) {
            Rune.makeDexMessage(mContext, TAG + " removeColoringInfo()");
            return;
        }

        QStarColoringInfoListManager.getIns(mContext).removeColoringInfoInDB(coloringInfo);
        notifyUpdateCallback();
    }

    public void removeUpdateCallback(QStarAbsControlBox callback) {
        if (callback == null) { return; }
        mUpdateViewList.remove(callback);
    }

    /**
     * A null input returns false without changing anything.
     */
    public boolean applyAndSaveColoringInfo(QStarColoringUserInput userInput) {
        if (userInput == null) { return false; }
        return applyAndSaveColoringInfo(new QStarColoringInfo(userInput));
    }

    /**
     * Returns false without applying when an info with the same content is already saved, or when
     * in desktop mode. Otherwise the info is applied to the system UI first, then saved, and true
     * is returned.
     */
    public boolean applyAndSaveColoringInfo(QStarColoringInfo coloringInfo) {
        if (QStarColoringInfoListManager.getIns(mContext).isThereSameContent(coloringInfo)) {
            Log.e(TAG, "applyAndSaveColoringInfo() Same coloring already added !!!");
            return false;
        }

        if (Rune.isDesktopMode(mContext)) {
            Rune.makeDexMessage(mContext, TAG + " applyAndSaveColoringInfo()");
            return false;
        }

        QStarColoringInfoListManager.getIns(mContext).applyColoringInfoToSystemUI(coloringInfo);
        QStarColoringInfoListManager.getIns(mContext).saveColoringInfoInDB(coloringInfo);
        return true;
    }
}
