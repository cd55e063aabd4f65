/*
 * Draws a circle whose radius grows with an animation progress value, and gives callers, through
 * Shape, a fixed 500 ms duration and a decelerating interpolator.
 */
package com.samsung.android.qstuner.coachmarks.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

/**
 * Shows the circle of the given radius
 */
public class Circle implements Shape {

    private float radius;
    private long duration;
    private TimeInterpolator interpolator;

    public Circle(float radius) {
        this.radius = radius;
        duration = TimeUnit.MILLISECONDS.toMillis(500);
        interpolator = new DecelerateInterpolator(2f);
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        // value scales the radius linearly around point: with radius 40 and value 0.5 the circle
        // is drawn at radius 20, and value 1 gives the full radius.
        canvas.drawCircle(point.x, point.y, radius * value, paint);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

}
