/*
 * Draws its text itself, one character at a time, as progress goes from 0 to 1. Characters appear
 * in draw order, and each falls from one view height above the baseline down onto it. The first
 * global layout creates mPaint, records the height and calls setText(String), which builds
 * charInfos with draw order and advance widths. setProgress, also reachable through PROGRESS,
 * recomputes each entry's visibility and y, then invalidates.
 */
package com.samsung.android.kinetictypography.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.samsung.android.kinetictypography.util.Util;

import java.util.ArrayList;

public class DropTextView extends TextView {

    private TextPaint mPaint;
    /**
     * View height at first layout, used as the distance a character falls.
     */
    private int mHeight;

    private CharSequence mText;
    private float progress = 1f;
    /**
     * Only the ratio matters: each character falls during 100/500 = 0.2 of the progress range,
     * with start points spread over the remaining 0.8.
     */
    private long duration = 500L;
    private long slideUpDuration = 100L;
    /**
     * One entry per character of mText, in left-to-right draw order.
     */
    ArrayList<CharInfo> charInfos = new ArrayList<>();

    public DropTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public DropTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DropTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mText = getText();

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setTextSize(getTextSize());
                mPaint.setColor(getCurrentTextColor());
                mPaint.setTypeface(getTypeface());

                mHeight = getHeight();
                mPaint.setColor(getCurrentTextColor());

                // Passing a String selects this class's setText(String), which rebuilds charInfos.
                // It needs mPaint and a layout, so before this listener has run it only stores the text.
                setText(getText().toString());
            }
        });
    }

    public float getProgress() {
        return progress;
    }

    private void updateCharInfos() {

        float startY = getBaseline();

        int i = 0;
        for (CharInfo charInfo : charInfos) {
            // Start points rise with i, so the visible entries form a prefix of charInfos. With 5
            // characters, entry 2 starts at 0.4 * 0.8 = 0.32. At progress 0.42 it is drawn mHeight
            // * 0.5 above the baseline, and from 0.52 on it sits on the baseline.
            float ratio = (float) i / charInfos.size();
            float start = ratio * (duration - slideUpDuration) / duration;
            charInfo.visible = start < progress;

            float pro2 = progress - start;
            float ratio2 = slideUpDuration / (float) duration;
            if (pro2 < ratio2) {
                float proRatio= pro2 / ratio2;
                float proRatio2= 1f - proRatio;
                charInfo.sY = startY - mHeight * proRatio2 ;
            } else {
                charInfo.sY = startY;
            }
            i++;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is not called, so only this loop draws the text, starting at the first
        // line's left edge.
        float startX = getLayout().getLineLeft(0);

        for (int i = 0; i < mText.length(); i++) {
            CharInfo charInfo = charInfos.get(i);
            if (charInfo.visible) {
                // The whole text is passed as shaping context, so a lone character still takes the
                // form its neighbours give it.
                canvas.drawTextRun(mText,
                        charInfo.idx,
                        charInfo.idx + 1,
                        0,
                        mText.length(),
                        startX,
                        charInfo.sY,
                        isRtl,
                        mPaint);
                // Because drawn characters form a prefix, each keeps the same x at every progress.
                startX += charInfo.width;
            }
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateCharInfos();
        invalidate();
    }

    /**
     * Lets an ObjectAnimator drive setProgress; get returns null for other objects.
     */
    public static final Property PROGRESS = new FloatProperty("progress") {
        @Override
        public void setValue(Object object, float value) {
            if (object instanceof DropTextView) {
                ((DropTextView) object).setProgress(value);
            }
        }

        @Override
        public Object get(Object object) {
            if (object instanceof DropTextView) {
                return ((DropTextView) object).getProgress();
            }
            return null;
        }
    };

    private boolean isRtl = false;

    /**
     * An overload, not an override: only String arguments reach it, and setText(CharSequence)
     * calls leave mText and charInfos unchanged.
     */
    public void setText(String text) {
        super.setText(text);
        mText = text;
        // Until the layout listener has created mPaint, it calls setText again after the first layout.
        if (mPaint == null) {
            return;
        }
        // With no layout yet, the build waits for the first pre-draw that has one.
        if (getLayout() == null) {
            Util.runWhenLaidOut(this, () -> buildCharInfos(getLayout()));
            return;
        }
        buildCharInfos(getLayout());
    }

    private void buildCharInfos(Layout layout) {
        // Direction is taken from the first paragraph only.
        isRtl = layout.getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT;

        charInfos.clear();
        float[] gapList = new float[mText.length()];
        mPaint.getTextWidths(mText.toString(), gapList);

        int[] textOrder = new int[mText.length()];
        Util.getTextDrawOrder(mText, isRtl, textOrder);

        for (int i = 0; i < mText.length(); i++) {
            // idx is the logical index drawn at position i, and width is its advance. New entries
            // start invisible until the next setProgress.
            charInfos.add(new CharInfo(textOrder[i], mText.charAt(textOrder[i]), gapList[textOrder[i]]));
        }
    }

    class CharInfo {
        float sY;
        float width;
        int idx;
        String val;
        boolean visible = false;

        CharInfo(int idx, char val, float gap) {
            this.idx = idx;
            this.val = "" + val;
            width = gap;
        }
    }

}
