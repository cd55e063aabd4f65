/*
 * Runs the launch and permission flows as a China model: every test sets ro.csc.countryiso_code to
 * CN before building anything, at platform level 11000. With that country code the launcher starts
 * the onboarding screen instead of the dashboard; its continue button stores consent and opens the
 * dashboard. The third test goes from the dashboard's permission notice menu item to the notice
 * screen, then through a confirm dialog to the system overlay permission screen for this package.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.permission.OnboardingActivity;
import com.samsung.android.qstuner.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

/** China onboarding and the permission notice. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
        // Overrides the country property for every test; without it the same level routes the
        // launcher to the dashboard, as MainJobsTest checks.
        ShadowSystemProperties.override("ro.csc.countryiso_code", "CN");
    }

    @Test
    public void chinaModelLaunchOpensOnboarding() {
        // The launcher is only set up; the intent it started shows where it routed.
        Robolectric.buildActivity(QsTunerActivity.class).setup();
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onboardingContinueStoresConsentAndOpensDashboard() {
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup();
        // Continue stores permission_allowed true in quickstar_permission, starts the dashboard
        // and finishes onboarding.
        onboarding.get().findViewById(R.id.permission_continue_button).performClick();
        assertTrue(app.getSharedPreferences("quickstar_permission", 0).getBoolean("permission_allowed", false));
        assertEquals(QStarMainDashboardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.get().isFinishing());
    }

    @Test
    public void permissionNoticeSettingsOpensOverlayPermissionScreen() {
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        // The notice is a dashboard menu item; idling lets the start it posts run.
        shadowOf(dashboard).clickMenuItem(R.id.permission_notice);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent so it receives whatever that intent carries.
        PermissionActivity notice = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        // Tapping the item shows an AlertDialog whose positive button leads on to system settings.
        notice.findViewById(R.id.permission_item_container).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The overlay permission intent names this app by a package: URI, e.g. package: followed
        // by this app's package name.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
