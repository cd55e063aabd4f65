package com.samsung.android.qstuner.coachmarks.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Represents an object, which has a shape and can appear using animation
 */
public interface Shape {

    /**
     * Circle multiplies its radius by value, so 1 gives the full size.
     */
    public void draw(Canvas canvas, PointF point, float value, Paint paint);

    public long getDuration();

    public TimeInterpolator getInterpolator();
}
