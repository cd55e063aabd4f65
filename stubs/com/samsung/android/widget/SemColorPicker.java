// Stand-in for the vendor framework's com.samsung.android.widget.SemColorPicker (no served
// package): a swatch over red, green and blue seek bars that starts from the given colour and
// reports each change.
package com.samsung.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SemColorPicker extends LinearLayout {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final View mSwatch;
    private final SeekBar[] mChannels = new SeekBar[3];
    private OnColorChangedListener mListener;

    public SemColorPicker(Context context, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        mSwatch = new View(context);
        mSwatch.setBackgroundColor(initialColor);
        addView(mSwatch, LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        SeekBar.OnSeekBarChangeListener channelListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int color = getColor();
                mSwatch.setBackgroundColor(color);
                if (mListener != null) {
                    mListener.onColorChanged(color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        int[] start = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < mChannels.length; i++) {
            mChannels[i] = new SeekBar(context);
            mChannels[i].setMax(255);
            mChannels[i].setProgress(start[i]);
            mChannels[i].setOnSeekBarChangeListener(channelListener);
            addView(mChannels[i]);
        }
    }

    public int getColor() {
        return Color.rgb(mChannels[0].getProgress(), mChannels[1].getProgress(), mChannels[2].getProgress());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }
}
