/*
 * Wires the four text views of a DoctorWorkAdapter row holder to the row layout and releases them
 * later. The constructor fills the holder's fields from the item view by id, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.dw.chopstickshealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class DoctorWorkAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorWorkAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  public DoctorWorkAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is absent from the view or the
    // view is not a TextView, so the layout must contain all four ids.
    target.tvWeek = Utils.findRequiredViewAsType(view, R.id.item_doctorWork_tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.item_doctorWork_tv_time, "field 'tvTime'", TextView.class);
    target.tvFore = Utils.findRequiredViewAsType(view, R.id.item_doctorWork_tv_fore, "field 'tvFore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(view, R.id.item_doctorWork_tv_after, "field 'tvAfter'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be cleared only
    // once.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.tvWeek = null;
      target.tvTime = null;
      target.tvFore = null;
      target.tvAfter = null;
      this.target = null;
    }
  }
}
