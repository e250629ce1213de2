/*
 * Fills WebActivity's titleBar and webView from the inflated layout when it is constructed, and
 * clears both on unbind, which can succeed only once.
 */
package com.dw.chopstickshealth.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.X5WebView;
import com.loper7.base.widget.TitleBar;

/**
 * Binds activity_web's title bar and web view into WebActivity's fields.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If a view is missing from the layout or has another type, the lookup throws, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.webView = null;

    this.target = null;
  }
}
