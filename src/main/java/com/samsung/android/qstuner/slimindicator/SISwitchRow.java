/*
 * A clickable row holding a main title, an optional sub title and an SISwitchView. Its texts come
 * from the SIDataBaseInfo tables, indexed by the key passed to setDBKey. onFinishInflate finds the
 * child views, passes switch changes on to the callback, makes a tap on the row click the switch,
 * and fills the texts. setDBKey fills them again, so the key may be set before or after inflation
 * ends.
 */
package com.samsung.android.qstuner.slimindicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class SISwitchRow extends RelativeLayout {

    /**
     * called from Switch change listener
     */
    public interface OnRowCheckedChangeListener {
        void onChanged(boolean isChecked);
    }

    private static final String TAG = "SlimIndicator";

    /**
     * -1 marks an unset key; updateItems does nothing until a key of 0 or more is set.
     */
    private int mDBKey = -1;

    /**
     * These initializers run during construction, before any child is added; the real lookups are
     * done again in onFinishInflate.
     */
    private SISwitchView mSwitch = (SISwitchView) findViewById(R.id.primary_switch);
    private TextView mMainTitle = (TextView) findViewById(R.id.main_title);
    private TextView mSubTitle = (TextView) findViewById(R.id.sub_title);
    private ViewGroup mTitleContainer = (ViewGroup) findViewById(R.id.switchbox_maintitle_container);

    private OnRowCheckedChangeListener mCallback;

    public SISwitchRow(Context context) {
        this(context, null);
    }

    public SISwitchRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SISwitchRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String getDBValue(int dbKey) {
        // Maps the key through DB_KEY_TABLE to a string resource id and returns that resource's
        // text.
        int resId = SIDataBaseInfo.DB_KEY_TABLE.get(dbKey);
        String name = getContext().getResources().getString(resId);
        return name;
    }

    private void updateItems() {
        if (mDBKey < 0) {
            // Database key is not set yet; nothing to show.
            return;
        }

        if (mMainTitle != null) {
            mMainTitle.setText(SIDataBaseInfo.MAIN_TITLE_TABLE.get(mDBKey));
        }

        if (mSubTitle != null) {
            // 1. Hide sub title at runtime.
            // 2. Remove Text view so that we can make sure it does not exist.
            String matchingStr = getContext().getResources().getString(
                    SIDataBaseInfo.SUB_TITLE_TABLE.get(mDBKey));
            // An empty sub title removes the view from its container and nulls the field, so
            // setEnabled and later updateItems calls skip it; once removed it is not added back
            // for any later key.
            if (TextUtils.isEmpty(matchingStr)) {
                mTitleContainer.removeView(mSubTitle);
                mSubTitle = null;
            } else {
                mSubTitle.setText(SIDataBaseInfo.SUB_TITLE_TABLE.get(mDBKey));
            }
        }
    }

    public int getDBKey() {
        return mDBKey;
    }

    public boolean isSwitchChecked() {
        // Returns false when the row has no switch.
        return (mSwitch != null) ? mSwitch.isChecked() : false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSwitch = (SISwitchView) findViewById(R.id.primary_switch);
        mMainTitle = (TextView) findViewById(R.id.main_title);
        mSubTitle = (TextView) findViewById(R.id.sub_title);
        mTitleContainer = (ViewGroup) findViewById(R.id.switchbox_maintitle_container);

        mSwitch.setOnCheckedChangeListener(
                (CompoundButton buttonView,
                        boolean isChecked) -> {
                    if (mCallback != null) {
                        mCallback.onChanged(isChecked);
                    }
                });

        // Clicking the switch toggles it and fires the listener above, so the callback is told of
        // the change whether the user taps the row or the switch.
        setOnClickListener((View v) -> {
            mSwitch.performClick();
        });

        updateItems();
    }

    /**
     * The callback is stored as an OnRowCheckedChangeListener, so the activity's callback type
     * must implement that interface.
     */
    public void setCallback(SlimIndicatorActivity.RowToActivityCallback callback) {
        mCallback = callback;
    }

    public void setDBKey(int dbKey) {
        mDBKey = dbKey;
        updateItems();
    }

    /**
     * Mirrors the enabled state onto the switch, the titles and the container, and turns row
     * clicks and long clicks on or off to match.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSwitch.setEnabled(enabled);
        mMainTitle.setEnabled(enabled);
        if (mSubTitle != null) {
            mSubTitle.setEnabled(enabled);
        }
        mTitleContainer.setEnabled(enabled);
        setClickable(enabled);
        setLongClickable(enabled);
    }

    /**
     * SISwitchView retints its track here; the change listener and the callback fire only if the
     * state actually changes.
     */
    public void setSwitchChecked(boolean checked) {
        if (mSwitch != null) {
            mSwitch.setChecked(checked);
        }
    }
}
