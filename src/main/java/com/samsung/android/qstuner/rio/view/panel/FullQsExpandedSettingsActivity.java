/*
 * Shows the full-expanded quick settings pane and, on first visit, a three-step spotlight tour
 * over its controls. initViews reads the stored setting, hands the switch row, seek bar, check
 * boxes, help button and description texts to the controller, then calls initCoachMarks. That call
 * posts startCoachMarks to run after layout. startCoachMarks builds one Target per step through
 * setCoachMarks and setTargets, which append to the shared mTargets list. When the tour ends, the
 * first-run flag is stored as false so it does not show again.
 */
package com.samsung.android.qstuner.rio.view.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.coachmarks.OnSpotlightListener;
import com.samsung.android.qstuner.coachmarks.OnTargetListener;
import com.samsung.android.qstuner.coachmarks.Spotlight;
import com.samsung.android.qstuner.coachmarks.Target;
import com.samsung.android.qstuner.coachmarks.shape.Circle;
import com.samsung.android.qstuner.coachmarks.shape.Shape;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.rio.controller.panel.FullQsExpandedSettingsController;

import java.util.ArrayList;

public class FullQsExpandedSettingsActivity extends QStarSettingsAbsActivity {
    public static final String TAG = "QuickStar_FullQsExpandedSettingsActivity";

    private static final String PREF_NAME = "swipe_to_quick_setting";

    // String keys for SharedPreferences
    private static final String PREF_KEY_QS_EXPANDED_SETTINGS_ACTIVITY_FIRST_RUN = "swipe_to_quick_setting_qs_expanded_settings_activity_first_run";

    /**
     * Tour steps in play order, created fresh by startCoachMarks; setTargets appends to it, so the
     * list must exist before any step is added.
     */
    ArrayList<Target> mTargets;

    /**
     * Opened lazily in initCoachMarks and used again by the tour's end listener to store the
     * first-run flag.
     */
    SharedPreferences mPref;
    /**
     * Application context set at the start of initViews; initCoachMarks needs it to open the
     * preferences.
     */
    private Context mContext;
    private FullQsExpandedSettingsController mFullExpandedController;

    /**
     * Step indices double as positions in mTargets, because startCoachMarks adds the steps in this
     * order and later reads them back by index 0, 1 and 2.
     */
    public static final int FIRST_COACH_MARKS = 0;
    public static final int SECOND_COACH_MARKS = 1;
    public static final int THIRD_COACH_MARKS = 2;

    /**
     * Builds the listener for tour step stepIndex (0 to 2); any other index gives null. positionY is the
     * anchor's vertical centre in the window, taken once when the listener is built. Example: top
     * 400 and height 60 give 430, so the step text is placed at 530.
     */
    public OnTargetListener getOnTargetListener(int stepIndex, View view, View overlay) {
        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);
        final float positionY = ((float) locationInWindow[1]) + (((float) view.getHeight()) / 2.0f);


