/*
 * Types a string into a TextView a character at a time, driven by Handler messages on the creating
 * thread's looper. start() clears the view and sends the first message. Each handled message
 * appends the next chunk and schedules another, until the view's text is as long as the target;
 * then the listener gets onAnimationEnd(null). Progress is read from the view's own text length,
 * so any other change to that text during typing shifts where typing resumes.
 */
package com.samsung.android.kinetictypography;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.samsung.android.kinetictypography.util.Log;

import java.util.Random;

public class Typewriter {
    public static final int INVALIDATE = 1895;

    private final TextView mTextView;

    private CharSequence mText;

    private int ANIMATION_STARTED = 0;
    private int ANIMATION_FINISHED = 1;

    private int state = ANIMATION_FINISHED;

    private int typerSpeed;
    private Handler handler;
    private Animator.AnimatorListener animationListener;
    private int charIncrease;
    private Random random;

    public Typewriter(final TextView view, String text) {
        mText = text;
        mTextView = view;
        init();
    }

    void init() {
        typerSpeed = 70;
        charIncrease = 1;
        random = new Random();
        Log.debug(mText + "");
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int currentCount = mTextView.getText().length();
                if (currentCount < mText.length()) {
                    // Clamps the chunk so it never runs past the end of the text.
                    if (charIncrease + currentCount > mText.length())
                        charIncrease = mText.length() - currentCount;
                    mTextView.append(mText.subSequence(currentCount, currentCount + charIncrease));
                    // Delay is typerSpeed plus a random extra below it: with 70, each character
                    // waits 70 to 139 ms, giving an uneven typing rhythm.
                    long nextUpdate = typerSpeed + random.nextInt(typerSpeed);
                    Message msg = Message.obtain();
                    msg.what = INVALIDATE;
                    handler.sendMessageDelayed(msg, nextUpdate);
                } else {
                    state = ANIMATION_FINISHED;
                    if (animationListener != null) {
                        animationListener.onAnimationEnd(null);
                    }
                }
                return false;
            }
        });
    }

    public void setListener(Animator.AnimatorListener animationListener) {
        this.animationListener = animationListener;
    }

    public void start() {
        // A second start() while typing is ignored; state returns to finished only when the text
        // is complete.
        if (state == ANIMATION_STARTED) {
            Log.info("Animation is already started.");
            return;
        }
        state = ANIMATION_STARTED;
        Log.debug(mText + "");
        if (mText == null) {
            throw new RuntimeException("text must not  be null");
        }
        mTextView.setText("");
        Message message = Message.obtain();
        message.what = INVALIDATE;
        handler.sendMessage(message);
    }
}
