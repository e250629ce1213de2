/*
 * Draws a grey full ring and, on top of it, an arc whose length is the value's share of GOAL. Both
 * use the same 8dp stroke. The ring fits the smaller side of the padded area, and the text size
 * follows the radius so the view scales as a whole. setValue stores the count and invalidates, so
 * onDraw always reads the latest value.
 */
package com.dw.chopstickshealth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Today's step count as a ring: the coloured arc grows clockwise from the top towards the daily
 * goal, and the count is written in the middle with "步" under it.
 */
public class CircleProgress extends View {

    /** The daily goal that fills the ring. */
    private static final long GOAL = 10000L;
    private static final int TRACK_COLOR = Color.parseColor("#E8E8E8");
    private static final int ARC_COLOR = Color.parseColor("#2FB5A3");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int HINT_COLOR = Color.parseColor("#999999");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings share this width; onDraw reads it back from arcPaint.
        float stroke = dp(8);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ARC_COLOR);
        valuePaint.setColor(TEXT_COLOR);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        hintPaint.setColor(HINT_COLOR);
        hintPaint.setTextAlign(Paint.Align.CENTER);
    }

    public long getValue() {
        return value;
    }

    /** Sets the step count shown; negative counts show as 0. */
    public void setValue(long value) {
        this.value = Math.max(0, value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The smaller padded side decides the ring, so it stays round in a non-square view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // An area no larger than the stroke leaves no room for a ring, so nothing is drawn.
        if (size <= stroke) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Taking the stroke off keeps the whole stroke inside the area. Example: size 200px and
        // stroke 16px give radius 92, so the outer edge is at 100.
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Counts above GOAL are capped at a full circle. Example: 2500 steps give 90 degrees, and
        // 15000 give 360.
        float sweep = 360f * Math.min(value, GOAL) / GOAL;
        if (sweep > 0) {
            // -90 starts at twelve o'clock; a positive sweep runs clockwise.
            canvas.drawArc(oval, -90, sweep, false, arcPaint);
        }
        valuePaint.setTextSize(radius / 2.5f);
        hintPaint.setTextSize(radius / 6f);
        // y is the text baseline, so the number sits just above the centre. The hint goes 1.8
        // times its own text size below.
        canvas.drawText(String.valueOf(value), cx, cy, valuePaint);
        canvas.drawText("步", cx, cy + hintPaint.getTextSize() * 1.8f, hintPaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
