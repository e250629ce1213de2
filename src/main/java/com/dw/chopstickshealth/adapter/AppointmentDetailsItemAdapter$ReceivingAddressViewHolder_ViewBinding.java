/*
 * Binds and releases the two TextView fields of AppointmentDetailsItemAdapter's row holder. The
 * constructor finds each view by id in the row and assigns it to the holder; unbind nulls both
 * fields and the stored target.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class AppointmentDetailsItemAdapter$ReceivingAddressViewHolder_ViewBinding<T extends AppointmentDetailsItemAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public AppointmentDetailsItemAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemService_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemService_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
