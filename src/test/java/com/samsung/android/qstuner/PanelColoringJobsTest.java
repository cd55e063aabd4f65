/*
 * Checks that the QS panel colouring editor, opened by explicit intent at level 2003 with the
 * master switch stored as on, applies a colour picked on one of its rows. The test moves the last
 * row's amount bar, picks red for row 2 through the colour picker, then presses apply. The applied
 * coloring is one string written to Settings.Global under peace_coloring_info_all_test, copied
 * into the systemui_qpanel_coloring_pref preferences and sent as the same extra in the apply
 * broadcast, after which the editor finishes.
 */
package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.samsung.android.app.SemColorPickerDialog;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.view.panel.PanelSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The QS panel colouring editor, started by explicit intent: a colour picked on a row is applied. */
@RunWith(RobolectricTestRunner.class)
public class PanelColoringJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostStandIns.install(2003);
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", true).commit();
    }

    @Test
    public void applyStoresColoringInGlobalAndBroadcastsIt() {
        // Started by an explicit intent to the editor class, not through a dashboard row.
        PanelSettingsActivity editor = Robolectric.buildActivity(PanelSettingsActivity.class,
                new Intent(app, PanelSettingsActivity.class)).setup().get();
        ViewGroup rows = editor.findViewById(R.id.color_control_box_row_parent);
        ((SeekBar) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.amount_seekbar)).setProgress(7);
        // Row index 2 opens the colour picker for the text colour.
        rows.getChildAt(2).performClick();
        SemColorPickerDialog picker = (SemColorPickerDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) picker.getColorPicker().getChildAt(1)).setProgress(255);
        ((SeekBar) picker.getColorPicker().getChildAt(2)).setProgress(0);
        ((SeekBar) picker.getColorPicker().getChildAt(3)).setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cleared here so get(0) is the apply broadcast.
        shadowOf(app).clearBroadcastIntents();

        editor.findViewById(R.id.panel_settings_apply_button).performClick();
        // Lets work posted by apply run before the results are read.
        ShadowLooper.idleMainLooper();

        String applied = Settings.Global.getString(app.getContentResolver(), "peace_coloring_info_all_test");
        assertNotNull(applied);
        // convertStringToInfo parses the stored string back, and its peace_coloring_text_color row
        // must read Color.RED.
        assertEquals(Color.RED, QStarColoringInfo.convertStringToInfo(applied).getSettingsRowColorByPrefName("peace_coloring_text_color"));
        // The preference copy must equal the global string exactly.
        assertEquals(applied, app.getSharedPreferences("systemui_qpanel_coloring_pref", 0)
                .getString("paece_applied_coloring_info", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.samsung.systemui.coloring.APPLY_QSCOLORING", sent.get(0).getAction());
        assertEquals(applied, sent.get(0).getStringExtra("peace_coloring_info_all_test"));
        // Apply also closes the editor.
        assertTrue(editor.isFinishing());
    }
}
