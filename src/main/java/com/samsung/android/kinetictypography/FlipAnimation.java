/*
 * Shows a 500 ms card flip about the vertical axis, run on a parent view. Halfway through it hides
 * fromView and shows toView, so the other face appears as the turn continues. initialize() creates
 * the Camera and finds the centre used as pivot, and the Animation framework calls it before any
 * transformation. reverse() swaps the two views and the turn direction.
 */
package com.samsung.android.kinetictypography;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private Camera camera;

    private View fromView;
    private View toView;

    private float centerX;
    private float centerY;

    private boolean forward = true;

    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;

        fromView.setVisibility(View.VISIBLE);
        toView.setVisibility(View.GONE);

        setDuration(500);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        this.forward = false;
        View switchView;
        switchView = toView;
        toView = fromView;
        fromView = switchView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final double PI = Math.PI;
        // PI cancels out, so degrees is just interpolatedTime times 180.
        float degrees = (float) (interpolatedTime * PI * 180 / Math.PI);

        // shrink during the flip, growing back near both ends
        float scale = 0.65f;
        // t = 0.05 gives 0.65 + 0.35 × 0.5 = 0.825, as does t = 0.95; t = 0 and t = 1 give full
        // size.
        if (interpolatedTime <= 0.1f) {
            float x = (0.1f - interpolatedTime);
            scale = 0.65f + (1 - 0.65f) * x / 0.1f;
        } else if (1 - interpolatedTime <= 0.1f) {
            float x = (-0.9f + interpolatedTime);
            scale = 0.65f + (1 - 0.65f) * x / 0.1f;
        }

        if (interpolatedTime >= 0.5f) {
            // Past halfway the angle shifts by 180 so the newly shown view faces the camera: t =
            // 0.75 gives 135 - 180 = -45.
            degrees -= 180.f;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }

        if (forward) {
            degrees = -degrees;
        }

        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preScale(scale, scale);
        // Translating by minus the centre before and plus the centre after makes rotation and
        // scale act around the view's middle, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }
}
