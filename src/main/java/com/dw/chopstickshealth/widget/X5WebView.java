package com.dw.chopstickshealth.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view on Tencent's X5 engine (TBS), which falls back to the system WebView where
 * the X5 core is not installed. The screens that hold one set up its settings and clients and
 * load their pages themselves.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
