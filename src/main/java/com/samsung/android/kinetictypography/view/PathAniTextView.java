/*
 * Draws the view's text along a caller-supplied Path instead of the normal TextView layout, and
 * slides it along that path as a progress value changes. setPath stores the path and measures how
 * far the text can travel, and onDraw places the text at that distance scaled by progress. The
 * PROGRESS property lets an animator drive setProgress. Call setPath after the text is set,
 * because the distance is measured from the text at that moment.
 */
package com.samsung.android.kinetictypography.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.Property;
import android.widget.TextView;

public class PathAniTextView extends TextView {
    /**
     * Animator hook: get yields null and setValue does nothing when the target is not a
     * PathAniTextView.
     */
    public static final Property PROGRESS =
        new FloatProperty("progress") {
            @Override
            public Object get(Object target) {
                if (target instanceof PathAniTextView) {
                    return ((PathAniTextView) target).getProgress();
                }
                return null;
            }

            @Override
            public void setValue(Object target, float value) {
                if (target instanceof PathAniTextView) {
                    ((PathAniTextView) target).setProgress(value);
                }
            }
        };

    /**
     * Starts at 1, so a new view draws its text ending at the end of the path.
     */
    private float progress = 1.0f;
    private Path path;

    private float offset;

    private Paint linePaint;
    private TextPaint textPaint;

    public PathAniTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public PathAniTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PathAniTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setPathEffect(null);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);

        // Text size, color and typeface are copied once here, so later changes to them on the view
        // never reach this paint.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTypeface(getTypeface());
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so nothing at all is drawn until setPath has run.
        if (path == null) {
            return;
        }
        canvas.drawTextOnPath(getText().toString(), path, offset * progress, 0, textPaint);
    }

    public void setPath(Path path) {
        this.path = path;
        PathMeasure pathMeasure = new PathMeasure(path, false);

        // Free length left after the text: a 300 px path and 100 px text give 200, and progress
        // 0.5 then starts the text 100 px along the path.
        offset = pathMeasure.getLength() - textPaint.measureText(getText().toString());
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
