/*
 * Binds NearDoctorActivity's title bar and list from source by id, throwing IllegalStateException
 * if either is missing or of the wrong class. unbind clears both fields and throws if called a
 * second time.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.zlsoft.nananhealth.R;

public class NearDoctorActivity_ViewBinding<T extends NearDoctorActivity> implements Unbinder {
  protected T target;

  public NearDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The list's id comes from the base library's resources, not the app's own R.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
