package com.dw.chopstickshealth.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The "searching for devices" picture: a round badge in the middle from which rings of a wave
 * spread out and fade, again and again, once {@link #startWaveAnimation()} is called.
 */
public class RippleImageView extends View {

    /** Rings on the way out at the same time. */
    private static final int WAVES = 3;
    /** Time one ring takes from the badge to the edge. */
    private static final long DURATION = 3000L;
    private static final int COLOR = Color.parseColor("#2FB5A3");

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Share of one wave's run that has passed, 0 to 1. */
    private float phase;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(COLOR);
        wavePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(COLOR);
        badgePaint.setStyle(Paint.Style.FILL);
    }

    /** Starts the waves; they run until the view leaves the window. */
    public void startWaveAnimation() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float badgeRadius = maxRadius / 3f;
        if (animator != null) {
            for (int i = 0; i < WAVES; i++) {
                // The rings are spread evenly over one run, each a step further out.
                float progress = (phase + (float) i / WAVES) % 1f;
                float radius = badgeRadius + (maxRadius - badgeRadius) * progress;
                wavePaint.setAlpha((int) (120 * (1f - progress)));
                canvas.drawCircle(cx, cy, radius, wavePaint);
            }
        }
        canvas.drawCircle(cx, cy, badgeRadius, badgePaint);
    }
}
