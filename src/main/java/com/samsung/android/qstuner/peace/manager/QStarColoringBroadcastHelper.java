/*
 * Sends the two broadcasts that ask the system UI to apply a quick panel coloring or to restore
 * the default panel. The apply broadcast carries an enabled flag and a serialized coloring info
 * string. Each of these values is first asked of a content provider call and, if that chain throws
 * NullPointerException, falls back to local state. The fallbacks are the view mediator's fuse box
 * flag and the passed info converted to a string. When Rune.sendBrOnlyToSystemUI() is true, both
 * intents are limited to the system UI package.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.utils.Rune;

public class QStarColoringBroadcastHelper {
    /**
     * Set as the target package only when the Rune flag asks for it; otherwise any matching
     * receiver may get the broadcast.
     */
    public static final String INTENT_PACKAGE = "com.android.systemui";

    public static final String INTENT_APPLY_ACTION = "com.samsung.systemui.coloring.APPLY_QSCOLORING";
    public static final String INTENT_CLEAR_ACTION = "com.samsung.systemui.coloring.APPLY_DEFAULT_QUICKPANLE";
    /**
     * These two extra names also serve as the Settings.Global keys written by
     * QStarColoringDBHelper, so the same names carry the values in both places.
     */
    public static final String INTENT_EXTRA_NAME_ENABLED = "peace_coloring_enabled";
    public static final String INTENT_EXTRA_NAME_COLORING_INFO_ALL_TEST = "peace_coloring_info_all_test";

    private Context mContext;

    public QStarColoringBroadcastHelper(Context context) {
        mContext = context;
    }

    public void sendApplyBroadcastToSystemUI(QStarColoringInfo applied) {
        Intent qpIntent = new Intent(INTENT_APPLY_ACTION);
        if (Rune.sendBrOnlyToSystemUI()) {
            qpIntent.setPackage(INTENT_PACKAGE);
        }
        // The enabled flag is put on the intent before the info string; both are computed at send
        // time, not cached.
        qpIntent.putExtra(INTENT_EXTRA_NAME_ENABLED, isFuseBoxOn(mContext));
        qpIntent.putExtra(INTENT_EXTRA_NAME_COLORING_INFO_ALL_TEST,
                getCurrentColoringInfo(mContext, applied));
        mContext.sendBroadcast(qpIntent);
    }

    /**
     * The clear broadcast carries no extras; the action alone signals the reset.
     */
    public void sendClearBroadcastToSystemUI() {
        Intent qpIntent = new Intent(INTENT_CLEAR_ACTION);
        if (Rune.sendBrOnlyToSystemUI()) {
            qpIntent.setPackage(INTENT_PACKAGE);
        }
        mContext.sendBroadcast(qpIntent);
    }

    private boolean isFuseBoxOn(Context context) {
        try {
            // ContentResolver.call returns a Bundle that can be null, and the chained getBoolean
            // then throws NullPointerException, which routes to the mediator fallback below.
            return context.getContentResolver().call("com.samsung.android.qstuner.provider", "getMSValue()", null, null).getBoolean("return getMSValue()");
        } catch (NullPointerException e) {
            return QStarColoringViewMediator.getIns(mContext).coloringFuseBoxOn();
        }
    }

    private String getCurrentColoringInfo(Context context, QStarColoringInfo coloringInfo) {
        try {
            // A null Bundle from the provider makes getString throw, and the catch then serializes
            // the caller's info instead.
            return context.getContentResolver().call("com.samsung.android.qstuner.provider", "getQCValue()", null, null).getString("return getQCValue()");
        } catch (NullPointerException e) {
            return QStarColoringInfo.convertInfoToString(coloringInfo);
        }
    }
}
