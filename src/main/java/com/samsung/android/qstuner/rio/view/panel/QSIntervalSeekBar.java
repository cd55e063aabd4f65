/*
 * Extends SeekBar to draw one small rectangle per step along the track, colouring each one by
 * whether it lies within the current progress. init sizes the rectangle from dimensions and
 * creates the paint, and updateResources builds an active and a normal colour filter. onDraw walks
 * a translated canvas from the track's start edge, one tick per step, and then lets the superclass
 * draw the track and thumb on top.
 */
package com.samsung.android.qstuner.rio.view.panel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.samsung.android.qstuner.R;

public class QSIntervalSeekBar extends SeekBar {

    private static final String TAG = "[QuickStar]QSIntervalSeekBar";
    /**
     * This is full opacity. When the bar is disabled the ticks use 26 percent, (int)(255 × 0.26) =
     * 66.
     */
    private static final int NO_ALPHA = 255;

    private Rect mIntervalRect;
    private Paint mIntervalPaint;
    private ColorFilter mActiveColorFilter;
    private ColorFilter mNormalColorFilter;

    public QSIntervalSeekBar(Context context) {
        super(context);
        init();
    }

    public QSIntervalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QSIntervalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QSIntervalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Resources resources = getResources();
        int width = resources.getDimensionPixelSize(R.dimen.qstar_qs_interval_seekbar_interval_width);
        int height = resources.getDimensionPixelSize(R.dimen.qstar_qs_interval_seekbar_interval_height);
        mIntervalRect = new Rect(0, 0, width, height);

        mIntervalPaint= new Paint();
        mIntervalPaint.setStyle(Paint.Style.FILL);

        updateResources();
    }

    private void updateResources() {
        int activeColor = getContext().getResources().getColor(R.color.qs_interval_seekbar_activated, null);
        int normalColor = getContext().getResources().getColor(R.color.qs_interval_seekbar_normal, null);
        // With SRC_IN, the tick takes the filter colour but keeps the paint's alpha, so the
        // enabled or disabled alpha set in onDraw still applies.
        mActiveColorFilter = new PorterDuffColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        mNormalColorFilter = new PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
    }

    protected void onDraw(Canvas canvas) {
        canvas.save();

        int width = canvas.getWidth();

        // Centres the tick vertically within the padded height. For example, a height of 60 with
        // padding 10 top and bottom and a tick 8 px tall gives 40 / 2 − 4 + 10 = 26.
        int y = (canvas.getHeight() - getPaddingTop() - getPaddingBottom()) / 2
                    - (mIntervalRect.bottom / 2) + getPaddingTop();
        // Ticks start at the track's start edge: the left padding in LTR, or the width minus the
        // right padding in RTL. They are then shifted back by half a tick width so each tick is
        // centred on its step.
        int x = (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) ? getPaddingLeft() : width - getPaddingRight();
        x -= (mIntervalRect.width() / 2);

        canvas.translate(x, y);

        // The tick at the starting position is always drawn in the active colour.
        mIntervalPaint.setColorFilter(mActiveColorFilter);
        int alpha = isEnabled() ? NO_ALPHA : (int)(NO_ALPHA * 0.26);
        mIntervalPaint.setAlpha(alpha);
        canvas.drawRect(mIntervalRect, mIntervalPaint);

        int amount = getMax();
        // The bar has getMax() + 1 ticks in total. For example, a width of 300 with 20 px padding
        // on each side and a max of 10 gives a spacing of 26 px.
        float xInterval = (width - getPaddingLeft() - getPaddingRight()) / (float)amount;
        int progress = getProgress();

        // In RTL the step is negated, so the ticks advance leftwards from the right edge.
        xInterval *= (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) ? 1 : -1;
        for(int i = 0; i < amount; i++) {
            canvas.translate(xInterval, 0);

            // The tick after i + 1 steps is active when i < progress. For example, a progress of 3
            // colours steps 1 to 3 plus the start tick active.
            mIntervalPaint.setColorFilter(i < progress ? mActiveColorFilter : mNormalColorFilter);
            alpha = isEnabled() ? NO_ALPHA : (int)(NO_ALPHA * 0.26);
            mIntervalPaint.setAlpha(alpha);
            canvas.drawRect(mIntervalRect, mIntervalPaint);
        }

        // restore undoes the translations before the superclass draws the track and thumb over the
        // ticks.
        canvas.restore();

        super.onDraw(canvas);
    }
}
