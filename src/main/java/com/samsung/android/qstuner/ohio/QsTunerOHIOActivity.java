/*
 * Hosts the launcher screen, where three buttons each start a feature activity through a Handler
 * post. The slim-indicator and QS-coloring buttons show a toast instead while desktop mode is on.
 * An options menu, enabled only by a Rune flag, opens a store review page, the more-info screen,
 * this screen again, or the Peace dashboard. A logging helper fetched in onCreate prints its logs
 * in dump and sends them when the activity is destroyed.
 */
package com.samsung.android.qstuner.ohio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.moreinfo.MoreActivity;
import com.samsung.android.qstuner.ohio.coloring.QSColoringActivity;
import com.samsung.android.qstuner.ohio.notimultiwindow.NotiMultiWindowActivity;
import com.samsung.android.qstuner.ohio.slimindicator.SlimIndicatorActivity;
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.utils.QsTunerLoggingHelper;
import com.samsung.android.qstuner.utils.Rune;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class QsTunerOHIOActivity extends Activity {
    public final static String TAG = "QsTuner";

    public static final int VERSION = 1003;

    private static final String REVIEW_PAGE_URI = "samsungapps://ProductDetail/com.samsung.android.qstuner/?STUB=true";
    private static final String REVIEW_PAGE_EXTRA_NAME = "type";
    private static final String REVIEW_PAGE_EXTRA_VALUE = "review";

    /**
     * Created in initElements during onCreate. If it is null, the menu handlers still return true
     * but start nothing.
     */
    private Handler mHandler;
    private QsTunerLoggingHelper mLoggingHelper;

    private Intent mIntentSI;
    private Intent mQSColoringIntent;
    private Intent mIntentNMW;

    private Button mStartSI;
    private Button mQSColoringStartButton;
    private Button mStartNMW;

    /**
     * Must run after setContentView, because it looks up the buttons in the inflated layout. Each
     * click posts the launch to the handler instead of starting it inline.
     */
    private void initElements() {
        mHandler = new Handler();
        mIntentSI = new Intent(this, SlimIndicatorActivity.class);
        mStartSI = findViewById(R.id.btn_start_slimindicator);
        mStartSI.setOnClickListener(view -> {
            mHandler.post(() -> {
                if (Rune.isDesktopMode(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.qt_dex_help_toast_text, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(mIntentSI);
                }
            });
        });

        mQSColoringIntent = new Intent(this, QSColoringActivity.class);
        mQSColoringStartButton = findViewById(R.id.btn_start_qscoloring);
        mQSColoringStartButton.setOnClickListener(view -> {
            mHandler.post(() -> {
                if (Rune.isDesktopMode(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), R.string.qt_dex_help_toast_text, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(mQSColoringIntent);
                }
            });
        });

        // Unlike the other two buttons, this one has no desktop-mode check.
        mIntentNMW = new Intent(this, NotiMultiWindowActivity.class);
        mStartNMW = findViewById(R.id.btn_start_notimultiwindow);
        mStartNMW.setOnClickListener(view -> {
            mHandler.post(() -> {
                startActivity(mIntentNMW);
            });
        });
    }

    /**
     * Appends this app's section after the framework's dump output. The helper's logs appear only
     * once onCreate has obtained the helper.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);

        writer.println("----- QsTuner -----");

        if (mLoggingHelper != null) {
            mLoggingHelper.printLogs();
            mLoggingHelper.printDumpLogs(writer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qstuner);

        initElements();

        // Fetched after initElements, so dump and onDestroy skip logging until this is set.
        mLoggingHelper = QsTunerLoggingHelper.getInstance(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Rune.QSTUNER_ENABLE_OPTION_MENU) {
            getMenuInflater().inflate(R.menu.qstuner_action_menu, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper's logs are sent after the framework teardown.
        super.onDestroy();

        if (mLoggingHelper != null) {
            mLoggingHelper.sendSALogs();
        }
    }

    /**
     * Adds nothing of its own unless the option-menu flag is on, matching onCreateOptionsMenu.
     * Each recognised item builds an intent, posts its launch, and returns true to consume the
     * selection.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!Rune.QSTUNER_ENABLE_OPTION_MENU) {
            return super.onOptionsItemSelected(item);
        }

        final int id = item.getItemId();

        if (id == R.id.qstuner_review_page) {
            // This intent has no component, so it is resolved only by its data URI and carries a
            // type extra set to review.
            Intent intent = new Intent();
            intent.setData(Uri.parse(REVIEW_PAGE_URI));
            intent.putExtra(REVIEW_PAGE_EXTRA_NAME, REVIEW_PAGE_EXTRA_VALUE);

            // NEW_TASK and CLEAR_TOP launch the page in its own task, and INCLUDE_STOPPED_PACKAGES
            // lets the intent match packages that are in the stopped state.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

            if (mHandler != null) {
                mHandler.post(() -> {
                    startActivity(intent);
                });
            }
            return true;
        } else if (id == R.id.qstuner_information) {
            Intent intent = new Intent(this, MoreActivity.class);
            if (mHandler != null) {
                mHandler.post(() -> {
                    startActivity(intent);
                });
            }
            return true;
        } else if (id == R.id.quickstar_ohio_launcher) {
            Intent intent = new Intent(this, QsTunerOHIOActivity.class);
            if (mHandler != null) {
                mHandler.post(() -> {
                    startActivity(intent);
                });
            }
            return true;
        } else if (id == R.id.quickstar_peace_launcher) {
            // Starts the dashboard only when the Peace UX is supported, but returns true either
            // way, so the item is consumed.
            if (Rune.canSupportPeaceUX(getApplicationContext())) {
                Intent intent = new Intent(this, QStarMainDashboardActivity.class);
                if (mHandler != null) {
                    mHandler.post(() -> {
                        startActivity(intent);
                    });
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
