/*
 * Static animation presets grouped into In (reveal a view), Emphasize (effects on a view already
 * showing, plus a timed pause) and Out (hide a view). Each preset takes the target plus a listener
 * that learns when the effect ends. View animations started with startAnimation take an Animation
 * listener, and property animators take an Animator listener. Templates pass one listener object
 * to both kinds. Every In preset sets the view VISIBLE before animating, and Out.fadeAndScale
 * leaves it INVISIBLE. Handlers made with new Handler() post to the looper of the thread that
 * created them.
 */
package com.samsung.android.kinetictypography;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.kinetictypography.view.MySkewTextView;

import java.util.function.Function;
import java.util.function.Supplier;

public class AnimationPreset {

    /**
     * Runs the supplier after delayMills ms and reposts itself each time it returns true, so the
     * loop stops the first time the supplier returns false. A null result fails when it is unboxed
     * in the if test.
     */
    public static void repeat(Supplier<Boolean> function, long delayMills) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean result = function.get();
                if (result) {
                    repeat(function, delayMills);
                }
            }
        }, delayMills);
    }

    /**
     * Created when the class is first initialised, so repeat() posts to the looper of whichever
     * thread first used AnimationPreset.
     */
    private static Handler handler = new Handler();

    public static class In {
        public static void moveToRight(View v, Animation.AnimationListener listener) {
            v.setVisibility(View.VISIBLE);
            // Starts one view-width left of its laid-out spot and slides right into place; a view
            // not yet measured has width 0 and does not move.
            Animation move = new TranslateAnimation(-v.getWidth(), 0, 0, 0);
            move.setDuration(500);
            move.setAnimationListener(listener);
            v.startAnimation(move);
        }

        public static void moveToLeft(View v, Animation.AnimationListener listener) {
            v.setVisibility(View.VISIBLE);
            // Mirror of moveToRight: starts one width to the right and slides left into place.
            Animation move = new TranslateAnimation(v.getWidth(), 0, 0, 0);
            move.setDuration(500);
            move.setAnimationListener(listener);
            v.startAnimation(move);
        }

        public static void moveToDown(View v, Animation.AnimationListener listener) {
            v.setVisibility(View.VISIBLE);
            // Drops in from one view-height above its position.
            Animation move = new TranslateAnimation(0, 0, -v.getHeight(), 0);
            move.setDuration(500);
            move.setAnimationListener(listener);
            v.startAnimation(move);
        }

        public static void rotateX(View view, Animator.AnimatorListener listener) {
            view.setVisibility(View.VISIBLE);
            // Swings from edge-on (-90 degrees about the horizontal axis) to flat over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationX", -90, 0);
            animator.setDuration(500);
            animator.addListener(listener);
            animator.start();
        }

        public static void fadeAndScale(View v, Animation.AnimationListener listener) {
            v.setVisibility(View.VISIBLE);
            // Passing true makes both children share the set's interpolator, and the duration set
            // on the set keeps scale and fade in step.
            AnimationSet animations = new AnimationSet(true);
            // Grows from 30% to full size around the view's centre (pivot 0.5, 0.5 of its own
            // size) while alpha rises from 0.1 to 1.
            Animation scale = new ScaleAnimation(0.3f, 1, 0.3f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animations.addAnimation(scale);
            Animation opacity = new AlphaAnimation(0.1f, 1);
            animations.addAnimation(opacity);
            animations.setDuration(500);
            animations.setAnimationListener(listener);
            v.startAnimation(animations);
        }

        public static void rotateAndScale(View v, float startRot, float endRot, Animator.AnimatorListener listener) {
            v.setVisibility(View.VISIBLE);
            PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("rotation", startRot, endRot);
            // Rotation and both scale axes run in one animator, so the view spins from startRot to
            // endRot while growing from 0 to full size; linear timing keeps the spin rate
            // constant.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, pvhRotation, pvhX, pvhY);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(listener);
            animator.start();
        }

        public static void typewriter(TextView view, String text, Animator.AnimatorListener listener) {
            view.setVisibility(View.VISIBLE);
            // Typewriter reports the end through onAnimationEnd(null), so the listener gets no
            // Animator object.
            Typewriter writer = new Typewriter(view, text);
            writer.setListener(listener);
            writer.start();
        }

        public static void scaleIn(View v, Animation.AnimationListener listener) {
            v.setVisibility(View.VISIBLE);
            AnimationSet animations = new AnimationSet(true);
            // Starts at ten times full size and shrinks onto the view centre while fading in.
            Animation scale = new ScaleAnimation(10, 1, 10, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animations.addAnimation(scale);
            Animation opacity = new AlphaAnimation(0.1f, 1);
            animations.addAnimation(opacity);
            animations.setDuration(500);
            animations.setAnimationListener(listener);
            v.startAnimation(animations);
        }
    }

    public static class Emphasize {

        /**
         * Moves a colour from incolor to tocolor and back in HSV space, 2000 ms each way,
         * repeating forever. Each frame's colour goes to listener, and a true return detaches the
         * update listener and ends the animator.
         */
        public static void colorChange(final int incolor, final int tocolor, final Function<Integer, Boolean> listener) {
            final float[] fromHSV = new float[3];
            final float[] toHSV = new float[3];
            Color.colorToHSV(incolor, fromHSV);
            Color.colorToHSV(tocolor, toHSV);
            // take the shorter way around the hue circle
            if (Math.abs(toHSV[0] - fromHSV[0]) > 180) {
                // Example: from hue 350 to 10 the gap is 340, so the target becomes 370 and the
                // midpoint 360 wraps to 0 instead of passing through 180; from 10 to 350 the
                // target becomes -10.
                if (fromHSV[0] < toHSV[0])
                    toHSV[0] -= 360;
                else
                    toHSV[0] += 360;
            }
            final ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
            anim.setDuration(2000);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            final float[] hsv = new float[3];
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Adding 360 before the modulo keeps the hue in 0..360 when the adjusted
                    // target is negative: from 10 toward -10 at fraction 1 gives (10 - 20 + 360) %
                    // 360 = 350.
                    hsv[0] = (fromHSV[0] + (toHSV[0] - fromHSV[0]) * animation.getAnimatedFraction() + 360) % 360;
                    hsv[1] = fromHSV[1] + (toHSV[1] - fromHSV[1]) * animation.getAnimatedFraction();
                    hsv[2] = fromHSV[2] + (toHSV[2] - fromHSV[2]) * animation.getAnimatedFraction();
                    if (listener.apply(Color.HSVToColor(hsv))) {
                        anim.removeUpdateListener(this);
                        anim.end();
                    }
                }
            });
            anim.start();
        }

        public static void wiggle(final View v, Animator.AnimatorListener listener) {
            // Only a MySkewTextView is animated; for any other view nothing starts and the
            // listener is not called.
            if (v instanceof MySkewTextView) {
                // Skew alternates 0 and 10 for 17 cycles (35 keyframes) while scaleY pulses
                // between 1 and 1.1 eight times, both over 2000 ms at linear timing, so about two
                // skew ticks fall on each pulse.
                PropertyValuesHolder skewX = PropertyValuesHolder.ofFloat(MySkewTextView.SKEW_X,
                        0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10,
                        0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1.1f, 1);
                // Pivot on the bottom edge, so the vertical stretch grows upward and the bottom
                // stays put.
                v.setPivotY(v.getHeight());
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, scaleY, skewX);
                animator.setDuration(2000);
                animator.setInterpolator(new LinearInterpolator());
                animator.addListener(listener);
                animator.start();
            }
        }

        public static void shakeDialog(final Dialog dialog, Animator.AnimatorListener listener) {
            // Moves the dialog's whole window decor along a 7-cycle sine with 16 px amplitude,
            // swinging both ways and ending back at 0; no duration is set here.
            dialog.getWindow().getDecorView().animate().translationX(16).setInterpolator(new CycleInterpolator(7)).setListener(listener);
        }

        public static void shake(final View v, Animation.AnimationListener listener) {
            // CycleInterpolator(7) turns the 0 to 8 px slide into seven sine cycles within 500 ms,
            // swinging between -8 and 8 and finishing at 0.
            Animation shake = new TranslateAnimation(0, 8, 0, 0);
            shake.setDuration(500);
            shake.setInterpolator(new CycleInterpolator(7));
            shake.setAnimationListener(listener);
            v.startAnimation(shake);
        }

        public static void flip(final View rootView, final View prevView, final View nextView, Animation.AnimationListener listener) {
            // Runs on rootView so both children are transformed together; FlipAnimation shows
            // prevView at the start and swaps to nextView halfway.
            Animation animation = new FlipAnimation(prevView, nextView);
            animation.setAnimationListener(listener);
            rootView.startAnimation(animation);
        }

        /**
         * Produces no motion: after delay ms it reports an end with a null animator, giving a
         * template a timed pause step.
         */
        public static void mute(long delay, Animator.AnimatorListener listener) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd(null);
                }
            }, delay);
        }

        public static void rotateDrawable(RotateDrawable drawable, Animator.AnimatorListener listener) {
            // RotateDrawable maps level 0..10000 onto its from..to degree range, so one cycle is
            // one full sweep.
            ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "level", 0, 10000);
            animator.setInterpolator(new TimeInterpolator() {
                static final float THREASHOLD = 0.3f;

                @Override
                public float getInterpolation(float input) {
                    // Squeezes the sweep into the first 30% of each cycle and then holds: input
                    // 0.15 gives 0.5, and anything above 0.3 gives 1. With 3000 ms the drawable
                    // turns in 900 ms and rests for 2100 ms before repeating.
                    if (input > THREASHOLD)
                        return 1.f;
                    return (float) (input * (1.0 / THREASHOLD));
                }
            });
            animator.addListener(listener);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }

        public static void slideSwitch(View view, String text1, String text2, DefaultListener listener) {
            // Both animators report to one CountDownListener, so listener fires once, after both
            // have ended.
            CountDownListener countDownListener = new CountDownListener(listener, 2);
            final TextView text1View = view.findViewById(R.id.kinetic_rot_text1);
            text1View.setText(text1);

            final TextView text2View = view.findViewById(R.id.kinetic_rot_text2);
            text2View.setText(text2);

            final FrameLayout.LayoutParams paramsText1 = (FrameLayout.LayoutParams) text1View.getLayoutParams();
            // The first text slides from topMargin 0 down to the container height, moving out
            // below. The second comes from one height above down to 0, and the two move together
            // over 500 ms. Both views must be inside view and use FrameLayout parameters.
            ValueAnimator animator = ValueAnimator.ofInt(0, view.getHeight());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A changed margin only shows after requestLayout.
                    paramsText1.topMargin = (Integer) animation.getAnimatedValue();
                    text1View.requestLayout();
                }
            });
            animator.addListener(countDownListener);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(500);
            animator.start();

            final FrameLayout.LayoutParams paramsText2 = (FrameLayout.LayoutParams) text2View.getLayoutParams();
            animator = ValueAnimator.ofInt(-view.getHeight(), 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    paramsText2.topMargin = (Integer) animation.getAnimatedValue();
                    text2View.requestLayout();
                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(countDownListener);
            animator.setDuration(500);
            animator.start();
        }
    }

    public static class Out {
        public static void fadeAndScale(final View v, final Animation.AnimationListener listener) {
            AnimationSet animations = new AnimationSet(true);
            // Grows to double size around the centre while fading to transparent.
            Animation scale = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animations.addAnimation(scale);
            Animation opacity = new AlphaAnimation(1, 0);
            animations.addAnimation(opacity);
            animations.setDuration(500);
            animations.setAnimationListener(new DefaultListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.INVISIBLE);
                    v.setAlpha(1.f);
                    listener.onAnimationEnd(animation);
                }
            });
            v.startAnimation(animations);
        }
    }
}
