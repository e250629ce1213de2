/*
 * Asks for five 16dp stars with 4dp gaps plus padding. When drawing, it fits the star size to
 * whatever size the view actually gets. Each star is drawn grey, then drawn again in the fill
 * colour, clipped to the fraction of the mark that falls on it. Touches only produce whole marks
 * from 1 to 5.
 */
package com.loper7.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.loper7.base.utils.DisplayUtil;

/**
 * Five stars, filled up to the mark (0 to 5, halves and fractions drawn as part of a star),
 * drawn in code. When it can change, a touch sets the mark to the touched star.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;

    private double starMark;
    private boolean canChange = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int spacing;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DisplayUtil.dip2px(context, 16);
        spacing = DisplayUtil.dip2px(context, 4);
    }

    public void setStarMark(double mark) {
        // Clamps the mark, for example 7 becomes 5 and -1 becomes 0, and then redraws.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return (float) starMark;
    }

    public void setIsCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    private float size() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star's side is the smaller of the content height and one fifth of the width left
        // after the four gaps. Example: width 120, spacing 4 and no padding gives (120-16)/5 = 20
        // by integer division.
        int w = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.max(1, Math.min(h, w));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = starSize * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = size();
        // Centres the row of stars vertically inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            starPath(left, top, size);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // Gives the part of star i that is filled. Example: mark 3.5 gives 1 for stars 0 to 2,
            // 0.5 for star 3 (the left half is clipped and filled) and 0 for star 4.
            double fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(left, top, (float) (left + size * fill), top + size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, alternate between the outer radius and an inner radius
            // of 0.4 times it. The first point sits straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When changes are off or the view is disabled, the plain View touch handling applies.
        if (!canChange || !isEnabled()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Maps x to the star under it by rounding up. Example: size 20 and spacing 4 give
            // slots of 24, so x=50 gives ceil(2.08)=3. A touch at or left of the content start
            // gives 0, which the clamp raises to 1.
            int mark = (int) Math.ceil(x / (size() + spacing));
            setStarMark(Math.max(1, Math.min(STAR_COUNT, mark)));
            // The click fires only when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
