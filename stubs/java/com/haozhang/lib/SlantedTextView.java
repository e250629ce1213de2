/* Stand-in for the SlantedTextView library (com.haozhang.lib, not served by any registry): only the members this app calls. */
package com.haozhang.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A corner tag: a slanted band across the view with the text drawn along it. */
public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    /** The band colour; the callers pass colour resource ids, a plain colour works too. */
    public SlantedTextView setSlantedBackgroundColor(int color) {
        int resolved = color;
        try {
            resolved = getResources().getColor(color, getContext().getTheme());
        } catch (Resources.NotFoundException e) {
            // a colour value, not a resource id
        }
        bandPaint.setColor(resolved);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the band runs along the view's diagonal, from the bottom-left corner to the top-right one,
        // and the word is drawn whole along it, smaller where the view is too short for it
        float w = getWidth(), h = getHeight(), diagonal = (float) Math.hypot(w, h);
        float room = w * h / diagonal, half = 0;
        for (float size = 10 * getResources().getDisplayMetrics().scaledDensity; size > 1; size--) {
            textPaint.setTextSize(size);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            half = (metrics.descent - metrics.ascent) / 2;
            if (textPaint.measureText(text) / 2 <= diagonal / 2 * (1 - half / room)) break;
        }
        canvas.save();
        canvas.rotate((float) -Math.toDegrees(Math.atan2(h, w)), w / 2, h / 2);
        float band = half * 1.3f;
        canvas.drawRect(w / 2 - diagonal / 2, h / 2 - band, w / 2 + diagonal / 2, h / 2 + band, bandPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, w / 2, h / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
        canvas.restore();
    }
}
