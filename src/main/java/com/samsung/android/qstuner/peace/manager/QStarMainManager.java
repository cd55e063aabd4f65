/*
 * Owns the main fusebox switch, a boolean in its own SharedPreferences file that defaults to
 * false. setMainFuseBox binds a FuseBoxSwitchRow to that preference, installs a listener that
 * schedules setFuseBox 300 ms later on the main looper, and then sets the row's initial check
 * state. setFuseBox updates the indicator and notification managers, then each feature manager
 * that Rune reports as supported. The class also holds a multi-window flag that callers set and
 * read.
 */
package com.samsung.android.qstuner.peace.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.rio.controller.themepark.ThemeParkSettingsManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedRepository;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSettingsDataSource;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utah.manager.clock.ClockDateFormatPrefAndSettingUtilKt;
import com.samsung.android.qstuner.utils.Rune;

/*
* This is Manager class for PEACE UX. Mainly for SystemUI
*
* */

public class QStarMainManager {

    private static final String TAG = "[QuickStar]QStarMainManager";
    private static QStarMainManager sInstance = null;

    public static final String PREF_MAIN_FUSEBOX_KEY = "quickstar_peace_key";
    public static final String PREF_MAIN_FUSEBOX_NAME = "quickstar_peace_pref";

    /**
     * Only stored and returned here; it is false until setMultiWindowState is called.
     */
    private boolean mIsInMultiWindowMode = false;

    private final boolean mIsPEACE;
    private Context mContext;
    /**
     * Bound to the main looper, so the delayed setFuseBox runs on the main thread whichever thread
     * created this singleton.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private QStarMainManager(Context context) {
        mContext = context.getApplicationContext();
        mIsPEACE = Rune.canSupportPeaceUX(context);
    }

    public static QStarMainManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QStarMainManager(context);
        }
        return sInstance;
    }

    public boolean getMultiWindowState() {
        return mIsInMultiWindowMode;
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean isFuseBoxValueOnPref() {
        boolean isOn = mContext.getSharedPreferences(PREF_MAIN_FUSEBOX_NAME, Context.MODE_PRIVATE)
                .getBoolean(PREF_MAIN_FUSEBOX_KEY, false);
        return isOn;
    }

    public void setFuseBox(boolean isFuseBoxOn) {
        //set system UI part
        QStarIndicatorManager.getInstance(mContext).applyRowValuesToManager();
        QStarNotificationManager.getInstance(mContext).updateNotificationManager(isFuseBoxOn);

        // Each later block runs only when its Rune check passes; unsupported features are left
        // untouched.
        if (Rune.isSupportedFullExpandedQsGesture(mContext)) {
            FullQsExpandedRepository.Companion.getInstance(mContext,
                    FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(mContext),
                    FullQsExpandedSettingsDataSource.Companion.getInstance(mContext))
                    .updateMainFuseBox(isFuseBoxOn);
        }
        if (Rune.isSupportedQsTileLayoutCustomMatrix(mContext)) {
            QsTileLayoutCustomMatrixManagerImpl.getInstance(mContext).updateMainFuseBox(isFuseBoxOn);
        }
        if (Rune.isSupportedInterfaceWithThemePark(mContext)) {
            ThemeParkSettingsManager.getInstance(mContext).updateMainFuseBox(isFuseBoxOn);
        }
        if (Rune.supportIndicatorClockDateFormat(mContext)) {
            ClockDateFormatPrefAndSettingUtilKt.updateMainFuseBox(mContext, isFuseBoxOn);
        }
        if (Rune.canSupportBeniComposeUX(mContext)) {
            QuickSettingsComposeManager.getInstance(mContext).updateMainFuseBox(isFuseBoxOn);
            ImageCustomizingManager.getInstance(mContext).updateMainFuseBox(isFuseBoxOn);
        }
        if (Rune.canSupportCoosaUX(mContext)) {
            // Uses the passed flag directly, while that manager's own setters consult
            // isFuseBoxValueOnPref.
            QStarIndicatorSecureManager.getInstance(mContext).updateMainFuseBox(isFuseBoxOn);
        }
    }

    public void setFuseBoxValueOnPref(boolean value) {
        SharedPreferences.Editor editor = mContext
                .getSharedPreferences(PREF_MAIN_FUSEBOX_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PREF_MAIN_FUSEBOX_KEY, value);
        // apply updates the in-memory value at once, so isFuseBoxValueOnPref in this process sees
        // the new value right away.
        editor.apply();
    }

    public void setMainFuseBox(FuseBoxSwitchRow row) {
        // A null row or no PEACE support leaves the row unbound and without a listener.
        if (row == null || !mIsPEACE) return;

        row.setPrefDB(PREF_MAIN_FUSEBOX_NAME, PREF_MAIN_FUSEBOX_KEY);

        row.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d(TAG, "setOnCheckedChangeListener Changed !!! check:" + isChecked);
            // Each toggle schedules its own call with the captured isChecked, so rapid toggles run
            // one after another in order, 300 ms after each change.
            if (mHandler != null) mHandler.postDelayed(() -> setFuseBox(isChecked), 300);
        });
        // to initialize eligible check value at first here.
        row.setChecked(isFuseBoxValueOnPref());
    }

    public void setMultiWindowState(boolean state) {
        mIsInMultiWindowMode = state;
    }
}
