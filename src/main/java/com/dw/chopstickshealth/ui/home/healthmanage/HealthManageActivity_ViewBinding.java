/*
 * Looks up the three views by id in source and stores them in the target's fields; each lookup is
 * required and type-checked, and it fails with the quoted field name if the view is absent. unbind
 * nulls those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

public class HealthManageActivity_ViewBinding<T extends HealthManageActivity> implements Unbinder {
  protected T target;

  public HealthManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.healthManage_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.healthManage_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.healthManage_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
