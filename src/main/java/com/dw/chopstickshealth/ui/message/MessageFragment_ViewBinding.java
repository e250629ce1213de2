/*
 * Fills MessageFragment's two view fields from its layout and clears them on unbind. It adds no
 * listeners, since the fragment sets its own in initListener.
 */
package com.dw.chopstickshealth.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds fragment_message's list and prescription entry into MessageFragment's fields.
 */
public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    // Bound as a plain View, because the fragment only needs it for clicks.
    target.tvPrescription = Utils.findRequiredView(source, R.id.message_tv_prescription, "field 'tvPrescription'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.tvPrescription = null;

    this.target = null;
  }
}
