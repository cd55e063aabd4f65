/*
 * A Switch that, once inflated, loads its on and off labels and three colors from resources, then
 * tints its thumb and track. Afterwards setChecked recolors the track with the on or off color and
 * swaps the shown text to match. The color fields are filled only in onFinishInflate, so
 * setChecked depends on inflation having finished first.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Switch;

import com.samsung.android.qstuner.R;

public class SIFuseBoxView extends Switch {
    /**
     * Resource colors cached in onFinishInflate; like any int field they hold 0 until then.
     */
    private int mThumbColor;
    private int mTrackOffColor;
    private int mTrackOnColor;

    public SIFuseBoxView(Context context) {
        super(context);
    }

    public SIFuseBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SIFuseBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setTextOn(getContext().getString(R.string.si_fusebox_on));
        setTextOff(getContext().getString(R.string.si_fusebox_off));

        mThumbColor = getContext().getResources().getColor(R.color.si_row_switch_thumb_color, null);
        mTrackOnColor = getContext().getResources().getColor(R.color.si_row_switch_track_on_color, null);
        mTrackOffColor = getContext().getResources().getColor(R.color.si_row_switch_track_off_color, null);
        if (getTrackDrawable() != null) {
            // MULTIPLY blends the thumb color with the drawable's own pixels, so its shading stays
            // visible.
            getThumbDrawable().setColorFilter(mThumbColor, PorterDuff.Mode.MULTIPLY);
        }
        if (getTrackDrawable() != null) {
            // SRC_IN keeps the track's shape (its alpha) but replaces its color, picked from the
            // state the switch was inflated with.
            getTrackDrawable().setColorFilter(isChecked() ? mTrackOnColor : mTrackOffColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // A failure while recoloring or relabeling is logged and swallowed, so the checked state
        // already set by super still holds.
        try {
            if (getTrackDrawable() != null) {
                getTrackDrawable().setColorFilter(checked ? mTrackOnColor : mTrackOffColor, PorterDuff.Mode.SRC_IN);
            }
            // Shows the label for the new state; for example, checked true shows the si_fusebox_on
            // string.
            setText(checked ? getTextOn() : getTextOff());
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("setChecked(checked:");
            sb.append(checked);
            sb.append(") - ");
            sb.append(e);
            Log.e("SlimIndicatorActivity", sb.toString());
            e.printStackTrace();
        }
    }
}
