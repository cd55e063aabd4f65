/*
 * A Switch that tints its thumb and track with three resource colors loaded when inflation
 * finishes. The track color follows the checked state: setChecked recolors it on every change.
 */
package com.samsung.android.qstuner.ohio.slimindicator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

import com.samsung.android.qstuner.R;

public class SISwitchView extends Switch {
    private int mThumbColor;
    private int mTrackOffColor;
    private int mTrackOnColor;

    public SISwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SISwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SISwitchView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mThumbColor = getContext().getResources().getColor(R.color.si_row_switch_thumb_color, null);
        mTrackOnColor = getContext().getResources().getColor(R.color.si_row_switch_track_on_color, null);
        mTrackOffColor = getContext().getResources().getColor(R.color.si_row_switch_track_off_color, null);

        getThumbDrawable().setColorFilter(mThumbColor, PorterDuff.Mode.MULTIPLY);
        // SRC paints the whole track with the chosen color and ignores the drawable's own pixels.
        getTrackDrawable().setColorFilter(isChecked() ? mTrackOnColor : mTrackOffColor, PorterDuff.Mode.SRC);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        try {
            // A NullPointerException from a missing track drawable is ignored, so the checked
            // state set by super still applies.
            getTrackDrawable().setColorFilter(checked ? mTrackOnColor : mTrackOffColor, PorterDuff.Mode.SRC);
        } catch (NullPointerException e) {
        }
    }
}
