/*
 * Shows one indicator-icon row whose switch is on when that icon is not in the icon blacklist,
 * unless a delegate decides instead. setDBKeyIndex takes the row's preference key, title and sub
 * text from the QStarIndicatorModel tables. On attach, the base updateRow runs first; then the
 * background is reapplied, and updateAllViews sets the switch from needToOn and installs a
 * listener. That listener runs the on or off action and then tells QStarIndicatorManager to apply
 * the row values.
 */
package com.samsung.android.qstuner.peace.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsSwitch;

import java.util.concurrent.Callable;

public class SindiIconSettingsRow extends QStarSettingsRow implements SindiSettingsRowInterface {
    private static final String TAG = "[QuickStar]SindiSettingsRow";
    /**
     * Index into the QStarIndicatorModel tables; its default of 0 makes updateAllViews skip the
     * switch setup.
     */
    private int mDBKeyIndex;
    /**
     * When set, this decides the switch's initial state instead of the blacklist lookup.
     */
    private Callable<Boolean> mOnCheckDelegate = null;
    private Runnable mOnAction = null;
    private Runnable mOffAction = null;

    public SindiIconSettingsRow(Context context) {
        this(context, null);
    }

    public SindiIconSettingsRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SindiIconSettingsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTitleContainer = findViewById(R.id.row_title_container);
        mClickableDivider = findViewById(R.id.clickable_divider);
        mSwitch = findViewById(R.id.settings_row_switch);
        mMainTitle = findViewById(R.id.main_title);
        mSubText = findViewById(R.id.sub_text);
    }

    /**
     * Either runnable may be null; the listener installed by updateAllViews then skips that
     * branch.
     */
    public void addRunnableOnSwitchCheckedChangeListener(Runnable on, Runnable off) {
        mOnAction = on;
        mOffAction = off;
    }

    @Override
    public int getDBKeyIndex() {
        return mDBKeyIndex;
    }

    @Override
    public View getDivider() {
        return findViewById(R.id.sindi_row_divider);
    }

    @Override
    public boolean isSwitchOn() {
        return (mSwitch != null) && mSwitch.isChecked();
    }

    protected boolean needToOn() {
        boolean result;
        // Example: a delegate returning true turns the switch on whatever the blacklist holds; a
        // delegate that throws counts as false and leaves the switch off.
        if(mOnCheckDelegate != null) {
            try {
                result = mOnCheckDelegate.call();
            } catch (Exception e) {
                Log.e(TAG, "mOnCheckDelegator Exception:");
                result = false;
            }
        } else {
            // Without a delegate, the switch is on exactly when this key index is not in the
            // blacklist.
            result = !QStarIndicatorManager.getInstance(getContext()).isItemInBlacklist(mDBKeyIndex);
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the base attach, which already called updateRow and the parent callback, so
        // the views and the switch state are filled again afterwards.
        updateBackgroundDrawable(mEnumListSequence);
        updateAllViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Repeats the base lookups once the XML children exist; mMainContainer is still set by
        // super.onFinishInflate.
        mTitleContainer = findViewById(R.id.row_title_container);
        mClickableDivider = findViewById(R.id.clickable_divider);
        mSwitch = findViewById(R.id.settings_row_switch);
        mMainTitle = findViewById(R.id.main_title);
        mSubText = findViewById(R.id.sub_text);
    }

    @Override
    public void setDBKeyIndex(int index) {
        mDBKeyIndex = index;
        // Each call binds the switch to the blacklist preference under this icon's key string and
        // clears any new-window runnable, so row clicks go to the switch.
        setSwitchPreference("pref_icon_blacklist", getContext().getString(QStarIndicatorModel.DB_KEY_TABLE.get(mDBKeyIndex)));
        setMainTitle(getContext().getString(QStarIndicatorModel.MAIN_TITLE_TABLE.get(mDBKeyIndex)));
        setSubText(getContext().getString(QStarIndicatorModel.SUB_TITLE_TABLE.get(mDBKeyIndex)));
        setRunnableStartNewWindow(null);
    }

    @Override
    public void setDividerVisibility(boolean isVisible) {
        // This row type uses its own divider id instead of the base row_divider.
        final View divider = findViewById(R.id.sindi_row_divider);
        if (divider != null) {
            divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mSwitch != null) mSwitch.setEnabled(enabled);
        if (mMainTitle != null) mMainTitle.setEnabled(enabled);
        if (mSubText != null) mSubText.setEnabled(enabled);
        setClickable(enabled);
        setLongClickable(enabled);
    }

    public void setOnCheckDelegate(Callable<Boolean> delegate) {
        mOnCheckDelegate = delegate;
    }

    @Override
    public void setSwitchChecked(boolean b) {
        if (mSwitch != null) {
            // Unlike the base version, this goes through setChecked, so it writes the preference.
            // Once updateAllViews has attached the listener, it also runs the on or off action and
            // applyRowValuesToManager.
            mSwitch.setChecked(b);
        }
    }


    public void updateAllViews() {
        if (mMainTitle != null) {
            mMainTitle.setText(mMainTitleString);
        }
        if (mSubText != null) {
            mSubText.setText(mSubTextString);
        }

        if (mSwitch != null && mDBKeyIndex != 0) {
            // The listener is removed while the stored state is applied, so this setChecked runs
            // neither the on/off actions nor applyRowValuesToManager, though it still writes the
            // preference.
            mSwitch.setOnCheckedChangeListener(null);
            mSwitch.setChecked(needToOn());

            mSwitch.setOnCheckedChangeListener((s, isChecked) -> {
                if (isChecked) {
                    if (mOnAction != null) mOnAction.run();
                } else {
                    if (mOffAction != null) mOffAction.run();
                }

                // Runs after either action, on every change in either direction.
                QStarIndicatorManager.getInstance(getContext()).applyRowValuesToManager();
            });
        }

        if (mRunnableStartNewWindow != null && mTitleContainer != null) {
            setOnClickListener(v -> mRunnableStartNewWindow.run());
        } else {
            if (mSwitch != null && mSwitch.needToShow()) {
                setOnClickListener(v -> mSwitch.performClick());
            }
        }

        if (mRunnableStartNewWindow != null) {
            if (mSwitch != null && mSwitch.needToShow()) {
                // Also widens the switch's start margin to make room for the divider.
                mClickableDivider.setVisibility(View.VISIBLE);
                ((MarginLayoutParams) mSwitch.getLayoutParams()).setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.switch_padding_start_with_clickable_divider));
            }
        }

        // A help icon also shows its container and moves the row divider's start margin.
        if (mHelpImageIconResourceId != 0) {
            final ViewGroup helpImageIconImageViewContainer = findViewById(R.id.help_icon_image_imageview_container);
            if (helpImageIconImageViewContainer != null) {
                helpImageIconImageViewContainer.setVisibility(View.VISIBLE);
            }

            final ImageView helpImageIconImageView = findViewById(R.id.help_icon_image_imageview);
            if (helpImageIconImageView != null) {
                helpImageIconImageView.setVisibility(View.VISIBLE);
                if (mHelpImageIconPreserveColors) {
                    helpImageIconImageView.clearColorFilter();
                } else {
                    helpImageIconImageView.setColorFilter(getResources().getColor(R.color.sindi_settings_row_image_color, null));
                }
                helpImageIconImageView.setImageDrawable(getContext().getResources().getDrawable(mHelpImageIconResourceId, null));
            }

            final View divider = findViewById(R.id.sindi_row_divider);
            if (divider != null) {
                MarginLayoutParams lp = (MarginLayoutParams) divider.getLayoutParams();
                lp.setMarginStart(getResources().getDimensionPixelSize(R.dimen.sindi_settings_row_divider_start_margin));
                divider.setLayoutParams(lp);
            }
        }
    }
}
