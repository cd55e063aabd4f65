/*
 * Draws the text normally, then plots points along the outline of its glyphs; progress from 0 to 1
 * chooses how much of the point list is shown. After the next global layout, init marks the view
 * ready and prepareData builds the outline path on the first line. It then samples that path into
 * evenly spaced points, contour by contour. setText rebuilds at once when a layout exists, or
 * re-runs init to wait for one.
 */
package com.samsung.android.kinetictypography.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.samsung.android.kinetictypography.util.Log;

import java.util.ArrayList;

/**
 * OutlineAni TextView. extends TextView
 */
public class OutlineAniTextView extends TextView {

    /**
     * Set once the first layout has finished, so a setText calls prepareData only after that. That
     * needs getLayout() to be non-null.
     */
    boolean mInitialized = false;

    /**
     * Target spacing, in pixels, between sampled points.
     */
    int DRAWING_ELEMENT_INTERVAL = 1;
    int PATH_DRAWING_STROKE_WIDTH = 1;

    String mText;

    /**
     * The default of 1 shows every point.
     */
    float progress= 1;
    // text 그림그릴용 paint
    final Paint mTextDrawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    final ArrayList<DrawingElementInfo> mDrawingElementList = new ArrayList<>();
    private TextPaint mTextPathPaint;
    private final Path mTextPath = new Path();

    public OutlineAniTextView(final Context context) {
        super(context);
        init();
    }

    public OutlineAniTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public OutlineAniTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * With mText null, the path left by the previous extraction is sampled again.
     */
    private void prepareData() {
        if (mText != null) {
            extractTextPath(mText);
        }
        prepareTextEffect(mTextPath);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The loop draws an element before testing the count, so it draws progress_index + 1
        // points. With 200 points, progress 0.5 draws 101 and progress 0 still draws one.
        int progress_index = (int) (mDrawingElementList.size() * progress);
        int i=0;
        for (DrawingElementInfo drawingElementInfo : mDrawingElementList) {
            canvas.drawPoint(drawingElementInfo.pX, drawingElementInfo.pY,
                    mTextDrawingPaint);
            if(++i>progress_index) break;
        }
    }

    void extractTextPath(String string) {
        mTextPathPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPathPaint.setTextSize(getTextSize());
        mTextPathPaint.setColor(getCurrentTextColor());
        mTextPathPaint.setTypeface(getTypeface());

        mTextPath.reset();
        // 실제 text 값 path 얻음
        mTextPathPaint.getTextPath(string, 0, string.length(), 0, 0, mTextPath);

        final RectF bound = new RectF();
        //path로 그려지는 사각형 영역 얻음
        mTextPath.computeBounds(bound, true);

        final Rect textBound = new Rect();
        //text가 그려지는 사각형 영역 얻음
        mTextPathPaint.getTextBounds(string, 0, string.length(), textBound);
        // getTextPath put the baseline at y 0, so shifting by minus the font top (top -40 moves it
        // 40 down) brings the ascent's top to y 0. The path's left edge moves to the first line's
        // left edge plus the rounded text bounds' left.
        mTextPath.offset(-bound.left + textBound.left +getLayout().getLineLeft(0), -mTextPathPaint.getFontMetrics().top);
    }

    public float getProgress() {
        return progress;
    }

    // must init
    public void init() {
        // Repeat calls do nothing once ready; setText clears the flag to re-arm the listener.
        if(mInitialized){
            return;
        }

        mText = getText().toString();

        // The flag is still false here, so setText only stores the text.
        setText(mText);

        // 그림 그릴용 paint 설정
        mTextDrawingPaint.setDither(true);
        mTextDrawingPaint.setColor(Color.RED);
        mTextDrawingPaint.setStrokeWidth(PATH_DRAWING_STROKE_WIDTH);
        mTextDrawingPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.debug("");
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mInitialized = true;
                //layout layout처리가 끝나고 data 준비
                prepareData();
            }
        });
    }

    // text path 얻어서 pathMeasure. path element 만듬
    void prepareTextEffect(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);

        float pathLength;
        float[] coordinates = new float[2];
        float[] tangent = new float[2];

        // 기존 다 날리고
        mDrawingElementList.clear();

        int i = -1;
        do {
            pathLength = pathMeasure.getLength();
            // numPoints is floor(length / spacing), and interval spreads the points evenly from
            // distance 0: a contour of 10.5 gives 10 points 1.05 apart. A contour under one
            // spacing gives none.
            int numPoints = (int) (pathLength / DRAWING_ELEMENT_INTERVAL);
            float interval = pathLength / numPoints;
            for (int j = 0; j < numPoints; j++) {
                i++;
                pathMeasure.getPosTan(interval * j, coordinates, tangent);
                DrawingElementInfo drawingElementInfo = new DrawingElementInfo(coordinates[0],
                        coordinates[1]);
                // i counts across contours, so each add lands at the end of the list.
                mDrawingElementList.add(i, drawingElementInfo);

            }

        } while (pathMeasure.nextContour());

    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }


    public void setText(String text) {
        super.setText(text);
        mText = text;
        // A wrap-content view drops its layout on setText, so the path waits for the next layout.
        if (mInitialized && getLayout() == null) {
            mInitialized = false;
            init();
        } else if (mInitialized) {
            prepareData();
        }
    }

    //좌표
    class DrawingElementInfo {
        float pX, pY;

        public DrawingElementInfo(float pX, float pY) {
            this.pX = pX;
            this.pY = pY;
        }
    }

    /**
     * Lets an ObjectAnimator drive setProgress; get returns null for other objects.
     */
    public static final Property PROGRESS = new FloatProperty("progress") {
        @Override
        public void setValue(Object object, float value) {
            if (object instanceof OutlineAniTextView) {
                ((OutlineAniTextView) object).setProgress(value);
            }
        }

        @Override
        public Object get(Object object) {
            if (object instanceof OutlineAniTextView) {
                return ((OutlineAniTextView) object).getProgress();
            }
            return null;
        }
    };
}
