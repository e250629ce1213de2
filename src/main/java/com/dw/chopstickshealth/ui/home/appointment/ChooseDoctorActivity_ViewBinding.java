/*
 * Finds the title bar and list views of ChooseDoctorActivity in the given root view and puts them
 * into its fields, failing if either id is absent; unbind clears them again.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;
import com.zlsoft.nananhealth.R;

public class ChooseDoctorActivity_ViewBinding<T extends ChooseDoctorActivity> implements Unbinder {
  protected T target;

  public ChooseDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, com.loper7.base.R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
