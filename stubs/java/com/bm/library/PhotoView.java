/* Stand-in for the PhotoView library (com.bm.library, not served by any registry): only the members this app calls. */
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that, once enabled, zooms with a pinch (1x to 3x), and can grow from / shrink back
 * to another view's place on screen (the Info of a thumbnail).
 */
public class PhotoView extends ImageView {

    private static final long ANIMA_DURATION = 300;
    private boolean enabled;
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(3f, zoom * detector.getScaleFactor()));
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    /** Turns the pinch zoom on. */
    public void enable() {
        enabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            scaleDetector.onTouchEvent(event);
            if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) return true;
        }
        return super.onTouchEvent(event);
    }

    /** Where view sits on screen now. */
    public static Info getImageViewInfo(ImageView view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Info(new RectF(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight()));
    }

    /** Grows from info's place to this view's own place. */
    public void animaFrom(Info info) {
        if (info == null) return;
        zoom = 1f;
        float[] start = transformTo(info);
        setPivotX(0);
        setPivotY(0);
        setTranslationX(start[0]);
        setTranslationY(start[1]);
        setScaleX(start[2]);
        setScaleY(start[3]);
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(ANIMA_DURATION).withEndAction(null).start();
    }

    /** Shrinks to info's place, then runs completeCallBack and returns to its own place. */
    public void animaTo(Info info, final Runnable completeCallBack) {
        if (info == null) {
            if (completeCallBack != null) completeCallBack.run();
            return;
        }
        float[] end = transformTo(info);
        setPivotX(0);
        setPivotY(0);
        animate().translationX(end[0]).translationY(end[1]).scaleX(end[2]).scaleY(end[3]).setDuration(ANIMA_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setTranslationX(0);
                        setTranslationY(0);
                        setScaleX(1f);
                        setScaleY(1f);
                        zoom = 1f;
                        if (completeCallBack != null) completeCallBack.run();
                    }
                }).start();
    }

    /** translationX, translationY, scaleX, scaleY that put this view over info's rectangle. */
    private float[] transformTo(Info info) {
        int[] location = new int[2];
        getLocationInWindow(location);
        float sx = getWidth() == 0 ? 1f : info.rect.width() / getWidth();
        float sy = getHeight() == 0 ? 1f : info.rect.height() / getHeight();
        return new float[]{info.rect.left - location[0], info.rect.top - location[1], sx, sy};
    }
}
