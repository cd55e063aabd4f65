/*
 * Lets the user place the status bar clock on the left, in the middle or on the right, or hide it,
 * through four radio-style rows. onCreate sets the layout, and initViews passes the rows to
 * PositionManager. PositionManager keeps only one row checked, hides the middle option on some
 * devices and selects the row that matches QStarIndicatorManager's blacklist. Each check pushes
 * the row values to that manager, onResume re-reads them, and onStop clears the manager's cache.
 * Under Rune.canSupportRioUX an extra control box is inflated from a ViewStub and refreshed on
 * resume.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.peace.view.indicator.SindiClockSettingsRow;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;
import com.samsung.android.qstuner.utils.QStarTransitionSetUtil;
import com.samsung.android.qstuner.utils.Rune;

public class SindiClockSettingsActivity extends QStarSettingsAbsActivity {
    private static final String TAG = "[QuickStar]SindiClockSettingsActivity";

    /**
     * Stays null unless the RioUX check in initViews inflates the stub, so onResume must
     * null-check it.
     */
    private QStarAbsControlBox mClockAttrBox;

    private PositionManager mPositionManager;

    /**
     * Holds the display name of the hidden middle position, or null when every position is
     * offered. It is set in PositionManager's constructor and inserted into the not-supported
     * guide text.
     */
    private String mNotSupportPosition = null;

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.action_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getApplicationContext().getString(R.string.sindi_clock_position_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        QStarTitleStickBar stickBar = findViewById(R.id.select_list_title_stick);
        if (stickBar != null) {
            stickBar.setStickTitle(getApplicationContext().getString(R.string.sindi_clock_position_stick_title));
        }

        QStarTitleStickBar warningStickBar = findViewById(R.id.clock_position_middle_warning_stick);
        if (warningStickBar != null) {
            warningStickBar.setStickTitle(getApplicationContext().getString(R.string.sindi_clock_position_radio_button_middle_stick_text));
        }

        mPositionManager = new PositionManager(
                (SindiClockSettingsRow) findViewById(R.id.clock_position_left_radio_button),
                (SindiClockSettingsRow) findViewById(R.id.clock_position_middle_radio_button),
                (SindiClockSettingsRow) findViewById(R.id.clock_position_right_radio_button),
                (SindiClockSettingsRow) findViewById(R.id.clock_position_hide_radio_button));
        // Selects the row for the stored position right after construction, so the screen opens
        // with one row checked.
        mPositionManager.refreshButtons();

        if (Rune.canSupportRioUX(getApplicationContext())) {
            ViewStub stub = findViewById(R.id.sindi_clock_settings_ampm_box_viewstub);
            mClockAttrBox = (QStarAbsControlBox) stub.inflate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sindi_clock_settings_activity);

        View rootView = findViewById(R.id.qstuner_activity_root);
        if (rootView != null) {
            ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(rootView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are null-checked because mClockAttrBox exists only under RioUX and
        // mPositionManager exists only after initViews.
        if (mClockAttrBox != null) {
            Log.d(TAG, "onResume mClockAttrBox.updateViews()");
            mClockAttrBox.updateViews();
        }
        if (mPositionManager != null) {
            Log.d(TAG, "onResume mPM.refreshButtons()");
            mPositionManager.refreshButtons();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears QStarIndicatorManager's cache each time this activity stops.
        QStarIndicatorManager.getInstance(SindiClockSettingsActivity.this)
                .clearCache();
    }

    /**
     * Compares the platform's status_bar_height dimension, looked up by name in the android
     * package, with this app's dimension for a model without a display cutout. If the lookup
     * returns id 0 or throws, currentIndicatorHeight stays 0, so the result is true whenever the
     * app's value is non-zero. For example, 72 px against 72 px gives false, and 72 against 0
     * gives true.
     */
    private boolean hasDifferentIndicatorHeight() {
        final int normalIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.qstar_none_display_cutout_model_status_bar_height);
        int currentIndicatorHeight = 0;

        try {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                currentIndicatorHeight = getResources().getDimensionPixelSize(id);
            }
            Log.d(TAG, "hasDifferentIndicatorHeight() this model height of indicator : " + currentIndicatorHeight
                    + ", normal:" + normalIndicatorHeight);
        } catch (Exception e) {
            Log.w(TAG, "Can not update status_bar_height: " + e.toString());
        }
        return (currentIndicatorHeight != normalIndicatorHeight);
    }

    /**
     * Owns the four position rows and their shared listener. Every row must be non-null, because
     * the constructor and refreshButtons call methods on each one without checks.
     */
    private class PositionManager {
        private SindiClockSettingsRow leftButton;
        private SindiClockSettingsRow middleButton;
        private SindiClockSettingsRow rightButton;
        private SindiClockSettingsRow hideButton;
        private CompoundButton.OnCheckedChangeListener mListener;

        private ViewGroup mClockPositionWarningContainer;
        /**
         * Looks up the warning container once and caches it; true fades it in to VISIBLE and false
         * fades it out to GONE. The not-supported guide gets text only when mNotSupportPosition is
         * set. Both guides are aligned to END in RTL layouts and to START otherwise.
         */
        private void updateClockPositionWarningTextContainer(boolean firstUpdate) {
            if (mClockPositionWarningContainer == null) {
                mClockPositionWarningContainer = findViewById(R.id.clock_position_warning_container);
            }

            if (mClockPositionWarningContainer != null) {
                QStarTransitionSetUtil.beginFadeInOutTransition(mClockPositionWarningContainer,
                        firstUpdate ? View.VISIBLE : View.GONE);

                TextView txt = ((TextView) findViewById(R.id.sindi_clock_settings_activity_not_support_position_guide));
                if (mNotSupportPosition != null) {
                    txt.setVisibility(View.VISIBLE);
                    txt.setText(String.format(getApplicationContext().getString(R.string.sindi_clock_position_not_support_position_guide),
                            mNotSupportPosition));
                }

                TextView warning = findViewById(R.id.sindi_clock_settings_activity_warning_guide);
                if (getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    warning.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    txt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    warning.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    txt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
            }
        }

        public PositionManager(SindiClockSettingsRow left, SindiClockSettingsRow middle, SindiClockSettingsRow right, SindiClockSettingsRow hide) {
            // Shared by all four rows: when one becomes checked it unchecks the other three, then
            // applyRowValuesToManager pushes the row values to the manager once. Unchecked events
            // do nothing, so the setChecked(false) calls made here never trigger another apply.
            // Example: checking right unchecks left, middle and hide, then applies once.
            mListener = (CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    if (isChecked && buttonView != null) {
                        if (!buttonView.equals(leftButton)) {
                            leftButton.setChecked(false);
                        }
                        if (!buttonView.equals(middleButton)) {
                            middleButton.setChecked(false);
                        }
                        if (!buttonView.equals(rightButton)) {
                            rightButton.setChecked(false);
                        }
                        if (!buttonView.equals(hideButton)) {
                            hideButton.setChecked(false);
                        }
                        QStarIndicatorManager.getInstance(getApplicationContext()).applyRowValuesToManager();
                    }
                }

            };
            // The listener reads these fields only when it fires, so assigning them after the
            // lambda is created works.
            leftButton = left;
            leftButton.setOnCheckedChangeListener(mListener);

            middleButton = middle;
            middleButton.setOnCheckedChangeListener(mListener);

            rightButton = right;
            rightButton.setOnCheckedChangeListener(mListener);

            hideButton = hide;
            hideButton.setOnCheckedChangeListener(mListener);

            // Binds each row to its model key; the hide row uses DB_KEY_CLOCK, and refreshButtons
            // queries these same keys.
            leftButton.setDBKeyIndex(QStarIndicatorModel.DB_KEY_LEFT_CLOCK_POSITION);
            middleButton.setDBKeyIndex(QStarIndicatorModel.DB_KEY_MIDDLE_CLOCK_POSITION);
            rightButton.setDBKeyIndex(QStarIndicatorModel.DB_KEY_RIGHT_CLOCK_POSITION);
            hideButton.setDBKeyIndex(QStarIndicatorModel.DB_KEY_CLOCK);

            // Under QueenUX the middle option is removed on a centre-cutout device or when the
            // foldable-fold floating feature is on. Under PeaceUX it is removed when the status
            // bar height differs from the no-cutout value or the device has a cutout. Hiding it
            // also unchecks it and records its title for the guide text.
            mNotSupportPosition = null;
            if (Rune.canSupportQueenUX(getApplicationContext())) {
                if (Rune.isCenterDisplayCutOutDevice(getResources())
                        || SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD")) {
                    middleButton.setVisibility(View.GONE);
                    middleButton.setChecked(false);
                    mNotSupportPosition = getApplicationContext().getString(R.string.sindi_clock_position_radio_button_middle_title);
                }
            } else if (Rune.canSupportPeaceUX(getApplicationContext())) {
                if (hasDifferentIndicatorHeight() || Rune.isDisplayCutoutDevice(getResources())) {
                    middleButton.setVisibility(View.GONE);
                    middleButton.setChecked(false);
                    mNotSupportPosition = getApplicationContext().getString(R.string.sindi_clock_position_radio_button_middle_title);
                }
            }

            // Called after mNotSupportPosition is decided, so the guide text reflects whether the
            // middle option was hidden.
            updateClockPositionWarningTextContainer(true);

            // In RTL layouts the left-key row shows the right title and the right-key row shows
            // the left title, so the labels swap while each row keeps its key.
            if (getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                leftButton.setText(getApplicationContext().getString(R.string.sindi_clock_position_radio_button_right_title));
                rightButton.setText(getApplicationContext().getString(R.string.sindi_clock_position_radio_button_left_title));
            }
        }

        /**
         * Checks one row based on QStarIndicatorManager's blacklist, in priority order: left, then
         * middle (only if visible), then right, then hide, falling back to left when none match.
         * Example: if middle and right are both listed but middle is hidden, right is checked; if
         * nothing is listed, left is checked.
         */
        public void refreshButtons() {
            boolean left = QStarIndicatorManager.getInstance(getApplicationContext())
                    .isItemInBlacklist(leftButton.getDBKeyIndex());
            boolean middle = QStarIndicatorManager.getInstance(getApplicationContext())
                    .isItemInBlacklist(middleButton.getDBKeyIndex());
            boolean right = QStarIndicatorManager.getInstance(getApplicationContext())
                    .isItemInBlacklist(rightButton.getDBKeyIndex());
            boolean hide = QStarIndicatorManager.getInstance(getApplicationContext())
                    .isItemInBlacklist(hideButton.getDBKeyIndex());

            Log.d(TAG, "L:" + left + " M:" + middle + " R:" + right + " H:" + hide);

            if (left) {
                leftButton.setChecked(true);
            } else if (middle && middleButton.getVisibility() == View.VISIBLE) {
                middleButton.setChecked(true);
            } else if (right) {
                rightButton.setChecked(true);
            } else if (hide) {
                hideButton.setChecked(true);
            } else {
                leftButton.setChecked(true);
            }
        }
    }
}
