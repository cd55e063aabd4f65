/*
 * Hosts a two-page ViewPager, a dashboard page and a settings page, and two bottom text buttons
 * whose labels and actions change with the current page. Both page views are inflated once in
 * onCreate and reused by the adapter, so their state survives page switches. The dashboard drives
 * the activity through a callback: it can request an apply, enable or disable the buttons, and
 * switch pages. An options-menu switch, seeded from shared preferences, shows or hides a blocking
 * overlay and passes the enabled state to the settings page. Before any layout is set, the static
 * PLATFORM_VERSION is filled from the system UI package.
 */
package com.samsung.android.qstuner.ohio.coloring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.qstuner.R;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;

public class QSColoringActivity extends Activity {
    /**
     * Static and public, so the value outlives this activity instance; it stays 0 if the
     * reflective read fails on the first run.
     */
    public static int PLATFORM_VERSION = 0;
    public static final int OHIO81_SPLUGIN_VERSION = 1001;
    public static final int PAGE_MAIN = 0;
    public static final int PAGE_SETTINGS = 1;
    private static final int PAGE_COUNT = 2;

    View mDashboardLayout;
    View mSettingsLayout;
    QSColoringDashboard mQSColoringDashboard;
    QSColoringSettings mQSColoringSettings;
    ViewPager mViewPager;
    TextView mApplyButton;
    TextView mSettingsButton;

    AlertDialog mApplyAlertDialog;

    View mDisabledBackground;

