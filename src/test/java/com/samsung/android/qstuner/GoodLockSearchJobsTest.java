/*
 * Queries the app's search content provider through the Robolectric content resolver. The
 * goodlock_search path must give six rows, and the first names the theme settings screen and
 * carries a qstuner deep link to its activity class. Any other path yields a null cursor.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.qstuner.rio.view.themepark.ThemeParkSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher host app's search query. */
@RunWith(RobolectricTestRunner.class)
public class GoodLockSearchJobsTest {
    private static final String SEARCH = "content://com.samsung.android.qstuner.goodlocksearch/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
    }

    @Test
    public void searchPathReturnsRowsOtherPathsNothing() {
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor rows = app.getContentResolver().query(Uri.parse(SEARCH + "goodlock_search"), null, null, null, null)) {
            assertEquals(6, rows.getCount());
            // Row order matters: only the first row's title and intent data are checked.
            rows.moveToFirst();
            assertEquals(app.getString(R.string.qs_interface_with_theme_park_main_title),
                    rows.getString(rows.getColumnIndexOrThrow("suggest_text_1")));
            assertEquals("qstuner://goodlock_search?row_type=activity&row_name="
                    + ThemeParkSettingsActivity.class.getName(),
                    rows.getString(rows.getColumnIndexOrThrow("suggest_intent_data")));
        }
        // A null cursor, not an empty one, is what an unknown path must return.
        assertNull(app.getContentResolver().query(Uri.parse(SEARCH + "other"), null, null, null, null));
    }
}
