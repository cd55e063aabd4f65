/*
 * A settings switch row that turns a linked QStarFuseBoxControllableArea on or off and recolors
 * itself to match its checked state. setChecked passes the new state to the area right away, then
 * posts updateAllViews, which sets the on or off label, the text color and the background tint of
 * the parent container. onFinishInflate loads the labels and the four colors. setControlArea and
 * setParentContainer link the other views, and onAttachedToWindow applies the current state to
 * them again. updateView reads the stored preference and sends it through setChecked.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.samsung.android.qstuner.R;

public class FuseBoxSwitchRow extends QStarSettingsSwitch {
    private static final String TAG = "[QuickStar]FuseBoxSwitchRow";
    /**
     * These colors stay 0 (fully transparent in ARGB) until onFinishInflate loads them from
     * resources.
     */
    private int mOffBgColor = 0;
    private int mOffFontColor = 0;
    private int mOnBgColor = 0;
    private int mOnFontColor = 0;
    /**
     * Container whose background tint follows the checked state; while null, no tint is applied.
     */
    private ViewGroup mParent;
    /**
     * Area whose touch, enabled and accessibility state follows the switch; null until
     * setControlArea is called.
     */
    private QStarFuseBoxControllableArea mBlockViewGroup;

    @Override
    public boolean needToShow() {
        // Returns true unconditionally, so the base class's visibility check never hides this row.
        return true;
    }

    public FuseBoxSwitchRow(Context context) {
        super(context);
    }

    public FuseBoxSwitchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FuseBoxSwitchRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The area is updated synchronously, so blocking or unblocking takes effect before the
        // visual refresh below.
        if (mBlockViewGroup != null) {
            mBlockViewGroup.setControllable(checked);
        }
        // The visual update is posted to the view's message queue and runs after this call
        // returns. It applies the captured value, not whatever isChecked() returns at that later
        // time.
        post(() -> updateAllViews(checked));
    }

    private void updateAllViews(boolean checked) {
        // A failure here is logged and swallowed; the checked state and the area have already
        // changed by then.
        try {
            setText(checked ? getTextOn() : getTextOff());
            setTextColor(checked ? mOnFontColor : mOffFontColor);
            if (mParent != null) {
                mParent.setBackgroundTintList(
                        ColorStateList.valueOf(checked ? mOnBgColor : mOffBgColor));
            }
        } catch (Exception e) {
            Log.e(TAG, "setChecked(checked:" + checked + ") - " + e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the current state again after attach, so a state set before the area or parent
        // was linked is still reflected.
        post(() -> {
            if (mBlockViewGroup != null) {
                mBlockViewGroup.setControllable(isChecked());
            }
            updateAllViews(isChecked());
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Labels set here replace any textOn or textOff given in the layout XML.
        setTextOn(getContext().getString(R.string.default_fusebox_on));
        setTextOff(getContext().getString(R.string.default_fusebox_off));
        mOnBgColor = getResources().getColor(R.color.qstar_fusebox_bg_on_color, null);
        mOffBgColor = getResources().getColor(R.color.qstar_fusebox_bg_off_color, null);
        mOnFontColor = getResources().getColor(R.color.qstar_fusebox_font_on_color, null);
        mOffFontColor = getResources().getColor(R.color.qstar_fusebox_font_off_color, null);
    }

    public void setControlArea(QStarFuseBoxControllableArea area) {
        mBlockViewGroup = area;
    }

    public void setParentContainer(ViewGroup parent) {
        mParent = parent;
    }

    public void updateView() {
        // Sends the stored value through setChecked, so the area and the visuals update together.
        setChecked(isPrefOnDB());
    }
}
