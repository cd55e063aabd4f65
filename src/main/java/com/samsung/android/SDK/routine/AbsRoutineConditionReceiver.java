/*
 * Receives routine condition broadcasts, reads the routine id, tag and param from every intent and
 * logs them, then calls onEnabled or onDisabled depending on whether the action is the enable or
 * the disable condition action. Any other action is logged and otherwise ignored.
 */
package com.samsung.android.SDK.routine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class AbsRoutineConditionReceiver extends BroadcastReceiver {
    /**
     * This tag matches the action receiver's, so log lines from both receivers appear under one
     * tag.
     */
    private static final String TAG = "AbsActionReceiver";

    private static String EXTRA_CONDITION_INST_ID = "routine_id";
    private static String EXTRA_CONDITION_KEY = "tag";
    private static String EXTRA_CONDITION_PARAM = "param";

    public static Intent makeConfigIntent(String labelParams, String intentParams) {
        Intent configIntent = new Intent();
        configIntent.putExtra("label_params", labelParams);
        configIntent.putExtra("intent_params", intentParams);
        return configIntent;
    }

    public AbsRoutineConditionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Yields -1 when the routine_id extra is absent, and that -1 is passed on to the
        // callbacks.
        int inst_id = intent.getIntExtra(EXTRA_CONDITION_INST_ID, -1);
        String tag = intent.getStringExtra(EXTRA_CONDITION_KEY);
        String param = intent.getStringExtra(EXTRA_CONDITION_PARAM);

        Log.d(TAG, "onReceived action= " + action + ",tag=" + tag + ",param=" + param);

        if ("com.samsung.android.app.routine.intent.ACTION_ENABLE_CONDITION".equals(action)) {
            onEnabled(context, inst_id, tag, param);/*Enabled*/
        } else if ("com.samsung.android.app.routine.intent.ACTION_DISABLE_CONDITION".equals(action)) {
            onDisabled(context, inst_id, tag, param);/*Disabled*/
        }
    }

    public abstract void onEnabled(Context context, int inst_id, String tag, String param);
    public abstract void onDisabled(Context context, int inst_id, String tag, String param);
}
