/*
 * Handles routine broadcasts, but acts only on the EXECUTE_ACTION action: it reads a tag, a param
 * and two string lists from the extras, then calls onActivated or onDeactived according to the
 * is_enabled flag. Subclasses supply the two callbacks. makeConfigIntent is a separate static
 * helper that packs two strings into a new intent.
 */
package com.samsung.android.SDK.routine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public abstract class AbsRoutineActionReceiver extends BroadcastReceiver {
    private static final String TAG = "AbsActionReceiver";

    private static String EXTRA_TAG = "tag";
    private static String EXTRA_PARAM = "param";
    private static String EXTRA_IS_ENABLED = "is_enabled";
    private static String EXTRA_INPUT_TYPES = "input_types";
    private static String EXTRA_INPUT_DATAS = "input_datas";

    /**
     * The returned intent carries only the label_params and intent_params extras, with no action
     * or component set.
     */
    public static Intent makeConfigIntent(String labelParams, String intentParams) {
        Intent configIntent = new Intent();
        configIntent.putExtra("label_params", labelParams);
        configIntent.putExtra("intent_params", intentParams);
        return configIntent;
    }

    public AbsRoutineActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing is_enabled extra reads as false, so such an intent goes to onDeactived.
        boolean isEnabled = intent.getBooleanExtra(EXTRA_IS_ENABLED, false);

        // Any other action falls through with no log and no callback.
        if ("com.samsung.android.SDK.routine.intent.EXECUTE_ACTION".equals(action)) {
            String tag = intent.getStringExtra(EXTRA_TAG);
            String param = intent.getStringExtra(EXTRA_PARAM);

            // getStringArrayListExtra yields null when the extra is absent, so the callbacks may
            // receive null lists.
            ArrayList<String> inputTypes = intent.getStringArrayListExtra(EXTRA_INPUT_TYPES);
            ArrayList<String> inputDatas = intent.getStringArrayListExtra(EXTRA_INPUT_DATAS);

            Log.d(TAG, "onReceived action= " + action + ",isEnabled=" + isEnabled
                    + ",inputTypes=" + inputTypes + ",inputDatas=" + inputDatas);

            if(!isEnabled)
                onDeactived(context, tag, param, inputTypes, inputDatas);
            else
                onActivated(context, tag, param, inputTypes, inputDatas);
        }

    }

    public abstract void onActivated(Context context, String tag, String param, ArrayList<String> inputTypes, ArrayList<String> inputDatas);

    public abstract void onDeactived(Context context, String tag, String param, ArrayList<String> inputTypes, ArrayList<String> inputDatas);
}
