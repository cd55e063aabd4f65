/*
 * Stand-in for the vendor View members semSetRoundedCorners(int) and
 * semSetRoundedCornerColor(int, int), which AOSP lacks. The corners are drawn with AOSP calls: a
 * foreground drawable paints the area outside the rounded corners in the corner colour.
 */
package com.samsung.android.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class SemRoundedCorners {
    private static final int ROUNDED_CORNER_TOP_LEFT = 1;
    private static final int ROUNDED_CORNER_TOP_RIGHT = 2;
    private static final int ROUNDED_CORNER_BOTTOM_LEFT = 4;
    private static final int ROUNDED_CORNER_BOTTOM_RIGHT = 8;
    private static final float RADIUS_DP = 26f;

    private SemRoundedCorners() {
    }

    public static void setRoundedCorners(View view, int corners) {
        cornerDrawable(view).corners = corners;
        view.invalidate();
    }

    public static void setRoundedCornerColor(View view, int corners, int color) {
        CornerDrawable drawable = cornerDrawable(view);
        drawable.corners = corners;
        drawable.paint.setColor(color);
        view.invalidate();
    }

    private static CornerDrawable cornerDrawable(View view) {
        if (view.getForeground() instanceof CornerDrawable) {
            return (CornerDrawable) view.getForeground();
        }
        CornerDrawable drawable = new CornerDrawable(RADIUS_DP * view.getResources().getDisplayMetrics().density);
        view.setForeground(drawable);
        return drawable;
    }

    private static final class CornerDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final float radius;
        int corners;

        CornerDrawable(float radius) {
            this.radius = radius;
            paint.setColor(0);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF bounds = new RectF(getBounds());
            float[] radii = new float[8];
            int[] order = {ROUNDED_CORNER_TOP_LEFT, ROUNDED_CORNER_TOP_RIGHT,
                    ROUNDED_CORNER_BOTTOM_RIGHT, ROUNDED_CORNER_BOTTOM_LEFT};
            for (int i = 0; i < 4; i++) {
                float r = (corners & order[i]) != 0 ? radius : 0f;
                radii[2 * i] = r;
                radii[2 * i + 1] = r;
            }
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(bounds, Path.Direction.CW);
            outside.addRoundRect(bounds, radii, Path.Direction.CW);
            canvas.drawPath(outside, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
