/*
 * A Switch that shows on and off labels from string resources and tints its thumb and track with
 * color resources. The track color follows the checked state. onFinishInflate loads the colors and
 * applies them once; each setChecked then retints the track and swaps the label.
 */
package com.samsung.android.qstuner.slimindicator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Switch;

import com.samsung.android.qstuner.R;

public class SIFuseBoxView extends Switch {

    private int mThumbColor;
    private int mTrackOnColor;
    private int mTrackOffColor;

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

        setTextOn(getContext().getString(R.string.si_switch_text_on));
        setTextOff(getContext().getString(R.string.si_switch_text_off));

        mThumbColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_thumb_color, null);

        mTrackOnColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_track_on_color, null);

        mTrackOffColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_track_off_color, null);

        if (getThumbDrawable() != null) {
            // MULTIPLY scales the thumb's own pixels by the color, keeping its shading, while
            // SRC_IN on the track keeps the track's shape and replaces its color.
            getThumbDrawable().setColorFilter(mThumbColor, PorterDuff.Mode.MULTIPLY);
        }
        if (getTrackDrawable() != null) {
            getTrackDrawable().setColorFilter(isChecked()
                    ? mTrackOnColor
                    : mTrackOffColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // If setChecked runs before onFinishInflate, both track fields still hold 0;
        // onFinishInflate then applies the correct color for the current state.
        try {
            if (getTrackDrawable() != null) {
                getTrackDrawable().setColorFilter(
                        checked
                                ? mTrackOnColor
                                : mTrackOffColor,
                        PorterDuff.Mode.SRC_IN);
            }

            setText(checked ? getTextOn() : getTextOff());
        } catch (Exception ex) {
            Log.e("SlimIndicator", "setChecked(checked:" + checked + ") - " + ex);
            ex.printStackTrace();
        }
    }
}
