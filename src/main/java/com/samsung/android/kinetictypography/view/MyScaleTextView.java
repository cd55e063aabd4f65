/*
 * Animates a change of text. On each setText(String) the previous text stays in place, shrinking
 * and fading as a whole, while the new characters grow and fade in one after another in draw
 * order. The first global layout creates mPaint and calls setText(String). buildTextInfo then
 * moves the current text, direction and CharInfo list into the old slots and lays out the new
 * characters along the first line. setProgress, or PROGRESS, sets each entry's pro, which onDraw
 * uses as both alpha and size factor.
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

import com.samsung.android.kinetictypography.util.Log;
import com.samsung.android.kinetictypography.util.Util;

import java.util.ArrayList;

public class MyScaleTextView extends TextView {
    protected TextPaint mPaint;
    protected CharSequence mOldText;
    protected CharSequence mText;

    /**
     * Full text size that each character's pro scales.
     */
    protected float mTextSize;

    float lineLeft;
    float oldLineLeft;
    float[] gapList;
    float[] oldGapList;
    private float progress = 1f;
    /**
     * Progress span in which one new character grows from nothing to full; start points are spread
     * over the remaining 0.6.
     */
    float ratio = 0.4f;
    private boolean isRtl = false;
    private boolean oldIsRtl = false;

    public MyScaleTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public MyScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mOldText = "";
        mText = "";

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.debug("");
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setTextSize(getTextSize());
                mPaint.setColor(getCurrentTextColor());
                mPaint.setTypeface(getTypeface());

                mPaint.setColor(getCurrentTextColor());
                // Passing a String selects this class's setText(String). It needs mPaint and a
                // layout, so before this listener has run it only stores the text.
                setText(getText().toString());
            }
        });
    }

    private ArrayList<CharInfo> oldTextInfo;
    private ArrayList<CharInfo> textInfo;

    private void updateTextInfo() {

        // Before the first build both texts are empty, so this loop and onDraw never touch the
        // lists before they exist.
        for (int i = 0; i < mOldText.length(); i++) {
            CharInfo old = oldTextInfo.get(i);
            // All old characters shrink together, from full at progress 0 to nothing at 1.
            old.pro = 1 - progress;
        }
        for (int i = 0; i < mText.length(); i++) {
            CharInfo charInfo = textInfo.get(i);

            // With 3 characters, character 2 starts at 2 * 0.6 / 3 = 0.4. Its pro is 0.5 at
            // progress 0.6 and reaches 1 at 0.8. The last character always finishes before
            // progress 1.
            float start = (i * 1) * (1 - ratio) / mText.length();

            float pro = (progress - (start));
            pro = pro / ratio;
            if (pro < 0) pro = 0;
            if (pro > 1) pro = 1;

            charInfo.pro = pro;

        }

    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mOldText.length(); i++) {
            CharInfo old = oldTextInfo.get(i);
            // A pro of 0.5 gives alpha 127 and half the text size; each character keeps its fixed
            // x and baseline.
            mPaint.setAlpha((int) (old.pro * 255));
            mPaint.setTextSize(mTextSize * old.pro);
            canvas.drawTextRun(mOldText, old.idx, old.idx + 1, 0, mOldText.length(), old.x, old.y, oldIsRtl, mPaint);
        }
        for (int i = 0; i < mText.length(); i++) {
            CharInfo charInfo = textInfo.get(i);
            mPaint.setAlpha((int) (charInfo.pro * 255));

            mPaint.setTextSize(mTextSize * charInfo.pro);
            canvas.drawTextRun(mText, charInfo.idx, charInfo.idx + 1, 0, mText.length(), charInfo.x, charInfo.y, isRtl, mPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateTextInfo();
        invalidate();
    }

    public static final Property PROGRESS = new FloatProperty("progress") {
        @Override
        public void setValue(Object object, float value) {
            if (object instanceof MyScaleTextView) {
                ((MyScaleTextView) object).setProgress(value);
            }
        }

        @Override
        public Object get(Object object) {
            if (object instanceof MyScaleTextView) {
                return ((MyScaleTextView) object).getProgress();
            }
            return null;
        }
    };

    /**
     * An overload, not an override; only String arguments reach this rebuild.
     */
    public void setText(String text) {
        super.setText(text);
        // Until the layout listener has created mPaint, it calls setText again after the first layout.
        if (mPaint == null) {
            return;
        }
        if (getLayout() == null) {
            // The lambda keeps this call's text, so the deferred build uses it.
            Util.runWhenLaidOut(this, () -> buildTextInfo(text));
            return;
        }
        buildTextInfo(text);
    }

    private void buildTextInfo(String text) {
        // The current direction, text, left edge and list move to the old slots before being
        // overwritten, so the outgoing text can still be drawn.
        oldIsRtl = isRtl;
        Layout layout = this.getLayout();
        isRtl = layout.getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT;

        mOldText = mText;
        mText = text;
        oldLineLeft = lineLeft;
        lineLeft = getLayout().getLineLeft(0);
        //기존 text size
        mTextSize = getTextSize();
        // onDraw leaves mPaint at the last scaled size, so the full size is restored before widths
        // are measured.
        mPaint.setTextSize(mTextSize);
        gapList = new float[mText.length()];
        mPaint.getTextWidths(mText.toString(), gapList);

        oldGapList = new float[mOldText.length()];
        mPaint.getTextWidths(mOldText.toString(), oldGapList);

        // New entries start with pro 0 while old ones keep their last values. Until setProgress
        // runs, the old text stays as it was last drawn and the new text is hidden.
        oldTextInfo = textInfo;

        int[] textOrder = new int[mText.length()];
        Util.getTextDrawOrder(mText, isRtl, textOrder);

        textInfo = new ArrayList<>();
        int bY = getBaseline();
        // x accumulates in draw order from the line's left edge, keeping fractional widths:
        // widths of 10.6 from 0 give 0, 10.6, 21.2.
        float acc = lineLeft;
        for (int i = 0; i < mText.length(); i++) {
            textInfo.add(new CharInfo(textOrder[i], mText.charAt(i), acc, bY));
            acc += gapList[textOrder[i]];
        }

    }

    /**
     * One character's draw state: its logical index, left x, baseline y, and pro as scale and
     * alpha factor.
     */
    private class CharInfo {
        int idx;
        char charAt;
        public float x;
        public float y;

        public float pro;

        public CharInfo(int idx, char charAt, float x, int y) {
            this.idx = idx;
            this.charAt = charAt;
            this.x = x;
            this.y = y;
        }
    }
}
