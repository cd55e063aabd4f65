/*
 * Backs a settings screen that picks which side of a top-edge swipe opens quick settings and how
 * wide the left zone is, keeping values in a private SharedPreferences file and mirroring them
 * into Settings.Global keys. initFullQsExpandedView binds the widgets: it loads position and area,
 * prefers stored prefs over the global values, and fills the labels. Seek-bar drags and
 * image-button clicks then write each change to both stores. The remaining public methods copy or
 * reset the global values when the main fuse-box switch or its own on/off switch changes, and
 * report state for logging.
 */
package com.samsung.android.qstuner.rio.controller.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.rio.view.panel.FullQsExpandedGuideGesture;
import com.samsung.android.qstuner.utils.Rune;

public class FullQsExpandedSettingsManager {

    /**
     * Lazily created holder; it keeps the Context passed by the first getInstance call, and later
     * calls ignore their argument.
     */
    private static FullQsExpandedSettingsManager sInstance;

    public static FullQsExpandedSettingsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FullQsExpandedSettingsManager(context);
        }
        return sInstance;
    }

    public static final String TAG = "[QuickStar]FullQsExpandedSettingsManager";
    public static final int LOG_ID = 60;

    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING = "swipe_directly_to_quick_setting";
    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION = "swipe_directly_to_quick_setting_position";
    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA = "swipe_directly_to_quick_setting_area";
    public static final String PREF_NAME = "swipe_to_quick_setting";
    public static final String PREF_KEY_FUSE_BOX_SWITCH = "swipe_to_quick_setting_fuse_box_switch";
    public static final String PREF_KEY_SWIPE_DIRECTLY_POSITION = "swipe_to_quick_setting_position";
    public static final String PREF_KEY_SWIPE_DIRECTLY_AREA = "swipe_to_quick_setting_area";
    public static final boolean PREF_VALUE_SWIPE_DIRECTLY_NULL_BOOLEAN = false;
    public static final int PREF_VALUE_SWIPE_DIRECTLY_NULL_INT = 0;
    public static final String PREF_VALUE_SWIPE_DIRECTLY_POSITION_NULL = null;
    /**
     * Fallback area when neither prefs nor Settings.Global hold one, which is the seek-bar
     * midpoint so both sides start at 50%.
     */
    public static final int PREF_VALUE_SWIPE_DIRECTLY_AREA_NULL = 50;

    public static final String QS_POSITION_LEFT = "left";
    public static final String QS_POSITION_RIGHT = "right";

    private Context mContext;

    private SeekBar mSeekBarView;
    private ImageButton mImageButtonView;
    private TextView mLeftPositionTextView;
    private TextView mRightPositionTextView;
    private TextView mLeftPercentTextView;
    private TextView mRightPercentTextView;
    /**
     * Either "left", "right", null before any value exists, or whatever string was stored under
     * the position keys.
     */
    private String mQsPosition;
    /**
     * Current left-zone percentage; the right zone is 100 minus this.
     */
    private int mSeekBarAmount;

    public static final int SEEKBAR_AREA_MIN = 0;
    public static final int SEEKBAR_AREA_MAX = 100;
    public static final int SEEKBAR_AREA_MEDIAN = 50;
    public static final int SEEKBAR_AREA_STEP = 1;

    /**
     * Static, so it is shared by every instance, and set on each initFullQsExpandedView call; the
     * seek-bar listeners dereference it.
     */
    private static FullQsExpandedGuideGesture mFullQsExpandedGuideGesture;

    public FullQsExpandedSettingsManager(Context context) {
        mContext = context;
    }

    /**
     * Loads position and area, trying the prefs file first and Settings.Global second. For
     * example, with no pref and global position "right", mQsPosition becomes "right"; with neither
     * area stored the amount is 50.
     */
    private void initFullQsExpandedValue() {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String dbDefaultPositionVal = Settings.Global.getString(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION);
        mQsPosition = qsPref.getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, dbDefaultPositionVal);

        int dbDefaultAreaVal = Settings.Global.getInt(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, PREF_VALUE_SWIPE_DIRECTLY_AREA_NULL);
        mSeekBarAmount = qsPref.getInt(PREF_KEY_SWIPE_DIRECTLY_AREA, dbDefaultAreaVal);

        Log.d(TAG, "initFullQsExpandedValue() position(" + mQsPosition + "|" + dbDefaultPositionVal + ") amount(" + mSeekBarAmount + "|" + dbDefaultAreaVal + ")");
    }

    /**
     * Only the maximum is set, so progress runs 0..100 and maps one-to-one onto mSeekBarAmount.
     */
    private void initSeekBar(SeekBar seekBar) {
        mSeekBarView = seekBar;
        mSeekBarView.setMax(SEEKBAR_AREA_MAX);
        // The original drawables are captured so onStopTrackingTouch can restore them after the
        // drag-only custom look.
        final Drawable originProgressDrawable = mSeekBarView.getProgressDrawable();
        final Drawable originThumb = mSeekBarView.getThumb();

        mSeekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(TAG, "onProgressChanged() mSeekBarAmount:" + mSeekBarAmount + ", progress:" + progress + ", fromUser:" + fromUser);
                // With min 0 and step 1 this is just the progress, e.g. progress 30 gives amount
                // 30, shown as "( 30 % )" left and "( 70 % )" right.
                mSeekBarAmount = SEEKBAR_AREA_MIN + progress * SEEKBAR_AREA_STEP;
                setPercentText();
                mFullQsExpandedGuideGesture.setGuideGestureSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the finger is down, the bar switches to custom drawables, the guide
                // overlay shows on the current side, and the position button is disabled so the
                // side cannot flip mid-drag.
                Log.d(TAG, "onStartTrackingTouch() mSeekBarAmount:" + mSeekBarAmount);
                mSeekBarView.setProgressDrawable(mContext.getDrawable(R.drawable.full_expand_seek_bar_custom_progress));
                mSeekBarView.setThumb(mContext.getDrawable(R.drawable.full_expand_seek_bar_custom_thumb));
                mFullQsExpandedGuideGesture.setGuideGesturePosition(mQsPosition);
                mFullQsExpandedGuideGesture.showGuideGesture();
                mImageButtonView.setEnabled(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Values persist only when the drag ends, not on every progress step.
                Log.d(TAG, "onStopTrackingTouch() mSeekBarAmount:" + mSeekBarAmount);
                updatePrefAndSettingValues(mSeekBarAmount);
                mSeekBarView.setProgressDrawable(originProgressDrawable);
                mSeekBarView.setThumb(originThumb);
                mFullQsExpandedGuideGesture.hideGuideGesture();
                mImageButtonView.setEnabled(true);
            }

            private void updatePrefAndSettingValues(int amount) {
                writeIntFullQsExpandedPref(PREF_KEY_SWIPE_DIRECTLY_AREA, amount);
                Settings.Global.putInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, amount);
            }
        });
    }

    /**
     * Toggles the quick-settings side between left and right, then updates both labels and writes
     * the new side to prefs and Settings.Global.
     */
    View.OnClickListener mImageButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null position is resolved first from prefs, then the global key, then "left", so
            // the toggle below turns an unresolved state into "right".
            if (mQsPosition == null) {
                String prefValue = readStringFullQsExpandedPref(PREF_KEY_SWIPE_DIRECTLY_POSITION);
                String dbValue = Settings.Global.getString(mContext.getContentResolver(),
                        DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION);

                if(prefValue != null) {
                    mQsPosition = prefValue;
                } else if(dbValue != null) {
                    mQsPosition = dbValue;
                } else {
                    mQsPosition = QS_POSITION_LEFT;
                }
            }

            final String leftPositionText;
            final String rightPositionText;
            if (mQsPosition.equals(QS_POSITION_RIGHT)) {
                mQsPosition = QS_POSITION_LEFT;
                leftPositionText = mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting);
                rightPositionText = mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton);
            } else if (mQsPosition.equals(QS_POSITION_LEFT)) {
                mQsPosition = QS_POSITION_RIGHT;
                leftPositionText = mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton);
                rightPositionText = mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting);
            } else {
                leftPositionText = "";
                rightPositionText = "";
            }

            mLeftPositionTextView.setText(leftPositionText);
            mRightPositionTextView.setText(rightPositionText);
            writeStringFullQsExpandedPref(PREF_KEY_SWIPE_DIRECTLY_POSITION, mQsPosition);
            Settings.Global.putString(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION, mQsPosition);
        }
    };

    /**
     * Must run before any user interaction, since the listeners use the widgets and the static
     * guide gesture stored here.
     */
    public void initFullQsExpandedView(SeekBar seekBar,
                                       ImageButton imageButton,
                                       TextView leftPositionText,
                                       TextView rightPositionText,
                                       TextView leftPercentText,
                                       TextView rightPercentText,
                                       FullQsExpandedGuideGesture fullQsExpandedGuideGesture) {
        // Assigned before setProgress below, because a progress change fires onProgressChanged,
        // which calls into the guide gesture.
        mFullQsExpandedGuideGesture = fullQsExpandedGuideGesture;
        initFullQsExpandedValue();
        initSeekBar(seekBar);

        // Widgets are stored before setProgress, since the listener's setPercentText writes to the
        // percent views.
        mImageButtonView = imageButton;
        mImageButtonView.setOnClickListener(mImageButtonClickListener);
        mLeftPositionTextView = leftPositionText;
        mRightPositionTextView = rightPositionText;
        mLeftPercentTextView = leftPercentText;
        mRightPercentTextView = rightPercentText;

        Log.d(TAG, "initFullQsExpandedView() position:" + mQsPosition+ ", amount:" + mSeekBarAmount);
        mSeekBarView.setProgress(mSeekBarAmount);
        // Called directly as well, so the percent labels are filled even when setProgress leaves
        // the value unchanged and no callback arrives.
        setPercentText();
        setPositionText();
    }

    /**
     * Pushes the stored prefs values into Settings.Global; when a pref key is missing, the current
     * global value is read and written back unchanged (area falls back to 50).
     */
    public void initFullQsExpandedSettings() {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String initPositionValue = qsPref.getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, getFullQsExpandedPositionSettingDB());
        setFullQsExpandedPositionSettingDB(initPositionValue);

        int initAreaValue = qsPref.getInt(PREF_KEY_SWIPE_DIRECTLY_AREA, getFullQsExpandedAreaSettingDB());
        setFullQsExpandedAreaSettingDB(initAreaValue);
    }

    /**
     * True only when the global value is exactly 1; a missing key reads as 0 and gives false.
     */
    public boolean getFullQsExpandedSettingDB() {
        boolean onOff = Settings.Global.getInt(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING,
                PREF_VALUE_SWIPE_DIRECTLY_NULL_INT) == 1;
        return onOff;
    }

    public void setFullQsExpandedSettingDB(int value) {
        // When this check returns true, the global on/off key is not written.
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext)) return;

        Settings.Global.putInt(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING,
                value);
    }

    public String getFullQsExpandedPositionSettingDB() {
        return Settings.Global.getString(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION);
    }

    public void setFullQsExpandedPositionSettingDB(String position) {
        Settings.Global.putString(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION,
                position);
    }

    public int getFullQsExpandedAreaSettingDB() {
        return Settings.Global.getInt(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, PREF_VALUE_SWIPE_DIRECTLY_AREA_NULL);
    }

    public void setFullQsExpandedAreaSettingDB(int area) {
        Settings.Global.putInt(mContext.getContentResolver(),
                DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA,
                area);
    }

    /**
     * Records the requested switch state in prefs, but turns the global key on only when the
     * fuse-box pref is also on. For example, isSettingOn true with fuse box off stores true in
     * prefs and 0 globally.
     */
    public void updateFullQsExpandedSettingDB(boolean isSettingOn) {
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext)) return;

        boolean valueInPref = QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref();
        writeBooleanFullQsExpandedPref(PREF_KEY_FUSE_BOX_SWITCH, isSettingOn);
        setFullQsExpandedSettingDB(isSettingOn && valueInPref ? 1 : 0);
    }

    /**
     * When the Rune check returns true, turning the fuse box off resets the global area to 50 and
     * position to null, while prefs keep the values that turning it back on restores. Otherwise
     * only the on/off key changes: on restores the pref switch, falling back to the current global
     * value, and off forces 0.
     */
    public void updateMainFuseBox(boolean isFuseBoxOn) {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (Rune.isFullExpandedQsGestureSupportedBySystemUI(mContext)) {
            if (isFuseBoxOn) {
                int prefAreaValue = qsPref.getInt(PREF_KEY_SWIPE_DIRECTLY_AREA, getFullQsExpandedAreaSettingDB());
                setFullQsExpandedAreaSettingDB(prefAreaValue);

                String prefPositionValue = qsPref.getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, getFullQsExpandedPositionSettingDB());
                setFullQsExpandedPositionSettingDB(prefPositionValue);
            } else {
                setFullQsExpandedAreaSettingDB(PREF_VALUE_SWIPE_DIRECTLY_AREA_NULL);
                setFullQsExpandedPositionSettingDB(PREF_VALUE_SWIPE_DIRECTLY_POSITION_NULL);
            }
        } else {
            if (isFuseBoxOn) {
                boolean valueInPref = qsPref.getBoolean(PREF_KEY_FUSE_BOX_SWITCH, getFullQsExpandedSettingDB());
                setFullQsExpandedSettingDB(valueInPref ? 1 : 0);
            } else {
                setFullQsExpandedSettingDB(0); // switch off
            }
        }
    }

    /**
     * Returns false whenever the fuse-box pref is off; otherwise returns the pref switch, falling
     * back to the global on/off value.
     */
    public boolean isOnFuseBoxSwitchForLogging() {
        if(!QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref()) {
            return PREF_VALUE_SWIPE_DIRECTLY_NULL_BOOLEAN;
        }

        boolean onOff;
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        boolean dbDefaultVal = getFullQsExpandedSettingDB();
        onOff =  qsPref.getBoolean(PREF_KEY_FUSE_BOX_SWITCH, dbDefaultVal);
        return onOff;
    }

    /**
     * True only when the fuse box and this switch are on and the resolved position is exactly
     * "left"; a null position yields false.
     */
    public boolean isQuickSettingPositionLeftForLogging() {
        if(!QStarMainManager.getInstance(mContext).isFuseBoxValueOnPref()
                || !isOnFuseBoxSwitchForLogging()) {
            return PREF_VALUE_SWIPE_DIRECTLY_NULL_BOOLEAN;
        }
        boolean isQsPositionLeft;

        String dbValue = getFullQsExpandedPositionSettingDB();
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String readValue =  qsPref.getString(PREF_KEY_SWIPE_DIRECTLY_POSITION, dbValue);
        isQsPositionLeft = QS_POSITION_LEFT.equals(readValue);

        return isQsPositionLeft;
    }

    private String makePercentText(int percent) {
        return "( " + percent + " % )";
    }

    /**
     * Both labels are derived from mSeekBarAmount, so it must be set before this runs.
     */
    private void setPercentText() {
        final int rightAmount = SEEKBAR_AREA_MAX - mSeekBarAmount;
        mLeftPercentTextView.setText(makePercentText(mSeekBarAmount));
        mRightPercentTextView.setText(makePercentText(rightAmount));
    }

    private void setPositionText() {
        // A missing position defaults to "right" here and is written to both stores, unlike the
        // click handler, which falls back to "left" before toggling.
        if (mQsPosition == null || QS_POSITION_RIGHT.equals(mQsPosition)) {
            if (mQsPosition == null) {
                mQsPosition = QS_POSITION_RIGHT;
                writeStringFullQsExpandedPref(PREF_KEY_SWIPE_DIRECTLY_POSITION, QS_POSITION_RIGHT);
                Settings.Global.putString(mContext.getContentResolver(),
                        DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION, mQsPosition);
            }
            // On the "right" side the left zone is labelled as notifications and the right zone as
            // quick settings; any other value gets the reverse.
            mLeftPositionTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton));
            mRightPositionTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting));
        } else {
            mLeftPositionTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_quick_setting));
            mRightPositionTextView.setText(mContext.getString(R.string.full_qs_expanded_check_box_title_notificaiton));
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public String readStringFullQsExpandedPref(String prefKey) {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String prefValue = qsPref.getString(prefKey, PREF_VALUE_SWIPE_DIRECTLY_POSITION_NULL);
        Log.d(TAG, "readStringFullQsExpandedPref(name:" + prefKey + ") prefValue:" + prefValue);
        return prefValue;
    }

    public boolean readBooleanFullQsExpandedPref(String prefKey) {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        boolean prefValue =  qsPref.getBoolean(prefKey, PREF_VALUE_SWIPE_DIRECTLY_NULL_BOOLEAN);
        Log.d(TAG, "readBooleanFullQsExpandedPref(name:" + prefKey + ") prefValue:" + prefValue);
        return prefValue;
    }

    private void writeStringFullQsExpandedPref(String prefKey, String prefValue) {
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = qsPref.edit();
        editor.putString(prefKey, prefValue);
        editor.putString(prefKey, prefValue);
        // apply writes asynchronously, so an immediate read through the same SharedPreferences
        // object already sees the new value.
        editor.apply();
    }

    private void writeBooleanFullQsExpandedPref(String prefKey, boolean prefValue) {
        // Logs the previous stored value by reading it before the write.
        Log.d(TAG, "writeBooleanFullQsExpandedPref(name:" + prefKey + ") " + readBooleanFullQsExpandedPref(prefKey) + " >> " + prefValue);
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = qsPref.edit();
        editor.putBoolean(prefKey, prefValue);
        editor.putBoolean(prefKey, prefValue);
        editor.apply();
    }

    private void writeIntFullQsExpandedPref(String prefKey, int prefValue) {
        Log.d(TAG, "writeIntFullQsExpandedPref(name:" + prefKey + ") >> " + prefValue);
        SharedPreferences qsPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = qsPref.edit();
        editor.putInt(prefKey, prefValue);
        editor.putInt(prefKey, prefValue);
        editor.apply();
    }
}
