package com.dw.chopstickshealth.widget.beat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A reading shown as a row of digit places, e.g. "072" with three places. The number of places is
 * set with {@link #setFigureCount(int)}; a number with more digits than places gets more places.
 */
public class DigitalGroupView extends LinearLayout {

    private static final int DIGIT_COLOR = Color.parseColor("#333333");

    private int figureCount = 1;
    private int digits;

    public DigitalGroupView(Context context) {
        this(context, null);
    }

    public DigitalGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        showDigits();
    }

    /** Sets how many digit places are shown; the shown number is padded with zeros to fill them. */
    public void setFigureCount(int figureCount) {
        this.figureCount = Math.max(1, figureCount);
        showDigits();
    }

    /** Shows the number; negative numbers show as 0. */
    public void setDigits(int digits) {
        this.digits = Math.max(0, digits);
        showDigits();
    }

    private void showDigits() {
        String text = String.valueOf(digits);
        while (text.length() < figureCount) {
            text = "0" + text;
        }
        // One TextView per place, made or dropped to match the length.
        while (getChildCount() < text.length()) {
            addView(newDigitView());
        }
        while (getChildCount() > text.length()) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < text.length(); i++) {
            ((TextView) getChildAt(i)).setText(String.valueOf(text.charAt(i)));
        }
    }

    private TextView newDigitView() {
        TextView digit = new TextView(getContext());
        digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        digit.setTextColor(DIGIT_COLOR);
        digit.setTypeface(Typeface.DEFAULT_BOLD);
        digit.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        digit.setPadding(padding, 0, padding, 0);
        return digit;
    }
}
