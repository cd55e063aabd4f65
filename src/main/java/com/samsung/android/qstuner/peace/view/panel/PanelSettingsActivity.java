/*
 * Panel coloring screen that combines a preview, a color control box and the blur control box, and
 * applies their values through QStarColoringViewMediator. initViews registers the preview with
 * QStarColoringSettingsPreviewManager, then looks up and initializes each part. The apply button
 * merges both boxes' inputs into one QStarColoringUserInput, closing the screen when the mediator
 * accepts it and showing a toast when it does not.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;
import com.samsung.android.qstuner.peace.manager.QStarColoringViewMediator;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;

public class PanelSettingsActivity extends QStarSettingsAbsActivity {

    private static final String TAG = "[QuickStar]" + PanelSettingsActivity.class.getSimpleName();

    private Button mApplyButton;
    private PanelSettingsPreview mPreviewController;
    private PanelColorControlBox mColorController;
    private PanelDimBlurControlBox mDimBlurController;

    /**
     * Takes the five color fields from the color box and the two blur fields from the blur box. If
     * either box returns null, this returns null and the apply click does nothing.
     */
    private QStarColoringUserInput getColoringUserInputFromSettingWindow() {
        QStarColoringUserInput colorInfo = mColorController.getUserInput();
        QStarColoringUserInput dimBlurInfo = mDimBlurController.getUserInput();

        if(colorInfo == null || dimBlurInfo == null) {
            return null;
        }
        return new QStarColoringUserInput(
                colorInfo.mUserOnColor,
                colorInfo.mUserOffColor,
                colorInfo.mUserFontColor,
                colorInfo.mUserPanelBGColor,
                colorInfo.mUserPanelBGAlphaSliderLevel,
                dimBlurInfo.mUserBlurEffectOn,
                dimBlurInfo.mUserBlurAmountSliderLevel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_settings_activity);
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar()
                    .setTitle(getApplicationContext().getString(R.string.qspanel_coloring));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mApplyButton = findViewById(R.id.panel_settings_apply_button);
        mApplyButton.setOnClickListener(v -> {
            // Queued on the preview view, so the merge runs as a later UI message.
            // mPreviewController is assigned below, before any click can arrive.
            mPreviewController.post(() -> {
                QStarColoringUserInput userInput = getColoringUserInputFromSettingWindow();
                if (userInput != null) {
                    boolean isOk = QStarColoringViewMediator.getIns(getApplicationContext())
                            .applyAndSaveColoringInfo(userInput);
                    if (isOk) {
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.qspanel_coloring_duplication_toast, Toast.LENGTH_LONG).show();
                    }
                }
            });
        });

        mPreviewController = findViewById(R.id.coloring_settings_preview_container);
        // The preview canvas is registered with the manager before the preview's own initViews
        // runs.
        QStarColoringSettingsPreviewManager.getIns(getApplicationContext())
                .setPreviewCanvas(mPreviewController);
        mPreviewController.initViews();

        mColorController = findViewById(R.id.color_control_box_container);
        mColorController.initViews();

        mDimBlurController = findViewById(R.id.dim_blur_control_box_container);
        mDimBlurController.initViews();
    }
}
