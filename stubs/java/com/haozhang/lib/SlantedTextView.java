/* Stand-in for the SlantedTextView library (com.haozhang.lib, not served by any registry): only the members this app calls. */
package com.haozhang.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A corner tag: a slanted band across the top-left corner with the text drawn along it. */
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
        float w = getWidth(), h = getHeight(), band = Math.min(w, h) / 2;
        Path path = new Path();
        path.moveTo(0, h - band);
        path.lineTo(w - band, 0);
        path.lineTo(w, 0);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, bandPaint);
        canvas.save();
        canvas.rotate(-45, w / 2, h / 2);
        canvas.drawText(text, w / 2, h / 2 + band / 4, textPaint);
        canvas.restore();
    }
}
