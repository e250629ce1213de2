/*
 * Binds the tab strip and page container of a DeviceDataActivity to views looked up in a layout,
 * and releases those bindings on unbind.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class DeviceDataActivity_ViewBinding<T extends DeviceDataActivity> implements Unbinder {
  protected T target;

  public DeviceDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout without either view fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.deviceData_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.deviceData_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
