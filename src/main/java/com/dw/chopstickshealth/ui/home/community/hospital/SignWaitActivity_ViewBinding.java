/*
 * Looks up the title bar in the given root view and stores it in the SignWaitActivity's
 * signWaitTitleBar field. unbind clears that field and the target, and throws if it is called a
 * second time.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

public class SignWaitActivity_ViewBinding<T extends SignWaitActivity> implements Unbinder {
  protected T target;

  public SignWaitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.signWaitTitleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'signWaitTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signWaitTitleBar = null;

    this.target = null;
  }
}
