/*
 * Shows a settings screen with one switch row that turns a global system setting on or off. The
 * same value is copied into private shared preferences, and an animated help image is shown while
 * the setting is on. onCreate inflates and inserts the row, sets its height and wires the switch
 * listener. onResume then syncs the switch with the global setting, so the listener also runs
 * whenever that sync changes the switch state.
 */
package com.samsung.android.qstuner.ohio.notimultiwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class NotiMultiWindowActivity extends Activity {

  private Switch mSwitch;

  private ImageView mHelpImageView;

  private AnimationDrawable mHelpDrawableAnimation;

  public static final int PREF_DEFAULT_VALUE = 0;

  public static final String PREF_NAME = "notification_multi_window";

  public static final String PREF_KEY = "notification_freeform_menuitem";

  public static final String DB_NAME_NOTI_FREEFORM_MENUITEM = "notification_freeform_menuitem";

  /**
   * Reads the global setting as an int; a missing entry yields 0, so the feature counts as off,
   * and callers treat any value above 0 as on.
   */
  private int getSettingValue() {
    return Settings.Global.getInt(getApplicationContext().getContentResolver(),
        DB_NAME_NOTI_FREEFORM_MENUITEM, PREF_DEFAULT_VALUE);
  }

  /**
   * Maps the switch state to 1 or 0, writes it to the global setting first, then copies the same
   * value into shared preferences.
   */
  private void setSettingValue(boolean isOn) {
    int settingValue = isOn? 1:0;
    Settings.Global.putInt(getApplicationContext().getContentResolver(),
        DB_NAME_NOTI_FREEFORM_MENUITEM, settingValue);
    writePreferences(settingValue);
  }

  private void writePreferences(int value) {
    SharedPreferences prefs = getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(PREF_KEY, value);
    // commit writes synchronously on the calling thread, unlike apply.
    editor.commit();
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so the closing animation replaces the default transition.
    overridePendingTransition(R.anim.qt_load_activity_no_move, R.anim.qt_load_activity_right_fade_out);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notimultiwindow);
    ActionBar actionBar = getActionBar();
    actionBar.setTitle(R.string.nmw_app_name);
    actionBar.setDisplayHomeAsUpEnabled(true);

    ViewGroup container = findViewById(R.id.nmw_container);
    // Inflated with a null parent, so the row has no layout params until addView gives it
    // defaults; the height code below depends on that order.
    ViewGroup rowView = (ViewGroup) LayoutInflater.from(getApplicationContext())
        .inflate(R.layout.slimindicator_switch_row, null);

    // add view to container
    container.addView(rowView, 0);

    // set height of switch row
    ViewGroup.LayoutParams params = rowView.getLayoutParams();
    int rowHeight = getResources().getDimensionPixelSize(R.dimen.nmw_switch_height);
    params.height = rowHeight;
    rowView.setLayoutParams(params);

    // set image animation view
    mHelpImageView = findViewById(R.id.nmw_help_animation);
    // Initial visibility follows the stored setting, before onResume syncs the switch.
    mHelpImageView.setVisibility((getSettingValue() > 0)? View.VISIBLE: View.GONE);
    if(mHelpImageView != null) {
      mHelpDrawableAnimation = (AnimationDrawable) mHelpImageView.getDrawable();
    }

    // set listener to change setting when the switch is toggled
    mSwitch = rowView.findViewById(R.id.row_switch);
    // Each toggle persists the new state, then shows or hides the help image and starts or stops
    // its frame animation; the drawable is re-read on every toggle.
    mSwitch.setOnCheckedChangeListener((switchView, isChecked) -> {
      setSettingValue(isChecked);

      if (mHelpImageView != null) {
        mHelpImageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mHelpDrawableAnimation = (AnimationDrawable) mHelpImageView.getDrawable();
      }

      if(mHelpDrawableAnimation != null) {
        if(isChecked) {
          mHelpDrawableAnimation.start();
        } else if(mHelpDrawableAnimation.isRunning()) {
          mHelpDrawableAnimation.stop();
        }
      }
    });

    TextView mainTitleView = rowView.findViewById(R.id.row_main_title);
    TextView subTitleView = rowView.findViewById(R.id.row_sub_title);

    mainTitleView.setText(R.string.nmw_main_title);
    subTitleView.setText(R.string.nmw_sub_title);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // setChecked fires the listener only when the state changes; for example, a stored 1 against
    // the unchecked switch rewrites 1 and starts the animation.
    mSwitch.setChecked(getSettingValue() > 0);
  }
}
