/*
 * Draws a TextView's content through a horizontally skewed canvas. The angle in degrees is kept in
 * skewX and changed through setSkewX or through the SKEW_X property that an animator can drive.
 */
package com.samsung.android.kinetictypography.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.widget.TextView;

/**
 * TextView drawn slanted by a horizontal skew angle in degrees, animatable through SKEW_X.
 */
public class MySkewTextView extends TextView {
    private float skewX = 0f;

    public MySkewTextView(Context context) {
        super(context);
    }

    public MySkewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySkewTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The factor is -tan(angle). At 45 degrees it is -1, so a point 10 pixels down moves 10
        // pixels left and the text leans right, while 0 leaves it upright. save and restore keep
        // the skew off later drawing.
        canvas.skew((float) -Math.tan(Math.toRadians(skewX)), 0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public float getSkewX() {
        return skewX;
    }

    public void setSkewX(float skewX) {
        this.skewX = skewX;
        invalidate();
    }

    public static final Property SKEW_X = new FloatProperty("skewX") {
        @Override
        public void setValue(Object object, float value) {
            // Objects of any other class are ignored on set and read back as null.
            if (object instanceof MySkewTextView) {
                ((MySkewTextView) object).setSkewX(value);
            }
        }

        @Override
        public Object get(Object object) {
            if (object instanceof MySkewTextView) {
                return ((MySkewTextView) object).getSkewX();
            }
            return null;
        }
    };
}
