/*
 * Lets the user choose which items go into a comma-separated blacklist, using a master fuse box
 * switch and one SISwitchRow per enabled key in SIDataBaseInfo.DB_ENABLE_TABLE. Each switch change
 * is posted to the handler, which rebuilds two strings from the unchecked rows. mSettingDB is
 * broadcast to the com.android.systemui package and mPrefDB is saved to SharedPreferences, each
 * after a 50 ms debounce. Both happen only when Rune reports OHIO support. onResume rereads the
 * stored string and resyncs the switches from it.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import android.app.Activity;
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
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.utils.Rune;

import java.util.ArrayList;

public class SlimIndicatorActivity extends Activity {
    public static final String DB_KEY_FUSEBOX_ON = "fuseboxon";
    /**
     * Starts every broadcast string and is the default when nothing is stored; it contains no
     * fuseboxon token.
     */
    public static final String DB_KEY_NULL = "rotate,headset";
    public static final String DB_KEY_TOKEN = ",";
    public static final String DB_NAME_ICON_BLACKLIST = "icon_blacklist";
    private static final float ALPHA_DISABLE = 0.3f;
    private static final float ALPHA_ENABLE = 1.0f;
    public static final String INTENT_ACTION_ICON_BLACKLIST = "com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR";
    public static final String INTENT_EXTRA_ICON_BLACKLIST = "iconblacklist";
    public static final String INTENT_PACKAGE_SYSTEMUI = "com.android.systemui";
    public static final String PREF_KEY = "pref_icon_blacklist";
    public static final String PREF_NAME = "pref_icon_blacklist";
    public static final boolean SLIMINDICATOR_TEST_MASTER_KEY = false;
    public static final String TAG = "SlimIndicatorActivity";

    private Switch mFuseBox;
    private ExpandableListView mOtherSettingsContainer;
    private ViewGroup mScrollContainer;
    private ScrollView mScrollView;
    private TextView mTextView;
    private boolean mIsOHIO;
    /**
     * Holds every row of both kinds, keyed by DB key; its iteration order sets the token order in
     * the built strings.
     */
    private ArrayMap<Integer, SISwitchRow> mRows = new ArrayMap<>();
    private Handler mHandler;
    private RowToActivityCallback mCallback;
    /**
     * Stored form: starts with fuseboxon or DB_KEY_NULL, then the tokens of the unchecked rows.
     */
    private String mPrefDB;
    /**
     * Broadcast form: lists row tokens only while the fuse box is on.
     */
    private String mSettingDB;
    private Runnable mRunnableSendBR;
    private Runnable mRunnableWritePref;
    /**
     * Mirrors the fuse box; rows are enabled and the list is drawn at full alpha only while it is
     * true.
     */
    private boolean mTurnOnFuseBox;

    public SlimIndicatorActivity() {
        mTurnOnFuseBox = false;
        mSettingDB = null;
        mPrefDB = null;
        mHandler = new Handler();
        mCallback = new RowToActivityCallback();
        // Reads mSettingDB when it runs, not when it was posted, so quick changes are sent as one
        // broadcast.
        mRunnableSendBR = () -> {
            if (!mIsOHIO) {
                return;
            }
            Intent intent = new Intent(INTENT_ACTION_ICON_BLACKLIST);
            intent.setPackage(INTENT_PACKAGE_SYSTEMUI);
            intent.putExtra(INTENT_EXTRA_ICON_BLACKLIST, mSettingDB);
            sendBroadcast(intent);
            StringBuilder sb = new StringBuilder();
            sb.append("Send Broadcast To Mother (DB:");
            sb.append(mSettingDB);
            sb.append(", Pref:");
            sb.append(mPrefDB);
            sb.append(")");
            Log.d(TAG, sb.toString());
        };
        mRunnableWritePref = () -> {
            writePreferences(mPrefDB);
        };
    }

    public class RowToActivityCallback implements SISwitchRow.OnRowCheckedChangeListener {
        @Override
        public void onChanged(boolean checked) {
            // The rebuild runs on a later handler pass instead of inside the switch listener.
            mHandler.post(() -> {
                readAllViewsAndSendBroadcastToMom();
                hideTextView();
            });
        }
    }

    /**
     * Rows with enable value 1 go into the scroll container. Each is checked unless its token is
     * in mPrefDB, so preferences and fuse box state must already be loaded.
     */
    private void initBasicRows() {
        if (getApplicationContext() == null) {
            return;
        }
        for (int key : SIDataBaseInfo.DB_ENABLE_TABLE.keySet()) {
            if (SIDataBaseInfo.DB_ENABLE_TABLE.get(key) == 1) {
                SISwitchRow newRow = (SISwitchRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.slimindicator_switch_row, null);
                newRow.setDBKey(key);
                newRow.setCallback(this.mCallback);
                newRow.setSwitchChecked(!isBlacklistItem(key));
                newRow.setEnabled(mTurnOnFuseBox);
                mRows.put(key, newRow);
                ViewGroup container = mScrollContainer;
                // Inserting at childCount - 1 keeps the container's last child at the bottom; with
                // 3 children, the row lands at index 2.
                container.addView(newRow, container.getChildCount() - 1);
            }
        }
    }

    private void initFuseBoxAndPref() {
        mPrefDB = readPreferences();
        // The listener is set before setChecked below, so restoring a saved on state fires it and
        // posts a rebuild.
        mFuseBox.setOnCheckedChangeListener((buttonView, isChecked) -> mHandler.post(() -> {
            mTurnOnFuseBox = isChecked;

            readAllViewsAndSendBroadcastToMom();
            for (SISwitchRow row : mRows.values()) {
                if (row != null) {
                    row.setEnabled(mTurnOnFuseBox);
                }
            }
            refreshAllViews();
            mScrollContainer.setAlpha(mTurnOnFuseBox ? ALPHA_ENABLE : ALPHA_DISABLE);
        }));
        // Starts on only if the stored string contains fuseboxon; the default DB_KEY_NULL lacks
        // it, so the switch starts off.
        mFuseBox.setChecked(mPrefDB.contains(DB_KEY_FUSEBOX_ON));
        mTurnOnFuseBox = mFuseBox.isChecked();
    }

    /**
     * Rows with enable value 2 are registered in mRows, so their switches feed the built strings
     * and refreshes, with their checked state taken from mPrefDB.
     */
    private void initOtherRows() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.si_other_settings_main_title));
        ArrayList<SISwitchRow> otherRows = new ArrayList<>();
        if (getApplicationContext() == null) {
            return;
        }
        for (int key : SIDataBaseInfo.DB_ENABLE_TABLE.keySet()) {
            if (SIDataBaseInfo.DB_ENABLE_TABLE.get(key) == 2) {
                SISwitchRow row = (SISwitchRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.slimindicator_switch_row, null);
                row.setDBKey(key);
                row.setCallback(this.mCallback);
                row.setSwitchChecked(!isBlacklistItem(key));
                this.mRows.put(key, row);
                otherRows.add(row);
            }
        }
    }

    /**
     * Splits mPrefDB on commas and matches each nonempty token against the item's resource token.
     * Two tokens that both contain the VoLTE token also match. Example: with mPrefDB
     * "fuseboxon,a,b" and item token "b", the result is true. An empty item token is never
     * blacklisted.
     */
    private boolean isBlacklistItem(int dbKey) {
        boolean isBlacklisted = false;
        String[] tokens = this.mPrefDB.split(",");
        String itemToken = getString(SIDataBaseInfo.DB_KEY_TABLE.get(Integer.valueOf(dbKey)).intValue());
        String volteToken = getString(R.string.si_db_token_ims_volte);
        if (TextUtils.isEmpty(itemToken)) {
            return false;
        }
        int length = tokens.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            String token = tokens[index];
            if (!TextUtils.isEmpty(token)) {
                if (token.equals(itemToken)) {
                    isBlacklisted = true;
                    break;
                } else if (itemToken.contains(volteToken) && token.contains(volteToken)) {
                    isBlacklisted = true;
                    break;
                }
            }
            index++;
        }
        return isBlacklisted;
    }

    /** @noinspection SuspiciousNameCombination*/
    private void resizeOtherSettings(final int rowHeight, final int ignored) {
        ViewGroup.LayoutParams layoutParams = this.mOtherSettingsContainer.getLayoutParams();
        layoutParams.height = this.mOtherSettingsContainer.getAdapter().getCount() * rowHeight;
        this.mOtherSettingsContainer.setLayoutParams(layoutParams);
        this.mScrollView.post(() -> {
            int offset = rowHeight * (mScrollContainer.getChildCount() - 2);
            mScrollView.smoothScrollTo(0, offset <= 0 ? 0 : offset);
        });
    }

    private void setOtherSettingsHeight(int height, int ignored) {
        ViewGroup.LayoutParams layoutParams = this.mOtherSettingsContainer.getLayoutParams();
        layoutParams.height = height;
        this.mOtherSettingsContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the fade-out animation pair on every close, including the desktop-mode exit in
        // onResume.
        overridePendingTransition(R.anim.qt_load_activity_no_move, R.anim.qt_load_activity_right_fade_out);
    }

    /**
     * Does nothing without OHIO support. The broadcast string lists unchecked tokens only when the
     * fuse box is on, while the preference string always lists them, so row choices survive
     * turning the box off. Example: box off, one unchecked row with token x, gives broadcast
     * "rotate,headset" and preference "rotate,headset,x".
     */
    private void readAllViewsAndSendBroadcastToMom() {
        if (!this.mIsOHIO) {
            return;
        }
        mTurnOnFuseBox = mFuseBox.isChecked();

        StringBuilder sb = new StringBuilder(DB_KEY_NULL);
        if (mTurnOnFuseBox) {
            for (SISwitchRow row : mRows.values()) {
                if (row != null && !row.isSwitchChecked()) {
                    sb.append(",");
                    sb.append(getString(SIDataBaseInfo.DB_KEY_TABLE.get(row.getDBKey()).intValue()));
                }
            }
        }
        this.mSettingDB = sb.toString();
        // Removing before posting restarts the 50 ms delay, so only the last of several quick
        // changes is sent.
        mHandler.removeCallbacks(mRunnableSendBR);
        mHandler.postDelayed(mRunnableSendBR, 50);

        StringBuilder sb2 = new StringBuilder(this.mTurnOnFuseBox ? DB_KEY_FUSEBOX_ON : DB_KEY_NULL);
        for (SISwitchRow row : this.mRows.values()) {
            if (row != null && !row.isSwitchChecked()) {
                sb2.append(",");
                sb2.append(getString(SIDataBaseInfo.DB_KEY_TABLE.get(row.getDBKey()).intValue()));
            }
        }
        this.mPrefDB = sb2.toString();
        this.mHandler.removeCallbacks(this.mRunnableWritePref);
        this.mHandler.postDelayed(this.mRunnableWritePref, 50);
    }

    private String readPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_KEY, MODE_PRIVATE);
        // The same constant names both the file and the key; a missing value falls back to
        // DB_KEY_NULL.
        return sharedPreferences.getString(PREF_KEY, DB_KEY_NULL);
    }

    private void refreshAllViews() {
        for (SISwitchRow row : this.mRows.values()) {
            if (row != null) {
                row.setSwitchChecked(!isBlacklistItem(row.getDBKey()));
            }
        }
        // Fuse box state comes from mPrefDB, not from the switch, so the alpha follows the last
        // built or loaded string.
        this.mTurnOnFuseBox = this.mPrefDB.contains(DB_KEY_FUSEBOX_ON);
        this.mScrollContainer.setAlpha(this.mTurnOnFuseBox ? ALPHA_ENABLE : ALPHA_DISABLE);
        hideTextView();
    }

    private void hideTextView() {
        // The text view is always hidden.
        this.mTextView.setVisibility(View.GONE);
    }

    private void writePreferences(String value) {
        if (!this.mIsOHIO) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(PREF_KEY, MODE_PRIVATE).edit();
        editor.putString(PREF_KEY, value);
        // commit writes synchronously; this method is reached only through the debounced
        // mRunnableWritePref.
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_slimindicator);
        // Gates both the broadcast and the preference write.
        this.mIsOHIO = Rune.canSupportOnlyOhioUX(getApplicationContext());
        this.mFuseBox = findViewById(R.id.si_fuse_box);
        this.mScrollContainer = findViewById(R.id.si_scroll_container);
        this.mScrollView = findViewById(R.id.si_scroll_view);
        this.mTextView = findViewById(R.id.si_tv);

        getActionBar().setTitle(R.string.si_app_name);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: rows read mPrefDB and mTurnOnFuseBox, which initFuseBoxAndPref sets.
        initFuseBoxAndPref();
        initBasicRows();
        initOtherRows();

        hideTextView();
        // Posted after any rebuild the fuse box listener queued, so it resyncs the switches with
        // the resulting mPrefDB.
        this.mHandler.post(() -> {
            refreshAllViews();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In desktop mode the screen closes at once, without rereading preferences.
        if (Rune.isDesktopMode(getApplicationContext())) {
            finish();
            return;
        }
        // Switches are resynced from the stored string rather than from the state held in memory.
        mPrefDB = readPreferences();
        this.mHandler.post(() -> {
            refreshAllViews();
        });
    }
}
