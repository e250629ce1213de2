/* Stand-in for the RulerView library (com.qindachang.widget, not served by any registry): only the members this app calls. */
package com.qindachang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * A horizontal ruler: the value sits under the centre line; dragging left or right moves it by
 * one step per tick spacing, within [min, max]. The listener hears only values set by dragging.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private float value, minValue, maxValue = 100, step = 1;
    private int scale;
    private float lastX, dragged;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpacing = 8 * getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.GREEN);
        indicatorPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setValue(float value, float minValue, float maxValue, float step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.scale = Math.max(0, new BigDecimal(Float.toString(step)).stripTrailingZeros().scale());
        this.value = round(value);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float round(float v) {
        v = Math.max(minValue, Math.min(maxValue, v));
        long steps = Math.round((v - minValue) / step);
        return new BigDecimal(Float.toString(minValue))
                .add(new BigDecimal(Float.toString(step)).multiply(BigDecimal.valueOf(steps)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastX - event.getX();
                lastX = event.getX();
                int ticks = (int) (dragged / tickSpacing);
                if (ticks != 0) {
                    dragged -= ticks * tickSpacing;
                    float newValue = round(value + ticks * step);
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) listener.onValueChange(value);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, h = getHeight();
        int half = (int) (centre / tickSpacing) + 1;
        long current = Math.round((value - minValue) / step);
        for (int i = -half; i <= half; i++) {
            long index = current + i;
            float tickValue = minValue + index * step;
            if (tickValue < minValue - step / 2 || tickValue > maxValue + step / 2) continue;
            float x = centre + i * tickSpacing;
            float length = index % 10 == 0 ? h / 2 : index % 5 == 0 ? h / 3 : h / 5;
            canvas.drawLine(x, 0, x, length, tickPaint);
        }
        canvas.drawLine(centre, 0, centre, h / 2, indicatorPaint);
    }
}
