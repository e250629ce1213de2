/*
 * Assigns the fingerprint settings activity's version text and login switch from the inflated
 * layout and clears both on unbind. A missing id or a view of the wrong type fails at bind time.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class FingerSettingActivity_ViewBinding<T extends FingerSettingActivity> implements Unbinder {
  protected T target;

  public FingerSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.settingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'settingTvVersion'", TextView.class);
    target.switchFinger = Utils.findRequiredViewAsType(source, R.id.switch_finger, "field 'switchFinger'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingTvVersion = null;
    target.switchFinger = null;

    this.target = null;
  }
}
