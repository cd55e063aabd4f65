/*
 * An icon settings row whose switch is driven by callbacks supplied by the caller rather than by a
 * DB key. The caller sets the texts, an on/off Runnable pair and a Callable that reads the current
 * state. updateAllViews then shows the texts and sets the switch from the reader while the
 * listener is held off. It installs a listener that runs the on or off action when the user
 * toggles. Finally it wires row clicks, the clickable divider and the optional help icon.
 */
package com.samsung.android.qstuner.peace.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.qstuner.R;

import java.util.concurrent.Callable;

public class SindiSecureSettingsRow extends SindiIconSettingsRow {
    private static final String TAG = "[QuickStar]SindiSecureSettingsRow";

    /**
     * Either action may be null; toggling in that direction then only changes the switch.
     */
    private Runnable mOnAction;
    private Runnable mOffAction;
    private Callable<Boolean> mCheckedStateReader;
    /**
     * True only while updateAllViews sets the switch in code, so the listener skips that change.
     */
    private boolean mIsUpdatingView;

    public SindiSecureSettingsRow(Context context) {
        super(context);
    }

    public SindiSecureSettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SindiSecureSettingsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSecureActions(Runnable onAction, Runnable offAction) {
        mOnAction = onAction;
        mOffAction = offAction;
    }

    public void setCheckedStateReader(Callable<Boolean> checkedStateReader) {
        mCheckedStateReader = checkedStateReader;
    }

    /**
     * Only stores the strings; they are shown on the next updateAllViews.
     */
    public void setMainTitleAndSubText(String mainTitleString, String subTextString) {
        mMainTitleString = mainTitleString;
        mSubTextString = subTextString;
    }

    @Override
    public void setDBKeyIndex(int index) {
    }

    @Override
    public void updateAllViews() {

        if (mMainTitle != null) {
            mMainTitle.setText(mMainTitleString);
        }
        if (mSubText != null) {
            mSubText.setText(mSubTextString);
        }
        if (mSwitch != null) {
            // The flag is raised around the set in code, so a listener left by an earlier
            // updateAllViews returns early instead of running an action.
            mIsUpdatingView = true;
            mSwitch.setSwitch(readCheckedState());
            mIsUpdatingView = false;
            // Each call replaces the listener. Checked runs mOnAction and unchecked runs
            // mOffAction.
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mIsUpdatingView) {
                    return;
                }
                if (isChecked) {
                    if (mOnAction != null) {
                        mOnAction.run();
                    }
                } else {
                    if (mOffAction != null) {
                        mOffAction.run();
                    }
                }
            });
        }

        // Set a style and behavior for each case
        if (mRunnableStartNewWindow != null && mTitleContainer != null) {
            // With a new-window runnable and a title container, a row click opens that window.
            // Otherwise, if there is a switch, the click is passed to mSwitch.performClick.
            this.setOnClickListener(v -> mRunnableStartNewWindow.run());
        } else {
            if (mSwitch != null) {
                this.setOnClickListener(v -> mSwitch.performClick());
            }
        }

        // When the row has both a new-window action and a switch, the divider is shown and the
        // switch is moved right by the divider margin.
        if (mRunnableStartNewWindow != null && mSwitch != null) {
            mClickableDivider.setVisibility(View.VISIBLE);

            ((ViewGroup.MarginLayoutParams) mSwitch.getLayoutParams()).setMarginStart(
                    this.getContext().getResources().getDimensionPixelSize(
                            R.dimen.switch_padding_start_with_clickable_divider));
        }

        // The help icon appears only when a nonzero resource id is set. The divider's start margin
        // is also adjusted only in that case.
        if (mHelpImageIconResourceId != 0) {
            ViewGroup helpContainer = findViewById(R.id.help_icon_image_imageview_container);
            if (helpContainer != null) {
                helpContainer.setVisibility(View.VISIBLE);
            }

            ImageView helpImage = findViewById(R.id.help_icon_image_imageview);
            if (helpImage != null) {
                helpImage.setVisibility(View.VISIBLE);
                if (mHelpImageIconPreserveColors) {
                    helpImage.clearColorFilter(); // Ensure it's the colored icon
                } else {
                    // mHelpImageIconResourceId is a mono color image.
                    // use color filter to set image color
                    helpImage.setColorFilter(
                            this.getResources().getColor(R.color.sindi_settings_row_image_color, null));
                }
                helpImage.setImageDrawable(
                        this.getContext().getResources().getDrawable(mHelpImageIconResourceId, null));
            }

            View divider = findViewById(R.id.sindi_row_divider);
            if (divider != null) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
                params.setMarginStart(this.getResources()
                        .getDimensionPixelSize(R.dimen.sindi_settings_row_divider_start_margin));
                divider.setLayoutParams(params);
            }
        }
    }

    private boolean readCheckedState() {
        // A null reader, an exception, or a null Boolean that fails on unboxing and is caught all
        // yield false, so the switch shows off. Failures are logged.
        if (mCheckedStateReader == null) {
            return false;
        }
        try {
            return mCheckedStateReader.call();
        } catch (Exception e) {
            Log.e(TAG, "readCheckedState() failed", e);
            return false;
        }
    }

}
