/*
 * Answers backup and restore request broadcasts by running the work on a new thread and reporting
 * the outcome in a response broadcast. onReceive stores the context, a prefs-and-settings helper,
 * the file path and a file-share helper in fields, and backup and restore read those fields on the
 * worker thread. Backup collects settings into an item, serializes it to a file in app storage and
 * moves that file to the requester. Restore moves the incoming file into app storage, deserializes
 * it and writes the values back. An unsupported device and each caught error both lead to a
 * response carrying the failure code.
 */
package com.samsung.android.qstuner.utils.smartswitch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.smartswitchfileshare.FileShareHelper;

import java.io.File;
import java.io.IOException;

public class QsTunerSmartSwitchReceiver extends BroadcastReceiver {
    /**
     * Appended to the app's files directory; backup writes this path and restore reads the same
     * path.
     */
    private static final String BACKUP_FILE = "/smart_switch_backup";
    public static final String ACTION_REQUEST_BACKUP = "com.samsung.android.intent.action.REQUEST_BACKUP_QUICKSTAR";
    public static final String ACTION_REQUEST_RESTORE = "com.samsung.android.intent.action.REQUEST_RESTORE_QUICKSTAR";
    public static final String ACTION_RESPONSE_BACKUP = "com.samsung.android.intent.action.RESPONSE_BACKUP_QUICKSTAR";
    public static final String ACTION_RESPONSE_RESTORE = "com.samsung.android.intent.action.RESPONSE_RESTORE_QUICKSTAR";
    private static final String TAG = "QsTunerSmartSwitchReceiver";
    /**
     * A receiver must hold this permission for the response broadcast to reach it.
     */
    private static final String WSS_PERMISSION = "com.wssnps.permission.COM_WSSNPS";
    private Context mContext;
    /**
     * Wire codes sent in responses: 0 for success and 1 for failure, both assigned in the
     * constructor.
     */
    private final int RESPONSE_FAIL;
    private final int RESPONSE_SUCCESS;
    private FileShareHelper mFileShareHelper;
    private String mFilepath;
    private QtSmartSwitchPrefAndSettingsHelper mPrefAndSettingsHelper;

    public QsTunerSmartSwitchReceiver() {
        RESPONSE_SUCCESS = 0;
        RESPONSE_FAIL = 1;
    }

    /**
     * An IOException or IllegalArgumentException from collecting, writing or moving deletes the
     * local file, so no partial copy stays behind, and then reports failure.
     */
    public void backup(String source, String exportTime, Intent intent, String callingPackage) {
        if (!Rune.canSupportSmartSwitch(mContext.getApplicationContext())) {
            // Can not support backup features
            Log.d(TAG, "cannot support smart switch backup");
            sendResultResponse(RESPONSE_FAIL, source, exportTime, ACTION_RESPONSE_BACKUP, callingPackage);
            return;
        }

        Log.d(TAG, "backup start");
        int result;
        try {
            QtSmartSwitchItem item = new QtSmartSwitchItem();
            mPrefAndSettingsHelper.readItemFromPref(item);
            File resultFile = QtSmartSwitchFileHelper.writeItemObjectToFile(mFilepath, item);
            mFileShareHelper.move(resultFile, intent);

            result = RESPONSE_SUCCESS;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "ERROR smart switch backup " + e);
            QtSmartSwitchFileHelper.deleteFileIfExist(mFilepath);
            result = RESPONSE_FAIL;
        }

        sendResultResponse(result, source, exportTime, ACTION_RESPONSE_BACKUP, callingPackage);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        mPrefAndSettingsHelper = new QtSmartSwitchPrefAndSettingsHelper(mContext);
        // All fields are set before the action check, so they are ready before any worker thread
        // starts reading them.
        mFilepath = mContext.getFilesDir() + BACKUP_FILE;

        String action = intent.getAction();
        if (action != null) {
            mFileShareHelper = new FileShareHelper(context, TAG);
            String source = intent.getStringExtra("SOURCE");
            String exportTime = intent.getStringExtra("EXPORT_SESSION_TIME");
            String callingPackage = intent.getStringExtra("CALLING_PACKAGE");

            if (ACTION_REQUEST_BACKUP.equals(action)) {
                // The work runs off the receiving thread because it does file I/O. Actions other
                // than the two requests get no response.
                new Thread(() -> backup(source, exportTime, intent, callingPackage)).start();
            } else if (ACTION_REQUEST_RESTORE.equals(action)) {
                new Thread(() -> restore(source, exportTime, intent, callingPackage)).start();
            }
        }
    }

    public void restore(String source, String exportTime, Intent intent, String callingPackage) {
        if (!Rune.canSupportSmartSwitch(mContext.getApplicationContext())) {
            // Can not support restore features
            Log.d(TAG, "cannot support smart switch restore");
            sendResultResponse(RESPONSE_FAIL, source, exportTime, ACTION_RESPONSE_RESTORE, callingPackage);
            return;
        }

        Log.d(TAG, "restore start");
        // Starts as failure, so both a missing file (the reader returns null) and a caught
        // exception report failure. Only a non-null item that has been written back reports
        // success.
        int result = RESPONSE_FAIL;
        try {
            // The incoming file has to be in the files directory before the read, because the
            // reader looks only at mFilepath.
            mFileShareHelper.move(intent, mContext.getFilesDir());
            QtSmartSwitchItem item = QtSmartSwitchFileHelper.readItemObjectFromFile(mFilepath);
            if (item != null) {
                mPrefAndSettingsHelper.writeItemToPrefAndSettings(item);
                result = RESPONSE_SUCCESS;
            }
        } catch (IOException | IllegalArgumentException | ClassNotFoundException e) {
            Log.e(TAG, "ERROR smart switch restore " + e);
            QtSmartSwitchFileHelper.deleteFileIfExist(mFilepath);
        }

        sendResultResponse(result, source, exportTime, ACTION_RESPONSE_RESTORE, callingPackage);
    }

    /**
     * RESULT and ERR_CODE carry the same code, 0 or 1. When callingPackage is null, the reply is
     * addressed to a fixed default package instead.
     */
    public void sendResultResponse(int result, String source, String exportTime, String action, String callingPackage) {
        Intent responseIntent = new Intent(action);
        if (callingPackage != null) {
            responseIntent.setPackage(callingPackage);
        } else {
            responseIntent.setPackage("com.sec.android.easyMover");
        }

        responseIntent.putExtra("RESULT", result);
        responseIntent.putExtra("ERR_CODE", result);
        responseIntent.putExtra("SOURCE", source);
        responseIntent.putExtra("EXPORT_SESSION_TIME", exportTime);

        mContext.sendBroadcast(responseIntent, WSS_PERMISSION);
    }
}