    // Reads the QS coloring plugin version from the SystemUI APK via reflection.
    private void initPlatformVersion() {
        ApplicationInfo info;
        try {
            info = getPackageManager().getApplicationInfo("com.android.systemui", 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
            e.printStackTrace();
        }
        // The parent is the system class loader, not this app's loader, so the looked-up class
        // resolves from the system UI APK at info.sourceDir.
        PathClassLoader loader = new PathClassLoader(info.sourceDir, ClassLoader.getSystemClassLoader());
        try {
            // Passing true runs the class's static initializer, so a constant assigned there is
            // set before the field is read.
            Class spv = Class.forName("com.samsung.systemui.splugins.SPluginVersions", true, loader);
            Field field = spv.getDeclaredField("VERSION_QSCOLORING");
            field.setAccessible(true);
            // The null target means the field must be static; setAccessible above allows the read
            // even if the field is not public.
            PLATFORM_VERSION = field.getInt(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the two custom animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.anim_intro_fade_in, R.anim.anim_exit);
    }

    @Override
    public void onBackPressed() {
        switch (mViewPager.getCurrentItem()) {
            // Back on the settings page returns to the dashboard and resets the preview, as the
            // settings button does there; only on the main page does back leave the activity.
            case PAGE_SETTINGS:
                updateViewPagerPage(PAGE_MAIN);
                mQSColoringSettings.initSettingsPreview();
                mQSColoringDashboard.refreshClickView();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlatformVersion();
        setContentView(R.layout.qs_coloring_layout);

        mSettingsLayout = LayoutInflater.from(this).inflate(R.layout.qs_coloring_settings_layout, null);
        mDashboardLayout = LayoutInflater.from(this).inflate(R.layout.qs_coloring_dashboard_layout, null);

        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as its key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                // The dashboard is the fallback for any position other than PAGE_SETTINGS, so
                // adding a page needs a new case here as well as a higher PAGE_COUNT.
                View v = mDashboardLayout;

                switch (position) {
                    case PAGE_SETTINGS:
                        v = mSettingsLayout;
                        break;
                }

                ((ViewPager) container).addView(v, 0);

                return v;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView((View) object);
            }
        });
        // The page listener is added below, after this call, so initial button state is set by
        // hand at the end of onCreate.
        mViewPager.setCurrentItem(PAGE_MAIN);

        // Each page layout's root is the view itself.
        mQSColoringSettings = (QSColoringSettings) mSettingsLayout;
        mQSColoringDashboard = (QSColoringDashboard) mDashboardLayout;
        mQSColoringDashboard.setQSColoringDashboardCallback(new QSColoringDashboard.QSColoringDashboardCallback() {
            @Override
            public void requestApply() {
                mQSColoringSettings.apply();
            }

            @Override
            public void requestButtonEnabled(boolean settingsEnabled, boolean applyEnabled) {
                updateButtonsEnabled(settingsEnabled, applyEnabled);
            }

            @Override
            public void requestViewPagerPage(int position) {
                updateViewPagerPage(position);
                mQSColoringSettings.initSettingsPreview();
            }
        });

        mApplyButton = findViewById(R.id.apply);
        mSettingsButton = findViewById(R.id.settings_button);

        mDisabledBackground = findViewById(R.id.disabled_background);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The settings page enables both buttons; the main page disables both, leaving the
            // dashboard callback to enable them later.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case PAGE_SETTINGS:
                        mApplyButton.setText(getApplicationContext().getString(R.string.default_reset_to_default));
                        mSettingsButton.setText(getApplicationContext().getString(R.string.activity_settings));
                        setApplyClickListener(true);
                        setSettingsClickListener(true);
                        break;
                    default:
                        // Runs before the buttons are disabled, so the dashboard redraws its
                        // selection whenever the user returns to it.
                        mQSColoringDashboard.refreshClickedColorings();
                        mApplyButton.setText(getApplicationContext().getString(R.string.activity_edit));
                        mSettingsButton.setText(getApplicationContext().getString(R.string.save_exit));
                        setApplyClickListener(false);
                        setSettingsClickListener(false);
                        break;
                }
            }

        });

        // Matches the state onPageSelected would give the main page, since no page-selected event
        // has set it yet.
        setApplyClickListener(false);
        setSettingsClickListener(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coloring, menu);

        MenuItem enabler = menu.findItem(R.id.master_switch);
        Switch actionSwitch = (Switch) enabler
                .getActionView().findViewById(R.id.action_button_switch);
        // The listener is installed before setChecked below, so restoring a saved true state also
        // hides the overlay through this callback.
        actionSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton switchView,
                                                 boolean isChecked) {
                        mDisabledBackground.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                        // While the switch is off, the overlay is visible and clickable, so it
                        // takes touches meant for the pages under it.
                        mDisabledBackground.setClickable(!isChecked);

                        mQSColoringSettings.updateColoringEnabled(isChecked);
                    }
                });

        if (mQSColoringSettings != null) {
            SharedPreferences mSharedPref = getApplicationContext().getSharedPreferences("systemui_qpanel_coloring_pref", Context.MODE_MULTI_PROCESS);
            // A missing key reads as false, so coloring starts disabled until the preference is
            // written.
            boolean flag = mSharedPref.getBoolean("coloring_enabled", false);

            actionSwitch.setChecked(flag);
            if (flag) {
                // Also pushes the enabled state to the settings page directly, so it does not rely
                // on the switch listener firing.
                mQSColoringSettings.updateColoringEnabled(flag);
            }
        }
        return true;
    }

    final void setApplyClickListener(boolean enable) {
        // Enabled buttons get the primary color and a ripple; disabled ones get the inactive
        // color, no background and a null listener, so taps do nothing.
        int color = enable ?
                getResources().getColor(R.color.def_primary_color, getTheme()) :
                getResources().getColor(R.color.default_inactive_color, getTheme());
        mApplyButton.setTextColor(color);
        mApplyButton.setBackground(enable ? getResources().getDrawable(R.drawable.colored_ripple, getTheme()) : null);
        mApplyButton.setOnClickListener(enable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPager.getCurrentItem()) {
                    case PAGE_SETTINGS:
                        // On the settings page, apply asks for confirmation only when the settings
                        // report a change to apply; otherwise it shows a short toast.
                        if (mQSColoringSettings.isApplyEnabled()) {
                            showApplyAlertDialog();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.default_already_set, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        // On the main page the dashboard selection is copied into the settings
                        // before apply, so apply uses the dashboard's current choice.
                        mQSColoringDashboard.applyDashboardColoring(false);
                        mQSColoringSettings.initSettingsFromSelected();
                        mQSColoringSettings.apply();
                        mQSColoringDashboard.refreshClickView();
                        mQSColoringSettings.initSettingsPreview();
                        break;
                }
            }
        } : null);
    }

    final void setSettingsClickListener(boolean enable) {
        int color = enable ?
                getResources().getColor(R.color.def_primary_color, getTheme()) :
                getResources().getColor(R.color.default_inactive_color, getTheme());
        mSettingsButton.setTextColor(color);
        mSettingsButton.setBackground(enable ? getResources().getDrawable(R.drawable.colored_ripple, getTheme()) : null);
        mSettingsButton.setOnClickListener(enable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the settings page this returns to the dashboard; on the main page it loads
                // the dashboard selection into the settings, then opens the settings page.
                switch (mViewPager.getCurrentItem()) {
                    case PAGE_SETTINGS:
                        updateViewPagerPage(PAGE_MAIN);
                        mQSColoringSettings.initSettingsPreview();
                        mQSColoringDashboard.refreshClickView();
                        break;
                    default:
                        mQSColoringDashboard.applyDashboardColoring(true);
                        mQSColoringSettings.initSettingsFromSelected();
                        updateViewPagerPage(PAGE_SETTINGS);
                        break;
                }
            }
        } : null);
    }

    final void showApplyAlertDialog() {
        // Any dialog still showing is dismissed first, so at most one confirmation dialog is open.
        if (mApplyAlertDialog != null && mApplyAlertDialog.isShowing())
            mApplyAlertDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.apply_alert_dialog);
        builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirm applies the settings, then returns to the dashboard.
                mQSColoringSettings.apply();
                mQSColoringDashboard.addNormalColoringItem(false);
                updateViewPagerPage(PAGE_MAIN);
                mQSColoringSettings.initSettingsPreview();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel calls updateValues instead of apply and passes true rather than false to
                // addNormalColoringItem, then also returns to the dashboard.
                mQSColoringSettings.updateValues();
                mQSColoringDashboard.addNormalColoringItem(true);
                updateViewPagerPage(PAGE_MAIN);
                mQSColoringSettings.initSettingsPreview();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after either button or a cancel by back or outside touch, so the field
                // never points at a closed dialog; a plain cancel runs neither button handler and
                // stays on the settings page.
                mApplyAlertDialog = null;
            }
        });

        mApplyAlertDialog = builder.create();
        mApplyAlertDialog.show();
    }

    /**
     * The callback gives the settings flag first, but the apply button is updated first; each flag
     * maps to its own button.
     */
    final void updateButtonsEnabled(boolean settingsEnabled, boolean applyEnabled) {
        setApplyClickListener(applyEnabled);
        setSettingsClickListener(settingsEnabled);
    }

    final void updateViewPagerPage(int page) {
        // Moving to a different page fires onPageSelected, which resets both button labels and
        // their enabled state for that page.
        mViewPager.setCurrentItem(page);
    }

}
