/*
 * Looks up the activity's title bar, tab layout and pager by id inside the given root view and
 * stores them in its fields. unbind later clears those fields so the activity stops holding the
 * views.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

public class HealthReportActivity_ViewBinding<T extends HealthReportActivity> implements Unbinder {
  protected T target;

  public HealthReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // quoted field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.healthManage_titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.healthManage_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.healthManage_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
