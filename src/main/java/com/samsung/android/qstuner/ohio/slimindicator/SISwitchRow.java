/*
 * A RelativeLayout row that pairs a title, an optional subtitle and an SISwitchView, driven by an
 * integer key into the SIDataBaseInfo tables. After inflation it looks up its children, passes
 * switch changes to the listener given through setCallback, and makes a tap anywhere on the row
 * click the switch. setDBKey fills the titles from the key's table entries. setEnabled passes the
 * enabled state down to each child and to the row's own click handling.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class SISwitchRow extends RelativeLayout {
    private static final String TAG = "SlimIndicatorActivity";
    private OnRowCheckedChangeListener mCallback;
    /**
     * -1 means no key yet; updateItems returns early for any negative key.
     */
    private int mDBKey = -1;
    private TextView mMainTitle = findViewById(R.id.row_main_title);
    private ViewGroup mTitleContainer = findViewById(R.id.row_title_container);
    private TextView mSubTitle = findViewById(R.id.row_sub_title);
    private SISwitchView mSwitch = findViewById(R.id.row_switch);

    public interface OnRowCheckedChangeListener {
        void onChanged(boolean checked);
    }

    public SISwitchRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SISwitchRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SISwitchRow(Context context) {
        this(context, null);
    }

    private void updateItems() {
        // Until a key is set there is no table entry to read, so the titles keep their layout
        // text.
        if (this.mDBKey < 0) {
            return;
        }
        if (this.mMainTitle != null) {
            this.mMainTitle.setText(SIDataBaseInfo.MAIN_TITLE_TABLE.get(Integer.valueOf(this.mDBKey)).intValue());
        }
        if (this.mSubTitle != null) {
            // When the key's subtitle resource is empty, the subtitle view is removed from the
            // container and nulled. Later calls, including setEnabled, then skip it, and it cannot
            // return for this row.
            if (TextUtils.isEmpty(getContext().getResources().getString(SIDataBaseInfo.SUB_TITLE_TABLE.get(Integer.valueOf(this.mDBKey)).intValue()))) {
                this.mTitleContainer.removeView(this.mSubTitle);
                this.mSubTitle = null;
                return;
            }
            this.mSubTitle.setText(SIDataBaseInfo.SUB_TITLE_TABLE.get(Integer.valueOf(this.mDBKey)).intValue());
        }
    }

    public int getDBKey() {
        return this.mDBKey;
    }

    public boolean isSwitchChecked() {
        return this.mSwitch != null && this.mSwitch.isChecked();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.mSwitch = findViewById(R.id.row_switch);
        this.mMainTitle = findViewById(R.id.row_main_title);
        this.mSubTitle = findViewById(R.id.row_sub_title);
        this.mTitleContainer = findViewById(R.id.row_title_container);
        // Each switch change is passed to the callback; with none set, the change stays inside the
        // row.
        this.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCallback !=null) {
                mCallback.onChanged(isChecked);
            }
        });
        // performClick toggles the switch, which fires the listener above, so a row tap acts like
        // a switch tap.
        setOnClickListener(view -> mSwitch.performClick());
        // Applies a key that was set before inflation finished; does nothing while the key is
        // still -1.
        updateItems();
    }

    /**
     * Takes the activity's listener type, which implements OnRowCheckedChangeListener.
     */
    public void setCallback(SlimIndicatorActivity.RowToActivityCallback callback) {
        this.mCallback = callback;
    }

    public void setDBKey(int dbKey) {
        this.mDBKey = dbKey;
        updateItems();
    }

    @Override
    public void setEnabled(boolean isEnable) {
        super.setEnabled(isEnable);
        this.mSwitch.setEnabled(isEnable);
        this.mMainTitle.setEnabled(isEnable);
        if (this.mSubTitle != null) {
            this.mSubTitle.setEnabled(isEnable);
        }
        this.mTitleContainer.setEnabled(isEnable);
        // Disabling also drops click and long-click handling, so a row tap cannot toggle the
        // switch.
        setClickable(isEnable);
        setLongClickable(isEnable);
    }

    public void setSwitchChecked(boolean isChecked) {
        if (this.mSwitch != null) {
            this.mSwitch.setChecked(isChecked);
        }
    }
}
