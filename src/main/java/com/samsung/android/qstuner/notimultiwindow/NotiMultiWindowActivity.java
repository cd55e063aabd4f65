/*
 * Shows a settings screen with one switch that turns the integer global setting
 * DB_NAME_NOTI_FREEFORM_MENUITEM on or off, storing 1 or 0 and copying the same value into this
 * app's private preferences. onCreate builds the screen: it adds an info card holding the switch,
 * sets up the help animation, and wires the switch listener. Each onResume reads the global
 * setting again and sets the switch from it, so a value changed elsewhere shows on return. Each
 * toggle writes both stores, then shows or hides the help image and starts or stops its animation.
 */
package com.samsung.android.qstuner.notimultiwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class NotiMultiWindowActivity extends Activity {

    private AnimationDrawable mHelpDrawableAnimation;
    private ImageView mHelpImageView;

    private Switch mSwitch;

    public static final String PREF_NAME = "notification_multi_window";
    public static final String PREF_KEY = "notification_freeform_menuitem";
    public static final String DB_NAME_NOTI_FREEFORM_MENUITEM = "notification_freeform_menuitem";
    public static final int PREF_DEFAULT_VALUE = 0;

    /**
     * Falls back to PREF_DEFAULT_VALUE (0) when the setting is absent; callers treat any value
     * above 0 as on.
     */
    private int getSettingValue() {
        Context context = getApplicationContext();
        int value = Settings.Global.getInt(context.getContentResolver(),
                DB_NAME_NOTI_FREEFORM_MENUITEM, PREF_DEFAULT_VALUE);
        return value;
    }

    private void setSettingValue(boolean value) {
        Context context = getApplicationContext();
        Settings.Global.putInt(context.getContentResolver(), DB_NAME_NOTI_FREEFORM_MENUITEM, value
                ? 1
                : 0);
        // Runs only after putInt returns, so the preference copy is never written ahead of the
        // global setting.
        writePreferences(value ? 1 : 0);
    }

    private void writePreferences(int value) {
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(PREF_KEY, value);
        // commit writes synchronously, so the value is stored before setSettingValue returns.
        editor.commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the close animations replace the default exit transition.
        overridePendingTransition(R.anim.common_activity_close_enter, R.anim.common_activity_close_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_multi_window_main);

        getActionBar().setTitle(R.string.noti_multi_window_main_title);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        final ViewGroup container = (ViewGroup) findViewById(R.id.container);
        // Inflated without a parent, so it has no layout params until addView supplies defaults;
        // the height is then overridden from a dimension resource.
        final ViewGroup v = (ViewGroup) LayoutInflater.from(this.getApplicationContext())
                .inflate(R.layout.sw_info_card, null);
        container.addView(v, 0);

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(R.dimen.si_sw_info_card_height);
        v.setLayoutParams(lp);

        mHelpImageView = (ImageView) findViewById(R.id.help_animation);
        // Only sets the starting visibility; the animation is started only from the switch
        // listener.
        mHelpImageView.setVisibility((getSettingValue() > 0) ? View.VISIBLE : View.GONE);
        if (mHelpImageView != null) {
            mHelpDrawableAnimation = (AnimationDrawable) mHelpImageView.getDrawable();
        }

        mSwitch = (Switch) v.findViewById(R.id.primary_switch);
        // Switch calls this only when the checked state changes, including the change made by
        // onResume; e.g. setting 1 with an unchecked switch runs setSettingValue(true) again and
        // starts the animation.
        mSwitch.setOnCheckedChangeListener(
                (CompoundButton buttonView,
                        boolean isChecked) -> {
                    setSettingValue(isChecked);

                    if (mHelpImageView != null) {
                        mHelpImageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        // The drawable is fetched again on each toggle rather than relying on the
                        // one cached in onCreate.
                        mHelpDrawableAnimation = (AnimationDrawable) mHelpImageView.getDrawable();
                    }

                    if (mHelpDrawableAnimation != null) {
                        if (isChecked) {
                            mHelpDrawableAnimation.start();
                        } else {
                            // The stop call is only made while the animation is running.
                            if (mHelpDrawableAnimation.isRunning()) {
                                mHelpDrawableAnimation.stop();
                            }
                        }
                    }
                });

        TextView mainTitleTextView = (TextView) v.findViewById(R.id.main_title);
        TextView subTitleTextView = (TextView) v.findViewById(R.id.sub_title);

        mainTitleTextView.setText(R.string.noti_multi_window_enable_main_title);
        subTitleTextView.setText(R.string.noti_multi_window_sub_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSwitch.setChecked(getSettingValue() > 0);
    }
}
