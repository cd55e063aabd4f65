/*
 * Keeps a quick-settings swipe option in sync across UI controls, three Settings.Global keys and a
 * private SharedPreferences file. The constructor loads the stored side and area, and initViews
 * must run before any method that reads the checkboxes, seekbar or labels. Seekbar moves go
 * through setSeekbarChanged, which saves the area to preferences, and to the global key only while
 * both checkboxes are ticked. Checkbox changes move the seekbar and write the global area
 * directly. A content observer mirrors the global on/off value into the bound fuse box switch, and
 * in right-to-left layouts the bar shows the mirror of the stored amount.
 */
package com.samsung.android.qstuner.rio.controller.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.provider.Settings.Global;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;

public class FullQsExpandedSettingsController {
    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING = "swipe_directly_to_quick_setting";
    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA = "swipe_directly_to_quick_setting_area";
    public static final String DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION = "swipe_directly_to_quick_setting_position";
    /**
     * Fallback for the global area key when it has no value, used whenever the first-run seeding
     * below does not apply.
     */
    public static final int DEFAULT_AREA = 75;
    /**
     * Area seeded into the global key on the first run while the switch is off.
     */
    public static final int FIRST_SEEKBAR_AMOUNT = 50;
    public static final String LEFT = "left";
    public static int LOG_ID = 60;
    public static final String PREF_KEY_CHECK_BOX_LEFT = "swipe_to_quick_setting_check_box_left";
    public static final String PREF_KEY_CHECK_BOX_RIGHT = "swipe_to_quick_setting_check_box_right";
    public static final String PREF_KEY_FUSE_BOX_SWITCH = "swipe_to_quick_setting_fuse_box_switch";
    public static final String PREF_KEY_QS_EXPANDED_SETTINGS_CONTROLLER_FIRST_RUN = "swipe_to_quick_setting_qs_expanded_settings_controller_first_run";
    public static final String PREF_KEY_SWIPE_DIRECTLY_AREA = "swipe_to_quick_setting_area";
    public static final String PREF_KEY_SWIPE_DIRECTLY_POSITION = "swipe_to_quick_setting_position";
    public static final String PREF_NAME = "swipe_to_quick_setting";
    public static final int PREF_VALUE_SWIPE_DIRECTLY_AREA_NULL = 0;
    public static final boolean PREF_VALUE_SWIPE_DIRECTLY_NULL = false;
    public static final int PREF_VALUE_SWIPE_DIRECTLY_NULL_INT = 0;
    public static final String PREF_VALUE_SWIPE_DIRECTLY_POSITION_NULL = "right";
    public static final String RIGHT = "right";
    public static final int SEEKBAR_MAX = 100;
    public static final int SEEKBAR_MIN = 0;
    public static final int SEEKBAR_STEP = 1;
    public static final String TAG = "QuickStar_FullQsExpandedSettingsController";
    /**
     * Created lazily by getInstance and keeps the first caller's Context for as long as the class
     * stays loaded.
     */
    private static FullQsExpandedSettingsController sInstance;
    /**
     * Static, built once with the first context that needs it and reused for every later show.
     */
    private static Toast sToast;
    private ImageButton mChangeImageButton;
    Context mContext;
    FuseBoxSwitchRow mFuseBox;
    private Handler mHandler = new Handler();
    private CheckBox mLeftCheckBox;
    private TextView mLeftTextView;
    /**
     * Holds LEFT, RIGHT, or null when the global key has never been written; initViews replaces
     * null with RIGHT.
     */
    private String mPosition;
    private SharedPreferences mPref;
    /**
     * Amount before the last checkbox change, used to restore the bar when both boxes are ticked
     * again after a one-sided choice pushed it to 0 or 100.
     */
    private int mPreSeekBarAmount;
    private CheckBox mRightCheckBox;
    private TextView mRightTextView;
    /**
     * Between calls, the area in left-to-right terms, which is the value saved; in RTL layouts the
     * bar shows SEEKBAR_MAX minus this.
     */
    private int mSeekBarAmount;
    SeekBar mSeekBarView;

