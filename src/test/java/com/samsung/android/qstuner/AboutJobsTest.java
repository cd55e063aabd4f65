/*
 * Robolectric tests of the About path. One starts the dashboard, clicks its information menu item
 * and checks that the next started activity is NewAboutActivity. It then builds that activity from
 * the captured intent and compares its version text with the package's versionName. The other
 * clicks the licence view and checks the newest dialog's message. Before each test, setUp installs
 * the host packages and sets platform level 11000.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.samsung.android.qstuner.moreinfo.NewAboutActivity;
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The menu's About item and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    /**
     * The Robolectric application, used for its package manager and to read the activities that
     * were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
    }

    @Test
    public void aboutMenuItemOpensAboutScreenShowingVersionName() throws Exception {
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.qstuner_information);
        // Runs anything the click posted to the main looper before the queue of started activities
        // is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewAboutActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, since Robolectric records the start but does not launch
        // the activity.
        NewAboutActivity about = Robolectric.buildActivity(NewAboutActivity.class, next).setup().get();
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(versionName, ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void licenceLinkShowsRawLicenceText() {
        NewAboutActivity about = Robolectric.buildActivity(NewAboutActivity.class).setup().get();
        about.findViewById(R.id.osl).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the message is checked, so the rest of the licence text can change
        // freely.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Open source licences"));
    }
}
