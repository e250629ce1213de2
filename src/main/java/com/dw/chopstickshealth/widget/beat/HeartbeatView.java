package com.dw.chopstickshealth.widget.beat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red heart that beats a few times when {@link #startAnim()} is called, then tells the listener
 * set with {@link #setHeartBeatAnimListener(HeartBeatAnimImpl)} that it has finished.
 */
public class HeartbeatView extends View {

    /** Beats in one run of the animation. */
    private static final int BEATS = 3;
    /** Time of one beat. */
    private static final long BEAT_DURATION = 800L;
    private static final int HEART_COLOR = Color.parseColor("#F2555A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private ValueAnimator animator;
    private HeartBeatAnimImpl heartBeatAnimListener;
    /** Size of the heart against its resting size. */
    private float scale = 1f;

    /** Told when a run of beats ends. */
    public interface HeartBeatAnimImpl {
        void onAnimFinished();
    }

    public HeartbeatView(Context context) {
        this(context, null);
    }

    public HeartbeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(HEART_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setHeartBeatAnimListener(HeartBeatAnimImpl heartBeatAnimListener) {
        this.heartBeatAnimListener = heartBeatAnimListener;
    }

    /** Starts a run of beats; a call while one is running starts it over. */
    public void startAnim() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Each beat swells the heart to 1.2 times and lets it fall back.
        float[] values = new float[BEATS * 2 + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = i % 2 == 0 ? 1f : 1.2f;
        }
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(BEAT_DURATION * BEATS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scale = 1f;
                invalidate();
                if (heartBeatAnimListener != null) {
                    heartBeatAnimListener.onAnimFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The resting heart fills 80% of the smaller side, so a full beat still fits.
        float size = Math.min(getWidth(), getHeight()) * 0.8f / 1.2f * scale;
        if (size <= 0) {
            return;
        }
        float half = size / 2f;
        float top = cy - half * 0.7f;
        heart.reset();
        heart.moveTo(cx, cy + half);
        heart.cubicTo(cx - size * 1.1f, cy + half * 0.1f, cx - half * 0.9f, top - half * 0.9f, cx, top);
        heart.cubicTo(cx + half * 0.9f, top - half * 0.9f, cx + size * 1.1f, cy + half * 0.1f, cx, cy + half);
        heart.close();
        canvas.drawPath(heart, paint);
    }
}
