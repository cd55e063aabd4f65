package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.themepark.QuickSettingsDashboardBox;
import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity;
import com.samsung.android.qstuner.utils.Rune;
import com.samsung.android.thememanager.IThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The theme screen, against the theme app stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThemeParkJobsTest {
    /**
     * The provider table the screen reads; tests insert rows here to set up themes and query it to
     * check the outcome.
     */
    private static final Uri PANEL =
            Uri.parse("content://com.samsung.android.themedesigner.ThemeProvider/NotificationPanel");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(Rune.DEVICE_PLATFORM_COOSA_VERSION);
        // master switch on: the theme screen closes while it is off
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
    }

    /**
     * Each call inserts one row, with applied stored as 1 or 0.
     */
    private void addTheme(String title, String uid, boolean applied) {
        ContentValues theme = new ContentValues();
        theme.put("title", title);
        theme.put("unique_id", uid);
        theme.put("applied", applied ? 1 : 0);
        app.getContentResolver().insert(PANEL, theme);
    }

    /** unique id to applied, as the theme app reports it. */
    private List<String> themes() {
        List<String> themes = new ArrayList<>();
        // Column 1 is read as the id and column 2 as the flag, so this relies on the provider's
        // column order; an unapplied u1 reads as u1=0.
        try (Cursor cursor = app.getContentResolver().query(PANEL, null, null, null, null)) {
            while (cursor.moveToNext()) themes.add(cursor.getString(1) + "=" + cursor.getInt(2));
        }
        return themes;
    }

    private void clickThemeRow() {
        // Each call builds a new dashboard and clicks the first row of its box.
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        QuickSettingsDashboardBox box = dashboard.findViewById(R.id.qstar_main_quick_settings_advanced_settings_control_box);
        box.getRows().get(0).performClick();
    }

    private ThemeParkSettingsActivity openScreen(int themes) {
        clickThemeRow();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeParkSettingsActivity.class.getName(), next.getComponent().getClassName());
        ThemeParkSettingsActivity screen = Robolectric.buildActivity(ThemeParkSettingsActivity.class, next).setup().get();
        // The select list holds one item more than there are themes, because position 0 is the
        // create item; two themes therefore mean three items. This waits until the list reaches
        // that count.
        HostStandIns.waitFor(() -> list(screen, R.id.theme_park_settings_select_recycler_view).getAdapter().getItemCount() == themes + 1);
        return screen;
    }

    private static RecyclerView list(ThemeParkSettingsActivity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Measures at a fixed 4000 wide and at most 1000 high, then lays out, because RecyclerView
        // binds no view holders without a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 4000, list.getMeasuredHeight());
        return list;
    }

    private static View item(ThemeParkSettingsActivity screen, int listId, int position) {
        // Throws NullPointerException if the position has no bound holder after layout.
        return list(screen, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void themeRowOpensScreenListingThemeAppThemesAndSixRecommendations() {
        addTheme("My theme", "u1", false);
        ThemeParkSettingsActivity screen = openScreen(1);
        assertEquals("My theme", text(item(screen, R.id.theme_park_settings_select_recycler_view, 1), R.id.theme_park_item_text));
        RecyclerView recommended = list(screen, R.id.theme_park_settings_recommend_recycler_view);
        assertEquals(6, recommended.getAdapter().getItemCount());
        assertEquals("QS_Christmas", text(item(screen, R.id.theme_park_settings_recommend_recycler_view, 0),
                R.id.theme_park_recommend_item_name));
    }

    @Test
    public void tappingThemeAppliesItThroughThemeApp() {
        addTheme("Old", "u1", true);
        addTheme("New", "u2", false);
        ThemeParkSettingsActivity screen = openScreen(2);
        // Position 2 is the second theme, New, since the create item sits at 0.
        item(screen, R.id.theme_park_settings_select_recycler_view, 2).performClick();
        // Applying is exclusive: the previously applied theme is set to 0 in the provider.
        assertEquals(List.of("u1=0", "u2=1"), themes());
        // Idles the main looper before re-reading, so the rebound row shows the updated mark.
        shadowOf(Looper.getMainLooper()).idle();
        View applied = item(screen, R.id.theme_park_settings_select_recycler_view, 2);
        assertEquals(View.VISIBLE, applied.findViewById(R.id.theme_park_item_mark).getVisibility());
    }

    @Test
    public void recommendedThemeThatIsAlreadyAppliedStaysMarked() {
        addTheme("QS_Christmas", "u1", true);
        app.getSharedPreferences("quickstar_qs_theme_park_recommend_check_pref_name", 0).edit()
                .putString("quickstar_qs_theme_park_recommend_check_pref_key", "QS_Christmas").commit();
        ThemeParkSettingsActivity screen = openScreen(1);
        shadowOf(Looper.getMainLooper()).idle();
        // An applied theme whose title matches the saved recommendation keeps its mark at position
        // 1.
        View applied = item(screen, R.id.theme_park_settings_select_recycler_view, 1);
        assertEquals(View.VISIBLE, applied.findViewById(R.id.theme_park_item_mark).getVisibility());
    }

    @Test
    public void selectionModeDeletesSelectedThemeFromThemeApp() {
        addTheme("Keep", "u1", false);
        addTheme("Drop", "u2", false);
        ThemeParkSettingsActivity screen = openScreen(2);
        // A long click enters selection mode with this theme selected and shows the delete bar.
        item(screen, R.id.theme_park_settings_select_recycler_view, 2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.theme_park_settings_delete_container).getVisibility());
        screen.findViewById(R.id.theme_park_settings_remove_container).performClick();
        assertEquals(List.of("u1=0"), themes());
        // One theme remains, plus the create item, which gives 2.
        assertEquals(2, list(screen, R.id.theme_park_settings_select_recycler_view).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.theme_park_settings_delete_container).getVisibility());
    }

    @Test
    public void createAndRecommendationOpenTheThemeApp() {
        ThemeParkSettingsActivity screen = openScreen(0);
        item(screen, R.id.theme_park_settings_select_recycler_view, 0)
                .findViewById(R.id.theme_park_create_button).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeAppStandIn.PACKAGE, create.getPackage());
        assertEquals("com.samsung.android.themedesigner.CustomizeActivity.new", create.getAction());

        // Recommendation 0 starts the theme app with its title and stores it as the last checked
        // recommendation.
        item(screen, R.id.theme_park_settings_recommend_recycler_view, 0).performClick();
        Intent recommend = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.themedesigner.quickstar", recommend.getAction());
        assertEquals("QS_Christmas", recommend.getStringExtra("quickstar_title"));
        assertEquals("QS_Christmas", app.getSharedPreferences("quickstar_qs_theme_park_recommend_check_pref_name", 0)
                .getString("quickstar_qs_theme_park_recommend_check_pref_key", null));
    }

    @Test
    public void themeRowWithTooOldThemeAppShowsUpdateDialogToStore() {
        // One below the supported version makes the row show a dialog instead of starting the
        // screen.
        ThemeAppStandIn.install(Rune.QSTUNER_SUPPORT_THEMEPARK_VERSION - 1);
        clickThemeRow();
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store URI for the theme package.
        assertEquals("samsungapps://ProductDetail/com.samsung.android.themedesigner",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void olderLevelListsAndResetsThroughThemeManagerService() throws Exception {
        HostStandIns.setPlatformLevel(Rune.DEVICE_PLATFORM_TIGER_VERSION);
        String overlay = "com.samsung.android.themedesigner.MyTheme";
        // At tiger level the list comes from the service's overlays, so one is added and made the
        // only enabled overlay in its category.
        ThemeAppStandIn.service().addOverlay(overlay, ThemeParkAdapter.THEME_CATEGORY);
        IThemeManager themeManager = IThemeManager.Stub.asInterface(ThemeAppStandIn.service().onBind(null));
        themeManager.setOverlayStateExclusiveInCategory(overlay);
        // The overlay has no readable preview, yet its row shows its own title.
        assertEquals("MyTheme", text(item(openScreen(1), R.id.theme_park_settings_select_recycler_view, 1), R.id.theme_park_item_text));

        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        ((FuseBoxSwitchRow) dashboard.findViewById(R.id.fusebox)).performClick();
        HostStandIns.waitFor(() -> {
            try {
                return themeManager.getOverlaysForTarget("com.android.systemui", ThemeParkAdapter.THEME_CATEGORY)
                        .get(overlay).toString().endsWith("#false");
            } catch (Exception e) {
                // Remote call failures are rethrown unchecked so that the lambda fits the wait's
                // condition type.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void masterSwitchOffUnappliesAppliedTheme() {
        addTheme("Mine", "u1", true);
        QStarMainDashboardActivity dashboard = Robolectric.buildActivity(QStarMainDashboardActivity.class).setup().get();
        FuseBoxSwitchRow fuseBox = dashboard.findViewById(R.id.fusebox);
        // The master switch was on from setUp, so this click turns it off; the wait ends once the
        // provider shows u1 unapplied.
        fuseBox.performClick();
        HostStandIns.waitFor(() -> themes().equals(List.of("u1=0")));
    }
}
