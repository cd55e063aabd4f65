/*
 * A frame that previews one coloring info over a wallpaper and lets the user apply, clear, edit or
 * remove it. setColoringInfo stores the info, the wallpaper and a toast callback, then redraws
 * through the inner painter, which reads those same fields back through its overrides.
 * onFinishInflate wires a tap to toggle the applied state through the mediator singleton and a
 * long press to open an action dialog. The mIsAppliedInfo flag, set by markAppliedColoringInfo,
 * decides which way a tap goes and whether Remove is offered. setColoringInfo must run before the
 * first tap, because showToast calls the toast callback without a null check.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringPreviewPaintBase;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;
import com.samsung.android.qstuner.peace.manager.QStarColoringViewMediator;
import com.samsung.android.qstuner.utils.Rune;

public class PanelDashboardPreviewCanvas extends FrameLayout {
    private static final String TAG = "[QuickStar]PanelDashboardPreviewCanvas";
    /**
     * Looked up in onFinishInflate; if the layout has no view with that id it stays null and
     * markAppliedColoringInfo only records the flag.
     */
    private ImageView mAppliedInfoMark;
    private Context mContext;
    private QStarColoringInfo mInfo;
    /**
     * True when the shown info is the applied one: a tap then clears instead of applying, and the
     * long-press dialog leaves out Remove.
     */
    private boolean mIsAppliedInfo;
    /**
     * Supplied through setColoringInfo; showToast calls cancelToastIfNeeded before building each
     * toast and setToast after, so the owner can track and cancel the last toast.
     */
    private ToastCallback mToastCallback;
    private Drawable mWallpaperDrawable;
    private DashboardPopupManager mPopupManager = new DashboardPopupManager();
    //To present Toast Message.
    private Toast mToast = null;
    /**
     * This field initializer runs after the FrameLayout constructor, so the getContext() call in
     * the painter's constructor already has a context.
     */
    private DashboardPreviewPainter mPreviewPainter = new DashboardPreviewPainter();

    /**
     * Implemented by the owner of this canvas; the popup manager calls cancelToastIfNeeded and
     * then setToast for every toast it shows.
     */
    interface ToastCallback {
        void cancelToastIfNeeded();

        void setToast(Toast lastToast);
    }
    
    public PanelDashboardPreviewCanvas(Context context) {
        super(context);
    }

    public PanelDashboardPreviewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelDashboardPreviewCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Redraws this canvas and its wallpaper image from mInfo and mWallpaperDrawable; this passes
     * true as the last argument, while the settings preview passes false.
     */
    private void updateAllViews() {
        if (mPreviewPainter != null) {
            mPreviewPainter.drawPreviewPaint(this, (ImageView)findViewById(R.id.dashboard_preview_wallpaper), true);
        }
    }

    /**
     * The flag is stored even when the mark view is missing; bringToFront lifts the mark above its
     * sibling views so the drawn preview does not cover it.
     */
    public void markAppliedColoringInfo(boolean isApplied) {
        mIsAppliedInfo = isApplied;
        if (mAppliedInfoMark != null) {
            mAppliedInfoMark.bringToFront();
            mAppliedInfoMark.setVisibility(isApplied ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Cached for the dialogs and toasts built by the popup manager; it is null until inflation
        // finishes.
        mContext = getContext();
        mAppliedInfoMark = findViewById(R.id.dashboard_preview_applied_coloring_info_mark);
        setOnClickListener(v -> {
            if (mPopupManager != null)
                mPopupManager.selectQstarColoring();
        });
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
        setOnLongClickListener(v -> {
            if (mPopupManager != null)
                mPopupManager.showLongClickPopup();
            return true;
        });
    }

    /**
     * Draws from whatever setColoringInfo stored last, because both overrides read the outer
     * fields at draw time rather than copying them.
     */
    private class DashboardPreviewPainter extends QStarColoringPreviewPaintBase {
        public DashboardPreviewPainter() {
            super(PanelDashboardPreviewCanvas.this.getContext());
        }

        @Override
        public QStarColoringInfo getInfo() {
            return PanelDashboardPreviewCanvas.this.mInfo;
        }

        @Override
        public Drawable getDrawablePreviewBackgroundWallpaper() {
            return PanelDashboardPreviewCanvas.this.mWallpaperDrawable;
        }
    }

    /**
     * The fields are assigned before updateAllViews so the painter reads the new info and
     * wallpaper rather than the previous ones.
     */
    public void setColoringInfo(QStarColoringInfo info, Drawable wallpaper, ToastCallback toastCallback) {
        mInfo = info;
        mWallpaperDrawable = wallpaper;
        mToastCallback = toastCallback;
        updateAllViews();
    }

    private class DashboardPopupManager {
        public void selectQstarColoring() {
            // When Rune.isPassSpecialModeToBlock returns false the tap is ignored: no state change
            // and no toast.
            if (!Rune.isPassSpecialModeToBlock(PanelDashboardPreviewCanvas.this.getContext())) {
                return;
            }
            // Example: with mIsAppliedInfo true a tap clears through the mediator, sets the flag
            // to false and shows the cleared toast; the next tap applies mInfo, sets it back to
            // true and shows the applied toast.
            if (mIsAppliedInfo) {
                QStarColoringViewMediator.getIns(PanelDashboardPreviewCanvas.this.getContext()).clearColoringInfo();
                markAppliedColoringInfo(false);
                showToast(mContext.getText(R.string.qs_coloring_cleared));
            } else {
                QStarColoringViewMediator.getIns(PanelDashboardPreviewCanvas.this.getContext()).applyColoringInfo(mInfo);
                markAppliedColoringInfo(true);
                showToast(mContext.getText(R.string.qs_coloring_applied));
            }
        }

        public void showLongClickPopup() {
            if (!Rune.isPassSpecialModeToBlock(PanelDashboardPreviewCanvas.this.getContext())) {
                return;
            }
            // The dialog always gets Edit and Cancel; Remove is added only under the condition
            // below.
            AlertDialog.Builder builder = buildDefaultDialog();
            if (builder != null) {
                addEditButton(builder);
                // Remove appears only for an info that is neither applied nor preloaded, so the
                // applied info and preloaded ones cannot be removed from here.
                if (!mIsAppliedInfo && mInfo != null && !mInfo.mIsPreloadColoringInfo) {
                    addRemoveButton(builder);
                }
                builder.create().show();
            }
        }

        private AlertDialog.Builder buildDefaultDialog() {
            // The neutral Cancel button has an empty listener, so pressing it only dismisses the
            // dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.qc_dashboard_preview_dialog_title_text)
            .setNeutralButton(R.string.qc_dashboard_preview_dialog_menu_cancel_button, (dialog, id) -> {
            });
            return builder;
        }

        private void addEditButton(AlertDialog.Builder builder) {
            builder.setPositiveButton(R.string.qc_dashboard_preview_dialog_menu_edit_button, (dialog, which) -> {
                // Hands a new QStarColoringInfo built from mInfo to the settings preview manager
                // before opening PanelSettingsActivity, so the settings screen starts from this
                // canvas's info.
                QStarColoringSettingsPreviewManager manager = QStarColoringSettingsPreviewManager.getIns(PanelDashboardPreviewCanvas.this.getContext());
                manager.setPreviewInfo(new QStarColoringInfo(mInfo));
                getContext().startActivity(new Intent(getContext(), PanelSettingsActivity.class));
            });
        }

        /**
         * Positive-button variant that clears the applied info and removes the mark, without
         * showing a toast.
         */
        private void addClearButton(AlertDialog.Builder builder) {
            builder.setPositiveButton(R.string.qc_dashboard_preview_dialog_menu_clear_button, (dialog, which) -> {
                QStarColoringViewMediator.getIns(PanelDashboardPreviewCanvas.this.getContext()).clearColoringInfo();
                markAppliedColoringInfo(false);
            });
        }

        /**
         * Positive-button variant that applies mInfo and shows the mark, without showing a toast.
         */
        private void addApplyButton(AlertDialog.Builder builder) {
            builder.setPositiveButton(R.string.qc_dashboard_preview_dialog_menu_apply_button, (dialog, which) -> {
                QStarColoringViewMediator.getIns(PanelDashboardPreviewCanvas.this.getContext()).applyColoringInfo(mInfo);
                markAppliedColoringInfo(true);
            });
        }

        private void addRemoveButton(AlertDialog.Builder builder) {
            // Removing goes only through the mediator; it neither changes mIsAppliedInfo nor shows
            // a toast.
            builder.setNegativeButton(R.string.qc_dashboard_preview_dialog_menu_remove_button, (dialog, which) -> {
                QStarColoringViewMediator.getIns(PanelDashboardPreviewCanvas.this.getContext()).removeColoringInfo(mInfo);
            });
        }

        /**
         * The previous toast is cancelled through the callback before the new one is made, and the
         * new toast is handed back before show so the owner holds the latest one.
         */
        private void showToast(CharSequence text) {
            mToastCallback.cancelToastIfNeeded();
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            mToastCallback.setToast(mToast);
            mToast.show();
        }
    }
}
