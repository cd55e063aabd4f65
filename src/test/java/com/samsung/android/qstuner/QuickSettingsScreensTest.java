package com.samsung.android.qstuner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.view.notification.NotiPopupSettingsActivity;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsAdvancedSettingsActivity;
import com.samsung.android.qstuner.peace.view.notification.QuickSettingsControlBox;
import com.samsung.android.qstuner.rio.view.notification.NotiSortOrderSettingsActivity;
import com.samsung.android.qstuner.utah.data.quicksetting.FullQsExpandedSharedPreferencesDataSource;
import com.samsung.android.qstuner.utils.Rune;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Advanced quick settings, notification sort order and the notification pop-up window. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void start(int platformLevel) {
        HostStandIns.install(platformLevel);
        setMasterSwitch(true);
    }

    /**
     * Screens read this preference at each click, so flipping it mid-test changes what the next
     * click writes.
     */
    private void setMasterSwitch(boolean on) {
        app.getSharedPreferences("quickstar_peace_pref", 0).edit().putBoolean("quickstar_peace_key", on).commit();
    }

    /** The advanced screen, with the boxes it builds after attaching. */
    private QuickSettingsAdvancedSettingsActivity advanced() {
        QuickSettingsAdvancedSettingsActivity screen =
                Robolectric.buildActivity(QuickSettingsAdvancedSettingsActivity.class).setup().get();
        // Runs the tasks posted on the main looper before returning, so callers find the boxes
        // already in place.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen the notification box's first row starts on the advanced screen. */
    private <T extends Activity> T openFromNotificationRow(Class<T> type) {
        // Clicks row 0 of the notification box, checks that the recorded intent names the expected
        // class, and then builds that screen from the same intent.
        child(advanced().getWindow().getDecorView(), R.id.qstar_noti_settings__dashboard_row_container, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The index is the row's position inside the parent; for example, 0, 1 and 2 are the first
     * three compose switches.
     */
    private static QStarSettingsRow child(View screen, int parentId, int index) {
        return (QStarSettingsRow) ((ViewGroup) screen.findViewById(parentId)).getChildAt(index);
    }

    /**
     * Replays a user drag on the listener itself: start, one change with fromUser true, then stop.
     * Calling setProgress would instead report fromUser as false.
     */
    private static void drag(SeekBar seekBar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        listener.onProgressChanged(seekBar, progress, true);
        listener.onStopTrackingTouch(seekBar);
    }

    /**
     * With -99 as the default, a key that was never written can be told apart from one written as
     * 0.
     */
    private int secure(String key) {
        return Settings.Secure.getInt(app.getContentResolver(), key, -99);
    }

    private int global(String key) {
        return Settings.Global.getInt(app.getContentResolver(), key, -99);
    }

    @Test
    public void composeSwitchesWriteSecureWhileMasterSwitchIsOn() {
        start(Rune.DEVICE_PLATFORM_COOSA_VERSION);
        View screen = advanced().getWindow().getDecorView();
        child(screen, R.id.quick_settings_compose_row_parent, 0).performClick();
        child(screen, R.id.quick_settings_compose_row_parent, 1).performClick();
        assertEquals(1, secure("quick_panel_landscape_edit"));
        assertEquals(1, secure("quick_panel_percent_text"));

        // With the master switch now off, the third compose switch records its choice in
        // preferences but leaves the secure key unwritten.
        setMasterSwitch(false);
        child(screen, R.id.quick_settings_compose_row_parent, 2).performClick();
        assertEquals(-99, secure("quick_panel_edit_more"));
        assertEquals(true, app.getSharedPreferences("quick_panel_compose_pref", 0).getBoolean("quick_panel_edit_more_pref_key", false));
    }

    @Test
    public void tileLayoutSwitchAndSliderWriteTheMatrixSettings() {
        start(Rune.DEVICE_PLATFORM_COOSA_VERSION);
        View screen = advanced().getWindow().getDecorView();
        // The matrix row is found by tag because it has no id of its own here.
        QStarSettingsRow matrix = screen.findViewWithTag(QuickSettingsControlBox.QS_TILE_LAYOUT_CUSTOM_MATRIX_ROW_TAG);
        matrix.performClick();
        assertEquals(1, secure("quickstar_qs_tile_layout_custom_matrix"));

        // The slider sits inside the matrix row; a drag to 5 is stored unchanged as the width.
        drag(matrix.findViewById(R.id.grid_slider), 5);
        assertEquals(5, secure("quickstar_qs_tile_layout_custom_matrix_width"));
    }

    @Test
    public void swipeSwitchAreaAndSideWriteGlobalSettings() {
        start(Rune.DEVICE_PLATFORM_TIGER_VERSION);
        View screen = advanced().getWindow().getDecorView();
        QStarSettingsRow swipe = screen.findViewWithTag(QuickSettingsControlBox.FULL_QS_EXPANDED_ROW_TAG);
        swipe.performClick();
        assertEquals(1, global("swipe_directly_to_quick_setting"));

        drag(screen.findViewById(R.id.full_expand_amount_seekbar), 40);
        assertEquals(40, global("swipe_directly_to_quick_setting_area"));

        // From the start state, tapping the change icon stores the side as left.
        screen.findViewById(R.id.image_view_change_icon).performClick();
        assertEquals("left", Settings.Global.getString(app.getContentResolver(), "swipe_directly_to_quick_setting_position"));
    }

    @Test
    public void swipeAreaWritesSplitPanelRatioAtVince() {
        start(Rune.DEVICE_PLATFORM_VINCE_VERSION);
        View screen = advanced().getWindow().getDecorView();
        SeslSeekBar area = screen.findViewById(R.id.full_expand_amount_seekbar);
        drag(area, 30); // progress counts from the minimum ratio 10
        // A progress of 30 plus the minimum of 10 gives the stored ratio 40.
        assertEquals(40, secure("split_quick_panel_ratio"));
    }

    @Test
    public void swipeAreaOfAReversedSplitPanelReadsTheSameEachTime() {
        start(Rune.DEVICE_PLATFORM_VINCE_VERSION);
        Settings.Secure.putInt(app.getContentResolver(), "split_quick_panel_reversed", 1);
        // With the reversed flag set and no saved area, the slider position is worked out afresh
        // on each opening; the two separate openings below must agree.
        FullQsExpandedSharedPreferencesDataSource.Companion.getInstance(app).setArea(-1); // nothing saved yet
        int first = ((SeslSeekBar) advanced().findViewById(R.id.full_expand_amount_seekbar)).getProgress();
        assertEquals(first, ((SeslSeekBar) advanced().findViewById(R.id.full_expand_amount_seekbar)).getProgress());
    }

    @Test
    public void sortOrderScreenOpensFromItsRowAndWritesGlobal() {
        start(Rune.DEVICE_PLATFORM_RIO_VERSION);
        NotiSortOrderSettingsActivity sortOrder = openFromNotificationRow(NotiSortOrderSettingsActivity.class);
        sortOrder.findViewById(R.id.noti_sort_order_fusebox).performClick();
        assertEquals(1, global("notification_sort_order"));
        // The criteria switch moves the same global key from 1 to 2.
        sortOrder.findViewById(R.id.qstar_noti_sort_order_criteria_section_switch).performClick();
        assertEquals(2, global("notification_sort_order"));
    }

    @Test
    public void popupWindowScreenOpensFromItsRowBelowRioAndWritesGlobal() {
        start(Rune.DEVICE_PLATFORM_QUEEN_VERSION);
        View option = openFromNotificationRow(NotiPopupSettingsActivity.class).findViewById(R.id.notipopup_fusebox);
        option.performClick();
        assertEquals(1, global("notification_freeform_menuitem"));

        // Chosen while the master switch is off, the option waits and applies once it is on.
        option.performClick();
        setMasterSwitch(false);
        option.performClick();
        assertEquals(0, global("notification_freeform_menuitem"));
        // Turning the master switch on through the manager applies the choice made while it was
        // off, so the value becomes 1 without another click.
        QStarMainManager.getInstance(app).setFuseBox(true);
        assertEquals(1, global("notification_freeform_menuitem"));
    }
}
