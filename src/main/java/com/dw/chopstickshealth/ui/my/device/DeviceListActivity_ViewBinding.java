/*
 * Binds DeviceListActivity's title bar and list view, taking the title bar id from
 * com.zlsoft.nananhealth.R and the list id from the base library's R, and clears both on unbind.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.zlsoft.nananhealth.R;

public class DeviceListActivity_ViewBinding<T extends DeviceListActivity> implements Unbinder {
  protected T target;

  public DeviceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, com.zlsoft.nananhealth.R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Throws at bind time if the layout has no view with this id or the view is not an
    // EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