    /**
     * Registered in the constructor on the on/off key. Any change, including writes by this class,
     * sets the fuse box to value == 1, but only once initViews has bound it and the main manager
     * reports a stored fuse box value.
     */
    private ContentObserver mFullExpandedObserver = new ContentObserver(this.mHandler) {
        public void onChange(boolean selfChange) {
            boolean fullExpand;
            if (Settings.Global.getInt(FullQsExpandedSettingsController.this.mContext.getContentResolver(), FullQsExpandedSettingsController.DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING, 0) == 1) {
                fullExpand = true;
            } else {
                fullExpand = false;
            }
            boolean isPrefExist = QStarMainManager.getInstance(FullQsExpandedSettingsController.this.mContext)
                    .isFuseBoxValueOnPref();
            if (FullQsExpandedSettingsController.this.mFuseBox != null && isPrefExist) {
                FullQsExpandedSettingsController.this.mFuseBox.setChecked(fullExpand);
            }
        }
    };
    /**
     * Runs for either checkbox, including programmatic setChecked calls such as those in
     * readCheckBoxSharedPreferences.
     */
    private OnCheckedChangeListener mListener = (buttonView, isChecked) -> {
        if (buttonView == null) {
            return;
        }
        // Despite its name, this ends up true only when neither box is ticked.
        boolean isCheckedBoth = true;
        if (mLeftCheckBox.isChecked() || mRightCheckBox.isChecked()) {
            isCheckedBoth = false;
        }
        // Unticking the last ticked box is refused: the box is re-ticked, which fires this
        // listener again with isChecked true.
        if (isCheckedBoth) {
            if (sToast == null) {
                sToast = Toast.makeText(mContext, mContext.getString(R.string.toast_seekbar_none_selection_popup),
                        Toast.LENGTH_SHORT);
            }
            sToast.show();
            buttonView.setChecked(true);
            return;
        }
        boolean isRtl = mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Converts the stored amount to the bar's own progress so it can be handed back to
        // setProgress; in RTL a stored 30 becomes 70.
        int shownAmount = isRtl ? SEEKBAR_MAX - mSeekBarAmount : mSeekBarAmount;
        int seekBarPercent = shownAmount;
        // Ticking back to both keeps the current amount unless a one-sided choice left it at 0 or
        // 100, in which case the amount saved before that change is used. Example: at 60,
        // unticking right moves the bar to 100 and saves 60 below, and ticking right again
        // restores 60.
        if (mLeftCheckBox.isChecked() && mRightCheckBox.isChecked()) {
            if(mSeekBarAmount != SEEKBAR_MIN && mSeekBarAmount != SEEKBAR_MAX){
                seekBarPercent = shownAmount;
            }else{
                seekBarPercent = isRtl ? SEEKBAR_MAX - mPreSeekBarAmount : mPreSeekBarAmount;
            }
        } else if (isChecked && buttonView.equals(mLeftCheckBox)) {
            seekBarPercent = shownAmount;
        } else if (!(isChecked || !buttonView.equals(mRightCheckBox))) {
            seekBarPercent = SEEKBAR_MAX;
        } else if (!isChecked && buttonView.equals(mLeftCheckBox)) {
            seekBarPercent = SEEKBAR_MIN;
        }
        // Captured before setProgress, because setProgress can reach setSeekbarChanged through the
        // bar listener and overwrite mSeekBarAmount.
        mPreSeekBarAmount = mSeekBarAmount;
        if(mSeekBarView != null ){
            mSeekBarView.setProgress(seekBarPercent);
        }
        // Written after setProgress so it carries the amount setSeekbarChanged just derived;
        // unlike setSeekbarChanged, this write also happens for one-sided selections.
        Global.putInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, mSeekBarAmount);
    };

    /**
     * Flips the stored side between RIGHT and LEFT, sets the checkbox labels to match, and swaps
     * which box gets which label in RTL.
     */
    OnClickListener mImageButtonClickListener = v -> {
        String strLeftText = "";
        String strRightText = "";
        if (mPosition != null && mPosition.equals(RIGHT)) {
            strRightText = mContext.getString(R.string.expanded_settings_left);
            strLeftText = mContext.getString(R.string.expanded_settings_right);
            mPosition = LEFT;
        } else if (mPosition != null && mPosition.equals(LEFT)) {
            strLeftText = mContext.getString(R.string.expanded_settings_left);
            strRightText = mContext.getString(R.string.expanded_settings_right);
            mPosition = RIGHT;
        }
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mLeftCheckBox.setText(strRightText);
            mRightCheckBox.setText(strLeftText);
        } else {
            mLeftCheckBox.setText(strLeftText);
            mRightCheckBox.setText(strRightText);
        }
        // The side goes to both preferences and Settings.Global, which is readable system-wide.
        Editor prefEdit = mPref.edit();
        prefEdit.putString(PREF_KEY_SWIPE_DIRECTLY_POSITION, mPosition);
        prefEdit.commit();
        Global.putString(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION, mPosition);
    };

    /**
     * State is loaded here, so the side and area reflect the global keys as they were when
     * getInstance first ran.
     */
    public FullQsExpandedSettingsController(Context context) {
        mContext = context;
        if (mPref == null) {
            mPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        mContext.getContentResolver().registerContentObserver(Global.getUriFor(DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING),
                false, mFullExpandedObserver);
        getItemDBValue();
    }

    public static FullQsExpandedSettingsController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FullQsExpandedSettingsController(context);
        }
        return sInstance;
    }

    /**
     * Reads the side and area from Settings.Global. On the first run with the switch off, the
     * global area is reset to 50; otherwise it is read with 75 as fallback. The first-run flag is
     * cleared in every case, so the seeding happens at most once per preference file.
     */
    private void getItemDBValue() {
        boolean isFullExpandSwitchOn;
        mPosition = Global.getString(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION);
        boolean isFirstRun = mPref.getBoolean(PREF_KEY_QS_EXPANDED_SETTINGS_CONTROLLER_FIRST_RUN, true);
        if (Global.getInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING,
                PREF_VALUE_SWIPE_DIRECTLY_NULL_INT) == 1) {
            isFullExpandSwitchOn = true;
        } else {
            isFullExpandSwitchOn = false;
        }
        if (isFirstRun && !isFullExpandSwitchOn) {
            Global.putInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, FIRST_SEEKBAR_AMOUNT);
            mSeekBarAmount = FIRST_SEEKBAR_AMOUNT;
        } else {
            mSeekBarAmount = Global.getInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, DEFAULT_AREA);
        }
        writeBooleanSharedPreferences(PREF_KEY_QS_EXPANDED_SETTINGS_CONTROLLER_FIRST_RUN, false);
    }

    /**
     * Example in RTL: a stored 30 gives progress 70, and setSeekbarChanged mirrors it back to 30
     * before saving. The drawables in place now are kept so onStopTrackingTouch can restore them
     * after the drag-time ones.
     */
    private void setSeekBar(SeekBar seekbar) {
        mSeekBarView = seekbar;
        mSeekBarView.setMax(SEEKBAR_MAX);
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mSeekBarAmount = SEEKBAR_MAX - mSeekBarAmount;
        }
        setSeekbarChanged(this.mSeekBarAmount / 1);
        final Drawable backgroundDrawable = mSeekBarView.getProgressDrawable();
        final Drawable thumbDrawable = mSeekBarView.getThumb();
        mSeekBarView.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekbarChanged(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeekBarView.setProgressDrawable(mContext.getDrawable(R.drawable.seek_bar_progress));
                mSeekBarView.setThumb(mContext.getDrawable(R.drawable.btn_expand));
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarView.setProgressDrawable(backgroundDrawable);
                mSeekBarView.setThumb(thumbDrawable);
            }
        });
    }

    /**
     * progress is the bar's raw value. The labels are set while mSeekBarAmount still holds it, and
     * only afterwards is it mirrored into the stored amount. When setSeekBar calls this from
     * initViews the checkboxes are not yet assigned, so that first call saves only to preferences.
     */
    final void setSeekbarChanged(int progress) {
        mSeekBarAmount = (progress * 1) + 0;
        mSeekBarView.setProgress(mSeekBarAmount);
        setPercentText();
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mSeekBarAmount = SEEKBAR_MAX - mSeekBarAmount;
        }
        Editor prefEdit = mPref.edit();
        prefEdit.putInt(PREF_KEY_SWIPE_DIRECTLY_AREA, mSeekBarAmount);
        prefEdit.commit();
        // The global area is written here only when both sides are enabled; one-sided changes are
        // written by mListener instead.
        if (mRightCheckBox != null && mRightCheckBox.isChecked() && mLeftCheckBox != null && mLeftCheckBox.isChecked()) {
            Global.putInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_AREA, mSeekBarAmount);
        }
    }

    /**
     * A missing key reads as 0, so the option counts as off until it is written as 1.
     */
    public boolean getFullExpandQsSettingDB() {
        if (Global.getInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING, PREF_VALUE_SWIPE_DIRECTLY_NULL_INT) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Order matters. The text views must be set before setSeekBar, which calls setPercentText. The
     * listener must be attached before readCheckBoxSharedPreferences, so restoring the saved
     * states runs mListener.
     */
    public void initViews(FuseBoxSwitchRow fuseBox, SeekBar seekbar, CheckBox leftCheckBox, CheckBox rightCheckBox, ImageButton changeImagebutton, TextView leftTextview, TextView rightTextview) {
        mFuseBox = fuseBox;
        mLeftTextView = leftTextview;
        mRightTextView = rightTextview;
        setSeekBar(seekbar);
        mLeftCheckBox = leftCheckBox;
        mRightCheckBox = rightCheckBox;
        mLeftCheckBox.setOnCheckedChangeListener(mListener);
        mRightCheckBox.setOnCheckedChangeListener(mListener);
        readCheckBoxSharedPreferences();
        // A null side is persisted as RIGHT, so later button taps have a value to flip.
        if (mPosition == null || (mPosition != null && mPosition.equals(RIGHT))) {
            if (mPosition == null) {
                Global.putString(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING_POSITION,
                        RIGHT);
                mPosition = RIGHT;
            }
            mLeftCheckBox.setText(mContext.getString(R.string.expanded_settings_left));
            mRightCheckBox.setText(mContext.getString(R.string.expanded_settings_right));
        } else if (mPosition != null && mPosition.equals(LEFT)) {
            mLeftCheckBox.setText(mContext.getString(R.string.expanded_settings_right));
            mRightCheckBox.setText(mContext.getString(R.string.expanded_settings_left));
        }
        mChangeImageButton = changeImagebutton;
        mChangeImageButton.setOnClickListener(mImageButtonClickListener);
        // In RTL the labels just set are overridden with the swapped pair for each stored side.
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (mPosition != null && mPosition.equals(RIGHT)) {
                mLeftCheckBox.setText(mContext.getString(R.string.expanded_settings_right));
                mRightCheckBox.setText(mContext.getString(R.string.expanded_settings_left));
            } else if (mPosition != null && mPosition.equals(LEFT)) {
                mLeftCheckBox.setText(mContext.getString(R.string.expanded_settings_left));
                mRightCheckBox.setText(mContext.getString(R.string.expanded_settings_right));
            }
        }
    }

    /**
     * Needs initViews first; the checkbox fields stay null until then.
     */
    public boolean isLeftChecked() {
        return mLeftCheckBox.isChecked();
    }

    /**
     * Returns false when the main manager reports no stored fuse box value; otherwise returns the
     * saved switch state, falling back to the live global value when none was saved.
     */
    public boolean isOnFuseBoxSwitchForLogging() {
        boolean isPrefExist = QStarMainManager.getInstance(mContext)
                .isFuseBoxValueOnPref();
        if (!isPrefExist) {
            return false;
        }
        if (mPref == null) {
            mPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        if (mPref != null) {
            return mPref.getBoolean(PREF_KEY_FUSE_BOX_SWITCH, getFullExpandQsSettingDB());
        }
        return false;
    }

    public boolean isRightChecked() {
        return mRightCheckBox.isChecked();
    }

    /**
     * Example: 30 gives "( 30 % )", and the RTL form below gives "( % 30 )".
     */
    public String makePercentText(int amount) {
        return "( " + String.valueOf(amount) + " % )";
    }

    public String makePercentTextForRTL(int amount) {
        return "( % " + String.valueOf(amount) + " )";
    }

    /**
     * Both boxes default to ticked. Each setChecked that changes state fires mListener, which can
     * move the bar and write the global area.
     */
    public void readCheckBoxSharedPreferences() {
        mLeftCheckBox.setChecked(mPref.getBoolean(PREF_KEY_CHECK_BOX_LEFT, true));
        mRightCheckBox.setChecked(mPref.getBoolean(PREF_KEY_CHECK_BOX_RIGHT, true));
    }

    public void setFullExpandQsSettingDB(int value) {
        Global.putInt(mContext.getContentResolver(), DB_NAME_SWIPE_DIRECTLY_QUICK_SETTING, value);
    }

    public void setPercentText() {
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mLeftTextView.setText(makePercentTextForRTL(mSeekBarAmount));
            mRightTextView.setText(makePercentTextForRTL(SEEKBAR_MAX - mSeekBarAmount));
            return;
        }
        mLeftTextView.setText(makePercentText(mSeekBarAmount));
        mRightTextView.setText(makePercentText(SEEKBAR_MAX - mSeekBarAmount));
    }

    /**
     * Both stores are set on only when the switch is on and the main manager has a stored fuse box
     * value; otherwise both are set off.
     */
    public void updateFuseState(boolean isChecked) {
        boolean isPrefExist = QStarMainManager.getInstance(mContext)
                .isFuseBoxValueOnPref();
        writeBooleanSharedPreferences(PREF_KEY_FUSE_BOX_SWITCH, isChecked && isPrefExist);
        setFullExpandQsSettingDB(isChecked && isPrefExist ? 1 : 0);
    }

    /**
     * Inactive forces the global key to 0 and leaves the saved switch preference alone, so a later
     * activation restores it. Active writes the saved preference, or the current global value if
     * none was saved.
     */
    public void updateMainFuseBox(boolean isActive) {
        boolean dbFuseState = false;
        if (isActive) {
            boolean realFuseState = getFullExpandQsSettingDB();
            if (mPref.getBoolean(PREF_KEY_FUSE_BOX_SWITCH, realFuseState)){
                dbFuseState = true;
            }
        }
        setFullExpandQsSettingDB(dbFuseState ? 1 : 0);
    }

    /**
     * commit writes synchronously before returning.
     */
    public void writeBooleanSharedPreferences(String pref_key, boolean change_value) {
        Editor prefEdit = mPref.edit();
        prefEdit.putBoolean(pref_key, change_value);
        prefEdit.putBoolean(pref_key, change_value);
        prefEdit.commit();
    }

    /**
     * Persists the current box states under the keys that readCheckBoxSharedPreferences reads
     * back.
     */
    public void writeCheckBoxSharedPreferences() {
        writeBooleanSharedPreferences(PREF_KEY_CHECK_BOX_LEFT, mLeftCheckBox.isChecked());
        writeBooleanSharedPreferences(PREF_KEY_CHECK_BOX_RIGHT, mRightCheckBox.isChecked());
    }
}