        switch (stepIndex) {

            case FIRST_COACH_MARKS:
                // Each step has its own inflated copy of coach_mark, so these lookups find the
                // views inside this step's overlay only.
                final TextView currentStep0 = overlay.findViewById(R.id.current_step0);
                final Button next0 = overlay.findViewById(R.id.next);

                return new OnTargetListener() {
                    @Override
                    public void onStarted() {
                        currentStep0.setVisibility(View.VISIBLE);
                        currentStep0.setY(positionY + 100);
                        next0.setText("Next");

                    }

                    @Override
                    public void onEnded() {

                    }
                };
            case SECOND_COACH_MARKS:
                final TextView currentStep1 = overlay.findViewById(R.id.current_step1);
                // The step-0 text view of this step's own overlay copy is hidden, leaving only the
                // step-1 text shown.
                final TextView previousStep = overlay.findViewById(R.id.current_step0);
                final Button next1 = overlay.findViewById(R.id.next);
                return new OnTargetListener() {
                    @Override
                    public void onStarted() {
                        currentStep1.setVisibility(View.VISIBLE);
                        currentStep1.setY(positionY + 100);
                        previousStep.setVisibility(View.GONE);
                        next1.setText("Next");


                    }

                    @Override
                    public void onEnded() {

                    }
                };
            case THIRD_COACH_MARKS:
                final TextView currentStep2 = overlay.findViewById(R.id.current_step2);
                final TextView previousStep2 = overlay.findViewById(R.id.current_step1);
                // The last step reveals the exit text and relabels the shared next button as OK;
                // pressing it still calls spotlight.next().
                final TextView exit = overlay.findViewById(R.id.exit);
                final Button next2 = overlay.findViewById(R.id.next);
                return new OnTargetListener() {
                    @Override
                    public void onStarted() {
                        currentStep2.setVisibility(View.VISIBLE);
                        currentStep2.setY(positionY + 100);
                        previousStep2.setVisibility(View.GONE);
                        exit.setVisibility(View.VISIBLE);
                        next2.setText("OK");

                    }

                    @Override
                    public void onEnded() {

                    }
                };
            // setCoachMarks only passes indices 0 to 2, so this branch is not reached from within
            // this class.
            default:
                return null;
        }
    }


    /**
     * Needs mContext, so it must run after initViews has set it.
     */
    public void initCoachMarks(boolean isSettingOn) {

        if (this.mPref == null) {
            this.mPref = this.mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // The tour runs only while the first-run flag is unset (it defaults to true) and isSettingOn is
        // false. Posting to the layout delays it until views are laid out, so anchor positions and
        // heights are real.
        if (this.mPref.getBoolean(PREF_KEY_QS_EXPANDED_SETTINGS_ACTIVITY_FIRST_RUN, true) && !isSettingOn) {
            findViewById(R.id.full_expanded_qs_layout).post(() -> startCoachMarks());
        }
    }

    @Override
    protected void initViews() {
        mContext = getApplicationContext();
        // With no application context nothing is wired: no controller, no switch listener and no
        // tour.
        if (mContext == null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mContext.getString(R.string.pane_setting_full_expanded_qs));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The switch row starts from the controller's stored value, and that same value decides
        // below whether the tour may run.
        mFullExpandedController = FullQsExpandedSettingsController.getInstance(mContext);
        boolean fullExpandQsSettingDB = mFullExpandedController.getFullExpandQsSettingDB();
        FuseBoxSwitchRow fuseBoxSwitchRow = findViewById(R.id.pane_setting_expand_setting_container);
        fuseBoxSwitchRow.setChecked(fullExpandQsSettingDB);
        fuseBoxSwitchRow.setParentContainer((ViewGroup) findViewById(R.id.full_expanded_qs_container));
        fuseBoxSwitchRow.setControlArea((QStarFuseBoxControllableArea) findViewById(R.id.full_expand_setting_dialog_area));
        // Each toggle of the switch row is forwarded as the new state to the controller's
        // updateFuseState.
        fuseBoxSwitchRow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mFullExpandedController.updateFuseState(isChecked);
        });
        mFullExpandedController.initViews(fuseBoxSwitchRow, (SeekBar) findViewById(R.id.bg_transparency_seekbar), (CheckBox) findViewById(R.id.shadow_effect_check_box), (CheckBox) findViewById(R.id.background_dim_check_box), (ImageButton) findViewById(R.id.help_imagebutton), (TextView) findViewById(R.id.qs_panel_background_transparency_description), (TextView) findViewById(R.id.full_expanded_qs_mode_buttons_description));
        initCoachMarks(fullExpandQsSettingDB);
    }

    /**
     * The layout set here holds every view that initViews and the tour look up by id.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.full_expanded_settings);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up (home) item is handled here: it closes the activity, and all other items go
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    protected void onPostResume() {
        super.onPostResume();
    }

    public void onStop() {
        super.onStop();
        // Leaving the screen has the controller write its check box state to shared preferences.
        mFullExpandedController.writeCheckBoxSharedPreferences();
    }

    public void setCoachMarks(int stepIndex) {
        // A new FrameLayout per step is the inflate root; inflate with a non-null root attaches
        // the layout and returns that root, so overlay is the FrameLayout.
        FrameLayout frameLayout = new FrameLayout(this);
        LayoutInflater layoutInflater = getLayoutInflater();

        boolean isRtl = false;

        View overlay = layoutInflater.inflate(R.layout.coach_mark, frameLayout);

        // Only indices 0 to 2 assign an anchor here.
        View anchor = null;

        switch (stepIndex) {
            case FIRST_COACH_MARKS:
                // For right-to-left layouts the first step highlights the mirrored mode-buttons
                // view instead of the normal one.
                if (getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    isRtl = true;
                }

                if (isRtl) {
                    anchor = findViewById(R.id.expanded_setting_mode_buttons_rtl);
                } else {
                    anchor = findViewById(R.id.expanded_setting_mode_buttons);
                }
                break;
            case SECOND_COACH_MARKS:
                anchor = findViewById(R.id.bg_transparency_seekbar);
                break;
            case THIRD_COACH_MARKS:
                anchor = findViewById(R.id.help_imagebutton);
                break;

        }

        // Each step highlights its anchor with a Circle built from 30.0f.
        Circle anchorShape = new Circle(30.0f);

        setTargets(anchor, anchorShape, overlay, getOnTargetListener(stepIndex, anchor, overlay));

    }


    /**
     * Wraps anchor, shape, overlay and listener in a Target and appends it, so the order of calls
     * is the order the steps play.
     */
    public void setTargets(View anchor, Shape shape, View overlay, OnTargetListener onTargetListener) {
        Target target = new Target.Builder()
                .setAnchor(anchor)
                .setShape(shape)
                .setOverlay(overlay).setOnTargetListener(onTargetListener).build();
        mTargets.add(target);
    }

    public void startCoachMarks() {
        // A new list is used on each start, so steps from an earlier run are never reused.
        mTargets = new ArrayList<>();
        setCoachMarks(FIRST_COACH_MARKS);
        setCoachMarks(SECOND_COACH_MARKS);
        setCoachMarks(THIRD_COACH_MARKS);

        final FuseBoxSwitchRow fuseBoxSwitchRow = findViewById(R.id.pane_setting_expand_setting_container);
        View decorView = getWindow().getDecorView();
        // The decor view is the container, so the dimmed background also covers the action bar.
        // Each transition uses 500 as its duration with a DecelerateInterpolator of factor 2.
        final Spotlight spotlight = new Spotlight.Builder(this)
                .setTargets(mTargets)
                .setDuration(500)
                .setBackgroundColorRes(R.color.spotlight_default_background_color)
                .setAnimation(new DecelerateInterpolator(2.0f))
                .setContainer((ViewGroup) decorView)
                .setOnSpotlightListener(new OnSpotlightListener() {
                    @Override
                    public void onEnded() {
                        fuseBoxSwitchRow.setClickable(true);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        // commit writes the flag synchronously, so the tour is marked done before
                        // this callback returns. The list is then cleared for the next build.
                        SharedPreferences.Editor edit = mPref.edit();
                        edit.putBoolean(PREF_KEY_QS_EXPANDED_SETTINGS_ACTIVITY_FIRST_RUN, false);
                        edit.commit();
                        mTargets.clear();
                    }

                    @Override
                    public void onStarted() {
                        // For the whole tour the switch row can't be toggled, the screen stays in
                        // portrait and the Up arrow is hidden.
                        fuseBoxSwitchRow.setClickable(false);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    }
                })
                .build();

        spotlight.start();
        // One listener serves every step; each press moves the spotlight to the following target.
        View.OnClickListener nextListener = view -> spotlight.next();

        // Every step has its own overlay and its own next button, so the listener must be set on
        // all three, read back from mTargets by step index.
        mTargets.get(0).getOverlay().findViewById(R.id.next).setOnClickListener(nextListener);
        mTargets.get(1).getOverlay().findViewById(R.id.next).setOnClickListener(nextListener);
        mTargets.get(2).getOverlay().findViewById(R.id.next).setOnClickListener(nextListener);


    }
}
