/*
 * Shows a settings screen of switch rows that choose which status bar icons are hidden, and sends
 * the choice to the system UI package. Saved state is one comma-separated string in shared
 * preferences: it begins with "fuseboxon" when the master switch is on, followed by the keys of
 * unchecked rows. onCreate reads that string first, then builds rows whose checked state is
 * derived from it. Each master switch or row change rebuilds two strings from the rows: mSettingDB
 * is broadcast to the system UI package and mPrefDB is saved. Both are sent through mHandler after
 * a 50 ms delay.
 */
package com.samsung.android.qstuner.slimindicator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class SlimIndicatorActivity extends Activity {

    private ExpandableListView mOtherSettingsContainer;
    private ViewGroup mScrollContainer;
    private ScrollView mScrollView;
    private TextView mTextView;

    /**
     * Maps each row's DB key, as an Integer, to its SISwitchRow; every refresh, enable and rebuild
     * pass walks this map.
     */
    private ArrayMap mRows = new ArrayMap();

    private Switch mFuseBox;
    /**
     * Master switch state that gates the whole list; it is reset from mFuseBox or from mPrefDB at
     * each refresh.
     */
    private boolean mTurnOnFuseBox = false;

    /**
     * String broadcast to the system UI package; it holds only "rotate,headset" unless the master
     * switch is on.
     */
    private String mSettingDB = null;
    /**
     * Last preference string read or built; isBlacklistItem parses it, so it must be set before
     * any row is created or refreshed.
     */
    private String mPrefDB = null;
    private static final float ALPHA_ENABLE = 1.0f;
    private static final float ALPHA_DISABLE = 0.3f;

    Handler mHandler = new Handler();
    private RowToActivityCallback mCallback = new RowToActivityCallback(this);

    public static final boolean SLIMINDICATOR_TEST_MASTER_KEY = false;

    public static final String INTENT_PACKAGE_SYSTEMUI = "com.android.systemui";
    public static final String PREF_NAME = "pref_icon_blacklist";
    public static final String INTENT_ACTION_ICON_BLACKLIST = "com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR";
    public static final String INTENT_EXTRA_ICON_BLACKLIST = "iconblacklist";
    public static final String DB_NAME_ICON_BLACKLIST = "icon_blacklist";
    public static final String DB_KEY_FUSEBOX_ON = "fuseboxon";
    /**
     * Base list in every broadcast, and the default preference value, so a fresh install starts
     * with the master switch off.
     */
    public static final String DB_KEY_NULL = "rotate,headset";

    public static final String TAG = "SlimIndicator";

    /**
     * Adds a row for every key whose DB_ENABLE_TABLE value is 1. Each row is checked unless
     * blacklisted and is enabled only while the master switch is on.
     */
    private void initBasicRows() {
        int id;

        Context context = getApplicationContext();
        if (context == null)
            return;

        Set keySet = SIDataBaseInfo.DB_ENABLE_TABLE.keySet();
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            id = ((Integer)iterator.next()).intValue();
            if (((Integer)SIDataBaseInfo.DB_ENABLE_TABLE.get(Integer.valueOf(id))).intValue() == 1) {
                SISwitchRow row =
                        (SISwitchRow)LayoutInflater.from(context)
                        .inflate(R.layout.statusbar_item_expanded_i_s, null);
                row.setDBKey(id);
                row.setCallback(mCallback);
                row.setSwitchChecked(!isBlacklistItem(id));
                row.setEnabled(mTurnOnFuseBox);
                mRows.put(Integer.valueOf(id), row);
                // Inserts before the container's last existing child; with an empty container the
                // index is -1, which appends.
                mScrollContainer.addView(row, (-1 + mScrollContainer.getChildCount()));
            }
        }
    }

    /**
     * Must run before any row is built, because row creation reads mPrefDB and mTurnOnFuseBox.
     */
    private void initFuseBoxAndPref() {
        mPrefDB = readPreferences();

        mFuseBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
            {
                // Posting defers the work, so the change fired by setChecked below runs only after
                // onCreate has filled mRows.
                mHandler.post(new Runnable() {
                    public void run() {
                        mTurnOnFuseBox = isChecked;
                        // Rebuilds and saves mPrefDB at once, so the refresh below reads the new
                        // "fuseboxon" state before the delayed write lands.
                        readAllViewsAndSendBroadcastToMom();
                        Iterator iterator = mRows.values().iterator();
                        while (iterator.hasNext()) {
                            SISwitchRow row = (SISwitchRow)iterator.next();
                            if (row != null)
                                row.setEnabled(mTurnOnFuseBox);
                        }
                        refreshAllViews();
                        mScrollContainer.setAlpha(mTurnOnFuseBox? ALPHA_ENABLE: ALPHA_DISABLE);
                    }
                });
            }
        });

        // The listener is attached first, so restoring a saved "on" state fires it and
        // re-broadcasts the stored list.
        mFuseBox.setChecked(mPrefDB.contains(DB_KEY_FUSEBOX_ON));
        mTurnOnFuseBox = mFuseBox.isChecked();
    }

    /**
     * Adds rows whose DB_ENABLE_TABLE value is 2 to mRows only, without placing them in the scroll
     * container. Their state still counts in every rebuilt string, and unlike basic rows their
     * enabled state is not set here.
     */
    private void initOtherRows() {
        int id;

        ArrayList groupList = new ArrayList();
        groupList.add(getString(R.string.si_status_bar_setting_other));

        ArrayList groupedRows = new ArrayList();
        Context context = getApplicationContext();
        if (context == null)
            return;

        Set keySet = SIDataBaseInfo.DB_ENABLE_TABLE.keySet();
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            id = ((Integer)iterator.next()).intValue();
            if (((Integer)SIDataBaseInfo.DB_ENABLE_TABLE.get(Integer.valueOf(id))).intValue() == 2) {
                SISwitchRow row =
                        (SISwitchRow)LayoutInflater.from(context)
                        .inflate(R.layout.statusbar_item_expanded_i_s, null);
                row.setDBKey(id);
                row.setCallback(mCallback);
                row.setSwitchChecked(!isBlacklistItem(id));
                mRows.put(Integer.valueOf(id), row);
                groupedRows.add(row);
            }
        }
    }

    /**
     * Returns true when the string resource for this key matches a comma-separated token in
     * mPrefDB. Example: with mPrefDB "fuseboxon,alarm", a key whose string is "alarm" is
     * blacklisted. Empty tokens are skipped, and a key with no string is never blacklisted.
     */
    private boolean isBlacklistItem(int dbKey) {
        String[] blacklist = mPrefDB.split(",");

        String curString = getString((Integer)SIDataBaseInfo.DB_KEY_TABLE.get(Integer.valueOf(dbKey)));
        String multiWindow = getString(R.string.si_status_bar_multi_window);
        if (TextUtils.isEmpty(curString)) {
            return false;
        }

        for (String item : blacklist) {
            if (TextUtils.isEmpty(item)) {
                continue;
            } else if (item.equals(curString)) {
                return true;
            } else {
                // Any two strings that both contain the multi-window text count as a match, even
                // when they are not equal.
                if (curString.contains(multiWindow) &&
                            item.contains(multiWindow)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_down);
    }

    /**
     * Both strings list the unchecked rows. The broadcast lists them only while the master switch
     * is on, but the preference always keeps them, so they survive turning the switch off and on.
     * Example: switch on, row "alarm" unchecked gives "rotate,headset,alarm" and
     * "fuseboxon,alarm".
     */
    final void readAllViewsAndSendBroadcastToMom() {
        mTurnOnFuseBox = mFuseBox.isChecked();

        // check settingDB
        if (true) {
            StringBuilder sb = new StringBuilder(DB_KEY_NULL);
            if (mTurnOnFuseBox) {
                Iterator iterator = mRows.values().iterator();
                while (iterator.hasNext()) {
                    SISwitchRow row = (SISwitchRow)iterator.next();
                    if (row != null) {
                        if (row.isSwitchChecked() == false) {
                            String str = getString((Integer)SIDataBaseInfo.DB_KEY_TABLE.get(Integer.valueOf(row.getDBKey())));
                            sb.append(",").append(str);
                        }
                    }
                }
            }
            mSettingDB = sb.toString();

            // Dropping the pending send before re-posting it merges rapid changes into one
            // broadcast carrying the latest string.
            mHandler.removeCallbacks(mRunnableSendBR);
            mHandler.postDelayed(mRunnableSendBR, 50L);
        }

        // check prefDB
        if (true) {
            StringBuilder prefSb = new StringBuilder((mTurnOnFuseBox ? DB_KEY_FUSEBOX_ON : DB_KEY_NULL));
            Iterator iterator = mRows.values().iterator();
            while (iterator.hasNext()) {
                SISwitchRow row = (SISwitchRow)iterator.next();
                if (row != null) {
                    if (row.isSwitchChecked() == false) {
                        String str = getString((Integer)SIDataBaseInfo.DB_KEY_TABLE.get(Integer.valueOf(row.getDBKey())));
                        prefSb. append(",").append(str);
                    }
                }
            }
            mPrefDB = prefSb.toString();

            mHandler.removeCallbacks(mRunnableWritePref);
            mHandler.postDelayed(mRunnableWritePref, 50L);
        }
    }

    /**
     * Reads mSettingDB when it runs, not when it was posted, so it always sends the newest value.
     */
    private Runnable mRunnableSendBR = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(INTENT_ACTION_ICON_BLACKLIST);
            intent.setPackage(INTENT_PACKAGE_SYSTEMUI);
            intent.putExtra(INTENT_EXTRA_ICON_BLACKLIST, mSettingDB);
            sendBroadcast(intent);

            Log.d(TAG,  "Send Broadcast To Mother (DB:" + mSettingDB + ", Pref:" + mPrefDB + ")");
        }
    };

    private Runnable mRunnableWritePref = new Runnable() {
        @Override
        public void run() {
            writePreferences(mPrefDB);
        }
    };

    /**
     * Returns "rotate,headset" when nothing is stored, which has no "fuseboxon" token, so the
     * master switch starts off.
     */
    private String readPreferences() {
        SharedPreferences activity = getSharedPreferences(PREF_NAME, 0x0);
        return activity.getString(PREF_NAME, DB_KEY_NULL);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.statusbar_setting_i_s);

        mFuseBox = findViewById(R.id.fuse_box);
        mScrollContainer = findViewById(R.id.list_container);
        mScrollView = findViewById(R.id.scroll_view);
        mTextView = findViewById(R.id.tv_summary);
        getActionBar().setTitle(R.string.si_brightness_menu_status_bar);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        initFuseBoxAndPref();
        initBasicRows();
        initOtherRows();
        hideTextView();

        mHandler.post(new Runnable() {
            public void run() {
                refreshAllViews();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the stored string on each resume, so the rows are redrawn from the saved
        // preference rather than from stale memory.
        mPrefDB = readPreferences();

        mHandler.post(new Runnable() {
            public void run() {
                refreshAllViews();
            }
        });
    }

    /**
     * Rechecks every row from mPrefDB and sets the list alpha from it: 1.0 when "fuseboxon" is a
     * substring, otherwise 0.3. It does not change whether rows are enabled.
     */
    private void refreshAllViews(){
        Iterator iterator = mRows.values().iterator();

        while (iterator.hasNext()) {
            SISwitchRow row = (SISwitchRow)iterator.next();
            if (row != null) {
                boolean isEnabled = !isBlacklistItem(row.getDBKey());
                row.setSwitchChecked(isEnabled);
            }
        }

        mTurnOnFuseBox = mPrefDB.contains(DB_KEY_FUSEBOX_ON);
        mScrollContainer.setAlpha(mTurnOnFuseBox? ALPHA_ENABLE: ALPHA_DISABLE);

        hideTextView();
    }

    final void hideTextView() {
        mTextView.setVisibility(View.GONE);
    }

    private void writePreferences(String str) {
        SharedPreferences.Editor editor =
                getSharedPreferences(PREF_NAME, 0x0).edit();
        editor.putString(PREF_NAME, str);
        // commit writes synchronously; it runs from mHandler, which was created on the activity's
        // thread.
        editor.commit();
    }

    /**
     * Relays a change in any row to the activity, posting the rebuild so it runs after the row has
     * finished updating.
     */
    public static class RowToActivityCallback implements SISwitchRow.OnRowCheckedChangeListener {

        final SlimIndicatorActivity activity;

        public RowToActivityCallback(SlimIndicatorActivity activity){
            this.activity = activity;
        }

        @Override
        public void onChanged(boolean changed)
        {
            activity.mHandler.post(new Runnable() {
                public void run() {
                    activity.readAllViewsAndSendBroadcastToMom();
                    activity.hideTextView();
                }
            });
        }

    }
}
