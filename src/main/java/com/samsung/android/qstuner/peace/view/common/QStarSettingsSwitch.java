/*
 * A switch tied to one icon preference name and key. setChecked, which user toggles also pass
 * through, writes the new value with QStarIndicatorManager before the switch changes, while
 * setSwitch changes only the state.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;

public class QStarSettingsSwitch extends SwitchCompat {
    /**
     * Both are empty by default, so needToShow stays false until setPrefDB supplies a name and a
     * key.
     */
    private String mPrefName = "";
    private String mPrefKey = "";

    public QStarSettingsSwitch(Context context) {
        super(context);
    }

    public QStarSettingsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QStarSettingsSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isPrefOnDB() {
        // Passes false as the default value for the lookup.
        return QStarIndicatorManager.getInstance(getContext()).readIconBooleanPref(mPrefName, mPrefKey, false);
    }

    public boolean needToShow() {
        return !TextUtils.isEmpty(mPrefName) && !TextUtils.isEmpty(mPrefKey);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gravity is reset after each layout to the reading start edge: END for right-to-left
        // layouts, START otherwise, and vertically centred in both cases.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void setChecked(boolean b) {
        // The write happens before super.setChecked, which is where checked-change listeners fire.
        QStarIndicatorManager.getInstance(getContext()).writeIconPreferences(mPrefName, mPrefKey, b);
        super.setChecked(b);
    }

    public void setPrefDB(String pref, String key) {
        mPrefName = pref;
        mPrefKey = key;
    }

    public void setSwitch(boolean b) {
        super.setChecked(b);
    }
}
