package com.samsung.android.qstuner.coachmarks;

import android.graphics.PointF;
import android.view.View;

import com.samsung.android.qstuner.coachmarks.shape.Shape;

/**
 * One step of a Spotlight tour: the point to reveal, the shape of the hole and the overlay view
 * shown above the dimmed background.
 */
public class Target {
    private final PointF mAnchor;
    private final Shape mShape;
    private final View mOverlay;
    private final OnTargetListener mListener;

    private Target(PointF anchor, Shape shape, View overlay, OnTargetListener listener) {
        mAnchor = anchor;
        mShape = shape;
        mOverlay = overlay;
        mListener = listener;
    }

    public View getOverlay() {
        return mOverlay;
    }

    PointF getAnchor() {
        return mAnchor;
    }

    Shape getShape() {
        return mShape;
    }

    OnTargetListener getListener() {
        return mListener;
    }

    public static class Builder {
        private PointF mAnchor = new PointF();
        private Shape mShape;
        private View mOverlay;
        private OnTargetListener mListener;

        /**
         * The anchor is the centre of the view in window coordinates, read when this is called.
         */
        public Builder setAnchor(View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            mAnchor = new PointF(location[0] + view.getWidth() / 2f,
                    location[1] + view.getHeight() / 2f);
            return this;
        }

        public Builder setShape(Shape shape) {
            mShape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            mOverlay = overlay;
            return this;
        }

        public Builder setOnTargetListener(OnTargetListener listener) {
            mListener = listener;
            return this;
        }

        public Target build() {
            return new Target(mAnchor, mShape, mOverlay, mListener);
        }
    }
}
