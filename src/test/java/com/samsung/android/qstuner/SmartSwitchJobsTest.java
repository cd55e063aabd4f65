package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.qstuner.host.GtsAndBackupHostExample;
import com.samsung.android.qstuner.utils.Rune;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The backup app's backup and restore requests. */
@RunWith(RobolectricTestRunner.class)
public class SmartSwitchJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards; it serves as the
     * folder shared with the backup app.
     */
    @Rule
    public TemporaryFolder shared = new TemporaryFolder();

    @Before
    public void setUp() {
        HostStandIns.install(11000);
    }

    @Test
    public void backupThenRestoreOnClearedSettingsBringsValuesBack() throws Exception {
        app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("quickstar_peace_key", true).commit();
        // Border false and landscape edit true, so the restore can be checked to write secure
        // values of 0 and 1.
        app.getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("quick_panel_border_pref_key", false)
                .putBoolean("quick_panel_landscape_edit_pref_key", true).commit();

        Intent backupReply = GtsAndBackupHostExample.backupRequest("BACKUP", shared.getRoot());
        assertEquals(0, backupReply.getIntExtra("RESULT", -1));
        assertEquals("session-1", backupReply.getStringExtra("EXPORT_SESSION_TIME"));
        assertTrue(new File(shared.getRoot(), "smart_switch_backup").exists());

        // Clearing both files leaves the app as if it had never been set up, so anything present
        // afterwards came from the restore.
        app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE).edit().clear().commit();

        // The backup left no local copy: a location that holds no file is refused and changes nothing.
        assertEquals(1, GtsAndBackupHostExample.backupRequest("RESTORE", shared.newFolder()).getIntExtra("RESULT", -1));
        assertFalse(app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE)
                .getBoolean("quickstar_peace_key", false));
        // From the folder that holds the backup, restore brings back the master switch, the
        // landscape preference and the secure values derived from them.
        assertEquals(0, GtsAndBackupHostExample.backupRequest("RESTORE", shared.getRoot()).getIntExtra("RESULT", -1));
        assertTrue(app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE)
                .getBoolean("quickstar_peace_key", false));
        assertTrue(app.getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE)
                .getBoolean("quick_panel_landscape_edit_pref_key", false));
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "quick_panel_landscape_edit", 0));
        // The default of -1 proves the border value was written as 0, not left unset.
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "quick_panel_border_visible", -1));
    }

    @Test
    public void restoreLeavesSortOrderOffWhileItsSwitchIsOff() throws Exception {
        HostStandIns.setPlatformLevel(Rune.DEVICE_PLATFORM_TIGER_VERSION);
        app.getSharedPreferences("quickstar_peace_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("quickstar_peace_key", true).commit();
        assertEquals(0, GtsAndBackupHostExample.backupRequest("BACKUP", shared.getRoot()).getIntExtra("RESULT", -1));
        assertEquals(0, GtsAndBackupHostExample.backupRequest("RESTORE", shared.getRoot()).getIntExtra("RESULT", -1));
        // Only the master switch was saved, so after restore the sort order is written as 0 rather
        // than left unset.
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "notification_sort_order", -1));
    }

    @Test
    public void restoreOfABackupWithoutComposePanelKeepsComposeOptions() throws Exception {
        HostStandIns.setPlatformLevel(Rune.DEVICE_PLATFORM_TIGER_VERSION);
        assertEquals(0, GtsAndBackupHostExample.backupRequest("BACKUP", shared.getRoot()).getIntExtra("RESULT", -1));
        // The backup is taken at tiger level and restored at coosa level. It carries no compose
        // panel, so the compose preference stays at its default of true and the secure border key
        // stays unset at -1.
        HostStandIns.setPlatformLevel(Rune.DEVICE_PLATFORM_COOSA_VERSION);
        assertEquals(0, GtsAndBackupHostExample.backupRequest("RESTORE", shared.getRoot()).getIntExtra("RESULT", -1));
        assertTrue(app.getSharedPreferences("quick_panel_compose_pref", Context.MODE_PRIVATE)
                .getBoolean("quick_panel_border_pref_key", true));
        assertEquals(-1, Settings.Secure.getInt(app.getContentResolver(), "quick_panel_border_visible", -1));
    }
}
