/*
 * Builds a loading dialog in code: a rounded, mostly opaque dark box holding a spinner and a line
 * of text. setMessage fills that text and hides the line when the message is empty.
 */
package com.loper7.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator of the base screens: a small dark box with a spinner and an optional
 * text, built in code.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DisplayUtil.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(DisplayUtil.dip2px(context, 100));
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC makes the black about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DisplayUtil.dip2px(context, 8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, pad / 2, 0, 0);
        box.addView(textView);
        setContentView(box);
        // Back cancels the dialog, but a tap outside the box does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // An unfilled GradientDrawable draws nothing, so only the rounded box shows, and a dim
            // amount of 0 leaves the screen behind it undimmed.
            getWindow().setBackgroundDrawable(new GradientDrawable());
            getWindow().setDimAmount(0f);
        }
    }

    public void setMessage(String msg) {
        textView.setText(msg);
        // GONE rather than INVISIBLE, so an empty message takes no space.
        textView.setVisibility(TextUtils.isEmpty(msg) ? TextView.GONE : TextView.VISIBLE);
    }
}
