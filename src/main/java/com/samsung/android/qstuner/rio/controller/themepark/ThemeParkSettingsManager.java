/*
 * Process-wide singleton that keeps one string recommend-check value in a private
 * SharedPreferences file and relays a boolean to at most one ThemeParkObserver. Callers get it
 * through getInstance and register a listener with add; updateMainFuseBox then logs and forwards
 * its argument through notifyObserver to that listener, and without a listener the call only logs.
 * readPrefValue delegates to QStarThemeParkUtil.isThemeParkUpdateNeeded and does not read the
 * preference file.
 */
package com.samsung.android.qstuner.rio.controller.themepark;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.samsung.android.qstuner.utils.QStarThemeParkUtil;

public class ThemeParkSettingsManager implements ThemeParkObservable {

    private static final String TAG = "[QuickStar]ThemeParkSettingsManager";

    /**
     * Created lazily on the first getInstance call, and later calls reuse it whatever Context they
     * pass.
     */
    private static ThemeParkSettingsManager sInstance;

    private Context mContext;
    private ThemeParkObserver mThemeParkObserver;

    private String DB_NAME_THEME_PARK_RECOMMEND_CHECK = "quickstar_qs_theme_park_recommend_check";

    private String PREF_NAME_THEME_PARK_RECOMMEND_CHECK = DB_NAME_THEME_PARK_RECOMMEND_CHECK + "_pref_name";
    private String PREF_KEY_THEME_PARK_RECOMMEND_CHECK = DB_NAME_THEME_PARK_RECOMMEND_CHECK + "_pref_key";

    public String PREF_VALUE_THEME_PARK_STRING_DEFAULT = "Default";
    public static final boolean PREF_VALUE_THEME_PARK_BOOLEAN_DEFAULT = false;

    private ThemeParkSettingsManager(Context context) {
        // Keeps the application context rather than the caller's, since the instance outlives any
        // one caller.
        this.mContext = context.getApplicationContext();
    }

    public static ThemeParkSettingsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ThemeParkSettingsManager(context);
        }
        return sInstance;
    }

    @Override
    public void add(ThemeParkObserver themeParkObserver) {
        // Only the first observer is kept, and a later add is ignored until delete clears the
        // slot.
        if (this.mThemeParkObserver == null) {
            this.mThemeParkObserver = themeParkObserver;
        }
    }

    @Override
    public void delete(ThemeParkObserver themeParkObserver) {
        if (this.mThemeParkObserver != null) {
            this.mThemeParkObserver = null;
        }
    }

    @Override
    public void notifyObserver(boolean isNeeded) {
        if (this.mThemeParkObserver != null) {
            this.mThemeParkObserver.update(isNeeded);
        }
    }

    public String readPrefRecommendCheck() {
        // Stays null if reading fails, so callers can get null as well as the stored value, or
        // "Default" when the key is absent.
        String result = null;
        SharedPreferences pref = this.mContext.getSharedPreferences(this.PREF_NAME_THEME_PARK_RECOMMEND_CHECK, Context.MODE_PRIVATE);
        try {
            result = pref.getString(this.PREF_KEY_THEME_PARK_RECOMMEND_CHECK, this.PREF_VALUE_THEME_PARK_STRING_DEFAULT);
        } catch (Exception exception) {
            Log.d(TAG, "readPrefRecommendCheck() error - ", exception);
        }
        return result;
    }

    public boolean readPrefValue() {
        return QStarThemeParkUtil.isThemeParkUpdateNeeded(this.mContext);
    }

    public void updateMainFuseBox(boolean isNeeded) {
        Log.d(TAG, "updateMainFuseBox(" + isNeeded + ")");
        notifyObserver(isNeeded);
    }

    public void writePrefRecommendCheck(String newValue) {
        try {
            SharedPreferences.Editor editor = this.mContext.getSharedPreferences(this.PREF_NAME_THEME_PARK_RECOMMEND_CHECK, Context.MODE_PRIVATE).edit();
            editor.putString(this.PREF_KEY_THEME_PARK_RECOMMEND_CHECK, newValue);
            // apply commits to memory at once and to disk in the background, so disk errors do not
            // reach this catch.
            editor.apply();
        } catch (Exception exception) {
            Log.d(TAG, "writePrefRecommendCheck(" + newValue + ") error - ", exception);
        }
    }

}
