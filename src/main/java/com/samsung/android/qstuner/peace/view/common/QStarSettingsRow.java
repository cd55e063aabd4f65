/*
 * Shows one settings row with a title, sub text, an optional switch, a clickable divider and an
 * optional help icon. The setters only store values; updateRow copies them into the child views
 * found by onFinishInflate, and it runs on attach, so setter calls made later need another
 * updateRow. A row click either runs the new-window runnable or toggles the switch. The optional
 * UpdateParentCallback is told to refresh after attach and after each blur switch change.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;

public class QStarSettingsRow extends RelativeLayout implements QStarRow {
    private static final String TAG = "[QuickStar]QStarSettingsRow";
    public ViewGroup mMainContainer;
    public ViewGroup mTitleContainer;
    public View mClickableDivider;
    public QStarSettingsSwitch mSwitch;
    public TextView mMainTitle;
    public TextView mSubText;
    public String mMainTitleString;
    public String mSubTextString;
    /**
     * When non-null, a row click runs this instead of toggling the switch, and together with a
     * bound switch it makes the clickable divider visible.
     */
    public Runnable mRunnableStartNewWindow = null;
    /**
     * Zero means no help icon; any other value is a drawable resource id that updateRow shows.
     */
    public int mHelpImageIconResourceId = 0;
    public boolean mHelpImageIconPreserveColors = false;
    public Context mContext;
    /**
     * When true, updateRow hides the sub text.
     */
    public boolean mSettingsRowChanged = false;
    /**
     * Position of the row in its group; it picks the ripple background and defaults to MIDDLE.
     */
    protected EnumListSequence mEnumListSequence = EnumListSequence.MIDDLE;
    protected UpdateParentCallback mUpdateCallback;

    public QStarSettingsRow(Context context) {
        this(context, null);
    }

    public QStarSettingsRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QStarSettingsRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * get Divider
     */
    public View getDivider() {
        return null;
    }

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    public void initBlurEffectState() {
        QStarColoringInfo coloringInfo = QStarColoringSettingsPreviewManager.getIns(getContext()).getColoringInfo();
        if (coloringInfo != null && mSwitch != null) {
            // The stored blur state is applied before the listener is attached, so it is not
            // echoed back to updateBlurEffectEnable; later toggles update the preview manager and
            // then the parent.
            mSwitch.setChecked(coloringInfo.mEnabledBlurEffect);
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                QStarColoringSettingsPreviewManager.getIns(getContext()).updateBlurEffectEnable(isChecked);
                if (mUpdateCallback != null) mUpdateCallback.updateParent();
            });
        }
    }

    public boolean isSwitchOn() {
        return (mSwitch != null) && mSwitch.isChecked();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fills the views from the stored values first, so the parent refresh runs after the row
        // is up to date.
        updateRow();
        if (mUpdateCallback != null) mUpdateCallback.updateParent();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so these lookups find them; an id missing from
        // the layout leaves its field null, which the null checks elsewhere handle.
        mMainContainer = findViewById(R.id.qstar_settings_row_layout);
        mTitleContainer = findViewById(R.id.row_title_container);
        mClickableDivider = findViewById(R.id.clickable_divider);
        mSwitch = findViewById(R.id.settings_row_switch);
        mMainTitle = findViewById(R.id.main_title);
        mSubText = findViewById(R.id.sub_text);
    }

    public void setDividerVisibility(boolean isVisible) {
        final View root = findViewById(R.id.row_divider);
        if (root != null) {
            root.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mSwitch != null) mSwitch.setEnabled(enabled);
        if (mMainTitle != null) mMainTitle.setEnabled(enabled);
        if (mSubText != null) mSubText.setEnabled(enabled);
        // Click and long-click follow the enabled state, so a disabled row ignores the listeners
        // set by updateRow.
        setClickable(enabled);
        setLongClickable(enabled);
    }

    public void setHelpImageIcon(int resId) {
        mHelpImageIconResourceId = resId;
        // A new icon resets colour preservation, so setHelpImageIconPreserveColors must be called
        // after this to keep the icon's own colours.
        mHelpImageIconPreserveColors = false;
    }

    public void setHelpImageIconPreserveColors(boolean preserveColors) {
        mHelpImageIconPreserveColors = preserveColors;
    }

    public void setMainTitle(String s) {
        mMainTitleString = s;
    }

    /**
     * Set Runnable to start setting window
     */
    public void setRunnableStartNewWindow(Runnable r) {
        mRunnableStartNewWindow = r;
    }


    public void setSettingsRowChanged(boolean isChanged) {
        mSettingsRowChanged = isChanged;
    }

    public void setSubText(String s) {
        mSubTextString = s;
    }

    public void setSwitchChecked(boolean b) {
        if (mSwitch != null) {
            // setSwitch changes only the checked state, without the preference write that the
            // switch's setChecked does.
            mSwitch.setSwitch(b);
        }
    }

    public void setSwitchPreference(String pref, String key) {
        if (mSwitch != null) {
            // A non-empty name and key make needToShow true, which lets updateRow route row clicks
            // to the switch.
            mSwitch.setPrefDB(pref, key);
        }
    }

    public void setUpdateParentCallback(UpdateParentCallback callback) {
        mUpdateCallback = callback;
    }

    public void setVisibilitySwitchContainer(boolean isVisible) {
        final View root = findViewById(R.id.settings_row_switch_container);
        if (root != null) {
            root.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void updateBackgroundDrawable(EnumListSequence sequence) {
        mEnumListSequence = sequence;
        // The sequence is stored so that a subclass can reapply the same background later, as
        // SindiIconSettingsRow does on attach.
        switch (sequence) {
            case FIRST:
                setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background_first));
                break;
            case LAST:
                setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background_last));
                break;
            case MIDDLE:
                setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background));
                break;
            case ALONE:
                setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background_alone));
                break;
        }
    }

    @Override
    public void updateRow() {
        if (mMainContainer != null) {
            // updateRow only hides the sub text and never makes it visible again, so clearing
            // mSettingsRowChanged later does not bring it back.
            if (mSettingsRowChanged) mSubText.setVisibility(View.GONE);
        }

        if (mMainTitle != null) {
            mMainTitle.setText(mMainTitleString);
        }
        if (mSubText != null) {
            mSubText.setText(mSubTextString);
        }

        // The runnable takes priority over the switch; with neither a runnable nor a bound switch,
        // no row listener is set and any earlier one stays.
        if (mRunnableStartNewWindow != null && mTitleContainer != null) {
            setOnClickListener(v -> mRunnableStartNewWindow.run());
        } else {
            if (mSwitch != null && mSwitch.needToShow()) {
                setOnClickListener(v -> mSwitch.performClick());
            }
        }

        // The clickable divider is shown only when the row both opens a window and has a bound
        // switch.
        if (mRunnableStartNewWindow != null) {
            if (mSwitch != null && mSwitch.needToShow()) {
                mClickableDivider.setVisibility(View.VISIBLE);
            }
        }

        if (mHelpImageIconResourceId != 0) {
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
        }
    }

    public enum EnumListSequence {FIRST, LAST, MIDDLE, ALONE}

    /**
     * Lets the hosting view refresh after the row attaches or after its blur switch changes.
     */
    public interface UpdateParentCallback {
        void updateParent();
    }
}
