/*
 * Binds the fragment's easyRecyclerView field to its view inside the given root and sets it back
 * to null on unbind; a second unbind on the same binding throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.R;

public class ServicePackagesFragment_ViewBinding<T extends ServicePackagesFragment> implements Unbinder {
  protected T target;

  public ServicePackagesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view is missing or of another type, naming the field in the message.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
