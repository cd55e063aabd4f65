/*
 * Shows a screen with one fuse-box switch that mirrors and writes the freeform menu-item setting
 * held by QStarNotificationManager, beside a looping help animation. onCreate sets the layout and
 * fetches the manager. initViews binds the views and the switch listener, treating a null manager
 * as "off". On every resume the switch is re-synced with the manager and the help animation is
 * started on a posted callback; finish() stops the animation.
 */
package com.samsung.android.qstuner.peace.view.notification;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarNotificationManager;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;

public class NotiPopupSettingsActivity extends QStarSettingsAbsActivity {
    public static final String TAG = "QuickStar_NotiPopupSettingsActivity";

    private FuseBoxSwitchRow mFuseBox;

    private AnimationDrawable mHelpDrawableAnimation;

    private ImageView mHelpImageView;

    private QStarNotificationManager mManager;

    @Override
    public void finish() {
        super.finish();
        // The animation is stopped only if it exists and is running; this happens after
        // super.finish() has requested the close.
        if (this.mHelpDrawableAnimation != null && this.mHelpDrawableAnimation.isRunning()) {
            this.mHelpDrawableAnimation.stop();
        }
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
    protected void initViews() {
        Context context = getApplicationContext();
        if (context == null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(context.getString(R.string.noti_popup_window_main_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.mHelpImageView = findViewById(R.id.notipopup_help_imageview);
        // The cast requires the image's drawable in the layout to be an AnimationDrawable; any
        // other drawable type throws ClassCastException here.
        this.mHelpDrawableAnimation = (AnimationDrawable) this.mHelpImageView.getDrawable();
        this.mFuseBox = findViewById(R.id.notipopup_fusebox);
        this.mFuseBox.setPrefDB("notification_multi_window_peace",
                "notification_freeform_menuitem_peace");
        // With no manager the switch starts unchecked, and the listener below writes nothing.
        this.mFuseBox.setChecked(this.mManager != null && this.mManager.isOnFreeformMenuItem());
        this.mFuseBox.setParentContainer((ViewGroup) findViewById(R.id.notipopup_fusebox_container));
        this.mFuseBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (this.mManager != null) {
                this.mManager.writeFreeformMenuItem(isChecked);
            }
        });
    }

    @Override // com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_popup_settings_activity);
        this.mManager = QStarNotificationManager.getInstance(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up item is handled here, by finishing and consuming the event;
        // every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    protected void onPostResume() {
        boolean isFreeformMenuItemOn;
        super.onPostResume();
        // Re-reads the stored value on each resume so the switch reflects changes made while the
        // screen was paused; a null manager is treated as off.
        if (this.mManager == null || !this.mManager.isOnFreeformMenuItem()) {
            isFreeformMenuItemOn = false;
        } else {
            isFreeformMenuItemOn = true;
        }
        // mFuseBox is used without a null check, so initViews must have run before the first
        // onPostResume; setChecked is called only when the state actually differs.
        if (isFreeformMenuItemOn != this.mFuseBox.isChecked()) {
            this.mFuseBox.setChecked(isFreeformMenuItemOn);
        }
        if (this.mHelpImageView != null) {
            // Posting to the image view defers start() to a later pass of the UI thread instead of
            // running it inside the resume callback; the isRunning check keeps repeated resumes
            // from restarting a running animation.
            this.mHelpImageView.post(() -> {
                if (this.mHelpDrawableAnimation != null && !this.mHelpDrawableAnimation.isRunning()) {
                    this.mHelpDrawableAnimation.start();
                }
            });
        }
    }
}
