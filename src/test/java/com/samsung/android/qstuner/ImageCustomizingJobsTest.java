/*
 * Drives the image customizing screen through Robolectric the way a user reaches it: from its
 * dashboard row, then through its ViewPager pages. Each test opens the screen with
 * openFromDashboard, which clicks the tagged dashboard row, checks the started intent and builds
 * the screen from that same intent; showPage then switches pages. The image test follows one
 * picked file from the pick result to a copy under filesDir/customImages, a ButtonInfo JSON list
 * published in Settings.Secure, and bytes served back by the image provider. The other tests check
 * tile rows read from system tile specs, the border switch setting, and the provider refusing an
 * unknown image name.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.qstuner.data.ButtonInfo;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.notification.ImageCustomizingSettingsActivity;
import com.samsung.android.qstuner.peace.view.themepark.QuickSettingsDashboardBox;
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.utils.QsTunerImageProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** Image customizing and the image provider. */
@RunWith(RobolectricTestRunner.class)
public class ImageCustomizingJobsTest {
    /**
     * Robolectric's application; its content resolver, preferences and shadow hold the settings,
     * stored state and started intents that each test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(10000);
        // Stores the master switch as on under quickstar_peace_key, the key the dashboard's fuse
        // box switch writes, before any screen is built; commit makes the write synchronous.
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
        // Grants READ_MEDIA_IMAGES up front so the image picking flow runs with the permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Opens the screen from its row on the dashboard, as the program does. */
    private ImageCustomizingSettingsActivity openFromDashboard() {
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        // The row is found by its tag anywhere in the decor view, not by id, and clicked as a user
        // would.
        dashboard.getWindow().getDecorView().findViewWithTag(QuickSettingsDashboardBox.IMAGE_CUSTOMIZING_ROW_TAG).performClick();
        // The click only records the start; the target is checked first, then the screen is built
        // from that exact intent so anything it carries reaches the screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageCustomizingSettingsActivity.class.getName(), started.getComponent().getClassName());
        ImageCustomizingSettingsActivity activity =
                Robolectric.buildActivity(ImageCustomizingSettingsActivity.class, started).setup().get();
        // Runs work the screen posted during setup so its rows exist before the test looks them
        // up.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Moves the screen's ViewPager to page with no smooth scroll, then idles the main looper so
     * the page's row container can be found afterwards.
     */
    private void showPage(Activity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedBarTileImageIsSavedPublishedAndServed() throws Exception {
        ImageCustomizingSettingsActivity activity = openFromDashboard();
        // Writes a 2 by 2 all-red PNG (four pixels) into the cache dir; its file Uri is returned
        // later as the pick result.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(new int[] {Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ViewGroup rows = activity.findViewById(R.id.bartile_control_box_row_parent);
        // The first bar tile row starts an ACTION_PICK request for a result, which the shadow
        // records instead of launching.
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A picked file that can't be opened is ignored.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.png"))));
        // This second result points at the real file and is the one expected to be copied and
        // published.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Saving and publishing are not finished when receiveResult returns, so the test polls
        // until the secure list exists and mentions imageprovider, the authority used in the image
        // URI.
        HostStandIns.waitFor(() -> Settings.Secure.getString(app.getContentResolver(), "quickstar_button_info_list") != null
                && Settings.Secure.getString(app.getContentResolver(), "quickstar_button_info_list").contains("imageprovider"));
        // The setting holds a Gson JSON array of ButtonInfo; its first entry must be the
        // QuickTileBox.
        List<ButtonInfo> published = new Gson().fromJson(
                Settings.Secure.getString(app.getContentResolver(), "quickstar_button_info_list"),
                new TypeToken<List<ButtonInfo>>() {}.getType());
        ButtonInfo box = published.get(0);
        assertEquals("QuickTileBox", box.getTileSpec());
        // The copy sits directly in filesDir/customImages, and its URI is the provider authority
        // plus /images/ plus the copy's file name, e.g. a copy named a.png gives .../images/a.png.
        File saved = new File(box.getCustomImageResourcePath());
        assertEquals(new File(app.getFilesDir(), "customImages"), saved.getParentFile());
        assertEquals("content://com.samsung.android.qstuner.imageprovider/images/" + saved.getName(), box.getCustomImageUriInfo());
        // Reading through the content resolver must give the saved file byte for byte, so the
        // provider serves the file named in the URI.
        try (InputStream served = app.getContentResolver().openInputStream(Uri.parse(box.getCustomImageUriInfo()))) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void quickTilesAreReadFromSystemTileSpecs() {
        // Two entries in (spec,label) form, written before the screen opens, so two quick tile
        // rows are expected and the second, index 1, shows the label Bluetooth.
        Settings.Secure.putString(app.getContentResolver(), "quick_panel_tile_specs", "(wifi,Wi-Fi),(bt,Bluetooth)");
        ImageCustomizingSettingsActivity activity = openFromDashboard();
        // Page 1 holds the quick tile rows.
        showPage(activity, 1);

        ViewGroup rows = activity.findViewById(R.id.quicktile_control_box_row_parent);
        assertEquals(2, rows.getChildCount());
        assertEquals("Bluetooth", ((TextView) rows.getChildAt(1).findViewById(R.id.button_text)).getText().toString());
    }

    @Test
    public void borderLineSwitchWritesSecureSetting() {
        ImageCustomizingSettingsActivity activity = openFromDashboard();
        // Page 2 holds the border row.
        showPage(activity, 2);

        ViewGroup rowParent = activity.findViewById(R.id.quick_settings_border_row_parent);
        ((QStarSettingsRow) rowParent.getChildAt(0)).getSwitch().performClick();
        // Clicking the first row's switch must write 0; the default -1 tells an unset key apart
        // from a written 0.
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "quick_panel_border_visible", -1));
    }

    @Test
    public void providerRefusesUnknownImageName() {
        // openFileDescriptor must throw FileNotFoundException for a name with no saved file;
        // fail() catches the case where it returns, and the message must mention Image not found.
        try {
            app.getContentResolver().openFileDescriptor(QsTunerImageProvider.buildImageUri("missing.png"), "r");
            fail();
        } catch (FileNotFoundException expected) {
            assertTrue(expected.getMessage().contains("Image not found"));
        }
    }
}
