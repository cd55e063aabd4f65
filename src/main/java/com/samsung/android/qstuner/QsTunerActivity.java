/*
 * Launch-only activity that checks host and plugin state, forwards to one screen and then finishes
 * itself on every path. A failed check shows a toast and returns at once. Otherwise, the UX checks
 * choose onboarding, the dashboard or the OHIO screen, and the logging helper is created before
 * finishing.
 */
package com.samsung.android.qstuner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.samsung.android.qstuner.ohio.QsTunerOHIOActivity;
import com.samsung.android.qstuner.peace.QStarMainDashboardActivity;
import com.samsung.android.qstuner.permission.OnboardingActivity;
import com.samsung.android.qstuner.permission.PermissionUtils;
import com.samsung.android.qstuner.utils.QsTunerLoggingHelper;
import com.samsung.android.qstuner.utils.Rune;

public class QsTunerActivity extends Activity {
    public static final String TAG = "[QuickStar]" + QsTunerActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rune.QSTUNER_ALLOW_LAUNCH_WITHOUT_GOODLOCK can switch this check off; both early returns
        // skip creating the logging helper.
        if (!Rune.isInstalledGoodLock(this) && !Rune.QSTUNER_ALLOW_LAUNCH_WITHOUT_GOODLOCK) {
            Toast.makeText(getApplicationContext(), R.string.unplugged_toast_text_goodlock_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else if (!Rune.isPluginConnected(this)) {
            Toast.makeText(this, R.string.unplugged_toast_text_plugin_version, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else if (Rune.canSupportQueenUX(getApplicationContext()) || Rune.canSupportPeaceUX(getApplicationContext())) {
            // Onboarding takes priority over the dashboard; if neither inner condition holds, no
            // screen is started and the activity only finishes.
            if (Rune.isChineseModel() && !PermissionUtils.INSTANCE.isPermissionAllowed(getApplicationContext())) {
                Intent intent = new Intent(QsTunerActivity.this, OnboardingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (Rune.isPassSpecialModeToBlock(getApplicationContext())) {
                Intent mainIntent = new Intent(QsTunerActivity.this, QStarMainDashboardActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        } else {
            Intent intent = new Intent(QsTunerActivity.this, QsTunerOHIOActivity.class);
            startActivity(intent);
        }
        // Called only so that the shared instance gets created; the returned object is not kept.
        QsTunerLoggingHelper.getInstance(getApplicationContext());
        finish();
    }
}
