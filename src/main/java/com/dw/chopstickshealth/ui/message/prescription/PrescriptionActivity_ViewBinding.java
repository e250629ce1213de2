/*
 * Fills the activity's title bar and list fields from the given root view when constructed, and
 * sets them back to null on unbind, which may run only once.
 */
package com.dw.chopstickshealth.ui.message.prescription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

/**
 * Binds activity_list's title bar and list into PrescriptionActivity's fields.
 */
public class PrescriptionActivity_ViewBinding<T extends PrescriptionActivity> implements Unbinder {
  protected T target;

  public PrescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the end of the first unbind
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
