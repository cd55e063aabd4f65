/*
 * Runs a coach-mark tour over a container. start adds one full-size SpotlightView, fades it in and
 * shows the first target. Each next call ends the current target and shows the following one;
 * after the last, the view fades out, is removed, and the OnSpotlightListener is told.
 * mCurrentIndex is the tour state shared by next, showTarget and finishSpotlight. The builder must
 * set targets and container, since start uses both without checks.
 */
package com.samsung.android.qstuner.coachmarks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Coach-mark tour: dims the container with the background colour, cuts the current target's shape
 * out of it and shows that target's overlay above. next() moves on; after the last target the dim
 * view fades out and is removed.
 */
public class Spotlight {
    private final SpotlightView mView;
    private final List<Target> mTargets;
    private final long mDuration;
    private final TimeInterpolator mInterpolator;
    private final ViewGroup mContainer;
    private final OnSpotlightListener mListener;
    /** -1 before start and after the last target. */
    private int mCurrentIndex = -1;

    /**
     * The builder's target list is kept as the same object, so changes to it after build affect
     * the tour.
     */
    private Spotlight(Builder builder) {
        mView = new SpotlightView(builder.mActivity, builder.mBackgroundColor);
        mTargets = builder.mTargets;
        mDuration = builder.mDuration;
        mInterpolator = builder.mInterpolator;
        mContainer = builder.mContainer;
        mListener = builder.mListener;
    }

    /**
     * The list must hold at least one target, because showTarget(0) reads index 0. The fade-in
     * runs at the same time as the first target's reveal.
     */
    public void start() {
        mContainer.addView(mView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onStarted();
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mView, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(mDuration);
        fadeIn.setInterpolator(mInterpolator);
        fadeIn.start();
        showTarget(0);
    }

    /**
     * Ignored before start and once finishing has begun, since mCurrentIndex is -1 then. So extra
     * calls during the fade-out don't end a target twice. With three targets, calls at index 0 and
     * 1 show targets 1 and 2, and the call at index 2 finishes.
     */
    public void next() {
        if (mCurrentIndex < 0) {
            return;
        }
        // The overlay is removed and onEnded fires before the next target appears, so target
        // listeners always see an end before the next start.
        Target current = mTargets.get(mCurrentIndex);
        if (current.getOverlay() != null) {
            mView.removeView(current.getOverlay());
        }
        if (current.getListener() != null) {
            current.getListener().onEnded();
        }
        if (mCurrentIndex + 1 < mTargets.size()) {
            showTarget(mCurrentIndex + 1);
        } else {
            finishSpotlight();
        }
    }

    /**
     * The overlay is added before setTarget restarts the reveal, and onStarted fires last, once
     * the target is already in the view.
     */
    private void showTarget(int index) {
        mCurrentIndex = index;
        Target target = mTargets.get(index);
        if (target.getOverlay() != null) {
            mView.addView(target.getOverlay(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mView.setTarget(target);
        if (target.getListener() != null) {
            target.getListener().onStarted();
        }
    }

    /**
     * The index is reset before the fade, so next is ignored from here on. Removing the view and
     * calling onEnded wait for the fade-out to end, which Animator also reports after a cancel.
     */
    private void finishSpotlight() {
        mCurrentIndex = -1;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mView, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(mDuration);
        fadeOut.setInterpolator(mInterpolator);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mContainer.removeView(mView);
                if (mListener != null) {
                    mListener.onEnded();
                }
            }
        });
        fadeOut.start();
    }

    /**
     * Unset fields stay at zero or null. Duration and interpolator apply to both fades, while each
     * target's reveal uses its shape's own values.
     */
    public static class Builder {
        private final Activity mActivity;
        private List<Target> mTargets;
        private long mDuration;
        private int mBackgroundColor;
        private TimeInterpolator mInterpolator;
        private ViewGroup mContainer;
        private OnSpotlightListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            mTargets = targets;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            // The colour is resolved from the activity at this call, so later theme changes don't
            // reach it.
            mBackgroundColor = mActivity.getColor(colorRes);
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            mInterpolator = interpolator;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            mContainer = container;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            mListener = listener;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }

    /**
     * Full-size view that paints the background colour and clears the target's shape from it,
     * growing it from 0 to full size; the overlays are its children, drawn on top.
     */
    private static class SpotlightView extends FrameLayout {
        private final Paint mBackgroundPaint = new Paint();
        private final Paint mShapePaint = new Paint();
        private Target mTarget;
        private ValueAnimator mRevealAnimator;

        SpotlightView(Context context, int backgroundColor) {
            super(context);
            setWillNotDraw(false);
            // CLEAR needs an offscreen layer to leave a hole instead of black pixels.
            setLayerType(LAYER_TYPE_HARDWARE, null);
            mBackgroundPaint.setColor(backgroundColor);
            // CLEAR makes anything drawn with this paint erase pixels instead of painting them.
            mShapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Taps outside the overlays stop here, so the screen below can't be used mid-tour.
            setClickable(true);
        }

        /**
         * Any running reveal is cancelled first, so its updates stop. The new animator invalidates
         * on every frame, and onDraw passes its 0 to 1 fraction to the shape.
         */
        void setTarget(Target target) {
            if (mRevealAnimator != null) {
                mRevealAnimator.cancel();
            }
            mTarget = target;
            mRevealAnimator = ValueAnimator.ofFloat(0f, 1f);
            mRevealAnimator.setDuration(target.getShape().getDuration());
            mRevealAnimator.setInterpolator(target.getShape().getInterpolator());
            mRevealAnimator.addUpdateListener(animation -> invalidate());
            mRevealAnimator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The full background is repainted on each draw before the hole is erased. FrameLayout
            // draws the overlay children after onDraw, so they stay on top and are not cleared.
            canvas.drawRect(0, 0, getWidth(), getHeight(), mBackgroundPaint);
            if (mTarget != null) {
                mTarget.getShape().draw(canvas, mTarget.getAnchor(),
                        (float) mRevealAnimator.getAnimatedValue(), mShapePaint);
            }
        }
    }
}
