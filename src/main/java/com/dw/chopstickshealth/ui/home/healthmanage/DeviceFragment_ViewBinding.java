/*
 * Binds DeviceFragment's three view fields by id and clears them in unbind, which throws if it is
 * called twice. The easyRecyclerView id comes from the imported com.loper7.base.R, while the other
 * two ids come from the app's own R. The fragment's layout must therefore contain views with all
 * three ids and the classes given.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class DeviceFragment_ViewBinding<T extends DeviceFragment> implements Unbinder {
  protected T target;

  public DeviceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
    target.deviceEasyRecyclerView = Utils.findRequiredViewAsType(source, com.dw.chopstickshealth.R.id.healthManage_device_easyRecyclerView, "field 'deviceEasyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;
    target.deviceEasyRecyclerView = null;

    this.target = null;
  }
}
