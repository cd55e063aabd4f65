/*
 * Exercises the older screens reached at platform level 1003: the launcher routes to
 * QsTunerOHIOActivity, whose buttons start the slim indicator, QS colouring and notification
 * multi-window screens. Those screens are then built directly with open, which idles the main
 * looper after setup so posted work has run. Each test drives one screen by clicks and checks the
 * Settings.Global values, shared preferences and broadcasts it writes; the colouring test also
 * walks a colour picker dialog and a confirm dialog. The last test checks the More screen's title
 * and profile list, and that About closes for a caller package with an unaccepted signature.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.SemColorPickerDialog;
import com.samsung.android.qstuner.moreinfo.AboutActivity;
import com.samsung.android.qstuner.moreinfo.MoreActivity;
import com.samsung.android.qstuner.ohio.QsTunerOHIOActivity;
import com.samsung.android.qstuner.ohio.coloring.QSColoringActivity;
import com.samsung.android.qstuner.ohio.notimultiwindow.NotiMultiWindowActivity;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.ohio.slimindicator.SISwitchRow;
import com.samsung.android.qstuner.ohio.slimindicator.SlimIndicatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The older main screen, its multi-window switch, icon hiding, colouring and About. */
@RunWith(RobolectricTestRunner.class)
public class OhioJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // 1003 is the level at which the launcher picks QsTunerOHIOActivity instead of the
        // dashboard.
        HostStandIns.install(1003);
    }

    /**
     * Builds and sets up an activity of type with no intent, then idles the main looper so work it
     * posted has run before the test reads views.
     */
    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Clicks a button, lets posted work run and returns the class name of the activity it started;
     * a click that starts nothing makes getNextStartedActivity return null and this throw
     * NullPointerException.
     */
    private String clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherAtOhioOpensOlderScreenWhoseButtonsOpenItsScreens() {
        Robolectric.buildActivity(QsTunerActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QsTunerOHIOActivity.class.getName(), next.getComponent().getClassName());

        // Built from the launcher's intent; each click pops its own started intent, so the three
        // checks run in order without seeing each other's starts.
        Activity main = Robolectric.buildActivity(QsTunerOHIOActivity.class, next).setup().get();
        assertEquals(SlimIndicatorActivity.class.getName(), clickAndGetStarted(main, R.id.btn_start_slimindicator));
        assertEquals(QSColoringActivity.class.getName(), clickAndGetStarted(main, R.id.btn_start_qscoloring));
        assertEquals(NotiMultiWindowActivity.class.getName(), clickAndGetStarted(main, R.id.btn_start_notimultiwindow));
    }

    @Test
    public void multiWindowSwitchWritesGlobalAndPrefsAndShowsHelp() {
        NotiMultiWindowActivity screen = open(NotiMultiWindowActivity.class);
        View help = screen.findViewById(R.id.nmw_help_animation);
        // The help animation starts hidden and shows once the switch turns on.
        assertEquals(View.GONE, help.getVisibility());

        // The switch writes 1 under the same key name in both Settings.Global and the
        // notification_multi_window preferences.
        screen.findViewById(R.id.row_switch).performClick();
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "notification_freeform_menuitem", 0));
        assertEquals(1, app.getSharedPreferences("notification_multi_window", 0).getInt("notification_freeform_menuitem", 0));
        assertEquals(View.VISIBLE, help.getVisibility());
    }

    @Test
    public void hidingAnIconStoresItAndBroadcastsTheBlacklist() {
        SlimIndicatorActivity screen = open(SlimIndicatorActivity.class);
        // Turns the fuse box switch on first; it is what puts fuseboxon at the head of the stored
        // blacklist checked below.
        screen.findViewById(R.id.si_fuse_box).performClick();
        ShadowLooper.idleMainLooper();

        // Rows are matched by DB key, not position; the loop keeps the last match, and with no
        // match wifi stays null and the title check throws.
        ViewGroup rows = screen.findViewById(R.id.si_scroll_container);
        SISwitchRow wifi = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (child instanceof SISwitchRow && ((SISwitchRow) child).getDBKey() == QStarIndicatorModel.DB_KEY_WIFI) {
                wifi = (SISwitchRow) child;
            }
        }
        assertEquals(app.getString(R.string.si_main_title_wifi), ((TextView) wifi.findViewById(R.id.row_main_title)).getText().toString());
        // Drops broadcasts from setup and the fuse box click so the last one sent is the one
        // caused by the wifi click.
        shadowOf(app).clearBroadcastIntents();
        wifi.performClick();
        // 100 ms lets the delayed send run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        String wifiToken = app.getString(R.string.si_db_key_wifi);
        // The stored list puts fuseboxon first and the wifi token after it.
        assertEquals("fuseboxon," + wifiToken,
                app.getSharedPreferences("pref_icon_blacklist", 0).getString("pref_icon_blacklist", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.samsung.systemui.action.SPLUGIN_SLIMINDICATOR", last.getAction());
        assertEquals("com.android.systemui", last.getPackage());
        // The broadcast carries rotate,headset followed by the wifi token, without the fuseboxon
        // entry held in the stored list.
        assertEquals("rotate,headset," + wifiToken, last.getStringExtra("iconblacklist"));
    }

    @Test
    public void applyingARecommendedColoringWritesGlobalsAndBroadcastsItsColours() {
        QSColoringActivity screen = open(QSColoringActivity.class);
        // The master switch sits in the window's decor view, outside the content view, so it is
        // looked up there; clicking it turns colouring on.
        Switch master = screen.getWindow().getDecorView().findViewById(R.id.action_button_switch);
        master.performClick();
        ViewGroup recommended = screen.findViewById(R.id.recommand_coloring_items);
        // Selects the first recommended coloring, whose colours are the _1 colour resources read
        // below.
        recommended.getChildAt(0).performClick();
        // Cleared right before apply so get(0) is the apply broadcast.
        shadowOf(app).clearBroadcastIntents();
        screen.findViewById(R.id.apply).performClick();

        int background = app.getColor(R.color.qsc_dashboard_recommand_coloring_background_color_1);
        int text = app.getColor(R.color.qsc_dashboard_recommand_coloring_text_color_1);
        // Apply writes enabled 1, both colours and a blur amount of 0.15 to Settings.Global; the
        // 0f delta demands that exact float.
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "coloring_enabled", 0));
        assertEquals(background, Settings.Global.getInt(app.getContentResolver(), "coloring_background_color", 0));
        assertEquals(text, Settings.Global.getInt(app.getContentResolver(), "coloring_text_color", 0));
        assertEquals(0.15f, Settings.Global.getFloat(app.getContentResolver(), "coloring_blur_effect_amount", 0f), 0f);
        // The first broadcast after apply carries the same state as extras.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.samsung.systemui.coloring.APPLY_QSCOLORING", sent.getAction());
        assertTrue(sent.getBooleanExtra("enabled", false));
        assertEquals(background, sent.getIntExtra("bg_color", 0));
        assertEquals(text, sent.getIntExtra("text_color", 0));

        // Edit it: a colour picked for the label row is saved and applied.
        recommended.getChildAt(0).performClick();
        // The settings button opens the colour list for the selected coloring; its row at index 2
        // is the label row and opens a SemColorPickerDialog.
        screen.findViewById(R.id.settings_button).performClick();
        ViewGroup colorRows = screen.findViewById(R.id.color_settings_list);
        colorRows.getChildAt(2).performClick();
        SemColorPickerDialog picker = (SemColorPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup channels = picker.getColorPicker();
        ((SeekBar) channels.getChildAt(1)).setProgress(255);
        ((SeekBar) channels.getChildAt(2)).setProgress(0);
        ((SeekBar) channels.getChildAt(3)).setProgress(0);
        // Confirming the picker and idling lets the picked colour reach the row before apply is
        // pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearBroadcastIntents();
        screen.findViewById(R.id.apply).performClick();
        // Applying the edited coloring asks for confirmation in an AlertDialog; its positive
        // button carries out the apply.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Color.RED, Settings.Global.getInt(app.getContentResolver(), "coloring_text_color", 0));
        sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Color.RED, sent.getIntExtra("text_color", 0));
        // The icon colour extra must equal the global value; the defaults 0 and 1 differ, so the
        // check fails if both are absent.
        assertEquals(Settings.Global.getInt(app.getContentResolver(), "coloring_icon_color", 0), sent.getIntExtra("icon_color", 1));
        // The edit is a new normal coloring, so a restart must not bring the recommended one back.
        assertEquals(1, app.getSharedPreferences("pref_normal_coloring", 0).getInt("key_applied_coloring_type", -1));
    }

    @Test
    public void moreListsThisLevelsProfilesAndAboutRefusesAnUnknownCaller() {
        MoreActivity more = open(MoreActivity.class);
        // The More screen's action bar title is the menu_information string.
        assertEquals(app.getString(R.string.menu_information), more.getActionBar().getTitle().toString());
        ViewGroup profiles = more.findViewById(R.id.qstar_profile_list_parent);
        // The profile list for this level includes the giyongs_comment view.
        assertNotNull(profiles.findViewById(R.id.giyongs_comment));

        // Registers a package with one signature that About does not accept, then opens About as
        // that caller; it must already be finishing after setup.
        installCaller("com.example.other", new Signature("0c0d"));
        assertTrue(openAboutFrom("com.example.other").isFinishing());
    }

    /**
     * Adds a PackageInfo with exactly one signature to the shadow package manager so signature
     * lookups for packageName find it.
     */
    private void installCaller(String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {signature};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The calling package is set on the shadow before setup, so it is in place when the activity's
     * creation code reads it.
     */
    private AboutActivity openAboutFrom(String caller) {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class);
        shadowOf(controller.get()).setCallingPackage(caller);
        return controller.setup().get();
    }
}
