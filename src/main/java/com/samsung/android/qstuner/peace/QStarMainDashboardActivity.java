/*
 * The main dashboard screen. onCreate inflates the layout, links the fuse-box switch row to its
 * scroll area and parent container, registers that row with the shared QStarMainManager instance,
 * sets up the action bar and asks ImageCustomizingManager to sync tile specs. Where the ThemePark
 * interface is supported, the activity adds itself to ThemeParkSettingsManager in onResume and
 * deletes itself in onDestroy; update() then rebuilds a ThemePark adapter. Menu items open other
 * screens by posting startActivity calls to mHandler. The logging helper prints its logs in dump()
 * and prints and sends them when the activity is destroyed.
 */
package com.samsung.android.qstuner.peace;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.gtscell.utils.GtsCellUtils;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ThemeParkAdapter;
import com.samsung.android.qstuner.ThemeParkUtahAdapter;
import com.samsung.android.qstuner.moreinfo.NewAboutActivity;
import com.samsung.android.qstuner.ohio.QsTunerOHIOActivity;
import com.samsung.android.qstuner.peace.manager.ImageCustomizingManager;
import com.samsung.android.qstuner.peace.manager.QStarMainManager;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarFuseBoxControllableArea;
import com.samsung.android.qstuner.permission.PermissionActivity;
import com.samsung.android.qstuner.rio.controller.themepark.ThemeParkObserver;
import com.samsung.android.qstuner.rio.controller.themepark.ThemeParkSettingsManager;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;
import com.samsung.android.qstuner.utils.QStarLoggingHelperBase;
import com.samsung.android.qstuner.utils.Rune;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class QStarMainDashboardActivity extends AppCompatActivity implements ThemeParkObserver {

    private static final String TAG = "[QuickStar]QStarMainDashboardActivity";
    private QStarLoggingHelperBase mLoggingHelper;
    /**
     * Set as the intent's data with no explicit action or component, so whichever installed
     * activity handles this URI scheme is started; if none does, a toast is shown.
     */
    private static final String REVIEW_PAGE_URI = "samsungapps://ProductDetail/com.samsung.android.qstuner/?source=QsTuner&fsOrigin=self&fsUpdateType=self";
    private static final String REVIEW_PAGE_EXTRA_VALUE = "review";
    private static final String REVIEW_PAGE_EXTRA_NAME = "type";
    /**
     * The same row instance is handed to QStarMainManager, and onRestart refreshes it through
     * updateViews().
     */
    private FuseBoxSwitchRow mFuseBox;
    /**
     * Created in initElements on the thread running onCreate. The menu handlers post their
     * launches here, so startActivity runs on a later pass of that thread's message loop, not
     * inside the menu callback.
     */
    private Handler mHandler;
    /**
     * Stays null unless Rune.isSupportedInterfaceWithThemePark is true. onResume and onDestroy
     * check that same condition before using it.
     */
    private ThemeParkSettingsManager mThemeParkSettingsManager;
    private ThemeParkAdapter mThemeParkAdapter;

    /**
     * Relies on setContentView having run first, because every findViewById here reads from the
     * inflated layout.
     */
    private void initElements() {
        Rune.setIsUsedNewNSSLBackgroundDrawing(this.getApplicationContext());
        mHandler = new Handler();
        // Records the starting multi-window state; onMultiWindowModeChanged keeps the manager up
        // to date afterwards.
        QStarMainManager.getInstance(getApplicationContext()).setMultiWindowState(isInMultiWindowMode());
        mFuseBox = findViewById(R.id.fusebox);
        // The cast requires the scroll container in the layout to be a
        // QStarFuseBoxControllableArea, otherwise a ClassCastException is thrown here.
        mFuseBox.setControlArea((QStarFuseBoxControllableArea) findViewById(R.id.qstar_main_scroll_container));
        mFuseBox.setParentContainer(findViewById(R.id.main_fusebox_container));

        QStarMainManager.getInstance(getApplicationContext()).setMainFuseBox(mFuseBox);

        setSupportActionBar(findViewById(R.id.action_bar));
        // getSupportActionBar() can return null, so the title and up-button settings are applied
        // only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getApplicationContext().getString(R.string.qstar_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        mLoggingHelper = QStarLoggingHelperBase.getInst(getApplicationContext());
    }

    private void updateViews() {
        mFuseBox.updateView();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);

        // Logs whether the helper exists; dump() can run before onCreate has set it.
        Log.d(TAG, "dump() " + (mLoggingHelper != null));
        if (mLoggingHelper != null) {
            mLoggingHelper.printDumpLogs(writer);
        }
    }

    public void initSettings() {
        if (Rune.isSupportedInterfaceWithThemePark(this)) {
            mThemeParkSettingsManager = ThemeParkSettingsManager.getInstance(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initElements, which looks up views in this layout.
        setContentView(R.layout.qstar_main_dashboard_activity);
        initElements();
        initSettings();

        ImageCustomizingManager.getInstance(this.getApplicationContext()).requestSystemUITileSpecsSync();
        View rootView = findViewById(R.id.qstuner_activity_root);
        // Insets are applied only if the layout contains the root view id.
        if (rootView != null) {
            ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(rootView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qstuner_action_menu, menu);
        // Each visibility check is repeated as a guard in onOptionsItemSelected, so a hidden item
        // does nothing even if its id arrives.
        menu.findItem(R.id.qt_menu_gts).setVisible(Rune.canSupportGts(this));
        menu.findItem(R.id.quickstar_ohio_launcher).setVisible(Rune.QSTUNER_ENABLE_OPTION_MENU);
        menu.findItem(R.id.quickstar_peace_launcher).setVisible(Rune.QSTUNER_ENABLE_OPTION_MENU);
        menu.findItem(R.id.permission_notice).setVisible(Rune.isChineseModel());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same condition as initSettings, so mThemeParkSettingsManager is non-null whenever this
        // branch runs.
        if (Rune.isSupportedInterfaceWithThemePark(this)) {
            mThemeParkSettingsManager.delete(this);
        }

        if (mLoggingHelper != null) {
            mLoggingHelper.printLogs();
            mLoggingHelper.sendSALogs();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        QStarMainManager.getInstance(getApplicationContext()).setMultiWindowState(isInMultiWindowMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.qstuner_review_page) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(REVIEW_PAGE_URI));
            intent.putExtra(REVIEW_PAGE_EXTRA_NAME, REVIEW_PAGE_EXTRA_VALUE);
            // NEW_TASK starts the target in its own task, and CLEAR_TOP drops any activities above
            // an existing instance of it.
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
            intent.addFlags(flags);

            // With no handler nothing is launched, but the item still counts as handled.
            if (mHandler != null) {
                mHandler.post(() -> {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, R.string.toast_error_occurred,
                                Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });
            }
            return true;
        }
        if (id == R.id.qstuner_information) {
            Intent aboutIntent = new Intent(this, NewAboutActivity.class);
            if (mHandler != null) {
                mHandler.post(() -> this.startActivity(aboutIntent));
            }
            return true;
        }
        if (id == R.id.qt_menu_gts && Rune.canSupportGts(this)) {
            GtsCellUtils.launchGtsFromApp(this);
            return true;
        }
        if (id == R.id.permission_notice && Rune.isChineseModel()) {
            Intent aboutIntent = new Intent(this, PermissionActivity.class);
            if (mHandler != null) {
                mHandler.post(() -> this.startActivity(aboutIntent));
            }
            return true;
        }

        // These two launcher items are shown and acted on only when
        // Rune.QSTUNER_ENABLE_OPTION_MENU is true.
        if (id == R.id.quickstar_ohio_launcher && Rune.QSTUNER_ENABLE_OPTION_MENU) {
            Intent aboutIntent = new Intent(this, QsTunerOHIOActivity.class);
            if (mHandler != null) {
                mHandler.post(() -> this.startActivity(aboutIntent));
            }
            return true;
        }

        if (id == R.id.quickstar_peace_launcher && Rune.QSTUNER_ENABLE_OPTION_MENU) {
            // Starts a new instance of this same activity. If peace UX is unsupported, the item is
            // still consumed with no action.
            if (Rune.canSupportPeaceUX(getApplicationContext())) {
                Intent aboutIntent = new Intent(this, QStarMainDashboardActivity.class);
                if (mHandler != null) {
                    mHandler.post(() -> this.startActivity(aboutIntent));
                }
            }
            return true;
        }

        // Ids not matched above, or whose guard failed, go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the fuse box when the activity comes back after being stopped.
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish() does not return early, so the ThemePark registration below still runs in this
        // call.
        if (!Rune.isPassSpecialModeToBlock(this.getApplicationContext())) {
            Log.d(TAG, "It's finished by DEX");
            finish();
        }

        if (Rune.isSupportedInterfaceWithThemePark(this)) {
            mThemeParkSettingsManager.add(this);
        }
    }

    /**
     * @param isThemeParkDisabled if false, the ThemePark adapter is recreated,
     *                            its contents loaded and its overlay reset.
     */
    @Override
    public void update(boolean isThemeParkDisabled) {
        // Builds a new adapter on every call with ThemePark enabled: the Utah variant when
        // supportThemePark2 is true, otherwise the base ThemeParkAdapter. The previous adapter is
        // replaced.
        if (Rune.isSupportedInterfaceWithThemePark(this) && !isThemeParkDisabled) {
            if (Rune.supportThemePark2(this)) {
                mThemeParkAdapter = new ThemeParkUtahAdapter(this);
            } else {
                mThemeParkAdapter = new ThemeParkAdapter(this);
            }
            mThemeParkAdapter.loadContents();
            mThemeParkAdapter.resetOverlay();
        }
    }
}
