/*
 * A Switch without labels that tints its thumb and track with the same color resources as
 * SIFuseBoxView. Here the track uses SRC mode, and onFinishInflate tints both drawables without a
 * null check. setChecked recolors the track for each new state.
 */
package com.samsung.android.qstuner.slimindicator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

import com.samsung.android.qstuner.R;

public class SISwitchView extends Switch {

    private int mThumbColor;
    private int mTrackOnColor;
    private int mTrackOffColor;

    public SISwitchView(Context context) {
        super(context);
    }

    public SISwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SISwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mThumbColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_thumb_color, null);

        mTrackOnColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_track_on_color, null);

        mTrackOffColor = getContext()
                .getResources()
                .getColor(R.color.si_slimfusebox_track_off_color, null);

        // MULTIPLY scales the thumb's own pixels by the color, keeping its shading.
        getThumbDrawable().setColorFilter(mThumbColor, PorterDuff.Mode.MULTIPLY);
        // SRC draws the filter color in place of the track's own pixels, alpha included, unlike
        // SRC_IN.
        getTrackDrawable().setColorFilter(isChecked()
                ? mTrackOnColor
                : mTrackOffColor, PorterDuff.Mode.SRC);
    }

    @Override
    public void setChecked(boolean checked) {
        // If this runs before onFinishInflate, the track fields still hold 0; onFinishInflate then
        // sets the correct color.
        super.setChecked(checked);

        try {
            getTrackDrawable().setColorFilter(
                    checked
                            ? mTrackOnColor
                            : mTrackOffColor,
                    PorterDuff.Mode.SRC);
        } catch (NullPointerException ignore) {
            // No track drawable to tint; leave it as it is.
        }
    }
}
